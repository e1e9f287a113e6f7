/*
 * Stand-in of the meeting SDK's service provider, for building and running without the SDK. The
 * SDK host registers the meeting module's services; without it none is registered.
 */
package us.zoom.proguard;

public final class ServiceProvider {

    private static final ServiceProvider sInstance = new ServiceProvider();

    private ServiceProvider() {
    }

    public static ServiceProvider getInstance() {
        return sInstance;
    }

    public <T> T getService(Class<T> serviceClass) {
        return null;
    }
}
