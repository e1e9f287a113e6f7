/*
 * Declares the Retrofit contract for the candidate-facing calls the app makes to the learning
 * service: sign-in and account recovery, profile, courses and their activities, live classes,
 * assignments, tests, ratings, feedback, bookmarks, notes, problem reports, notifications, stats
 * and search. Each method only describes a request. Retrofit builds an implementation whose
 * methods return an unstarted Call, which the caller runs once with execute or enqueue. Every
 * annotation carries an absolute address, so the client's base URL is bypassed except by the two
 * @Url methods, and bodies are Gson trees built by the caller.
 */
package app.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alrevia.kipslms.models.custom.SuccessMessage;
import com.alrevia.kipslms.models.responses.ClientSignedCloudUrl;
import com.alrevia.kipslms.models.responses.User;
import com.alrevia.kipslms.models.responses.VerifiedEmail;
import com.alrevia.kipslms.models.responses.assignment.AssignmentModel;
import com.alrevia.kipslms.models.responses.assignment.AssignmentParent;
import com.alrevia.kipslms.models.responses.assignment.SosAssignmentParent;
import com.alrevia.kipslms.models.responses.bookmark.BookmarkResponseParent;
import com.alrevia.kipslms.models.responses.courses.CourseParent;
import com.alrevia.kipslms.models.responses.feedback.FeedbackParent;
import com.alrevia.kipslms.models.responses.howYouKnowKips.RadioButtonModel;
import com.alrevia.kipslms.models.responses.leaderBoard.LeaderBoardParent;
import com.alrevia.kipslms.models.responses.liveLecture.SdkSignature;
import com.alrevia.kipslms.models.responses.liveLecture.SubscribedClassParentModel;
import com.alrevia.kipslms.models.responses.liveLecture.UpcomingClassParentModel;
import com.alrevia.kipslms.models.responses.liveLecture.UpcomingClassScheduleModelParent;
import com.alrevia.kipslms.models.responses.miscellaneousVideos.MiscellaneousVideosParent;
import com.alrevia.kipslms.models.responses.notes.CreatedNotesResponseParent;
import com.alrevia.kipslms.models.responses.notifications.NotificationCount;
import com.alrevia.kipslms.models.responses.notifications.NotificationsDetail;
import com.alrevia.kipslms.models.responses.notifications.NotificationsParent;
import com.alrevia.kipslms.models.responses.profile.OtpResponse;
import com.alrevia.kipslms.models.responses.profile.PersonalInfo;
import com.alrevia.kipslms.models.responses.profile.TimeZoneParent;
import com.alrevia.kipslms.models.responses.profile.UpdateProfileImage;
import com.alrevia.kipslms.models.responses.quiz.TestDetailParent;
import com.alrevia.kipslms.models.responses.quiz.TestParent;
import com.alrevia.kipslms.models.responses.quiz.TestQuestions;
import com.alrevia.kipslms.models.responses.quiz.TestQuestionsParent;
import com.alrevia.kipslms.models.responses.quiz.TestResultResponse;
import com.alrevia.kipslms.models.responses.reading.ReadingResponse;
import com.alrevia.kipslms.models.responses.search.SearchParent;
import com.alrevia.kipslms.models.responses.sosSubjects.SosSubjectParent;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectActivityGroupDays;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectGroupDayActivities;
import com.alrevia.kipslms.models.responses.stats.StatsParent;
import com.alrevia.kipslms.models.responses.stats.StatsTestParent;
import com.alrevia.kipslms.models.responses.video.VideoResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Query keys come from the annotations and never from parameter names, so in several methods below
 * a value is sent under a key unlike its parameter's name. Callers must match arguments by
 * position against the annotation list.
 */
public interface CandidateApi {
    /**
     * Username and password go out as form fields (application/x-www-form-urlencoded) rather than
     * JSON, and the address is on the v6 path while most other calls use v5.
     */
    @FormUrlEncoded
    @POST("https://api.learning.example/api/v6/oauth/token")
    Call<User> requestToken(@Field("username") String username, @Field("password") String password);

    /**
     * The OTP, email, password and profile posts take free-form JsonObject bodies; the interface
     * fixes no keys, so a misspelled key shows up only in the server's reply.
     */
    @POST("https://api.learning.example/api/v5/AccountService/SendOTP")
    Call<SuccessMessage> sendOtp(@Body JsonObject object);

    @POST("https://api.learning.example/api/v5/AccountService/VerifyOTP")
    Call<OtpResponse> verifyOtp(@Body JsonObject object);

    /**
     * Takes no input; the time zone list comes back wrapped in TimeZoneParent.
     */
    @GET("https://api.learning.example/api/v5/LocationService/GetTimeZones")
    Call<TimeZoneParent> getTimeZone();

    @POST("https://api.learning.example/api/v5/AccountService/VerifyEmail")
    Call<VerifiedEmail> verifyEmail(@Body JsonObject body);

    @GET("https://api.learning.example/api/v5/CandidateProfileService/GetProfile")
    Call<PersonalInfo> getProfile();

    @POST("https://api.learning.example/api/v5/AccountService/ChangePassword")
    Call<SuccessMessage> changePassword(@Body JsonObject object);

    @Headers("Content-Type: application/json")
    @POST("https://api.learning.example/api/v5/CandidateProfileService/UpdateProfileImage")
    Call<UpdateProfileImage> updateProfileImage(@Body JsonObject object);

    /**
     * CourseType is an int, so it is always sent and cannot be left off.
     */
    @GET("https://api.learning.example/api/v5/CandidateCourseService/GetMyCourses")
    Call<CourseParent> getMyCourses(@Query("CourseType") int courseType);

    @GET("https://api.learning.example/api/v5/CandidateCourseService/GetCourseSubjectActivityGroups")
    Call<SosSubjectParent> getCourseSubjectActivityGroups(@Query("CandidateSOSId") String candidateSosId,
                                                          @Query("SubjectId") String subjectId, @Query("groupName") String groupName);

    /**
     * Same three keys as the activity-groups call, but the reply is decoded as a bare JSON array
     * into a List rather than into a wrapper object.
     */
    @GET("https://api.learning.example/api/v5/CandidateCourseService/GetCourseSubjectActivityDays")
    Call<List<SubjectActivityGroupDays>> getCourseSubjectActivityDays(@Query("CandidateSOSId") String candidateSosId,
                                                                      @Query("SubjectId") String subjectId, @Query("groupName") String groupName);

    /**
     * Keys and values are taken from the map as given; Retrofit throws IllegalArgumentException
     * when building the request if the map holds a null key or value, so an absent filter must be
     * left out of the map rather than mapped to null.
     */
    @GET("https://api.learning.example/api/v5/CandidateCourseService/GetCourseSubjectDayActivitites")
    Call<List<SubjectGroupDayActivities>> getCourseSubjectDayActivities(@QueryMap Map<String, String> options);

    @POST("https://api.learning.example/api/v5/CandidateService/SaveHowYouKnow")
    Call<SuccessMessage> saveHowYouKnow(@Body JsonObject body);

    /**
     * The reply is decoded straight into a List of RadioButtonModel, with no wrapper object.
     */
    @GET("https://api.learning.example/api/v5/CandidateService/GetHowYouKnowAnswerTypes")
    Call<List<RadioButtonModel>> getHowYouKnowAnswerTypes();

    @POST("https://api.learning.example/api/v5/AccountService/SendForgotPasswordEmail")
    Call<SuccessMessage> sendForgotPasswordEmail(@Body JsonObject body);

    @POST("https://api.learning.example/api/v5/AccountService/ResetPassword")
    Call<SuccessMessage> resetPassword(@Body JsonObject object);

    /**
     * All six filters are Strings, so each can be null to drop its key, and numbers must be turned
     * into text by the caller: page 1 of 20 is passed as "1" and "20".
     */
    @GET("https://api.learning.example/api/v5/CandidateNotificationService/GetNotifications")
    Call<NotificationsParent> getNotifications(@Query("PageNumber") String pageNumber,
                                               @Query("PageSize") String pageSize,
                                               @Query("NotificationType") String notificationType,
                                               @Query("NotificationFilterType") String notificationFilterType,
                                               @Query("LessThanCandidateNotificationId") String lessThanCandidateNotificationId,
                                               @Query("SortBy") String sortBy);


    /// Live Class APIs///

    @POST("https://api.learning.example/api/v5/CandidateLiveClassService/Subscribe")
    Call<JSONObject> subscribeLiveClass(@Body JsonObject jsonObject);

    @GET("https://api.learning.example/api/v5/CandidateLiveClassService/GenerateSdkSignature")
    Call<SdkSignature> generateSdkSignature(@QueryMap Map<String, String> options);

    /**
     * Uses the v6 path, unlike the other live-class calls.
     */
    @GET("https://api.learning.example/api/v6/CandidateLiveClassService/GetSubscribedClasses")
    Call<SubscribedClassParentModel> getSubscribedClasses(@QueryMap Map<String, String> options);


    @GET
    Call<UpcomingClassParentModel> getUpcomingClasses(@Url String url,@QueryMap Map<String, String> options);

    @GET
    Call<UpcomingClassScheduleModelParent> getScheduleClasses(@Url String url,@QueryMap Map<String, String> options);


    /**
     * Here each parameter name matches its key; a null String drops that key, so passing null as
     * subjectId sends no SubjectId at all.
     */
    @GET("https://api.learning.example/api/v5/CandidateAssignmentService/GetAssignments")
    Call<AssignmentParent> getAssignments(@Query("CandidateSOSId") String candidateSosId,
                                          @Query("PageNumber") String pageNumber,
                                          @Query("PageSize") String pageSize, @Query("SubjectId") String subjectId,
                                          @Query("SubmissionFilter") String submissionFilter);

    /**
     * The caller chooses which keys to send through the map.
     */
    @GET("https://api.learning.example/api/v5/CandidateAssignmentService/GetAssignmentDetail")
    Call<AssignmentModel> getAssignmentDetail(@QueryMap Map<String, String> options);

    /**
     * The file name travels as a query value, and Retrofit percent-encodes it, so spaces and other
     * reserved characters arrive encoded.
     */
    @GET("https://api.learning.example/api/v5/CandidateAssignmentService/GeneratePreSignedCloudUrl")
    Call<ClientSignedCloudUrl> generatePreSignedCloudUrl(@Query("FileName") String pathNameFile);

    /**
     * submitAssignment and markContentAsCompleted post caller-built bodies and decode only a
     * SuccessMessage.
     */
    @POST("https://api.learning.example/api/v5/CandidateAssignmentService/Submit")
    Call<SuccessMessage> submitAssignment(@Body JsonObject body);

    @POST("https://api.learning.example/api/v5/CandidateContentService/MarkContentAsCompleted")
    Call<SuccessMessage> markContentAsCompleted(@Body JsonObject body);

    /**
     * All three ids are ints and always sent; the keys mix casing (contentId, sosDetailContentId,
     * CandidateSOSId) exactly as written.
     */
    @GET("https://api.learning.example/api/v5/CandidateContentService/GetContentVideo")
    Call<VideoResponse> getContentVideo(@Query("contentId") int contentId,
                                        @Query("sosDetailContentId") int sosDetailContentId,
                                        @Query("CandidateSOSId") int candidateSosId);

    /**
     * Keys follow position: the second argument goes out as TestFilter, the third as PageNumber,
     * the fourth as PageSize and the fifth as SubjectId. For example getTests("12", "0", "1",
     * "10", null, null) sends CandidateSOSId=12&TestFilter=0&PageNumber=1&PageSize=10.
     */
    @GET("https://api.learning.example/api/v5/CandidateTestService/GetTests")
    Call<TestParent> getTests(@Query("CandidateSOSId") String candidateSosId,
                              @Query("TestFilter") String pageNumber,
                              @Query("PageNumber") String pageSize, @Query("PageSize") String subjectId,
                              @Query("SubjectId") String submissionFilter, @Query("SortBy") String sortBy);

    /**
     * The second argument is sent as contentId and the third as CandidateSOSId, whatever their
     * names suggest.
     */
    @GET("https://api.learning.example/api/v5/CandidateContentService/GetContentReading")
    Call<ReadingResponse> getContentReading(@Query("sosDetailContentId") String sosDetailContentId,
                                            @Query("contentId") String pageNumber,
                                            @Query("CandidateSOSId") String pageSize);

    /**
     * getTest and getTestQuestions take the same three int ids, all always sent.
     */
    @GET("https://api.learning.example/api/v5/CandidateTestService/GetTest")
    Call<TestDetailParent> getTest(@Query("TestId") int testId, @Query("CandidateSOSId") int candidateSOSId, @Query("SOSDetailTestId") int sosDetailTestId);


    @GET("https://api.learning.example/api/v5/CandidateTestService/GetTestQuestions")
    Call<TestQuestionsParent> getTestQuestions(@Query("TestId") int testId, @Query("CandidateSOSId") int candidateSOSId, @Query("SOSDetailTestId") int sosDetailTestId);

    /**
     * By position, CandidateSOSId takes the second argument, QuestionId the int third, TopicId the
     * int fourth and StartTime the fifth. The two ints are always sent, while a null String such
     * as candidateAnswer drops its key.
     */
    @GET("https://api.learning.example/api/v5/CandidateTestService/GetNextQuestion")
    Call<TestQuestions> getNextQuestion(@Query("TestId") String testId,
                                        @Query("CandidateSOSId") String pageNumber,
                                        @Query("QuestionId") int pageSize, @Query("TopicId") int candidateOptionId,
                                        @Query("StartTime") String sortBy, @Query("EndTime") String endTime, @Query("CandidateAnswer") String candidateAnswer);

    /**
     * submitTest and subscribeLiveClass are the only calls whose reply is typed as org.json's
     * JSONObject rather than a model class, so the client's converter has to produce that type.
     */
    @POST("https://api.learning.example/api/v5/CandidateTestService/SubmitTest")
    Call<JSONObject> submitTest(@Body JsonObject body);

    /**
     * Both ids are ints and always sent; the detail call below takes a map instead, so its keys
     * are set by the caller.
     */
    @GET("https://api.learning.example/api/v5/CandidateTestService/GetAttemptedTestResult")
    Call<TestResultResponse> getAttemptedTestResult(@Query("TestId") int testId, @Query("CandidateSOSId") int candidateSOSId);

    /**
     * Decodes into the same TestQuestionsParent model as getTestQuestions.
     */
    @GET("https://api.learning.example/api/v5/CandidateTestService/GetAttemptedTestResultDetail")
    Call<TestQuestionsParent> getAttemptedTestResultDetail(@QueryMap Map<String, String> options);


    /**
     * saveRating sends the rating in a body, while removeRating identifies it only by query ids.
     */
    @POST("https://api.learning.example/api/v5/CandidateRatingService/SaveRating")
    Call<SuccessMessage> saveRating(@Body JsonObject body);

    /**
     * The DELETE carries no body; the first int goes out as ItemId and the second as ItemType.
     */
    @DELETE("https://api.learning.example/api/v5/CandidateRatingService/RemoveRating")
    Call<SuccessMessage> removeRating(@Query("ItemId") int candidateSosId,
                                      @Query("ItemType") int subjectId);


    /**
     * The only call whose body is a JsonArray rather than a JsonObject.
     */
    @POST("https://api.learning.example/api/v5/CandidateFeedbackService/SaveFeedback")
    Call<SuccessMessage> saveFeedback(@Body JsonArray body);

    /**
     * The second argument is sent as FeedbackGroupId.
     */
    @GET("https://api.learning.example/api/v5/CandidateFeedbackService/GetFeedback")
    Call<FeedbackParent> getFeedback(@Query("CandidateSOSId") String candidateSosId,
                                     @Query("FeedbackGroupId") String pageNumber);

    @POST("https://api.learning.example/api/v5/CandidateProfileService/UpdateProfile")
    Call<SuccessMessage> updateProfile(@Body JsonObject body);


    @POST("https://api.learning.example/api/v5/CandidateBookMarkService/SaveBookMark")
    Call<SuccessMessage> saveBookMark(@Body JsonObject body);

    /**
     * The ints are always sent, so zero goes out as a real value rather than dropping the key:
     * subjectId 0 sends SubjectId=0.
     */
    @GET("https://api.learning.example/api/v5/CandidateBookMarkService/GetBookMarks")
    Call<BookmarkResponseParent> getBookMarks(@Query("CandidateSOSId") int candidateSosId,
                                              @Query("PageNumber") String pageNumber,
                                              @Query("PageSize") String pageSize, @Query("SubjectId") int subjectId,
                                              @Query("DeletedRecordCount") int deletedRecordCount, @Query("ActivityType") int activityType,
                                              @Query("SortBy") String sortBy);

    /**
     * The bookmark is identified by the three int query ids together, all always sent.
     */
    @DELETE("https://api.learning.example/api/v5/CandidateBookMarkService/RemoveBookMark")
    Call<SuccessMessage> removeBookMark(@Query("CandidateSOSId") int candidateSosId,
                                        @Query("sosDetailContentId") int sosDetailContentId,
                                        @Query("ActivityType") int activityType);

    /**
     * getNotes and getNotesPaged hit the same GetNotes address; this one also sends contentId and
     * sosDetailContentId. By position, contentId takes pageNumber, sosDetailContentId takes
     * pageSize, ContentType takes deletedRecordCount, PageSize takes the String activityType,
     * PageNumber takes sortBy and DeletedRecordCount takes recordCount.
     */
    @GET("https://api.learning.example/api/v5/CandidateNotesService/GetNotes")
    Call<CreatedNotesResponseParent> getNotes(@Query("CandidateSOSId") int candidateSosId,
                                              @Query("SubjectId") int subjectId,
                                              @Query("contentId") int pageNumber,
                                              @Query("sosDetailContentId") int pageSize,
                                              @Query("ContentType") int deletedRecordCount, @Query("PageSize") String activityType,
                                              @Query("PageNumber") int sortBy, @Query("DeletedRecordCount") int recordCount);

    @POST("https://api.learning.example/api/v5/CandidateNotesService/CreateNote")
    Call<SuccessMessage> createNote(@Body JsonObject body);

    @POST("https://api.learning.example/api/v5/CandidateNotesService/UpdateNote")
    Call<SuccessMessage> updateNote(@Body JsonObject body);

    /**
     * The note to delete goes out as CandidateNoteId, taken from the parameter named
     * candidateSosId.
     */
    @DELETE("https://api.learning.example/api/v5/CandidateNotesService/RemoveNote")
    Call<SuccessMessage> removeNote(@Query("CandidateNoteId") int candidateSosId);

    @POST("https://api.learning.example/api/v5/CandidateReportProblemService/SaveReportProblem")
    Call<SuccessMessage> saveReportProblem(@Body JsonObject body);

    /**
     * Unlike removeRating, this delete also sends CandidateSOSId alongside the item and problem
     * type.
     */
    @DELETE("https://api.learning.example/api/v5/CandidateReportProblemService/RemoveReportProblem")
    Call<SuccessMessage> removeReportProblem(@Query("ItemId") int itemId, @Query("ProblemType") int problemType, @Query("CandidateSOSId") int CandidateSOSId);

    /**
     * The argument is sent as CandidateNotificationId.
     */
    @GET("https://api.learning.example/api/v5/CandidateNotificationService/GetNotificationDetail")
    Call<NotificationsDetail> getNotificationDetail(@Query("CandidateNotificationId") String pageNumber);

    @GET("https://api.learning.example/api/v5/CandidateNotificationService/GetUnreadNotificationCount")
    Call<NotificationCount> getUnreadNotificationCount();

    /**
     * CandidateSOSId is a String here and can be dropped with null, but SubjectId is an int and is
     * always present.
     */
    @GET("https://api.learning.example/api/v5/CandidateStatsService/GetLeaderBoard")
    Call<LeaderBoardParent> getLeaderBoard(@Query("CandidateSOSId") String candidateSosId, @Query("SubjectId") int subjectId);

    /**
     * By position, SearchText takes the first argument, PageNumber the second, PageSize the third
     * and CandidateSOSId the fourth: searchKoogle("cell", "1", "10", "12") sends
     * SearchText=cell&PageNumber=1&PageSize=10&CandidateSOSId=12.
     */
    @GET("https://api.learning.example/api/v5/CandidateKoogleService/Koogle")
    Call<SearchParent> searchKoogle(@Query("SearchText") String candidateText,
                                    @Query("PageNumber") String candidateSosId, @Query("PageSize") String subjectId,
                                    @Query("CandidateSOSId") String text);

    /**
     * The second, third and fourth arguments go out as PageNumber, PageSize and SortBy
     * respectively.
     */
    @GET("https://api.learning.example/api/v5/CandidateContentService/GetCourseMiscContent")
    Call<MiscellaneousVideosParent> getCourseMiscContent(@Query("CandidateSOSId") String sosId,
                                                         @Query("PageNumber") String candidateText,
                                                         @Query("PageSize") String candidateSosId, @Query("SortBy") String subjectId);

    /**
     * This and the two stats calls below take only CandidateSOSId; passing null drops it and sends
     * the request with no query at all.
     */
    @GET("https://api.learning.example/api/v5/CandidateStatsService/GetCourseAssignmentProgress")
    Call<SosAssignmentParent> getCourseAssignmentProgress(@Query("CandidateSOSId") String sosId);

    @GET("https://api.learning.example/api/v5/CandidateStatsService/GetCourseTestProgress")
    Call<StatsTestParent> getCourseTestProgress(@Query("CandidateSOSId") String sosId);

    @GET("https://api.learning.example/api/v5/CandidateStatsService/GetCourseStats")
    Call<StatsParent> getCourseStats(@Query("CandidateSOSId") String sosId);

    /**
     * Same GetNotes address as getNotes, but without contentId and sosDetailContentId; here each
     * parameter name matches its key.
     */
    @GET("https://api.learning.example/api/v5/CandidateNotesService/GetNotes")
    Call<CreatedNotesResponseParent> getNotesPaged(@Query("CandidateSOSId") int sosId,
                                                   @Query("PageNumber") int pageNumber,
                                                   @Query("PageSize") String pageSize, @Query("SubjectId") int subjectId,
                                                   @Query("ContentType") int contentType, @Query("DeletedRecordCount") int deletedRecordCount
            , @Query("SortBy") String sortBy);

    @POST("https://api.learning.example/api/v5/AccountService/ChangeEmail")
    Call<SuccessMessage> changeEmail(@Body JsonObject body);

}
