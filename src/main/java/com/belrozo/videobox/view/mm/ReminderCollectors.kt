/*
 * Starts three coroutines in the given scope, one per view model flow. Positions scroll the list,
 * string ids show toasts and counts show dialogs.
 */
package com.belrozo.videobox.view.mm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun MMRemindersFragment.launchReminderCollectors(scope: CoroutineScope) {
    // Each flow has its own coroutine, so a suspended collector does not hold up the others.
    scope.launch {
        viewModel.reminderEvents.collect(ScrollToPositionCollector(this@launchReminderCollectors))
    }
    scope.launch {
        viewModel.highlightFlow.collect(ToastMessageCollector(this@launchReminderCollectors))
    }
    scope.launch {
        viewModel.unreadFlow.collect(DialogMessageCollector(this@launchReminderCollectors))
    }
}
