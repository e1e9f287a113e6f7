/*
 * Gson type token whose getType() gives the reflective Type for CoursesData.
 */
package app.sos;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.courses.CoursesData;

public final class CoursesListType extends TypeToken<CoursesData> {
}
