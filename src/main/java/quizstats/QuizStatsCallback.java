/*
 * Turns assignment or test statistics results into chart and detail-card updates on a
 * QuizAndAssignmentActivity, with one int mode choosing the assignment path (0) or the test path
 * (any other value). onSuccess takes the fetched parent object, stores its progress list on the
 * activity, filters it by the activity's selectedFilter, shows or hides the cards and draws the
 * chart through QuizChartHelper.getInstance(). It then installs a fresh instance of
 * this class, in the same mode, as that helper's marker. That lets update later copy a chosen
 * entry into the activity's selected* fields and set markerSelected. onFailure only stops the
 * refresh spinner and shows the error text.
 */
package quizstats;

import android.view.View;
import app.callbacks.ApiCallback;

import com.github.mikephil.charting.charts.LineChart;
import com.alrevia.kipslms.bottomBar.menu.stats.QuizAndAssignmentActivity;
import com.alrevia.kipslms.models.responses.assignment.AssignmentProgress;
import com.alrevia.kipslms.models.responses.assignment.SosAssignmentParent;
import com.alrevia.kipslms.models.responses.stats.StatsTestParent;
import com.alrevia.kipslms.models.responses.stats.TestProgress;

import app.layout.binding.LineChartBinding;
import app.dialogs.MessageDialog;

import kotlin.jvm.internal.Intrinsics;

import app.stats.AnalyticsHolder;
import app.stats.QuizChartHelper;
import app.stats.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts both as the callback for the stats request and, through update, as the per-entry callback
 * that the chart helper holds. Every method writes straight into fields of the activity, so both
 * roles change the same shared state.
 */
public final class QuizStatsCallback implements ResultCallback, ApiCallback {
    // 0: assignment stats, otherwise test stats
    public final int mode;
    /**
     * Owns all the state this callback reads and writes: binding, selectedFilter, the raw and
     * filtered progress lists, markerSelected and the selected* display strings.
     */
    public final QuizAndAssignmentActivity activity;

    /**
     * Receives one entry: an AssignmentProgress in mode 0 or a TestProgress otherwise. The cast
     * throws ClassCastException if the other type arrives, so the marker must be built with the
     * same mode as the chart it serves.
     */
    public void update(Object obj) {
        switch (this.mode) {
            case 0:
                QuizAndAssignmentActivity quizAndAssignmentActivity = this.activity;
                // Setting markerSelected makes later onSuccess calls keep this selection instead
                // of resetting it to the first filtered entry.
                quizAndAssignmentActivity.markerSelected = true;
                AssignmentProgress assignmentProgress = (AssignmentProgress) obj;
                // String.valueOf turns a null getter result into the text "null" rather than
                // throwing, so missing values still reach the details card.
                quizAndAssignmentActivity.selectedTitle = String.valueOf(assignmentProgress.getTitle());
                quizAndAssignmentActivity.selectedPercentage = String.valueOf(assignmentProgress.getPercentage());
                quizAndAssignmentActivity.selectedObtainedScore = String.valueOf(assignmentProgress.getObtainScore());
                quizAndAssignmentActivity.selectedDate = String.valueOf(assignmentProgress.getSubmittedDate());
                quizAndAssignmentActivity.showAssignmentDetails();
                return;
            default:
                QuizAndAssignmentActivity quizAndAssignmentActivity2 = this.activity;
                quizAndAssignmentActivity2.markerSelected = true;
                TestProgress testProgress = (TestProgress) obj;
                quizAndAssignmentActivity2.selectedTitle = String.valueOf(testProgress.getTestName());
                quizAndAssignmentActivity2.selectedTotalQuestions = String.valueOf(testProgress.getTotalQuestion());
                quizAndAssignmentActivity2.selectedNotAttempted = String.valueOf(testProgress.getNotAttempted());
                quizAndAssignmentActivity2.selectedCorrectQuestions = String.valueOf(testProgress.getCorrectQuestions());
                quizAndAssignmentActivity2.selectedWrongQuestions = String.valueOf(testProgress.getWrongQuestions());
                quizAndAssignmentActivity2.selectedDate = String.valueOf(testProgress.getTestAttemptedDate());
                quizAndAssignmentActivity2.selectedScore = String.valueOf(testProgress.getScore());
                testProgress.getTotalMarks();
                // Runs after every selected field is written because it presents the values just
                // copied.
                quizAndAssignmentActivity2.showTestDetails();
                return;
        }
    }

    /**
     * The mode is kept as given; only 0 is special, so any other value, such as 1, takes the test
     * branch.
     */
    public QuizStatsCallback(QuizAndAssignmentActivity quizAndAssignmentActivity, int i) {
        this.mode = i;
        this.activity = quizAndAssignmentActivity;
    }

    @Override
    public void onFailure(String str) {
        // Both branches do the same thing, following the mode switch used in the other methods.
        switch (this.mode) {
            case 0:
                QuizAndAssignmentActivity quizAndAssignmentActivity = this.activity;
                LineChartBinding lineChartBinding = quizAndAssignmentActivity.binding;
                // A null binding means the activity's views are not set up; control then falls to
                // the call below and throw null, so no dialog is shown.
                if (lineChartBinding != null) {
                    // The swipe indicator is stopped first so the refresh spinner does not keep
                    // running behind the error dialog.
                    lineChartBinding.swipeLayout.setRefreshing(false);
                    // The dialog shows the failure text passed in by the request; the 2 and null
                    // arguments are passed as given.
                    new MessageDialog(quizAndAssignmentActivity, str, 2, null).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                QuizAndAssignmentActivity activity2 = this.activity;
                LineChartBinding lineChartBinding2 = activity2.binding;
                if (lineChartBinding2 != null) {
                    lineChartBinding2.swipeLayout.setRefreshing(false);
                    new MessageDialog(activity2, str, 2, null).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Read once at the start so both branches reach the same chart helper and set its marker.
        QuizChartHelper chartCompanion = QuizChartHelper.getInstance();
        switch (this.mode) {
            case 0:
                QuizAndAssignmentActivity activity2 = this.activity;
                LineChartBinding lineChartBinding = activity2.binding;
                if (lineChartBinding != null) {
                    // The spinner is stopped before the parsing below, so it ends whether that
                    // parsing succeeds or throws and is caught.
                    lineChartBinding.swipeLayout.setRefreshing(false);
                    SosAssignmentParent sosAssignmentParent = (SosAssignmentParent) obj;
                    // Stored before the try block because the code after it reads
                    // statsAssignmentParent again even when the block fails.
                    activity2.statsAssignmentParent = sosAssignmentParent;
                    // Any exception while building the chart, including a NumberFormatException
                    // from parsing selectedFilter, is only printed; execution goes on to the
                    // marker setup and detail filling below.
                    try {
                        List<AssignmentProgress> sOSAssignmentProgresses = sosAssignmentParent.getSOSAssignmentProgresses();
                        activity2.assignmentProgresses = sOSAssignmentProgresses;
                        if (sOSAssignmentProgresses != null) {
                            String str = activity2.selectedFilter;
                            Intrinsics.checkNotNull(str);
                            // selectedFilter holds an integer as text, so "3" becomes 3 and is
                            // passed to filterAssignments together with the full list.
                            ArrayList<AssignmentProgress> assignments = QuizAndAssignmentActivity.filterAssignments(Integer.parseInt(str), sOSAssignmentProgresses);
                            activity2.filteredAssignments = assignments;
                            // A non-empty filtered list hides the header and shows both cards and
                            // the first label. An empty list does the
                            // reverse, so the header appears only when there is nothing to chart.
                            if (assignments.size() > 0) {
                                lineChartBinding.header.setVisibility(View.GONE);
                                lineChartBinding.firstCard.setVisibility(View.VISIBLE);
                                lineChartBinding.firstLabel.setVisibility(View.VISIBLE);
                                lineChartBinding.secondCard.setVisibility(View.VISIBLE);
                                QuizChartHelper chartHelper = chartCompanion;
                                LineChart lineChart = lineChartBinding.lineChart;
                                Intrinsics.checkNotNullExpressionValue(lineChart, "binding.lineChart");
                                ArrayList<AssignmentProgress> arrayList = activity2.filteredAssignments;
                                Intrinsics.checkNotNull(arrayList);
                                // The chart is drawn from the filtered list, not the raw one, so
                                // its points match what the current filter allows.
                                chartHelper.configureAssignmentChart(activity2, lineChart, arrayList);
                            } else {
                                lineChartBinding.header.setVisibility(View.VISIBLE);
                                lineChartBinding.firstCard.setVisibility(View.GONE);
                                lineChartBinding.firstLabel.setVisibility(View.GONE);
                                lineChartBinding.secondCard.setVisibility(View.GONE);
                            }
                        } else {
                            // A null progress list is handled the same way as an empty filtered
                            // list.
                            lineChartBinding.header.setVisibility(View.VISIBLE);
                            lineChartBinding.firstCard.setVisibility(View.GONE);
                            lineChartBinding.firstLabel.setVisibility(View.GONE);
                            lineChartBinding.secondCard.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A new instance in mode 0 becomes the marker, so selecting a chart entry
                    // feeds update with AssignmentProgress values.
                    chartCompanion.marker = new QuizStatsCallback(activity2, 0);
                    // Read back from the activity rather than the local variable; if it is null
                    // the code throws before the list is touched.
                    SosAssignmentParent sosAssignmentParent2 = activity2.statsAssignmentParent;
                    if (sosAssignmentParent2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statsAssignmentParent");
                        throw null;
                    }
                    List<AssignmentProgress> sOSAssignmentProgresses2 = sosAssignmentParent2.getSOSAssignmentProgresses();
                    // The size check uses the unfiltered list: 5 entries that filter down to 0
                    // still enter the branch below, where the inner check then shows the header.
                    Integer valueOf = sOSAssignmentProgresses2 != null ? Integer.valueOf(sOSAssignmentProgresses2.size()) : Integer.valueOf(0);
                    Intrinsics.checkNotNull(valueOf);
                    if (valueOf.intValue() > 0) {
                        List<? extends AssignmentProgress> list = activity2.assignmentProgresses;
                        String str2 = activity2.selectedFilter;
                        Intrinsics.checkNotNull(str2);
                        // Filtering again recomputes filteredAssignments from the stored list and
                        // the current filter, even if the try block above failed.
                        ArrayList<AssignmentProgress> latestAssignments = QuizAndAssignmentActivity.filterAssignments(Integer.parseInt(str2), list);
                        activity2.filteredAssignments = latestAssignments;
                        // The first filtered assignment becomes the default selection only when
                        // the user has not picked a chart entry.
                        if (!activity2.markerSelected) {
                            Integer valueOf2 = Integer.valueOf(latestAssignments.size());
                            Intrinsics.checkNotNull(valueOf2);
                            if (valueOf2.intValue() > 0) {
                                lineChartBinding.header.setVisibility(View.GONE);
                                lineChartBinding.firstCard.setVisibility(View.VISIBLE);
                                lineChartBinding.firstLabel.setVisibility(View.VISIBLE);
                                lineChartBinding.secondCard.setVisibility(View.VISIBLE);
                                AssignmentProgress assignmentProgress = latestAssignments.get(0);
                                activity2.selectedTitle = assignmentProgress.getTitle();
                                AssignmentProgress assignmentProgress2 = latestAssignments.get(0);
                                activity2.selectedPercentage = String.valueOf(assignmentProgress2.getPercentage());
                                AssignmentProgress assignmentProgress3 = latestAssignments.get(0);
                                activity2.selectedObtainedScore = String.valueOf(assignmentProgress3.getObtainScore());
                                AssignmentProgress assignmentProgress4 = latestAssignments.get(0);
                                activity2.selectedDate = String.valueOf(assignmentProgress4.getSubmittedDate());
                            } else {
                                lineChartBinding.header.setVisibility(View.VISIBLE);
                                lineChartBinding.firstCard.setVisibility(View.GONE);
                                lineChartBinding.firstLabel.setVisibility(View.GONE);
                                lineChartBinding.secondCard.setVisibility(View.GONE);
                            }
                        }
                        // Runs whether or not defaults were filled, so an earlier user selection
                        // is shown again after a refresh.
                        activity2.showAssignmentDetails();
                        return;
                    }
                    // Reached only when the raw list is empty; the cards are hidden and
                    // showAssignmentDetails is not called.
                    lineChartBinding.header.setVisibility(View.VISIBLE);
                    lineChartBinding.firstCard.setVisibility(View.GONE);
                    lineChartBinding.firstLabel.setVisibility(View.GONE);
                    lineChartBinding.secondCard.setVisibility(View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                QuizAndAssignmentActivity activity3 = this.activity;
                LineChartBinding lineChartBinding2 = activity3.binding;
                if (lineChartBinding2 != null) {
                    lineChartBinding2.swipeLayout.setRefreshing(false);
                    StatsTestParent statsTestParent = (StatsTestParent) obj;
                    try {
                        // Unlike the assignment path, the parent object is not stored on the
                        // activity; only its test list is kept.
                        List<TestProgress> testProgress = statsTestParent.getTestProgress();
                        activity3.testProgresses = testProgress;
                        if (testProgress != null) {
                            String str3 = activity3.selectedFilter;
                            Intrinsics.checkNotNull(str3);
                            // Applies the same integer filter as for assignments, this time
                            // through filterTests.
                            ArrayList<TestProgress> tests = QuizAndAssignmentActivity.filterTests(Integer.parseInt(str3), testProgress);
                            activity3.filteredTests = tests;
                            AnalyticsHolder.getInstance();
                            Objects.toString(tests);
                            ArrayList<TestProgress> arrayList2 = activity3.filteredTests;
                            Integer valueOf3 = arrayList2 != null ? Integer.valueOf(arrayList2.size()) : null;
                            Intrinsics.checkNotNull(valueOf3);
                            // A non-empty filteredTests shows the cards and draws the test chart;
                            // an empty one shows only the header.
                            if (valueOf3.intValue() > 0) {
                                lineChartBinding2.header.setVisibility(View.GONE);
                                lineChartBinding2.firstCard.setVisibility(View.VISIBLE);
                                lineChartBinding2.firstLabel.setVisibility(View.VISIBLE);
                                lineChartBinding2.secondCard.setVisibility(View.VISIBLE);
                                QuizChartHelper chartHelper2 = chartCompanion;
                                LineChart lineChart2 = lineChartBinding2.lineChart;
                                Intrinsics.checkNotNullExpressionValue(lineChart2, "binding.lineChart");
                                ArrayList<TestProgress> arrayList3 = activity3.filteredTests;
                                Intrinsics.checkNotNull(arrayList3);
                                chartHelper2.configureTestChart(activity3, lineChart2, arrayList3);
                            } else {
                                lineChartBinding2.header.setVisibility(View.VISIBLE);
                                lineChartBinding2.firstCard.setVisibility(View.GONE);
                                lineChartBinding2.firstLabel.setVisibility(View.GONE);
                                lineChartBinding2.secondCard.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // These four labels are made visible on every successful test load, even when
                    // the list is empty or the block above failed.
                    lineChartBinding2.seventhLabel.setVisibility(View.VISIBLE);
                    lineChartBinding2.tenthLabel.setVisibility(View.VISIBLE);
                    lineChartBinding2.sixthLabel.setVisibility(View.VISIBLE);
                    lineChartBinding2.ninthLabel.setVisibility(View.VISIBLE);
                    // Mode 1 makes the marker route chart selections to the TestProgress branch of
                    // update.
                    chartCompanion.marker = new QuizStatsCallback(activity3, 1);
                    ArrayList<TestProgress> arrayList4 = activity3.filteredTests;
                    Integer valueOf4 = arrayList4 != null ? Integer.valueOf(arrayList4.size()) : Integer.valueOf(0);
                    Intrinsics.checkNotNull(valueOf4);
                    // Unlike the assignment path, this check uses filteredTests rather than the
                    // raw list. If the try block failed before assigning it, filteredTests still
                    // holds its value from an earlier load.
                    if (valueOf4.intValue() > 0) {
                        List<? extends TestProgress> list2 = activity3.testProgresses;
                        String str4 = activity3.selectedFilter;
                        Intrinsics.checkNotNull(str4);
                        // Filters the raw testProgresses list again and replaces filteredTests
                        // with a fresh result for the current filter.
                        ArrayList<TestProgress> latestTests = QuizAndAssignmentActivity.filterTests(Integer.parseInt(str4), list2);
                        activity3.filteredTests = latestTests;
                        TestProgress testProgress2 = latestTests.get(0);
                        // fifthLabel always shows the first filtered test's name, even when the
                        // user has selected a different entry.
                        lineChartBinding2.fifthLabel.setText(String.valueOf(testProgress2.getTestName()));
                        // With no user selection, every selected* field is copied from the first
                        // filtered test; for example, a test with 20 questions gives
                        // selectedTotalQuestions "20".
                        if (!activity3.markerSelected) {
                            ArrayList<TestProgress> arrayList5 = activity3.filteredTests;
                            Integer valueOf5 = arrayList5 != null ? Integer.valueOf(arrayList5.size()) : null;
                            Intrinsics.checkNotNull(valueOf5);
                            if (valueOf5.intValue() > 0) {
                                lineChartBinding2.header.setVisibility(View.GONE);
                                lineChartBinding2.firstCard.setVisibility(View.VISIBLE);
                                lineChartBinding2.firstLabel.setVisibility(View.VISIBLE);
                                lineChartBinding2.secondCard.setVisibility(View.VISIBLE);
                                TestProgress testProgress3 = arrayList5.get(0);
                                activity3.selectedTitle = String.valueOf(testProgress3.getTestName());
                                TestProgress testProgress4 = arrayList5.get(0);
                                activity3.selectedTotalQuestions = String.valueOf(testProgress4.getTotalQuestion());
                                TestProgress testProgress5 = arrayList5.get(0);
                                activity3.selectedNotAttempted = String.valueOf(testProgress5.getNotAttempted());
                                TestProgress testProgress6 = arrayList5.get(0);
                                activity3.selectedCorrectQuestions = String.valueOf(testProgress6.getCorrectQuestions());
                                TestProgress testProgress7 = arrayList5.get(0);
                                activity3.selectedWrongQuestions = String.valueOf(testProgress7.getWrongQuestions());
                                TestProgress testProgress8 = arrayList5.get(0);
                                activity3.selectedDate = String.valueOf(testProgress8.getTestAttemptedDate());
                                TestProgress testProgress9 = arrayList5.get(0);
                                activity3.selectedScore = String.valueOf(testProgress9.getScore());
                                TestProgress testProgress10 = arrayList5.get(0);
                                testProgress10.getTotalMarks();
                            } else {
                                lineChartBinding2.header.setVisibility(View.VISIBLE);
                                lineChartBinding2.firstCard.setVisibility(View.GONE);
                                lineChartBinding2.firstLabel.setVisibility(View.GONE);
                                lineChartBinding2.secondCard.setVisibility(View.GONE);
                            }
                        }
                        // As in the assignment path, the details show either the defaults just
                        // written or the user's earlier choice.
                        activity3.showTestDetails();
                        return;
                    }
                    // Reached when filteredTests is empty; the cards are hidden and the details
                    // are not shown.
                    lineChartBinding2.header.setVisibility(View.VISIBLE);
                    lineChartBinding2.firstCard.setVisibility(View.GONE);
                    lineChartBinding2.firstLabel.setVisibility(View.GONE);
                    lineChartBinding2.secondCard.setVisibility(View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
