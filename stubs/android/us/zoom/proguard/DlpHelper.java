/*
 * Stand-in of the meeting SDK's data loss prevention (DLP) checks, for building and running
 * without the SDK. Policies come with the account from the messenger; without a session there are
 * none, so no text is checked, no policy event is built, and no DLP dialog is needed.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.DialogInterface;

import us.zoom.uicommon.activity.ZMActivity;

public final class DlpHelper {

    private DlpHelper() {
    }

    /** The policy a text matched, or null when no policy applies. */
    public static CheckResult checkPolicy(String text) {
        return null;
    }

    public static PolicyEvent buildPolicyEvent(Context context, String policyId, String content, String keyword,
                                               String sessionId, boolean isGroup) {
        return null;
    }

    public static void reportPolicyEvent(PolicyEvent event) {
    }

    public static void showBlockedDialog(ZMActivity activity, PolicyEvent event, String policyName, boolean report) {
    }

    public static void showWarningDialog(ZMActivity activity, String policyName, DialogInterface.OnClickListener onContinue,
                                         DialogInterface.OnClickListener onCancel, boolean report) {
    }

    /** A text check: whether it matched, the policy, and the matched content and keyword. */
    public static class CheckResult {
        private final boolean result;
        private final Policy policy;
        private final String content;
        private final String keyword;

        public CheckResult(boolean result, Policy policy, String content, String keyword) {
            this.result = result;
            this.policy = policy;
            this.content = content;
            this.keyword = keyword;
        }

        public boolean getResult() {
            return result;
        }

        public Policy getPolicy() {
            return policy;
        }

        public String getContent() {
            return content;
        }

        public String getKeyword() {
            return keyword;
        }
    }

    /** A DLP policy; action type 1 allows, 2 warns, 3 blocks. */
    public static class Policy {
        private final String policyID;
        private final String policyName;
        private final int actionType;

        public Policy(String policyID, String policyName, int actionType) {
            this.policyID = policyID;
            this.policyName = policyName;
            this.actionType = actionType;
        }

        public String getPolicyID() {
            return policyID;
        }

        public String getPolicyName() {
            return policyName;
        }

        public int getActionType() {
            return actionType;
        }
    }

    /** The report of a policy match that is sent to the account's administrators. */
    public static class PolicyEvent {
    }
}
