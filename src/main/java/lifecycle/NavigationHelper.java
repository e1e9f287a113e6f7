/*
 * Turns a screenType code into navigation between the app's activities, and offers static
 * launchers that put string extras into intents for the detail, search and profile screens.
 * screenType is fixed at construction and read only by openTestReview and openScreen, which pick
 * the target activity and request code from it. Launchers started for a result use request codes
 * quiz 5, reading 2, video 3 and test review 1 or 5, which the caller's result handler must branch
 * on.
 */
package lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alrevia.kipslms.MyApp;
import com.alrevia.kipslms.activities.EditProfileActivity;
import com.alrevia.kipslms.activities.ForgotPasswordActivity;
import com.alrevia.kipslms.activities.LoginActivity;
import com.alrevia.kipslms.activities.MainActivity;
import com.alrevia.kipslms.activities.SearchResultActivity;
import com.alrevia.kipslms.activities.sosDetail.AssignmentDetail;
import com.alrevia.kipslms.activities.sosDetail.QuizDetail;
import com.alrevia.kipslms.activities.sosDetail.ReadingDetail;
import com.alrevia.kipslms.activities.sosDetail.VideoDetail;
import com.alrevia.kipslms.activities.test.CatTestAndReviewActivity;
import com.alrevia.kipslms.activities.test.TestQuestionsAndReviewActivity;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.hbb20.CCPCountry;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NavigationHelper {

	/**
	 * Set once by a constructor; 13, 14 and 25 pick special branches, and every other value takes
	 * the defaults.
	 */
	public int screenType;


	public NavigationHelper(int screenType) {
		this.screenType = screenType;
	}

	// Screen types outside 11..29 fall back to 10.
	public NavigationHelper(int screenType, int ignored) {
		// For example, new NavigationHelper(30, x) acts as screenType 10 and so takes the default
		// branches of openTestReview and openScreen, while 25 is kept as is.
		this((screenType >= 11 && screenType <= 29) ? screenType : 10);
	}

	/**
	 * Reads the global MyApp.instance, which must be assigned before the first call, and returns
	 * its application context rather than the instance itself.
	 */
	public static Context getAppContext() {
		Context instance = MyApp.instance;
		Intrinsics.checkNotNull(instance);
		Context applicationContext = instance.getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(applicationContext, "instance!!.applicationContext");
		return applicationContext;
	}

	public void onReset() {
	}

	public Object create() {
		// Returns a new, empty list on every call; nothing is cached or shared.
		return new ArrayList();
	}

	public final String formatPhoneCode(CCPCountry countryCode) {
		// A null country yields null instead of text; otherwise, for example, name France and
		// phoneCode 33 give "France phone code is +33".
		if (countryCode == null) {
			return null;
		}
		return "" + countryCode.getName() + " phone code is +" + countryCode.getPhoneCode();
	}

	public static void startSearchResult(Context context, String searchText, String candidateSosId) {
		// searchText is not checked and may be null, while candidateSosId is checked. Launched
		// without a request code, so no result comes back.
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(candidateSosId, "candidateSosId");
		Intent intent = new Intent(context, SearchResultActivity.class);
		intent.putExtra("SearchText", searchText);
		intent.putExtra("candidateSosId", candidateSosId);
		context.startActivity(intent);
	}

	public static void startEditProfile(Context context, int itemNo, String userDetails) {
		// No parameter checks here; itemNo travels as an int extra under the key itemNo.
		Intent intent = new Intent(context, EditProfileActivity.class);
		intent.putExtra("userDetails", userDetails);
		intent.putExtra("itemNo", itemNo);
		context.startActivity(intent);
	}

	/**
	 * Plain startActivity: unlike the quiz, reading and video launchers, no result comes back.
	 */
	public static void startAssignmentDetail(Activity activity, String weekDays, String dayActivities, String subjectGroup, String assignmentModelList) {
		Intrinsics.checkNotNullParameter(activity, "context");
		Intrinsics.checkNotNullParameter(subjectGroup, "subjectGroup");
		Intent intent = new Intent(activity, AssignmentDetail.class);
		intent.putExtra("weekDays", weekDays);
		intent.putExtra("dayActivities", dayActivities);
		intent.putExtra("subjectGroup", subjectGroup);
		intent.putExtra("assignmentModelList", assignmentModelList);
		activity.startActivity(intent);
	}

	public static void startQuizDetail(Activity activity, String weekDays, String dayActivities, String subjectGroup, String candidateTestList) {
		Intrinsics.checkNotNullParameter(activity, "context");
		Intrinsics.checkNotNullParameter(subjectGroup, "subjectGroup");
		Intent intent = new Intent(activity, QuizDetail.class);
		intent.putExtra("weekDays", weekDays);
		intent.putExtra("dayActivities", dayActivities);
		intent.putExtra("subjectGroup", subjectGroup);
		intent.putExtra("candidateTestList", candidateTestList);
		// Request code 5, also used by the default branch of openTestReview.
		activity.startActivityForResult(intent, 5);
	}

	public static void startReadingDetail(Activity activity, String candidateSOSId, String weekDays, String dayActivities, String subjectGroup, String koogleSearchModel, String savedBookmarkModel, String savedNotesModel) {
		Intrinsics.checkNotNullParameter(activity, "context");
		Intrinsics.checkNotNullParameter(candidateSOSId, "candidateSosId");
		Intrinsics.checkNotNullParameter(subjectGroup, "subjectGroup");
		Intent intent = new Intent(activity, ReadingDetail.class);
		intent.putExtra("weekDays", weekDays);
		// The receiver must read this key exactly as spelled; its case differs from the
		// candidateSosId key used by startSearchResult and startVideoDetail.
		intent.putExtra("candidateSOSId", candidateSOSId);
		intent.putExtra("dayActivities", dayActivities);
		intent.putExtra("subjectGroup", subjectGroup);
		intent.putExtra("koogleSearchModel", koogleSearchModel);
		intent.putExtra("savedBookmarkModel", savedBookmarkModel);
		// Stored under savedNotes, while startVideoDetail uses savedNotesModel for the matching
		// value.
		intent.putExtra("savedNotes", savedNotesModel);
		activity.startActivityForResult(intent, 2);
	}

	public static void startVideoDetail(Activity activity, String candidateSosId, String weekDays, String dayActivities, String subjectGroup, String koogleSearchModel, String savedBookmarkModel, String savedNotesModel, String miscellaneousModel) {
		Intrinsics.checkNotNullParameter(activity, "context");
		Intrinsics.checkNotNullParameter(candidateSosId, "candidateSosId");
		Intrinsics.checkNotNullParameter(subjectGroup, "subjectGroup");
		Intent intent = new Intent(activity, VideoDetail.class);
		intent.putExtra("weekDays", weekDays);
		intent.putExtra("candidateSosId", candidateSosId);
		intent.putExtra("dayActivities", dayActivities);
		intent.putExtra("subjectGroup", subjectGroup);
		intent.putExtra("koogleSearchModel", koogleSearchModel);
		intent.putExtra("savedBookmarkModel", savedBookmarkModel);
		intent.putExtra("savedNotesModel", savedNotesModel);
		intent.putExtra("miscellaneousModel", miscellaneousModel);
		activity.startActivityForResult(intent, 3);
	}

	public void openTestReview(Activity activity, String testDetailParent, boolean isReview, String sosDetailTestId) {
		switch (screenType) {
			// Only screenType 25 opens CatTestAndReviewActivity, with request code 1; every other
			// type opens TestQuestionsAndReviewActivity with code 5.
			case 25:
				Intrinsics.checkNotNullParameter(activity, "activity");
				Intent intent = new Intent(activity, CatTestAndReviewActivity.class);
				intent.putExtra("testDetailParent", testDetailParent);
				intent.putExtra("isReview", isReview);
				intent.putExtra("sosDetailTestId", sosDetailTestId);
				activity.startActivityForResult(intent, 1);
				return;
			default:
				Intrinsics.checkNotNullParameter(activity, "activity");
				Intent intent2 = new Intent(activity, TestQuestionsAndReviewActivity.class);
				intent2.putExtra("testDetailParent", testDetailParent);
				intent2.putExtra("isReview", isReview);
				intent2.putExtra("sosDetailTestId", sosDetailTestId);
				activity.startActivityForResult(intent2, 5);
				return;
		}
	}

	// Y position the line fill reaches: 0 when the data set spans zero, else the chart's nearer bound.
	public static float computeFillPosition(ILineDataSet dataSet, LineDataProvider provider) {
		float yChartMax = provider.getYChartMax();
		float yChartMin = provider.getYChartMin();
		LineData lineData = provider.getLineData();
		float fillMin = 0.0F;
		// Fill stays 0 when the data set has values on both sides of zero. Otherwise, take dataSet
		// yMin 2 and yMax 8: if the line data's yMin is also non-negative, min is yChartMin, say
		// 0.5, and the fill reaches 0.5; if any line dips below zero, min becomes 0. A data set
		// with negative yMin takes max instead, which is 0 when any line rises above zero and
		// yChartMax otherwise.
		if (!(dataSet.getYMax() > 0.0F) || !(dataSet.getYMin() < 0.0F)) {
			float max = lineData.getYMax() > 0.0F ? 0.0F : yChartMax;
			float min = lineData.getYMin() < 0.0F ? 0.0F : yChartMin;
			fillMin = dataSet.getYMin() >= 0.0F ? min : max;
		}
		return fillMin;
	}

	public void openScreen(Activity activity) {
		switch (screenType) {
			// Type 13 opens password recovery on top of the current screen and leaves the current
			// screen in place.
			case 13:
				Intrinsics.checkNotNullParameter(activity, "activity");
				activity.startActivity(new Intent(activity, ForgotPasswordActivity.class));
				return;
			case 14:
				Intrinsics.checkNotNullParameter(activity, "activity");
				activity.startActivity(new Intent(activity, LoginActivity.class));
				// Finishing removes the current activity, so Back does not return to it from the
				// login screen.
				activity.finish();
				return;
			default:
				Intrinsics.checkNotNullParameter(activity, "activity");
				Intent intent = new Intent(activity, MainActivity.class);
				// setFlags replaces any flags already on the intent with this fixed value instead
				// of adding to them.
				intent.setFlags(268468224);
				activity.startActivity(intent);
				activity.finish();
				// Called right after finish, so the given enter and exit animations apply to this
				// switch.
				activity.overridePendingTransition(17432576, 17432577);
				return;
		}
	}
}
