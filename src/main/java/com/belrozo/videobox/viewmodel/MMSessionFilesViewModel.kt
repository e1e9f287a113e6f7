/*
 * Keeps a paged, sectioned list of the folders and files shared into one chat session and keeps it
 * current as files change. loadMore starts each load: a fresh reload clears paging state and
 * either waits for the root-folder callback or searches the current folder, while later calls
 * fetch the next page. searchWithFilter pushes each accepted page into filesRepository, which
 * feeds folderListSource and fileListSource. Those feed combinedLiveData and then
 * buildRichItemsList, which publishes header, item and footer rows on resultLiveData. The
 * listeners registered in init apply single-file updates and deletions to the same repository
 * until onCleared removes them.
 */
package com.belrozo.videobox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.ptapp.EmbeddedFileIntegrationUICallback
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener
import com.belrozo.videobox.ptapp.PTAppProtos
import com.belrozo.videobox.ptapp.SearchContentResultSortType
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr
import com.belrozo.videobox.repository.FilesContentRepository
import com.belrozo.videobox.repository.MMFileSearchRepository
import com.belrozo.videobox.view.mm.MMSearchFilterParams
import com.belrozo.videobox.view.mm.MMZoomFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.FileSortPrefs
import us.zoom.proguard.LocaleHelper
import us.zoom.proguard.ResultState
import us.zoom.proguard.SessionFileItem
import us.zoom.proguard.SessionFilesAdapter
import us.zoom.proguard.SessionTypeUtils
import us.zoom.proguard.ZoomMessengerHelper
import us.zoom.proguard.StringUtils
import us.zoom.proguard.exhaustive
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.HashSet

/**
 * Builds on MMFileStorageViewModel, whose session id flow, folder sources, keyword source,
 * requesting state and error source this class reads and writes throughout.
 */
class MMSessionFilesViewModel : MMFileStorageViewModel() {

    companion object {
        /**
         * Log tag used by every log call in this class.
         */
        private const val TAG2 = "MMSessionFilesViewModel"
    }

    // search mode, 0 by default
    private var searchMode = 0
    // whether a folder was chosen by the user
    private var folderSelected = false
    /**
     * Millisecond stamps of searches still in flight. resetState clears the set, so a response
     * whose returned version is missing is dropped. For example, a search stamped 1000 that is
     * still running during a fresh reload comes back, finds no 1000 in the set, and is ignored.
     */
    private val pendingSearchTimes = HashSet<Long>()
    /**
     * Holds the folder and file content shown here. It is bound in init to the two list sources
     * and timeStamp, and both search results and listener callbacks change it.
     */
    private val filesRepository = FilesContentRepository()
    /**
     * Final display rows. buildRichItemsList sets them as success, and searchWithFilter posts a
     * failure that keeps the previous message and data.
     */
    private val resultLiveData = MediatorLiveData<ResultState<List<SessionFilesAdapter.Data.ListItem>>>()
    // livedata to combine data
    private val combinedLiveData = MediatorLiveData<List<SessionFileItem>>()
    /**
     * Set true when a fresh reload starts and false once a search response is accepted. Together
     * with the requesting state it drives emptyStateLive.
     */
    private val loadingState = MutableLiveData<Boolean>()
    /**
     * True while either loadingState or the base requesting state is true; a null value counts as
     * false.
     */
    private val emptyStateLive = MediatorLiveData<Boolean>()

    // Sort type
    private val _sortTypeFlow = MutableStateFlow(SearchContentResultSortType.MOST_RELEVANT)
    /**
     * Read-only view of the sort type for observers. setSortType and setRootNodeId are the only
     * writers.
     */
    val sortTypeFlow: StateFlow<SearchContentResultSortType> = _sortTypeFlow
    // time up to which outdated history was removed
    private val timeStamp = MutableStateFlow(-1L)

    // list control
    private var searchAfter = ""
    /**
     * Set to searchMode == 0 on reset. While true, searches continue the earlier result list
     * (continuePreList); it turns false when that list returns an empty cursor.
     */
    private var hasMoreResults = true
    /**
     * Reset to true on reset and cleared when a non-continuing search returns a blank cursor. A
     * non-fresh loadMore stops only when this flag and hasMoreResults are both false.
     */
    private var hasMorePages = true

    /**
     * Posted empty on every reset; after that the repository fills it through bindLiveData.
     */
    private val folderListSource = MutableLiveData<List<ZmFolder>>()
    /**
     * File counterpart of folderListSource, bound and reset the same way.
     */
    private val fileListSource = MutableLiveData<List<MMZoomFile>>()

    // loading more livedata
    private val loadingMoreState = MutableLiveData<Boolean>()

    // default search params
    private val defaultFilterParams = MMSearchFilterParams().apply {
        // Defaults are filtersType 0, fileType 1 and ignoreSelectedSession. A fileType of 2 is
        // what searchWithFilter passes as true to addFileSearchResults.
        filtersType = 0
        fileType = 1
        ignoreSelectedSession = true
    }
    // the current filter params
    private val filterParamsLive = MutableLiveData<MMSearchFilterParams>()

    // Converts UI enum to SDK sort type code
    private fun sortTypeCode(type: SearchContentResultSortType): Int = when (type) {
        // These codes are also stored through FileSortPrefs and read back in setRootNodeId, which
        // compares against 6 and 2. The mapping and those comparisons must change together.
        SearchContentResultSortType.NAME_A_TO_Z -> 3
        SearchContentResultSortType.MOST_RELEVANT -> 2
        SearchContentResultSortType.MOST_RECENTLY_ADDED -> 6
    }.exhaustive

    /**
     * Sets the flow before the reload, so the fresh search reads the new sort code and the row
     * builder groups by the new type.
     */
    fun setSortType(type: SearchContentResultSortType) {
        _sortTypeFlow.value = type
        // Trigger reload when sort type changes
        loadMore("sort type changed", true)
    }

    /**
     * Picks the paging phase and launches one search page with the current cursor; it does nothing
     * while the session id is blank. With a non-blank nodeId and no active filters, hasMoreResults
     * is left alone (true after a reset in search mode 0), so the earlier list continues. Any
     * active filter, or a null or blank nodeId, forces hasMoreResults to false, so a
     * non-continuing page is requested.
     */
    fun continueToSearchCall(nodeId: String?) {
        ZMLog.d(TAG2, "continueToSearchCall nodeId is $nodeId")
        if (getRootNodeIdState().value.isBlank()) {
            return
        }
        // The chosen code is saved so that setRootNodeId can restore a matching sort type next
        // time.
        val sortType = sortTypeCode(sortTypeFlow.value)
        FileSortPrefs.setLastSortType(sortType)
        if (!nodeId.isNullOrBlank()) {
            // filterParamsLive is set to the defaults in init before anything else runs, so the
            // non-null assertion holds.
            if (filterParamsLive.value!!.filtersCount > 0) {
                hasMoreResults = false
            }
        } else {
            hasMoreResults = false
        }
        // searchWithFilter suspends, so it runs in a coroutine tied to the view model's lifetime.
        viewModelScope.launch {
            searchWithFilter(getRootNodeIdState().value, filterParamsLive.value!!, hasMoreResults, searchAfter, sortType, nodeId)
        }
    }

    // ---------------- LiveData accessors ----------------

    fun getEmptyStateLive(): LiveData<Boolean> = emptyStateLive

    /**
     * Despite the name, this returns the display rows wrapped in ResultState, not only a loading
     * flag.
     */
    fun getLoadingLiveData(): LiveData<ResultState<List<SessionFilesAdapter.Data.ListItem>>> = resultLiveData

    fun getFilterParamsLive(): LiveData<MMSearchFilterParams> = filterParamsLive

    fun getDefaultFilterParams() = defaultFilterParams

    /**
     * Tells whether the current session id counts as file storage, as judged by the base class's
     * isThirdPartyStorage.
     */
    fun isCurrentSessionFileStorage(): Boolean = isThirdPartyStorage(getRootNodeIdState().value)

    /**
     * Chooses the starting sort type from searchMode, the storage kind and the last saved code,
     * but does not reload. In mode 0 with file storage, saved code 3 gives NAME_A_TO_Z and 6 gives
     * MOST_RECENTLY_ADDED. In mode 0 without file storage, 2 gives MOST_RELEVANT and anything else
     * gives MOST_RECENTLY_ADDED. Other modes behave like the non-storage case.
     */
    override fun setRootNodeId(sessionId: String) {
        super.setRootNodeId(sessionId)
        // set default sort type according to the last sort type, the storage kind and the search mode
        val hasFile = isCurrentSessionFileStorage()
        val lastSortType = FileSortPrefs.getLastSortType()
        val newSortType = when (searchMode) {
            0 -> {
                if (hasFile) {
                    if (lastSortType != 6) SearchContentResultSortType.NAME_A_TO_Z else SearchContentResultSortType.MOST_RECENTLY_ADDED
                } else {
                    if (lastSortType != 2) SearchContentResultSortType.MOST_RECENTLY_ADDED else SearchContentResultSortType.MOST_RELEVANT
                }
            }
            else -> {
                if (lastSortType == 2) SearchContentResultSortType.MOST_RELEVANT else SearchContentResultSortType.MOST_RECENTLY_ADDED
            }
        }
        // update sort type in flow
        _sortTypeFlow.value = newSortType
    }

    /**
     * Delete a file from server using SDK API. Handles errors and posts UI events where needed.
     * @param fileId web file id
     */
    fun deleteFileWithSDK(fileId: String) {
        // The checks run in order: blank id, no messenger, bad connection (which posts
        // NO_NETWORK), then no content manager. The local list only changes after the server call
        // reports success.
        viewModelScope.launch {
            if (fileId.isBlank()) {
                return@launch
            }
            val zoomMessenger = ZoomMessengerHelper.getZoomMessenger() ?: return@launch
            // check connection
            if (!zoomMessenger.isConnectionGood) {
                getErrorTypeSource().postValue(MMFileStorageViewModel.Companion.CommonErrorType.NO_NETWORK)
                return@launch
            }
            val fileContentMgr = ZoomMessengerHelper.getFileContentMgr()
            if (fileContentMgr == null) {
               return@launch
            }
            // The file object is looked up in the repository by its web id. A null or blank
            // returned string is treated as a failed delete and posts DELETE_ERROR.
            val result = fileContentMgr.deleteFile(filesRepository.getFileByWebId(fileId), getRootNodeIdState().value)
            if (result.isNullOrBlank()) {
                getErrorTypeSource().postValue(MMFileStorageViewModel.Companion.CommonErrorType.DELETE_ERROR)
            } else {
                // remove file from list
                filesRepository.deleteContentFile(fileId)
            }
        }
    }

    /**
     * Removes the file from the local list only; no server request is made.
     */
    fun removeFile(webFileID: String) {
        filesRepository.deleteContentFile(webFileID)
    }

    /**
     * Returns the jid of the current user, or null when the messenger is not available.
     */
    fun getMyJid(): String? {
        val zoomMessenger = ZoomMessengerHelper.getZoomMessenger() ?: return null
        val buddy = zoomMessenger.myself
        return buddy?.jid
    }

    // ---------------- Search / filter / load logic ----------------

    private suspend fun searchWithFilter(
        sessionId: String,
        filterParams: MMSearchFilterParams,
        continuePreList: Boolean,
        lastSearchAfter: String,
        sortType: Int,
        nodeId: String? = null
    ) {
        // A blank session id returns at once, leaving loadingMoreState as it was.
        if (sessionId.isBlank()) return
        try {
            // The current time becomes this request's version. searchFiles returns a version
            // alongside the results, and that returned version is checked against
            // pendingSearchTimes.
            val ver = System.currentTimeMillis()
            pendingSearchTimes.add(ver)
            val repository = MMFileSearchRepository()
            // Requests pages of 40. The last argument before the version tells the repository
            // whether the keyword source is null or blank.
            val retPair = repository.searchFiles(
                sortType,
                false,
                filterParams,
                continuePreList,
                40,
                lastSearchAfter,
                sessionId,
                nodeId,
                searchMode,
                folderSelected,
                getSearchKeywordSource().value.isNullOrBlank(),
                ver
            )
            val fileFilterSearchResults = retPair.first
            val currentVersion = retPair.second
            ZMLog.d(
                TAG2,
                "web search file response totalSize ${fileFilterSearchResults.totalSize} searchAfter ${fileFilterSearchResults.searchAfter}"
            )
            // A stale response returns here, before loadingMoreState is reset at the end of the
            // method.
            if (!pendingSearchTimes.contains(currentVersion)) {
                ZMLog.e(
                    TAG2,
                    "web search request was made before a refresh, ignore response"
                )
                // request was made before a refresh, ignore response
                return
            }
            // Removing the version means a second response carrying the same version is also
            // ignored.
            pendingSearchTimes.remove(currentVersion)
            loadingState.postValue(false)
            // The returned cursor is stored for the next page, whichever phase this page came
            // from.
            searchAfter = fileFilterSearchResults.searchAfter
            // When the continued result list comes back with an empty cursor, that phase is
            // finished. hasMoreResults is then false, so the follow-up loadMore reaches
            // continueToSearchCall with it still false and fetches the first non-continuing page.
            // In search mode 1, for example, hasMoreResults starts false, so this first phase is
            // skipped.
            val autoContinueSearch =
                fileFilterSearchResults.searchAfter.isNullOrBlank() && continuePreList

            if (continuePreList) {
                hasMoreResults = !fileFilterSearchResults.searchAfter.isBlank()
                filesRepository.addFolders(fileFilterSearchResults.searchResultList)
            } else {
                hasMorePages = !fileFilterSearchResults.searchAfter.isBlank()
                filesRepository.addFileSearchResults(
                    fileFilterSearchResults,
                    sessionId,
                    filterParams.fileType == 2
                )
            }
            if (autoContinueSearch) {
                loadMore("auto loading files", false)
            }
        } catch (e: Exception) {
            // Any exception from the repository lands here. The list keeps its previous data, and
            // loadingMoreState is still cleared below.
            ZMLog.e(TAG2, "MMSessionFilesViewModel $e")
            resultLiveData.postValue(
                ResultState.failure(
                    resultLiveData.value?.message ?: "load failed", resultLiveData.value?.data
                )
            )
        }
        loadingMoreState.postValue(false)
    }

    /**
     * A new SimpleDateFormat is made per call because instances are not thread-safe. The year and
     * unpadded month string serves both as the header text and as the key that removes duplicate
     * headers.
     */
    private fun formatMonthYear(millis: Long): String {
        val sdf = SimpleDateFormat("yyyy-M", LocaleHelper.getLocalDefault())
        return sdf.format(Date(millis))
    }

    // build list items from folders and files
    private fun buildListItems(folders: List<ZmFolder>?, files: List<MMZoomFile>?): List<SessionFileItem> {
        val result = mutableListOf<SessionFileItem>()
        folders?.let {
            result.addAll(it.map { SessionFileItem(it.id, true, folder = it) })
        }
        files?.let {
            result.addAll(it.map { SessionFileItem(it.webID, false, it, getRootNodeIdState().value) })
        }
        return result
    }

    /**
     * Affects the next resetState, setRootNodeId and search request, so it should be set before
     * those run.
     */
    fun setSearchMode(mode: Int) {
        searchMode = mode
    }

    /**
     * If the file is not in the repository, or the action type is 1, it is removed at once. Type 2
     * keeps and refreshes the file only when one of its shareAction entries has the current
     * session as sharee, and removes it otherwise. Every other type refreshes it.
     */
    private fun onFileActionStatus(actionType: Int, fileId: String) {
        ZMLog.d(TAG2, "onIndicateFileActionStatus actionType $actionType fileId $fileId")
        val content = filesRepository.getFileByWebId(fileId)
        if (content == null || actionType == 1) {
            ZMLog.d(
                TAG2,
                "file is null or action is delete, we want to delete right away, actionType $actionType fileId $fileId"
            )
            // remove file instantly
            filesRepository.deleteContentFile(fileId)
            return
        }
        when (actionType) {
            2 -> {
                ZMLog.d(TAG2, "333onIndicateFileActionStatus actionType $actionType fileId $fileId")
                var flag = false
                for (action in content.shareAction) {
                    if (StringUtils.isSameString(action.sharee, getRootNodeIdState().value)) {
                        flag = true
                        break
                    }
                }
                if (flag) {
                    filesRepository.updateOrAddOrDeleteContentFile(fileId, getRootNodeIdState().value, "onIndicateFileActionStatus 1")
                    ZMLog.d(
                        TAG2,
                        "444onIndicateFileActionStatus actionType $actionType fileId $fileId"
                    )
                } else {
                    // the file is no longer shared to this session
                    filesRepository.deleteContentFile(fileId)
                    ZMLog.d(
                        TAG2,
                        "555onIndicateFileActionStatus actionType $actionType fileId $fileId"
                    )
                }
            }

            else -> {
                filesRepository.updateOrAddOrDeleteContentFile(fileId, getRootNodeIdState().value, "onIndicateFileActionStatus 2")
                ZMLog.d(
                    TAG2,
                    "666onIndicateFileActionStatus actionType $actionType fileId $fileId"
                )
            }
        }
    }

    // interactions exposed to UI
    fun setFolder(folder: ZmFolder) {
        folderSelected = true
        getFolderLiveData().value = folder
    }

    /**
     * Uses setValue, so it must be called on the main thread. It then starts a fresh reload with
     * the new filters.
     */
    fun setFilterParams(filterParams: MMSearchFilterParams) {
        ZMLog.d(TAG2, filterParams.toString())
        filterParamsLive.value = filterParams
        loadMore("setFilterParamsAndReload", true)
    }

    /**
     * For example, loading true and requesting null gives true, and both null gives false.
     */
    private fun updateEmptyState(loading: Boolean?, requesting: Boolean?) {
        emptyStateLive.postValue((loading ?: false) || (requesting ?: false))
    }

    /**
     * Clearing pendingSearchTimes makes any response still in flight stale. The posted empty lists
     * flow through combinedLiveData, so the visible list empties until new results arrive.
     */
    private fun resetState() {
        pendingSearchTimes.clear()
        searchAfter = ""
        hasMoreResults = searchMode == 0
        hasMorePages = true
        folderListSource.postValue(emptyList())
        fileListSource.postValue(emptyList())
    }

    /**
     * A blank session id is ignored. Otherwise the work runs on the IO dispatcher. A fresh reload
     * resets paging and shows loading, then requests root node info (when no folder is chosen) or
     * searches the current folder. A non-fresh call stops when both paging flags are false;
     * otherwise it shows the loading-more footer and searches the current folder. Without a
     * current folder id, no search is started.
     */
    fun loadMore(reason: String, isFreshReload: Boolean) {
        ZMLog.d(TAG2, "loadListData with reason $reason $isFreshReload")
        if (getRootNodeIdState().value.isBlank()) return
        viewModelScope.launch(Dispatchers.IO) {
            if (isFreshReload) {
                // update state
                withContext(Dispatchers.Main) { resetState() }
                loadingState.postValue(true)
                if (!folderSelected) {
                    checkSharePointAndUpdateNode()
                } else {
                    getFolderData().value?.id?.let { continueToSearchCall(it) }
                }
            } else {
                if (!hasMoreResults && !hasMorePages) {
                    ZMLog.d(TAG2, "Reach the end of the list")
                } else {
                    loadingMoreState.postValue(true)
                    getFolderData().value?.id?.let { continueToSearchCall(it) }
                }
            }
        }
    }

    /**
     * Row type 0 carries a section label, type 1 an item, type 2 the footer with showLoading, and
     * type 3 the session id when a storage time interval exists. When there are no item rows, no
     * footer or notice is added either, so the list stays empty.
     */
    private fun buildRichItemsList(
        buildRichItemsList: List<SessionFileItem>?,
        hasContentSearch: Boolean?,
    ) {

        val folders = buildRichItemsList ?: emptyList()
        ZMLog.d(TAG2, "combine ${folders.size} ${Thread.currentThread().name}")
        val display = mutableListOf<SessionFilesAdapter.Data.ListItem>()

        when (_sortTypeFlow.value) {

            SearchContentResultSortType.NAME_A_TO_Z -> {
                // 先按字母分组
                val addedSections = HashMap<Char, Boolean>().apply {
                    // One flag per uppercase letter, so each letter header is added at most once.
                    for (c in 'A'..'Z') put(c, false)
                }
                // Folders and names that do not start with an ASCII letter get no header but are
                // still listed. Headers follow the repository's order: for example, "apple",
                // "Avocado", "9x" gives header A, apple, Avocado, 9x.
                folders.forEach { item ->
                    if (!item.getmIsFolder() && !item.name.isBlank() && isAsciiLetter(item.name[0])) {
                        val firstChar = item.name[0].uppercaseChar()
                        // The first letter is checked to be ASCII, so its uppercase form is always
                        // an A to Z key here.
                        if (addedSections.containsKey(firstChar) && !addedSections[firstChar]!!) {
                            addedSections[firstChar] = true
                            display.add(SessionFilesAdapter.Data.ListItem(0, firstChar.toString()))
                        }
                    }
                    display.add(SessionFilesAdapter.Data.ListItem(1, item = item))
                }
            }

            // Folders go in without a header. Each file's last share time in this session picks
            // its month, and a header is inserted the first time that month appears.
            SearchContentResultSortType.MOST_RECENTLY_ADDED -> {
                // 按月份插 header
                val monthSections = HashSet<String>()
                folders.forEach { item ->
                    if (item.getmIsFolder()) {
                        display.add(SessionFilesAdapter.Data.ListItem(1, item = item))
                        return@forEach
                    }
                    // Non-folder items are built with a file in buildListItems, so the non-null
                    // assertion holds for them.
                    val file = item.file!!
                    val month = formatMonthYear(file.getLastedShareTime(getRootNodeIdState().value))
                    if (!monthSections.contains(month)) {
                        monthSections.add(month)
                        display.add(SessionFilesAdapter.Data.ListItem(0, month))
                    }
                    display.add(SessionFilesAdapter.Data.ListItem(1, item = item))
                }
            }

            SearchContentResultSortType.MOST_RELEVANT -> {
                // 保持返回的顺序
                folders.forEach { item ->
                    display.add(SessionFilesAdapter.Data.ListItem(1, item = item))
                }
            }
        }.exhaustive
        // 加底部提示
        if (display.size > 0) {
            // 底部加载项
            display.add(SessionFilesAdapter.Data.ListItem(2, showLoading = hasContentSearch ?: false))
            // notice about the limited storage time of the session's history
            val zoomMessenger = ZoomMessengerHelper.getZoomMessenger()
            // The notice row is added only when the messenger exists and reports a storage time
            // interval for this session type.
            if (zoomMessenger != null &&
                zoomMessenger.getStorageTimeInterval(SessionTypeUtils.getSessionType(getRootNodeIdState().value)) != null
            ) {
                display.add(SessionFilesAdapter.Data.ListItem(3, getRootNodeIdState().value))
            }
        }
        // setValue is used because MediatorLiveData source callbacks run on the main thread.
        resultLiveData.value = ResultState.success(display)
    }

    /**
     * Only ASCII letters qualify, so accented or other first letters get no section header.
     */
    private fun isAsciiLetter(c: Char): Boolean = c in 'a'..'z' || c in 'A'..'Z'

    /**
     * Removes the two listeners registered in init, so later callbacks no longer change this
     * repository.
     */
    override fun onCleared() {
        ZoomMessengerUIListenerMgr.getInstance().removeListener(messengerListener)
        EmbeddedFileIntegrationUICallback.getInstance().removeListener(embeddedListener)
        super.onCleared()
    }

    // -------------------------------------------------------------------------------------
    // Listeners
    // -------------------------------------------------------------------------------------

    private var embeddedListener: EmbeddedFileIntegrationUICallback.IEmbeddedFileIntegrationUICallbackListener =
        object : EmbeddedFileIntegrationUICallback.SimpleEmbeddedFileIntegrationUICallbackListener() {
            // Takes the root node as the current folder only for the current session, with a
            // non-empty id, while no folder has been chosen or set. postValue is used because the
            // callback thread is not known to be the main thread.
            override fun onGetRootNodeInfo(info: PTAppProtos.FileStorageGetRootNodeInfoResult?) {
                val reqId: String? = info?.sessionId
                val rootNodeInfo = info?.rootNodeInfo
                val rootNodeId: String? = rootNodeInfo?.rootNodeId
                // take the root node only while no folder is chosen yet
                if (!folderSelected &&
                    getRootNodeIdState().value == reqId &&
                    !rootNodeId.isNullOrEmpty() &&
                    getFolderLiveData().value?.id.isNullOrBlank()
                ) {
                    getFolderLiveData().postValue(ZmFolder(id = rootNodeId))
                }
            }
        }

    /**
     * Most callbacks skip when error is non-zero and otherwise refresh one file by id for the
     * current session. The string passed to the repository only names the calling callback.
     */
    private val messengerListener: IZoomMessengerUIListener = object : SimpleZoomMessengerUIListener() {

        // Every progress callback refreshes the file named by str2.
        override fun FT_DownloadByFileID_OnProgress(
            reqId: String,
            str2: String?,
            progress: Int,
            completed: Int,
            speed: Int
        ) {
            ZMLog.d(TAG2, "call back FT_DownloadByFileID_OnProgress")
            str2?.let {
                filesRepository.updateOrAddOrDeleteContentFile(it, getRootNodeIdState().value, "FT_DownloadByFileID_OnProgress")
            }
        }

        // Only events for the session being viewed are handled.
        override fun Indicate_FileActionStatus(
            status: Int,
            fileId: String?,
            fileName: String?,
            nodeId: String?,
            destSessionId: String?,
            destSessionName: String?
        ) {
            ZMLog.d(TAG2, "call back Indicate_FileActionStatus")
            if (destSessionId == getRootNodeIdState().value && fileId != null) {
                onFileActionStatus(status, fileId)
            }
        }

        override fun Indicate_FileAttachInfoUpdate(
            reqID: String,
            fileId: String?,
            error: Int
        ) {
            ZMLog.d(TAG2, "call back Indicate_FileAttachInfoUpdate")
            if (error != 0) return
            fileId?.let {
                filesRepository.updateOrAddOrDeleteContentFile(it, getRootNodeIdState().value, "Indicate_FileAttachInfoUpdate")
            }
        }

        // The id is removed from both the file and folder lists, since either could hold it.
        override fun Indicate_FileDeleted(
            reqID: String,
            fileId: String?,
            error: Int
        ) {
            ZMLog.d(TAG2, "call back Indicate_FileDeleted")
            if (error != 0) return
            fileId?.let {
                filesRepository.deleteContentFile(it)
                filesRepository.deleteContentFolder(it)
            }
        }

        override fun Indicate_FileDownloaded(
            reqID: String,
            fileId: String?,
            error: Int
        ) {
            ZMLog.d(TAG2, "call back Indicate_FileDownloaded")
            if (error != 0) return
            fileId?.let {
                filesRepository.updateOrAddOrDeleteContentFile(it, getRootNodeIdState().value, "Indicate_FileDownloaded")
            }
        }

        override fun Indicate_FileShared(
            reqID: String,
            fileId: String?,
            sharee: String,
            newSession: String,
            newMsgXmppID: String,
            msgTime: Int
        ) {
            ZMLog.d(TAG2, "call back Indicate_FileShared")
            // The shared event is handled only when msgTime is 0.
            if (msgTime != 0) return
            fileId?.let {
                filesRepository.updateOrAddOrDeleteContentFile(it, getRootNodeIdState().value, "Indicate_FileShared")
            }
        }

        override fun Indicate_FileUnshared(
            reqId: String,
            fileId: String?,
            error: Int
        ) {
            ZMLog.d(TAG2, "call back Indicate_FileUnshared")
            if (error != 0) return
            fileId?.let {
                filesRepository.updateOrAddOrDeleteContentFile(it, getRootNodeIdState().value, "Indicate_FileUnshared")
            }
        }

        override fun Indicate_NewFileSharedByOthers(fileId: String?) {
            ZMLog.d(TAG2, "call back Indicate_NewFileSharedByOthers")
            fileId?.let {
                filesRepository.updateOrAddOrDeleteContentFile(it, getRootNodeIdState().value, "Indicate_NewFileSharedByOthers")
            }
        }

        override fun Indicate_PreviewDownloaded(
            reqId: String,
            fileId: String?,
            error: Int
        ) {
            ZMLog.d(TAG2, "call back Indicate_PreviewDownloaded $fileId $reqId $error")
            if (error != 0) return
            fileId?.let {
                filesRepository.updateOrAddOrDeleteContentFile(it, getRootNodeIdState().value, "Indicate_PreviewDownloaded")
            }
        }

        // Only logs; this list is not changed by it.
        override fun Indicate_QuerySessionFilesResponse(
            reqId: String,
            session: String,
            errorCode: Int,
            files: MutableList<String>?,
            totalFiles: Long,
            returnedFiles: Long
        ) {
            ZMLog.d(TAG2, "call back Indicate_QuerySessionFilesResponse $reqId")
        }

        override fun Indicate_RenameFileResponse(
            error: Int,
            reqId: String,
            fileId: String?,
            newName: String
        ) {
            ZMLog.d(TAG2, "call back Indicate_RenameFileResponse")
            if (error != 0) return
            fileId?.let {
                filesRepository.updateOrAddOrDeleteContentFile(it, getRootNodeIdState().value, "Indicate_RenameFileResponse")
            }
        }

        // timeStamp is the flow handed to the repository in bindLiveData. It gets the removal time
        // before checkAllItemsForEraseTime runs, and only when this session is listed and the time is
        // not negative.
        override fun NotifyOutdatedHistoryRemoved(
            removedSessionids: MutableList<String>?,
            removetime: Long
        ) {
            ZMLog.d(TAG2, "call back NotifyOutdatedHistoryRemoved")
            if (!removedSessionids.isNullOrEmpty() && removedSessionids.contains(getRootNodeIdState().value) && removetime >= 0) {
                timeStamp.value = removetime
                filesRepository.checkAllItemsForEraseTime(getRootNodeIdState().value)
            }
        }

        // Refreshes every listed file owned by the updated jid.
        override fun onIndicateInfoUpdatedWithJID(jid: String) {
            ZMLog.d(TAG2, "call back onIndicateInfoUpdatedWithJID")
            if (jid.isEmpty()) return
            filesRepository.getFilesByOwnerJid(jid).let {
                filesRepository.updateOrAddOrDeleteContentFiles(it, getRootNodeIdState().value)
            }
        }

        // Node type 1 is handled through the file list and node type 2 through the folder list.
        // When sorting by name, the extra true argument is passed to file updates.
        override fun Indicate_ThirdPartyFileStorageEvent(resp: IMProtos.FileEventInfoRsp) {
            // handle events for third-party file storage (rename/delete/add/edit/move)
            ZMLog.d(TAG2, "robin call back Indicate_ThirdPartyFileStorageEvent ${resp.action}")
            if (resp.sessionId.isNullOrBlank() || resp.sessionId != getRootNodeIdState().value) return

            when (resp.action) {

                // rename
                0 -> {
                    if (resp.nodetype == 1) {
                        filesRepository.updateOrAddOrDeleteContentFile(
                            resp.fileId,
                            getRootNodeIdState().value,
                            "ZoomMSGNotifyAction_RenameFile",
                            _sortTypeFlow.value == SearchContentResultSortType.NAME_A_TO_Z
                        )
                    } else if (resp.nodetype == 2) {
                        filesRepository.renameFolder(resp.name, resp.fileId)
                    }
                    return
                }

                // delete
                1 -> {
                    if (resp.nodetype == 1) {
                        filesRepository.deleteContentFile(resp.fileId)
                    } else if (resp.nodetype == 2) {
                        filesRepository.deleteContentFolder(resp.fileId)
                    }
                    return
                }

                // add
                3 -> {
                    if (resp.nodetype == 1) {
                        filesRepository.updateOrAddOrDeleteContentFile(
                            resp.fileId,
                            getRootNodeIdState().value,
                            "ZoomMsgNotifyAction_AddFile",
                            _sortTypeFlow.value == SearchContentResultSortType.NAME_A_TO_Z
                        )
                    } else if (resp.nodetype == 2) {
                        filesRepository.addFolder(resp.name, resp.fileId)
                    }
                    return
                }

                // edit
                7 -> {
                    if (resp.nodetype != 1) return
                    filesRepository.updateOrAddOrDeleteContentFile(
                        resp.fileId,
                        getRootNodeIdState().value,
                        "ZoomMsgNotifyAction_EditFile",
                        _sortTypeFlow.value == SearchContentResultSortType.NAME_A_TO_Z
                    )
                    return
                }

                // move
                15 -> {
                    // Nothing happens unless a non-blank folder is current.
                    val curFolder = getFolderLiveData().value?.id ?: return
                    if (curFolder.isBlank()) {
                        return
                    }
                    // A node moved into the current folder is refreshed. One moved out of it is
                    // removed from both lists, and moves between other folders are ignored.
                    if (curFolder == resp.parentId) {
                        filesRepository.updateOrAddOrDeleteContentFile(
                            resp.fileId,
                            getRootNodeIdState().value,
                            "ZoomMSGNotifyAction_MoveFile",
                            _sortTypeFlow.value == SearchContentResultSortType.NAME_A_TO_Z
                        )
                    } else if (curFolder == resp.originalParentId) {
                        filesRepository.deleteContentFile(resp.fileId)
                        filesRepository.deleteContentFolder(resp.fileId)
                    }
                    return
                }

                else -> return
            }
        }
    }

    /**
     * The defaults go into filterParamsLive first, so later non-null reads hold. Listeners and
     * repository bindings come before the source wiring.
     */
    init {
        filterParamsLive.value = defaultFilterParams
        ZoomMessengerUIListenerMgr.getInstance().addListener(messengerListener)
        EmbeddedFileIntegrationUICallback.getInstance().addListener(embeddedListener)
        filesRepository.bindLiveData(folderListSource, fileListSource, timeStamp)

        // viewModelScope runs on the main dispatcher, where addSource has to be called.
        viewModelScope.launch {
            // Each list source combines with the other's latest value, so a change to either
            // rebuilds the combined items.
            combinedLiveData.addSource(folderListSource) {
                combinedLiveData.postValue(buildListItems(it, fileListSource.value))
            }
            combinedLiveData.addSource(fileListSource) {
                combinedLiveData.postValue(buildListItems(folderListSource.value, it))
            }
            // Rows rebuild when the items change or when the loading-more flag changes, the second
            // case switching the footer spinner.
            resultLiveData.addSource(combinedLiveData) {
                buildRichItemsList(it, loadingMoreState.value)
            }
            resultLiveData.addSource(loadingMoreState) {
                buildRichItemsList(combinedLiveData.value, it)
            }
            // Either loadingState or the requesting state changing recomputes the empty flag.
            emptyStateLive.addSource(loadingState) {
                updateEmptyState(it, getRequestingState().value)
            }
            emptyStateLive.addSource(getRequestingState()) {
                updateEmptyState(loadingState.value, it)
            }
        }
    }
}
