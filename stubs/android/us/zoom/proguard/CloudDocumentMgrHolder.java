/*
 * Stand-in of the meeting SDK's access to the meeting's cloud document manager, for building and
 * running without the SDK. Without a meeting there is none.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmCloudDocumentMgr;

public final class CloudDocumentMgrHolder {

    private CloudDocumentMgrHolder() {
    }

    public static CmmCloudDocumentMgr getCloudDocumentMgr() {
        return null;
    }
}
