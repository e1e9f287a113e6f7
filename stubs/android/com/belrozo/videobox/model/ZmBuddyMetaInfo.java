/*
 * Stand-in of the meeting SDK's contact info, for building and running without the SDK: a
 * contact's name, picture and directory kind, filled by the host.
 */
package com.belrozo.videobox.model;

public class ZmBuddyMetaInfo {

    private final String jid;
    private final String screenName;
    private final String avatarPath;
    private final boolean personalContact;
    private final boolean sharedGlobalDirectory;

    public ZmBuddyMetaInfo(String jid, String screenName, String avatarPath, boolean personalContact,
                           boolean sharedGlobalDirectory) {
        this.jid = jid;
        this.screenName = screenName;
        this.avatarPath = avatarPath;
        this.personalContact = personalContact;
        this.sharedGlobalDirectory = sharedGlobalDirectory;
    }

    public String getJid() {
        return jid;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public boolean isPersonalContact() {
        return personalContact;
    }

    public boolean isSharedGlobalDirectory() {
        return sharedGlobalDirectory;
    }
}
