/*
 * Stand-in of the meeting SDK's avatar helper, for building and running without the SDK: the
 * avatar of a contact is its name with its picture path.
 */
package us.zoom.proguard;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.view.AvatarView;

public final class AvatarInfoHelper {

    private AvatarInfoHelper() {
    }

    public static AvatarView.ParamsBuilder buildParams(ZmBuddyMetaInfo buddy) {
        return new AvatarView.ParamsBuilder().setName(buddy.getScreenName(), buddy.getJid()).setPath(buddy.getAvatarPath());
    }
}
