/*
 * Course endpoints of the LMS service stand-in (local runs and tests): the student's courses, each subject's study plan
 * (weeks, days, activities) with progress computed from what the student has completed, reading
 * and video content, "mark as completed", the course's extra videos and the text search.
 */
package lmsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lmsserver.LmsData.Act;
import lmsserver.LmsData.Course;
import lmsserver.LmsData.Day;
import lmsserver.LmsData.Student;
import lmsserver.LmsData.Subject;
import lmsserver.LmsData.Week;
import lmsserver.LmsServer.Req;

import static lmsserver.LmsData.READING;
import static lmsserver.LmsData.VIDEO;
import static lmsserver.LmsServer.fail;
import static lmsserver.LmsServer.obj;
import static lmsserver.LmsServer.ok;

final class CourseApi {

    private static final String COURSES = "/api/v5/CandidateCourseService/", CONTENT = "/api/v5/CandidateContentService/";

    private final LmsData data;

    private CourseApi(LmsData data) {
        this.data = data;
    }

    static void register(LmsServer server) {
        CourseApi api = new CourseApi(server.data);
        server.on("GET", COURSES + "GetMyCourses", api::myCourses);
        server.on("GET", COURSES + "GetCourseSubjectActivityGroups", api::activityGroups);
        server.on("GET", COURSES + "GetCourseSubjectActivityDays", api::activityDays);
        server.on("GET", COURSES + "GetCourseSubjectDayActivitites", api::dayActivities);
        server.on("GET", CONTENT + "GetContentReading", api::reading);
        server.on("GET", CONTENT + "GetContentVideo", api::video);
        server.on("POST", CONTENT + "MarkContentAsCompleted", api::markCompleted);
        server.on("GET", CONTENT + "GetCourseMiscContent", api::miscContent);
        server.on("GET", "/api/v5/CandidateKoogleService/Koogle", api::search);
        ToolsApi.register(server);
    }

    // ---- courses ----

    private JsonElement myCourses(Req r) {
        Student s = r.user;
        int type = r.qi("CourseType", 0);
        JsonArray rows = new JsonArray();
        for (Map.Entry<Integer, Integer> e : s.enrollments.entrySet()) {
            Course c = data.courses.get(e.getValue());
            JsonObject j = c.json;
            if (type > 0 && j.get("CourseType").getAsInt() != type) {
                continue;
            }
            JsonArray features = new JsonArray();
            for (JsonElement f : data.lookups.getAsJsonArray("Features")) {
                boolean allowed = j.getAsJsonArray("AllowedFeatures").contains(f.getAsJsonObject().get("Value"));
                features.add(obj("FeatureId", f, "IsFeatureAllowed", allowed));
            }
            JsonObject subscription = j.getAsJsonObject("Subscription").deepCopy();
            subscription.add("PackageFeatures", features);
            JsonArray subjects = new JsonArray();
            c.subjects.forEach(sub -> subjects.add(data.subjectJson(sub, r.base())));
            JsonObject rating = j.getAsJsonObject("Rating");
            rows.add(obj("CandidateSOSId", e.getKey(), "SOSId", c.sosId, "CourseName", j.get("CourseName"),
                    "CourseGroup", j.get("CourseGroup"), "CourseImage", LmsData.icon(r.base(), j.get("Color").getAsString()),
                    "CourseStartDate", LmsData.courseDate(c.start), "CourseEndDate", LmsData.courseDate(c.end),
                    "DaysLeft", Math.max(0, (c.end - System.currentTimeMillis()) / LmsData.DAY),
                    "ItemRating", data.itemRating(s, LmsData.COURSE_ITEM, c.sosId, rating.get("Sum").getAsDouble(), rating.get("Count").getAsInt()),
                    "Subjects", subjects, "Subscription", subscription));
        }
        return obj("Courses", rows);
    }

    // ---- study plan ----

    private JsonElement activityGroups(Req r) {
        Student s = r.user;
        int sos = r.need("CandidateSOSId");
        Course c = data.course(s, sos);
        Subject sub = data.subject(c, r.need("SubjectId"));
        JsonArray groups = new JsonArray();
        for (Week w : sub.weeks) {
            List<Act> list = new ArrayList<>();
            w.days.forEach(d -> list.addAll(d.acts));
            int progress = data.percentDone(s, list);
            int minutes = 0;
            for (Act a : list) {
                JsonObject item = a.type == LmsData.TEST ? data.tests.get(a.itemId) : a.type == LmsData.ASSIGNMENT ? null : data.content(a.itemId);
                minutes += item == null ? 0 : item.has("Minutes") ? item.get("Minutes").getAsInt() : item.get("Duration").getAsInt();
            }
            groups.add(obj("GroupName", w.name, "Status", progress == 100 ? "C" : progress > 0 ? "P" : "N", "GroupProgress", progress,
                    "IsFLP", false, "SubjectName", sub.name, "SubjectActivityGroupDays", days(w, sos),
                    "SubjectActivityGroupSummary", obj("AssignmentCount", count(list, LmsData.ASSIGNMENT),
                            "GradedAssignmentCount", count(list, LmsData.ASSIGNMENT), "ReadingCount", count(list, READING),
                            "TestCount", count(list, LmsData.TEST), "VideoCount", count(list, VIDEO), "TotalActivitiesDuration", minutes)));
        }
        return obj("CandidateSOSId", sos, "ProgramName", c.json.get("CourseName"), "SubjectId", sub.id, "SubjectName", sub.name,
                "SubjectActivityGroups", groups);
    }

    private static long count(List<Act> list, int type) {
        return list.stream().filter(a -> a.type == type).count();
    }

    /** The days of a week, each with an empty activity list: the app loads a day's activities when it opens the day. */
    private JsonArray days(Week w, int sos) {
        JsonArray rows = new JsonArray();
        for (Day d : w.days) {
            rows.add(obj("ActivityDayName", "Day " + d.no, "CandidateSOSId", sos, "Day", d.no, "GroupName", w.name,
                    "IsLocked", d.unlock > System.currentTimeMillis(), "SOSDetailId", d.id,
                    "SubjectGroupDayActivities", new JsonArray(), "SubjectId", w.subject.id));
        }
        return rows;
    }

    /** The days of one week; the week is named by groupName (case and spaces ignored). */
    private JsonElement activityDays(Req r) {
        int sos = r.need("CandidateSOSId");
        Subject sub = data.subject(data.course(r.user, sos), r.need("SubjectId"));
        String name = r.q("groupName");
        for (Week w : sub.weeks) {
            if (name == null || squash(w.name).equals(squash(name))) {
                return days(w, sos);
            }
        }
        throw fail(404, "No activities were found for " + name + ".");
    }

    private static String squash(String text) {
        return text.replaceAll("\\s+", "").toLowerCase(Locale.ROOT);
    }

    private JsonElement dayActivities(Req r) {
        int sos = r.need("CandidateSOSId");
        Course c = data.course(r.user, sos);
        Day d = data.days.get(r.need("sosDetailId"));
        if (d == null || d.week.subject.course != c) {
            throw fail(404, "Day not found in this course.");
        }
        JsonArray rows = new JsonArray();
        d.acts.forEach(a -> rows.add(data.activity(r.user, a, sos)));
        return rows;
    }

    // ---- reading and video ----

    /** The placed activity of a content item, or null for one of the course's extra videos. */
    private Act contentAct(Student s, int sos, int sosDetailContentId, int contentId, int type) {
        Course c = data.course(s, sos);
        Act a = sosDetailContentId > 0 ? data.act(s, sos, sosDetailContentId, type) : null;
        if (a == null && !c.json.getAsJsonArray("Misc").contains(new JsonPrimitive(contentId))) {
            a = data.actOf(c, type, contentId);
        }
        if (a != null && LmsData.locked(a)) {
            throw fail(403, "This content opens on " + LmsData.courseDate(a.day.unlock).get("Format").getAsString() + ".");
        }
        return a;
    }

    private JsonObject bookmark(Student s, int sos, int sdc, int type) {
        return obj("IsBookmarked", s.bookmarks.containsKey(sos + ":" + sdc + ":" + type));
    }

    private JsonElement reading(Req r) {
        Student s = r.user;
        int sos = r.need("CandidateSOSId"), contentId = r.need("contentId");
        Act a = contentAct(s, sos, r.qi("sosDetailContentId", 0), contentId, READING);
        JsonObject item = data.readings.get(contentId);
        if (a == null || item == null) {
            throw fail(404, "Reading not found.");
        }
        return obj("Bookmark", bookmark(s, sos, a.id, READING), "Description", item.get("Html"),
                "ItemRating", data.itemRating(s, READING, contentId), "MarkAsCompleted", data.done(s, a),
                "ReportProblem", data.report(s, READING, contentId), "RequestFrom", "");
    }

    private JsonElement video(Req r) {
        Student s = r.user;
        int sos = r.need("CandidateSOSId"), contentId = r.need("contentId");
        Act a = contentAct(s, sos, r.qi("sosDetailContentId", 0), contentId, VIDEO);
        JsonObject item = data.videos.get(contentId);
        if (item == null || item.has("Unavailable")) {
            throw fail(404, "This video is not available.");
        }
        JsonArray transcripts = new JsonArray();
        for (JsonElement t : item.getAsJsonArray("Transcripts")) {
            JsonObject tj = t.getAsJsonObject();
            String path = r.base() + "/files/transcripts/" + contentId + "-" + tj.get("LanguageCode").getAsString();
            transcripts.add(obj("IsDefault", tj.get("IsDefault"), "Kind", "captions", "Language", tj.get("Language"),
                    "LanguageCode", tj.get("LanguageCode"), "SrtFilePath", path + ".srt", "VttFilePath", path + ".vtt"));
        }
        int sdc = a != null ? a.id : 0;
        return obj("Bookmark", bookmark(s, sos, sdc, VIDEO), "ItemRating", data.itemRating(s, VIDEO, contentId),
                "MarkAsCompleted", s.completed.contains(a != null ? a.id : -contentId),
                "ReportProblem", data.report(s, VIDEO, contentId), "Transcripts", transcripts,
                "VideoLink", r.base() + "/files/videos/" + item.get("File").getAsString());
    }

    private JsonElement markCompleted(Req r) {
        Student s = r.user;
        int sos = r.bi("CandidateSOSId"), sdc = r.bi("SOSDetailContentId"), contentId = r.bi("ContentId");
        Act a = sdc > 0 ? data.acts.get(sdc) : null;
        if (a != null && a.type != READING && a.type != VIDEO) {
            throw fail(400, "Only readings and videos can be marked as completed.");
        }
        a = contentAct(s, sos, sdc, contentId, a != null ? a.type : data.readings.containsKey(contentId) ? READING : VIDEO);
        s.completed.add(a != null ? a.id : -contentId);
        return ok("Marked as completed.");
    }

    private JsonElement miscContent(Req r) {
        int sos = r.need("CandidateSOSId");
        Course c = data.course(r.user, sos);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement id : c.json.getAsJsonArray("Misc")) {
            JsonObject v = data.videos.get(id.getAsInt());
            rows.add(obj("CandidateSOSId", sos, "ContentId", id, "ContentType", VIDEO, "Title", v.get("Title"),
                    "Description", v.has("Description") ? v.get("Description") : v.get("Title"), "FileStreamKey", v.get("File"),
                    "IsVideoAvailable", !v.has("Unavailable"), "Thumbnail", LmsData.icon(r.base(), c.json.get("Color").getAsString()),
                    "VideoLink", r.base() + "/files/videos/" + v.get("File").getAsString(), "VideoType", 1));
        }
        return obj("MiscContents", LmsServer.page(rows, r.qi("PageNumber", 1), r.qi("PageSize", 12), 0), "TotalRecords", rows.size());
    }

    // ---- search ----

    /** Readings and videos of the course whose title or text holds every word searched for. */
    private JsonElement search(Req r) {
        String text = r.q("SearchText");
        if (text == null || text.isBlank()) {
            throw fail(400, "Please enter something to search for.");
        }
        int sos = r.need("CandidateSOSId");
        Course c = data.course(r.user, sos);
        String[] words = text.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<JsonObject> rows = new ArrayList<>();
        for (Act a : data.acts(c, 0, 0)) {
            if (a.type != READING && a.type != VIDEO) {
                continue;
            }
            JsonObject item = data.content(a.itemId);
            String plain = plainText(item);
            String haystack = (item.get("Title").getAsString() + " " + plain).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) {
                all &= haystack.contains(w);
            }
            if (!all) {
                continue;
            }
            rows.add(obj("RowNumber", rows.size() + 1, "ActivityGroupName", a.day.week.name, "AuthorizedRecord", LmsData.locked(a) ? "No" : "Yes",
                    "CandidateSOSId", sos, "ContentType", a.type, "ContentId", a.itemId, "ContentName", item.get("Title"),
                    "Description", plain.length() > 160 ? plain.substring(0, 160) + "..." : plain,
                    "FileName", item.has("File") ? item.get("File") : null, "SOSDetailContentId", a.id, "SosDetailId", a.day.id,
                    "ProgramId", c.sosId, "ProgramName", c.json.get("CourseName"), "SubjectId", a.subject().id,
                    "SubjectName", a.subject().name, "TopicId", 0, "TopicName", item.get("Title")));
        }
        return obj("SearchContent", LmsServer.page(rows, r.qi("PageNumber", 1), r.qi("PageSize", 10), 0), "TotalRecords", rows.size());
    }

    private static String plainText(JsonObject item) {
        if (item.has("Html")) {
            return item.get("Html").getAsString().replaceAll("<[^>]+>", " ").replaceAll("&[a-z]+;", " ").replaceAll("\\s+", " ").trim();
        }
        StringBuilder sb = new StringBuilder(item.has("Description") ? item.get("Description").getAsString() : "");
        for (JsonElement t : item.getAsJsonArray("Transcripts")) {
            t.getAsJsonObject().getAsJsonArray("Lines").forEach(l -> sb.append(' ').append(l.getAsString()));
        }
        return sb.toString().trim();
    }
}
