/*
 * Stand-in of the meeting SDK's service manager, for building and running without the SDK. The
 * SDK host registers the meeting module's services; without it none is registered.
 */
package us.zoom.proguard;

public final class ServiceManager {

    private static final ServiceManager sInstance = new ServiceManager();

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return sInstance;
    }

    public <T> T getService(Class<T> serviceClass) {
        return null;
    }
}
