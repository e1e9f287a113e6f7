/*
 * Test endpoints of the LMS service stand-in (local runs and tests): the course's test list, a test's details and
 * questions, the adaptive tests' next question (harder after a right answer, easier after a wrong
 * one), submission, and the result and its review, all scored from the test's correct answers.
 */
package lmsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import lmsserver.LmsData.Act;
import lmsserver.LmsData.Attempt;
import lmsserver.LmsData.Course;
import lmsserver.LmsData.Student;
import lmsserver.LmsData.Subject;
import lmsserver.LmsServer.Req;

import static lmsserver.LmsData.TEST;
import static lmsserver.LmsServer.fail;
import static lmsserver.LmsServer.obj;

final class TestApi {

    private static final String TESTS = "/api/v5/CandidateTestService/";
    private static final String NOT_ATTEMPTED = "Not Attempt", CORRECT = "Correct Answer", WRONG = "Wrong Answer";

    /** One question of an attempt with the answer given and its status (1 right, -1 wrong, 0 none). */
    record Graded(JsonObject question, String answer, int status) {
    }

    private final LmsData data;

    private TestApi(LmsData data) {
        this.data = data;
    }

    static void register(LmsServer server) {
        TestApi api = new TestApi(server.data);
        server.on("GET", TESTS + "GetTests", api::tests);
        server.on("GET", TESTS + "GetTest", api::test);
        server.on("GET", TESTS + "GetTestQuestions", api::questions);
        server.on("GET", TESTS + "GetNextQuestion", api::nextQuestion);
        server.on("POST", TESTS + "SubmitTest", api::submit);
        server.on("GET", TESTS + "GetAttemptedTestResult", api::result);
        server.on("GET", TESTS + "GetAttemptedTestResultDetail", api::review);
    }

    static boolean adaptive(JsonObject test) {
        return test.get("TestType").getAsInt() == 1;
    }

    /** The test activity named by SOSDetailTestId, or by TestId when that is missing. */
    private Act testAct(Student s, int sos, int sosDetailTestId, int testId) {
        Act a = sosDetailTestId > 0 ? data.act(s, sos, sosDetailTestId, TEST) : data.actOf(data.course(s, sos), TEST, testId);
        if (testId > 0 && a.itemId != testId) {
            throw fail(404, "Test not found.");
        }
        return a;
    }

    private void checkOpen(Student s, Act a) {
        if (LmsData.locked(a)) {
            throw fail(403, "This test opens on " + LmsData.courseDate(a.day.unlock).get("Format").getAsString() + ".");
        }
        if (LmsData.expired(a) && !data.done(s, a)) {
            throw fail(403, "The due date of this test has passed.");
        }
    }

    // ---- list and details ----

    private JsonElement tests(Req r) {
        Student s = r.user;
        int sos = r.need("CandidateSOSId"), filter = r.qi("TestFilter", 0);
        Course c = data.course(s, sos);
        List<JsonObject> rows = new ArrayList<>();
        for (Act a : data.acts(c, TEST, r.qi("SubjectId", 0))) {
            boolean attempted = data.done(s, a);
            if ((filter == 1 && !attempted) || (filter == 2 && attempted)) {
                continue;
            }
            JsonObject t = data.tests.get(a.itemId);
            Set<String> subjects = new LinkedHashSet<>();
            t.getAsJsonArray("Questions").forEach(q -> subjects.add(data.subject(c, q.getAsJsonObject().get("SubjectId").getAsInt()).name));
            List<String> topics = new ArrayList<>();
            t.getAsJsonArray("Topics").forEach(x -> topics.add(x.getAsJsonObject().get("TopicName").getAsString()));
            rows.add(obj("ActivityGroupName", a.day.week.name, "AttemptTestUrl", "", "ViewResultUrl", "", "CandidateSOSId", sos,
                    "DueDate", a.due != null ? LmsData.courseDate(a.due) : null,
                    "DueDays", a.due != null ? Math.max(0, (a.due - System.currentTimeMillis()) / LmsData.DAY) : null,
                    "IsAttemptedTest", attempted, "IsExpired", LmsData.expired(a) && !attempted, "IsLocked", LmsData.locked(a),
                    "IsProgramExpired", c.end < System.currentTimeMillis(), "QuestionCount", t.getAsJsonArray("Questions").size(),
                    "SOSDetailTestId", a.id, "TestAvailableDate", LmsServer.iso(a.day.unlock), "TestDuration", t.get("Duration"),
                    "TestId", a.itemId, "TestName", t.get("TestName"), "TestSubjects", String.join(", ", subjects),
                    "TestTopics", String.join(", ", topics)));
        }
        return obj("Tests", LmsServer.page(rows, r.qi("PageNumber", 1), r.qi("PageSize", 12), 0), "TotalRecords", rows.size());
    }

    private JsonElement test(Req r) {
        int sos = r.need("CandidateSOSId");
        Act a = testAct(r.user, sos, r.qi("SOSDetailTestId", 0), r.need("TestId"));
        JsonObject t = data.tests.get(a.itemId);
        int count = t.getAsJsonArray("Questions").size();
        return obj("CandidateSOSId", sos, "TestId", a.itemId, "TestType", t.get("TestType"), "Duration", t.get("Duration"),
                "DurationUnit", t.get("DurationUnit"), "TotalQuestions", count, "TestScore", count * t.get("MarksPerQuestion").getAsInt());
    }

    // ---- taking a test ----

    /** Starts an attempt: every question of a plain test, or the first one of an adaptive test. */
    private JsonElement questions(Req r) {
        Student s = r.user;
        int sos = r.need("CandidateSOSId");
        Act a = testAct(s, sos, r.qi("SOSDetailTestId", 0), r.need("TestId"));
        checkOpen(s, a);
        JsonObject t = data.tests.get(a.itemId);
        Attempt run = new Attempt();
        run.start = System.currentTimeMillis();
        s.running.put(a.id, run);
        JsonArray list = new JsonArray();
        if (adaptive(t)) {
            list.add(serve(a, t, run, null));
        } else {
            t.getAsJsonArray("Questions").forEach(q -> list.add(question(a.course(), t, q.getAsJsonObject(), null, false, false, 0)));
        }
        return obj("Config", t.get("Config"), "TestId", a.itemId, "TestName", t.get("TestName"), "TestQuestions", list);
    }

    /** Keeps the answer to the question just shown and hands out the next one. */
    private JsonElement nextQuestion(Req r) {
        Student s = r.user;
        Act a = testAct(s, r.need("CandidateSOSId"), 0, r.need("TestId"));
        checkOpen(s, a);
        JsonObject t = data.tests.get(a.itemId);
        Attempt run = s.running.computeIfAbsent(a.id, k -> {
            Attempt fresh = new Attempt();
            fresh.start = System.currentTimeMillis();
            return fresh;
        });
        int answered = r.qi("QuestionId", 0);
        JsonObject q = find(t, answered);
        if (q != null) {
            run.answers.put(answered, normalize(r.q("CandidateAnswer"), q));
            if (!run.served.contains(answered)) {
                run.served.add(answered);
            }
        }
        return serve(a, t, run, q);
    }

    /** Picks the next question: the easiest first, then a level up after a right answer, down after a wrong one. */
    private JsonObject serve(Act a, JsonObject t, Attempt run, JsonObject last) {
        List<JsonObject> left = new ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("Questions")) {
            if (!run.served.contains(e.getAsJsonObject().get("QuestionId").getAsInt())) {
                left.add(e.getAsJsonObject());
            }
        }
        if (left.isEmpty()) {
            throw fail(400, "There are no more questions in this test. Please submit it.");
        }
        int target = 1;
        if (last != null) {
            boolean right = grade(last, run.answers.get(last.get("QuestionId").getAsInt())) == 1;
            target = level(last) + (right ? 1 : -1);
        }
        JsonObject next = left.get(0);
        for (JsonObject q : left) {
            if (Math.abs(level(q) - target) < Math.abs(level(next) - target)) {
                next = q;
            }
        }
        run.served.add(next.get("QuestionId").getAsInt());
        JsonObject json = question(a.course(), t, next, null, false, left.size() > 1, run.served.size());
        json.addProperty("StartTime", LmsServer.iso(System.currentTimeMillis()));
        return json;
    }

    private static int level(JsonObject q) {
        return q.has("Level") ? q.get("Level").getAsInt() : 1;
    }

    private static JsonObject find(JsonObject t, int questionId) {
        for (JsonElement e : t.getAsJsonArray("Questions")) {
            if (e.getAsJsonObject().get("QuestionId").getAsInt() == questionId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A TestQuestions row; the answer, its status and the explanation only in review. */
    private JsonObject question(Course c, JsonObject t, JsonObject q, Graded g, boolean review, boolean hasNext, int catCount) {
        JsonArray options = q.getAsJsonArray("Options");
        JsonObject config = t.getAsJsonObject("Config");
        JsonObject o = obj("QuestionId", q.get("QuestionId"), "TopicId", q.get("TopicId"), "Body", q.get("Body"),
                "SubjectName", data.subject(c, q.get("SubjectId").getAsInt()).name,
                "AnswerType", q.has("AnswerType") ? q.get("AnswerType") : 1, "QuestionType", 1, "OptionCount", options.size(),
                "Hint", config.get("ShowHint").getAsBoolean() ? q.get("Hint") : null,
                "CandidateAnswer", g != null ? g.answer() : "", "IsPicked", g != null && !g.answer().isEmpty(),
                "QuestionAnswerStatus", g == null || g.status() == 0 ? NOT_ATTEMPTED : g.status() == 1 ? CORRECT : WRONG,
                "CorrectAnswers", review ? q.get("Correct") : null,
                // The app reads Explanation whenever the test shows explanations and hides the panel
                // only for "": while the test is taken it must be "", not missing.
                "Explanation", review && config.get("ShowExplanation").getAsBoolean() ? q.get("Explanation") : "",
                "HasNextQuestion", hasNext, "CurrentCATCount", catCount, "StartTime", null, "EndTime", null);
        for (int i = 0; i < 5; i++) {
            o.add("Option" + (char) ('A' + i), i < options.size() ? options.get(i) : null);
        }
        return o;
    }

    /** Upper-case letters of valid options, sorted and comma-joined ("c, a" gives "A,C"); "" for none. */
    static String normalize(String answer, JsonObject q) {
        if (answer == null || answer.equalsIgnoreCase("null")) {
            return "";
        }
        int count = q.getAsJsonArray("Options").size();
        Set<String> letters = new java.util.TreeSet<>();
        for (String part : answer.toUpperCase(Locale.ROOT).split("[,\\s]+")) {
            if (part.length() == 1 && part.charAt(0) >= 'A' && part.charAt(0) < 'A' + count) {
                letters.add(part);
            }
        }
        return String.join(",", letters);
    }

    static int grade(JsonObject q, String answer) {
        if (answer == null || answer.isEmpty()) {
            return 0;
        }
        return answer.equals(normalize(q.get("Correct").getAsString(), q)) ? 1 : -1;
    }

    /** The questions an attempt is scored on: all of a plain test, the ones handed out of an adaptive one. */
    static List<Graded> graded(JsonObject t, Attempt at) {
        List<Graded> list = new ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("Questions")) {
            JsonObject q = e.getAsJsonObject();
            int id = q.get("QuestionId").getAsInt();
            if (adaptive(t) && !(at.served.isEmpty() ? at.answers.containsKey(id) : at.served.contains(id))) {
                continue;
            }
            String answer = at.answers.getOrDefault(id, "");
            list.add(new Graded(q, answer, grade(q, answer)));
        }
        return list;
    }

    static int marks(JsonObject t) {
        return t.get("MarksPerQuestion").getAsInt();
    }

    private JsonElement submit(Req r) {
        Student s = r.user;
        int sos = r.bi("CandidateSOSId");
        Act a = testAct(s, sos, r.bi("SOSDetailTestId"), r.bi("TestId"));
        checkOpen(s, a);
        JsonObject t = data.tests.get(a.itemId);
        Attempt at = s.running.remove(a.id);
        if (at == null) {
            at = new Attempt();
            at.start = LmsServer.parseIso(r.b("StartTime"), System.currentTimeMillis());
        }
        for (Map.Entry<String, JsonElement> e : r.body().entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                JsonObject answer = item.getAsJsonObject();
                int id = LmsServer.toInt(LmsServer.field(answer, "QuestionId"), 0);
                JsonObject q = find(t, id);
                if (q != null) {
                    at.answers.put(id, normalize(LmsServer.field(answer, "CandidateAnswer", "Answer"), q));
                    if (adaptive(t) && !at.served.contains(id)) {
                        at.served.add(id);
                    }
                }
            }
        }
        at.end = System.currentTimeMillis();
        s.attempts.put(a.id, at);
        List<Graded> list = graded(t, at);
        long correct = list.stream().filter(g -> g.status() == 1).count();
        JsonObject reply = LmsServer.ok("Your test has been submitted.");
        reply.addProperty("TestId", a.itemId);
        reply.addProperty("ObtainScore", correct * marks(t));
        reply.addProperty("TotalMarks", list.size() * marks(t));
        return reply;
    }

    // ---- result and review ----

    private Attempt attempt(Student s, Act a) {
        Attempt at = s.attempts.get(a.id);
        if (at == null) {
            throw fail(404, "You have not attempted this test yet.");
        }
        return at;
    }

    private JsonElement result(Req r) {
        Student s = r.user;
        int sos = r.need("CandidateSOSId");
        Act a = testAct(s, sos, r.qi("SOSDetailTestId", 0), r.need("TestId"));
        Attempt at = attempt(s, a);
        JsonObject t = data.tests.get(a.itemId);
        Course c = a.course();
        List<Graded> list = graded(t, at);
        int marks = marks(t);
        Map<String, int[]> bySubject = new LinkedHashMap<>(), byTopic = new LinkedHashMap<>();
        Map<Integer, String> topicNames = new LinkedHashMap<>();
        t.getAsJsonArray("Topics").forEach(x -> topicNames.put(x.getAsJsonObject().get("TopicId").getAsInt(), x.getAsJsonObject().get("TopicName").getAsString()));
        for (Graded g : list) {
            tally(bySubject, data.subject(c, g.question().get("SubjectId").getAsInt()).name, g.status());
            tally(byTopic, topicNames.get(g.question().get("TopicId").getAsInt()), g.status());
        }
        JsonArray subjectStats = new JsonArray();
        for (Map.Entry<String, int[]> e : bySubject.entrySet()) {
            int[] n = e.getValue();
            Subject sub = subjectNamed(c, e.getKey());
            subjectStats.add(obj("SubjectName", e.getKey(), "Color", sub.json.get("Color"), "Icon", LmsData.icon(r.base(), sub.json.get("Color").getAsString()),
                    "CorrectQuestions", n[0], "WrongQuestions", n[1], "NotAttempted", n[2], "TotalMarks", n[3] * marks,
                    "Score", (double) n[0] * marks, "Percentage", percent(n[0], n[3])));
        }
        JsonArray topicStats = new JsonArray();
        for (Map.Entry<String, int[]> e : byTopic.entrySet()) {
            int[] n = e.getValue();
            topicStats.add(obj("TopicName", e.getKey(), "CorrectQuestions", n[0], "WrongQuestions", n[1], "NotAttempted", n[2],
                    "TotalQuestions", n[3], "TotalMarks", n[3] * marks, "Score", n[0] * marks, "Percentage", percent(n[0], n[3])));
        }
        int correct = (int) list.stream().filter(g -> g.status() == 1).count();
        int wrong = (int) list.stream().filter(g -> g.status() == -1).count();
        return obj("TestId", a.itemId, "TestName", t.get("TestName"), "TestType", t.get("TestType"), "CourseName", c.json.get("CourseName"),
                "Config", t.get("Config"), "Duration", t.get("Duration"), "DurationUnit", t.get("DurationUnit"), "IsFLP", false,
                "TestDate", LmsServer.iso(at.end), "AverageTestTime", averageMinutes(a),
                "ItemRating", data.itemRating(s, TEST, a.itemId), "ReportProblem", data.report(s, TEST, a.itemId),
                "TotalQuestions", list.size(), "TotalCorrect", (float) correct, "TotalIncorrect", (float) wrong,
                "NotAttempted", (float) (list.size() - correct - wrong), "ObtainScore", correct * marks,
                "TotalMarks", list.size() * marks, "TotalScore", list.size() * marks, "TotalPercentage", percent(correct, list.size()),
                "Subjects", new ArrayList<>(bySubject.keySet()), "Topics", new ArrayList<>(byTopic.keySet()),
                "SubjectStats", subjectStats, "TopicStats", topicStats);
    }

    /** Counts right, wrong, unanswered and all under a key. */
    private static void tally(Map<String, int[]> into, String key, int status) {
        int[] n = into.computeIfAbsent(key, k -> new int[4]);
        n[status == 1 ? 0 : status == -1 ? 1 : 2]++;
        n[3]++;
    }

    private static Subject subjectNamed(Course c, String name) {
        return c.subjects.stream().filter(x -> x.name.equals(name)).findFirst().orElseThrow();
    }

    static double percent(double part, double whole) {
        return whole == 0 ? 0.0 : LmsServer.round1(100.0 * part / whole);
    }

    /** Average minutes every student took on this test. */
    private int averageMinutes(Act a) {
        long total = 0, count = 0;
        for (Student other : data.students.values()) {
            Attempt at = other.attempts.get(a.id);
            if (at != null) {
                total += at.end - at.start;
                count++;
            }
        }
        return count == 0 ? 0 : (int) Math.round(total / (double) count / LmsData.MINUTE);
    }

    private JsonElement review(Req r) {
        Student s = r.user;
        Act a = testAct(s, r.need("CandidateSOSId"), r.qi("SOSDetailTestId", 0), r.need("TestId"));
        Attempt at = attempt(s, a);
        JsonObject t = data.tests.get(a.itemId);
        JsonArray list = new JsonArray();
        for (Graded g : graded(t, at)) {
            JsonObject q = question(a.course(), t, g.question(), g, true, false, 0);
            q.addProperty("StartTime", LmsServer.iso(at.start));
            q.addProperty("EndTime", LmsServer.iso(at.end));
            list.add(q);
        }
        return obj("Config", t.get("Config"), "TestId", a.itemId, "TestName", t.get("TestName"), "TestQuestions", list);
    }
}
