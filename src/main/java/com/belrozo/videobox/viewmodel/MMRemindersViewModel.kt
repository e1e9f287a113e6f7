/*
 * Turns reminder results from a RemindersLivedata source into screen state and sends one-shot
 * integer events through three channels. Each result that reaches uiState posts either Success or
 * Empty, then sends its unread count on the unread channel. User actions such as filtering,
 * marking read, starring and refreshing are forwarded to the same source, which then produces new
 * results. A highlight request polls the repository until an unread count is available, sends the
 * highlighted row index, and clears the highlight two seconds later.
 */
package com.belrozo.videobox.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.livedata.RemindersLivedata
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ZoomLogEventTracking
import com.belrozo.videobox.view.mm.MMMessageItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import us.zoom.proguard.ReminderMessageItem
import us.zoom.proguard.ReminderRepository
import us.zoom.proguard.ReminderResult
import us.zoom.proguard.ReminderUiState
import us.zoom.proguard.Result
import us.zoom.proguard.ZoomMessengerHelper

class MMRemindersViewModel(private val reminderRepository: ReminderRepository, application: Application) : AndroidViewModel(application) {

    /**
     * Starts as Empty, so observers have a state before the first result arrives.
     */
    val uiState = MediatorLiveData<ReminderUiState>().apply {
        value = ReminderUiState.Empty
    }

    /**
     * Every filter change sets this to true, and nothing in this class clears it.
     */
    var shouldRefresh: Boolean = true

    private val reminders = RemindersLivedata(application.applicationContext, reminderRepository)

    /**
     * The rows as the reminders screen reads them: Loading until the first state arrives, then
     * Success with the rows (empty for ReminderUiState.Empty). Observing it observes uiState.
     */
    private val remindersData = MediatorLiveData<Result<List<ReminderMessageItem>>>().apply {
        value = Result.Loading
        addSource(uiState) { state ->
            value = when (state) {
                is ReminderUiState.Success -> Result.Success(state.data)
                else -> Result.Success(emptyList())
            }
        }
    }

    /**
     * True while locateReminder waits for the repository to finish loading.
     */
    private val loadingState = MutableStateFlow(false)

    /**
     * Set by locateReminder; the screen scrolls to the located row once and clears it.
     */
    private var scrollToPositionNeeded = false

    /**
     * A default Channel is rendezvous, so each send suspends until a collector takes the value,
     * and receiveAsFlow hands each value to one collector only.
     */
    private val mutableReminderChannel = Channel<Int>()
    val reminderEvents = mutableReminderChannel.receiveAsFlow()

    private val mutableHighlightChannel = Channel<Int>()
    private val highlightEvents = mutableHighlightChannel.receiveAsFlow()
    val highlightFlow: Flow<Int> get() = highlightEvents

    private val mutableUnreadChannel = Channel<Int>()
    private val unreadEvents = mutableUnreadChannel.receiveAsFlow()
    val unreadFlow: Flow<Int> get() = unreadEvents

    init {
        // MediatorLiveData observes the source only while uiState has active observers, so results
        // flow in only then.
        uiState.addSource(reminders, ::dispatchReminderResult)
    }

    private fun dispatchReminderResult(result: ReminderResult) = onReminderUpdated(result)

    /**
     * postValue can be called from any thread, while the unread count is sent in a coroutine
     * because a send on a rendezvous channel suspends.
     */
    private fun onReminderUpdated(result: ReminderResult) {
        if (result.isSuccess()) {
            uiState.postValue(ReminderUiState.Success(result.data()))
        } else {
            uiState.postValue(ReminderUiState.Empty)
        }
        viewModelScope.launch {
            mutableUnreadChannel.send(result.unreadCount())
        }
    }

    fun getRemindersData(): LiveData<Result<List<ReminderMessageItem>>> = remindersData

    fun getLoadingState(): StateFlow<Boolean> = loadingState

    fun needScrollToPosition(): Boolean = scrollToPositionNeeded

    fun setNeedScrollToPosition(needed: Boolean) {
        scrollToPositionNeeded = needed
    }

    /**
     * The option of the remind-me sheet that matches this reminder's due time, as the repository
     * knows it; null when none matches.
     */
    fun getReminderOptionIndex(item: IMProtos.ReminderInfo): Int? {
        return reminderRepository.getReminderOptionIndex(item.session, item.svrTime)
    }

    /**
     * Opens the screen on a notified reminder: the loading state is up while the repository is
     * still loading, then the reminder is highlighted and the list scrolls to it once.
     */
    fun locateReminder(sessionId: String, serverTime: Long) {
        if (sessionId.isBlank() || serverTime <= 0L) return
        scrollToPositionNeeded = true
        viewModelScope.launch {
            loadingState.value = true
            while (reminderRepository.getUnreadCount() < 0) {
                delay(POLL_INTERVAL_MS)
            }
            loadingState.value = false
            requestReminderHighlighted(sessionId, serverTime)
        }
    }

    fun applyFilter(filterType: RemindersLivedata.Companion.ReminderFilterType) {
        shouldRefresh = true
        reminders.setFilterType(filterType)
    }

    /**
     * The repository may return null, and the caller must handle it.
     */
    fun getSessionReminderCount(item: IMProtos.ReminderInfo): Int? {
        return reminderRepository.getSessionReminderCount(item.session, item.svrTime)
    }

    fun markAsRead(item: MMMessageItem) {
        item.isRead = true
        reminders.updateItem(item)
    }

    fun refreshItem(item: MMMessageItem? = null) {
        reminders.refresh(item)
    }

    /**
     * Returns without updating reminders if the messenger or session is missing, or if the star
     * state already matches; for example, starred=true on a message that is already starred makes
     * no call.
     */
    fun setStarred(item: MMMessageItem, starred: Boolean) {
        val messenger = ZoomMessengerHelper.getZoomMessenger() ?: return
        val session = messenger.getSessionById(item.sessionId) ?: return
        if (starred) {
            if (messenger.isStarMessage(item.sessionId, item.messageId)) {
                return
            }
            session.starMessage(item.messageId)
        } else {
            if (!messenger.isStarMessage(item.sessionId, item.messageId)) {
                return
            }
            session.discardStarMessageForStarred(item.messageId)
        }
        reminders.updateItem(item)
    }

    fun requestReminderHighlighted(sessionId: String, timestamp: Long) {
        // A blank session id or a non-positive timestamp is ignored.
        if (sessionId.isBlank() || timestamp <= 0L) return
        viewModelScope.launch {
            // wait until the repository has loaded the unread count
            while (reminderRepository.getUnreadCount() < 0) {
                delay(POLL_INTERVAL_MS)
            }
            // One more interval passes even when the count is ready at once, so at least one
            // second always goes by before highlighting.
            delay(POLL_INTERVAL_MS)
            // A null index ends the coroutine, so no event is sent and no clearing is scheduled.
            val index = reminders.setHighlighted(sessionId, timestamp, true) ?: return@launch
            mutableReminderChannel.send(index)
            // clear the highlight again after a short while
            delay(2000L)
            reminders.setHighlighted(sessionId, timestamp, false)
        }
    }

    fun markReminderDone(item: IMProtos.ReminderInfo): Boolean {
        ZoomLogEventTracking.eventTrackReminderDone(item.timeout)
        // The tracking event is logged either way, completeReminder runs only when hasReminder is
        // true, and only a return code of 0 counts as success.
        return reminderRepository.hasReminder(item.session, item.svrTime) && reminderRepository.completeReminder(item.session, item.svrTime) == 0
    }

    val isRemindersEnabled: Boolean
        get() = reminderRepository.isReminderEnabled()

    val remindersCount: Int
        get() = reminderRepository.getRemindersCount()

    companion object {
        // Used as the delay between unread-count checks.
        private const val POLL_INTERVAL_MS = 1000L
    }
}
