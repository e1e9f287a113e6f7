/*
 * Holds two process-wide DispatchTarget constants, each built once from a1_2.s and a1_2.t when the
 * class is first initialized.
 */
package app.network;

import androidx.lifecycle.a1_2;

import dispatch.DispatchTarget;

import support.TargetFactory;

public abstract class DispatcherHolder {
   public static final DispatchTarget primaryDispatcher = TargetFactory.create(a1_2.s);
   public static final DispatchTarget secondaryDispatcher = TargetFactory.create(a1_2.t);
}
