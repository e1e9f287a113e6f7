/*
 * Stand-in of the meeting SDK's file search repository, for building and running without the SDK.
 * The real one asks the messenger's search service for a page of a session's files; without a
 * messenger session every search answers an empty last page, tagged with the caller's version.
 */
package com.belrozo.videobox.repository;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.view.mm.MMSearchFilterParams;

import java.util.Collections;

import kotlin.Pair;

public class MMFileSearchRepository {

    public Pair<IMProtos.FileFilterSearchResults, Long> searchFiles(int sortType, boolean searchAll,
            MMSearchFilterParams filterParams, boolean continuePreList, int pageSize, String searchAfter,
            String sessionId, String nodeId, int searchMode, boolean folderSelected, boolean noKeyword,
            long version) {
        IMProtos.FileFilterSearchResults empty =
                new IMProtos.FileFilterSearchResults(Collections.<IMProtos.FileFilterSearchResult>emptyList(), 0L, "");
        return new Pair<>(empty, version);
    }
}
