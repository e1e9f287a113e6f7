/*
 * Gson TypeToken subclass capturing SubjectActivityGroupDays as the type Gson deserializes into.
 */
package app.assignment;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectActivityGroupDays;

public final class SubjectActivityGroupDaysType extends TypeToken<SubjectActivityGroupDays> {}
