/*
 * Turns each emitted count of reminder messages that are no longer available into a plural message
 * dialog. Only one such dialog is kept, and it is stored on the fragment.
 */
package com.belrozo.videobox.view.mm

import kotlinx.coroutines.flow.FlowCollector
import us.zoom.proguard.DialogUtils
import us.zoom.videomeetings.R

class DialogMessageCollector(private val fragment: MMRemindersFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // A count of zero or less shows nothing. A fragment without a context is skipped, so
        // requireContext and requireActivity are not called.
        if (value > 0 && fragment.context != null) {
            // The count both picks the plural form and fills the format argument, so 3 gives the
            // plural text with 3 in it.
            val message = fragment.requireContext().resources.getQuantityString(
                R.plurals.zm_mm_reminders_messages_no_longer_available_285622,
                value,
                value
            )
            // Replace any dialog that is still showing with the new one.
            MMRemindersFragment.getUnavailableMessagesDialog(fragment)?.dismiss()
            MMRemindersFragment.setUnavailableMessagesDialog(
                fragment,
                DialogUtils.showMessageDialog(fragment.requireActivity(), message)
            )
        }
    }
}
