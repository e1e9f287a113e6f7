/*
 * Stand-in of the meeting SDK's phone call helper, for building and running without the SDK: the
 * permissions a call needs are checked for real; the call itself needs the SDK's phone system,
 * which is not here, so none is made.
 */
package us.zoom.proguard;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class SipCallUtils {

    private static final String[] CALL_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};

    private SipCallUtils() {
    }

    /** The call permissions not granted yet; empty when a call may be made. */
    public static String[] checkPermissionsForMakeCall(Fragment fragment) {
        List<String> missing = new ArrayList<>();
        if (fragment.getContext() == null) {
            return CALL_PERMISSIONS.clone();
        }
        for (String permission : CALL_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    public static boolean makeCall(String number, String displayName) {
        return false;
    }
}
