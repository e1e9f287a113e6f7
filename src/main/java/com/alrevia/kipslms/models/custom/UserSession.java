/*
 * Keeps the signed-in user's tokens and profile values in one process-wide instance that callers
 * get from Companion.singleton. initWithUserObject fills it from a User, single setters change one
 * value each, and clear resets the user values. String fields start empty, so getters return ""
 * rather than null until something sets them.
 */
package com.alrevia.kipslms.models.custom;

import com.alrevia.kipslms.models.responses.User;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Represents user session information in memory.
 */
public final class UserSession {

    /**
     * Built with a null marker; callers reach the instance through
     * UserSession.Companion.singleton().
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Created lazily, and written only inside the synchronized singleton method.
     */
    private static UserSession instance;

    private String accessToken = "";

    private String refreshToken = "";

    private String userRole = "";

    private String userName = "";

    private String userId = "";

    private String customerName = "";

    private String userProfilePicture = "";

    private String testCookie = "";

    private String phoneNumber = "";

    /**
     * false until set from a User or through its setter.
     */
    private boolean howYouKnowAnswered;

    private String email = "";

    /**
     * Kept as text, and never filled by initWithUserObject, so it changes only through
     * setNotificationCount or clear.
     */
    private String notificationCount = "";

    /**
     * null until setFeatureMap is called; the getter returns this same map object, so a caller's
     * changes to it show up in the session.
     */
    private HashMap<Integer, Boolean> featureMap;

    /**
     * Resets the user data; the test cookie and feature map are kept.
     */
    public final void clear() {
        // After this, getters return the same values as on a new instance, apart from testCookie
        // and featureMap.
        accessToken = "";
        refreshToken = "";
        userRole = "";
        userName = "";
        userId = "";
        customerName = "";
        userProfilePicture = "";
        phoneNumber = "";
        howYouKnowAnswered = false;
        email = "";
        notificationCount = "";
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final HashMap<Integer, Boolean> getFeatureMap() {
        return this.featureMap;
    }

    public final boolean getHowYouKnowAnswered() {
        return this.howYouKnowAnswered;
    }

    public final String getNotificationCount() {
        return this.notificationCount;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getTestCookie() {
        return this.testCookie;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getUserProfilePicture() {
        return this.userProfilePicture;
    }

    public final String getUserRole() {
        return this.userRole;
    }

    /**
     * Initializes session data from a user object.
     */
    public final void initWithUserObject(User user) {
        // Values are copied as they are, so a null in the User replaces the empty default.
        // notificationCount, testCookie and featureMap are not touched.
        this.accessToken = user.getAccessToken();
        this.refreshToken = user.getRefreshToken();
        this.userRole = user.getUserRole();
        this.userName = user.getUserName();
        // The numeric id is stored as text; for example 42 becomes "42".
        this.userId = String.valueOf(user.getUserId());
        // The User's full name is what fills customerName.
        this.customerName = user.getFullName();
        this.userProfilePicture = user.getUserProfilePicture();
        this.phoneNumber = user.getPhoneNumber();
        this.howYouKnowAnswered = user.getHowYouKnow();
        this.email = user.getEmail();
    }

    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setFeatureMap(HashMap<Integer, Boolean> featureMap) {
        this.featureMap = featureMap;
    }

    public final void setHowYouKnowAnswered(boolean howYouKnowAnswered) {
        this.howYouKnowAnswered = howYouKnowAnswered;
    }

    public final void setNotificationCount(String notificationCount) {
        this.notificationCount = notificationCount;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public final void setTestCookie(String testCookie) {
        this.testCookie = testCookie;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void setUserProfilePicture(String userProfilePicture) {
        this.userProfilePicture = userProfilePicture;
    }

    public final void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    /**
     * The shared session, for Kotlin callers (they see Companion as the nested class, not the
     * field).
     */
    public static UserSession singleton() {
        return Companion.singleton();
    }

    /**
     * Companion for obtaining the singleton instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared session instance.
         */
        public final synchronized UserSession singleton() {
            // The method is synchronized on the single Companion object, so two threads calling at
            // once cannot each create an instance.
            if (UserSession.instance == null) {
                UserSession.instance = new UserSession();
            }
            UserSession session = UserSession.instance;
            return session;
        }
    }
}
