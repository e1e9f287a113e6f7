/*
 * Stand-in of the meeting SDK's PBX SMS conversation member, for building and running without the
 * SDK: a member's names, number and number type, the contact behind it if known, and whether it
 * is the user, filled by the host.
 */
package com.belrozo.videobox.view.sip.sms;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;

public class PBXMessageContact {

    private final String screenName;
    private final String displayName;
    private final String displayPhoneNumber;
    private final String numberType;
    private final String forwardName;
    private final ZmBuddyMetaInfo item;
    private final boolean self;

    public PBXMessageContact(String screenName, String displayName, String displayPhoneNumber, String numberType,
                             String forwardName, ZmBuddyMetaInfo item, boolean self) {
        this.screenName = screenName;
        this.displayName = displayName;
        this.displayPhoneNumber = displayPhoneNumber;
        this.numberType = numberType;
        this.forwardName = forwardName;
        this.item = item;
        this.self = self;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayPhoneNumber() {
        return displayPhoneNumber;
    }

    public String getNumberType() {
        return numberType;
    }

    /** Set when the conversation was forwarded on the user's behalf; names who forwarded it. */
    public String getForwardName() {
        return forwardName;
    }

    public ZmBuddyMetaInfo getItem() {
        return item;
    }

    public boolean isSelf() {
        return self;
    }
}
