/*
 * Base for modules that choose a CommonZapp backend by mainboard type and guard set-up behind
 * canInitialize. Initialization runs at most once: the base module first, then commonZapp, then
 * the shared ZappCommonCallBackUI. Tear-down releases commonZapp before the base module.
 */
package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.zapp.jni.common.CommonZapp;
import us.zoom.zapp.jni.common.ZappCommonCallBackUI;
import us.zoom.zapp.jni.conf.ConfCommonZapp;
import us.zoom.zapp.jni.pt.PTCommonZapp;

public abstract class AbstractZappModule extends ZmBaseModule {
    protected CommonZapp commonZapp;

    public CommonZapp getCommonZapp() {
        return commonZapp;
    }

    public AbstractZappModule(String name, ZmMainboardType type) {
        super(name, type);
        // zVideoApp and zSdkApp get ConfCommonZapp; every other type gets PTCommonZapp.
        if (type == ZmMainboardType.zVideoApp || type == ZmMainboardType.zSdkApp) {
            commonZapp = new ConfCommonZapp();
        } else {
            commonZapp = new PTCommonZapp();
        }
    }

    public abstract boolean canInitialize();

    @Override
    public void initialize() {
        ZMLog.d(getName(), "isInitialized %b", isInitialized());
        if (isInitialized()) {
            return;
        }
        if (canInitialize()) {
            super.initialize();
            commonZapp.initialize();
            ZappCommonCallBackUI.getInstance().initialize();
            ZMLog.e(getName(), "initialize end successfully");
        } else {
            // A refusal only logs and leaves the module uninitialized, so a later initialize call
            // can try again.
            ZMLog.e(getName(), "initialize end fail");
        }
    }

    @Override
    public boolean needDynamicInit() {
        return true;
    }

    @Override
    public void unInitialize() {
        ZMLog.d(getName(), "unInitialize %b", isInitialized());
        if (!isInitialized()) {
            return;
        }
        commonZapp.unInitialize();
        super.unInitialize();
    }
}
