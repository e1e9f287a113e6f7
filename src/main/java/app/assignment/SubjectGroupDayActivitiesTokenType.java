/*
 * Gson type token capturing SubjectGroupDayActivities, the same type its list and map variants
 * capture.
 */
package app.assignment;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectGroupDayActivities;

public final class SubjectGroupDayActivitiesTokenType extends TypeToken<SubjectGroupDayActivities> {
}
