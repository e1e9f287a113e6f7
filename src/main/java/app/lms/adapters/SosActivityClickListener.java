/*
 * Turns a tap on one row of a day's activity list into a reading, video, quiz or assignment detail
 * screen. Each listener is bound to one adapter, one row position and one type code. onClick reads
 * that row from the adapter. It checks the session feature map and, for quizzes and assignments,
 * the row's expiry flag. It then serializes the week days and the chosen row to JSON with Gson and
 * passes them to NavigationHelper, falling back to the adapter's showCurrentPackageDialog when the
 * feature is not granted.
 */
package app.lms.adapters;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.sosDetail.AssignmentDetail;
import com.alrevia.kipslms.activities.sosDetail.QuizDetail;
import com.alrevia.kipslms.activities.sosDetail.ReadingDetail;
import com.alrevia.kipslms.activities.sosDetail.VideoDetail;
import com.alrevia.kipslms.models.custom.UserSession;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectActivityGroupDays;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectGroupDayActivities;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectGroupDayActivitiesParent;

import app.dialogs.MessageDialog;
import kotlin.jvm.internal.Intrinsics;
import lifecycle.NavigationHelper;
import app.network.RequestExecutor;

import java.util.HashMap;
import java.util.List;

/**
 * Opens the detail screen of a day activity. Types 0-3 read the activity from the
 * adapter's parent data, the other types from the week days' activity list.
 */
public final class SosActivityClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 and 4 open reading, 1 and 5 open video, 2 and 6 open quiz,
     * and 3 and every other value (7 and above, negatives) open assignment. Because the switch has
     * a default, no int value is ever ignored; an unexpected type behaves as a week-days
     * assignment.
     */
    public final int type;

    /**
     * Supplies everything onClick reads: the host activity, subjectGroupParent, weekDays,
     * subjectGroup and showCurrentPackageDialog. It is held by reference, so a click uses whatever
     * data the adapter holds at that moment, not what it held when the listener was built.
     */
    public final DayChildActivitiesAdapter adapter;

    /**
     * Index into the list that type selects. It must be within that list's bounds at click time,
     * or List.get throws IndexOutOfBoundsException and the click does nothing visible.
     */
    public final int position;

    /**
     * Arguments come in the order adapter, position, type, unlike the field order. Swapping
     * position and type still compiles because both are int, but it would open the wrong screen or
     * the wrong row.
     */
    public SosActivityClickListener(DayChildActivitiesAdapter dayChildActivitiesAdapter, int position, int type) {
        this.type = type;
        this.adapter = dayChildActivitiesAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Copies the fields into locals. Every case then has one shape: an optional expiry check,
        // a feature check, then either JSON serialization plus navigation or the package dialog,
        // and always a return so no case falls through.
        int type = this.type;
        int position = this.position;
        DayChildActivitiesAdapter dayChildActivitiesAdapter = this.adapter;
        switch (type) {
            case 0:
                // Throws if the adapter reference is null, so a listener built without an adapter
                // fails at the first click.
                Intrinsics.checkNotNullParameter(dayChildActivitiesAdapter, "this$0");
                HashMap<Integer, Boolean> featureMap = UserSession.Companion.singleton().getFeatureMap();
                // A null feature map counts as not granted. Only Boolean.TRUE from checkFeature(2,
                // map) opens the reading screen; FALSE or null both fall through to the package
                // dialog at the end of this case.
                if (featureMap != null ? Intrinsics.areEqual(RequestExecutor.checkFeature(2, featureMap), Boolean.TRUE) : false) {
                    Activity activity = dayChildActivitiesAdapter.activity;
                    SubjectGroupDayActivitiesParent subjectGroupDayActivitiesParent = dayChildActivitiesAdapter.subjectGroupParent;
                    // getData() and the element at position must both be non-null. checkNotNull
                    // throws NullPointerException otherwise, ending the click with neither a
                    // screen nor a dialog.
                    List<SubjectGroupDayActivities> data = subjectGroupDayActivitiesParent.getData();
                    Intrinsics.checkNotNull(data);
                    SubjectGroupDayActivities subjectGroupDayActivities = data.get(position);
                    Intrinsics.checkNotNull(subjectGroupDayActivities);
                    String candidateSosId = String.valueOf(subjectGroupDayActivities.getCandidateSosId());
                    // The whole weekDays object is serialized, not only the clicked day. Because
                    // the detail screen receives strings, it gets a snapshot; later changes to the
                    // adapter's data do not reach it.
                    String weekDaysJson = new Gson().toJson(dayChildActivitiesAdapter.weekDays);
                    Intrinsics.checkNotNullExpressionValue(weekDaysJson, "Gson().toJson(weekDays)");
                    Gson gson = new Gson();
                    List<SubjectGroupDayActivities> data2 = subjectGroupDayActivitiesParent.getData();
                    Intrinsics.checkNotNull(data2);
                    SubjectGroupDayActivities subjectGroupDayActivities2 = data2.get(position);
                    Intrinsics.checkNotNull(subjectGroupDayActivities2);
                    // Built from the same row, read again at the same position, whose candidate
                    // SOS id was taken above, so the id and the activity JSON describe one row.
                    String activityJson = gson.toJson(subjectGroupDayActivities2);
                    Intrinsics.checkNotNullExpressionValue(activityJson, "Gson().toJson(daysActivities.data!![position]!!)");
                    // The three trailing empty strings fill the remaining parameters of
                    // startReadingDetail.
                    NavigationHelper.startReadingDetail(activity, candidateSosId, weekDaysJson, activityJson, dayChildActivitiesAdapter.subjectGroup, "", "", "");
                    return;
                }
                // Reached when the feature map is null or does not grant feature 2.
                dayChildActivitiesAdapter.showCurrentPackageDialog();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dayChildActivitiesAdapter, "this$0");
                HashMap<Integer, Boolean> featureMap2 = UserSession.Companion.singleton().getFeatureMap();
                // Same flow as case 0, but it checks feature 1 and opens the video screen.
                // startVideoDetail takes four trailing empty strings instead of three.
                if (featureMap2 != null ? Intrinsics.areEqual(RequestExecutor.checkFeature(1, featureMap2), Boolean.TRUE) : false) {
                    Activity activity2 = dayChildActivitiesAdapter.activity;
                    SubjectGroupDayActivitiesParent subjectGroupDayActivitiesParent2 = dayChildActivitiesAdapter.subjectGroupParent;
                    List<SubjectGroupDayActivities> data3 = subjectGroupDayActivitiesParent2.getData();
                    Intrinsics.checkNotNull(data3);
                    SubjectGroupDayActivities subjectGroupDayActivities3 = data3.get(position);
                    Intrinsics.checkNotNull(subjectGroupDayActivities3);
                    String candidateSosId2 = String.valueOf(subjectGroupDayActivities3.getCandidateSosId());
                    String weekDaysJson2 = new Gson().toJson(dayChildActivitiesAdapter.weekDays);
                    Intrinsics.checkNotNullExpressionValue(weekDaysJson2, "Gson().toJson(weekDays)");
                    Gson gson2 = new Gson();
                    List<SubjectGroupDayActivities> data4 = subjectGroupDayActivitiesParent2.getData();
                    Intrinsics.checkNotNull(data4);
                    SubjectGroupDayActivities subjectGroupDayActivities4 = data4.get(position);
                    Intrinsics.checkNotNull(subjectGroupDayActivities4);
                    String activityJson2 = gson2.toJson(subjectGroupDayActivities4);
                    Intrinsics.checkNotNullExpressionValue(activityJson2, "Gson().toJson(daysActivities.data!![position]!!)");
                    NavigationHelper.startVideoDetail(activity2, candidateSosId2, weekDaysJson2, activityJson2, dayChildActivitiesAdapter.subjectGroup, "", "", "", "");
                    return;
                }
                dayChildActivitiesAdapter.showCurrentPackageDialog();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dayChildActivitiesAdapter, "this$0");
                SubjectGroupDayActivitiesParent subjectGroupDayActivitiesParent3 = dayChildActivitiesAdapter.subjectGroupParent;
                List<SubjectGroupDayActivities> data5 = subjectGroupDayActivitiesParent3.getData();
                Intrinsics.checkNotNull(data5);
                // Quiz rows check expiry before features. A null row or a null flag throws
                // NullPointerException here, before any dialog is shown.
                Boolean isExpired = data5.get(position).isExpired();
                Intrinsics.checkNotNull(isExpired);
                Activity activity3 = dayChildActivitiesAdapter.activity;
                // An expired row shows the activity_expired message and returns, so an expired
                // quiz never reaches the feature check or the package dialog even if the feature
                // is not granted.
                if (isExpired.booleanValue()) {
                    String string = activity3.getString(R.string.activity_expired);
                    Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.activity_expired)");
                    MessageDialog messageDialog = new MessageDialog(activity3, string, 2, null);
                    messageDialog.prepare();
                    messageDialog.show();
                    return;
                }
                HashMap<Integer, Boolean> featureMap3 = UserSession.Companion.singleton().getFeatureMap();
                // Feature 3 gates the quiz screen. Unlike reading and video, no candidate SOS id
                // is read; startQuizDetail takes only the week-days JSON, the activity JSON,
                // subjectGroup and one empty string.
                if (featureMap3 != null ? Intrinsics.areEqual(RequestExecutor.checkFeature(3, featureMap3), Boolean.TRUE) : false) {
                    String weekDaysJson3 = new Gson().toJson(dayChildActivitiesAdapter.weekDays);
                    Intrinsics.checkNotNullExpressionValue(weekDaysJson3, "Gson().toJson(weekDays)");
                    Gson gson3 = new Gson();
                    List<SubjectGroupDayActivities> data6 = subjectGroupDayActivitiesParent3.getData();
                    Intrinsics.checkNotNull(data6);
                    SubjectGroupDayActivities subjectGroupDayActivities5 = data6.get(position);
                    Intrinsics.checkNotNull(subjectGroupDayActivities5);
                    String activityJson3 = gson3.toJson(subjectGroupDayActivities5);
                    Intrinsics.checkNotNullExpressionValue(activityJson3, "Gson().toJson(daysActivities.data!![position]!!)");
                    NavigationHelper.startQuizDetail(activity3, weekDaysJson3, activityJson3, dayChildActivitiesAdapter.subjectGroup, "");
                    return;
                }
                dayChildActivitiesAdapter.showCurrentPackageDialog();
                return;
            case 3:
                // Mirrors case 2 for assignments: the expiry check on the parent-data row first,
                // then feature 4, then startAssignmentDetail with the same argument shape as the
                // quiz call.
                Intrinsics.checkNotNullParameter(dayChildActivitiesAdapter, "this$0");
                SubjectGroupDayActivitiesParent subjectGroupDayActivitiesParent4 = dayChildActivitiesAdapter.subjectGroupParent;
                List<SubjectGroupDayActivities> data7 = subjectGroupDayActivitiesParent4.getData();
                Intrinsics.checkNotNull(data7);
                Boolean isExpired2 = data7.get(position).isExpired();
                Intrinsics.checkNotNull(isExpired2);
                Activity activity4 = dayChildActivitiesAdapter.activity;
                if (isExpired2.booleanValue()) {
                    String string2 = activity4.getString(R.string.activity_expired);
                    Intrinsics.checkNotNullExpressionValue(string2, "activity.getString(R.string.activity_expired)");
                    MessageDialog messageDialog2 = new MessageDialog(activity4, string2, 2, null);
                    messageDialog2.prepare();
                    messageDialog2.show();
                    return;
                }
                HashMap<Integer, Boolean> featureMap4 = UserSession.Companion.singleton().getFeatureMap();
                // Example: a non-expired row at position 0 with checkFeature(4, map) returning
                // TRUE opens the assignment screen for data.get(0). Returning FALSE shows the
                // package dialog instead.
                if (featureMap4 != null ? Intrinsics.areEqual(RequestExecutor.checkFeature(4, featureMap4), Boolean.TRUE) : false) {
                    String weekDaysJson4 = new Gson().toJson(dayChildActivitiesAdapter.weekDays);
                    Intrinsics.checkNotNullExpressionValue(weekDaysJson4, "Gson().toJson(weekDays)");
                    Gson gson4 = new Gson();
                    List<SubjectGroupDayActivities> data8 = subjectGroupDayActivitiesParent4.getData();
                    Intrinsics.checkNotNull(data8);
                    SubjectGroupDayActivities subjectGroupDayActivities6 = data8.get(position);
                    Intrinsics.checkNotNull(subjectGroupDayActivities6);
                    String activityJson4 = gson4.toJson(subjectGroupDayActivities6);
                    Intrinsics.checkNotNullExpressionValue(activityJson4, "Gson().toJson(daysActivities.data!![position]!!)");
                    NavigationHelper.startAssignmentDetail(activity4, weekDaysJson4, activityJson4, dayChildActivitiesAdapter.subjectGroup, "");
                    return;
                }
                dayChildActivitiesAdapter.showCurrentPackageDialog();
                return;
            case 4:
                // From here on, rows come from weekDays.getSubjectGroupDayActivities() instead of
                // subjectGroupParent.getData(). The same weekDays object is both indexed and
                // serialized whole.
                Intrinsics.checkNotNullParameter(dayChildActivitiesAdapter, "this$0");
                HashMap<Integer, Boolean> featureMap5 = UserSession.Companion.singleton().getFeatureMap();
                if (featureMap5 != null ? Intrinsics.areEqual(RequestExecutor.checkFeature(2, featureMap5), Boolean.TRUE) : false) {
                    Activity activity5 = dayChildActivitiesAdapter.activity;
                    SubjectActivityGroupDays subjectActivityGroupDays = dayChildActivitiesAdapter.weekDays;
                    List<SubjectGroupDayActivities> subjectGroupDayActivities7 = subjectActivityGroupDays.getSubjectGroupDayActivities();
                    Intrinsics.checkNotNull(subjectGroupDayActivities7);
                    // The row is not null-checked before getCandidateSosId(), so a null entry at
                    // position throws NullPointerException from this call rather than from
                    // checkNotNull.
                    String candidateSosId3 = String.valueOf(subjectGroupDayActivities7.get(position).getCandidateSosId());
                    String weekDaysJson5 = new Gson().toJson(subjectActivityGroupDays);
                    Intrinsics.checkNotNullExpressionValue(weekDaysJson5, "Gson().toJson(weekDays)");
                    Gson gson5 = new Gson();
                    List<SubjectGroupDayActivities> subjectGroupDayActivities9 = subjectActivityGroupDays.getSubjectGroupDayActivities();
                    Intrinsics.checkNotNull(subjectGroupDayActivities9);
                    SubjectGroupDayActivities subjectGroupDayActivities10 = subjectGroupDayActivities9.get(position);
                    Intrinsics.checkNotNull(subjectGroupDayActivities10);
                    String activityJson5 = gson5.toJson(subjectGroupDayActivities10);
                    Intrinsics.checkNotNullExpressionValue(activityJson5, "Gson().toJson(weekDays.s…Activities!![position]!!)");
                    NavigationHelper.startReadingDetail(activity5, candidateSosId3, weekDaysJson5, activityJson5, dayChildActivitiesAdapter.subjectGroup, "", "", "");
                    return;
                }
                dayChildActivitiesAdapter.showCurrentPackageDialog();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(dayChildActivitiesAdapter, "this$0");
                HashMap<Integer, Boolean> featureMap6 = UserSession.Companion.singleton().getFeatureMap();
                // Week-days counterpart of case 1: feature 1 and the video screen, with the same
                // call shape including four empty strings.
                if (featureMap6 != null ? Intrinsics.areEqual(RequestExecutor.checkFeature(1, featureMap6), Boolean.TRUE) : false) {
                    Activity activity6 = dayChildActivitiesAdapter.activity;
                    SubjectActivityGroupDays subjectActivityGroupDays2 = dayChildActivitiesAdapter.weekDays;
                    List<SubjectGroupDayActivities> subjectGroupDayActivities11 = subjectActivityGroupDays2.getSubjectGroupDayActivities();
                    Intrinsics.checkNotNull(subjectGroupDayActivities11);
                    String candidateSosId4 = String.valueOf(subjectGroupDayActivities11.get(position).getCandidateSosId());
                    String weekDaysJson6 = new Gson().toJson(subjectActivityGroupDays2);
                    Intrinsics.checkNotNullExpressionValue(weekDaysJson6, "Gson().toJson(weekDays)");
                    Gson gson6 = new Gson();
                    List<SubjectGroupDayActivities> subjectGroupDayActivities13 = subjectActivityGroupDays2.getSubjectGroupDayActivities();
                    Intrinsics.checkNotNull(subjectGroupDayActivities13);
                    SubjectGroupDayActivities subjectGroupDayActivities14 = subjectGroupDayActivities13.get(position);
                    Intrinsics.checkNotNull(subjectGroupDayActivities14);
                    String activityJson6 = gson6.toJson(subjectGroupDayActivities14);
                    Intrinsics.checkNotNullExpressionValue(activityJson6, "Gson().toJson(weekDays.s…Activities!![position]!!)");
                    NavigationHelper.startVideoDetail(activity6, candidateSosId4, weekDaysJson6, activityJson6, dayChildActivitiesAdapter.subjectGroup, "", "", "", "");
                    return;
                }
                dayChildActivitiesAdapter.showCurrentPackageDialog();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(dayChildActivitiesAdapter, "this$0");
                SubjectActivityGroupDays subjectActivityGroupDays3 = dayChildActivitiesAdapter.weekDays;
                List<SubjectGroupDayActivities> subjectGroupDayActivities15 = subjectActivityGroupDays3.getSubjectGroupDayActivities();
                Intrinsics.checkNotNull(subjectGroupDayActivities15);
                // Week-days counterpart of case 2: the expiry flag is read from the weekDays row,
                // and an expired row stops with the message dialog before feature 3 is checked.
                Boolean isExpired3 = subjectGroupDayActivities15.get(position).isExpired();
                Intrinsics.checkNotNull(isExpired3);
                Activity activity7 = dayChildActivitiesAdapter.activity;
                if (isExpired3.booleanValue()) {
                    String string3 = activity7.getString(R.string.activity_expired);
                    Intrinsics.checkNotNullExpressionValue(string3, "activity.getString(R.string.activity_expired)");
                    MessageDialog messageDialog3 = new MessageDialog(activity7, string3, 2, null);
                    messageDialog3.prepare();
                    messageDialog3.show();
                    return;
                }
                HashMap<Integer, Boolean> featureMap7 = UserSession.Companion.singleton().getFeatureMap();
                // Only reached for a non-expired row. The quiz screen gets the weekDays JSON and
                // the row's JSON, and no candidate SOS id.
                if (featureMap7 != null ? Intrinsics.areEqual(RequestExecutor.checkFeature(3, featureMap7), Boolean.TRUE) : false) {
                    String weekDaysJson7 = new Gson().toJson(subjectActivityGroupDays3);
                    Intrinsics.checkNotNullExpressionValue(weekDaysJson7, "Gson().toJson(weekDays)");
                    Gson gson7 = new Gson();
                    List<SubjectGroupDayActivities> subjectGroupDayActivities16 = subjectActivityGroupDays3.getSubjectGroupDayActivities();
                    Intrinsics.checkNotNull(subjectGroupDayActivities16);
                    SubjectGroupDayActivities subjectGroupDayActivities17 = subjectGroupDayActivities16.get(position);
                    Intrinsics.checkNotNull(subjectGroupDayActivities17);
                    String activityJson7 = gson7.toJson(subjectGroupDayActivities17);
                    Intrinsics.checkNotNullExpressionValue(activityJson7, "Gson().toJson(weekDays.s…Activities!![position]!!)");
                    NavigationHelper.startQuizDetail(activity7, weekDaysJson7, activityJson7, dayChildActivitiesAdapter.subjectGroup, "");
                    return;
                }
                dayChildActivitiesAdapter.showCurrentPackageDialog();
                return;
            default:
                // Handles type 3's week-days counterpart and any type not listed above. For
                // example, type 9 with position 2 checks the expiry of
                // weekDays.getSubjectGroupDayActivities().get(2), then feature 4, then opens the
                // assignment screen for that row.
                Intrinsics.checkNotNullParameter(dayChildActivitiesAdapter, "this$0");
                SubjectActivityGroupDays subjectActivityGroupDays4 = dayChildActivitiesAdapter.weekDays;
                List<SubjectGroupDayActivities> subjectGroupDayActivities18 = subjectActivityGroupDays4.getSubjectGroupDayActivities();
                Intrinsics.checkNotNull(subjectGroupDayActivities18);
                Boolean isExpired4 = subjectGroupDayActivities18.get(position).isExpired();
                Intrinsics.checkNotNull(isExpired4);
                Activity activity8 = dayChildActivitiesAdapter.activity;
                if (isExpired4.booleanValue()) {
                    String string4 = activity8.getString(R.string.activity_expired);
                    Intrinsics.checkNotNullExpressionValue(string4, "activity.getString(R.string.activity_expired)");
                    MessageDialog messageDialog4 = new MessageDialog(activity8, string4, 2, null);
                    messageDialog4.prepare();
                    messageDialog4.show();
                    return;
                }
                HashMap<Integer, Boolean> featureMap8 = UserSession.Companion.singleton().getFeatureMap();
                // Feature 4 gates assignments here as in case 3. A null map or a non-TRUE result
                // drops to the package dialog below.
                if (featureMap8 != null ? Intrinsics.areEqual(RequestExecutor.checkFeature(4, featureMap8), Boolean.TRUE) : false) {
                    String weekDaysJson8 = new Gson().toJson(subjectActivityGroupDays4);
                    Intrinsics.checkNotNullExpressionValue(weekDaysJson8, "Gson().toJson(weekDays)");
                    Gson gson8 = new Gson();
                    List<SubjectGroupDayActivities> subjectGroupDayActivities19 = subjectActivityGroupDays4.getSubjectGroupDayActivities();
                    Intrinsics.checkNotNull(subjectGroupDayActivities19);
                    SubjectGroupDayActivities subjectGroupDayActivities20 = subjectGroupDayActivities19.get(position);
                    Intrinsics.checkNotNull(subjectGroupDayActivities20);
                    String activityJson8 = gson8.toJson(subjectGroupDayActivities20);
                    Intrinsics.checkNotNullExpressionValue(activityJson8, "Gson().toJson(weekDays.s…Activities!![position]!!)");
                    NavigationHelper.startAssignmentDetail(activity8, weekDaysJson8, activityJson8, dayChildActivitiesAdapter.subjectGroup, "");
                    return;
                }
                // Same fallback as every branch: no feature map, or the feature is not granted.
                dayChildActivitiesAdapter.showCurrentPackageDialog();
                return;
        }
    }
}
