/*
 * Gson type token capturing the single class SubjectActivityGroupDays, not a list, for JSON
 * parsing.
 */
package app.assignment;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectActivityGroupDays;

public final class SubjectActivityGroupDaysListType extends TypeToken<SubjectActivityGroupDays> {
}
