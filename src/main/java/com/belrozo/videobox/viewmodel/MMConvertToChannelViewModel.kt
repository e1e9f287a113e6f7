/*
 * Converts a group chat into a channel under a name the user picks, and reports the outcome
 * through observable name-error, display-name and chat-topic values. setGroupId must be called
 * first, because it stores the id that the rename, the callback filter and the display-name lookup
 * all read, and it loads the current name. convertToChannelWithName runs on viewModelScope,
 * rejects names the messenger already knows, then rebuilds the group property with isMuc cleared.
 * The final result arrives later through the messenger's group-action callback, which is
 * registered in init and removed in onCleared.
 */
package com.belrozo.videobox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr
import com.belrozo.videobox.ptapp.mm.GroupAction
import kotlinx.coroutines.launch
import us.zoom.proguard.LiveDataUtils
import us.zoom.proguard.StringUtils
import us.zoom.proguard.ZoomMessengerHelper
import us.zoom.videomeetings.R

class MMConvertToChannelViewModel : ViewModel() {
    /**
     * Empty until setGroupId runs, so renameChannelProperty returns false before then.
     */
    private var groupId = ""
    private val nameErrorLiveData: MutableLiveData<String> = MutableLiveData()
    private val groupDisplayNameLiveData = MutableLiveData<String>()
    private val chatTopicLiveData = MutableLiveData<String>()

    private val groupUIListener: IZoomMessengerUIListener = object : SimpleZoomMessengerUIListener() {
        override fun onGroupAction(result: Int, action: GroupAction, respID: String?) {
            // Ignores actions on other groups and actions owned by other users, so only this
            // user's own request on this group updates the error stream.
            if(!StringUtils.isSameString(action.groupId, groupId)) return
            val zoomMessenger = ZoomMessengerHelper.getZoomMessenger() ?: return
            val myself = zoomMessenger.myself ?: return
            if(!StringUtils.isSameString(myself.jid, action.actionOwnerId)) return
            // A result of 0 posts through LiveDataUtils without a value; any other result is
            // posted as its decimal string, e.g. 5 becomes "5".
            if (result == 0) {
                LiveDataUtils.postValue(nameErrorLiveData)
            } else {
                LiveDataUtils.postValue(nameErrorLiveData, result.toString())
            }
        }
    }

    private fun loadGroupDisplayName(): String {
        val zoomMessenger = ZoomMessengerHelper.getZoomMessenger() ?: return ""
        val groupObj = zoomMessenger.getGroupById(groupId) ?: return ""
        // With a chat topic the name is also pushed to chatTopicLiveData; otherwise the name comes
        // from getChatTopicDisplayNameListHelper(true, 3) and chatTopicLiveData is left unchanged.
        if (groupObj.hasChatTopic()) {
            (groupObj.getGroupDisplayName(null) ?: "").let {
                chatTopicLiveData.postValue(it)
                return it
            }
        } else {
            return groupObj.getChatTopicDisplayNameListHelper(true, 3) ?: ""
        }
    }

    fun getNameErrorLiveData(): LiveData<String> {
        return nameErrorLiveData
    }

    fun getChatTopicLiveData(): LiveData<String> {
        return chatTopicLiveData
    }

    fun getGroupDisplayNameLiveData(): LiveData<String> {
        return groupDisplayNameLiveData
    }

    fun convertToChannelWithName(
        name: String
    ) {
        viewModelScope.launch {
            // Clears the previous error first so an old value is not shown as the outcome of this
            // attempt.
            LiveDataUtils.reset(nameErrorLiveData)
            val zoomMessenger = ZoomMessengerHelper.getZoomMessenger() ?: run {
                LiveDataUtils.postValue(nameErrorLiveData)
                return@launch
            }
            // A name that already exists stops the conversion here, before any property is
            // modified.
            if (zoomMessenger.checkChannelNameExists(name)) {
                LiveDataUtils.postValue(nameErrorLiveData, R.string.zm_mm_create_same_group_name_error_59554.toString())
                return@launch
            }
            // A false return means the change was refused locally; a request that goes through
            // only reports its result later in onGroupAction.
            if (renameChannelProperty(groupId, name).not()) {
                LiveDataUtils.postValue(nameErrorLiveData, "10")
            }
        }
    }

    fun setGroupId(groupId: String) {
        this.groupId = groupId
        // postValue delivers the name asynchronously on the main thread, whichever thread calls
        // setGroupId.
        groupDisplayNameLiveData.postValue(loadGroupDisplayName())
    }

    private fun renameChannelProperty(groupId: String, name: String): Boolean {
        // A blank id or name, a missing group, or a group that is not isMuc all return false
        // without calling modifyGroupProperty.
        if (groupId.isBlank() || name.isBlank()) {
            return false
        }
        val zoomMessenger = ZoomMessengerHelper.getZoomMessenger() ?: return false
        val groupObj = zoomMessenger.getGroupById(this.groupId)
        if (groupObj == null) {
            return false
        }
        val groupProperty = groupObj.groupProperty
        if (groupProperty == null || !groupProperty.isMuc) return false
        // Copies the property with the new name, the group's current description and
        // classification ID, and isMuc set to false.
        val newGroupProperty = groupProperty.toBuilder()
            .setName(name)
            .setDesc(groupObj.groupDesc)
            .setClassificationID(groupObj.groupClassificationID)
            .setIsMuc(false)
            .build()

        return zoomMessenger.modifyGroupProperty(this.groupId, newGroupProperty)
    }
    init {
        // Registered for the view model's whole life so that the result of the conversion request
        // is caught.
        ZoomMessengerUIListenerMgr.getInstance().addListener(groupUIListener)
    }

    public override fun onCleared() {
        ZoomMessengerUIListenerMgr.getInstance().removeListener(groupUIListener)
        super.onCleared()
    }
}
