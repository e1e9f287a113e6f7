/*
 * Serializable value holding a folder id, an optional name and an optional search flag. A folder
 * listed from file search results also carries its children (empty when not loaded), and the
 * folder posted when a storage root could not be resolved is marked with isError.
 */
package com.belrozo.videobox.model

import java.io.Serializable

data class ZmFolder(val id: String, val name: String? = null, val isZoomNormalSearchWithout3rdPartyFileIntegration: Boolean? = null) :
    Serializable {

    var children: List<*> = emptyList<Any>()
        private set

    var isError: Boolean = false
        private set

    constructor(id: String, name: String?, children: List<*>) : this(id, name, null) {
        this.children = children
    }

    constructor(rootNodeId: String, isError: Boolean = false) : this(rootNodeId, null, null) {
        this.isError = isError
    }
}
