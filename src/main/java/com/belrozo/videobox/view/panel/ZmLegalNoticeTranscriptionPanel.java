/*
 * Shows a banner offering the transcription legal notice, and opens the legal notice question
 * dialog when it is tapped. While attached to a window, the panel registers a handler for five
 * conference UI commands. The handler reaches the panel through a Reference and routes each
 * command to updateVisibility, showPanel, handleManualCcReceived or registerRefreshListener.
 * showPanel is the only place that makes the banner visible. It sets a ConfDataHelper flag, so the
 * banner appears at most once while that flag stays set. Tapping either the close button or the
 * panel hides the banner again.
 */
package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.lang.ref.Reference;
import java.util.HashSet;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.UICommand;
import us.zoom.proguard.ConfCmdStatusInfo;
import us.zoom.proguard.ConfLegalNoticeUtils;
import us.zoom.proguard.WeakUICommandHandler;
import us.zoom.proguard.LegalNoticeQuestionDialog;
import us.zoom.proguard.ViewActivityUtils;
import us.zoom.proguard.LegalNoticeConditions;
import us.zoom.proguard.ZmAccessibilityUtils;
import us.zoom.proguard.ZmUIEventRegistry;
import us.zoom.proguard.DebugTrace;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmLegalNoticeTranscriptionPanel extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "ZmLegalNoticeTranscriptionPanel";
    private TextView legalQuestionView;
    private View showDialogPanel;
    private View closeButton;
    private TranscriptionUICommandHandler uiCommandHandler;

    /**
     * The same static set is passed on attach and on detach, so registration and unregistration
     * stay matched. Any type added here also needs a branch in TranscriptionUICommandHandler, or
     * it only reaches the final return false.
     */
    private static final HashSet<ZmConfUICmdType> uiCommands;
    static {
        uiCommands = new HashSet<>();
        uiCommands.add(ZmConfUICmdType.CONF_STATUS_CHANGED);
        uiCommands.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        uiCommands.add(ZmConfUICmdType.CC_MESSAGE_RECEIVED);
        uiCommands.add(ZmConfUICmdType.CC_REALTIME_MESSAGE_RECEIVED);
        uiCommands.add(ZmConfUICmdType.CC_MULTIPLE_LANGUAGE_TRANSCRIPTION_STATUS_UPDATED);
    }

    public ZmLegalNoticeTranscriptionPanel(@NonNull Context context) {
        this(context, null);
    }

    public ZmLegalNoticeTranscriptionPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ZmLegalNoticeTranscriptionPanel(@NonNull Context context, @Nullable AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The handler is created once and kept across detach and attach cycles. On a later attach
        // it is only pointed back at this panel and then registered again.
        if (uiCommandHandler == null) {
            uiCommandHandler = new TranscriptionUICommandHandler(this);
        } else {
            uiCommandHandler.setTarget(this);
        }
        ZmUIEventRegistry.registerUICommands(this, ZmUISessionType.View, uiCommandHandler, uiCommands);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (uiCommandHandler != null) {
             ZmUIEventRegistry.unregisterUICommands(this,ZmUISessionType.View, uiCommandHandler, uiCommands, true);
        }
    }

    public void initViews(Context context) {
        // Inflation happens before the edit-mode check, so previews still render the layout. In
        // edit mode the panel is not hidden and no listeners are wired.
        View rootView = inflate(context, R.layout.zm_layout_legal_notice_question_transcription, this);
        if (isInEditMode()) {
            return;
        }
        setVisibility(GONE);
        closeButton = rootView.findViewById(R.id.btnClose);
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
        showDialogPanel = rootView.findViewById(R.id.panelShowDialog);
        if (showDialogPanel != null) {
            showDialogPanel.setOnClickListener(this);
        }

        legalQuestionView = rootView.findViewById(R.id.btnLegalQuestion);
        updateButtonText();
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            setVisibility(GONE);
        } else if (v == showDialogPanel) {
            FragmentActivity zMActivity = ViewActivityUtils.getActivity(this);
            if (zMActivity != null) {
                // The first two entries are passed to the dialog. updateButtonText uses the first
                // one as the string resource ID for the banner label.
                int[] types = ConfLegalNoticeUtils.getTranscriptionLegalNoticeMessages();
                LegalNoticeQuestionDialog.show(zMActivity.getSupportFragmentManager(), 4, types[0], types[1]);
            }
            setVisibility(GONE);
        }
    }

    /**
     * Reached only from the action posted by registerRefreshListener. It goes on only when a
     * dialog under key 4 is already found, then repeats the panel tap, which shows the dialog and
     * hides the banner.
     */
    private void clickShowDialogButton() {
        FragmentActivity zMActivity = ViewActivityUtils.getActivity(this);
        if (zMActivity == null) {
            return;
        }
        if (LegalNoticeQuestionDialog.find(zMActivity.getSupportFragmentManager(), 4) == null) {
            return;
        }
        onClick(showDialogPanel);
    }

    private void updateVisibility() {
        // The banner's own visibility is checked, so it is hidden even while a parent is hidden
        // and does not reappear when that parent is shown.
        if (!ConfLegalNoticeUtils.isLegalNoticeTranscriptionAvailable()) {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
            }
        } else {
            // Availability alone does not show the banner, because showPanel still applies its
            // once-only flag and its activity, condition and dialog checks.
            showPanel();
        }
    }

    private void showPanel() {
        ZMLog.d(TAG, "show: ");
        DebugTrace.trace("show");
        // Once the flag is set, this returns before touching visibility, so repeated events
        // neither re-show the banner nor hide it.
        if (ConfDataHelper.getInstance().isLegelNoticeTranscriptionShown()) {
            return;
        }
        FragmentActivity zMActivity = ViewActivityUtils.getActivity(this);
        if (zMActivity == null) {
            setVisibility(GONE);
            return;
        }
        if (!LegalNoticeConditions.canShow()) {
            setVisibility(GONE);
            return;
        }
        // Stay hidden while the legal notice dialog is already open.
        if (LegalNoticeQuestionDialog.find(zMActivity.getSupportFragmentManager(), 4) != null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        updateButtonText();
        if (ZmAccessibilityUtils.isSpokenFeedbackEnabled(getContext())) {
            // The spoken text joins the transcription tip, a comma string, and the button label
            // built from the first legal notice message, matching the label set by
            // updateButtonText.
            ZmAccessibilityUtils.announce(this, getResources().getString(R.string.zm_legal_notice_tip_transcription_260953)
                    + getResources().getString(R.string.zm_mm_group_action_comma_213614)
                    + getResources().getString(R.string.zm_accessibility_button_99142,
                    getResources().getString(ConfLegalNoticeUtils.getTranscriptionLegalNoticeMessages()[0])));
        }
        // The flag is set only after the banner became visible. Every early return above leaves it
        // clear, so a later event can try again.
        ConfDataHelper.getInstance().setLegelNoticeTranscriptionShown(true);
    }

    public static class TranscriptionUICommandHandler extends WeakUICommandHandler<ZmLegalNoticeTranscriptionPanel> {

        public TranscriptionUICommandHandler(ZmLegalNoticeTranscriptionPanel target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(UICommand<T> uiCmd) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s mRef=" + mRef, uiCmd.toString());
            Reference<ZmLegalNoticeTranscriptionPanel> weakRef = mRef;
            // A missing or cleared reference means the panel is gone, so the command is reported
            // as not handled.
            if (weakRef == null) {
                return false;
            }
            ZmLegalNoticeTranscriptionPanel c = weakRef.get();
            if (c == null) {
                return false;
            }
            ZmConfUICmdType viewCmdType = uiCmd.getKey().getType();
            T data = uiCmd.getData();
            if (viewCmdType == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
                if (data instanceof ConfCmdStatusInfo) {
                    ConfCmdStatusInfo cmdData = (ConfCmdStatusInfo) data;
                    int cmd = cmdData.getCmd();
                    // Commands 170 and 204 re-evaluate visibility, and 91 schedules the refresh.
                    // Any other command value falls through to the final false.
                    if (cmd == 170) {
                        refreshVisibility(c);
                        return true;
                    } else if (cmd == 91) {
                        onRefreshEvent(c);
                        return true;
                    } else if (cmdData.getCmd() == 204) {
                        refreshVisibility(c);
                        return true;
                    }
                }
            } else if (viewCmdType == ZmConfUICmdType.CONF_STATUS_CHANGED) {
                // Every conference status change is reported as handled, but only the value 15
                // re-evaluates visibility.
                if (data instanceof Integer && ((Integer) data).intValue() == 15) {
                    refreshVisibility(c);
                }
                return true;
            } else if (viewCmdType == ZmConfUICmdType.CC_MESSAGE_RECEIVED
                    || viewCmdType == ZmConfUICmdType.CC_REALTIME_MESSAGE_RECEIVED) {
                // The banner appears here only if handleManualCcReceived finds its wait flag set.
                // Either way the command returns false.
                onManualCcReceivedFor(c);
            } else if (viewCmdType == ZmConfUICmdType.CC_MULTIPLE_LANGUAGE_TRANSCRIPTION_STATUS_UPDATED) {
                // A value of 1 goes straight to showPanel and skips the availability check done by
                // updateVisibility.
                if (data instanceof Integer && ((Integer) data).intValue() == 1) {
                    showPanelFor(c);
                }
            }
            return false;
        }

        private static void refreshVisibility(ZmLegalNoticeTranscriptionPanel panel) {
            panel.updateVisibility();
        }

        private static void onRefreshEvent(ZmLegalNoticeTranscriptionPanel panel) {
            panel.registerRefreshListener();
        }

        private static void onManualCcReceivedFor(ZmLegalNoticeTranscriptionPanel panel) {
            panel.handleManualCcReceived();
        }

        private static void showPanelFor(ZmLegalNoticeTranscriptionPanel panel) {
            panel.showPanel();
        }

    }

    private static void clickShowDialogFor(ZmLegalNoticeTranscriptionPanel panel) {
        panel.clickShowDialogButton();
    }

    /**
     * The label is refreshed at once, while the dialog step runs later on the activity. The posted
     * action looks the panel up again by its layout ID instead of holding this instance.
     */
    private void registerRefreshListener() {
        updateButtonText();
        ZMActivity activity = ViewActivityUtils.getActivity(this);
        if (activity == null) {
            return;
        }
        activity.getNonNullEventTaskManagerOrThrowException().push("sinkRefreshTranscriptionLegalNotice", new EventAction() {
            @Override
            public void run(IUIElement target) {
                if (!(target instanceof ZMActivity)) {
                    return;
                }
                ZmLegalNoticeTranscriptionPanel panel = ((ZMActivity) target).findViewById(R.id.panelTranscriptLegelNotice);
                if (panel != null) {
                    clickShowDialogFor(panel);
                }
            }
        });
    }

    public void updateButtonText() {
        if (legalQuestionView != null) {
            legalQuestionView.setText(getResources().getString(ConfLegalNoticeUtils.getTranscriptionLegalNoticeMessages()[0]));
            legalQuestionView.setContentDescription(getResources().getString(R.string.zm_accessibility_button_99142, legalQuestionView.getText()));
        }
    }
    private void handleManualCcReceived() {
        // The wait flag is cleared before showPanel, so only the first CC message after the flag
        // was set can trigger the banner.
        if (!ConfDataHelper.getInstance().isWaitReceiveManuelCC()) {
            return;
        }
        ConfDataHelper.getInstance().setWaitReceiveManuelCC(false);
        showPanel();
    }

}
