/*
 * Account endpoints of the LMS service stand-in (local runs and tests): sign-in (OAuth password form), profile and its
 * picture, time zones, password change and reset, e-mail change and verification, phone OTP, the
 * "how did you hear of us" survey and the notifications. Codes a real service would send by text
 * message or e-mail are written to the server's log.
 */
package lmsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lmsserver.LmsData.Student;
import lmsserver.LmsServer.Req;

import static lmsserver.LmsServer.fail;
import static lmsserver.LmsServer.log;
import static lmsserver.LmsServer.obj;
import static lmsserver.LmsServer.ok;

final class AccountApi {

    private static final String V5 = "/api/v5/";
    private static final long CODE_LIFE = 15 * LmsData.MINUTE;

    private final LmsData data;

    private AccountApi(LmsData data) {
        this.data = data;
    }

    static void register(LmsServer server) {
        AccountApi api = new AccountApi(server.data);
        server.onOpen("POST", "/api/v6/oauth/token", api::requestToken);
        server.onOpen("POST", V5 + "AccountService/SendForgotPasswordEmail", api::sendForgotPasswordEmail);
        server.onOpen("POST", V5 + "AccountService/ResetPassword", api::resetPassword);
        server.on("GET", V5 + "CandidateProfileService/GetProfile", api::profile);
        server.on("POST", V5 + "CandidateProfileService/UpdateProfile", api::updateProfile);
        server.on("POST", V5 + "CandidateProfileService/UpdateProfileImage", api::updateProfileImage);
        server.on("GET", V5 + "LocationService/GetTimeZones", r -> obj("TimeZones", api.data.lookups.get("TimeZones")));
        server.on("POST", V5 + "AccountService/ChangePassword", api::changePassword);
        server.on("POST", V5 + "AccountService/ChangeEmail", api::changeEmail);
        server.on("POST", V5 + "AccountService/VerifyEmail", api::verifyEmail);
        server.on("POST", V5 + "AccountService/SendOTP", api::sendOtp);
        server.on("POST", V5 + "AccountService/VerifyOTP", api::verifyOtp);
        server.on("GET", V5 + "CandidateService/GetHowYouKnowAnswerTypes", r -> api.data.lookups.get("HowYouKnowAnswerTypes"));
        server.on("POST", V5 + "CandidateService/SaveHowYouKnow", api::saveHowYouKnow);
        server.on("GET", V5 + "CandidateNotificationService/GetNotifications", api::notifications);
        server.on("GET", V5 + "CandidateNotificationService/GetNotificationDetail", api::notificationDetail);
        server.on("GET", V5 + "CandidateNotificationService/GetUnreadNotificationCount", api::unreadCount);
    }

    // ---- sign-in ----

    private JsonElement requestToken(Req r) {
        Map<String, String> form = r.form();
        Student s = form.get("username") == null ? null : findUser(form.get("username"));
        if (s == null || !s.password.equals(form.get("password"))) {
            throw fail(400, "The user name or password is incorrect.");
        }
        return user(s, data.newToken(s), r.base());
    }

    /** The User reply of sign-in, as the app stores it. */
    private JsonObject user(Student s, String token, String base) {
        JsonObject p = s.profile;
        return obj("access_token", token, "token_type", "bearer", "expires_in", 86400, "refresh_token", data.code(32),
                "user_id", s.userId, "user_name", s.userName, "full_name", p.get("FullName"), "email", p.get("Email"),
                "phone_code", p.get("PhoneCode"), "phone_number", p.get("CellPhone"), "country_code", p.get("CountryCode"),
                "is_enrolled", !s.enrollments.isEmpty(), "is_guardian_signup", false,
                "is_how_you_know_Answered", s.howYouKnowAnswered, "user_profile_picture", imageUrl(base, s), "user_role", s.role);
    }

    private Student findUser(String nameOrEmail) {
        Student s = data.students.get(nameOrEmail.trim().toLowerCase(Locale.ROOT));
        if (s != null) {
            return s;
        }
        for (Student other : data.students.values()) {
            if (other.profile.get("Email").getAsString().equalsIgnoreCase(nameOrEmail.trim())) {
                return other;
            }
        }
        return null;
    }

    // ---- profile ----

    private JsonElement profile(Req r) {
        Student s = r.user;
        JsonObject info = s.profile.deepCopy();
        String image = imageUrl(r.base(), s);
        info.addProperty("ProfileImage", image);
        info.addProperty("CandidateImage", image);
        return info;
    }

    private static String imageUrl(String base, Student s) {
        return s.image == null ? "" : base + "/files/profile/" + s.userId + "-" + s.imageVersion + ".png";
    }

    private JsonElement updateProfile(Req r) {
        JsonObject body = r.body();
        int changed = 0;
        for (String key : r.user.profile.keySet().toArray(new String[0])) {
            JsonElement v = LmsServer.member(body, key);
            if (v != null && !v.isJsonNull() && !key.equals("Email") && !key.equals("CellPhone") && !key.equals("PhoneCode")) {
                if (key.equals("DateOfBirth") && v.getAsString().matches("\\d{1,2}-[A-Za-z]{3}-\\d{4}")) {
                    v = new JsonPrimitive(isoDate(v.getAsString()));
                }
                r.user.profile.add(key, v);
                changed++;
            }
        }
        if (changed == 0) {
            throw fail(400, "Nothing to update.");
        }
        if (r.user.profile.get("FullName").getAsString().trim().isEmpty()) {
            throw fail(400, "Full name is required.");
        }
        return ok("Your profile has been updated successfully.");
    }

    /** A date picked as dd-MMM-yyyy, in the yyyy-MM-dd'T'HH:mm:ss form the profile is read back in. */
    private static String isoDate(String picked) {
        try {
            java.text.SimpleDateFormat in = new java.text.SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
            in.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            return LmsServer.iso(in.parse(picked).getTime());
        } catch (java.text.ParseException e) {
            throw fail(400, "The date of birth is not valid.");
        }
    }

    private JsonElement updateProfileImage(Req r) {
        String data64 = r.b("ProfileImageBase64", "ProfileImage", "Image");
        if (data64 == null || data64.isEmpty()) {
            throw fail(400, "Please select a picture.");
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data64.substring(data64.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            throw fail(400, "The picture could not be read.");
        }
        Student s = r.user;
        s.image = bytes;
        s.imageVersion++;
        data.files.put("profile/" + s.userId + "-" + s.imageVersion + ".png", bytes);
        return obj("ProfileImage", imageUrl(r.base(), s), "ImageName", s.userId + "-" + s.imageVersion + ".png", "Extension", ".png");
    }

    // ---- password ----

    private JsonElement changePassword(Req r) {
        String old = r.b("OldPassword", "CurrentPassword", "Password");
        String fresh = r.b("NewPassword");
        String confirm = r.b("ConfirmPassword", "ConfirmNewPassword");
        if (old == null || !old.equals(r.user.password)) {
            throw fail(400, "Your current password is incorrect.");
        }
        checkNewPassword(fresh, confirm);
        r.user.password = fresh;
        return ok("Your password has been changed successfully.");
    }

    private static void checkNewPassword(String fresh, String confirm) {
        if (fresh == null || fresh.length() < 6) {
            throw fail(400, "The new password must be at least 6 characters long.");
        }
        if (confirm != null && !confirm.equals(fresh)) {
            throw fail(400, "The new password and confirmation password do not match.");
        }
    }

    private JsonElement sendForgotPasswordEmail(Req r) {
        String who = r.b("Email", "UserName", "Username");
        Student s = who == null ? null : findUser(who);
        if (s == null) {
            throw fail(400, "No account was found with this e-mail address.");
        }
        s.resetToken = data.code(24);
        s.resetExpires = System.currentTimeMillis() + 24 * LmsData.HOUR;
        log("Password reset token for " + s.userName + " (" + s.profile.get("Email").getAsString() + "): " + s.resetToken);
        return ok("A link to reset your password has been sent to your e-mail address.");
    }

    private JsonElement resetPassword(Req r) {
        String token = r.b("Token", "ResetToken", "Code");
        Student s = null;
        for (Student other : data.students.values()) {
            if (token != null && token.equals(other.resetToken) && other.resetExpires > System.currentTimeMillis()) {
                s = other;
            }
        }
        if (s == null) {
            throw fail(400, "The reset link is invalid or has expired.");
        }
        String fresh = r.b("NewPassword", "Password");
        checkNewPassword(fresh, r.b("ConfirmPassword", "ConfirmNewPassword"));
        s.password = fresh;
        s.resetToken = null;
        return ok("Your password has been reset. Please sign in with your new password.");
    }

    // ---- e-mail ----

    private JsonElement changeEmail(Req r) {
        String email = r.b("Email", "NewEmail");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw fail(400, "Please enter a valid e-mail address.");
        }
        if (findUser(email) != null) {
            throw fail(400, "This e-mail address is already in use.");
        }
        Student s = r.user;
        s.pendingEmail = email.trim();
        s.emailCode = data.code(24);
        log("E-mail verification token for " + s.userName + " (" + s.pendingEmail + "): " + s.emailCode);
        return ok("A verification link has been sent to " + s.pendingEmail + ".");
    }

    private JsonElement verifyEmail(Req r) {
        Student s = r.user;
        String token = r.b("Token", "Code", "AuthToken", "VerificationCode");
        if (s.emailCode == null || !s.emailCode.equals(token)) {
            throw fail(400, "The verification link is invalid or has expired.");
        }
        s.profile.addProperty("Email", s.pendingEmail);
        s.emailCode = null;
        return obj("AuthToken", data.newToken(s), "Email", s.pendingEmail);
    }

    // ---- phone OTP ----

    private JsonElement sendOtp(Req r) {
        Student s = r.user;
        String phone = r.b("PhoneNumber", "CellPhone", "Number", "Phone");
        if (phone == null || !phone.replaceAll("[\\s-]", "").matches("\\+?\\d{7,15}")) {
            throw fail(400, "Please enter a valid phone number.");
        }
        s.otpPhone = phone.replaceAll("[\\s-]", "");
        s.otpPhoneCode = LmsServer.toInt(r.b("PhoneCode", "CountryCode"), s.profile.get("PhoneCode").getAsInt());
        s.otp = data.digits(6);
        s.otpExpires = System.currentTimeMillis() + CODE_LIFE;
        log("OTP for " + s.userName + " (+" + s.otpPhoneCode + " " + s.otpPhone + "): " + s.otp);
        return ok("A verification code has been sent to +" + s.otpPhoneCode + " " + s.otpPhone + ".");
    }

    private JsonElement verifyOtp(Req r) {
        Student s = r.user;
        String otp = r.b("OTP", "Code", "OtpCode", "VerificationCode");
        if (s.otp == null || s.otpExpires < System.currentTimeMillis()) {
            throw fail(400, "The verification code has expired. Please request a new one.");
        }
        if (!s.otp.equals(otp)) {
            throw fail(400, "The verification code is incorrect.");
        }
        s.profile.addProperty("CellPhone", s.otpPhone);
        s.profile.addProperty("PhoneCode", s.otpPhoneCode);
        s.otp = null;
        return obj("Message", "Your phone number has been verified.", "AuthToken", data.newToken(s));
    }

    // ---- survey ----

    private JsonElement saveHowYouKnow(Req r) {
        JsonObject body = r.body();
        String chosen = null;
        for (JsonElement option : data.lookups.getAsJsonArray("HowYouKnowAnswerTypes")) {
            String value = option.getAsJsonObject().get("Value").getAsString();
            String text = option.getAsJsonObject().get("Text").getAsString();
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getValue().isJsonPrimitive() && (e.getValue().getAsString().equals(value) || e.getValue().getAsString().equalsIgnoreCase(text))) {
                    chosen = value;
                }
            }
        }
        if (chosen == null) {
            throw fail(400, "Please choose an option.");
        }
        r.user.howYouKnow = body;
        r.user.howYouKnowAnswered = true;
        return ok("Thank you for letting us know.");
    }

    // ---- notifications ----

    private List<JsonObject> notificationsNewestFirst() {
        List<JsonObject> list = new ArrayList<>(data.notifications);
        list.removeIf(n -> n.get("Time").getAsLong() > System.currentTimeMillis());
        list.sort(Comparator.comparingLong((JsonObject n) -> n.get("Time").getAsLong()).reversed());
        return list;
    }

    /** Filter 2 shows unread, 3 read, anything else all (the app's status tabs 1, 2, 3). */
    private JsonElement notifications(Req r) {
        Student s = r.user;
        int filter = r.qi("NotificationFilterType", r.qi("NotificationType", 1));
        int lessThan = r.qi("LessThanCandidateNotificationId", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : notificationsNewestFirst()) {
            int id = n.get("NotificationId").getAsInt();
            boolean read = s.readNotifications.contains(id);
            if ((filter == 2 && read) || (filter == 3 && !read) || (lessThan > 0 && id >= lessThan)) {
                continue;
            }
            list.add(n);
        }
        // The app counts notification pages from 0 (first load and every reload ask for page 0).
        int size = r.qi("PageSize", 10);
        int pageNumber = Math.max(0, r.qi("PageNumber", 0));
        List<JsonObject> page = lessThan > 0 ? LmsServer.page(list, 1, size, 0) : LmsServer.page(list, pageNumber + 1, size, 0);
        int before = lessThan > 0 ? 0 : pageNumber * size;
        JsonArray rows = new JsonArray();
        for (JsonObject n : page) {
            int id = n.get("NotificationId").getAsInt();
            long time = n.get("Time").getAsLong();
            rows.add(obj("CandidateNotificationId", id, "NotificationId", id, "Subject", n.get("Subject"), "Message", n.get("Message"),
                    "IsRead", s.readNotifications.contains(id), "DeliveredOn", LmsServer.dateObj(time, "dd MMM yyyy hh:mm a"),
                    "Time", LmsServer.dateObj(time, "hh:mm a").get("Format")));
        }
        return obj("Notifications", rows, "RemainingRecords", Math.max(0, list.size() - before - page.size()));
    }

    private JsonElement notificationDetail(Req r) {
        int id = r.need("CandidateNotificationId");
        for (JsonObject n : notificationsNewestFirst()) {
            if (n.get("NotificationId").getAsInt() == id) {
                r.user.readNotifications.add(id);
                long time = n.get("Time").getAsLong();
                return obj("CandidateNotificationId", id, "NotificationId", id, "Subject", n.get("Subject"), "Message", n.get("Message"),
                        "CreatedBy", n.get("CreatedBy"), "CreatedDate", LmsServer.iso(time), "ScheduleDate", LmsServer.iso(time),
                        "DisplayNotificationDateTime", LmsServer.dateObj(time, "EEE dd MMM, yyyy - hh:mm a").get("Format"),
                        "IsRead", true, "ProgramId", null, "ProgramName", null,
                        "Time", LmsServer.dateObj(time, "hh:mm a").get("Format"));
            }
        }
        throw fail(404, "Notification not found.");
    }

    private JsonElement unreadCount(Req r) {
        long unread = notificationsNewestFirst().stream()
                .filter(n -> !r.user.readNotifications.contains(n.get("NotificationId").getAsInt())).count();
        return obj("Count", String.valueOf(unread));
    }
}
