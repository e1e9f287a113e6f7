/*
 * Stand-in of the meeting SDK's headset state helper, for building and running without the SDK:
 * asks the system audio manager whether a Bluetooth or wired headset is in use.
 */
package us.zoom.libtools.receiver;

import android.content.Context;
import android.media.AudioManager;

import us.zoom.libtools.ZmBaseApplication;

public class HeadsetUtil {

    private static final HeadsetUtil INSTANCE = new HeadsetUtil();

    public static HeadsetUtil getInstance() {
        return INSTANCE;
    }

    private AudioManager audioManager() {
        Context context = ZmBaseApplication.getAppContext();
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @SuppressWarnings("deprecation")
    public boolean isBluetoothHeadsetOn() {
        AudioManager manager = audioManager();
        return manager != null && (manager.isBluetoothA2dpOn() || manager.isBluetoothScoOn());
    }

    @SuppressWarnings("deprecation")
    public boolean isWiredHeadsetOn() {
        AudioManager manager = audioManager();
        return manager != null && manager.isWiredHeadsetOn();
    }
}
