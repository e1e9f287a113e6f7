/*
 * Stand-in of the meeting SDK's module contract, for building and running without the SDK: a part
 * of the SDK that a service creates for a process.
 */
package us.zoom.core.interfaces;

public interface IModule {
}
