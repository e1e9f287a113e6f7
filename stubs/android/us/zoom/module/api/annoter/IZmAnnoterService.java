/*
 * Stand-in of the meeting SDK's annotation module service contract, for building and running
 * without the SDK.
 */
package us.zoom.module.api.annoter;

import us.zoom.core.interfaces.IModule;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.proguard.IZmService;
import us.zoom.proguard.ZmMessage;

public interface IZmAnnoterService extends IZmService {

    IModule createModule(ZmMainboardType mainboardType);

    String getModuleName();

    void handleRequestPermission(int requestCode, String permission, int grantResult);

    <T> void onMessageReceived(ZmMessage<T> message);
}
