/*
 * Stand-in of the meeting SDK's reminders live data, for building and running without the SDK. The
 * real one loads the reminded messages of the current filter from the messenger while observed;
 * without a messenger session there are none, so every load posts an empty result.
 */
package com.belrozo.videobox.livedata

import android.content.Context
import androidx.lifecycle.LiveData
import com.belrozo.videobox.view.mm.MMMessageItem
import us.zoom.proguard.ReminderMessageItem
import us.zoom.proguard.ReminderRepository
import us.zoom.proguard.ReminderResult

class RemindersLivedata(
    private val context: Context,
    private val repository: ReminderRepository
) : LiveData<ReminderResult>() {

    companion object {
        enum class ReminderFilterType {
            All,
            Upcoming,
            Past
        }
    }

    private var filterType = ReminderFilterType.All
    private val rows: List<ReminderMessageItem> = emptyList()

    override fun onActive() {
        super.onActive()
        load()
    }

    private fun load() {
        postValue(ReminderResult(false, rows, repository.getUnreadCount()))
    }

    fun setFilterType(type: ReminderFilterType) {
        filterType = type
        load()
    }

    /** Reloads the rows; the given message is the one that changed. */
    fun refresh(item: MMMessageItem?) {
        load()
    }

    fun updateItem(item: MMMessageItem) {
        load()
    }

    /**
     * Marks the row of the reminder on the message at serverTime in that session and returns its
     * position, or null when it is not listed.
     */
    fun setHighlighted(sessionId: String, serverTime: Long, highlighted: Boolean): Int? {
        val index = rows.indexOfFirst { it.reminder?.session == sessionId && it.reminder?.svrTime == serverTime }
        if (index < 0) return null
        rows[index].isHighlighted = highlighted
        load()
        return index
    }
}
