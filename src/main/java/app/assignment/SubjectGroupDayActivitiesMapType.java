/*
 * Gson type token capturing the single class SubjectGroupDayActivities, not a map, for JSON
 * parsing.
 */
package app.assignment;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectGroupDayActivities;

public final class SubjectGroupDayActivitiesMapType extends TypeToken<SubjectGroupDayActivities> {
}
