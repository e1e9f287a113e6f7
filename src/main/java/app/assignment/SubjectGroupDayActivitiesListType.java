/*
 * Gson type token capturing the single class SubjectGroupDayActivities, not a list, for JSON
 * parsing.
 */
package app.assignment;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectGroupDayActivities;

public final class SubjectGroupDayActivitiesListType extends TypeToken<SubjectGroupDayActivities> {
}
