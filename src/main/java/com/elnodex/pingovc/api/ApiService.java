/*
 * Declares the app's HTTP endpoints for Retrofit, which builds a working implementation from each
 * annotated method. Paths have no leading slash, so they resolve beneath the path of the base URL
 * the Retrofit instance is built with. The path strings exist twice, as interface constants and
 * again inside Companion, and the annotations draw on both copies. Each method returns an RxJava
 * Observable, so no request is sent until subscription, and each new subscription sends a new
 * request. Every method except downloadFile and shareJob gets its reply wrapped in BaseResponse,
 * whose data field carries the typed payload.
 */
package com.elnodex.pingovc.api;

import com.elnodex.pingovc.api.request.ProfileRequest;
import com.elnodex.pingovc.api.request.UpdateDesirePositionRequest;
import com.elnodex.pingovc.model.ApplierModel;
import com.elnodex.pingovc.model.ApplyDirectlyResultModel;
import com.elnodex.pingovc.model.ApplyJobResultModel;
import com.elnodex.pingovc.model.ApplyViaPhoneResultModel;
import com.elnodex.pingovc.model.CVDetailsModel;
import com.elnodex.pingovc.model.CashHistoryModel;
import com.elnodex.pingovc.model.CategoryModel;
import com.elnodex.pingovc.model.CertificateModel;
import com.elnodex.pingovc.model.CompanyModel;
import com.elnodex.pingovc.model.ConfigModel;
import com.elnodex.pingovc.model.ConfigScoreModel;
import com.elnodex.pingovc.model.CreateRoomResultModel;
import com.elnodex.pingovc.model.DesirePositionModel;
import com.elnodex.pingovc.model.DistrictModel;
import com.elnodex.pingovc.model.DocumentModel;
import com.elnodex.pingovc.model.FileModel;
import com.elnodex.pingovc.model.ForceUpdateModel;
import com.elnodex.pingovc.model.ForeignLanguageModel;
import com.elnodex.pingovc.model.FormJobModel;
import com.elnodex.pingovc.model.GEOModel;
import com.elnodex.pingovc.model.JobModel;
import com.elnodex.pingovc.model.LoginResultModel;
import com.elnodex.pingovc.model.LogoutResultModel;
import com.elnodex.pingovc.model.MarkJobResultModel;
import com.elnodex.pingovc.model.MessageModel;
import com.elnodex.pingovc.model.MyCashModel;
import com.elnodex.pingovc.model.NotificationModel;
import com.elnodex.pingovc.model.ParticipantModel;
import com.elnodex.pingovc.model.ProfileModel;
import com.elnodex.pingovc.model.ProfileStatistics;
import com.elnodex.pingovc.model.ProvinceModel;
import com.elnodex.pingovc.model.QuestionModel;
import com.elnodex.pingovc.model.ReviewModel;
import com.elnodex.pingovc.model.RoomListResult;
import com.elnodex.pingovc.model.SendMessageResultModel;
import com.elnodex.pingovc.model.UpdateDeviceTokenResult;
import com.elnodex.pingovc.model.UploadAvatarResultModel;
import com.elnodex.pingovc.model.UserFollowModel;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.util.ArrayList;
import java.util.List;

/**
 * Retrofit.create uses only the method annotations here; the string fields and the nested class
 * exist only to supply annotation values.
 */
public interface ApiService {
    /**
     * Interface fields are implicitly public static final, so this exposes Companion's single
     * instance; reading it triggers Companion's class initialization.
     */
    Companion COMPANION = Companion.INSTANCE;

    String APPLY_JOB = "jobs/{id}/apply";
    String APPLY_JOB_DIRECTLY = "apply-jobs/addresses";
    String APPLY_JOB_VIA_PHONE_NUMBER = "apply-jobs/phone-number";
    String CREATE_OR_UPDATE_CV = "cv/create-or-replace";
    String CREATE_ROOM = "rooms/create-conversation";
    String DELETE_CHAT_ROOMS = "rooms/delete";
    String DELETE_NOTIFICATIONS = "notifications/delete";
    /**
     * FACEBOOK_AUTHENTICATION and FIREBASE_AUTHENTICATION are used by login and loginFirebase
     * respectively.
     */
    String FACEBOOK_AUTHENTICATION = "auth/facebook-account-kit";
    String FIREBASE_AUTHENTICATION = "auth/firebase-phone-number";
    String FOLLOW_COMPANY = "users/toggle-follow";
    String FORCE_UPDATE = "generals/force-update-app";
    String GET_CERTIFICATES = "certificates";
    String GET_COMPANIES = "companies";
    String GET_COMPANY_DETAILS = "companies/{id}";
    String GET_COMPANY_JOBS = "companies/{id}/jobs";
    String GET_COMPANY_REVIEWS = "companies/{id}/reviews";
    String GET_CONFIGS = "configs/my-config";
    String GET_CONFIG_SCORE = "configs-scores/score";
    String GET_CV_DETAILS = "cv/detail";
    String GET_DESIRE_POSITIONS = "desire-positions";
    String GET_DISTRICTS = "provinces/{provinceCode}/districts";
    String GET_FOREIGN_LANGUAGES = "foreign-languages";
    String GET_FORM_JOB = "form-job";
    String GET_JOBS = "jobs/list";
    String GET_JOB_CATEGORIES = "job-categories";
    String GET_JOB_DETAILS = "jobs/detail/{alias}";
    String GET_JOB_DETAILS_BY_ID = "jobs/{id}";
    String GET_MESSAGES = "messages/{roomId}";
    String GET_MY_CASH = "e-cash/my-ecash";
    String GET_MY_CASH_HISTORY = "e-cash/my-history";
    String GET_NOTIFICATIONS = "notifications/get-list";
    String GET_PROFILE = "profiles/get-profile";
    String GET_PROFILE_GEO = "profiles/get-geo";
    String GET_PROVINCE = "Provinces";
    String GET_ROOMS = "rooms/list-by-participant";
    String GET_USER_APPLIED_JOBS = "jobs/{id}/users-apply-job";
    String GET_USER_STATISTICS = "users-statistics/my";
    String JOB_QUESTIONS = "jobs/{id}/question-recruitment";
    String LOG_OUT = "users/logout";
    String MARK_NOTIFICATION_STATUS = "users/mark-notification";
    String PHOTO_COMPANY = "companies/{companyId}/image-jobs";
    String RATING_COMPANY = "rates";
    String REVIEW_COMPANY = "reviews/create-or-replace";
    String SEND_MESSAGE = "messages/user/push";
    String SHARE_JOB = "jobs/share/{alias}";
    String UPDATE_CONFIGS = "configs/update-my-config";
    String UPDATE_DESIRE_POSITIONS = "profiles/desire-position/create-or-replace";
    String UPDATE_DEVICE_TOKEN = "profiles/token-device/create-or-replace";
    String UPDATE_GEO_DEVICE_TOKEN = "profiles/geo-token-device/create-or-replace";
    String UPDATE_PROFILE = "profiles/create-or-replace";
    String UPLOAD_AVATAR = "profiles/update-avatar";
    /**
     * UPLOAD_CHAT_FILE and UPLOAD_AVATAR are the two multipart targets; every other POST path here
     * is sent with a form body, a serialized body or no body.
     */
    String UPLOAD_CHAT_FILE = "containers/Messages/upload";
    String USER_MARK_JOB = "users/mark-job";


    @GET(FORCE_UPDATE)
    Observable<BaseResponse<ForceUpdateModel>> forceUpdate();

    /**
     * Holds a second copy of the same path strings, all public static final literals and so valid
     * in annotations. The private constructor means INSTANCE is the only Companion ever created.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();
        public static final String CREATE_OR_UPDATE_CV = "cv/create-or-replace";
        public static final String GET_CERTIFICATES = "certificates";
        public static final String GET_FOREIGN_LANGUAGES = "foreign-languages";
        public static final String GET_CV_DETAILS = "cv/detail";
        public static final String UPDATE_PROFILE = "profiles/create-or-replace";
        public static final String GET_MESSAGES = "messages/{roomId}";
        public static final String SEND_MESSAGE = "messages/user/push";
        public static final String CREATE_ROOM = "rooms/create-conversation";
        public static final String GET_COMPANY_JOBS = "companies/{id}/jobs";
        public static final String GET_PROFILE_GEO = "profiles/get-geo";
        public static final String GET_PROVINCE = "Provinces";
        public static final String UPDATE_GEO_DEVICE_TOKEN = "profiles/geo-token-device/create-or-replace";
        public static final String GET_COMPANIES = "companies";
        public static final String DELETE_NOTIFICATIONS = "notifications/delete";
        public static final String GET_ROOMS = "rooms/list-by-participant";
        public static final String GET_COMPANY_DETAILS = "companies/{id}";
        public static final String DELETE_CHAT_ROOMS = "rooms/delete";
        public static final String MARK_NOTIFICATION_STATUS = "users/mark-notification";
        public static final String LOG_OUT = "users/logout";
        public static final String REVIEW_COMPANY = "reviews/create-or-replace";
        public static final String JOB_QUESTIONS = "jobs/{id}/question-recruitment";
        public static final String RATING_COMPANY = "rates";
        public static final String GET_COMPANY_REVIEWS = "companies/{id}/reviews";

        public static final String UPDATE_DESIRE_POSITIONS = "profiles/desire-position/create-or-replace";
        public static final String GET_USER_APPLIED_JOBS = "jobs/{id}/users-apply-job";
        public static final String APPLY_JOB = "jobs/{id}/apply";
        public static final String APPLY_JOB_DIRECTLY = "apply-jobs/addresses";
        public static final String APPLY_JOB_VIA_PHONE_NUMBER = "apply-jobs/phone-number";
        public static final String FORCE_UPDATE = "generals/force-update-app";

        public static final String UPDATE_DEVICE_TOKEN = "profiles/token-device/create-or-replace";
        public static final String FOLLOW_COMPANY = "users/toggle-follow";
        public static final String SHARE_JOB = "jobs/share/{alias}";
        public static final String PHOTO_COMPANY = "companies/{companyId}/image-jobs";

        public static final String GET_DESIRE_POSITIONS = "desire-positions";
        public static final String GET_MY_CASH = "e-cash/my-ecash";
        public static final String GET_MY_CASH_HISTORY = "e-cash/my-history";
        public static final String GET_USER_STATISTICS = "users-statistics/my";

        public static final String GET_CONFIG_SCORE = "configs-scores/score";

        public static final String GET_DISTRICTS = "provinces/{provinceCode}/districts";

        public static final String UPDATE_CONFIGS = "configs/update-my-config";
        public static final String GET_CONFIGS = "configs/my-config";

        public static final String FIREBASE_AUTHENTICATION = "auth/firebase-phone-number";
        public static final String FACEBOOK_AUTHENTICATION = "auth/facebook-account-kit";


        public static final String USER_MARK_JOB = "users/mark-job";
        public static final String GET_FORM_JOB = "form-job";
        public static final String UPLOAD_AVATAR = "profiles/update-avatar";
        public static final String GET_JOBS = "jobs/list";
        public static final String GET_JOB_CATEGORIES = "job-categories";
        public static final String GET_PROFILE = "profiles/get-profile";
        public static final String GET_JOB_DETAILS = "jobs/detail/{alias}";
        public static final String GET_JOB_DETAILS_BY_ID = "jobs/{id}";
        public static final String GET_NOTIFICATIONS = "notifications/get-list";
        public static final String UPLOAD_CHAT_FILE = "containers/Messages/upload";

        private Companion() {}
    }

    /**
     * Each boolean is sent as the text true or false under its field name, for example
     * onNotifyChat=true&receiveNotify=false&invisible=false. Primitives cannot be null, so all
     * three flags go out on every call.
     */
    @FormUrlEncoded
    @POST(UPDATE_CONFIGS)
    Observable<BaseResponse<ConfigModel>> updateConfigs(@Field("onNotifyChat") boolean isOnChat, @Field("receiveNotify") boolean receiveNotify, @Field("invisible") boolean invisible);

    /**
     * Reads back the ConfigModel that updateConfigs also returns.
     */
    @GET(GET_CONFIGS)
    Observable<BaseResponse<ConfigModel>> getConfigs();

    /**
     * The province code fills the path; for example, "79" gives GET provinces/79/districts.
     * Retrofit throws on a null path value instead of sending the request.
     */
    @GET(GET_DISTRICTS)
    Observable<BaseResponse<ArrayList<DistrictModel>>> getDistrict(@Path("provinceCode") String provinceCode);


    /**
     * Takes no arguments, like the other my-data reads that follow; the server works out whose
     * data to return from the request itself.
     */
    @GET(GET_CONFIG_SCORE)
    Observable<BaseResponse<ConfigScoreModel>> getConfigScore();

    @GET(GET_USER_STATISTICS)
    Observable<BaseResponse<ProfileStatistics>> getUserStatistics();

    @GET(GET_MY_CASH)
    Observable<BaseResponse<MyCashModel>> getMyCash();

    @GET(GET_MY_CASH_HISTORY)
    Observable<BaseResponse<ArrayList<CashHistoryModel>>> getMyCashHistory();

    @GET(GET_DESIRE_POSITIONS)
    Observable<BaseResponse<ArrayList<DesirePositionModel>>> getDesirePositions();

    @GET(ApiService.Companion.PHOTO_COMPANY)
    Observable<BaseResponse<ArrayList<DocumentModel>>> getCompanyPhotos(@Path("companyId") String companyId);

    @GET(Companion.GET_PROFILE)
    Observable<BaseResponse<ProfileModel>> getProfile();

    /**
     * Query pairs are appended in declaration order; for example, filter "f", categories "3" and
     * page 2 give jobs/list?filter=f&jobcategories=3&page=2. A null filter or categories is left
     * out of the URL, while page, being an int, is always sent.
     */
    @GET(ApiService.Companion.GET_JOBS)
    Observable<BaseResponse<ArrayList<JobModel>>> getJobs(@Query("filter") String filter, @Query("jobcategories") String categories, @Query("page") int page);

    /**
     * Looks up a job by alias through jobs/detail/{alias}. getJobDetailsById reaches the same
     * JobModel through jobs/{id}.
     */
    @GET(ApiService.Companion.GET_JOB_DETAILS)
    Observable<BaseResponse<JobModel>> getJobDetails(@Path("alias") String alias);

    @GET(Companion.GET_JOB_DETAILS_BY_ID)
    Observable<BaseResponse<JobModel>> getJobDetailsById(@Path("id") String jobId);

    @GET(ApiService.Companion.GET_JOB_CATEGORIES)
    Observable<BaseResponse<ArrayList<CategoryModel>>> getJobCategories();

    @GET(Companion.GET_FORM_JOB)
    Observable<BaseResponse<ArrayList<FormJobModel>>> getFormJobs();

    /**
     * roomId goes in the query string, not in the multipart body. The caller builds the part
     * itself, with its name, filename and media type.
     */
    @Multipart
    @POST(Companion.UPLOAD_CHAT_FILE)
    Observable<BaseResponse<UploadAvatarResultModel>> uploadChatFile(@Query("roomId") String roomId, @Part MultipartBody.Part file);

    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    @GET(Companion.GET_CERTIFICATES)
    Observable<BaseResponse<ArrayList<CertificateModel>>> getCertificates();

    @GET(Companion.GET_FOREIGN_LANGUAGES)
    Observable<BaseResponse<ArrayList<ForeignLanguageModel>>> getForeignLanguages();

    /**
     * Sent as a form body. A null string argument is left out of the body instead of being sent
     * empty, and hasWorkExperience always goes out as true or false.
     */
    @FormUrlEncoded
    @POST(Companion.CREATE_OR_UPDATE_CV)
    Observable<BaseResponse<CVDetailsModel>> createOrUpdateCV(@Field("introduce") String introduce, @Field("certificateId") String certificateId, @Field("foreignLanguages") String foreignLanguages, @Field("hasWorkExperience") boolean hasWorkExperience, @Field("workExperience") String workExperience);

    @GET(Companion.GET_CV_DETAILS)
    Observable<BaseResponse<CVDetailsModel>> getCVDetails();

    /**
     * The ProfileRequest is serialized as the request body by the Retrofit instance's converter,
     * not sent as form fields.
     */
    @POST(Companion.UPDATE_PROFILE)
    Observable<BaseResponse<ProfileModel>> updateProfile(@Body ProfileRequest profileRequest);

    /**
     * Posts the text to a room. getMessages fetches that room's messages by putting the same
     * roomId into its path.
     */
    @FormUrlEncoded
    @POST(Companion.SEND_MESSAGE)
    Observable<BaseResponse<SendMessageResultModel>> sendMessage(@Field("roomId") String roomId, @Field("message") String content);

    @GET(Companion.GET_MESSAGES)
    Observable<BaseResponse<ArrayList<MessageModel>>> getMessages(@Path("roomId") String id);

    /**
     * Sends three form fields. A null jobId is omitted from the form, not sent empty.
     */
    @FormUrlEncoded
    @POST(Companion.CREATE_ROOM)
    Observable<BaseResponse<CreateRoomResultModel>> createRoom(@Field("participantId") String participantId, @Field("participantType") String participantType, @Field("jobId") String jobId);


    @GET(Companion.GET_COMPANY_JOBS)
    Observable<BaseResponse<ArrayList<JobModel>>> getCompanyJobs(@Path("id") String id);

    /**
     * id fills the path and filter goes to the query string; for example, id "7" gives
     * companies/7/reviews?filter=...
     */
    @GET(Companion.GET_COMPANY_REVIEWS)
    Observable<BaseResponse<ArrayList<ReviewModel>>> getCompanyReviews(@Path("id") String id, @Query("filter") String filter);

    /**
     * A null filter drops the query pair, so the request goes to the bare companies path.
     */
    @GET(Companion.GET_COMPANIES)
    Observable<BaseResponse<ArrayList<CompanyModel>>> getCompanies(@Query("filter") String filter);

    @GET(Companion.GET_PROFILE_GEO)
    Observable<BaseResponse<GEOModel>> getProfileGEO();

    @GET(Companion.GET_PROVINCE)
    Observable<BaseResponse<ArrayList<ProvinceModel>>> getProvinces();

    /**
     * Sends provinceId and deviceToken together. updateDeviceToken sends the token alone to a
     * separate path.
     */
    @FormUrlEncoded
    @POST(Companion.UPDATE_GEO_DEVICE_TOKEN)
    Observable<BaseResponse<ProfileModel>> updateGeoDeviceToken(@Field("provinceId") String provinceId, @Field("deviceToken") String deviceToken);

    /**
     * An ArrayList field is expanded into one pair per element, so ids ["a","b"] is sent as
     * ids=a&ids=b. An empty list sends no ids pair at all, and null elements are skipped.
     */
    @FormUrlEncoded
    @POST(Companion.DELETE_NOTIFICATIONS)
    Observable<BaseResponse<ArrayList<NotificationModel>>> deleteNotifications(@Field("ids") ArrayList<String> ids);

    /**
     * The reply is one RoomListResult object, not a list of rooms.
     */
    @GET(Companion.GET_ROOMS)
    Observable<BaseResponse<RoomListResult>> getChatRooms();

    @GET(Companion.GET_NOTIFICATIONS)
    Observable<BaseResponse<ArrayList<NotificationModel>>> getNotifications();

    @GET(Companion.GET_COMPANY_DETAILS)
    Observable<BaseResponse<CompanyModel>> getCompanyDetails(@Path("id") String id);

    /**
     * Uses the same repeated ids encoding as deleteNotifications, but the reply lists
     * ParticipantModel entries.
     */
    @FormUrlEncoded
    @POST(Companion.DELETE_CHAT_ROOMS)
    Observable<BaseResponse<ArrayList<ParticipantModel>>> deleteRooms(@Field("ids") ArrayList<String> ids);

    /**
     * Sends type and notificationId together as form fields.
     */
    @FormUrlEncoded
    @POST(Companion.MARK_NOTIFICATION_STATUS)
    Observable<BaseResponse<NotificationModel>> markNotification(@Field("type") String type, @Field("notificationId") String id);

    /**
     * Has neither fields nor a body, so Retrofit sends the POST with an empty request body.
     */
    @POST(Companion.LOG_OUT)
    Observable<BaseResponse<LogoutResultModel>> logout();

    /**
     * reviewCompany and ratingCompany both address their target by a type plus an id. In
     * ratingCompany the int score is sent as decimal text; for example, 4 becomes score=4.
     */
    @FormUrlEncoded
    @POST(Companion.REVIEW_COMPANY)
    Observable<BaseResponse<ReviewModel>> reviewCompany(@Field("reviewableType") String type, @Field("reviewableId") String id, @Field("content") String content);

    @FormUrlEncoded
    @POST(Companion.RATING_COMPANY)
    Observable<BaseResponse<ReviewModel>> ratingCompany(@Field("rateableType") String type, @Field("rateableId") String id, @Field("score") int score);

    @GET(Companion.JOB_QUESTIONS)
    Observable<BaseResponse<ArrayList<QuestionModel>>> getJobQuestions(@Path("id") String id);

    /**
     * loginFirebase and login post the same accessToken field to different endpoints and parse the
     * same LoginResultModel.
     */
    @FormUrlEncoded
    @POST(ApiService.Companion.FIREBASE_AUTHENTICATION)
    Observable<BaseResponse<LoginResultModel>> loginFirebase(@Field("accessToken") String accessToken);

    @FormUrlEncoded
    @POST(ApiService.Companion.FACEBOOK_AUTHENTICATION)
    Observable<BaseResponse<LoginResultModel>> login(@Field("accessToken") String accessToken);


    /**
     * Like updateProfile, sends a converter-serialized body instead of form fields.
     */
    @POST(ApiService.Companion.UPDATE_DESIRE_POSITIONS)
    Observable<BaseResponse<ProfileModel>> updateDesirePositions(@Body UpdateDesirePositionRequest request);

    @GET(ApiService.Companion.GET_USER_APPLIED_JOBS)
    Observable<BaseResponse<ArrayList<ApplierModel>>> getUserAppliedJobs(@Path("id") String id);

    /**
     * Combines a path placeholder with a form field; for example, id "42" posts to jobs/42/apply.
     * questionAndAnswer is one string, so the caller must encode any structure in it beforehand.
     */
    @FormUrlEncoded
    @POST(ApiService.Companion.APPLY_JOB)
    Observable<BaseResponse<ApplyJobResultModel>> applyJob(@Path("id") String id, @Field("questionAndAnswer") String answers);

    /**
     * applyJobDirectly and applyJobViaPhoneNumber each send only jobId; they differ only in
     * endpoint and result type.
     */
    @FormUrlEncoded
    @POST(ApiService.Companion.APPLY_JOB_DIRECTLY)
    Observable<BaseResponse<ApplyDirectlyResultModel>> applyJobDirectly(@Field("jobId") String jobId);

    @FormUrlEncoded
    @POST(ApiService.Companion.APPLY_JOB_VIA_PHONE_NUMBER)
    Observable<BaseResponse<ApplyViaPhoneResultModel>> applyJobViaPhoneNumber(@Field("jobId") String jobId);


    /**
     * Sends the token as a single form field.
     */
    @FormUrlEncoded
    @POST(ApiService.Companion.UPDATE_DEVICE_TOKEN)
    Observable<BaseResponse<UpdateDeviceTokenResult>> updateDeviceToken(@Field("deviceToken") String deviceToken);

    /**
     * ableAliasOrId accepts either an alias or an id string, with ableType sent alongside it.
     */
    @FormUrlEncoded
    @POST(ApiService.Companion.FOLLOW_COMPANY)
    Observable<BaseResponse<UserFollowModel>> followCompany(@Field("ableType") String type, @Field("ableAliasOrId") String aliasOrId);

    /**
     * Returns the raw body without BaseResponse parsing, so the caller reads the response itself.
     * No body is declared, so the POST is sent empty.
     */
    @POST(ApiService.Companion.SHARE_JOB)
    Observable<ResponseBody> shareJob(@Path("alias") String alias);

    /**
     * The caller builds the image part itself. The reply's data is a List<FileModel>, not a single
     * result object.
     */
    @Multipart
    @POST(Companion.UPLOAD_AVATAR)
    Observable<BaseResponse<List<FileModel>>> uploadAvatar(@Part MultipartBody.Part image);

    /**
     * Sends type and jobId as form fields.
     */
    @FormUrlEncoded
    @POST(ApiService.Companion.USER_MARK_JOB)
    Observable<BaseResponse<MarkJobResultModel>> markJob(@Field("type") String type, @Field("jobId") String jobId);
}
