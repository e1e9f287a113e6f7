/*
 * Gives Gson the CoursesData type for parsing the course argument JSON.
 */
package app.ui.course;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.courses.CoursesData;

public final class CourseDataTypeToken extends TypeToken<CoursesData> {
}
