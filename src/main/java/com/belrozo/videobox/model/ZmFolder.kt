/*
 * Serializable value holding a folder id, an optional name and an optional search flag.
 */
package com.belrozo.videobox.model

import java.io.Serializable

data class ZmFolder(val id: String, val name: String? = null, val isZoomNormalSearchWithout3rdPartyFileIntegration: Boolean? = null) :
    Serializable {
}
