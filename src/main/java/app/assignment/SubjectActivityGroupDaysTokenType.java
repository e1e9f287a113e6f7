/*
 * Gson type token capturing SubjectActivityGroupDays, the same type its list and map variants
 * capture.
 */
package app.assignment;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectActivityGroupDays;

public final class SubjectActivityGroupDaysTokenType extends TypeToken<SubjectActivityGroupDays> {
}
