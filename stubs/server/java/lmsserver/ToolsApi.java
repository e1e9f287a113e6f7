/*
 * The student's own marks on the content, for the LMS service stand-in (local runs and tests): bookmarks, notes,
 * ratings, problem reports and course feedback. Each is kept per student in memory and read back
 * by the matching list call; averages and "saved" flags are computed from what is kept.
 */
package lmsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lmsserver.LmsData.Act;
import lmsserver.LmsData.Course;
import lmsserver.LmsData.Student;
import lmsserver.LmsData.Subject;
import lmsserver.LmsServer.Req;

import static lmsserver.LmsServer.fail;
import static lmsserver.LmsServer.obj;
import static lmsserver.LmsServer.ok;

final class ToolsApi {

    private static final String V5 = "/api/v5/";

    private final LmsData data;

    private ToolsApi(LmsData data) {
        this.data = data;
    }

    static void register(LmsServer server) {
        ToolsApi api = new ToolsApi(server.data);
        server.on("POST", V5 + "CandidateBookMarkService/SaveBookMark", api::saveBookmark);
        server.on("GET", V5 + "CandidateBookMarkService/GetBookMarks", api::bookmarks);
        server.on("DELETE", V5 + "CandidateBookMarkService/RemoveBookMark", api::removeBookmark);
        server.on("POST", V5 + "CandidateNotesService/CreateNote", api::createNote);
        server.on("POST", V5 + "CandidateNotesService/UpdateNote", api::updateNote);
        server.on("GET", V5 + "CandidateNotesService/GetNotes", api::notes);
        server.on("DELETE", V5 + "CandidateNotesService/RemoveNote", api::removeNote);
        server.on("POST", V5 + "CandidateRatingService/SaveRating", api::saveRating);
        server.on("DELETE", V5 + "CandidateRatingService/RemoveRating", api::removeRating);
        server.on("POST", V5 + "CandidateReportProblemService/SaveReportProblem", api::saveReport);
        server.on("DELETE", V5 + "CandidateReportProblemService/RemoveReportProblem", api::removeReport);
        server.on("GET", V5 + "CandidateFeedbackService/GetFeedback", api::feedback);
        server.on("POST", V5 + "CandidateFeedbackService/SaveFeedback", api::saveFeedback);
    }

    /** A reading or video placed in the student's course (sosDetailContentId), or null for an extra video. */
    private Act placed(Student s, int sos, int sdc) {
        Course c = data.course(s, sos);
        if (sdc <= 0) {
            return null;
        }
        Act a = data.acts.get(sdc);
        if (a == null || a.course() != c || (a.type != LmsData.READING && a.type != LmsData.VIDEO)) {
            throw fail(404, "This content is not part of your course.");
        }
        return a;
    }

    private static <T> List<T> newestFirst(java.util.Collection<T> items) {
        List<T> list = new ArrayList<>(items);
        Collections.reverse(list);
        return list;
    }

    // ---- bookmarks ----

    private JsonElement saveBookmark(Req r) {
        Student s = r.user;
        int sos = r.bi("CandidateSOSId");
        Act a = placed(s, sos, r.bi("SOSDetailContentId"));
        if (a == null) {
            throw fail(400, "Only course content can be bookmarked.");
        }
        String key = sos + ":" + a.id + ":" + a.type;
        if (!s.bookmarks.containsKey(key)) {
            s.bookmarks.put(key, obj("BookMarkId", data.nextId++, "CandidateSOSId", sos, "Act", a.id, "Time", System.currentTimeMillis()));
        }
        return ok("Bookmarked successfully.");
    }

    private JsonElement bookmarks(Req r) {
        Student s = r.user;
        int sos = r.need("CandidateSOSId"), subjectId = r.qi("SubjectId", 0), type = r.qi("ActivityType", -1);
        data.course(s, sos);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : newestFirst(s.bookmarks.values())) {
            Act a = data.acts.get(b.get("Act").getAsInt());
            if (b.get("CandidateSOSId").getAsInt() != sos || (subjectId > 0 && a.subject().id != subjectId) || (type > 0 && a.type != type)) {
                continue;
            }
            long time = b.get("Time").getAsLong();
            rows.add(obj("BookMarkId", b.get("BookMarkId"), "ActivityGroupName", a.day.week.name, "ActivityType", a.type,
                    "CandidateSOSId", sos, "ContentId", a.itemId, "ContentTitle", data.title(a), "CreatedDate", LmsServer.iso(time),
                    "CreatedDateLabel", LmsData.courseDate(time).get("Format"), "SOSDetailContentId", a.id,
                    "SubjectId", a.subject().id, "SubjectName", a.subject().name));
        }
        return obj("BookMarks", LmsServer.page(rows, r.qi("PageNumber", 1), r.qi("PageSize", 12), r.qi("DeletedRecordCount", 0)));
    }

    private JsonElement removeBookmark(Req r) {
        Student s = r.user;
        int sos = r.need("CandidateSOSId"), sdc = r.need("sosDetailContentId");
        Act a = placed(s, sos, sdc);
        int type = r.qi("ActivityType", a != null ? a.type : 0);
        if (s.bookmarks.remove(sos + ":" + sdc + ":" + type) == null) {
            throw fail(404, "Bookmark not found.");
        }
        return ok("Bookmark removed.");
    }

    // ---- notes ----

    private JsonElement createNote(Req r) {
        Student s = r.user;
        int sos = r.bi("CandidateSOSId");
        Act a = placed(s, sos, r.bi("SOSDetailContentId"));
        int contentId = a != null ? a.itemId : r.bi("ContentId");
        String text = checkNote(r.b("Note", "Description"));
        if (a == null) {
            data.content(contentId);
        }
        int id = data.nextId++;
        long now = System.currentTimeMillis();
        s.notes.put(id, obj("CandidateNoteId", id, "CandidateSOSId", sos, "Act", a != null ? a.id : 0, "ContentId", contentId,
                "ContentType", a != null ? a.type : LmsData.VIDEO, "Note", text, "CurrentTime", r.b("CurrentTime"), "Created", now, "Modified", now));
        return ok("Your note has been saved.");
    }

    private static String checkNote(String text) {
        if (text == null || text.isBlank()) {
            throw fail(400, "Please write a note.");
        }
        if (text.trim().length() > 500) {
            throw fail(400, "A note can be at most 500 characters long.");
        }
        return text.trim();
    }

    private JsonElement updateNote(Req r) {
        JsonObject note = r.user.notes.get(r.bi("CandidateNoteId", "NoteId", "Id"));
        if (note == null) {
            throw fail(404, "Note not found.");
        }
        note.addProperty("Note", checkNote(r.b("Note", "Description", "Text")));
        note.addProperty("Modified", System.currentTimeMillis());
        return ok("Your note has been updated.");
    }

    private JsonElement removeNote(Req r) {
        if (r.user.notes.remove(r.need("CandidateNoteId")) == null) {
            throw fail(404, "Note not found.");
        }
        return ok("Your note has been deleted.");
    }

    /** Notes of a course, newest first, narrowed by subject, content and type where those are > 0. */
    private JsonElement notes(Req r) {
        Student s = r.user;
        int sos = r.need("CandidateSOSId");
        Course c = data.course(s, sos);
        int subjectId = r.qi("SubjectId", 0), contentId = r.qi("contentId", 0), sdc = r.qi("sosDetailContentId", 0), type = r.qi("ContentType", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : newestFirst(s.notes.values())) {
            Act a = data.acts.get(n.get("Act").getAsInt());
            Subject sub = a != null ? a.subject() : null;
            if (n.get("CandidateSOSId").getAsInt() != sos || (subjectId > 0 && (sub == null || sub.id != subjectId))
                    || (contentId > 0 && n.get("ContentId").getAsInt() != contentId) || (sdc > 0 && (a == null || a.id != sdc))
                    || (type > 0 && n.get("ContentType").getAsInt() != type)) {
                continue;
            }
            JsonObject item = data.content(n.get("ContentId").getAsInt());
            rows.add(obj("CandidateNoteId", n.get("CandidateNoteId"), "ActivityGroupName", a != null ? a.day.week.name : c.json.get("CourseName"),
                    "ContentId", n.get("ContentId"), "ContentTitle", item.get("Title"), "ContentType", n.get("ContentType"),
                    "CreatedOn", LmsServer.dateObj(n.get("Created").getAsLong(), "dd MMM yyyy hh:mm a"),
                    "ModifiedOn", LmsServer.dateObj(n.get("Modified").getAsLong(), "dd MMM yyyy hh:mm a"),
                    "CurrentTime", n.get("CurrentTime"), "Note", n.get("Note"), "SOSDetailContentId", a != null ? a.id : 0,
                    "SosDetailId", a != null ? a.day.id : 0, "SubjectId", sub != null ? sub.id : 0, "SubjectName", sub != null ? sub.name : ""));
        }
        return obj("Notes", LmsServer.page(rows, r.qi("PageNumber", 1), r.qi("PageSize", 12), r.qi("DeletedRecordCount", 0)),
                "TotalRecords", rows.size());
    }

    // ---- ratings and reports ----

    private JsonElement saveRating(Req r) {
        int itemId = r.bi("ItemId"), itemType = r.bi("ItemType"), rating = r.bi("Rating");
        if (itemId <= 0 || itemType <= 0) {
            throw fail(400, "The item to rate is missing.");
        }
        if (rating < 1 || rating > 5) {
            throw fail(400, "Please choose a rating from 1 to 5.");
        }
        String review = r.b("Review");
        r.user.ratings.put(itemType + ":" + itemId, obj("Rating", rating, "Review", review != null ? review : "",
                "IsLike", r.b("IsLike") == null || Boolean.parseBoolean(r.b("IsLike"))));
        return ok("Thank you for your rating.");
    }

    private JsonElement removeRating(Req r) {
        if (r.user.ratings.remove(r.need("ItemType") + ":" + r.need("ItemId")) == null) {
            throw fail(404, "You have not rated this item.");
        }
        return ok("Your rating has been removed.");
    }

    private JsonElement saveReport(Req r) {
        int itemId = r.bi("ItemId"), type = r.bi("ProblemType");
        String description = r.b("Description");
        if (description == null || description.isBlank()) {
            throw fail(400, "Please describe the problem.");
        }
        if (itemId <= 0 || type <= 0) {
            throw fail(400, "The item to report is missing.");
        }
        r.user.reports.put(type + ":" + itemId, obj("Description", description.trim(), "CandidateSOSId", r.bi("CandidateSOSId")));
        return ok("Thank you. Your report has been submitted.");
    }

    private JsonElement removeReport(Req r) {
        if (r.user.reports.remove(r.need("ProblemType") + ":" + r.need("ItemId")) == null) {
            throw fail(404, "You have not reported this item.");
        }
        return ok("Your report has been withdrawn.");
    }

    // ---- course feedback ----

    /** The feedback groups of a course; groups with subject grouping get one child group per subject. */
    private JsonElement feedback(Req r) {
        Student s = r.user;
        int sos = r.need("CandidateSOSId"), only = r.qi("FeedbackGroupId", 0);
        Course c = data.course(s, sos);
        JsonArray groups = new JsonArray();
        int sort = 1;
        for (JsonElement t : data.lookups.getAsJsonArray("Feedback")) {
            JsonObject template = t.getAsJsonObject();
            if (only <= 0 || template.get("FeedbackGroupId").getAsInt() == only) {
                groups.add(group(s, c, template, null, null, sort++));
            }
        }
        JsonArray subjects = new JsonArray();
        c.subjects.forEach(sub -> subjects.add(data.subjectJson(sub, r.base())));
        return obj("FeedbackGroups", groups, "CandidateSOSId", sos, "SubjectList", subjects);
    }

    private JsonObject group(Student s, Course c, JsonObject t, Integer parentId, Subject subject, int sort) {
        int id = t.get("FeedbackGroupId").getAsInt();
        JsonArray children = new JsonArray();
        JsonArray questions = new JsonArray();
        boolean bySubject = t.has("HasSubjectGrouping") && t.get("HasSubjectGrouping").getAsBoolean();
        int n = 1;
        if (bySubject && subject == null) {
            for (Subject sub : c.subjects) {
                JsonObject perSubject = obj("FeedbackGroupId", id * 1000 + sub.id, "Name", sub.name, "Groups", t.get("Groups"));
                children.add(group(s, c, perSubject, id, sub, n++));
            }
        } else {
            if (t.has("Groups")) {
                for (JsonElement g : t.getAsJsonArray("Groups")) {
                    children.add(group(s, c, g.getAsJsonObject(), id, subject, n++));
                }
            }
            if (t.has("Questions")) {
                int q = 1;
                for (JsonElement e : t.getAsJsonArray("Questions")) {
                    JsonObject qt = e.getAsJsonObject();
                    int qid = qt.get("FeedbackGroupQuestionId").getAsInt();
                    Float rating = s.feedback.get(qid + ":" + (subject != null ? subject.id : 0));
                    questions.add(obj("FeedbackGroupQuestionId", qid, "FeedBackGroupId", id, "GroupName", t.get("Name"),
                            "Question", qt.get("Question"), "IsRequired", qt.get("IsRequired"), "CandidateRating", rating != null ? rating : 0f,
                            "ProgramId", c.sosId, "SortOrder", q++, "Status", 1, "SubjectId", subject != null ? subject.id : 0, "UserId", s.userId));
                }
            }
        }
        return obj("FeedbackGroupId", id, "Name", t.get("Name"), "ParentGroupId", parentId, "IsRootNode", parentId == null,
                "HasSubjectGrouping", bySubject, "EnableSaving", true, "SortOrder", sort, "Status", 1,
                "Groups", children, "Questions", questions, "IsGroupSaved", saved(children, questions));
    }

    /** A group is saved when every question in it and in its child groups has a rating. */
    private static boolean saved(JsonArray children, JsonArray questions) {
        boolean any = questions.size() > 0;
        for (JsonElement q : questions) {
            if (q.getAsJsonObject().get("CandidateRating").getAsFloat() <= 0) {
                return false;
            }
        }
        for (JsonElement g : children) {
            if (!g.getAsJsonObject().get("IsGroupSaved").getAsBoolean()) {
                return false;
            }
            any = true;
        }
        return any;
    }

    /** Takes the rated questions: FeedbackGroupQuestionId, CandidateRating (0-5) and SubjectId (0 for none). */
    private JsonElement saveFeedback(Req r) {
        JsonElement body = r.json();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            throw fail(400, "Please rate at least one question.");
        }
        List<Object[]> ratings = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject q = e.getAsJsonObject();
            int qid = LmsServer.toInt(LmsServer.field(q, "FeedbackGroupQuestionId", "QuestionId"), 0);
            String value = LmsServer.field(q, "CandidateRating", "Rating");
            float rating = value == null || !value.matches("\\d+(\\.\\d+)?") ? -1 : Float.parseFloat(value);
            if (!questionExists(data.lookups.getAsJsonArray("Feedback"), qid) || rating < 0 || rating > 5) {
                throw fail(400, "The feedback could not be saved: question " + qid + " or its rating is not valid.");
            }
            ratings.add(new Object[]{qid + ":" + LmsServer.toInt(LmsServer.field(q, "SubjectId"), 0), rating});
        }
        ratings.forEach(x -> r.user.feedback.put((String) x[0], (Float) x[1]));
        return ok("Thank you. Your feedback has been saved.");
    }

    private static boolean questionExists(JsonArray groups, int qid) {
        for (JsonElement g : groups) {
            JsonObject o = g.getAsJsonObject();
            if (o.has("Questions")) {
                for (JsonElement q : o.getAsJsonArray("Questions")) {
                    if (q.getAsJsonObject().get("FeedbackGroupQuestionId").getAsInt() == qid) {
                        return true;
                    }
                }
            }
            if (o.has("Groups") && questionExists(o.getAsJsonArray("Groups"), qid)) {
                return true;
            }
        }
        return false;
    }
}
