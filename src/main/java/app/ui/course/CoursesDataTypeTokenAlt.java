package app.ui.course;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.courses.CoursesData;

/**
 * A second Gson type token for CoursesData, the same as CoursesDataTypeToken.
 */
public final class CoursesDataTypeTokenAlt extends TypeToken<CoursesData> {

}
