/*
 * Stand-in of the meeting SDK's messenger protocol messages, for building and running without the
 * SDK: plain immutable holders of the fields the chat code reads. The host fills them from its
 * native messages.
 */
package com.belrozo.videobox.ptapp;

import java.util.Collections;
import java.util.List;

public final class IMProtos {

    private IMProtos() {
    }

    public static final class BuddyInfo {
        private final String jid;

        public BuddyInfo(String jid) {
            this.jid = jid;
        }

        public String getJid() {
            return jid;
        }
    }

    /** A change in a private channel: a join request, its approval or decline, or members added. */
    public static final class GroupCallBackInfo {
        private final String groupID;
        private final String msgID;
        private final BuddyInfo actionOwner;
        private final List<BuddyInfo> buddies;
        private final long tm;
        private final long tmServerside;
        private final long prevMsgtime;

        public GroupCallBackInfo(String groupID, String msgID, BuddyInfo actionOwner, List<BuddyInfo> buddies,
                                 long tm, long tmServerside, long prevMsgtime) {
            this.groupID = groupID;
            this.msgID = msgID;
            this.actionOwner = actionOwner;
            this.buddies = buddies == null ? Collections.<BuddyInfo>emptyList() : buddies;
            this.tm = tm;
            this.tmServerside = tmServerside;
            this.prevMsgtime = prevMsgtime;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getMsgID() {
            return msgID;
        }

        public BuddyInfo getActionOwner() {
            return actionOwner;
        }

        public List<BuddyInfo> getBuddiesList() {
            return buddies;
        }

        /** In seconds. */
        public long getTm() {
            return tm;
        }

        public long getTmServerside() {
            return tmServerside;
        }

        public long getPrevMsgtime() {
            return prevMsgtime;
        }
    }

    /** A reminder set on a message: the session, the message's server time and the due time. */
    public static final class ReminderInfo {
        private final String session;
        private final long svrTime;
        private final long timeout;

        public ReminderInfo(String session, long svrTime, long timeout) {
            this.session = session;
            this.svrTime = svrTime;
            this.timeout = timeout;
        }

        public String getSession() {
            return session;
        }

        public long getSvrTime() {
            return svrTime;
        }

        public long getTimeout() {
            return timeout;
        }
    }

    public static final class ScheduleMeetingInfo {
        private final long number;

        public ScheduleMeetingInfo(long number) {
            this.number = number;
        }

        /** The meeting number. */
        public long getNumber() {
            return number;
        }
    }

    public static final class FileFilterSearchResult {
        private final String fileId;
        private final String folderId;
        private final String folderName;

        public FileFilterSearchResult(String fileId, String folderId, String folderName) {
            this.fileId = fileId;
            this.folderId = folderId;
            this.folderName = folderName;
        }

        public String getFileId() {
            return fileId;
        }

        public String getFolderId() {
            return folderId;
        }

        public String getFolderName() {
            return folderName;
        }
    }

    /** One page of a file search; searchAfter is the cursor of the next page, empty at the end. */
    public static final class FileFilterSearchResults {
        private final List<FileFilterSearchResult> results;
        private final long totalSize;
        private final String searchAfter;

        public FileFilterSearchResults(List<FileFilterSearchResult> results, long totalSize, String searchAfter) {
            this.results = results == null ? Collections.<FileFilterSearchResult>emptyList() : results;
            this.totalSize = totalSize;
            this.searchAfter = searchAfter == null ? "" : searchAfter;
        }

        public List<FileFilterSearchResult> getSearchResultList() {
            return results;
        }

        public long getTotalSize() {
            return totalSize;
        }

        public String getSearchAfter() {
            return searchAfter;
        }
    }

    /**
     * A change in a third-party file storage: action 0 rename, 1 delete, 3 add, 7 edit, 15 move;
     * node type 1 file, 2 folder.
     */
    public static final class FileEventInfoRsp {
        private final int action;
        private final String sessionId;
        private final int nodetype;
        private final String fileId;
        private final String name;
        private final String parentId;
        private final String originalParentId;

        public FileEventInfoRsp(int action, String sessionId, int nodetype, String fileId, String name,
                                String parentId, String originalParentId) {
            this.action = action;
            this.sessionId = sessionId;
            this.nodetype = nodetype;
            this.fileId = fileId;
            this.name = name;
            this.parentId = parentId;
            this.originalParentId = originalParentId;
        }

        public int getAction() {
            return action;
        }

        public String getSessionId() {
            return sessionId;
        }

        public int getNodetype() {
            return nodetype;
        }

        public String getFileId() {
            return fileId;
        }

        public String getName() {
            return name;
        }

        public String getParentId() {
            return parentId;
        }

        public String getOriginalParentId() {
            return originalParentId;
        }
    }

    /** The settings of a chat group; isMuc marks a group chat as opposed to a channel. */
    public static final class GroupProperty {
        private final String name;
        private final String desc;
        private final String classificationID;
        private final boolean isMuc;

        private GroupProperty(Builder builder) {
            this.name = builder.name;
            this.desc = builder.desc;
            this.classificationID = builder.classificationID;
            this.isMuc = builder.isMuc;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getClassificationID() {
            return classificationID;
        }

        public boolean getIsMuc() {
            return isMuc;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder toBuilder() {
            return new Builder().setName(name).setDesc(desc).setClassificationID(classificationID).setIsMuc(isMuc);
        }

        public static final class Builder {
            private String name;
            private String desc;
            private String classificationID;
            private boolean isMuc;

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            public Builder setDesc(String desc) {
                this.desc = desc;
                return this;
            }

            public Builder setClassificationID(String classificationID) {
                this.classificationID = classificationID;
                return this;
            }

            public Builder setIsMuc(boolean isMuc) {
                this.isMuc = isMuc;
                return this;
            }

            public GroupProperty build() {
                return new GroupProperty(this);
            }
        }
    }
}
