/*
 * Stand-in of the meeting SDK's entry point, for building and running without the SDK. initialize
 * reads the signed token it is given (the SDK signature of the LMS service, an HS256 JWT: header,
 * claims and signature, base64url) and reports on the main thread, to the start-up listener, 0
 * when the token has that form, names an SDK key and has not expired, and an error otherwise. It
 * checks no signature: the signing secret is the service's. Once initialized, the MeetingService
 * joins meetings until the token expires; a join after that reports the expiry to the start-up and
 * sign-in listeners and leaves the SDK to be initialized again.
 */
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ZoomSDK {
    /**
     * Error codes reported to onZoomSDKInitializeResult.
     */
    public static final int ZOOM_ERROR_SUCCESS = 0;
    /**
     * No token, or not an HS256 JWT naming an SDK key and an expiry.
     */
    public static final int ZOOM_ERROR_INVALID_ARGUMENTS = 1;
    public static final int ZOOM_ERROR_TOKEN_EXPIRED = 2;

    private static ZoomSDK instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MeetingService meetingService = new MeetingService(this);
    private final InMeetingService inMeetingService = new InMeetingService();
    private final MeetingSettingsHelper meetingSettingsHelper = new MeetingSettingsHelper();
    private final ZoomUIService zoomUIService = new ZoomUIService();
    private final List<ZoomSDKAuthenticationListener> authenticationListeners = new ArrayList<>();
    private ZoomSDKInitializeListener initializeListener;
    private boolean initialized;
    /**
     * Expiry of the token the SDK was initialized with, in seconds since 1970.
     */
    private long tokenExpiry;

    private ZoomSDK() {
    }

    public static synchronized ZoomSDK getInstance() {
        if (instance == null) {
            instance = new ZoomSDK();
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        initializeListener = listener;
        String token = params != null ? params.jwtToken : null;
        long expiry = expiryOf(token);
        int errorCode = expiry < 0 ? ZOOM_ERROR_INVALID_ARGUMENTS
                : expiry <= System.currentTimeMillis() / 1000 ? ZOOM_ERROR_TOKEN_EXPIRED : ZOOM_ERROR_SUCCESS;
        Log.i("MeetingSDK", "initialize: error " + errorCode);
        mainHandler.post(() -> {
            if (errorCode == ZOOM_ERROR_SUCCESS) {
                initialized = true;
                tokenExpiry = expiry;
            }
            if (listener != null) {
                listener.onZoomSDKInitializeResult(errorCode, 0);
            }
        });
    }

    /**
     * The token's exp claim, or -1 when the token is missing or not of the form described above.
     */
    private static long expiryOf(String token) {
        if (token == null) {
            return -1;
        }
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3 || parts[2].isEmpty()) {
            return -1;
        }
        try {
            JSONObject header = new JSONObject(decode(parts[0]));
            JSONObject claims = new JSONObject(decode(parts[1]));
            String key = claims.optString("sdkKey", claims.optString("appKey", ""));
            if (!"HS256".equals(header.optString("alg")) || key.isEmpty() || !claims.has("exp")) {
                return -1;
            }
            return claims.getLong("exp");
        } catch (JSONException | IllegalArgumentException e) {
            return -1;
        }
    }

    private static String decode(String part) {
        return new String(Base64.decode(part, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public void addAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        if (listener != null && !authenticationListeners.contains(listener)) {
            authenticationListeners.add(listener);
        }
    }

    boolean tokenExpired() {
        return tokenExpiry <= System.currentTimeMillis() / 1000;
    }

    /**
     * The token has expired: the SDK must be initialized again, and the start-up and sign-in
     * listeners hear it.
     */
    void reportIdentityExpired() {
        initialized = false;
        ZoomSDKInitializeListener listener = initializeListener;
        List<ZoomSDKAuthenticationListener> listeners = new ArrayList<>(authenticationListeners);
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onZoomAuthIdentityExpired();
            }
            for (ZoomSDKAuthenticationListener authenticationListener : listeners) {
                authenticationListener.onZoomAuthIdentityExpired();
            }
        });
    }

    public MeetingService getMeetingService() {
        return meetingService;
    }

    public InMeetingService getInMeetingService() {
        return inMeetingService;
    }

    public MeetingSettingsHelper getMeetingSettingsHelper() {
        return meetingSettingsHelper;
    }

    public ZoomUIService getZoomUIService() {
        return zoomUIService;
    }
}
