/*
 * Subclassing TypeToken keeps SubjectActivityGroupDays as a runtime type, so Gson can deserialize
 * into it.
 */
package app.bottomsheet;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectActivityGroupDays;

public final class SubjectActivityGroupDaysType extends TypeToken<SubjectActivityGroupDays> {
}
