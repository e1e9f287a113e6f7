/*
 * Wraps a permission request result as an event under the SINK_REMINDER_MESSAGE key, and delivers
 * it to a reminders fragment when the event runs.
 */
package com.belrozo.videobox.view.mm

import us.zoom.core.event.EventAction
import us.zoom.core.event.IUIElement

class ReminderMessageAction(
    private val requestCode: Int,
    private val permissions: Array<out String>,
    private val grantResults: IntArray
) : EventAction("SINK_REMINDER_MESSAGE") {
    override fun run(ui: IUIElement) {
        // Any other UI element gets nothing, so the result is dropped there.
        if (ui is MMRemindersFragment) {
            MMRemindersFragment.forwardPermissionResult(
                ui,
                requestCode,
                permissions,
                grantResults
            )
        }
    }
}
