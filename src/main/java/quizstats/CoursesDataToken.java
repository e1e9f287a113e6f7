/*
 * Gson type token that carries the CoursesData type for deserialization.
 */
package quizstats;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.courses.CoursesData;

public final class CoursesDataToken extends TypeToken<CoursesData> {
}
