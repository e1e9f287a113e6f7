/*
 * Stand-in of the meeting SDK's module registry (services and per-activity components), for
 * building and running without the SDK. The SDK host registers the meeting module's services;
 * without it none is registered.
 */
package us.zoom.proguard;

public final class ModuleRegistry {

    private static final ModuleRegistry sInstance = new ModuleRegistry();

    private ModuleRegistry() {
    }

    public static ModuleRegistry getInstance() {
        return sInstance;
    }

    public <T> T getService(Class<T> serviceClass) {
        return null;
    }

    public Object getComponent(Object owner, String componentName) {
        return null;
    }
}
