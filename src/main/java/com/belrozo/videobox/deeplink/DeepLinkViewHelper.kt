/*
 * Connects the deep-link feature in the messenger core to the chat UI, using a companion object of
 * helpers that share one repository slot. initializeDeepLinkEvent stores a DeepLinkEventRepository
 * once. It then starts four main-thread collectors that turn private-channel request, approve,
 * decline and added events into chat messages through ChatInfoRepository, posting a
 * PrivateChannelMessageEvent on EventBus whenever a message is stored. releaseRepository empties
 * the slot so a later initialize call can run again. The other methods decide whether a message or
 * group may be linked, ask the deep-link manager for a link and copy it to the clipboard, and
 * build menu items that can carry a new-feature icon.
 */
package com.belrozo.videobox.deeplink

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import com.belrozo.videobox.ptapp.DeepLinkV2ManagerUI
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.view.mm.MMChatsListView
import com.belrozo.videobox.view.mm.MMMessageItem
import com.belrozo.videobox.view.mm.MMZoomGroup
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import us.zoom.proguard.ToastUtil
import us.zoom.proguard.StringUtils
import us.zoom.proguard.ViewActivityUtil
import us.zoom.proguard.ZoomMessengerHelper
import us.zoom.proguard.DeepLinkPreviewRepository
import us.zoom.proguard.ImageSpanInfo
import us.zoom.proguard.DeepLinkEventRepository
import us.zoom.proguard.ContextMenuListItem
import us.zoom.proguard.ChatInfoRepository
import us.zoom.proguard.MessengerFeatureUtils
import us.zoom.proguard.PrivateChannelMessageEvent
import us.zoom.proguard.ChatSessionInfo
import us.zoom.videomeetings.R

class DeepLinkViewHelper {

    companion object {
        /**
         * MESSAGE_TAG and CHANNEL_TAG become the clipboard label in makeLink, chosen by whether
         * the callback's item id is empty.
         */
        const val MESSAGE_TAG = "DeepLink_Message"

        const val CHANNEL_TAG = "DeepLink_Channel"

        const val CHAT_TAG = "DeepLink_Chat"

        /**
         * Appended to a menu title after a space and also passed to ImageSpanInfo with the
         * new-feature drawable, so the title text and the span text must stay the same string.
         */
        private const val NEW_FEATURE_SUFFIX = ",[new-feature]"

        // One main-thread scope per private channel event stream
        private val addedScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        private val approveScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        private val declineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        private val privateRequestScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        /**
         * Set by initializeDeepLinkEvent and cleared by releaseRepository; it also acts as the
         * guard that keeps a second initialization from starting another set of collectors.
         */
        private var repository: DeepLinkEventRepository? = null

        fun initializeDeepLinkEvent(
            context: Context?,
            repository: DeepLinkEventRepository,
            chatInfoRepository: ChatInfoRepository
        ) {
            // Returns early when already initialized, so repeated calls keep the first repository
            // and its collectors until releaseRepository resets the slot.
            if (this.repository != null) return

            this.repository = repository

            // Weak references let the long-lived collectors run without holding the caller's
            // context or chat repository; a cleared context makes each message fall back to its
            // literal text, and a cleared chat repository makes result false so nothing is posted.
            val contextRef = WeakReference(context)
            val chatInfoRepositoryRef = WeakReference(chatInfoRepository)
            // The repository is initialized before any of its event flows is collected below.
            this.repository?.init()

            // Each stream runs in its own main-thread scope with a SupervisorJob, so the four
            // collectors run side by side and a failure in one does not cancel the others.
            privateRequestScope.launch {
                repository.requestEvents().collect(object : FlowCollector<IMProtos.GroupCallBackInfo> {

                    override suspend fun emit(data: IMProtos.GroupCallBackInfo) {
                        // tm is multiplied by 1000 before storing (tm 5 becomes 5000), while
                        // tmServerside and prevMsgtime pass through unchanged; the actor is the
                        // action owner's jid.
                        val repo = chatInfoRepositoryRef.get()
                        // 29: join request received for a private channel
                        val result = repo?.addPrivateChannelMessage(
                            29,
                            data.groupID,
                            data.msgID,
                            data.actionOwner.jid,
                            data.tm * 1000L,
                            data.tmServerside,
                            data.prevMsgtime,
                            contextRef.get()?.getString(R.string.zm_deeplink_private_channel_request_message_380105)
                                ?: "You received a request from this user to join this channel"
                        ) ?: false

                        // The EventBus post happens only when the repository reports the message
                        // as added, keyed by group id and message id.
                        if (result) {
                            EventBus.getDefault().post(PrivateChannelMessageEvent(data.groupID, data.msgID))
                        }
                    }
                })
            }

            approveScope.launch {
                repository.approveEvents().collect(object : FlowCollector<IMProtos.GroupCallBackInfo> {

                    override suspend fun emit(data: IMProtos.GroupCallBackInfo) {
                        // Approve and decline go through addPrivateChannelReplyMessage rather than
                        // addPrivateChannelMessage, with the same fields and the same tm scaling
                        // as the request stream.
                        val repo = chatInfoRepositoryRef.get()
                        // 30: join request approved
                        val result = repo?.addPrivateChannelReplyMessage(
                            30,
                            data.groupID,
                            data.msgID,
                            data.actionOwner.jid,
                            data.tm * 1000L,
                            data.tmServerside,
                            data.prevMsgtime,
                            contextRef.get()?.getString(R.string.zm_deeplink_private_channel_approve_message_380105)
                                ?: "You approved this user\\'s request to join channel"
                        ) ?: false
                        if (result) {
                            EventBus.getDefault().post(PrivateChannelMessageEvent(data.groupID, data.msgID))
                        }
                    }
                })
            }

            declineScope.launch {
                repository.declineEvents().collect(object : FlowCollector<IMProtos.GroupCallBackInfo> {

                    override suspend fun emit(data: IMProtos.GroupCallBackInfo) {
                        // Matches the approve collector except for the message code and the
                        // localized text.
                        val repo = chatInfoRepositoryRef.get()
                        // 31: join request declined
                        val result = repo?.addPrivateChannelReplyMessage(
                            31,
                            data.groupID,
                            data.msgID,
                            data.actionOwner.jid,
                            data.tm * 1000L,
                            data.tmServerside,
                            data.prevMsgtime,
                            contextRef.get()?.getString(R.string.zm_deeplink_private_channel_decline_message_380105)
                                ?: "You declined this user\\'s request to join channel"
                        ) ?: false
                        if (result) {
                            EventBus.getDefault().post(PrivateChannelMessageEvent(data.groupID, data.msgID))
                        }
                    }
                })
            }

            addedScope.launch {
                repository.addedEvents().collect(object : FlowCollector<IMProtos.GroupCallBackInfo> {

                    override suspend fun emit(data: IMProtos.GroupCallBackInfo) {
                        // A null buddy list is treated as empty.
                        val buddies =
                            data.buddiesList ?: emptyList()
                        // Only the first buddy's jid is stored as the actor; for buddies A and B,
                        // A's jid is used, and an empty list yields an empty string; actionOwner
                        // is not read for this event.
                        val id =
                            buddies.takeIf {
                                it.isNotEmpty()
                            }?.first()?.jid ?: ""
                        val repo = chatInfoRepositoryRef.get()
                        // 32: user added to a private channel
                        val result = repo?.addPrivateChannelMessage(
                            32,
                            data.groupID,
                            data.msgID,
                            id,
                            data.tm * 1000L,
                            data.tmServerside,
                            data.prevMsgtime,
                            contextRef.get()?.getString(R.string.zm_deeplink_private_channel_added_message_380105)
                                ?: ""
                        ) ?: false
                        if (result) {
                            EventBus.getDefault().post(PrivateChannelMessageEvent(data.groupID, data.msgID))
                        }
                    }
                })
            }
        }

        fun makeLink(
            context: Context?,
            itemId: String?,
            userJID: String?,
            messageTime: Long
        ) {
            // A null context or item id, or a missing deep-link manager, returns before any
            // listener is registered, so no callback or toast follows.
            context ?: return
            itemId ?: return
            val deeplinkMgr = ZoomMessengerHelper.getZoomMessenger()?.deepLinkManager ?: return
            val contextRef = WeakReference(context)
            // The listener is registered before the request is sent at the end of the method, so a
            // callback that arrives right away still finds it.
            DeepLinkV2ManagerUI.getInstance().addListener(object : DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener() {
                override fun onMakeLinkCallback(requestId: String?, itemId: String?, link: String?, errorCode: Int) {
                    // The listener removes itself first on every outcome, so each makeLink call
                    // leaves no listener behind once a callback arrives.
                    DeepLinkV2ManagerUI.getInstance().removeListener(this)
                    val context = contextRef.get() ?: return
                    // Any non-zero error code shows a retry toast and copies nothing.
                    if (errorCode != 0) {
                        ToastUtil.showToast(context.getString(R.string.zm_msg_please_try_again_314715), 1)
                        return
                    }

                    // Clipboard failures are swallowed; the success toast is shown only when
                    // setting the clip did not throw.
                    try {
                        // An empty item id in the callback labels the clip CHANNEL_TAG, otherwise
                        // MESSAGE_TAG; the link string is stored as a raw Uri.
                        val copyText = if (StringUtils.isEmptyOrNull(itemId)) CHANNEL_TAG else MESSAGE_TAG
                        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
                            setPrimaryClip(ClipData.newRawUri(copyText, Uri.parse(link)))
                        }
                        ToastUtil.showToast(context.getString(R.string.zm_msg_link_copied_314715), 1)
                    } catch (_: Exception) {

                    }

                }

            })
            deeplinkMgr.makeLink(itemId, userJID, messageTime)
        }

        fun releaseRepository() {
            repository?.release()
            // After this, initializeDeepLinkEvent accepts a new repository again.
            repository = null
        }

        fun canLinkMessage(
            message: MMMessageItem?,
            sessionId: String?,
            buddyJid: String?,
            isThread: Boolean?,
            featureEnabled: Boolean?
        ): Boolean {
            // Checks run from cheapest to the native manager query; the first failing one returns
            // false.
            message ?: return false
            // A null isThread counts as not a thread, while featureEnabled must be exactly true;
            // null disables linking.
            if (isThread == true) {
                return false
            }

            if (!MessengerFeatureUtils.isDeepLinkEnabled()) {
                return false
            }

            if (message.isLinkingBlocked()) {
                return false
            }

            val zoomMessenger = ZoomMessengerHelper.getZoomMessenger() ?: return false
            // A blocked buddy can never have messages linked.
            if (zoomMessenger.blockUserIsBlocked(buddyJid)) {
                return false
            }

            if (featureEnabled != true) {
                return false
            }

            val deepLinkV2Manager = zoomMessenger.deepLinkManager ?: return false
            // The final answer comes from the manager, using the message's own session id, message
            // id and server-side time.
            return deepLinkV2Manager.isLinkingEnable(message.sessionId, message.messageId, message.serverSideTime)
        }

        fun isZoomLink(deepLink: String?): Boolean {
            // A null string, or no messenger or manager, counts as not a Zoom link.
            deepLink ?: return false
            val deepLinkV2Manager = ZoomMessengerHelper.getZoomMessenger()?.deepLinkManager ?: return false
            return deepLinkV2Manager.isZoomLink(deepLink)
        }

        fun isDeepLinkPreviewSupported(repository: DeepLinkPreviewRepository): Boolean {
            return repository.isSupportDeepLinkPreview
        }

        fun canLinkGroup(sessionInfo: ChatSessionInfo?): Boolean {
            sessionInfo ?: return false
            val zoomMessenger = ZoomMessengerHelper.getZoomMessenger() ?: return false
            val deeplinkMgr = zoomMessenger.deepLinkManager
            if (deeplinkMgr != null) {
                // An empty message id and time 0 ask whether the session as a whole can be linked;
                // when the manager is missing this check is skipped, and only an explicit false
                // blocks.
                val mgrResult = deeplinkMgr.isLinkingEnable(sessionInfo.sessionId, "", 0L)
                if (mgrResult == false) {
                    return false
                }
            }

            if (sessionInfo.isGroup()) {
                // The core group is wrapped in MMZoomGroup to read its end-to-end flag.
                val zoomGroup = zoomMessenger.getGroupById(sessionInfo.sessionId)?.let {
                    MMZoomGroup.initWithZoomGroup(it)
                }
                // An unknown group defaults to end-to-end, so it is reported as not linkable.
                val isE2eGroup = zoomGroup?.isE2E() ?: true
                return !isE2eGroup
            }
            // Sessions that are not groups are never linkable here.
            return false
        }

        fun createGroupModel(sessionInfo: MMZoomGroup?): ChatSessionInfo? {
            // A null group gives a null model; otherwise only the session id and the group flag
            // are set.
            sessionInfo ?: return null
            return ChatSessionInfo().apply {
                this.setSessionId(sessionInfo.groupId)
                this.setGroup(true)
            }
        }

        fun createChatsListItem(
            textRes: Int?,
            context: Activity?,
            viewModel: DeepLinkViewModel?
        ): MMChatsListView.ActionItem? {

            // Returns null when the text resource, activity or view model is missing, so callers
            // add no item.
            textRes ?: return null
            val text = context?.getString(textRes) ?: return null
            viewModel ?: return null
            context ?: return null

            // Without the tip the item carries only the plain text.
            if (!viewModel.shouldShowDeepLinkTip()) {
                return MMChatsListView.ActionItem(text, 8)
            } else {
                val imageSpans = mutableListOf<ImageSpanInfo>()
                val resId = R.drawable.zm_ic_new_feature
                // Icon width and height come from dimension resources and pass through
                // ViewActivityUtil.convertDimension before going into the span.
                val width =
                    ViewActivityUtil.convertDimension(
                        context,
                        context.resources.getDimension(R.dimen.zm_new_feature_icon_witdh)
                    )
                val height =
                    ViewActivityUtil.convertDimension(
                        context,
                        context.resources.getDimension(R.dimen.zm_new_feature_icon_height)
                    )
                imageSpans.add(ImageSpanInfo(NEW_FEATURE_SUFFIX, resId, width, height))
                // For text "Copy link" the title becomes "Copy link ,[new-feature]", and the span
                // info names that same suffix.
                val title =
                    String.format("%s %s", text, NEW_FEATURE_SUFFIX)
                return MMChatsListView.ActionItem(title, 8, imageSpans)
            }
        }

        fun createNewFeatureListItem(
            textRes: Int?,
            context: Activity?,
            viewModel: DeepLinkViewModel?
        ): ContextMenuListItem? {
            // Follows createChatsListItem step for step but builds a ContextMenuListItem, with the
            // same null rules and the same suffix and icon handling.
            textRes ?: return null
            val text = context?.getString(textRes) ?: return null
            viewModel ?: return null
            context ?: return null

            if (!viewModel.shouldShowDeepLinkTip()) {
                return ContextMenuListItem(text, 3)
            } else {
                val imageSpans = mutableListOf<ImageSpanInfo>()
                val resId = R.drawable.zm_ic_new_feature
                val width =
                    ViewActivityUtil.convertDimension(
                        context,
                        context.resources.getDimension(R.dimen.zm_new_feature_icon_witdh)
                    )
                val height =
                    ViewActivityUtil.convertDimension(
                        context,
                        context.resources.getDimension(R.dimen.zm_new_feature_icon_height)
                    )
                imageSpans.add(ImageSpanInfo(NEW_FEATURE_SUFFIX, resId, width, height))
                val title =
                    String.format("%s %s", text, NEW_FEATURE_SUFFIX)
                return ContextMenuListItem(title, 3, imageSpans)
            }
        }
    }
}
