/*
 * Stand-in of the meeting SDK's annotation protocol messages, for building and running without the
 * SDK. Plain value classes with the accessors the whiteboard UI reads (only the engine fills
 * them); CloudWBUser also travels through fragment arguments as protobuf wire bytes (fields 1 id,
 * 2 name, 3 avatar, 4 role, 5 type).
 */
package com.belrozo.annotate.protos;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class AnnotationProtos {

    private AnnotationProtos() {
    }

    /** A collaborator as the engine lists it. */
    public static final class AnnoUserInfo {
        /**
         * Nothing in this stub ever sets these fields, so the string getters here return null and
         * the number getters return 0 on every instance. A generated protobuf message instead
         * returns an empty string for a string field that is not set.
         */
        private String userId;
        private String userName;
        private String avatarPath;
        private int role;
        private int type;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatarPath() {
            return avatarPath;
        }

        public int getRole() {
            return role;
        }

        public int getType() {
            return type;
        }
    }

    /** One page of the open whiteboard. */
    public static final class AnnoWbPageInfo {
        private long pageId;

        public long getPageId() {
            return pageId;
        }
    }

    /** The current user of the whiteboard with the rights the engine grants them. */
    public static final class UserInfoAndPrivilege {
        private int userRole;
        private boolean canModifyContent;
        private boolean canRename;
        private boolean canInviteCollaborators;
        private boolean canViewCollaborators;
        private boolean canChangeCollaboratorsRole;
        private boolean canDeleteCollaborators;
        private boolean canMakeAnotherUserOwner;
        private boolean canChangeTempRole;
        private boolean canConvertTempTolePermanent;
        private boolean canGetShareLink;
        private boolean canViewShareLinkSetting;
        private boolean canEditShareLinkSetting;

        public int getUserRole() {
            return userRole;
        }

        public boolean getCanModifyContent() {
            return canModifyContent;
        }

        public boolean getCanRename() {
            return canRename;
        }

        public boolean getCanInviteCollaborators() {
            return canInviteCollaborators;
        }

        public boolean getCanViewCollaborators() {
            return canViewCollaborators;
        }

        public boolean getCanChangeCollaboratorsRole() {
            return canChangeCollaboratorsRole;
        }

        public boolean getCanDeleteCollaborators() {
            return canDeleteCollaborators;
        }

        public boolean getCanMakeAnotherUserOwner() {
            return canMakeAnotherUserOwner;
        }

        public boolean getCanChangeTempRole() {
            return canChangeTempRole;
        }

        public boolean getCanConvertTempTolePermanent() {
            return canConvertTempTolePermanent;
        }

        public boolean getCanGetShareLink() {
            return canGetShareLink;
        }

        public boolean getCanViewShareLinkSetting() {
            return canViewShareLinkSetting;
        }

        public boolean getCanEditShareLinkSetting() {
            return canEditShareLinkSetting;
        }
    }

    /** A collaborator of a cloud whiteboard as sent in role change and removal requests. */
    public static final class CloudWBUser {
        private final String id;
        private final String name;
        private final String avatar;
        private final int role;
        private final int type;

        private CloudWBUser(Builder builder) {
            this.id = builder.id;
            this.name = builder.name;
            this.avatar = builder.avatar;
            this.role = builder.role;
            this.type = builder.type;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder toBuilder() {
            return new Builder().setId(id).setName(name).setAvatar(avatar).setRole(role).setType(type);
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getRole() {
            return role;
        }

        public int getType() {
            return type;
        }

        public byte[] toByteArray() {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                CodedOutputStream out = CodedOutputStream.newInstance(bytes);
                if (!id.isEmpty()) {
                    out.writeString(1, id);
                }
                if (!name.isEmpty()) {
                    out.writeString(2, name);
                }
                if (!avatar.isEmpty()) {
                    out.writeString(3, avatar);
                }
                if (role != 0) {
                    out.writeInt32(4, role);
                }
                if (type != 0) {
                    out.writeInt32(5, type);
                }
                out.flush();
                return bytes.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        public static CloudWBUser parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("no data");
            }
            Builder builder = newBuilder();
            try {
                CodedInputStream in = CodedInputStream.newInstance(data);
                int tag;
                while ((tag = in.readTag()) != 0) {
                    switch (tag >>> 3) {
                        case 1:
                            builder.setId(in.readString());
                            break;
                        case 2:
                            builder.setName(in.readString());
                            break;
                        case 3:
                            builder.setAvatar(in.readString());
                            break;
                        case 4:
                            builder.setRole(in.readInt32());
                            break;
                        case 5:
                            builder.setType(in.readInt32());
                            break;
                        // Unknown field numbers are skipped and lost here, so toByteArray does not
                        // write them out again. A generated protobuf message keeps them as unknown
                        // fields and serializes them once more.
                        default:
                            if (!in.skipField(tag)) {
                                return builder.build();
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage());
            }
            return builder.build();
        }

        public static final class Builder {
            private String id = "";
            private String name = "";
            private String avatar = "";
            private int role;
            private int type;

            public Builder setId(String id) {
                // This stub stores a null argument as an empty string, while the setters of
                // generated protobuf builders throw NullPointerException on null. The same holds
                // for setName and setAvatar.
                this.id = id == null ? "" : id;
                return this;
            }

            public Builder setName(String name) {
                this.name = name == null ? "" : name;
                return this;
            }

            public Builder setAvatar(String avatar) {
                this.avatar = avatar == null ? "" : avatar;
                return this;
            }

            public Builder setRole(int role) {
                this.role = role;
                return this;
            }

            public Builder setType(int type) {
                this.type = type;
                return this;
            }

            public CloudWBUser build() {
                return new CloudWBUser(this);
            }
        }
    }
}
