/*
 * Runs a dismissal step for an Alert, chosen by an action code: 0 detaches the view from its
 * parent, and any other value delegates to hide().
 */
package app.alerter

import android.util.Log
import android.view.ViewGroup

/**
 * [Runnable] that removes the [Alert] from its parent for action 0
 * and calls [Alert.hide] for any other action.
 */
internal class AlertDismissRunnable(private val alert: Alert,private val action: Int) : Runnable {

    override fun run() {
        when(action) {
            0 ->   // Remove the Alert from its parent
                try {
                    // If there is no parent, the alert is already detached, so nothing is done.
                    if(alert.parent !=null) {
                        try {
                            (alert.parent as ViewGroup).removeView(alert)
                            alert.onHideListener?.run()
                        } catch (e: Exception) {
                            Log.e(AlertDismissRunnable::class.java.simpleName, "Cannot remove from parent layout")
                        }
                    }
                } catch (e: Exception) {
                    // The outer catch logs the full stack trace for anything the inner catch does
                    // not handle.
                    Log.e(AlertDismissRunnable::class.java.simpleName, Log.getStackTraceString(e))
                }

            else -> alert.hide()
        }
    }
}
