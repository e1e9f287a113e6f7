/*
 * Subclassing TypeToken keeps SubjectGroupDayActivities as a runtime type, so Gson can deserialize
 * into it.
 */
package app.bottomsheet;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectGroupDayActivities;

public final class SubjectGroupDayActivitiesType extends TypeToken<SubjectGroupDayActivities> {
}
