/*
 * Keeps a folder list, a file list and an erase-time cutoff in holders supplied through
 * bindLiveData, and edits them by copying the current value into a new list, changing the copy and
 * publishing it, so observers always receive a new list object. File updates resolve each web ID
 * through MMFileContentMgr and keep only files shared after the cutoff. For kept files they start
 * missing preview downloads and then merge them into the list in place. bindLiveData must run
 * before any method that reads a holder, because each such read throws while its field is still
 * null.
 */
package com.belrozo.videobox.repository;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.belrozo.videobox.model.ZmFolder;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomFile;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.StringBuilderFactory;
import us.zoom.proguard.ZoomMessengerHelper;

public final class FilesContentRepository {
    private static final String TAG = "FilesContentRepository";

    /**
     * Holds no state; TAG is a static field of the outer class, not of this object.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The three holders stay null until bindLiveData runs, and every read of a null one throws
     * UninitializedPropertyAccessException.
     */
    private MutableLiveData<List<ZmFolder>> foldersLiveData;
    private MutableLiveData<List<MMZoomFile>> filesLiveData;
    /**
     * Holds the cutoff timestamp that isFileWithinEraseTime compares share times against; it is a
     * state flow, not a LiveData.
     */
    private MutableStateFlow<Long> eraseTimeLiveData;

    /**
     * Stores the caller's holder references as they are, so every later publish goes straight into
     * the objects the caller observes.
     */
    public final void bindLiveData(MutableLiveData<List<ZmFolder>> foldersLiveData, MutableLiveData<List<MMZoomFile>> filesLiveData, MutableStateFlow<Long> _eraseTimeLiveData) {
        this.foldersLiveData = foldersLiveData;
        this.filesLiveData = filesLiveData;
        this.eraseTimeLiveData = _eraseTimeLiveData;
    }

    /**
     * Returns null when the content manager is unavailable or knows no file with that web ID;
     * otherwise wraps the ZoomFile. It touches no holder, so it works before bindLiveData.
     */
    public final MMZoomFile getFileByWebId(String fileId) {
        MMFileContentMgr fileContentMgr = ZoomMessengerHelper.getFileContentMgr();
        if (fileContentMgr == null) {
            return null;
        }
        ZoomFile zoomFile = fileContentMgr.getFileWithWebFileID(fileId);
        if (zoomFile == null) {
            return null;
        }
        return MMZoomFile.initWithZoomFile(zoomFile, fileContentMgr);
    }

    /**
     * Gathers the result file IDs in response order and passes them to the batch update; the total
     * size is only logged.
     */
    public final void addFileSearchResults(IMProtos.FileFilterSearchResults response, String sessionId, boolean shouldFetch) {
        ZMLog.d(TAG, "adding file list totalSize  " + response.getTotalSize());
        ArrayList<String> fileIds = new ArrayList<>();
        for (IMProtos.FileFilterSearchResult r : response.getSearchResultList()) {
            String fileId = r.getFileId();
            fileIds.add(fileId);
        }
        StringBuilder report = StringBuilderFactory.create("response ");
        report.append(response.getTotalSize());
        report.append(' ');
        report.append(response.getSearchResultList().size());
        ZMLog.d(TAG, report.toString());
        // Mask 4 resets sortByName to false while shouldFetch passes through as filterFiles, so
        // search results are never sorted here and the extra filter applies only when shouldFetch
        // is true.
        updateOrAddOrDeleteContentFiles$default(this, fileIds, sessionId, false, shouldFetch, 4, null);
    }

    /**
     * Replaces every folder with this id by one new entry at index 0, so a renamed folder moves to
     * the front and its third argument is reset no matter what the old entry held. An unknown id
     * removes nothing, and nothing is posted.
     */
    public final void renameFolder(String name, String id) {
        ZMLog.d(TAG, "rename a folder " + name);
        ArrayList<ZmFolder> folders = new ArrayList<>();
        MutableLiveData<List<ZmFolder>> folderData = this.foldersLiveData;
        if (folderData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("foldersLiveData");
            throw null;
        }
        List<ZmFolder> currentFolders = folderData.getValue();
        if (currentFolders == null) {
            currentFolders = Collections.emptyList();
        }
        folders.addAll(currentFolders);
        // removeAll returns true when at least one element was removed, and that result gates the
        // post below.
        boolean result = CollectionsKt.removeAll(folders, new Function1<ZmFolder, Boolean>() {
            @Override
            public Boolean invoke(ZmFolder it) {
                return Intrinsics.areEqual(it.getId(), id);
            }
        });
        if (result) {
            // the third argument is the folder's default value
            folders.add(0, new ZmFolder(id, name, Collections.emptyList()));
            MutableLiveData<List<ZmFolder>> updatedFolderData = this.foldersLiveData;
            if (updatedFolderData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("foldersLiveData");
                throw null;
            }
            // postValue hands the list to the main thread later, so a getValue call made right
            // after can still return the previous list.
            updatedFolderData.postValue(folders);
        }
    }

    /**
     * Bit value 8 in mask marks sortByName as not supplied and resets it to false; marker is not
     * read.
     */
    public static void updateOrAddOrDeleteContentFile$default(FilesContentRepository repository, String webFileID, String sessionId, String reason, boolean sortByName, int mask, Object marker) {
        if ((mask & 8) != 0) {
            sortByName = false;
        }
        repository.updateOrAddOrDeleteContentFile(webFileID, sessionId, reason, sortByName);
    }

    /**
     * Same as the four-argument form with sortByName false.
     */
    public final void updateOrAddOrDeleteContentFile(String webFileID, String sessionId, String reason) {
        updateOrAddOrDeleteContentFile$default(this, webFileID, sessionId, reason, false, 8, null);
    }

    /**
     * Same as the four-argument form with sortByName and filterFiles false.
     */
    public final void updateOrAddOrDeleteContentFiles(List<String> webIds, String sessionId) {
        updateOrAddOrDeleteContentFiles$default(this, webIds, sessionId, false, false, 12, null);
    }

    /**
     * Bit value 4 resets sortByName and bit value 8 resets filterFiles to false; for example mask
     * 12 resets both, and mask 4 keeps the filterFiles argument. marker is not read.
     */
    public static void updateOrAddOrDeleteContentFiles$default(FilesContentRepository repository, List list, String sessionId, boolean sortByName, boolean filterFiles, int mask, Object marker) {
        if ((mask & 4) != 0) {
            sortByName = false;
        }
        if ((mask & 8) != 0) {
            filterFiles = false;
        }
        repository.updateOrAddOrDeleteContentFiles(list, sessionId, sortByName, filterFiles);
    }

    /**
     * Runs the batch update again over every web ID now listed. Files that are delete-pending,
     * unresolvable or shared no later than the cutoff drop out, and the rest are refreshed and
     * synced. A null list is republished as an empty list.
     */
    public final void checkAllItemsForEraseTime(String sessionId) {
        ZMLog.d(TAG, "checkAllItemsForEraseTime");
        MutableLiveData<List<MMZoomFile>> fileData = this.filesLiveData;
        ArrayList<String> webIds = null;
        if (fileData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filesLiveData");
            throw null;
        }
        List<MMZoomFile> value = fileData.getValue();
        if (value != null) {
            ArrayList<String> collectedIds = new ArrayList<>(value.size());
            Iterator<MMZoomFile> it = value.iterator();
            while (it.hasNext()) {
                MMZoomFile file = it.next();
                collectedIds.add(file.getWebID());
            }
            webIds = collectedIds;
        }
        List<String> list = webIds;
        if (list == null) {
            list = Collections.emptyList();
        }
        ZMLog.d(TAG, "debug size is " + list.size());
        // Mask 12 forces both sortByName and filterFiles to false.
        updateOrAddOrDeleteContentFiles$default(this, list, sessionId, false, false, 12, null);
    }

    /**
     * Inserts at index 0 with no check for an existing id, so adding the same id twice leaves two
     * entries.
     */
    public final void addFolder(String name, String id) {
        ZMLog.d(TAG, "adding a folder " + name);
        ArrayList<ZmFolder> folders = new ArrayList<>();
        MutableLiveData<List<ZmFolder>> folderData = this.foldersLiveData;
        if (folderData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("foldersLiveData");
            throw null;
        }
        List<ZmFolder> currentFolders = folderData.getValue();
        if (currentFolders == null) {
            currentFolders = Collections.emptyList();
        }
        folders.addAll(currentFolders);
        folders.add(0, new ZmFolder(id, name, Collections.emptyList()));
        MutableLiveData<List<ZmFolder>> updatedFolderData = this.foldersLiveData;
        if (updatedFolderData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("foldersLiveData");
            throw null;
        }
        updatedFolderData.postValue(folders);
    }

    /**
     * An empty web ID or session ID returns before anything is logged or published; reason is used
     * only in the log line.
     */
    public final void updateOrAddOrDeleteContentFile(String webFileID, String sessionId, String reason, boolean sortByName) {
        if (webFileID.length() == 0) {
            return;
        }
        if (sessionId.length() == 0) {
            return;
        }
        ZMLog.d(TAG, "updateOrAddOrDeleteContentFile " + reason);
        ArrayList<String> webIds = new ArrayList<>();
        webIds.add(webFileID);
        // Mask 8 forces filterFiles to false, while the caller's sortByName passes through.
        updateOrAddOrDeleteContentFiles$default(this, webIds, sessionId, sortByName, false, 8, null);
    }

    /**
     * Turns each result into a folder from its folder id and name and appends the new folders
     * after the existing ones, without removing duplicates.
     */
    public final void addFolders(List<IMProtos.FileFilterSearchResult> list) {
        ZMLog.d(TAG, "adding folder list size  " + list.size());
        List<ZmFolder> newFolders = new ArrayList<>(list.size());
        Iterator<IMProtos.FileFilterSearchResult> it = list.iterator();
        while (it.hasNext()) {
            IMProtos.FileFilterSearchResult f = it.next();
            String folderId = f.getFolderId();
            String folderName = f.getFolderName();
            newFolders.add(new ZmFolder(folderId, folderName, Collections.emptyList()));
        }
        ArrayList<ZmFolder> folders = new ArrayList<>();
        MutableLiveData<List<ZmFolder>> folderData = this.foldersLiveData;
        if (folderData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("foldersLiveData");
            throw null;
        }
        List<ZmFolder> currentFolders = folderData.getValue();
        if (currentFolders == null) {
            currentFolders = Collections.emptyList();
        }
        folders.addAll(currentFolders);
        folders.addAll(newFolders);
        MutableLiveData<List<ZmFolder>> updatedFolderData = this.foldersLiveData;
        if (updatedFolderData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("foldersLiveData");
            throw null;
        }
        updatedFolderData.postValue(folders);
    }

    /**
     * An empty session ID returns without publishing. Every ID ends up in exactly one of two
     * lists: kept files or IDs to remove. An ID that no longer resolves counts as a removal. For
     * example, with current [A, B] and webIds [B, C], where B is delete-pending and C is valid,
     * the result is [A, C].
     */
    public final void updateOrAddOrDeleteContentFiles(List<String> webIds, String sessionId, boolean sortByName, boolean filterFiles) {
        if (sessionId.length() == 0) {
            return;
        }
        ArrayList<String> removedIds = new ArrayList<>();
        ArrayList<MMZoomFile> keptFiles = new ArrayList<>();
        for (String webId : webIds) {
            MMZoomFile zoomFile = getFileByWebId(webId);
            // with filterFiles set, files of storage source 0 and type 7 are removed too
            if (zoomFile != null && isFileWithinEraseTime(zoomFile, sessionId)
                    && (!filterFiles || zoomFile.getFileStorageSource() != 0 || zoomFile.getFileType() != 7)) {
                keptFiles.add(zoomFile);
                continue;
            }
            removedIds.add(webId);
        }
        ArrayList<MMZoomFile> files = new ArrayList<>();
        MutableLiveData<List<MMZoomFile>> fileData = this.filesLiveData;
        if (fileData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filesLiveData");
            throw null;
        }
        List<MMZoomFile> currentFiles = fileData.getValue();
        if (currentFiles == null) {
            currentFiles = Collections.emptyList();
        }
        files.addAll(currentFiles);
        // Removes every entry whose web ID matches, including repeated ones, before the kept files
        // are merged.
        for (final String toBeDeletedItem : removedIds) {
            CollectionsKt.removeAll(files, new Function1<MMZoomFile, Boolean>() {
                @Override
                public Boolean invoke(MMZoomFile it) {
                    return Intrinsics.areEqual(it.getWebID(), toBeDeletedItem);
                }
            });
        }
        // Preview downloads are requested only while the local preview path is null or empty, so a
        // repeated update does not request them again once a path exists. syncFileInfoByFileID,
        // however, runs for every kept file on every call.
        for (MMZoomFile keptFile : keptFiles) {
            int fileType = keptFile.getFileType();
            MMFileContentMgr fileContentMgr = ZoomMessengerHelper.getFileContentMgr();
            if (fileType == 1 || fileType == 4) {
                String picturePreviewPath = keptFile.getPicturePreviewPath();
                if ((picturePreviewPath == null || picturePreviewPath.length() == 0) != false && fileContentMgr != null) {
                    fileContentMgr.downloadImgPreview(keptFile.getWebID());
                }
            }
            if (keptFile.isPlayableVideo()) {
                String attachmentPreviewPath = keptFile.getAttachmentPreviewPath();
                if ((attachmentPreviewPath == null || attachmentPreviewPath.length() == 0) != false && fileContentMgr != null) {
                    fileContentMgr.downloadPreviewAttachment(keptFile.getWebID());
                }
            }
            if (fileContentMgr != null) {
                fileContentMgr.syncFileInfoByFileID(keptFile.getWebID());
            }
            // Finds the first entry with the same web ID. If there is none, the kept file is
            // appended at the end; otherwise the second loop overwrites that entry at its own
            // index, so the list order stays the same.
            Iterator<MMZoomFile> it = files.iterator();
            Object existing = null;
            while (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(((MMZoomFile) next).getWebID(), keptFile.getWebID())) {
                    existing = next;
                    break;
                }
            }
            if (((MMZoomFile) existing) == null) {
                files.add(keptFile);
            } else {
                Iterator<MMZoomFile> indexIterator = files.iterator();
                int index = 0;
                while (indexIterator.hasNext()) {
                    if (Intrinsics.areEqual(indexIterator.next().getWebID(), keptFile.getWebID())) {
                        files.set(index, keptFile);
                        break;
                    }
                    index++;
                }
            }
        }
        // Sorts only on request and only when there are at least two entries, using the
        // case-insensitive name order.
        if (sortByName && files.size() > 1) {
            CollectionsKt.sortWith(files, new FileNameComparator());
        }
        MutableLiveData<List<MMZoomFile>> updatedFileData = this.filesLiveData;
        if (updatedFileData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filesLiveData");
            throw null;
        }
        // Unlike the other methods, this publishes with setValue, which LiveData requires on the
        // main thread and which observers see at once.
        updatedFileData.setValue(files);
    }

    /**
     * A file counts only when it is not delete-pending, its latest share time in this session is
     * positive and strictly after the cutoff, and its type is not 6. For example, with a cutoff of
     * 1000, a share time of 1000 returns false and 1001 returns true.
     */
    private final boolean isFileWithinEraseTime(MMZoomFile file, String sessionId) {
        if (file.isDeletePending()) {
            return false;
        }
        long lastedShareTime = file.getLastedShareTime(sessionId);
        if (lastedShareTime <= 0) {
            return false;
        }
        MutableStateFlow<Long> eraseTime = this.eraseTimeLiveData;
        if (eraseTime == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eraseTimeLiveData");
            throw null;
        }
        if (lastedShareTime <= ((Number) eraseTime.getValue()).longValue()) {
            return false;
        }
        return file.getFileType() != 6;
    }

    /**
     * Removes every file with this web ID and posts only when something was removed, so an unknown
     * ID leaves the holder untouched.
     */
    public final void deleteContentFile(String fileId) {
        if (fileId.length() == 0) {
            return;
        }
        ArrayList<MMZoomFile> files = new ArrayList<>();
        MutableLiveData<List<MMZoomFile>> fileData = this.filesLiveData;
        if (fileData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filesLiveData");
            throw null;
        }
        List<MMZoomFile> currentFiles = fileData.getValue();
        if (currentFiles == null) {
            currentFiles = Collections.emptyList();
        }
        files.addAll(currentFiles);
        boolean result = CollectionsKt.removeAll(files, new Function1<MMZoomFile, Boolean>() {
            @Override
            public Boolean invoke(MMZoomFile it) {
                return Intrinsics.areEqual(it.getWebID(), fileId);
            }
        });
        if (result) {
            MutableLiveData<List<MMZoomFile>> updatedFileData = this.filesLiveData;
            if (updatedFileData != null) {
                updatedFileData.postValue(files);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("filesLiveData");
                throw null;
            }
        }
    }

    /**
     * Matches folders by getId despite the parameter name, and posts only when at least one folder
     * was removed.
     */
    public final void deleteContentFolder(String fileId) {
        if (fileId.length() == 0) {
            return;
        }
        ArrayList<ZmFolder> folders = new ArrayList<>();
        MutableLiveData<List<ZmFolder>> folderData = this.foldersLiveData;
        if (folderData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("foldersLiveData");
            throw null;
        }
        List<ZmFolder> currentFolders = folderData.getValue();
        if (currentFolders == null) {
            currentFolders = Collections.emptyList();
        }
        folders.addAll(currentFolders);
        boolean result = CollectionsKt.removeAll(folders, new Function1<ZmFolder, Boolean>() {
            @Override
            public Boolean invoke(ZmFolder it) {
                return Intrinsics.areEqual(it.getId(), fileId);
            }
        });
        if (result) {
            MutableLiveData<List<ZmFolder>> updatedFolderData = this.foldersLiveData;
            if (updatedFolderData != null) {
                updatedFolderData.postValue(folders);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("foldersLiveData");
                throw null;
            }
        }
    }

    /**
     * Returns the web IDs of files whose owner JID equals jid, in list order. A blank jid such as
     * "  " returns an empty list before any holder is read, so that case does not throw even when
     * nothing is bound.
     */
    public final List<String> getFilesByOwnerJid(String jid) {
        boolean isEmptyOrBlankString = StringsKt.isBlank(jid);
        List<String> list;
        if (isEmptyOrBlankString) {
            list = Collections.emptyList();
            return list;
        }
        ArrayList<MMZoomFile> files = new ArrayList<>();
        MutableLiveData<List<MMZoomFile>> fileData = this.filesLiveData;
        if (fileData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filesLiveData");
            throw null;
        }
        List<MMZoomFile> currentFiles = fileData.getValue();
        if (currentFiles == null) {
            currentFiles = Collections.emptyList();
        }
        files.addAll(currentFiles);
        if (files.isEmpty()) {
            list = Collections.emptyList();
            return list;
        }
        ArrayList<MMZoomFile> ownedFiles = new ArrayList<>();
        for (MMZoomFile f : files) {
            // TextUtils.equals also handles a null owner JID, which matches only a null jid.
            boolean equals = TextUtils.equals(f.getOwnerJid(), jid);
            if (equals) {
                ownedFiles.add(f);
            }
        }
        ArrayList<String> webIds = new ArrayList<>(ownedFiles.size());
        for (MMZoomFile zoomFile : ownedFiles) {
            webIds.add(zoomFile.getWebID());
        }
        return webIds;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
