/*
 * Handles the result of a profile picture upload for ProfileActivity. A failure hides the progress
 * indicator and shows the message in a dialog. A success writes the new image to the UserSession
 * singleton and to the stored User, then hides progress. It then fades out any Alert views already
 * on the window and attaches a new success Alert. The progress helper is hidden on both paths.
 */
package app.ui.callbacks

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.callbacks.ApiCallback
import app.dialogs.MessageDialog
import app.stats.PrefsStore
import com.alrevia.kipslms.R
import com.alrevia.kipslms.activities.ProfileActivity
import com.alrevia.kipslms.models.custom.UserSession
import com.alrevia.kipslms.models.responses.User
import com.alrevia.kipslms.models.responses.profile.UpdateProfileImage
import java.lang.ref.WeakReference
import app.alerter.Alert
import app.alerter.AlertViewHolder

class ProfilePictureCallback(private val activity: ProfileActivity) : ApiCallback {

    override fun onFailure(message: String) {
        activity.getLoadingDialog().dismiss()
        MessageDialog(
            activity, message, 2, null
        ).show()
    }

    override fun onSuccess(value: Any?) {
        // The cast assumes the response is an UpdateProfileImage; any other type throws
        // ClassCastException here.
        val data = value as UpdateProfileImage

        UserSession.singleton().userProfilePicture = data.profileImage

        // The session and the stored User both get the new image, so either source gives the same
        // picture afterwards.
        val user: User? = PrefsStore.getInstance().getUser()
        user?.userProfilePicture = data.profileImage.toString()
        PrefsStore.getInstance().saveUser(user)

        activity.getLoadingDialog().dismiss()

        val alerter = AlertViewHolder()
        var alert: Alert? = null

        // Fade out and remove every alert that is still attached to the window
        val decorView = activity.window?.decorView as? ViewGroup
        if (decorView != null) {
            // Only children that are Alert views and still attached (non-null windowToken) are
            // faded. Each one is removed in the end action, after its alpha reaches 0, not at
            // once.
            for (i in 0..decorView.childCount) {
                val child = if (decorView.getChildAt(i) is Alert) decorView.getChildAt(i) as Alert else null
                if (child != null && child.windowToken != null) {
                    ViewCompat.animate(child).alpha(0f).withEndAction {
                        (child.parent as? ViewGroup)?.removeView(child)
                    }
                }
            }
        }

        // The Alert is built only when the activity has a window. Otherwise alert stays null and
        // every later alerter.alertView?. call is skipped, so no message appears.
        activity.window?.let {
            AlertViewHolder.instanceRef = WeakReference(it.decorView as ViewGroup)
            alert = Alert(it.decorView.context, R.layout.alerter_alert_default_layout)
        }
        alerter.alertView = alert

        val text = activity.getString(R.string.message_profile_picture_updated)
        alerter.alertView?.setText(text)
        // The background colour is resolved through the application context of the group held in
        // AlertViewHolder.instanceRef.
        AlertViewHolder.instanceRef?.get()?.let { group ->
            alerter.alertView?.setAlertBackgroundColor(
                ContextCompat.getColor(
                    group.context.applicationContext,
                    R.color.success_stroke_color
                )
            )
        }
        val alertView = alerter.alertView
        alertView?.enableInfiniteDuration = false
        alertView?.setIcon(R.drawable.ic_dialog_success)
        // The success alert is set to last 1000 ms.
        alerter.alertView?.setDuration(1000L)

        // Attach the alert to the window on the main thread
        AlertViewHolder.instanceRef?.get()?.let { group ->
            Handler(Looper.getMainLooper()).post { group.addView(alerter.alertView) }
        }
    }
}
