/*
 * Routes this class as the annotation service, and its only active behavior is reacting to
 * permission results. When request 1031 comes back with external-storage write access granted, it
 * asks the global annotate instance to save page snapshots to the album.
 */
package com.belrozo.annotate;

import android.Manifest;

import us.zoom.annotation.ZmRoute;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IModule;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.module.ZmModules;
import us.zoom.module.api.annoter.IZmAnnoterService;
import us.zoom.proguard.ZmMessage;

@ZmRoute(name = "IZmAnnoterService", path = "/whiteboard/AnnoterService", group = "annoter")
public class ZmAnnoterServiceImpl implements IZmAnnoterService {

    private static final String TAG = "ZmAnnoterServiceImpl";

    @Override
    public IModule createModule(ZmMainboardType mainboardType) {
        return null;
    }

    @Override
    public String getModuleName() {
        return ZmModules.MODULE_ANNOTER.toString();
    }

    @Override
    public void handleRequestPermission(int requestCode, String permission, int grantResult) {
        ZMLog.d(TAG,
                "handleRequestPermission() called with: requestCode = [" + requestCode + "], permission = [" + permission
                        + "], grantResult = [" + grantResult + "]");
        // The save runs only for code 1031 paired with WRITE_EXTERNAL_STORAGE and a grantResult of
        // 0, which is Android's granted value. A denial, another permission or another code is
        // only logged.
        if (requestCode == 1031) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                    && grantResult == 0) {
                ZmAnnotateGlobalInst.getInstance().savePageSnapShotsToAlbum();
            }
        }
    }

    @Override
    public <T> void onMessageReceived(ZmMessage<T> message) {

    }
}
