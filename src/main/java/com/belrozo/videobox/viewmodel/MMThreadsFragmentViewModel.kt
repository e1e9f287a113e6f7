/*
 * Adds SharePoint file deletion, an authorization check and an OAuth-link gate to
 * MMFileStorageViewModel. deleteFile runs in viewModelScope and passes the response to
 * processFileStorageResponse before logging its code. validateInput uses the OAuth link data to
 * decide whether to proceed or to post the link as a one-shot event.
 */
package com.belrozo.videobox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.Event

class MMThreadsFragmentViewModel : MMFileStorageViewModel() {

    var isAuthed = false
    private val mutableResultState = MutableLiveData<Event<String>>().apply {
        value = Event("")
    }
    val resultState: LiveData<Event<String>> get() = mutableResultState

    fun deleteFile(
        sessionId: String,
        nodeId: String,
    ) {
        viewModelScope.launch {
            try {
                // apply forwards the response's request id, code, message and OAuth link before
                // retCode is pulled out for the log.
                val retCode = repository.deleteFile(sessionId, nodeId).apply {
                    processFileStorageResponse(reqId, retCode.toInt(), errorMessage, oauthLink, null, true)
                }.retCode
                ZMLog.d(TAG, "${retCode}deleteFile ret code ")
            } catch (exception:Exception) {
                ZMLog.e(TAG, "${exception}deleteFile EXCEPTION ")
            }
        }
    }

    fun checkAuthed() {
        viewModelScope.launch {
            checkSharePointAndUpdateNode()
        }
    }

    /**
     * Returns true when no OAuth link is present; otherwise it posts the link to resultState and
     * returns false.
     */
    fun validateInput(): Boolean {
        if (getOauthLinkData().value.isNullOrBlank()) {
            return true
        } else {
            mutableResultState.postValue(Event(getOauthLinkData().value.orEmpty()))
        }
        return false
    }

    companion object {
        private const val TAG = "MMThreadsFragmentViewModel"
    }
}
