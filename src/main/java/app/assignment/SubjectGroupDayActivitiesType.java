/*
 * Gson TypeToken subclass capturing SubjectGroupDayActivities as the type Gson deserializes into.
 */
package app.assignment;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectGroupDayActivities;

public final class SubjectGroupDayActivitiesType extends TypeToken<SubjectGroupDayActivities> {}
