/*
 * Progress endpoints of the LMS service stand-in (local runs and tests), all computed from the student's stored work:
 * the leaderboard (the student against the classmates of students.json, ranked by progress and
 * then accuracy: the top 20, and the student's own row after them when ranked lower), test and
 * assignment progress over time, and the course completion summary.
 */
package lmsserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lmsserver.LmsData.Act;
import lmsserver.LmsData.Attempt;
import lmsserver.LmsData.Course;
import lmsserver.LmsData.Student;
import lmsserver.LmsData.Subject;
import lmsserver.LmsServer.Req;
import lmsserver.TestApi.Graded;

import static lmsserver.LmsData.ASSIGNMENT;
import static lmsserver.LmsData.TEST;
import static lmsserver.LmsData.VIDEO;
import static lmsserver.LmsServer.obj;
import static lmsserver.TestApi.percent;

final class StatsApi {

    private static final String STATS = "/api/v5/CandidateStatsService/";

    private final LmsData data;

    private StatsApi(LmsData data) {
        this.data = data;
    }

    static void register(LmsServer server) {
        StatsApi api = new StatsApi(server.data);
        server.on("GET", STATS + "GetLeaderBoard", api::leaderBoard);
        server.on("GET", STATS + "GetCourseTestProgress", api::testProgress);
        server.on("GET", STATS + "GetCourseAssignmentProgress", api::assignmentProgress);
        server.on("GET", STATS + "GetCourseStats", api::courseStats);
    }

    /** Questions the student answered in a subject (<= 0: all) and how many of them were right. */
    private int[] answered(Student s, Course c, int subjectId) {
        int[] n = new int[2];
        for (Act a : data.acts(c, TEST, 0)) {
            Attempt at = s.attempts.get(a.id);
            if (at == null) {
                continue;
            }
            for (Graded g : TestApi.graded(data.tests.get(a.itemId), at)) {
                if (g.status() != 0 && (subjectId <= 0 || g.question().get("SubjectId").getAsInt() == subjectId)) {
                    n[0]++;
                    n[1] += g.status() == 1 ? 1 : 0;
                }
            }
        }
        return n;
    }

    // ---- leaderboard ----

    private JsonElement leaderBoard(Req r) {
        Student s = r.user;
        Course c = data.course(s, r.need("CandidateSOSId"));
        int subjectId = r.qi("SubjectId", -1);
        List<Subject> subjects = new ArrayList<>();
        for (Subject sub : c.subjects) {
            if (subjectId <= 0 || sub.id == subjectId) {
                subjects.add(sub);
            }
        }
        if (subjects.isEmpty()) {
            data.subject(c, subjectId);
        }
        List<JsonObject> rows = new ArrayList<>();
        int[] mine = answered(s, c, subjectId);
        List<Act> plan = data.acts(c, 0, subjectId);
        rows.add(row(s.profile.get("FullName").getAsString(), true, percent(mine[1], mine[0]), mine[0], data.percentDone(s, plan), subjectId <= 0));
        for (JsonObject peer : data.peers) {
            double weighted = 0, progress = 0;
            int attempted = 0;
            for (Subject sub : subjects) {
                JsonObject stats = peer.getAsJsonObject("Subjects").getAsJsonObject(String.valueOf(sub.id));
                if (stats != null) {
                    attempted += stats.get("Attempted").getAsInt();
                    weighted += stats.get("Accuracy").getAsDouble() * stats.get("Attempted").getAsInt();
                    progress += stats.get("Progress").getAsDouble();
                }
            }
            rows.add(row(peer.get("FullName").getAsString(), false, percent(weighted, attempted), attempted,
                    subjects.isEmpty() ? 0 : LmsServer.round1(progress / subjects.size()), subjectId <= 0));
        }
        rows.sort(Comparator.comparingDouble((JsonObject x) -> x.get("SubjectProgress").getAsDouble())
                .thenComparingDouble(x -> x.get("Accuracy").getAsDouble()).reversed());
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("Position", i + 1);
            // The app loads every row's picture, so a row without one gets a plain grey image.
            rows.get(i).addProperty("ProfileImage", rows.get(i).get("CurrentUser").getAsBoolean() && s.image != null
                    ? r.base() + "/files/profile/" + s.userId + "-" + s.imageVersion + ".png" : LmsData.icon(r.base(), "9E9E9E"));
        }
        // The top 20; a student ranked below them comes after them as a 21st row, which the app
        // shows as its footer.
        if (rows.size() > 20) {
            JsonObject me = rows.stream().filter(x -> x.get("CurrentUser").getAsBoolean()).findFirst().orElseThrow();
            boolean inTop = rows.indexOf(me) < 20;
            rows = new ArrayList<>(rows.subList(0, 20));
            if (!inTop) {
                rows.add(me);
            }
        }
        return obj("Positions", rows);
    }

    private static JsonObject row(String name, boolean me, double accuracy, int attempted, double progress, boolean all) {
        return obj("FullName", name, "CurrentUser", me, "Accuracy", accuracy, "TotalQuestionAttempted", attempted,
                "SubjectProgress", progress, "ForAllProgram", all);
    }

    // ---- progress over time ----

    private JsonElement testProgress(Req r) {
        Student s = r.user;
        Course c = data.course(s, r.need("CandidateSOSId"));
        List<Object[]> done = new ArrayList<>();
        for (Act a : data.acts(c, TEST, 0)) {
            if (s.attempts.containsKey(a.id)) {
                done.add(new Object[]{a, s.attempts.get(a.id)});
            }
        }
        done.sort(Comparator.comparingLong(x -> ((Attempt) x[1]).end));
        List<JsonObject> rows = new ArrayList<>();
        for (Object[] x : done) {
            Act a = (Act) x[0];
            JsonObject t = data.tests.get(a.itemId);
            List<Graded> list = TestApi.graded(t, (Attempt) x[1]);
            int right = (int) list.stream().filter(g -> g.status() == 1).count();
            int wrong = (int) list.stream().filter(g -> g.status() == -1).count();
            int marks = TestApi.marks(t);
            rows.add(obj("TestId", a.itemId, "TestName", t.get("TestName"), "SubjectId", a.subject().id,
                    "TestAttemptDate", LmsServer.iso(((Attempt) x[1]).end), "TotalQuestion", list.size(), "CorrectQuestions", right,
                    "WrongQuestions", wrong, "NotAttempted", list.size() - right - wrong, "Score", (double) right * marks,
                    "TotalMarks", (double) list.size() * marks, "Percentage", percent(right, list.size())));
        }
        return obj("SelectedSubjectId", c.subjects.isEmpty() ? null : c.subjects.get(0).id, "TestsProgress", rows);
    }

    /** Reviewed assignments, oldest submission first. */
    private JsonElement assignmentProgress(Req r) {
        Student s = r.user;
        Course c = data.course(s, r.need("CandidateSOSId"));
        List<JsonObject> rows = new ArrayList<>();
        for (Act a : data.acts(c, ASSIGNMENT, 0)) {
            JsonObject sub = s.submissions.get(a.id);
            if (sub == null || sub.get("Review").isJsonNull()) {
                continue;
            }
            JsonObject t = data.assignments.get(a.itemId), review = sub.getAsJsonObject("Review");
            double got = review.get("ObtainedScore").getAsDouble(), total = t.get("Score").getAsDouble();
            rows.add(obj("AssignmentId", a.itemId, "Title", t.get("Title"), "SubjectId", a.subject().id, "ObtainScore", got,
                    "TotalScore", total, "Percentage", percent(got, total), "Remarks", review.get("Remarks"),
                    "SubmittedDate", LmsServer.iso(sub.get("Time").getAsLong())));
        }
        rows.sort(Comparator.comparing(x -> x.get("SubmittedDate").getAsString()));
        return obj("SelectedSubjectId", c.subjects.isEmpty() ? null : c.subjects.get(0).id, "AssignmentsProgress", rows);
    }

    private JsonElement courseStats(Req r) {
        Student s = r.user;
        Course c = data.course(s, r.need("CandidateSOSId"));
        List<JsonObject> subjects = new ArrayList<>();
        int order = 1;
        for (Subject sub : c.subjects) {
            double done = data.percentDone(s, data.acts(c, 0, sub.id));
            subjects.add(obj("SubjectId", sub.id, "SubjectName", sub.name, "SubjectColor", sub.json.get("Color"), "SortOrder", order++,
                    "Score", done, "RemainingScore", 100 - done));
        }
        double overall = data.percentDone(s, data.acts(c, 0, 0));
        List<Act> all = data.acts(c, 0, 0);
        return obj("CourseCompletion", obj("Score", overall, "RemainingScore", 100 - overall),
                "CourseScore", obj("SubjectsScore", subjects),
                "CourseSummary", obj("TotalAssignmentSubmitted", all.stream().filter(a -> a.type == ASSIGNMENT && data.done(s, a)).count(),
                        "TotalTestAttempted", all.stream().filter(a -> a.type == TEST && data.done(s, a)).count(),
                        "TotalVideoWatched", all.stream().filter(a -> a.type == VIDEO && data.done(s, a)).count(),
                        "TotalAttemptedQuestion", answered(s, c, 0)[0]));
    }
}
