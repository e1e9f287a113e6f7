/*
 * Stand-in of the meeting SDK's file integration names, for building and running without the SDK:
 * the integrations are defined by the messenger; without a session none is known, so there is no
 * name for a type.
 */
package us.zoom.proguard;

public final class FileIntegrationUtils {

    private FileIntegrationUtils() {
    }

    public static Integer getIntegrationNameRes(int integrationType) {
        return null;
    }
}
