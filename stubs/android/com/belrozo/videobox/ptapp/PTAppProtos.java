/*
 * Stand-in of the meeting SDK's app protocol messages, for building and running without the SDK:
 * plain immutable holders of the third-party file storage answers the chat code reads. The host
 * fills them from its native messages.
 */
package com.belrozo.videobox.ptapp;

public final class PTAppProtos {

    private PTAppProtos() {
    }

    /** The common part of a file storage answer; retCode 0 is success. */
    public static final class BaseResult {
        private final String reqId;
        private final long retCode;
        private final String errorMessage;
        private final String oauthLink;

        public BaseResult(String reqId, long retCode, String errorMessage, String oauthLink) {
            this.reqId = reqId == null ? "" : reqId;
            this.retCode = retCode;
            this.errorMessage = errorMessage == null ? "" : errorMessage;
            this.oauthLink = oauthLink == null ? "" : oauthLink;
        }

        public String getReqId() {
            return reqId;
        }

        public long getRetCode() {
            return retCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        /** A relative link where the user must authorize the storage; empty when not needed. */
        public String getOauthLink() {
            return oauthLink;
        }
    }

    public static final class RootNodeInfo {
        private final String rootNodeId;

        public RootNodeInfo(String rootNodeId) {
            this.rootNodeId = rootNodeId == null ? "" : rootNodeId;
        }

        public String getRootNodeId() {
            return rootNodeId;
        }
    }

    public static final class FileStorageRootNodeInfoResponse {
        private final BaseResult baseResult;
        private final RootNodeInfo rootNodeInfo;

        public FileStorageRootNodeInfoResponse(BaseResult baseResult, RootNodeInfo rootNodeInfo) {
            this.baseResult = baseResult;
            this.rootNodeInfo = rootNodeInfo == null ? new RootNodeInfo("") : rootNodeInfo;
        }

        public BaseResult getBaseResult() {
            return baseResult;
        }

        public RootNodeInfo getRootNodeInfo() {
            return rootNodeInfo;
        }
    }

    /** Reported when the root node of a session's storage was resolved. */
    public static final class FileStorageGetRootNodeInfoResult {
        private final String sessionId;
        private final RootNodeInfo rootNodeInfo;

        public FileStorageGetRootNodeInfoResult(String sessionId, RootNodeInfo rootNodeInfo) {
            this.sessionId = sessionId;
            this.rootNodeInfo = rootNodeInfo;
        }

        public String getSessionId() {
            return sessionId;
        }

        public RootNodeInfo getRootNodeInfo() {
            return rootNodeInfo;
        }
    }

    /** Reported when the user finished authorizing a storage. */
    public static final class FileStorageAuthResult {
        private final boolean result;

        public FileStorageAuthResult(boolean result) {
            this.result = result;
        }

        public boolean getResult() {
            return result;
        }
    }
}
