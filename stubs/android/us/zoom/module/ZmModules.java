/*
 * Stand-in of the meeting SDK's module names, for building and running without the SDK.
 */
package us.zoom.module;

public enum ZmModules {
    MODULE_ANNOTER
}
