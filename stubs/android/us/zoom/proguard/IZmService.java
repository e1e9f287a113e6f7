/*
 * Stand-in of the meeting SDK's module service contract, for building and running without the SDK:
 * the common type of the services modules offer each other.
 */
package us.zoom.proguard;

public interface IZmService {
}
