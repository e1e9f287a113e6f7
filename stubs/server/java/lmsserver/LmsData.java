/*
 * Data of the LMS service stand-in (local runs and tests): reads the JSON files of stubs/server/data once at start
 * (times there are offsets from that moment, so the plan and the live classes are always current),
 * indexes each course's plan (subject > week > day > activity) and holds what every student writes,
 * in memory, for the endpoint classes. Also builds the pieces of answer several endpoints share.
 */
package lmsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static lmsserver.LmsServer.fail;
import static lmsserver.LmsServer.obj;

final class LmsData {

    /** Activity types as the app's day lists read them. */
    static final int VIDEO = 1, READING = 2, TEST = 3, ASSIGNMENT = 5;
    /** Item type of a course in ratings (the activity types name the other items). */
    static final int COURSE_ITEM = 4;
    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    static final class Course {
        JsonObject json;
        int sosId;
        long start, end;
        final List<Subject> subjects = new ArrayList<>();
    }

    static final class Subject {
        JsonObject json;
        int id;
        String name;
        Course course;
        final List<Week> weeks = new ArrayList<>();
    }

    static final class Week {
        String name;
        Subject subject;
        final List<Day> days = new ArrayList<>();
    }

    static final class Day {
        int id, no;
        long unlock;
        Week week;
        final List<Act> acts = new ArrayList<>();
    }

    /** One activity placed on a day; itemId is the content, test or assignment id. */
    static final class Act {
        int id, type, itemId;
        Long due;
        Day day;

        Subject subject() {
            return day.week.subject;
        }

        Course course() {
            return day.week.subject.course;
        }
    }

    /** Answers of one test attempt; served lists the questions an adaptive test has handed out. */
    static final class Attempt {
        final Map<Integer, String> answers = new LinkedHashMap<>();
        final List<Integer> served = new ArrayList<>();
        long start, end;
    }

    /** One student: profile, password and everything the app writes for them. */
    static final class Student {
        int userId;
        String userName, password, role;
        JsonObject profile;
        boolean howYouKnowAnswered;
        JsonObject howYouKnow;
        final Map<Integer, Integer> enrollments = new LinkedHashMap<>();
        final Set<Integer> completed = new LinkedHashSet<>();
        final Map<String, JsonObject> bookmarks = new LinkedHashMap<>();
        final Map<Integer, JsonObject> notes = new LinkedHashMap<>();
        final Map<String, JsonObject> ratings = new HashMap<>();
        final Map<String, JsonObject> reports = new HashMap<>();
        final Map<String, Float> feedback = new HashMap<>();
        final Map<Integer, Attempt> attempts = new HashMap<>();
        final Map<Integer, Attempt> running = new HashMap<>();
        final Map<Integer, JsonObject> submissions = new HashMap<>();
        final Map<Integer, JsonObject> subscriptions = new LinkedHashMap<>();
        final Set<Integer> readNotifications = new LinkedHashSet<>();
        String otp, otpPhone;
        int otpPhoneCode;
        long otpExpires;
        String emailCode, pendingEmail;
        String resetToken;
        long resetExpires;
        byte[] image;
        int imageVersion;
    }

    final long started = System.currentTimeMillis();
    final SecureRandom random = new SecureRandom();
    final JsonObject lookups, live;
    final Path mediaDir;
    final Map<Integer, Course> courses = new LinkedHashMap<>();
    final Map<Integer, Act> acts = new LinkedHashMap<>();
    final Map<Integer, Day> days = new HashMap<>();
    final Map<Integer, JsonObject> readings = new HashMap<>(), videos = new HashMap<>(), tests = new HashMap<>(),
            assignments = new HashMap<>(), classes = new LinkedHashMap<>(), topicOfClass = new HashMap<>();
    final List<JsonObject> notifications = new ArrayList<>(), topics = new ArrayList<>(), peers = new ArrayList<>();
    final Map<String, Student> students = new LinkedHashMap<>();
    final Map<String, Student> tokens = new HashMap<>();
    /** Files the server hands out itself: uploads, pictures, attachments, transcripts. */
    final Map<String, byte[]> files = new HashMap<>();
    /** Unique names of pre-signed uploads not yet made, with the time they lapse. */
    final Map<String, Long> pendingUploads = new HashMap<>();
    int nextId = 1;

    LmsData(Path dir) throws IOException {
        mediaDir = dir.resolve("media");
        lookups = read(dir, "lookups.json");
        live = read(dir, "live-classes.json");
        JsonObject courseFile = read(dir, "courses.json");
        lookups.add("Features", courseFile.get("Features"));
        JsonObject content = read(dir, "content.json");
        index(content.getAsJsonArray("Readings"), "ContentId", readings);
        index(content.getAsJsonArray("Videos"), "ContentId", videos);
        index(read(dir, "tests.json").getAsJsonArray("Tests"), "TestId", tests);
        index(read(dir, "assignments.json").getAsJsonArray("Assignments"), "AssignmentId", assignments);
        for (JsonObject v : videos.values()) {
            for (JsonElement t : v.getAsJsonArray("Transcripts")) {
                String name = "transcripts/" + v.get("ContentId").getAsInt() + "-" + t.getAsJsonObject().get("LanguageCode").getAsString();
                files.put(name + ".srt", subtitles(t.getAsJsonObject().getAsJsonArray("Lines"), false));
                files.put(name + ".vtt", subtitles(t.getAsJsonObject().getAsJsonArray("Lines"), true));
            }
        }
        for (JsonObject a : assignments.values()) {
            for (JsonElement f : a.getAsJsonArray("Files")) {
                files.put("assignments/" + a.get("AssignmentId").getAsInt() + "/" + f.getAsJsonObject().get("FileName").getAsString(),
                        f.getAsJsonObject().get("Text").getAsString().getBytes(StandardCharsets.UTF_8));
            }
        }
        for (JsonElement n : read(dir, "notifications.json").getAsJsonArray("Notifications")) {
            JsonObject o = n.getAsJsonObject();
            o.addProperty("Time", started + o.get("OffsetHours").getAsLong() * HOUR);
            notifications.add(o);
        }
        for (JsonElement c : courseFile.getAsJsonArray("Courses")) {
            loadCourse(c.getAsJsonObject());
        }
        for (JsonElement t : live.getAsJsonArray("Topics")) {
            JsonObject topic = t.getAsJsonObject();
            topics.add(topic);
            for (JsonElement k : topic.getAsJsonArray("Classes")) {
                JsonObject cls = k.getAsJsonObject();
                long start = started + cls.get("StartOffsetMinutes").getAsLong() * MINUTE;
                cls.addProperty("Start", start);
                cls.addProperty("End", start + cls.get("Duration").getAsLong() * MINUTE);
                classes.put(cls.get("MeetingTopicClassId").getAsInt(), cls);
                topicOfClass.put(cls.get("MeetingTopicClassId").getAsInt(), topic);
            }
        }
        JsonObject people = read(dir, "students.json");
        for (JsonElement p : people.getAsJsonArray("Peers")) {
            peers.add(p.getAsJsonObject());
        }
        for (JsonElement s : people.getAsJsonArray("Students")) {
            loadStudent(s.getAsJsonObject());
        }
    }

    /** stubs/server/data, from -Dlms.data or looked up from the working directory upwards. */
    static Path findDataDir() {
        String set = System.getProperty("lms.data");
        if (set != null) {
            return Paths.get(set);
        }
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            for (String rel : new String[]{"stubs/server/data", "server/data", "data"}) {
                if (Files.isRegularFile(p.resolve(rel).resolve("courses.json"))) {
                    return p.resolve(rel);
                }
            }
        }
        throw new IllegalStateException("LMS server data not found (set -Dlms.data=<dir>)");
    }

    private static JsonObject read(Path dir, String name) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve(name), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** SRT or WebVTT text showing each line for four seconds. */
    private static byte[] subtitles(JsonArray lines, boolean vtt) {
        StringBuilder sb = new StringBuilder(vtt ? "WEBVTT\n\n" : "");
        for (int i = 0; i < lines.size(); i++) {
            String sep = vtt ? "." : ",";
            sb.append(i + 1).append('\n')
                    .append(String.format("00:00:%02d%s000 --> 00:00:%02d%s000", i * 4, sep, i * 4 + 4, sep)).append('\n')
                    .append(lines.get(i).getAsString()).append("\n\n");
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void index(JsonArray list, String key, Map<Integer, JsonObject> into) {
        for (JsonElement e : list) {
            into.put(e.getAsJsonObject().get(key).getAsInt(), e.getAsJsonObject());
        }
    }

    private void loadCourse(JsonObject json) {
        Course course = new Course();
        course.json = json;
        course.sosId = json.get("SOSId").getAsInt();
        course.start = started + json.get("StartOffsetDays").getAsLong() * DAY;
        course.end = started + json.get("EndOffsetDays").getAsLong() * DAY;
        courses.put(course.sosId, course);
        for (JsonElement s : json.getAsJsonArray("Subjects")) {
            Subject subject = new Subject();
            subject.json = s.getAsJsonObject();
            subject.id = subject.json.get("SubjectId").getAsInt();
            subject.name = subject.json.get("SubjectName").getAsString();
            subject.course = course;
            course.subjects.add(subject);
            for (JsonElement w : subject.json.getAsJsonArray("Weeks")) {
                Week week = new Week();
                week.name = w.getAsJsonObject().get("GroupName").getAsString();
                week.subject = subject;
                subject.weeks.add(week);
                for (JsonElement d : w.getAsJsonObject().getAsJsonArray("Days")) {
                    JsonObject dj = d.getAsJsonObject();
                    Day day = new Day();
                    day.id = dj.get("SOSDetailId").getAsInt();
                    day.no = dj.get("Day").getAsInt();
                    day.unlock = started + dj.get("UnlockOffsetDays").getAsLong() * DAY;
                    day.week = week;
                    week.days.add(day);
                    days.put(day.id, day);
                    for (JsonElement a : dj.getAsJsonArray("Activities")) {
                        JsonObject aj = a.getAsJsonObject();
                        Act act = new Act();
                        act.id = aj.get("Id").getAsInt();
                        act.type = aj.get("Type").getAsInt();
                        act.itemId = aj.get(act.type == TEST ? "TestId" : act.type == ASSIGNMENT ? "AssignmentId" : "ContentId").getAsInt();
                        act.due = aj.has("DueOffsetDays") ? started + aj.get("DueOffsetDays").getAsLong() * DAY : null;
                        act.day = day;
                        day.acts.add(act);
                        acts.put(act.id, act);
                    }
                }
            }
        }
    }

    private void loadStudent(JsonObject json) {
        Student s = new Student();
        s.userId = json.get("UserId").getAsInt();
        s.userName = json.get("UserName").getAsString();
        s.password = json.get("Password").getAsString();
        s.role = json.get("Role").getAsString();
        s.howYouKnowAnswered = json.get("HowYouKnowAnswered").getAsBoolean();
        s.profile = new JsonObject();
        for (String key : new String[]{"FullName", "Email", "PhoneCode", "CountryCode", "CellPhone", "FatherName", "Gender",
                "DateOfBirth", "City", "Nationality", "CurrentAddress", "PermanentAddress", "ResidancePhone", "TimeZoneId"}) {
            s.profile.add(key, json.get(key));
        }
        for (JsonElement e : json.getAsJsonArray("Enrollments")) {
            s.enrollments.put(e.getAsJsonObject().get("CandidateSOSId").getAsInt(), e.getAsJsonObject().get("SOSId").getAsInt());
        }
        json.getAsJsonArray("Completed").forEach(e -> s.completed.add(e.getAsInt()));
        for (JsonElement e : json.getAsJsonArray("Subscriptions")) {
            s.subscriptions.put(e.getAsInt(), obj("MeetingParticipantId", nextId++, "Joins", 0));
        }
        for (JsonElement e : json.getAsJsonArray("TestAttempts")) {
            JsonObject a = e.getAsJsonObject();
            Attempt attempt = new Attempt();
            attempt.start = started + a.get("OffsetDays").getAsLong() * DAY;
            attempt.end = attempt.start + a.get("Minutes").getAsLong() * MINUTE;
            a.getAsJsonObject("Answers").entrySet().forEach(x -> attempt.answers.put(Integer.parseInt(x.getKey()), x.getValue().getAsString()));
            s.attempts.put(a.get("SOSDetailTestId").getAsInt(), attempt);
        }
        for (JsonElement e : json.getAsJsonArray("Submissions")) {
            JsonObject sub = e.getAsJsonObject();
            JsonArray files = new JsonArray();
            for (JsonElement f : sub.getAsJsonArray("Files")) {
                String name = "seed-" + (nextId++) + "-" + f.getAsJsonObject().get("DisplayName").getAsString();
                this.files.put("submissions/" + name, f.getAsJsonObject().get("Text").getAsString().getBytes(StandardCharsets.UTF_8));
                files.add(obj("FileName", name, "DisplayName", f.getAsJsonObject().get("DisplayName").getAsString()));
            }
            s.submissions.put(sub.get("SOSDetailAssignmentId").getAsInt(), obj("Description", sub.get("Description"), "Files", files,
                    "Time", started + sub.get("OffsetDays").getAsLong() * DAY, "Review", sub.get("Review")));
        }
        for (JsonObject n : notifications) {
            if (n.get("IsRead").getAsBoolean()) {
                s.readNotifications.add(n.get("NotificationId").getAsInt());
            }
        }
        students.put(s.userName.toLowerCase(Locale.ROOT), s);
    }

    String studentNames() {
        StringBuilder sb = new StringBuilder();
        students.values().forEach(s -> sb.append(sb.length() > 0 ? ", " : "").append(s.userName).append(" / ").append(s.password));
        return sb.toString();
    }

    // ---- sign-in tokens and codes ----

    String newToken(Student s) {
        String token = code(32);
        tokens.put(token, s);
        return token;
    }

    Student userForToken(String header) {
        if (header == null || !header.regionMatches(true, 0, "bearer ", 0, 7)) {
            return null;
        }
        return tokens.get(header.substring(7).trim());
    }

    /** A random text of letters and digits. */
    String code(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    String digits(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    // ---- look-ups that answer 404 / 400 the way the service does ----

    Course course(Student s, int candidateSosId) {
        Integer sosId = s.enrollments.get(candidateSosId);
        if (sosId == null) {
            throw fail(404, "You are not enrolled in this course.");
        }
        return courses.get(sosId);
    }

    /** The CandidateSOSId of the student's enrollment in a course. */
    int candidateSosId(Student s, Course c) {
        for (Map.Entry<Integer, Integer> e : s.enrollments.entrySet()) {
            if (e.getValue() == c.sosId) {
                return e.getKey();
            }
        }
        return 0;
    }

    Subject subject(Course c, int subjectId) {
        for (Subject s : c.subjects) {
            if (s.id == subjectId) {
                return s;
            }
        }
        throw fail(404, "Subject not found in this course.");
    }

    /** Every activity of a course, in plan order, optionally of one type and one subject (<= 0: all). */
    List<Act> acts(Course c, int type, int subjectId) {
        List<Act> list = new ArrayList<>();
        for (Subject s : c.subjects) {
            if (subjectId > 0 && s.id != subjectId) {
                continue;
            }
            for (Week w : s.weeks) {
                for (Day d : w.days) {
                    for (Act a : d.acts) {
                        if (type <= 0 || a.type == type) {
                            list.add(a);
                        }
                    }
                }
            }
        }
        return list;
    }

    /** The activity of a course that places an item (content, test or assignment). */
    Act actOf(Course c, int type, int itemId) {
        for (Act a : acts(c, type, 0)) {
            if (a.itemId == itemId) {
                return a;
            }
        }
        throw fail(404, "This item is not part of your course.");
    }

    Act act(Student s, int candidateSosId, int actId, int type) {
        Course c = course(s, candidateSosId);
        Act a = acts.get(actId);
        if (a == null || a.course() != c || a.type != type) {
            throw fail(404, "This item is not part of your course.");
        }
        return a;
    }

    JsonObject content(int contentId) {
        JsonObject o = readings.containsKey(contentId) ? readings.get(contentId) : videos.get(contentId);
        if (o == null) {
            throw fail(404, "Content not found.");
        }
        return o;
    }

    static boolean locked(Act a) {
        return a.day.unlock > System.currentTimeMillis();
    }

    static boolean expired(Act a) {
        return a.due != null && a.due < System.currentTimeMillis();
    }

    boolean done(Student s, Act a) {
        switch (a.type) {
            case TEST:
                return s.attempts.containsKey(a.id);
            case ASSIGNMENT:
                return s.submissions.containsKey(a.id);
            default:
                return s.completed.contains(a.id);
        }
    }

    String title(Act a) {
        switch (a.type) {
            case TEST:
                return tests.get(a.itemId).get("TestName").getAsString();
            case ASSIGNMENT:
                return assignments.get(a.itemId).get("Title").getAsString();
            default:
                return content(a.itemId).get("Title").getAsString();
        }
    }

    int percentDone(Student s, List<Act> list) {
        if (list.isEmpty()) {
            return 0;
        }
        return (int) Math.round(100.0 * list.stream().filter(a -> done(s, a)).count() / list.size());
    }

    // ---- shared pieces of answers ----

    /** ItemRating of an item over every student: average, count and this student's own rating. */
    JsonObject itemRating(Student s, int itemType, int itemId, double baseSum, int baseCount) {
        String key = itemType + ":" + itemId;
        double sum = baseSum;
        int count = baseCount;
        for (Student other : students.values()) {
            JsonObject r = other.ratings.get(key);
            if (r != null) {
                sum += r.get("Rating").getAsInt();
                count++;
            }
        }
        JsonObject mine = s.ratings.get(key);
        return obj("AverageRating", count == 0 ? 0.0 : LmsServer.round1(sum / count), "IsRated", mine != null, "RatingCount", count,
                "UserRating", mine != null ? mine.get("Rating").getAsInt() : 0, "UserReview", mine != null ? mine.get("Review") : "");
    }

    JsonObject itemRating(Student s, int itemType, int itemId) {
        return itemRating(s, itemType, itemId, 0, 0);
    }

    /** ReportProblem of an item: this student's open report, if any. */
    JsonObject report(Student s, int problemType, int itemId) {
        JsonObject r = s.reports.get(problemType + ":" + itemId);
        return obj("Description", r != null ? r.get("Description") : null, "IsReported", r != null, "ItemId", itemId, "ProblemType", problemType);
    }

    static JsonObject courseDate(long millis) {
        return LmsServer.dateObj(millis, "dd MMM yyyy");
    }

    /** One SubjectGroupDayActivities row. */
    JsonObject activity(Student s, Act a, int candidateSosId) {
        JsonObject test = a.type == TEST ? tests.get(a.itemId) : null;
        return obj("ActivityType", a.type, "CandidateSOSId", candidateSosId,
                "ContentId", a.type == VIDEO || a.type == READING ? a.itemId : null,
                "TestId", test != null ? a.itemId : null, "SOSDetailTestId", test != null ? a.id : null,
                "QuestionCount", test != null ? test.getAsJsonArray("Questions").size() : null,
                "AssignmentId", a.type == ASSIGNMENT ? a.itemId : null, "SOSDetailAssignmentId", a.type == ASSIGNMENT ? a.id : null,
                "SOSDetailContentId", a.id, "DueDate", a.due != null ? courseDate(a.due) : null, "Title", title(a),
                "IsContentCompleted", done(s, a), "IsLocked", locked(a), "IsExpired", expired(a) && !done(s, a));
    }

    /** A Subjects row of a course, with the counts of its plan. */
    JsonObject subjectJson(Subject sub, String base) {
        JsonObject j = sub.json;
        List<Act> list = acts(sub.course, 0, sub.id);
        long assignmentCount = list.stream().filter(a -> a.type == ASSIGNMENT).count();
        return obj("ChatGroupId", j.get("ChatGroupId"), "Color", j.get("Color"), "IsFLP", false, "ParentSubjectId", 0,
                "SubjectIcon", icon(base, j.get("Color").getAsString()), "SubjectId", sub.id, "SubjectName", sub.name,
                "SubjectSummary", obj("AssignmentCount", assignmentCount, "GradedAssignmentCount", assignmentCount,
                        "ReadingCount", list.stream().filter(a -> a.type == READING).count(),
                        "TestCount", list.stream().filter(a -> a.type == TEST).count(),
                        "VideoCount", list.stream().filter(a -> a.type == VIDEO).count()));
    }

    /** A one-colour picture the server draws itself (see FileApi). */
    static String icon(String base, String color) {
        return base + "/files/icons/" + color.replace("#", "") + ".png";
    }
}
