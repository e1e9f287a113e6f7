/*
 * Shows each emitted value as a long toast.
 */
package com.belrozo.videobox.view.mm

import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import us.zoom.proguard.ToastUtil

class ToastMessageCollector(private val fragment: MMRemindersFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The value is treated as a string resource id and resolved through the fragment.
        ToastUtil.showToast(
            fragment.getString(value),
            Toast.LENGTH_LONG
        )
    }
}
