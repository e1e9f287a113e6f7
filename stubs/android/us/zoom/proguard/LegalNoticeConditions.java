/*
 * Stand-in of the meeting SDK's legal notice display conditions, for building and running without
 * the SDK: they depend on the running meeting, so without one a notice is not shown.
 */
package us.zoom.proguard;

public final class LegalNoticeConditions {

    private LegalNoticeConditions() {
    }

    public static boolean canShow() {
        return false;
    }
}
