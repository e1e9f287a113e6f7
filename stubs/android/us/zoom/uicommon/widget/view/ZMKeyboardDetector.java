/*
 * Stand-in of the meeting SDK's keyboard detector view, for building and running without the SDK;
 * only its listener contract is used.
 */
package us.zoom.uicommon.widget.view;

public class ZMKeyboardDetector {

    public interface KeyboardListener {
        void onKeyboardOpen();

        void onKeyboardClosed();
    }
}
