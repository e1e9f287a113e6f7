/*
 * Stand-in of the meeting SDK's meeting module service contract, for building and running without
 * the SDK: what the whiteboard asks of the meeting (avatars, web pages, permissions).
 */
package us.zoom.module.api.meeting;

import android.content.Context;
import android.view.View;

import us.zoom.proguard.IZmService;
import us.zoom.proguard.ImageLoadParams;

public interface IZmMeetingService extends IZmService {

    void loadImage(ImageLoadParams params);

    void showWebPage(Context context, String url, String title);

    boolean requestWhiteboardPermission(View view, String permission, int requestCode);
}
