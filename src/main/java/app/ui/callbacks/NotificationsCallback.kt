/*
 * Handles the two notification responses for NotificationsActivity, chosen by callbackType: 0 is a
 * page of the list, and any other value is one notification's detail. A list page writes the
 * remaining count and rows into the activity's fields. It replaces the list on refresh or first
 * load and appends on load-more. Then it rebuilds or notifies the adapter and stops the refresh
 * indicator. A detail opens a NotificationDialog. A failure stops that request type's indicator
 * and shows the message in a dialog.
 */
package app.ui.callbacks

import app.lms.adapters.DayTaskAdapter
import app.callbacks.ApiCallback
import app.dialogs.MessageDialog
import app.dialogs.NotificationDialog
import com.alrevia.kipslms.activities.NotificationsActivity
import com.alrevia.kipslms.models.responses.notifications.NotificationList
import com.alrevia.kipslms.models.responses.notifications.NotificationsDetail
import com.alrevia.kipslms.models.responses.notifications.NotificationsParent

class NotificationsCallback(
    private val activity: NotificationsActivity,
    private val callbackType: Int
) : ApiCallback {

    override fun onFailure(message: String) {
        // Type 0 requests use the refresh indicator and other types use the progress helper, so
        // each failure path stops only its own indicator.
        when (callbackType) {
            0 -> {
                activity.swipeRefreshHelper?.setRefreshing(false)
                MessageDialog(
                    activity,
                    message, 2, null
                ).show()
            }
            else -> {
                activity.getLoadingDialog().dismiss()
                MessageDialog(
                    activity,
                    message, 2, null
                ).show()
            }
        }
    }

    override fun onSuccess(value: Any?) {
        when (callbackType) {
            0 -> {
                val data: NotificationsParent = value as NotificationsParent

                // remainingRecords must be present in the response; a null value throws here.
                activity.remainingRecords = data.remainingRecords!!

                // This branch runs only when nothing remains on the server and this page is empty.
                if (activity.remainingRecords == 0 && data.notificationList!!.isEmpty()) {
                    activity.notificationsAdapter?.setLoading(false)
                    // With no rows held locally, only the empty view is shown; the list and
                    // adapter stay as they are.
                    if (activity.notificationList == null || activity.notificationList!!.size == 0) {
                        activity.swipeRefreshHelper?.showEmpty()
                    } else {

                        // A refresh drops the old rows and clears load-more mode, so the next step
                        // replaces the list instead of appending.
                        if (activity.isRefresh) {
                            activity.notificationList?.clear()
                            activity.isLoadMore = false
                        }

                        if (!activity.isLoadMore) {
                            // The cast requires the response list to be an ArrayList, and the
                            // activity then holds that same list object.
                            activity.notificationList = data.notificationList as ArrayList<NotificationList>
                        } else
                            activity.notificationList!!.addAll(data.notificationList!!)

                        val adapter: DayTaskAdapter? = activity.notificationsAdapter
                        // isRefresh is cleared only on the rebuild path, after it has chosen
                        // setupAdapter. Otherwise the existing adapter is notified and its loading
                        // flag is reset.
                        if (adapter == null || activity.isRefresh) {
                            activity.isRefresh = false
                            NotificationsActivity.setupAdapter(activity)
                        } else {
                            adapter.notifyDataSetChanged()
                            adapter.loading = false
                        }

                        // For example, a page of 5 rows with remainingRecords 0 is shown first,
                        // and then load-more is switched off.
                        if (activity.remainingRecords == 0) {
                            activity.notificationsAdapter?.setLoading(false)
                        }
                    }
                } else {

                    // This repeats the steps above whenever rows arrived or more remain. For
                    // example, remainingRecords 20 with an empty page still lands here.
                    if (activity.isRefresh) {
                        activity.notificationList?.clear()
                        activity.isLoadMore = false
                    }

                    if (!activity.isLoadMore) {
                        activity.notificationList = data.notificationList as ArrayList<NotificationList>
                    } else
                        activity.notificationList!!.addAll(data.notificationList!!)

                    val adapter: DayTaskAdapter? = activity.notificationsAdapter
                    if (adapter == null || activity.isRefresh) {
                        activity.isRefresh = false
                        NotificationsActivity.setupAdapter(activity)
                    } else {
                        adapter.notifyDataSetChanged()
                        adapter.loading = false
                    }

                    if (activity.remainingRecords == 0) {
                        activity.notificationsAdapter?.setLoading(false)
                    }
                }

                // This runs after either branch, so the refresh indicator stops even when the
                // empty view was shown.
                activity.swipeRefreshHelper?.setRefreshing(false)
            }
            else -> {
                val data: NotificationsDetail = value as NotificationsDetail
                // A detail without a message opens no dialog. When a message is present, subject
                // must also be non-null or the !! throws.
                if (data.message != null) {
                    val dialog = NotificationDialog(activity, data.message!!, data.subject!!)
                    dialog.show()
                    // The listener is attached after show() and is bound to the same activity.
                    dialog.uploadListener = NotificationsActivityHolder(activity)
                }
                activity.getLoadingDialog()
                // Progress is hidden whether or not a dialog opened.
                activity.getLoadingDialog().dismiss()
            }
        }
    }
}
