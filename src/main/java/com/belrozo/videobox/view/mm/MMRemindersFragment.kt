/*
 * Shows the user's message reminders in a tabbed list (all, upcoming, past) and handles every tap,
 * long press and link inside the reminded messages. Reminder data flows from
 * MMRemindersViewModel's LiveData into RemindersAdapter; selecting a tab changes the view model's
 * filter, and a separate loading-state flow drives a progress dialog. Taps go to the image list,
 * the file viewer, integration authentication or audio playback, while long presses build menus
 * whose numeric action codes are dispatched back here. Actions that need a runtime permission
 * stash their target in a pending field and resume in handleRequestPermissionResult. Audio
 * playback shares playingItem, mediaPlayer, the volume fields and the proximity sensor
 * registration, so stopPlayAudioMessage must run before the list changes or the view goes away.
 */
package com.belrozo.videobox.view.mm

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.google.android.material.tabs.TabLayout
import com.belrozo.videobox.MMImageListActivity
import com.belrozo.videobox.PBXSMSActivity
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.confapp.meeting.premeeting.joinscene.ZmCheckExistingCall
import com.belrozo.videobox.deeplink.DeepLinkViewModel
import com.belrozo.videobox.fragment.MMChatJumpHelper
import com.belrozo.videobox.fragment.MessageMenuItems
import com.belrozo.videobox.livedata.RemindersLivedata
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ZoomLogEventTracking
import com.belrozo.videobox.ptapp.mm.IMAudioSessionMgr
import com.belrozo.videobox.sip.server.CmmSIPCallManager
import com.belrozo.videobox.view.JoinConfView
import com.belrozo.videobox.viewmodel.MMRemindersViewModel
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import us.zoom.core.event.EventAction
import us.zoom.core.event.IUIElement
import us.zoom.core.helper.ZMLog
import us.zoom.libtools.receiver.HeadsetUtil
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.proguard.ChatSessionUtils
import us.zoom.proguard.DeepLinkRepository
import us.zoom.proguard.DeepLinkViewModelFactory
import us.zoom.proguard.DeepLinkViewModelHelper
import us.zoom.proguard.DeleteMessageDialog
import us.zoom.proguard.DlpHelper
import us.zoom.proguard.FileContextMenuAdapter
import us.zoom.proguard.FileContextMenuItem
import us.zoom.proguard.FileIntegrationAuthHelper
import us.zoom.proguard.FileIntegrationUtils
import us.zoom.proguard.FragmentMmRemindersBinding
import us.zoom.proguard.JoinMeetingChecker
import us.zoom.proguard.MMFileActionHelper
import us.zoom.proguard.MMFileTransferHelper
import us.zoom.proguard.MMForwardFileHelper
import us.zoom.proguard.MMMessageHelper
import us.zoom.proguard.MMMessageUtils
import us.zoom.proguard.MMReactionEmoji
import us.zoom.proguard.MMRemindersViewModelFactory
import us.zoom.proguard.MMShareMessageHelper
import us.zoom.proguard.MMShareSessionHelper
import us.zoom.proguard.MMTabletShareHelper
import us.zoom.proguard.MMTemplateButton
import us.zoom.proguard.MessageContextMenuAdapter
import us.zoom.proguard.MessageContextMenuItem
import us.zoom.proguard.OpenLinkEvent
import us.zoom.proguard.PermissionDeniedDialog
import us.zoom.proguard.PreferenceKeyUtils
import us.zoom.proguard.ReminderMessageItem
import us.zoom.proguard.RemindersAdapter
import us.zoom.proguard.RemindersRepositoryProvider
import us.zoom.proguard.Result
import us.zoom.proguard.SimpleMessageDialog
import us.zoom.proguard.SipCallUtils
import us.zoom.proguard.SipInviteHelper
import us.zoom.proguard.StickerFileUtils
import us.zoom.proguard.StringUtils
import us.zoom.proguard.ToastUtil
import us.zoom.proguard.ViewActivityUtil
import us.zoom.proguard.SuspiciousLinkDialog
import us.zoom.proguard.TabletRouteHelper
import us.zoom.proguard.TemplateActionItem
import us.zoom.proguard.WhiteboardPreviewHelper
import us.zoom.proguard.ZMAlertDialog
import us.zoom.proguard.ZMBaseDialogFragment
import us.zoom.proguard.ZMContextMenuDialog
import us.zoom.proguard.ZmCallStateUtils
import us.zoom.proguard.ZmCollectionsUtils
import us.zoom.proguard.ZmDeviceUtils
import us.zoom.proguard.ZmExceptionLogger
import us.zoom.proguard.ZmFileTypeUtils
import us.zoom.proguard.ZmFileUtils
import us.zoom.proguard.ZmIntentUtils
import us.zoom.proguard.ZmKeyboardUtils
import us.zoom.proguard.ZmNetworkUtils
import us.zoom.proguard.ZmUIUtils
import us.zoom.proguard.ZmWebSignOnChecker
import us.zoom.proguard.ZoomMessengerHelper
import us.zoom.proguard.exhaustive
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.adapter.ZMMenuAdapter
import us.zoom.videomeetings.R

/**
 * Fragment for displaying reminders list
 */
class MMRemindersFragment :
    ZMBaseDialogFragment(),
    MMThreadsRecyclerView.OnMessageActionListener,
    SensorEventListener {

    /**
     * Giphy file waiting for storage permission; saveImage sets it and the
     * REQUEST_SAVE_FILE_STORAGE branch reads it. It is never cleared, so it keeps the last file
     * asked for.
     */
    private var pendingSaveFile: File? = null

    /**
     * File stashed by saveSticker until the REQUEST_SAVE_STICKER_STORAGE result arrives; like the
     * other pending fields it is not reset after use.
     */
    private var pendingStickerFile: File? = null

    /**
     * Message whose image save waits on the REQUEST_OPEN_FILE_STORAGE result; paired with
     * pendingDownloadIndex.
     */
    private var pendingDownloadItem: MMMessageItem? = null

    /**
     * File index within pendingDownloadItem, widened to Long when passed to
     * MMFileActionHelper.saveImage.
     */
    private var pendingDownloadIndex: Int = 0

    /**
     * Message whose video save waits on REQUEST_AUDIO_DOWNLOAD_STORAGE; the permission branch
     * saves it at file index 0 no matter which index was asked for.
     */
    private var pendingAudioItem: MMMessageItem? = null

    /**
     * Currently playing audio message item
     */
    private var playingItem: MMMessageItem? = null

    /**
     * Media player for audio messages
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Progress dialog driven by getLoadingState; a non-null value means one is showing, so
     * repeated true emissions do not stack dialogs.
     */
    private var dialog: Dialog? = null

    /**
     * The "messages no longer available" dialog shown by DialogMessageCollector; a new count
     * replaces it.
     */
    private var unavailableMessagesDialog: Dialog? = null
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter below throws
     * outside that window.
     */
    private var _binding: FragmentMmRemindersBinding? = null
    /**
     * Scoped to the activity, so the same instance is shared with any other fragment in that
     * activity that asks for it. Assigned in onViewCreated; adapter callbacks, onResume and
     * onPause all assume that has happened.
     */
    internal lateinit var viewModel: MMRemindersViewModel
    private lateinit var deepLinkViewModel: DeepLinkViewModel
    /**
     * Number waiting for the CALL_PHONE grant; the REQUEST_CALL_PHONE branch dereferences it with
     * !!, so it must be set before that request is made.
     */
    private var pendingCallNumber: String? = null
    /**
     * Number waiting for the SIP call permissions; cleared only after the call is placed, so a
     * denial leaves it set.
     */
    private var pendingMakeCallNumber: String? = null
    /**
     * Message context menu; kept so a new menu can dismiss the previous one first.
     */
    private var menuDialog: ZMContextMenuDialog? = null
    /**
     * Separate menu for files inside a multi-file message, dismissed the same way before a new one
     * opens.
     */
    private var multiMenuDialog: ZMContextMenuDialog? = null

    // Indicates whether we have changed STREAM_MUSIC for playback
    private var volumeBoosted: Boolean = false
    // Saved audio volume before boosting (used to restore after playback)
    private var savedVolume: Int = -1
    // The boosted volume value (keeps track of what volume we set so we only restore if unchanged)
    private var boostedVolume: Int = -1

    // Runs when a voice message is expected to have finished playing
    private val stopAudioRunnable = Runnable {
        // Same cleanup as the media player's completion listener, but for items played through
        // IMAudioSessionMgr; playAudioMessage schedules it for audioLength seconds and
        // stopPlayAudioMessage cancels it.
        playingItem?.isPlaying = false
        playingItem = null
        viewModel.refreshItem()
        stopMonitorProximity()
        restoreVolume()
    }

    /**
     * Main-looper handler so stopAudioRunnable runs on the UI thread and can be cancelled with
     * removeCallbacks.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Throws once _binding is null, so callbacks that can arrive after onDestroyView must not
     * touch it.
     */
    private val binding: FragmentMmRemindersBinding
        get() = _binding!!

    companion object {
        private const val TAG = "MMRemindersFragment"

        /**
         * Codes 101 to 103 are activity results, 104 to 107 storage permission requests, 1001 and
         * 2001 call permission requests; each must match a branch in onActivityResult or
         * handleRequestPermissionResult.
         */
        private const val REQUEST_SHARE_FILE = 101
        private const val REQUEST_SHARE_MESSAGE = 102
        private const val REQUEST_FORWARD_MESSAGE = 103
        const val REQUEST_SAVE_STICKER_STORAGE = 104
        const val REQUEST_SAVE_FILE_STORAGE = 105
        const val REQUEST_OPEN_FILE_STORAGE = 106
        private const val REQUEST_AUDIO_DOWNLOAD_STORAGE = 107
        private const val REQUEST_CALL_PHONE = 1001
        private const val REQUEST_MAKE_CALL = 2001

        /**
         * Keys the share helpers receive in the outgoing bundle and that onActivityResult reads
         * back from the result extras; the message key carries messageGuid, not messageId.
         */
        private const val ARG_SESSION_ID = "session_id"
        private const val ARG_MESSAGE_ID = "message_id"

        /**
         * Launch arguments written by show and read in onViewCreated to find and scroll to a
         * notified reminder.
         */
        const val EXTRA_NOTIFICATION_SESSION_ID = "notification_session_id"
        const val EXTRA_NOTIFICATION_SERVER_TIME = "notification_server_time"

        const val AUDIO_CHECK_DELAY_MS = 2 * 1000L

        /**
         * Passed to the tablet share helper so the share result can be routed back to this
         * fragment class.
         */
        private val CLASS_NAME = MMRemindersFragment::class.java.name

        /**
         * serverTime is written only when non-null, so a launch without it leaves that key absent
         * and onViewCreated later reads it as 0 through Bundle.getLong.
         */
        fun show(activity: ZMActivity, sessionId: String? = null, serverTime: Long? = null) {
            val bundle = Bundle()
            if (sessionId != null) {
                bundle.putString(EXTRA_NOTIFICATION_SESSION_ID, sessionId)
            }
            if (serverTime != null) {
                bundle.putLong(EXTRA_NOTIFICATION_SERVER_TIME, serverTime)
            }
            SimpleActivity.show(activity, MMRemindersFragment::class.java.name, bundle, 0, false, true)
        }

        /**
         * Entry point for ReminderMessageAction, which delivers a permission result queued under
         * SINK_REMINDER_MESSAGE.
         */
        fun forwardPermissionResult(
            fragment: MMRemindersFragment,
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            fragment.handleRequestPermissionResult(requestCode, arrayOf(*permissions), grantResults)
        }

        /**
         * Accessors for the collectors started by launchReminderCollectors.
         */
        fun getBinding(fragment: MMRemindersFragment): FragmentMmRemindersBinding = fragment.binding

        fun getUnavailableMessagesDialog(fragment: MMRemindersFragment): Dialog? = fragment.unavailableMessagesDialog

        fun setUnavailableMessagesDialog(fragment: MMRemindersFragment, dialog: Dialog?) {
            fragment.unavailableMessagesDialog = dialog
        }
    }

    /**
     * Built when the fragment is constructed, but its callbacks use viewModel and binding, which
     * exist only after onViewCreated; the adapter is attached in setupViews, so callbacks cannot
     * fire earlier.
     */
    private val reminderAdapter = RemindersAdapter(
        object : RemindersAdapter.OnReminderActionListener {
            override fun onScrollToPosition(index: Int) {
                // One-shot scroll: the flag is cleared before scrolling so later rebinds that call
                // this again do not pull the list back. It is set after a reminder is located from
                // a notification.
                if (viewModel.needScrollToPosition()) {
                    viewModel.setNeedScrollToPosition(false)

                    binding.remindersRecyclerView.scrollToPosition(index)
                }
            }

            override fun onEditReminder(reminder: IMProtos.ReminderInfo) {
                // Falls back to option 0 when the view model finds no matching option for this
                // reminder.
                val optionIndex = viewModel.getReminderOptionIndex(reminder) ?: 0

                if (activity == null) {
                    return
                }

                // Shown on the activity's fragment manager, not childFragmentManager, so the sheet
                // is not tied to this fragment's child stack.
                RemindMeSheetFragment.newInstance(reminder.session, reminder.svrTime, optionIndex)
                    .show(requireActivity().supportFragmentManager, "RemindMeSheetFragment")
            }

            override fun onShowContextMenu(it: MMMessageItem?) {
                // A null message has nothing to show a menu for.
                it ?: return

                showSelectContextDialog(it)
            }

            override fun onRemoveReminder(reminder: IMProtos.ReminderInfo) {
                // Playback stops first so the removed reminder cannot keep playing; markReminderDone
                // returning false means the request failed and a toast reports it.
                stopPlayAudioMessage()

                if (!viewModel.markReminderDone(reminder)) {
                    ToastUtil.showToast(getString(R.string.zm_mm_reminders_reminder_error_285622), 1)
                }
            }
        },
        this
    )

    /**
     * Set up the views
     */
    private fun setupViews() {
        // Only wires listeners and styling; data arrives through the LiveData observer in
        // setupViewModel.
        binding.remindersRecyclerView.adapter = reminderAdapter

        binding.btnBack.setOnClickListener { dismiss() }

        binding.btnClose.setOnClickListener { dismiss() }

        // On tablets, light mode gets a white title bar, blue selected tab text and indicator and
        // a tablet back icon; landscape swaps the back button for close. onConfigurationChanged
        // repeats the landscape swap on rotation.
        if (ZmDeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            if (!ZmUIUtils.isDarkMode()) {
                binding.panelTitleBar.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.zm_white)
                )

                binding.tabLayout.setTabTextColors(
                    ContextCompat.getColor(requireContext(), R.color.zm_v2_txt_title_header),
                    ContextCompat.getColor(requireContext(), R.color.zm_v2_btn_txt_blue_normal)
                )
                binding.tabLayout.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(requireContext(), R.color.zm_v2_btn_txt_blue_normal)
                )

                binding.btnBack.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.zm_ic_back_tablet)
                )
            }

            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.btnBack.visibility = View.GONE
                binding.btnClose.visibility = View.VISIBLE
            }
        }

        // Tags bind tabs to filter types by position, so the layout must list tabs in this order;
        // the listener switches on the tag, so an untagged tab changes nothing.
        binding.tabLayout.getTabAt(0)?.tag = RemindersLivedata.Companion.ReminderFilterType.All
        binding.tabLayout.getTabAt(1)?.tag = RemindersLivedata.Companion.ReminderFilterType.Upcoming
        binding.tabLayout.getTabAt(2)?.tag = RemindersLivedata.Companion.ReminderFilterType.Past

        // Only selection changes act; reselecting the current tab does nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The list contents are about to change, so the playing message is stopped first.
                stopPlayAudioMessage()

                when (tab.tag) {
                    RemindersLivedata.Companion.ReminderFilterType.All -> {
                        // Each tab sends its own tracking value, sets its empty-state text, then
                        // changes the view model filter, which refreshes the observed data.
                        ZoomLogEventTracking.eventTrackReminderTabs(178)

                        binding.txtEmptyView.setText(
                            R.string.zm_mm_lbl_group_reminders_no_reminders_all_414305
                        )

                        viewModel.applyFilter(RemindersLivedata.Companion.ReminderFilterType.All)
                    }

                    RemindersLivedata.Companion.ReminderFilterType.Upcoming -> {
                        ZoomLogEventTracking.eventTrackReminderTabs(179)

                        binding.txtEmptyView.setText(
                            R.string.zm_mm_lbl_group_reminders_no_reminders_upcoming_285622
                        )

                        viewModel.applyFilter(RemindersLivedata.Companion.ReminderFilterType.Upcoming)
                    }

                    RemindersLivedata.Companion.ReminderFilterType.Past -> {
                        ZoomLogEventTracking.eventTrackReminderTabs(180)

                        binding.txtEmptyView.setText(
                            R.string.zm_mm_lbl_group_reminders_no_reminders_past_285622
                        )

                        viewModel.applyFilter(RemindersLivedata.Companion.ReminderFilterType.Past)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Keyboard closes first. Tablets send a close route result through the fragment manager of
     * type 1, since the fragment is hosted inside the tablet chats route; phones finish the
     * fragment.
     */
    override fun dismiss() {
        ZmKeyboardUtils.closeSoftKeyboard(activity, view)

        if (ZmDeviceUtils.isTablet(activity)) {
            getFragmentManagerByType(1)?.let {
                TabletRouteHelper.sendRouteResult(
                    "route_action",
                    "fragment_route_close",
                    it,
                    "tablet_chats_fragment_route"
                )
            }
        } else {
            finishFragment(true)
        }
    }

    /**
     * Builds the long-press menu from the message type code, E2E state, copy policy, bookmark
     * state, file type and delete rights. Items are sorted by action code before display, so order
     * follows codes, not insertion: share 18, copy 21, bookmark 51, delete 69, jump 297.
     */
    private fun showSelectContextDialog(item: MMMessageItem) {
        val context: Context = activity ?: return

        val messenger = ZoomMessengerHelper.getZoomMessenger() ?: return

        dismissMenuDialog()

        val menuAdapter = MessageContextMenuAdapter<MessageContextMenuItem>(context)
        val menuItems = ArrayList<MessageContextMenuItem>()

        val messageType = item.messageType

        // E2E is true when the message itself is, or when the user's own E2E option is 2, so the
        // second case hides sharing for every message.
        val isE2E = item.isE2EMessage || messenger.e2eGetMyOption() == 2

        // Copy needs option 1 and non-empty text; both text-based branches below use it.
        val isCopyAllowed = messenger.msgCopyGetOption() == 1 && !TextUtils.isEmpty(item.messageText)

        // Types outside these groups still get bookmark, jump, video save and delete from the code
        // after this block.
        when (messageType) {
            // These types use share code 18, which runs the DLP check before sharing, and are
            // offered regardless of E2E or share restriction.
            0, 1, 34, 35 -> {
                menuItems.add(MessageContextMenuItem(getString(R.string.zm_btn_share), 18))
                if (isCopyAllowed) {
                    menuItems.add(MessageContextMenuItem(getString(R.string.zm_mm_lbl_copy_message), 21))
                }
            }

            // Share code 9 goes straight to the file share picker, so it is hidden for E2E
            // messages and when sharing is restricted.
            4, 5, 27, 28 -> {
                if (!isE2E && !ZoomMessengerHelper.isShareRestricted()) {
                    menuItems.add(MessageContextMenuItem(getString(R.string.zm_btn_share), 9))
                }
                menuItems.add(MessageContextMenuItem(context.getString(R.string.zm_mm_btn_save_image), 27))
                // Saving as emoji also needs either a web file id or a local GIF, because
                // saveSticker works from one or the other.
                if (item.canSaveAsEmoji() &&
                    (!TextUtils.isEmpty(item.webFileId) || StickerFileUtils.isGifFile(item.localFilePath)) &&
                    !isE2E && !ZoomMessengerHelper.isShareRestricted()
                ) {
                    menuItems.add(
                        MessageContextMenuItem(context.getString(R.string.zm_mm_lbl_save_emoji_160566), 30)
                    )
                }
            }

            10, 11 -> {
                if (!isE2E && !ZoomMessengerHelper.isShareRestricted()) {
                    menuItems.add(MessageContextMenuItem(getString(R.string.zm_btn_share), 9))
                }
                menuItems.add(MessageContextMenuItem(context.getString(R.string.zm_btn_open_with_app_14906), 57))
            }

            // These types use the DLP-checked share like plain text, but unlike the first group
            // they hide it for E2E and restricted sharing.
            59, 60 -> {
                if (!isE2E && !ZoomMessengerHelper.isShareRestricted()) {
                    menuItems.add(MessageContextMenuItem(getString(R.string.zm_btn_share), 18))
                }
                if (isCopyAllowed) {
                    menuItems.add(
                        MessageContextMenuItem(context.getString(R.string.zm_mm_lbl_copy_text_137127), 21)
                    )
                }
            }

            // These types always offer image save; the emoji save is gated only by E2E and share
            // restriction.
            32, 33 -> {
                menuItems.add(MessageContextMenuItem(context.getString(R.string.zm_mm_btn_save_image), 27))
                if (!isE2E && !ZoomMessengerHelper.isShareRestricted()) {
                    menuItems.add(
                        MessageContextMenuItem(context.getString(R.string.zm_mm_lbl_save_emoji_160566), 30)
                    )
                }
            }
        }

        // Exactly one bookmark item is added: remove (54) when bookmarked, add (51) otherwise.
        if (item.isBookmarked) {
            menuItems.add(MessageContextMenuItem(getString(R.string.zm_mme_menu_bookmark_remove_274700), 54))
        } else {
            menuItems.add(MessageContextMenuItem(getString(R.string.zm_mme_menu_bookmark_274700), 51))
        }

        menuItems.add(MessageContextMenuItem(getString(R.string.zm_mm_jump_to_message_210513), 297))

        // Chosen from the file name's extension, not the message type; saveVideo still acts only
        // on types 10 and 11.
        if (ZmFileTypeUtils.isVideoType(ZmFileTypeUtils.getFileType(item.fileName))) {
            menuItems.add(MessageContextMenuItem(context.getString(R.string.zm_mm_btn_save_video_315835), 19))
        }

        // A buddy is looked up only for one-to-one chats; management is allowed for groups,
        // unknown buddies, or buddies with account status 0.
        val buddy = if (!item.isGroupMessage) messenger.getBuddyWithJID(item.sessionId) else null
        val canManageMessage = item.isGroupMessage || buddy == null || buddy.accountStatus == 0

        // Deletion is hidden in a one-to-one chat with a blocked user.
        val isBlockMessageRecv = !item.isGroupMessage && messenger.blockUserIsBlocked(item.sessionId)

        if (canManageMessage && !isBlockMessageRecv && item.canDelete() &&
            MMMessageHelper.isMessageDeletable(item.messageId) &&
            (!MMMessageUtils.isSpecialMessage(item.messageId) || MMMessageUtils.canDeleteSpecialMessage(item.messageId))
        ) {
            // In E2E chats deletion also needs the edit permission and a message state of 7 or 2,
            // unless the session is personal; non-E2E messages skip this.
            val canEditMsg = isE2E && messenger.e2eGetCanEditMessage() &&
                (item.messageState == 7 || item.messageState == 2)

            if (!isE2E || ChatSessionUtils.isPersonalSession(item.sessionId) || canEditMsg) {
                menuItems.add(
                    MessageContextMenuItem(
                        context.getString(R.string.zm_lbl_delete), 69,
                        ContextCompat.getColor(requireContext(), R.color.zm_v2_txt_desctructive)
                    )
                )
            }
        }

        // Sorting by action code fixes menu order whatever order items were added in.
        menuItems.sortWith { first, second -> first.action - second.action }

        menuAdapter.addAll(menuItems)

        // The check comes after the menu is built: a non-ZMActivity context has no
        // supportFragmentManager, so the error is logged and no menu shows.
        if (context !is ZMActivity) {
            ZmExceptionLogger.log(
                ClassCastException("MMRemindersFragment-> showSelectContextDialog: $context")
            )
            return
        }

        val fragmentManager = context.supportFragmentManager

        // The click passes the adapter and this fragment so handleContextMenuClick can look the
        // item up by index and dispatch it.
        menuDialog = ZMContextMenuDialog.builder(context)
            .setMenuAdapter(menuAdapter) { _, which ->
                handleContextMenuClick(menuAdapter, this, item, which)
            }
            .build()
        menuDialog?.show(fragmentManager)
    }

    private fun dismissMenuDialog() {
        // Dismisses any open message menu and drops the reference so only one is tracked.
        menuDialog?.dismiss()
        menuDialog = null
    }

    private fun dismissMultiMenuDialog() {
        // Same for the multi-file menu.
        multiMenuDialog?.dismiss()
        multiMenuDialog = null
    }

    /**
     * Menu for a number found in a message: join (0), call (1), SMS (3, left out for emergency
     * numbers) and copy (2). It is not sorted, so items show in insertion order.
     */
    private fun showMeetingNumberMenu(meetingNo: String?) {
        if (StringUtils.isEmptyOrNull(meetingNo)) {
            return
        }

        if (context == null) {
            return
        }

        val menuAdapter = ZMMenuAdapter<MessageMenuItems.MeetingNoMenuItem>(requireContext(), false)
        val menuItemList = ArrayList<MessageMenuItems.MeetingNoMenuItem>()
        menuItemList.add(MessageMenuItems.MeetingNoMenuItem(getString(R.string.zm_btn_join_meeting), 0))
        menuItemList.add(MessageMenuItems.MeetingNoMenuItem(getString(R.string.zm_btn_call), 1))
        // The !! cannot fail here because the empty-or-null check above already returned.
        if (!MMMessageUtils.isEmergencyNumber(meetingNo!!)) {
            menuItemList.add(
                MessageMenuItems.MeetingNoMenuItem(getString(R.string.zm_sip_send_message_117773), 3)
            )
        }
        menuItemList.add(MessageMenuItems.MeetingNoMenuItem(getString(R.string.zm_btn_copy), 2))
        menuAdapter.addAll(menuItemList)

        val titleView = TextView(activity)
        titleView.setTextAppearance(R.style.ZMTextView_Medium)

        // 20 dp padding on three sides, half that at the bottom, reused for the title view.
        val textSize = ViewActivityUtil.dip2px(activity, 20.0f)

        titleView.setPadding(textSize, textSize, textSize, textSize / 2)
        titleView.text = getString(R.string.zm_msg_meetingno_hook_title, meetingNo)

        // The item picked is handed to handleMeetingNoMenuAction through onMeetingNoMenuClick
        // together with the same number.
        val dialog = ZMAlertDialog.Builder(requireContext()).setTitleView(titleView)
            .setAdapter(menuAdapter) { _, which ->
                onMeetingNoMenuClick(menuAdapter, this, meetingNo, which)
            }.create()

        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Two-item menu for a plain link: open (0) and copy (1); the full link is the dialog title.
     */
    private fun showLinkMenu(link: String) {
        if (context == null) {
            return
        }
        // A non-Activity context is logged and no menu shows.
        if (context !is Activity) {
            ZmExceptionLogger.log(
                ClassCastException(
                    "MMRemindersFragment-> onClickMultipleMessage: " + getContext()
                )
            )
            return
        }

        val menuAdapter: ZMMenuAdapter<MessageMenuItems.LinkMenuItem> =
            ZMMenuAdapter(requireContext(), false)
        run {
            val items: MutableList<MessageMenuItems.LinkMenuItem> =
                ArrayList()
            items.add(
                MessageMenuItems.LinkMenuItem(
                    getString(R.string.zm_mm_lbl_open_link_114679),
                    0
                )
            )
            items.add(MessageMenuItems.LinkMenuItem(getString(R.string.zm_mm_copy_link_68764), 1))
            menuAdapter.addAll(items)
        }

        // create title view
        val titleView = TextView(activity)
        titleView.setTextAppearance(R.style.ZMTextView_Medium)
        val textPadding: Int = ViewActivityUtil.dip2px(
            activity, 20f
        )
        titleView.setPadding(textPadding, textPadding, textPadding, textPadding / 2)
        titleView.text = link
        val dialog: Dialog = ZMAlertDialog.Builder(requireContext())
            .setTitleView(titleView)
            .setAdapter(menuAdapter
            ) { _, which ->
                onLinkMenuClick(menuAdapter, this, link, which)
            }
            .create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * JoinMeetingChecker decides whether joining may go ahead; only its onProceed leads to the
     * existing-call check and the join.
     */
    private fun checkJoinMeeting(meetingNumber: Long) {
        val context = context ?: return

        JoinMeetingChecker.check(context, object : JoinMeetingChecker.Callback {
            override fun onProceed() {
                startCheckExistingCall(meetingNumber)
            }
        })
    }

    /**
     * Only a ZMActivity host can start the flow; constructing ZmCheckExistingCall is the whole
     * call and the object is not kept.
     */
    private fun startCheckExistingCall(meetingNumber: Long) {
        val context = context
        if (context is ZMActivity) {
            ZmCheckExistingCall(context, meetingNumber)
        }
    }

    private fun copyMessageText(item: MMMessageItem?) {
        if (item == null) {
            return
        }

        // Copies the raw message text; the menu offers this only when copy policy allows and text
        // is present.
        ZmMimeTypeUtils.copyText(context, item.messageText)
    }

    /**
     * Builds an anchor from guid and server time and opens the conversation at that message;
     * thread replies open the comments view with thread id and time instead.
     */
    private fun jumpToMessage(item: MMMessageItem?) {
        if (item == null) {
            return
        }

        val messenger = ZoomMessengerHelper.getZoomMessenger() ?: return
        val myself = messenger.myself ?: return

        val info = MMContentMessageAnchorInfo()
        info.setMsgGuid(item.messageGuid)
        info.setSendTime(item.serverSideTime)

        // Skipped only for a non-group, non-personal session that equals the user's own JID when
        // the user also sent the message; every other case jumps.
        if (item.isGroupMessage ||
            !StringUtils.isSameString(myself.jid, item.sessionId) ||
            !StringUtils.isSameString(myself.jid, item.fromJid) ||
            ChatSessionUtils.isPersonalSession(item.sessionId)
        ) {
            info.setSessionId(item.sessionId)
            if (item.isComment) {
                info.setComment(true)
                info.setThrId(item.threadId)
                info.setThrSvr(item.threadServerTime)
                MMCommentsFragment.showAsActivity(this, info)
            } else {
                MMChatJumpHelper.jumpToMessage(this, info, true, 0)
            }
        }
    }

    /**
     * The local flag is set before the lookups, so the UI shows the item as played even if the
     * messenger, session or message cannot be found; only then is the stored message updated.
     */
    private fun markAsPlayed(item: MMMessageItem) {
        item.isPlayed = true

        val messenger = ZoomMessengerHelper.getZoomMessenger() ?: return
        val session = messenger.getSessionById(item.sessionId) ?: return
        val message = session.getMessageById(item.messageId) ?: return

        message.setAsPlayed(true)
    }

    /**
     * Runs a code from showSelectContextDialog: 9 file share, 18 DLP-checked share, 21 copy, 27
     * image save at index 0, 30 sticker, 51 and 54 bookmark on and off, 57 open with app, 69
     * delete, 297 jump, 19 video save at index 0.
     */
    private fun handleContextAction(
        action: MessageContextMenuItem?,
        item: MMMessageItem
    ) {
        if (action == null) {
            return
        }

        when (action.action) {
            9 -> {
                shareFileMessage(item)
            }

            21 -> {
                copyMessageText(item)
            }

            27 -> {
                saveImage(item, 0)
            }

            30 -> {
                saveSticker(item)
            }

            51 -> {
                viewModel.setStarred(item, true)
            }

            54 -> {
                viewModel.setStarred(item, false)
            }

            57 -> {
                MMFileActionHelper.openWithOtherApp(activity, item)
            }

            // Delete needs a good connection; without a messenger nothing happens and no toast
            // shows.
            69 -> {
                val messenger = ZoomMessengerHelper.getZoomMessenger()

                if (messenger != null) {
                    if (messenger.isConnectionGood()) {
                        showConfirmDeleteDialog(item)
                    } else {
                        ToastUtil.showToast(
                            resources.getString(R.string.zm_mm_msg_network_unavailable), 1
                        )
                    }
                }
            }

            297 -> {
                jumpToMessage(item)
            }

            18 -> {
                checkDlpAndShare(item)
            }

            19 -> {
                saveVideo(item, 0)
            }
        }
    }

    /**
     * Handles the link menu: 0 opens the link, 1 copies it and toasts; an empty link or missing
     * item does nothing.
     */
    private fun handleLinkMenuAction(item: MessageMenuItems.LinkMenuItem?, link: String?) {
        if (item == null || StringUtils.isEmptyOrNull(link)) {
            return
        }

        when (item.action) {
            0 -> ZmIntentUtils.openUrl(context, link)
            1 -> {
                ZmMimeTypeUtils.copyText(context, link)

                ToastUtil.showToast(getString(R.string.zm_msg_link_copied_to_clipboard_91380), 0)
            }
        }
    }

    /**
     * isInMeeting covers both meetings and SIP calls and is computed once for all branches. Join
     * parses the number into a meeting id; call and SMS choose between PBX and system paths based
     * on it.
     */
    private fun handleMeetingNoMenuAction(
        item: MessageMenuItems.MeetingNoMenuItem?,
        meetingNo: String?
    ) {
        if (item == null || StringUtils.isEmptyOrNull(meetingNo)) {
            return
        }

        val isInMeeting = ZmCallStateUtils.hasActiveMeeting() || CmmSIPCallManager.getInstance().isInCall()
        when (item.action) {
            0 -> {
                if (meetingNo != null) {
                    callNumberInternal(meetingNo)
                }
            }

            1 -> {
                meetingNo!!

                // Emergency numbers skip SIP and go through the CALL_PHONE path, which may ask for
                // permission first.
                if (MMMessageUtils.isEmergencyNumber(meetingNo)) {
                    callPhoneOrRequest(meetingNo)
                    return
                }
                // Cloud PBX is used only when no meeting or call is active; otherwise the system
                // dialer opens prefilled.
                if (CmmSIPCallManager.getInstance().isCloudPbxEnabled() && !isInMeeting) {
                    makeCall(meetingNo)
                } else {
                    ZmMimeTypeUtils.dialNumber(context, meetingNo)
                }
            }

            2 -> {
                ZmMimeTypeUtils.copyText(context, meetingNo)

                ToastUtil.showToast(getString(R.string.zm_msg_link_copied_to_clipboard_91380), 0)
            }

            3 -> {
                // SMS opens the PBX SMS screen when enabled and idle; otherwise the SIP invite
                // dialog gets the number as its only entry.
                if (ZmCallStateUtils.isPbxSmsEnabled() && !isInMeeting) {
                    if (activity == null) {
                        return
                    }
                    if (activity !is ZMActivity) {
                        ZmExceptionLogger.log(
                            ClassCastException(
                                "MMRemindersFragment-> onSelectMeetingNoMenuItem: " + getActivity()
                            )
                        )
                        return
                    }

                    if (activity is ZMActivity) {
                        PBXSMSActivity.show(
                            activity as ZMActivity, ArrayList<String>(listOf(meetingNo!!))
                        )
                    }
                } else {
                    SipInviteHelper.showInviteDialog(
                        activity, childFragmentManager, null, arrayOf(meetingNo),
                        null, null, null, null, null, 2
                    )
                }
            }
        }
    }

    /**
     * Active PBX takes priority and goes through makeCall with its own permission checks;
     * otherwise a ZMActivity host dials directly. Callers reach this path after CALL_PHONE is
     * granted.
     */
    @SuppressLint("MissingPermission")
    private fun callNumber(number: String) {
        if (CmmSIPCallManager.getInstance().isPbxActive()) {
            makeCall(number)

            return
        }

        if (activity == null) {
            return
        }

        if (activity !is ZMActivity) {
            ZmExceptionLogger.log(
                ClassCastException(
                    "MMRemindersFragment-> CallNumber: " + getActivity()
                )
            )
            return
        }

        if (activity is ZMActivity) {
            ZmIntentUtils.dial(
                activity as ZMActivity,
                number
            )
        }
    }

    /**
     * Order is network first, then permissions; missing permissions stash the number in
     * pendingMakeCallNumber and the REQUEST_MAKE_CALL branch places the call once all are granted.
     */
    private fun makeCall(phoneNumber: String) {
        if (StringUtils.isEmptyOrNull(phoneNumber)) {
            return
        }

        // 判断网络
        if (!ZmNetworkUtils.hasDataNetwork(context)) {
            showNetworkUnavailable()
            return
        }

        val permissions: Array<String> = SipCallUtils.checkPermissionsForMakeCall(this)
        if (permissions.isNotEmpty()) {
            pendingMakeCallNumber = phoneNumber

            zm_requestPermissions(permissions, REQUEST_MAKE_CALL)
            return
        }

        if (!StringUtils.isEmptyOrNull(phoneNumber)) {
            SipCallUtils.makeCall(phoneNumber, null)
        }
    }

    /**
     * Asks for CALL_PHONE when missing and remembers the number; otherwise calls at once through
     * callNumber.
     */
    private fun callPhoneOrRequest(number: String) {
        if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            pendingCallNumber = number

            zm_requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CALL_PHONE)
        } else {
            callNumber(number)
        }
    }

    /**
     * Shown on the activity's fragment manager; if detached, nothing shows.
     */
    private fun showNetworkUnavailable() {
        val act = activity ?: return

        val msg = getString(R.string.zm_sip_error_network_unavailable_99728)
        val dlg = SimpleMessageDialog.newInstance(msg, false)

        dlg.show(act.supportFragmentManager, SimpleMessageDialog::class.java.name)
    }

    /**
     * Offline, an error dialog shows on a ZMActivity host and nothing else happens. Online, plus
     * signs are removed and the rest parsed: "+123456789" becomes 123456789. Text that is not a
     * valid Long, such as "12a" or a number beyond Long range, is dropped without a message.
     */
    private fun callNumberInternal(meetingNo: String) {
        if (!ZmNetworkUtils.hasDataNetwork(context)) {
            val message = resources.getString(R.string.zm_alert_network_disconnected)

            if (context == null) {
                return
            }

            if (context !is ZMActivity) {
                ZmExceptionLogger.log(
                    ClassCastException(
                        "MMRemindersFragment-> joinMeetingByNO: " + getContext()
                    )
                )
                return
            }

            if (context is ZMActivity) {
                JoinConfView.ErrorMessageDialog.show(
                    this.context as ZMActivity, message
                )
            }

            return
        }

        val meetingIdLong: Long

        try {
            meetingIdLong = meetingNo.replace("+", "").toLong()
        } catch (e: Exception) {
            return
        }

        checkJoinMeeting(meetingIdLong)
    }

    private fun onMeetingNoMenuClick(
        menuAdapter: ZMMenuAdapter<*>,
        fragment: MMRemindersFragment,
        meetingNo: String?,
        which: Int
    ) {
        // Maps the clicked row back to its menu item; a null item is ignored later in
        // handleMeetingNoMenuAction.
        val item = menuAdapter.getItem(which) as MessageMenuItems.MeetingNoMenuItem?
        fragment.handleMeetingNoMenuAction(item, meetingNo)
    }

    private fun onLinkMenuClick(
        menuAdapter: ZMMenuAdapter<*>,
        fragment: MMRemindersFragment,
        link: String,
        which: Int
    ) {
        // Maps the clicked row to its link item and hands it to handleLinkMenuAction with the
        // original link text.
        fragment.handleLinkMenuAction(
            menuAdapter.getItem(which) as MessageMenuItems.LinkMenuItem?, link
        )
    }

    private fun handleContextMenuClick(
        menuAdapter: MessageContextMenuAdapter<MessageContextMenuItem>,
        fragment: MMRemindersFragment,
        messageItem: MMMessageItem,
        which: Int
    ) {
        // A null item, for example an out-of-range index, ends the click without action.
        val item = menuAdapter.getItem(which)

        item?.let {
            fragment.handleContextAction(it, messageItem)
        }
    }

    /**
     * True when there is no usable local path: null, empty, or pointing to a missing file.
     */
    private fun isEmptyOrNotSupported(link: String?): Boolean {
        return link == null || link.isEmpty() || !ZmFileUtils.isFileExist(link)
    }

    /**
     * Reads the LiveData's current value instead of observing it, so while loading the list is
     * empty. Rows without a message item are skipped; the cast assumes Success always holds
     * ReminderMessageItem rows.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getReminderMessages(): List<MMMessageItem> {
        val messages = ArrayList<MMMessageItem>()

        if (viewModel.getRemindersData().value is Result.Success<*>) {
            val result = viewModel.getRemindersData().value as Result.Success<List<ReminderMessageItem>>

            for (item in result.data) {
                val reminderMessageItem = item.messageItem ?: continue

                messages.add(reminderMessageItem)
            }
        }

        return messages
    }

    /**
     * Runs queued from onRequestPermissionsResult. Most branches recheck the permission through
     * checkSelfPermission instead of reading grantResults, then act on the stashed pending value.
     */
    private fun handleRequestPermissionResult(
        requestCode: Int,
        permissions: Array<String>?,
        grantResults: IntArray?
    ) {
        if (permissions == null || grantResults == null) {
            return
        }

        when (requestCode) {
            REQUEST_CALL_PHONE -> {
                if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    // Assumes pendingCallNumber was set by callPhoneOrRequest; it stays set
                    // afterwards.
                    callNumber(pendingCallNumber!!)
                }
            }

            REQUEST_MAKE_CALL -> {
                // Any denied permission stops the call. If the system will not show a rationale,
                // for example after the user asked not to be asked again, a dialog explains the
                // denial instead.
                for (i in permissions.indices) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        val act = activity ?: return
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(act, permissions[i])) {
                            PermissionDeniedDialog.showDialog(act.supportFragmentManager, permissions[i])
                        }
                        return
                    }
                }

                // Reached only when every permission was granted; the number is cleared afterwards
                // so a later grant cannot repeat the call.
                pendingMakeCallNumber?.let {
                    SipCallUtils.makeCall(it, null)
                }
                pendingMakeCallNumber = null
            }

            REQUEST_SAVE_STICKER_STORAGE -> {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    StickerFileUtils.saveAsSticker(pendingStickerFile)
                }
            }

            REQUEST_SAVE_FILE_STORAGE -> {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    MMMessageHelper.saveImageToGallery(this, pendingSaveFile)
                }
            }

            REQUEST_OPEN_FILE_STORAGE -> {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    val item = pendingDownloadItem
                    if (item != null) {
                        MMFileActionHelper.saveImage(this, item, pendingDownloadIndex.toLong())
                    }
                }
            }

            REQUEST_AUDIO_DOWNLOAD_STORAGE -> {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    saveVideoFile(pendingAudioItem, 0L)
                }
            }
        }
    }

    /**
     * Types 32 and 33 save their Giphy file from MMMessageUtils straight to the gallery; types 4,
     * 5, 27, 28, 59 and 60 save through MMFileActionHelper at the given file index. Any other type
     * does nothing. Each path stashes its target and asks for write permission when it is missing.
     */
    fun saveImage(item: MMMessageItem?, fileIndex: Int) {
        if (item == null) {
            return
        }

        val type = item.messageType
        if (type != 33 && type != 32) {
            if (type == 4 || type == 5 || type == 27 || type == 28 || type == 59 || type == 60) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    MMFileActionHelper.saveImage(this, item, fileIndex.toLong())
                } else {
                    pendingDownloadItem = item
                    pendingDownloadIndex = fileIndex

                    zm_requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_OPEN_FILE_STORAGE
                    )
                }
            }
        } else {
            // No Giphy file on disk means nothing to save and no message.
            val file = MMMessageUtils.getGiphyFile(item.giphyId) ?: return

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                MMMessageHelper.saveImageToGallery(this, file)
            } else {
                pendingSaveFile = file

                zm_requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_SAVE_FILE_STORAGE
                )
            }
        }
    }

    /**
     * Requires both a video extension and type 10 or 11; other combinations return silently.
     */
    fun saveVideo(item: MMMessageItem?, selectedWhich: Int) {
        if (item == null) {
            return
        }

        if (ZmFileTypeUtils.isVideoType(ZmFileTypeUtils.getFileType(item.fileName))) {
            if (item.messageType == 10 || item.messageType == 11) {
                if (checkSelfPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    saveVideoFile(item, selectedWhich.toLong())
                } else {
                    pendingAudioItem = item

                    zm_requestPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), REQUEST_AUDIO_DOWNLOAD_STORAGE
                    )
                }
            }
        }
    }

    /**
     * Resolves the web file id for the index, then the file object. A present local copy is saved
     * to the gallery; otherwise the file viewer opens with forwardShowing true so the file can be
     * fetched there.
     */
    private fun saveVideoFile(item: MMMessageItem?, fileIndex: Long) {
        if (item == null) {
            return
        }

        val webFileId = MMFileActionHelper.getWebFileId(item, fileIndex)
        if (StringUtils.isEmptyOrNull(webFileId)) {
            return
        }

        val mgr = ZoomMessengerHelper.getFileContentMgr() ?: return
        val zoomFile = mgr.getFileWithWebFileID(webFileId) ?: return
        val file = MMZoomFile.initWithZoomFile(zoomFile, mgr)

        val localPath = file.localPath
        // Blank and missing paths both fall through to the viewer.
        if (!(localPath == null || localPath.isBlank()) && ZmFileUtils.isFileExist(localPath)) {
            MMMessageHelper.saveVideoToGallery(localPath)
        } else {
            handleFileMessage(item, true)
        }
    }

    /**
     * The size limit is 8 * 1024 * 1024 = 8,388,608 bytes. Web files pass at exactly that size
     * (<=), Giphy files must be smaller (<), so an 8,388,608-byte file passes in the first branch
     * and fails in the second. Oversized files fall to the dialog at the end.
     */
    fun saveSticker(item: MMMessageItem?) {
        if (item == null) {
            return
        }

        if (item.messageType != 33 && item.messageType != 32) {
            // Non-Giphy stickers are made from the web file, so without its id there is nothing to
            // convert.
            if (item.webFileId.isNullOrBlank()) {
                return
            }

            val mgr = ZoomMessengerHelper.getFileContentMgr() ?: return
            val zoomFile = mgr.getFileWithWebFileID(item.webFileId)

            if (zoomFile == null) {
                return
            }

            // The size is read before destroyFileObject releases the file object; reading it
            // afterwards would use a released object.
            val fileSize = zoomFile.fileSize

            mgr.destroyFileObject(zoomFile)

            if (fileSize <= 8 * 1024 * 1024) {
                val stickerMgr = ZoomMessengerHelper.getPrivateStickerMgr() ?: return

                // Result codes 0 and 5 show a failure toast and 2 and 4 a duplicate toast; any
                // other code returns without a message.
                val messageRes = when (stickerMgr.makePrivateSticker(item.webFileId)) {
                    0,
                    5 -> R.string.zm_mm_msg_save_emoji_failed

                    2,
                    4 -> R.string.zm_msg_duplicate_emoji

                    else -> return
                }

                ToastUtil.showToast(messageRes, 1)

                // Returns so the too-large dialog below is reached only by files over the limit.
                return
            }
        } else {
            val file = MMMessageUtils.getGiphyFile(item.giphyId) ?: return

            // Small enough Giphy files are saved as stickers directly, or stashed in
            // pendingStickerFile while write permission is requested.
            if (file.length() < 8 * 1024 * 1024) {
                if (checkSelfPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    StickerFileUtils.saveAsSticker(file)
                } else {
                    pendingStickerFile = file

                    zm_requestPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), REQUEST_SAVE_STICKER_STORAGE
                    )
                }

                return
            }
        }

        // Reached only when the size check in either branch failed.
        val dlg = SimpleMessageDialog.newInstanceFromRes(R.string.zm_msg_sticker_too_large, false)

        dlg.show(childFragmentManager, SimpleMessageDialog::class.java.name)
    }

    /**
     * Show confirmation dialog for delete message
     */
    private fun showConfirmDeleteDialog(item: MMMessageItem) {
        if (activity == null) {
            return
        }

        if (activity !is ZMActivity) {
            ZmExceptionLogger.log(
                ClassCastException(
                    "MMRemindersFragment-> showConfirmDeleteDialog: " + getActivity()
                )
            )
            return
        }

        if (item.sessionId == null) {
            return
        }

        if (activity is ZMActivity) {
            val dlg = DeleteMessageDialog.newInstance(
                item.messageId,
                item.sessionId
            )
            dlg.show(
                (activity as ZMActivity).supportFragmentManager,
                DeleteMessageDialog::class.java.name
            )
        }
    }

    /**
     * Opens the forward picker for a file with the chosen targets; skipped if the fragment is
     * detached.
     */
    private fun forwardFile(list: ArrayList<String>, sessionId: String, messageId: String) {
        activity?.supportFragmentManager?.let {
            MMForwardFileHelper.show(it, list, null, "", messageId, sessionId, null, 0)
        }
    }

    /**
     * If the first target is the source session, this fragment and REQUEST_FORWARD_MESSAGE are
     * passed so a result can come back here; otherwise no target fragment and request 0.
     */
    private fun forwardMessage(list: ArrayList<String>, sessionId: String, messageId: String) {
        if (list.isEmpty()) {
            return
        }

        val isSameSession = TextUtils.equals(list[0], sessionId)
        activity?.supportFragmentManager?.let {
            MMShareMessageHelper.show(
                it, list, messageId, sessionId,
                if (isSameSession) this else null,
                if (isSameSession) REQUEST_FORWARD_MESSAGE else 0
            )
        }
    }

    /**
     * Unlike setupViews, this also restores the back button when the device is not a tablet or
     * turns to portrait, so rotating back undoes the landscape swap.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (context == null) {
            return
        }

        // Adjust layout for tablet landscape mode
        if (ZmDeviceUtils.isTablet(context) && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.btnBack.visibility = View.GONE
            binding.btnClose.visibility = View.VISIBLE
        } else {
            binding.btnBack.visibility = View.VISIBLE
            binding.btnClose.visibility = View.GONE
        }
    }

    /**
     * Show suspicious link dialog (called when opening md link).
     */
    private fun showSuspiciousLinkDialog(sessionId: String?, link: String?) {
        SuspiciousLinkDialog.show(
            childFragmentManager, sessionId, link
        )
    }

    /**
     * Route audio to the ear piece or speaker
     *
     * @param b true when the proximity sensor reports the device is near
     */
    private fun routeAudioToEarSpeaker(b: Boolean) {
        ZMLog.i(
            TAG,
            "routeAudioToEarSpeaker, b=%b",
            b
        )

        val context = context ?: return
        // Without a playing item the sensor reading is ignored.
        val item = playingItem ?: return

        var mediaPlayerPaused = false
        if (item.messageType != 56 && item.messageType != 57) {
            val mediaPlayer = mediaPlayer ?: return

            // A player that is not playing returns here, leaving the audio mode unchanged.
            if (!mediaPlayer.isPlaying) {
                return
            }

            try {
                this.mediaPlayer?.pause()
                mediaPlayerPaused = true
            } catch (e: Exception) {
                ZMLog.e(TAG, e, "routeAudioToEarSpeaker, pause media player exception")
                mediaPlayerPaused = false
            }
        }

        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // playingItem is read again at each step instead of reusing item, so each step follows its
        // current value.
        val messageItem1 = playingItem

        if (messageItem1 != null && (messageItem1.messageType == 56 || messageItem1.messageType == 57)) {
            // voice message played by the IM audio session
            IMAudioSessionMgr.getInstance().setLoudspeakerStatus(b)
        } else {
            try {
                if (b) {
                    if (audioManager.mode != AudioManager.MODE_IN_CALL) {
                        audioManager.mode = AudioManager.MODE_IN_CALL
                    }
                } else {
                    if (audioManager.mode != AudioManager.MODE_NORMAL) {
                        audioManager.mode = AudioManager.MODE_NORMAL
                    }
                }
            } catch (e: Exception) {
                ZMLog.e(TAG, "SetAudioMode got an exception, cached-->")
                ZMLog.e(TAG, e.message)
            }
        }

        val messageItem2 = playingItem

        // Only a pause that succeeded is undone; if pausing threw, start is not attempted.
        if ((messageItem2 == null ||
                (messageItem2.messageType != 56 && messageItem2.messageType != 57))
            && mediaPlayerPaused
        ) {
            try {
                mediaPlayer?.start()
            } catch (e: Exception) {
                ZMLog.e(
                    TAG,
                    e,
                    "routeAudioToEarSpeaker, resume media player exception"
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets the backing field the binding getter reads for the rest of the view's life.
        _binding = FragmentMmRemindersBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * EventBus is unregistered first so no OpenLinkEvent arrives while the view is being torn
     * down; playback stops while viewModel and binding can still be used, and the binding is
     * cleared last.
     */
    override fun onDestroyView() {
        // Unregister EventBus
        EventBus.getDefault().unregister(this)

        stopPlayAudioMessage()

        dialog?.dismiss()
        dialog = null

        super.onDestroyView()

        // Clean up ViewBinding reference
        _binding = null
    }

    /**
     * The view model must exist before the enabled check, setupViews and the adapter callbacks use
     * it. With reminders disabled, the screen closes only when arguments exist but hold neither
     * notification key; with null arguments containsKey yields null, null == false is false, and
     * the screen stays.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()

        if (!viewModel.isRemindersEnabled &&
            (arguments?.containsKey(EXTRA_NOTIFICATION_SESSION_ID) == false) &&
            (arguments?.containsKey(EXTRA_NOTIFICATION_SERVER_TIME) == false)
        ) {
            ToastUtil.showToast(
                resources.getString(R.string.zm_mm_reminders_disabled_285622), 1
            )

            dismiss()
            return
        }

        // Set up the views
        setupViews()

        // Bundle.getLong returns 0 for a missing key, so with arguments present the null check
        // always passes: a launch with only a session id calls locateReminder(sessionId, 0).
        val sessionId = arguments?.getString(EXTRA_NOTIFICATION_SESSION_ID)

        if (sessionId != null) {
            val notificationServerTime =
                arguments?.getLong(EXTRA_NOTIFICATION_SERVER_TIME)

            if (notificationServerTime != null) {
                viewModel.locateReminder(sessionId, notificationServerTime)
            }
        }

        // Deep linking is set up after the views; EventBus registration comes last so events only
        // arrive once everything they use exists.
        setupDeepLinking()

        // Register EventBus
        EventBus.getDefault().register(this)
    }

    /**
     * Activity-scoped like the reminders view model; the helper's close callback dismisses this
     * screen, for example after a deep link takes the user elsewhere.
     */
    private fun setupDeepLinking() {
        val eventTaskManager = DeepLinkRepository.getInstance()
        val factory = DeepLinkViewModelFactory(eventTaskManager)
        deepLinkViewModel = ViewModelProvider(requireActivity(), factory)[DeepLinkViewModel::class.java]

        context?.let { ctx ->
            DeepLinkViewModelHelper.setup(
                ctx,
                deepLinkViewModel,
                viewLifecycleOwner,
                childFragmentManager,
                null
            ) {
                dismiss()
            }
        }
    }

    /**
     * Loading clears the adapter and hides the empty text; Success hides the spinner and shows the
     * empty text only for an empty list. exhaustive makes the when fail to compile if a Result
     * subtype goes unhandled.
     */
    private fun setupViewModel() {
        val factory = RemindersRepositoryProvider.INSTANCE.getRepository()
            .let { MMRemindersViewModelFactory(it, requireActivity().application) }

        viewModel = ViewModelProvider(requireActivity(), factory)[MMRemindersViewModel::class.java]

        viewModel.getRemindersData().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.txtEmptyView.visibility = View.GONE

                    reminderAdapter.setData(emptyList())
                }

                is Result.Success -> {
                    binding.progressBar.visibility = View.GONE

                    if (result.data.isEmpty()) {
                        binding.txtEmptyView.visibility = View.VISIBLE
                    } else {
                        binding.txtEmptyView.visibility = View.GONE
                    }

                    reminderAdapter.setData(result.data)
                }
            }.exhaustive
        }

        // whenStarted suspends collection while the view lifecycle is below STARTED, and the scope
        // cancels it when the view is destroyed; the dialog is created once and dismissed on the
        // next false.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.whenStarted {
                viewModel.getLoadingState().collect { isLoading ->
                    if (isLoading) {
                        if (dialog == null) {
                            dialog = ProgressDialog.show(requireContext(), null, null)
                        }
                    } else {
                        dialog?.dismiss()
                        dialog = null
                    }
                }
            }
        }
    }

    /**
     * Restore system music stream volume if we previously changed it.
     * Only restore when the current volume equals the value we set (reduces conflicts with user changes).
     */
    private fun restoreVolume() {
        try {
            val context = activity ?: return

            if (volumeBoosted && savedVolume >= 0) {
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

                audioManager?.let {
                    val current = it.getStreamVolume(AudioManager.STREAM_MUSIC)

                    if (current == boostedVolume) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0)
                    }
                }
            }
        } catch (e: Exception) {
            ZMLog.e(TAG, e, "restoreVolume exception")
        } finally {
            volumeBoosted = false

            savedVolume = -1

            boostedVolume = -1
        }
    }

    /**
     * Refreshes reminders each time the screen comes back and tells the deep link view model it is
     * active.
     */
    override fun onResume() {
        super.onResume()
        deepLinkViewModel.registerChatProtListener()

        viewModel.refreshItem()
    }

    /**
     * Also refreshes on pause, so the data is current when the user returns.
     */
    override fun onPause() {
        super.onPause()
        deepLinkViewModel.unregisterChatProtListener()

        viewModel.refreshItem()
    }

    /**
     * The share picker returns the chosen target as "selectedItem" plus the session and message
     * keys set in the share methods. File shares go to forwardFile and message shares to
     * forwardMessage; a blank key or missing selection drops the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_SHARE_FILE && resultCode == Activity.RESULT_OK && data != null) {
            val extras = data.extras ?: return

            val sessionId = extras.getString(ARG_SESSION_ID)
            val messageId = extras.getString(ARG_MESSAGE_ID)
            if (sessionId == null || sessionId.isBlank() || messageId == null || messageId.isBlank()) {
                return
            }

            val selectedItem = data.getStringExtra("selectedItem")
            if (StringUtils.isEmptyOrNull(selectedItem)) {
                return
            }

            val list = ArrayList<String>()
            if (selectedItem != null) {
                list.add(selectedItem)
            }
            if (list.isNotEmpty()) {
                forwardFile(list, sessionId, messageId)
            }
        } else if (requestCode == REQUEST_SHARE_MESSAGE && resultCode == Activity.RESULT_OK && data != null) {
            val extras = data.extras ?: return

            val sessionId = extras.getString(ARG_SESSION_ID)
            val messageId = extras.getString(ARG_MESSAGE_ID)
            // Same checks as the file branch, written as one positive condition instead of early
            // returns.
            if (!(sessionId == null || sessionId.isBlank()) && !(messageId == null || messageId.isBlank())) {
                val selectedItem = data.getStringExtra("selectedItem")
                if (StringUtils.isEmptyOrNull(selectedItem)) {
                    return
                }

                val list = ArrayList<String>()
                if (selectedItem != null) {
                    list.add(selectedItem)
                }
                if (list.isNotEmpty()) {
                    forwardMessage(list, sessionId, messageId)
                }
            }
        }
    }

    /**
     * The result is queued with push instead of handled here, so it runs when the fragment is
     * available as a UI element; the lambda captures the arrays and request code.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        getNonNullEventTaskManagerOrThrowException().push(
            "MMRemindersFragment",
            object : EventAction() {
                override fun run(ui: IUIElement) {
                    if (ui is MMRemindersFragment) {
                        ui.handleRequestPermissionResult(requestCode, permissions, grantResults)
                    }
                }
            }
        )
    }

    /**
     * Called on the main thread by EventBus. It returns unless the fragment is both added and
     * resumed. A suspicious link shows a warning unless the user's first-time flag is already
     * set; otherwise deep links go to the deep link view model and anything else opens as a URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OpenLinkEvent?) {
        if (!isAdded || !isResumed) {
            return
        }

        if (event == null || context == null) {
            return
        }

        val messenger = ZoomMessengerHelper.getZoomMessenger() ?: return

        val isSuspiciousWhenOpenLink =
            messenger.isSuspiciousWhenOpenLink(event.link, event.sessionId)

        val ftePrefKey = PreferenceKeyUtils.getUserKey("FTE_SUSPICIOUS_LINK_REMIND")
        val ftePrefValue =
            PreferenceUtil.readBooleanValue(ftePrefKey, false)

        if (isSuspiciousWhenOpenLink && !ftePrefValue) {
            showSuspiciousLinkDialog(event.sessionId, event.link)
        } else if (MMMessageUtils.isDeepLink(event.link)) {
            deepLinkViewModel.handleLinkThrottled(event.link)
        } else {
            ZmIntentUtils.openUrl(context, event.link)
        }
    }

    override fun onRefreshFinished() {}

    override fun onClickStatusImage(view: View?, item: MMMessageItem?) {}

    override fun onMessageDisplayed(item: MMMessageItem?) {}

    override fun onClickReplyCount(view: View?, item: MMMessageItem?) {}

    override fun onClickStarIcon(item: MMMessageItem?) {}

    override fun onScrollToTop() {}

    override fun onClickAvatar(view: View?, item: MMMessageItem?) {}

    override fun onLongClickAvatar(view: View?, item: MMMessageItem?) {}

    override fun onClickChannelMention(text: String?) {}

    /**
     * Audio types go to playback, image types to the image list, types 10 and 11 to the file
     * viewer, 45 and 46 to integration or external apps; other types do nothing.
     */
    override fun onClickMessage(item: MMMessageItem?) {
        if (item == null) {
            return
        }

        when (item.messageType) {
            2, 3, 56, 57 -> {
                onClickAudioMessage(item)
            }

            4, 5, 27, 28, 32, 33 -> {
                val type = item.messageType
                // For types 5, 32 and 28, states 4 and 1 mean the image is not ready, so the tap
                // is ignored.
                if (type == 5 || type == 32 || type == 28) {
                    if (item.messageState == 4 || item.messageState == 1) {
                        return
                    }
                }

                val act = activity ?: return

                // update item list for bigphoto view mode
                val items = getReminderMessages()
                val dataList = ArrayList<MMMessageItem>()

                // The image list gets every reminder message that has a usable preview or local
                // file, while types 32, 33, 59 and 60 are always kept; if nothing qualifies no
                // list opens.
                for (imageItem in items) {
                    val imageType = imageItem.messageType
                    if (imageType != 32 && imageType != 33 && imageType != 59 && imageType != 60 &&
                        isEmptyOrNotSupported(imageItem.picturePreviewPath) &&
                        isEmptyOrNotSupported(imageItem.localFilePath)
                    ) {
                        continue
                    }
                    dataList.add(imageItem)
                }

                if (dataList.size > 0) {
                    MMImageListActivity.show(act, item.sessionId, item.messageGuid, dataList)
                }
            }

            10, 11 -> {
                handleFileMessage(item, false)
            }

            45, 46 -> {
                // Type 45 in state 4 or 1 is ignored, like the image check above.
                if (item.messageType == 45) {
                    if (item.messageState == 4 || item.messageState == 1) {
                        return
                    }
                }

                // An unauthorized integration file that needs authentication asks first; the
                // confirm button opens the file, which starts authentication, and gets its own
                // accessibility description. Authorized integration files open directly; others
                // open with an external app.
                if (item.isIntegrationFile()) {
                    if (!item.isIntegrationAuthorized() &&
                        !FileIntegrationAuthHelper().checkAuthenticated(item.integrationNeedAuth, item.sessionId)
                    ) {
                        val ctx = context ?: return

                        val messageTypeResId = FileIntegrationUtils.getIntegrationNameRes(
                            item.integrationType
                        )
                        val messageType =
                            messageTypeResId?.let { ctx.getString(it) } ?: ""
                        val message: String =
                            ctx.getString(R.string.zm_You_need_to_authenticate_to_212554, messageType)
                        val confirmMessage: CharSequence =
                            ctx.getString(R.string.zm_authenticate_to_212554, messageType)
                        val dialog = ZMAlertDialog.Builder(ctx)
                            .setTitle(message)
                            .setMessage(confirmMessage)
                            .setNegativeButton(R.string.zm_btn_cancel_160917, null)
                            .setPositiveButton(
                                R.string.zm_search_authenticate_212554
                            ) { _, _ -> MMFileActionHelper.openIntegrationFile(item, ctx) }
                            .create()

                        dialog.show()

                        val btn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

                        btn?.contentDescription = ctx.getString(R.string.zm_search_authenticate_link_212554)

                        return
                    }

                    MMFileActionHelper.openIntegrationFile(item, context)
                    return
                }

                MMFileActionHelper.openWithOtherApp(activity, item)
            }
        }
    }

    /**
     * A second tap on the playing item stops it. The local path is refreshed from the stored
     * message at file index 0. A null path does nothing; an empty or missing path downloads; a
     * present file that fails to play is deleted and downloaded again.
     */
    private fun onClickAudioMessage(item: MMMessageItem) {
        if (item.isPlaying) {
            stopPlayAudioMessage()
            return
        }

        val messenger = ZoomMessengerHelper.getZoomMessenger()

        if (messenger != null) {
            val session = messenger.findSessionById(item.sessionId)

            if (session != null) {
                val messageById = session.getMessageById(item.messageId)

                if (messageById != null) {
                    item.localFilePath = messageById.getLocalFilePath(0L)
                }
            }
        }

        val path = item.localFilePath
        val needDownload = if (path != null) {
            if (path.isNotEmpty() && ZmFileUtils.isFileExist(path)) {
                if (playAudioMessage(item)) {
                    false
                } else {
                    File(path).delete()
                    true
                }
            } else {
                true
            }
        } else {
            false
        }

        if (needDownload) {
            val manager = ZoomMessengerHelper.getZoomMessenger() ?: return

            // Types 3 and 56 download only in message state 2 or 3; in other states the tap does
            // nothing.
            if (item.messageType == 3 || item.messageType == 56) {
                if (item.messageState != 2 && item.messageState != 3) {
                    return
                }
            }

            val session = manager.getSessionById(item.sessionId) ?: return

            val messageId = item.messageId
            // A false return is only logged; on success the view model tracks the download so the
            // item can update.
            if (!session.downloadFileForMessage(
                    messageId,
                    0L,
                    MMMessageUtils.getDownloadFilePath(item.sessionId, messageId, 0L),
                    true
                )
            ) {
                ZMLog.e(
                    TAG, "onClickMessage, downloadFileForMessage returns false. Audio, msgId=%s", item.messageId
                )
            } else {
                viewModel.refreshItem(item)
            }
        }
    }

    override fun onClickMentionUser(sessionId: String?, jid: String?) {}

    override fun onClickTranslate(item: MMMessageItem?) {}

    override fun onClickEditHistory(item: MMMessageItem?) {}

    override fun onClickGroupMention(sessionId: String?, groupId: String?) {}

    override fun onClickReactions(item: MMMessageItem?) {}

    /**
     * Returns false for non-whiteboard URLs so the caller falls back to normal link handling; true
     * means the preview opened.
     */
    override fun onClickWhiteboardLink(url: String?): Boolean {
        val messenger = ZoomMessengerHelper.getZoomMessenger() ?: return false
        if (!messenger.isWhiteboardURL(url)) {
            return false
        }
        WhiteboardPreviewHelper.open(requireContext(), url)
        ZoomLogEventTracking.eventTrackWhiteboardPreview("Link")
        return true
    }

    /**
     * The item is asserted non-null. Only type 4 asks the session to check auto download, after
     * which the pending flag is cleared.
     */
    override fun onCheckAutoDownload(item: MMMessageItem?) {
        val messenger = ZoomMessengerHelper.getZoomMessenger() ?: return

        val session = messenger.getSessionById(item!!.sessionId) ?: return

        if (item.messageType == 4) {
            session.checkAutoDownloadForMessage(item.messageId)
            item.isAutoDownloadPending = false
        }
    }

    override fun onResendMessage(item: MMMessageItem?) {}

    /**
     * Always returns true, so the long press counts as handled even before web sign-on, when no
     * menu opens.
     */
    override fun onShowContextMenu(view: View?, item: MMMessageItem?): Boolean {
        if (!ZmWebSignOnChecker.isWebSignedOn()) {
            ZMLog.i(
                TAG,
                "onShowContextMenu before web sign on, ignore"
            )
            return true
        }

        if (item != null) {
            showSelectContextDialog(item)
        }

        return true
    }

    override fun onKeyboardStateChanged(isShown: Boolean) {}

    override fun onClickHashtag(text: String?) {}

    override fun onClickFileTransfer(fileId: Long, action: Int) {
        MMFileTransferHelper.onFileTransferClick(this, fileId, action)
    }

    override fun onTemplateItemsSelected(
        sessionId: String?,
        items: List<MMMessageTemplate.TemplateSection>?
    ) {}

    override fun onClickReactionEmoji(view: View?, index: Int, selected: Boolean) {}

    override fun onClickReaction(view: View?, item: MMMessageItem?, emoji: MMReactionEmoji?, add: Boolean) {}

    /**
     * Goes through callNumberInternal, so network and number parsing apply; onJoinScheduledMeeting
     * below skips both and starts the existing-call check directly.
     */
    override fun onJoinMeetingByNumber(url: String?, info: IMProtos.ScheduleMeetingInfo?) {
        if (info != null) {
            callNumberInternal(info.number.toString())
        }
    }

    override fun onClickTemplateAction(
        view: View?,
        sessionId: String?,
        messageId: String?,
        actions: List<TemplateActionItem>?
    ) {}

    /**
     * Menu for one file inside a multi-file message: share 0, save image 1, open with app 2,
     * delete 3. Open-with needs an existing local file the system can open. Delete follows the
     * same rules as showSelectContextDialog. Items are not sorted and the menu uses
     * childFragmentManager.
     */
    override fun onShowContextMenuForMultipleMessage(message: MMMessageItem, mmZoomFile: MMZoomFile): Boolean {
        if (context == null) {
            return false
        }

        if (context !is Activity) {
            ZmExceptionLogger.log(
                ClassCastException(
                    "MMRemindersFragment-> onShowContextMenuForMultipleMessage: " + getContext()
                )
            )

            return false
        }

        val messenger = ZoomMessengerHelper.getZoomMessenger() ?: return false

        dismissMultiMenuDialog()

        val filePath = mmZoomFile.localPath
        val canOpenIn = filePath != null && ZmFileUtils.isFileExist(filePath) &&
            ZmMimeTypeUtils.canOpenFile(requireContext(), File(filePath))

        val menuAdapter: FileContextMenuAdapter<FileContextMenuItem> =
            FileContextMenuAdapter(requireContext())
        val menuItems: MutableList<FileContextMenuItem> =
            ArrayList()
        // Share is hidden when the message or the user's own option is E2E, or sharing is
        // restricted.
        if (!message.isE2EMessage && messenger.e2eGetMyOption() != 2 && !ZoomMessengerHelper.isShareRestricted()) {
            menuItems.add(
                FileContextMenuItem(
                    getString(R.string.zm_btn_share),
                    0
                )
            )
        }
        if (mmZoomFile.isImage) {
            menuItems.add(
                FileContextMenuItem(
                    getString(R.string.zm_mm_btn_save_image),
                    1
                )
            )
        }
        if (canOpenIn) {
            menuItems.add(
                FileContextMenuItem(
                    getString(
                        R.string.zm_btn_open_with_app_14906
                    ), 2
                )
            )
        }

        val buddy = if (!message.isGroupMessage) messenger.getBuddyWithJID(message.sessionId) else null
        val canManageMessage = message.isGroupMessage || buddy == null || buddy.accountStatus == 0

        val blocked =
            (!message.isGroupMessage && messenger.blockUserIsBlocked(message.sessionId))

        val isE2E = message.isE2EMessage ||
                messenger.e2eGetMyOption() == 2

        // Same delete rules as the single-message menu: manageable chat, not blocked, deletable
        // and either not special or a deletable special message.
        if (canManageMessage && !blocked && message.canDelete() &&
            MMMessageHelper.isMessageDeletable(message.messageId) &&
            (!MMMessageUtils.isSpecialMessage(message.messageId) ||
                MMMessageUtils.canDeleteSpecialMessage(message.messageId))
        ) {
            var canEdit = false
            if (isE2E && messenger.e2eGetCanEditMessage()) {
                canEdit = message.messageState == 7 || message.messageState == 2
            }
            if (!isE2E || ChatSessionUtils.isPersonalSession(message.sessionId) || canEdit) {
                menuItems.add(
                    FileContextMenuItem(
                        getString(R.string.zm_lbl_delete),
                        3,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.zm_v2_txt_desctructive
                        )
                    )
                )
            }
        }
        menuAdapter.addAll(menuItems)
        // create title view
        val titleView = TextView(
            activity
        )
        titleView.setTextAppearance(R.style.ZMTextView_Medium)
        multiMenuDialog = ZMContextMenuDialog.Builder(
            activity
        )
            .setMenuAdapter(menuAdapter) { _, which ->
                handleFileMenuClick(menuAdapter, this, message, mmZoomFile, which)
            }
            .build()
        multiMenuDialog?.show(
            childFragmentManager
        )
        return true
    }

    private fun handleFileMenuClick(
        menuAdapter: FileContextMenuAdapter<FileContextMenuItem>,
        fragment: MMRemindersFragment,
        message: MMMessageItem,
        mmZoomFile: MMZoomFile,
        which: Int
    ) {
        // The file's index is passed so each action targets that file, not the whole message.
        val item = menuAdapter.getItem(which)
        item?.let {
            fragment.handleFileMenuAction(
                it,
                message,
                mmZoomFile.fileIndex.toInt()
            )
        }
    }

    /**
     * Codes set in onShowContextMenuForMultipleMessage; all four delegate to MMFileActionHelper
     * with the file index.
     */
    private fun handleFileMenuAction(item: FileContextMenuItem, message: MMMessageItem, fileIndex: Int) {
        when (item.action) {
            0 -> MMFileActionHelper.shareFile(this, message, fileIndex)

            1 -> MMFileActionHelper.saveImage(this, message, fileIndex.toLong())

            2 -> MMFileActionHelper.openFileWithApp(activity, message, fileIndex)

            3 -> MMFileActionHelper.deleteFile(activity, message, fileIndex)
        }
    }

    override fun onClickSenderName(item: MMMessageItem?) {}

    override fun onClickMessageExtra(item: MMMessageItem?, view: View?) {}

    /**
     * Both arguments are asserted non-null. Images open the image list at this file's index over
     * all reminder messages, unlike onClickMessage, which filters them. Other files open the file
     * viewer, but only when a web file id exists for that index.
     */
    override fun onClickMultipleMessage(message: MMMessageItem?, file: MMZoomFile?) {
        if (activity == null) {
            return
        }

        if (activity !is ZMActivity) {
            ZmExceptionLogger.log(
                ClassCastException(
                    "MMRemindersFragment-> onClickMultipleMessage: " + getActivity()
                )
            )

            return
        }

        val isImage = file!!.isImage
        val fileIndex = file.fileIndex.toInt()

        if (isImage) {
            val messages = getReminderMessages()

            if (ZmCollectionsUtils.isCollectionEmpty(messages)) {
                return
            }

            MMImageListActivity.showAt(
                requireContext(), message!!.sessionId, message.messageGuid, fileIndex, messages
            )
        } else {
            message!!
            val itemId = fileIndex.toLong()
            val webFileId: String? = MMFileActionHelper.getWebFileId(message, itemId)
            if (StringUtils.isEmptyOrNull(webFileId)) {
                return
            }
            if (activity is ZMActivity) {
                MMContentFileViewerFragment.showAsActivity(
                    activity as ZMActivity, message.sessionId, message.messageId,
                    message.messageGuid, itemId, webFileId,
                    0
                )
            }
        }
    }

    override fun onClickTemplateButton(item: MMMessageItem?, button: MMTemplateButton?) {}

    override fun onTemplateSelectChanged(selectItem: MMMessageTemplate.TemplateSelectItem?) {}

    /**
     * Meeting numbers and phone numbers share the same menu.
     */
    override fun onClickMeetingNumber(meetingNo: String?) {
        showMeetingNumberMenu(meetingNo)
    }

    override fun onJoinScheduledMeeting(url: String?, info: IMProtos.ScheduleMeetingInfo?) {
        if (info != null) {
            // Uses the scheduled meeting number as is, with no network check.
            startCheckExistingCall(info.number)
        }
    }

    override fun onClickCodeSnippet(sessionId: String?, messageId: String?, text: String?) {}

    override fun onLongClickMessageContent(view: View?, item: MMMessageItem?): Boolean {
        return false
    }

    /**
     * Dashes and spaces are removed first: "123-456 7890" becomes "1234567890". The checks run in
     * order meeting number, emergency number, phone number, and only the first match acts;
     * anything else gets the link menu with the original text. Always returns true, so the tap is
     * handled here.
     */
    override fun onClickLink(view: View?, item: MMMessageItem?, link: String?): Boolean {
        if (StringUtils.isEmptyOrNull(link)) {
            return false
        }

        val number = link!!.replace("-", "").replace(" ", "")
        if (MMMessageUtils.isValidMeetingNumber(number)) {
            onClickMeetingNumber(number)
        } else if (MMMessageUtils.isEmergencyNumber(number)) {
            callPhoneOrRequest(number)
        } else if (MMMessageUtils.isPhoneNumber(number)) {
            showMeetingNumberMenu(number)
        } else {
            showLinkMenu(link)
        }
        return true
    }

    override fun onLongClickReaction(view: View?, item: MMMessageItem?, emoji: MMReactionEmoji?): Boolean {
        return false
    }

    override fun onClickEmailAddress(text: String?) {}

    override fun onScrollToBottom() {}

    override fun onLongClickSenderName(item: MMMessageItem?): Boolean {
        return false
    }

    override fun onLayoutCompleted() {}

    /**
     * Start to play audio message
     *
     * @param item MMMessageItem item
     * @return true if audio started for playing
     */
    private fun playAudioMessage(item: MMMessageItem): Boolean {
        ZMLog.i(
            TAG,
            "playAudioMessage message: %s",
            item.messageId
        )

        if (playingItem != null) {
            stopPlayAudioMessage()
        }

        val file = item.localFilePath

        // A missing file returns false; onClickAudioMessage treats that as a reason to delete and
        // download again.
        if (file.isNullOrEmpty() || !ZmFileUtils.isFileExist(file)) {
            return false
        }

        // Set before playback so the sensor callback, which reads playingItem, sees it once
        // proximity monitoring starts.
        playingItem = item

        try {
            // Reset volume management state
            volumeBoosted = false
            savedVolume = -1
            boostedVolume = -1

            startMonitorProximity()
            // Play
            val messageItem = playingItem

            if (messageItem == null || (messageItem.messageType != 56 && messageItem.messageType != 57)) {
                mediaPlayer = MediaPlayer()

                // On completion the player is released and the same cleanup as stopAudioRunnable
                // runs: flag cleared, UI refreshed, sensor released, volume restored.
                mediaPlayer?.setOnCompletionListener { player ->
                    try {
                        player.stop()
                        player.release()
                    } catch (e: Exception) {
                        ZMLog.e(TAG, e, "OnCompletionListener.onCompletion exception")
                    }
                    mediaPlayer = null
                    playingItem?.isPlaying = false
                    playingItem = null
                    viewModel.refreshItem()
                    stopMonitorProximity()
                    restoreVolume()
                }

                FileInputStream(file).use { mediaPlayer?.setDataSource(it.fd) }

                // prepare is synchronous, so start follows only after the file is ready; any
                // failure lands in the catch below.
                mediaPlayer?.prepare()

                mediaPlayer?.start()
            } else {
                // With no Bluetooth or wired headset the loudspeaker is turned on, otherwise off.
                if (!HeadsetUtil.getInstance().isBluetoothHeadsetOn() &&
                    !HeadsetUtil.getInstance().isWiredHeadsetOn()
                ) {
                    IMAudioSessionMgr.getInstance().setLoudspeakerStatus(true)
                } else {
                    IMAudioSessionMgr.getInstance().setLoudspeakerStatus(false)
                }

                IMAudioSessionMgr.getInstance().playVoice(file)

                // A stale timer is cancelled before a new one is posted, so only the latest voice
                // message is stopped by timer. The delay is audioLength seconds: audioLength 7
                // gives 7000 ms.
                mainHandler.removeCallbacks(stopAudioRunnable)

                mainHandler.postDelayed(
                    stopAudioRunnable,
                    (playingItem!!.audioLength * 1000).toLong()
                )
            }

            // Flags are set only after playback started; a thrown exception skips them.
            item.isPlaying = true

            markAsPlayed(item)
            // Refresh item UI
            viewModel.refreshItem(item)
            // Boost system music stream volume so playback is audible independent of call volume
            val ctx = activity ?: return false

            val am = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

            if (am != null) {
                // Example with max 15: 0.6 * 15 = 9, so a saved volume of 7 is boosted to (15 *
                // 0.8).toInt() = 12, while 10 is left alone.
                savedVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC)

                val max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

                // Only boost if current volume is low (<= 60% of max)
                if (savedVolume.toDouble() <= 0.6 * max) {
                    boostedVolume = (max * 0.8).toInt()

                    // Set to 80% of max to make playback noticeably louder
                    am.setStreamVolume(AudioManager.STREAM_MUSIC, boostedVolume, 0)

                    volumeBoosted = true
                }
            }

            return true
        } catch (e: Exception) {
            ZMLog.e(
                TAG,
                e,
                "playAudioMessage exception, audioFile=%s",
                item.localFilePath
            )
            mediaPlayer?.release()
            mediaPlayer = null
            playingItem = null
            stopMonitorProximity()
        }

        return false
    }

    /**
     * Stop playing audio message
     *
     * @return true if no (stop) error
     */
    private fun stopPlayAudioMessage(): Boolean {
        val messageItem1 = playingItem ?: return true

        ZMLog.i(
            TAG, "stopPlayAudioMessage message: %s", messageItem1.messageId
        )

        val messageItem2 = playingItem
        // The item is flagged stopped first so the later UI refresh shows it idle.
        messageItem2?.isPlaying = false

        if (messageItem2 != null && (messageItem2.messageType == 56 || messageItem2.messageType == 57)) {
            // voice message played by the IM audio session
            IMAudioSessionMgr.getInstance().stopPlaySoundFile()

            mainHandler.removeCallbacks(stopAudioRunnable)
        } else {
            val mediaPlayer = mediaPlayer ?: return true

            try {
                // stop and release share one try block; if stop throws, release is skipped but the
                // field is still cleared.
                mediaPlayer.stop()

                this.mediaPlayer?.release()
            } catch (e: Exception) {
                ZMLog.e(TAG, e, "stopPlayAudioMessage exception")
            }

            this.mediaPlayer = null
        }
        // Remove playing item and refresh UI
        playingItem = null

        // The view model refresh with no argument redraws the list with no item playing.
        viewModel.refreshItem()
        // Cancel proximity monitoring
        stopMonitorProximity()
        // Restore system music volume if we changed it
        restoreVolume()

        return true
    }

    /**
     * Start to monitor proximity sensor
     */
    private fun startMonitorProximity() {
        try {
            val context = activity ?: return
            val smgr = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager? ?: return
            val proximity = smgr.getDefaultSensor(Sensor.TYPE_PROXIMITY) ?: return
            smgr.registerListener(this, proximity, SensorManager.SENSOR_DELAY_NORMAL)
        } catch (e: Exception) {
            ZMLog.e(
                TAG,
                e,
                "startMonitorProximity exception"
            )
        }
    }

    /**
     * Stop proximity sensor monitoring
     */
    private fun stopMonitorProximity() {
        try {
            val context = activity ?: return
            val sm = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sm.unregisterListener(this)
        } catch (e: Exception) {
            ZMLog.e(
                TAG,
                e,
                "stopMonitorProximity exception"
            )
        }
    }

    /**
     * Open the file viewer for a file message
     *
     * @param item            mmMessageItem
     * @param forwardShowing  passed on to the file viewer
     */
    private fun handleFileMessage(item: MMMessageItem?, forwardShowing: Boolean) {
        item ?: return

        if (activity == null) {
            return
        }

        val act = activity

        if (act !is ZMActivity) {
            ZmExceptionLogger.log(
                ClassCastException(
                    "MMRemindersFragment-> onClickMessage: $act"
                )
            )

            return
        }

        if (item.messageType == 11 && item.serverSideTime == 0L) {
            if (item.messageState == 4 || item.messageState == 6) {
                if (!MMMessageHelper.checkCanOpenE2EFile(act, item)) {
                    return
                }

                MMContentFileViewerFragment.showAsActivityForForward(
                    act, item.sessionId, item.messageId,
                    item.messageGuid, 0L, item.webFileId, 0,
                    forwardShowing
                )

                return
            }
        }

        if (!MMMessageHelper.checkCanOpenFile(act, item)) {
            return
        }

        MMContentFileViewerFragment.showAsActivityForForward(
            act, item.sessionId, item.messageId,
            item.messageGuid, 0L, item.webFileId, 0,
            forwardShowing
        )
    }

    /**
     * Check the message text against DLP policies before sharing it
     */
    private fun checkDlpAndShare(item: MMMessageItem?) {
        if (item == null) {
            return
        }

        val type = item.messageType
        if (type == 1 || type == 0 || type == 59 || type == 60) {
            val text = item.messageText
            // A null text is checked as an empty string.
            val result = DlpHelper.checkPolicy(text?.toString() ?: "")
            if (result != null && result.result) {
                val policy = result.policy ?: return

                val actionType = policy.actionType
                val builder = DlpHelper.buildPolicyEvent(
                    VideoBoxApplication.getNonNullInstance(),
                    policy.policyID, result.content, result.keyword, item.sessionId, item.isGroupMessage
                ) ?: return

                if (actionType != 1) {
                    if (actionType != 2) {
                        if (actionType != 3 || activity !is ZMActivity) {
                            return
                        }
                        DlpHelper.showBlockedDialog(activity as ZMActivity, builder, policy.policyName, true)
                        return
                    }

                    if (activity is ZMActivity) {
                        DlpHelper.showWarningDialog(
                            activity as ZMActivity,
                            policy.policyName,
                            DialogInterface.OnClickListener { _, _ -> shareMessageContent(item) },
                            DialogInterface.OnClickListener { _, _ -> DlpHelper.reportPolicyEvent(builder) },
                            true
                        )
                    }
                    return
                }
            }
        }

        shareMessageContent(item)
    }

    /**
     * The flag is false only for types 59 and 60. The bundle's message key carries the guid, and
     * the picker result returns to onActivityResult under REQUEST_SHARE_MESSAGE.
     */
    private fun shareMessageContent(item: MMMessageItem) {
        val type = item.messageType
        val isNotTextWithFile = type != 59 && type != 60

        val bundle = Bundle()
        bundle.putString(ARG_SESSION_ID, item.sessionId)
        bundle.putString(ARG_MESSAGE_ID, item.messageGuid)

        // More than one attachment is passed on so the picker knows the message has several files.
        val hasMultipleFiles = item.attachments.size > 1

        if (ZmDeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            MMTabletShareHelper.show(
                getFragmentManagerByType(1), CLASS_NAME, bundle, isNotTextWithFile,
                false, true, REQUEST_SHARE_MESSAGE, false, hasMultipleFiles
            )
        } else {
            MMShareSessionHelper.show(
                this, bundle, isNotTextWithFile, false, REQUEST_SHARE_MESSAGE, false, hasMultipleFiles
            )
        }
    }

    /**
     * Open the session picker to share a file message
     *
     * @param item
     */
    fun shareFileMessage(item: MMMessageItem?) {
        item ?: return

        val bundle = Bundle()
        bundle.putString(ARG_SESSION_ID, item.sessionId)
        bundle.putString(ARG_MESSAGE_ID, item.messageGuid)

        // True when the message has more than one attachment, passed to the share picker the same
        // way as in shareMessageContent.
        val hasThreads = item.attachments.size > 1

        if (ZmDeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            MMTabletShareHelper.show(
                getFragmentManagerByType(1),
                CLASS_NAME,
                bundle,
                false,
                false,
                true,
                REQUEST_SHARE_FILE,
                false,
                hasThreads
            )
        } else {
            MMShareSessionHelper.show(
                this,
                bundle,
                false,
                false,
                REQUEST_SHARE_FILE,
                false,
                hasThreads
            )
        }
    }

    override fun onAccuracyChanged(
        sensor: Sensor?,
        accuracy: Int
    ) {

    }

    /**
     * Only proximity readings with values count, and nothing changes while a headset is on. A
     * sensor with integer range above 3 treats readings up to 3 as near: range 5.0, reading 0 is
     * near. Smaller ranges count near when below the maximum: range 1.0, reading 1.0 is far.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (event?.sensor == null
            || event.sensor.type != Sensor.TYPE_PROXIMITY
        ) {
            return
        }

        val values = event.values
        if (values == null || values.isEmpty()) {
            return
        }

        if (!HeadsetUtil.getInstance().isBluetoothHeadsetOn()
            && !HeadsetUtil.getInstance().isWiredHeadsetOn()
        ) {
            val maxRange = event.sensor.maximumRange
            ZMLog.i(
                TAG, "onSensorChanged, TYPE_PROXIMITY, event.values[0]=%.2f, maxRange=%.2f", event.values[0], maxRange
            )
            // toInt truncates, so a range of 3.9 becomes 3 and uses the second rule.
            if (maxRange.toInt() > 3) {
                routeAudioToEarSpeaker(event.values[0] <= 3.0f)
            } else {
                routeAudioToEarSpeaker(event.values[0] < event.sensor.maximumRange)
            }
        }
    }
}
