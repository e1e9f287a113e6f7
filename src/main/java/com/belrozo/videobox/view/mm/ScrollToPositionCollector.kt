/*
 * Smoothly scrolls the reminders list to each adapter position that is emitted.
 */
package com.belrozo.videobox.view.mm

import kotlinx.coroutines.flow.FlowCollector

class ScrollToPositionCollector(private val fragment: MMRemindersFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Negative positions mean there is nothing to scroll to.
        if (value >= 0) {
            // The list is looked up through the fragment's binding on every value rather than
            // being kept.
            MMRemindersFragment.getBinding(fragment).remindersRecyclerView.smoothScrollToPosition(value)
        }
    }
}
