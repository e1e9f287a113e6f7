/*
 * A Gson type token that captures CoursesData as a generic type for deserialization.
 */
package app.ui.course;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.courses.CoursesData;

public final class CoursesDataTypeToken extends TypeToken<CoursesData> {

}
