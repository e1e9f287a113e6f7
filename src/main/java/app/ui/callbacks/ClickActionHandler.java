/*
 * One OnClickListener serves several screens: kind picks the branch, and target is the object that
 * branch acts on, cast to the class the branch expects. The branches complete a downloaded app
 * update and schedule the splash redirect, or build and show a video-track selection dialog.
 * Others reopen the current test question, show an expired-activity message or dismiss a
 * MessageDialog. The last reloads notifications from the first page before dismissing the
 * NotificationDialog. The branches share no state with each other; each reads and writes fields of
 * its own target.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.assignment.VideoDismissListener;
import app.dialogs.MessageDialog;
import app.dialogs.NotificationDialog;
import app.dialogs.TrackOverrideListener;
import app.dialogs.TrackSelectionDialog;
import app.dialogs.TrackUtils;
import app.lms.adapters.DayTaskAdapter;
import app.ui.trackselection.TrackSelectionFragment;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.NotificationsActivity;
import com.alrevia.kipslms.activities.SplashActivity;
import com.alrevia.kipslms.activities.sosDetail.VideoDetail;
import com.alrevia.kipslms.activities.test.TestQuestionsAndReviewActivity;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionHandler implements View.OnClickListener {
    /**
     * Values 0 to 5 pick a specific case, and any other value takes the notification-dialog
     * branch.
     */
    public final int kind;
    /**
     * The object is cast only at click time, so a kind that does not match its target shows up as
     * a ClassCastException when the view is clicked.
     */
    public final Object target;

    public ClickActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SplashActivity activity = (SplashActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // appUpdateManager is assigned when the update check starts in ActionHandler kind
                // 3, and an unset field throws UninitializedPropertyAccessException here.
                AppUpdateManager appUpdateManager = activity.appUpdateManager;
                if (appUpdateManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
                // completeUpdate asks Play Core to install the downloaded update. A
                // SplashRedirectTask is still scheduled two seconds later to route to MainActivity
                // or LoginActivity.
                appUpdateManager.completeUpdate();
                OneShotTimer.schedule(new SplashRedirectTask(activity), 2000L);
                return;
            }
            case 1: {
                VideoDetail detail = (VideoDetail) this.target;
                Intrinsics.checkNotNullParameter(detail, "this$0");
                DefaultTrackSelector trackSelector = detail.trackSelector;
                Intrinsics.checkNotNull(trackSelector);
                TrackUtils.hasSupportedTracks(trackSelector);
                // The flag is set only after the selector reports selectable tracks. A click with
                // nothing to choose therefore leaves it false, and a later click can still open
                // the dialog.
                if (!detail.trackDialogShown) {
                    DefaultTrackSelector checkedSelector = detail.trackSelector;
                    Intrinsics.checkNotNull(checkedSelector);
                    if (TrackUtils.hasSupportedTracks(checkedSelector)) {
                        detail.trackDialogShown = true;
                        DefaultTrackSelector dialogSelector = detail.trackSelector;
                        Intrinsics.checkNotNull(dialogSelector);
                        VideoDismissListener dismissListener = new VideoDismissListener(detail);
                        // Assertions.checkNotNull throws if the selector has no mapped track info
                        // yet.
                        Object mappedInfo = Assertions.checkNotNull(dialogSelector.getCurrentMappedTrackInfo());
                        Intrinsics.checkNotNullExpressionValue(mappedInfo, "checkNotNull(trackSelector.currentMappedTrackInfo)");
                        MappingTrackSelector.MappedTrackInfo info = (MappingTrackSelector.MappedTrackInfo) mappedInfo;
                        TrackSelectionDialog dialog = new TrackSelectionDialog();
                        DefaultTrackSelector.Parameters parameters = dialogSelector.getParameters();
                        Intrinsics.checkNotNullExpressionValue(parameters, "trackSelector.parameters");
                        // The override listener is built before the dialog is configured. It is
                        // given the same parameters and mapped info that seed the tabs below.
                        TrackOverrideListener overrideListener = new TrackOverrideListener(parameters, info, dialog, dialogSelector);
                        dialog.titleResId = R.string.track_selection_title;
                        dialog.positiveListener = overrideListener;
                        dialog.dismissListener = dismissListener;
                        // One pass covers every renderer, and the renderer index i is the key in
                        // tabFragments while tabList is appended in the same order. For
                        // example, with renderers video, audio and text at 0, 1 and 2, only index
                        // 0 passes the check: its fragment is stored under key 0 and type 2 is
                        // appended once.
                        int rendererCount = info.getRendererCount();
                        for (int i = 0; i < rendererCount; i++) {
                            TrackGroupArray trackGroups = info.getTrackGroups(i);
                            Intrinsics.checkNotNullExpressionValue(trackGroups, "mappedTrackInfo.getTrackGroups(rendererIndex)");
                            // only renderers of type 2 (video) that have tracks get a tab
                            if (trackGroups.length != 0 && info.getRendererType(i) == 2) {
                                int rendererType = info.getRendererType(i);
                                TrackGroupArray rendererTrackGroups = info.getTrackGroups(i);
                                Intrinsics.checkNotNullExpressionValue(rendererTrackGroups, "mappedTrackInfo.getTrackGroups(i)");
                                TrackSelectionFragment fragment = new TrackSelectionFragment();
                                boolean rendererDisabled = parameters.getRendererDisabled(i);
                                // An existing override for this renderer's track groups becomes
                                // the fragment's initial selection; without one the fragment
                                // starts from an empty list.
                                DefaultTrackSelector.SelectionOverride selectionOverride = parameters.getSelectionOverride(i,
                                        rendererTrackGroups);
                                fragment.mappedTrackInfo = info;
                                fragment.rendererIndex = i;
                                fragment.isDisabled = rendererDisabled;
                                fragment.overrides = selectionOverride != null
                                        ? CollectionsKt.listOf(selectionOverride)
                                        : EmptyList.INSTANCE;
                                // Both flags are off, so a tab offers single-track choices only.
                                fragment.allowAdaptiveSelections = false;
                                fragment.allowMultipleOverrides = false;
                                dialog.tabFragments.put(i, fragment);
                                dialog.tabList.add(Integer.valueOf(rendererType));
                            }
                        }
                        // The dialog is shown only when the flag was clear and selectable tracks
                        // exist; otherwise the click does nothing.
                        dialog.show(detail.getSupportFragmentManager(), null);
                    }
                }
                return;
            }
            case 2: {
                TestQuestionsAndReviewActivity activity = (TestQuestionsAndReviewActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Passes the activity's own currentIndex back to loadAnswerDetails.
                activity.loadAnswerDetails(activity.currentIndex);
                return;
            }
            case 3: {
                DayTaskAdapter holder = (DayTaskAdapter) this.target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // The adapter's context hosts the dialog. It is created with the same type 2
                // that failure paths such as EditProfileCallback pass, while success paths pass 1.
                Context context = holder.context;
                String string = context.getString(R.string.activity_expired);
                Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.activity_expired)");
                MessageDialog messageDialog = new MessageDialog(context, string, 2, null);
                messageDialog.prepare();
                messageDialog.show();
                return;
            }
            case 4: {
                DayTaskAdapter holder = (DayTaskAdapter) this.target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Context context = holder.context;
                String string = context.getString(R.string.activity_expired);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.activity_expired)");
                MessageDialog messageDialog = new MessageDialog(context, string, 2, null);
                messageDialog.prepare();
                messageDialog.show();
                return;
            }
            case 5: {
                Dialog dialog = (MessageDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Closes the MessageDialog held as target.
                dialog.dismiss();
                return;
            }
            default: {
                NotificationDialog notificationDialog = (NotificationDialog) this.target;
                Intrinsics.checkNotNullParameter(notificationDialog, "this$0");
                // The dialog's uploadListener must be a NotificationsActivityHolder, and an
                // unset one throws UninitializedPropertyAccessException before anything is
                // reloaded.
                NotificationsActivityHolder dismissListener = (NotificationsActivityHolder) notificationDialog.uploadListener;
                if (dismissListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dismissListener");
                    throw null;
                }
                if (Intrinsics.areEqual("Ok", "Ok")) {
                    NotificationsActivity activity = dismissListener.activity;
                    activity.getClass();
                    // pageNumber goes back to 0 and isRefresh is raised before the request, so the
                    // load starts over from page "0" of the selected status tab.
                    activity.pageNumber = 0;
                    activity.isRefresh = true;
                    String statusType = activity.statusType;
                    Intrinsics.checkNotNull(statusType);
                    activity.loadNotifications(statusType, String.valueOf(activity.pageNumber));
                }
                // The dialog closes after the reload request is issued.
                notificationDialog.dismiss();
                return;
            }
        }
    }
}
