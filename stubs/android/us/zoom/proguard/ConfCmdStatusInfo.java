/*
 * Stand-in of the meeting SDK's meeting command status, for building and running without the SDK:
 * the number of the meeting command whose status changed.
 */
package us.zoom.proguard;

public class ConfCmdStatusInfo {

    private final int cmd;

    public ConfCmdStatusInfo(int cmd) {
        this.cmd = cmd;
    }

    public int getCmd() {
        return cmd;
    }
}
