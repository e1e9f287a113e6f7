/*
 * Stand-in of the meeting SDK's session files row item, for building and running without the SDK:
 * a folder or a file of a chat session's file list, with the name it is listed and sorted under.
 */
package us.zoom.proguard

import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.view.mm.MMZoomFile

class SessionFileItem(
    val id: String,
    private val mIsFolder: Boolean,
    val file: MMZoomFile? = null,
    val sessionId: String? = null,
    val folder: ZmFolder? = null
) {
    fun getmIsFolder(): Boolean = mIsFolder

    /** The folder's name or the file's name; empty when there is none. */
    val name: String
        get() = (if (mIsFolder) folder?.name else file?.fileName) ?: ""
}
