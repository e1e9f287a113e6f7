/*
 * Assignment endpoints of the LMS service stand-in (local runs and tests): the course's assignment list with submission
 * and review states, one assignment's details, the pre-signed upload address (a PUT to this server,
 * see FileApi) and the submission that names the uploaded files.
 */
package lmsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lmsserver.LmsData.Act;
import lmsserver.LmsData.Student;
import lmsserver.LmsServer.Req;

import static lmsserver.LmsData.ASSIGNMENT;
import static lmsserver.LmsServer.fail;
import static lmsserver.LmsServer.obj;

final class AssignmentApi {

    private static final String ASSIGNMENTS = "/api/v5/CandidateAssignmentService/";
    /** Submission states (1 none, 2 submitted) and review states (1 none, 2 reviewed, 3 waiting). */
    private static final int NONE = 1, DONE = 2, WAITING = 3;

    private final LmsData data;

    private AssignmentApi(LmsData data) {
        this.data = data;
    }

    static void register(LmsServer server) {
        AssignmentApi api = new AssignmentApi(server.data);
        server.on("GET", ASSIGNMENTS + "GetAssignments", api::assignments);
        server.on("GET", ASSIGNMENTS + "GetAssignmentDetail", api::detail);
        server.on("GET", ASSIGNMENTS + "GeneratePreSignedCloudUrl", api::uploadUrl);
        server.on("POST", ASSIGNMENTS + "Submit", api::submit);
    }

    private static int submissionStatus(JsonObject sub) {
        return sub == null ? NONE : DONE;
    }

    private static int reviewStatus(JsonObject sub) {
        return sub == null ? NONE : sub.get("Review").isJsonNull() ? WAITING : DONE;
    }

    private static Double obtained(JsonObject sub) {
        return sub == null || sub.get("Review").isJsonNull() ? null : sub.getAsJsonObject("Review").get("ObtainedScore").getAsDouble();
    }

    /** The fields AssignmentList and AssignmentModel share. */
    private JsonObject common(Student s, Act a, int sos) {
        JsonObject t = data.assignments.get(a.itemId);
        JsonObject sub = s.submissions.get(a.id);
        return obj("AssignmentId", a.itemId, "SOSDetailAssignmentId", a.id, "CandidateSOSId", sos, "Title", t.get("Title"),
                "SubjectId", a.subject().id, "SubjectName", a.subject().name, "TopicId", t.get("TopicId"), "TopicName", t.get("TopicName"),
                "Score", t.get("Score"), "ObtainedScore", obtained(sub), "SubmissionType", t.get("SubmissionType"),
                "EnableAttachment", t.get("EnableAttachment"), "IsLocked", LmsData.locked(a),
                "AssignmentSubmissionStatus", submissionStatus(sub), "AssignmentReviewStatus", reviewStatus(sub));
    }

    /** Filter 1 without submission, 2 submitted, 3 waiting for review, 4 reviewed, else all. */
    private JsonElement assignments(Req r) {
        Student s = r.user;
        int sos = r.need("CandidateSOSId"), filter = r.qi("SubmissionFilter", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (Act a : data.acts(data.course(s, sos), ASSIGNMENT, r.qi("SubjectId", 0))) {
            JsonObject sub = s.submissions.get(a.id);
            int review = reviewStatus(sub);
            if ((filter == 1 && sub != null) || (filter == 2 && sub == null) || (filter == 3 && review != WAITING) || (filter == 4 && review != DONE)) {
                continue;
            }
            JsonObject row = common(s, a, sos);
            row.addProperty("ActivityGroupName", a.day.week.name);
            row.add("DueDate", a.due != null ? LmsData.courseDate(a.due) : null);
            row.addProperty("IsExpired", LmsData.expired(a) && sub == null);
            rows.add(row);
        }
        return obj("Assignments", LmsServer.page(rows, r.qi("PageNumber", 1), r.qi("PageSize", 12), 0), "TotalRecords", rows.size());
    }

    private Act assignmentAct(Student s, int sos, int sosDetailAssignmentId, int assignmentId) {
        Act a = sosDetailAssignmentId > 0 ? data.act(s, sos, sosDetailAssignmentId, ASSIGNMENT)
                : data.actOf(data.course(s, sos), ASSIGNMENT, assignmentId);
        if (LmsData.locked(a)) {
            throw fail(403, "This assignment opens on " + LmsData.courseDate(a.day.unlock).get("Format").getAsString() + ".");
        }
        return a;
    }

    private JsonElement detail(Req r) {
        Student s = r.user;
        int sos = r.need("CandidateSOSId");
        Act a = assignmentAct(s, sos, r.qi("SOSDetailAssignmentId", 0), r.qi("AssignmentId", 0));
        JsonObject t = data.assignments.get(a.itemId);
        JsonObject sub = s.submissions.get(a.id);
        JsonArray files = new JsonArray();
        for (JsonElement f : t.getAsJsonArray("Files")) {
            JsonObject fj = f.getAsJsonObject();
            String path = "assignments/" + a.itemId + "/" + fj.get("FileName").getAsString();
            files.add(obj("AssignmentFileId", fj.get("AssignmentFileId"), "DisplayName", fj.get("DisplayName"), "FileName", fj.get("FileName"),
                    "FileType", fj.get("FileType"), "FilePath", r.base() + "/files/" + path, "FileSize", data.files.get(path).length));
        }
        JsonObject m = common(s, a, sos);
        m.add("AssignmentFiles", files);
        m.add("Description", t.get("Description"));
        m.addProperty("IsSubmitted", sub != null);
        m.add("ItemRating", data.itemRating(s, ASSIGNMENT, a.itemId));
        m.add("ReportProblem", data.report(s, ASSIGNMENT, a.itemId));
        m.add("CandidateAssignmentSubmission", sub == null ? null : obj("AssignmentId", a.itemId, "SOSDetailAssignmentId", a.id,
                "CandidateSOSId", sos, "Description", sub.get("Description"), "SubmissionType", t.get("SubmissionType"),
                "AssignmentFiles", submittedFiles(sub, r.base())));
        JsonObject review = sub == null || sub.get("Review").isJsonNull() ? null : sub.getAsJsonObject("Review");
        m.add("CandidateAssignmentReview", review == null ? null : obj("AssigneeName", review.get("AssigneeName"),
                "ObtainedScore", review.get("ObtainedScore"), "Remarks", review.get("Remarks"), "ReviewAssignmentFiles", new JsonArray()));
        return m;
    }

    private JsonArray submittedFiles(JsonObject sub, String base) {
        JsonArray files = new JsonArray();
        int n = 1;
        for (JsonElement f : sub.getAsJsonArray("Files")) {
            String name = f.getAsJsonObject().get("FileName").getAsString();
            String display = f.getAsJsonObject().get("DisplayName").getAsString();
            files.add(obj("AssignmentFileId", n++, "DisplayName", display, "FileName", name, "FilePath", base + "/files/submissions/" + name,
                    "FileSize", data.files.get("submissions/" + name).length, "FileType", extension(display)));
        }
        return files;
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** A one-use upload address on this server for a file the student picked. */
    private JsonElement uploadUrl(Req r) {
        String name = r.q("FileName");
        if (name == null || name.isBlank()) {
            throw fail(400, "The file name is required.");
        }
        name = name.replaceAll(".*[/\\\\]", "");
        String ext = extension(name);
        String unique = data.code(16) + (ext.isEmpty() ? "" : "." + ext);
        data.pendingUploads.put(unique, System.currentTimeMillis() + LmsData.HOUR);
        return obj("FilePath", r.base() + "/uploads/" + unique, "CDNFilePath", r.base() + "/files/submissions/" + unique,
                "FileUniqueName", unique, "FileActualName", name, "Extension", ext.isEmpty() ? "" : "." + ext,
                "MimeType", FileApi.contentType(name), "FileSize", null);
    }

    /** Takes the description and the uploaded files (by their unique names) of a submission. */
    private JsonElement submit(Req r) {
        Student s = r.user;
        JsonObject body = r.body();
        int sos = r.bi("CandidateSOSId");
        Act a = assignmentAct(s, sos, r.bi("SOSDetailAssignmentId"), r.bi("AssignmentId"));
        JsonObject old = s.submissions.get(a.id);
        if (old != null && !old.get("Review").isJsonNull()) {
            throw fail(400, "This assignment has already been reviewed.");
        }
        if (LmsData.expired(a)) {
            throw fail(400, "The due date of this assignment has passed.");
        }
        JsonArray files = new JsonArray();
        List<JsonObject> named = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonArray()) {
                e.getValue().getAsJsonArray().forEach(f -> named.add(f.getAsJsonObject()));
            }
        }
        if (LmsServer.field(body, "FileUniqueName", "FileName", "FilePath") != null) {
            named.add(body);
        }
        for (JsonObject f : named) {
            String unique = LmsServer.field(f, "FileUniqueName", "FileName", "FilePath");
            unique = unique == null ? "" : unique.replaceAll("\\?.*", "").replaceAll(".*/", "");
            if (!data.files.containsKey("submissions/" + unique)) {
                throw fail(400, "The file " + unique + " has not been uploaded.");
            }
            String display = LmsServer.field(f, "FileActualName", "DisplayName", "ActualName");
            files.add(obj("FileName", unique, "DisplayName", display != null ? display : unique));
        }
        String description = r.b("Description");
        if (files.size() == 0 && (description == null || description.isBlank())) {
            throw fail(400, "Please attach a file or write your answer.");
        }
        s.submissions.put(a.id, obj("Description", description != null ? description : "", "Files", files,
                "Time", System.currentTimeMillis(), "Review", null));
        return LmsServer.ok("Your assignment has been submitted.");
    }
}
