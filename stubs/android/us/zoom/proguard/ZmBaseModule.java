/*
 * Stand-in of the meeting SDK's module base, for building and running without the SDK: a named
 * module of a process kind that remembers whether it was initialized.
 */
package us.zoom.proguard;

import us.zoom.core.model.ZmMainboardType;

public abstract class ZmBaseModule {

    private final String mName;
    private final ZmMainboardType mMainboardType;
    private boolean mInitialized;

    public ZmBaseModule(String name, ZmMainboardType mainboardType) {
        mName = name;
        mMainboardType = mainboardType;
    }

    public String getName() {
        return mName;
    }

    public ZmMainboardType getMainboardType() {
        return mMainboardType;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    public void initialize() {
        mInitialized = true;
    }

    public void unInitialize() {
        mInitialized = false;
    }

    /** Whether the module is initialized when first used rather than at process start. */
    public boolean needDynamicInit() {
        return false;
    }
}
