/*
 * Gson type token for CoursesData, which ChildSubjectsFragment uses to parse its course argument.
 */
package app.sos;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.courses.CoursesData;

public final class CourseDataType extends TypeToken<CoursesData> {
}
