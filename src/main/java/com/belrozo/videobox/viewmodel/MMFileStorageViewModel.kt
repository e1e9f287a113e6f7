/*
 * Resolves the root node of an embedded third-party file storage for a session, and exposes
 * folder, error, OAuth-link, loading and storage-status values as observable data. Callers set the
 * session id with setRootNodeId, then call checkSharePointAndUpdateNode from a coroutine. That
 * call either posts an error folder for ids that are not third-party, or runs
 * getRootNodeInfoHelper, which tries the repository cache before the network.
 * processFileStorageResponse turns a return code and an OAuth link into a CommonErrorType and a
 * link to show, and the auth callback clears the link once authentication succeeds. The callback
 * is registered in init and removed in onCleared.
 */
package com.belrozo.videobox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.ptapp.EmbeddedFileIntegrationUICallback
import com.belrozo.videobox.ptapp.PTAppProtos
import com.belrozo.videobox.repository.EmbeddedFileIntegrationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.ThirdPartyStorageChecker

open class MMFileStorageViewModel : ViewModel() {
    companion object {
        private const val TAG = "MMFileStorageViewModel"

        /**
         * fromErrorCode searches the entries in order and folds any unlisted code into
         * UNKNOWN_ERROR, e.g. 4044 gives RESOURCE_NOT_EXIST while 4045 gives UNKNOWN_ERROR.
         */
        enum class CommonErrorType(val errorCode: Int) {
            NO_NETWORK(-50),
            DELETE_ERROR(-25),
            NO_ERROR(0),
            UNKNOWN_ERROR(-1),
            NO_PERMISSION(4011),
            APP_DISABLED_BY_ADMIN(4038),
            APP_DISABLED_BY_ZOOM(4039),
            APP_NOT_FOUND(4041),
            RESOURCE_NOT_EXIST(4044),
            RESOURCE_CONFLICTS(4091),
            SYSTEM_BUSY(10011),

            FILE_INTEGRATION_ERROR_NEED_OAUTH(40300),
            FILE_INTEGRATION_ERROR_FILE_NOT_FOUND(30003),
            FILE_INTEGRATION_ERROR_NAME_EXISTED(30004),
            FILE_INTEGRATION_ERROR_RESOURCE_NOT_READY(30005),
            FILE_INTEGRATION_ERROR_FILE_IS_OPENING(30006);

            companion object {
                fun fromErrorCode(code: Int): CommonErrorType {
                    return values().firstOrNull { it.errorCode == code } ?: UNKNOWN_ERROR
                }
            }
        }
    }

    val repository: EmbeddedFileIntegrationRepository = EmbeddedFileIntegrationRepository()
    private val thirdPartyStorageChecker = ThirdPartyStorageChecker()

    /**
     * Session id used as the key for both the cache and the network lookups; empty until
     * setRootNodeId runs.
     */
    private val rootNodeIdState = MutableStateFlow<String>("")

    private val folderLiveData: MutableLiveData<ZmFolder> = MutableLiveData()
    private val errorTypeLiveData : MutableLiveData<CommonErrorType> = MutableLiveData()
    private val oauthLinkLiveData = MutableLiveData<String>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val fileStorageStatusLiveData = MutableLiveData<Int>()
    private val searchKeywordLiveData = MutableLiveData<String>()

    private val uiCallbackListener: EmbeddedFileIntegrationUICallback.IEmbeddedFileIntegrationUICallbackListener = object : EmbeddedFileIntegrationUICallback.SimpleEmbeddedFileIntegrationUICallbackListener() {
        // Only a non-null successful result clears the link; a failure leaves the current link in
        // place.
        override fun onAuthResult(result: PTAppProtos.FileStorageAuthResult?) {
            if (result != null && result.result) {
                getOauthLinkSource().postValue(null)
            }
        }
    }

    init {
        // The initial values use setValue, which LiveData allows only on the main thread; the 0
        // status is replaced right away by the repository's value.
        errorTypeLiveData.value = CommonErrorType.NO_ERROR
        fileStorageStatusLiveData.value = 0
        EmbeddedFileIntegrationUICallback.getInstance().addListener(uiCallbackListener)
        fileStorageStatusLiveData.value = repository.getFileStorageStatus()
    }

    fun getErrorTypeData() : LiveData<CommonErrorType> = errorTypeLiveData
    fun getFileStorageStatusData(): LiveData<Int> = fileStorageStatusLiveData

    /**
     * These mutable accessors let other components post into the same values that the read-only
     * getters expose.
     */
    fun getErrorTypeSource(): MutableLiveData<CommonErrorType> {
        return errorTypeLiveData
    }

    fun getFolderLiveData(): MutableLiveData<ZmFolder> {
        return folderLiveData
    }

    fun getOauthLinkSource(): MutableLiveData<String> {
        return oauthLinkLiveData
    }

    fun getFolderData(): LiveData<ZmFolder> = folderLiveData

    fun getOauthLinkData(): LiveData<String> = oauthLinkLiveData

    /**
     * Keyword of the current file search; null or blank while the user browses without searching.
     */
    fun getSearchKeywordSource(): MutableLiveData<String> {
        return searchKeywordLiveData
    }

    fun getRootNodeIdState(): MutableStateFlow<String> {
        return rootNodeIdState
    }

    fun getRequestingState(): LiveData<Boolean> {
        return loadingLiveData
    }

    private suspend fun getRootNodeInfoHelper() {
        loadingLiveData.postValue(true)

        // Try to get root node info from cache
        val cachedRootInfo = repository.getRootNodeInfoFromCache(getRootNodeIdState().value)
        // A cache hit posts the folder directly and skips processFileStorageResponse, so the error
        // and OAuth-link values keep whatever they held before.
        if (cachedRootInfo != null) {
            ZMLog.d(TAG, "MMFileStorageViewModel we have successful cache data ${cachedRootInfo.rootNodeId}")
            getFolderLiveData().postValue(ZmFolder(rootNodeId = cachedRootInfo.rootNodeId))
        } else {
            ZMLog.d(TAG, "getRootNodeInfoFromCache no result, trying network")
            try {
                // cache miss, try to get from network
                val response = repository.getRootNodeInfoFromNetwork(getRootNodeIdState().value)
                val reqId = response.baseResult.reqId
                // Runs before the folder is posted, so the error type and link are queued ahead of
                // the folder result.
                processFileStorageResponse(reqId, response.baseResult.retCode.toInt(), response.baseResult.errorMessage, response.baseResult.oauthLink, response.rootNodeInfo.rootNodeId)
                ZMLog.d(TAG, "getRootNodeInfoFromNetwork resp.baseResult.retCode is ${response.baseResult.retCode}")
                // Only return code 0 yields a usable folder; any other code, or a caught
                // exception, posts an empty rootNodeId with isError set.
                if (response.baseResult.retCode == 0L) {
                    getFolderLiveData().postValue(ZmFolder(rootNodeId = response.rootNodeInfo.rootNodeId))
                } else {
                    getFolderLiveData().postValue(ZmFolder(rootNodeId = "", isError = true))
                }
            } catch (ex: Exception) {
                ZMLog.e(TAG, "MMFileStorageViewModel $ex")
                getFolderLiveData().postValue(ZmFolder(rootNodeId = "", isError = true))
            }
        }
        // Reached after both the cache path and the network path, including a caught exception.
        loadingLiveData.postValue(false)
    }

    open fun setRootNodeId(sessionId: String) {
        rootNodeIdState.value = sessionId
    }

    suspend fun checkSharePointAndUpdateNode() {
        // A null or blank id counts as not third-party, so an unset session ends in the error
        // folder without calling the repository.
        val isSharePoint = isThirdPartyStorage(getRootNodeIdState().value)
        if (isSharePoint) {
            ZMLog.d(TAG, "checkIsSharePointChannelThenUpdateNode return true, is 3rdFileStorage")
            getRootNodeInfoHelper()
        } else {
            ZMLog.d(TAG, "checkIsSharePointChannelThenUpdateNode return false, not sharepoint, can skip root info and start search")
            getFolderLiveData().postValue(ZmFolder(rootNodeId = "", isError = true))
        }
    }

    // for getting new oauth link, sharepoint
    fun resolveRelativeUrl(relativeUrl: String): String {
        // Blank input gives an empty string, and so does a null result from the repository.
        if(relativeUrl.isBlank()) return ""
        val resolved = repository.getFullUrl(relativeUrl)
        return resolved ?: ""
    }

    fun processFileStorageResponse(
        reqId: String,
        errCode: Int,
        errMsg: String? = null,
        oauthLink: String? = null,
        rootNodeId: String? = null,
        from: Boolean = false,
    ) {
        ZMLog.d(TAG, "$reqId processSharepointResponse $errCode errMsg: $errMsg")
        // Success needs code 0 and no OAuth link, and also a non-blank rootNodeId unless from is
        // true. Code 0 with a link takes the else branch, posts the resolved link and still yields
        // NO_ERROR through fromErrorCode. Code 4011 with no link posts null and NO_PERMISSION.
        val type : CommonErrorType = if (errCode == 0 && oauthLink.isNullOrBlank()) {
            if (!from && rootNodeId.isNullOrBlank()) {
                ZMLog.d(TAG, "$reqId nodeId null/empty")
                CommonErrorType.UNKNOWN_ERROR
            } else {
                oauthLinkLiveData.postValue(null)
                CommonErrorType.NO_ERROR
            }
        } else {
            oauthLinkLiveData.postValue(if(oauthLink.isNullOrBlank()) null else resolveRelativeUrl(oauthLink))
            CommonErrorType.fromErrorCode(errCode)
        }
        // Posted after the link, so the main thread receives the link before the error type.
        errorTypeLiveData.postValue(type)
    }


    fun isThirdPartyStorage(id : String?): Boolean {
        if (id.isNullOrBlank()) {
            return false
        }
        // Only non-blank ids reach the checker.
        return thirdPartyStorageChecker.isThirdPartyStorage(id)
    }

    public override fun onCleared() {
        EmbeddedFileIntegrationUICallback.getInstance().removeListener(uiCallbackListener)
        super.onCleared()
    }
}
