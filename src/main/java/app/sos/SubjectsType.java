/*
 * Gson type token whose getType() gives the reflective Type for Subjects.
 */
package app.sos;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.courses.Subjects;

public final class SubjectsType extends TypeToken<Subjects> {
}
