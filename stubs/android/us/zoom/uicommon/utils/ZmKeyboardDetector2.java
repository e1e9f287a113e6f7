/*
 * Stand-in of the meeting SDK's per-activity soft keyboard detector, for building and running
 * without the SDK, kept on the activity's window. It watches the visible window height and tells
 * its listeners when the keyboard opens (the visible part shrinks by more than a quarter of the
 * screen) or closes.
 */
package us.zoom.uicommon.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.videomeetings.R;

public final class ZmKeyboardDetector2 {

    private final View mRoot;
    private final List<ZMKeyboardDetector.KeyboardListener> mListeners = new ArrayList<>();
    private boolean mKeyboardOpen;

    private ZmKeyboardDetector2(ZMActivity activity) {
        mRoot = activity.getWindow().getDecorView();
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                check();
            }
        });
    }

    public static ZmKeyboardDetector2 getInstance(ZMActivity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        View decor = activity.getWindow().getDecorView();
        Object detector = decor.getTag(R.id.zm_tag_keyboard_detector);
        if (!(detector instanceof ZmKeyboardDetector2)) {
            detector = new ZmKeyboardDetector2(activity);
            decor.setTag(R.id.zm_tag_keyboard_detector, detector);
        }
        return (ZmKeyboardDetector2) detector;
    }

    public void addListener(ZMKeyboardDetector.KeyboardListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    private void check() {
        Rect visible = new Rect();
        mRoot.getWindowVisibleDisplayFrame(visible);
        int screenHeight = mRoot.getRootView().getHeight();
        if (screenHeight <= 0) {
            return;
        }
        boolean open = screenHeight - visible.height() > screenHeight / 4;
        if (open == mKeyboardOpen) {
            return;
        }
        mKeyboardOpen = open;
        for (ZMKeyboardDetector.KeyboardListener listener : new ArrayList<>(mListeners)) {
            if (open) {
                listener.onKeyboardOpen();
            } else {
                listener.onKeyboardClosed();
            }
        }
    }
}
