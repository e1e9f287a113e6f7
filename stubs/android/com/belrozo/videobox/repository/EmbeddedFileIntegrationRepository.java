/*
 * Stand-in of the meeting SDK's third-party file storage repository, for building and running
 * without the SDK. The real one sends storage requests through the messenger; without a messenger
 * session nothing is cached, requests cannot be sent and answer with code -1, and no storage is
 * linked (status 0).
 */
package com.belrozo.videobox.repository;

import com.belrozo.videobox.ptapp.PTAppProtos;

public class EmbeddedFileIntegrationRepository {

    private static final long RET_NOT_SENT = -1L;

    public int getFileStorageStatus() {
        return 0;
    }

    public PTAppProtos.RootNodeInfo getRootNodeInfoFromCache(String sessionId) {
        return null;
    }

    public PTAppProtos.FileStorageRootNodeInfoResponse getRootNodeInfoFromNetwork(String sessionId) {
        return new PTAppProtos.FileStorageRootNodeInfoResponse(new PTAppProtos.BaseResult("", RET_NOT_SENT, "", ""), null);
    }

    public PTAppProtos.BaseResult deleteFile(String sessionId, String nodeId) {
        return new PTAppProtos.BaseResult("", RET_NOT_SENT, "", "");
    }

    /** The full address of a storage link relative to the account's web domain; unknown here. */
    public String getFullUrl(String relativeUrl) {
        return null;
    }
}
