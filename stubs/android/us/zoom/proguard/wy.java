/*
 * Stand-in of the meeting SDK's one-method callback wy, for building and running without the SDK:
 * the SDK's views call a() when the action they were given should run.
 */
package us.zoom.proguard;

public interface wy {
    void a();
}
