/*
 * Thin static wrappers, each passing its arguments straight to a single platform or java.time
 * constructor or method and returning the result unchanged.
 */
package lifecycle;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.media.AudioFocusRequest;
import android.net.Uri;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

public abstract class ApiCompat {

	/**
	 * Empty body: a call only makes the class load and initialize.
	 */
	public static void warmUp() {
	}

	public static void startForeground(Context context, Intent intent) {
		context.startForegroundService(intent);
	}

	public static PictureInPictureParams.Builder newPictureInPictureBuilder() {
		return new PictureInPictureParams.Builder();
	}

	public static RemoteAction createRemoteAction(Icon icon, String title, String contentDescription, PendingIntent pendingIntent) {
		return new RemoteAction(icon, title, contentDescription, pendingIntent);
	}

	public static Cursor queryCursor(ContentResolver contentResolver, Uri uri, String[] projection) {
		// Passes null for both the query arguments and the cancellation signal, so no filtering,
		// sorting or cancellation is applied.
		return contentResolver.query(uri, projection, null, null);
	}

	public static AudioFocusRequest.Builder newAudioFocusBuilder() {
		// The focus gain value is fixed at 1, and callers cannot choose another.
		return new AudioFocusRequest.Builder(1);
	}

	public static AudioFocusRequest.Builder setDelayedFocusGain(AudioFocusRequest.Builder builder) {
		// Returns the same builder with delayed focus gain enabled, so calls can be chained.
		return builder.setAcceptsDelayedFocusGain(true);
	}

	public static LocalDateTime toLocalDateTime(long epochSecond, ZoneOffset zoneOffset) {
		// Nanoseconds are fixed at 0, so the result always falls on a whole second.
		return LocalDateTime.ofEpochSecond(epochSecond, 0, zoneOffset);
	}
}
