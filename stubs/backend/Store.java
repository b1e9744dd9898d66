/*
 * Stand-in for the app's REST backend, which can't be reached here: the in-memory store behind
 * BackendServer. It is seeded from backend-data.json and answers in the JSON shapes of the app's
 * model classes (field names and @SerializedName keys). Writes change what later reads return.
 * Seed strings "@Container/name.png" become URLs of this server, which serves a small generated PNG
 * for each of them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

final class Store {

    /** An HTTP error, answered in the ApiErrorModel shape. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A list page: data plus the MetaDataModel. */
    static final class Paged {
        final JsonArray items;
        final JsonObject meta;

        Paged(JsonArray items, JsonObject meta) {
            this.items = items;
            this.meta = meta;
        }
    }

    /** An uploaded file part, or a file served back by URL. */
    static final class StoredFile {
        final String type;
        final byte[] bytes;
        String fieldName;
        String originalName;

        StoredFile(String type, byte[] bytes) {
            this.type = type == null ? "application/octet-stream" : type;
            this.bytes = bytes;
        }
    }

    private static final String NEWEST = "{\"order\": \"createdAt DESC\"}";
    private static final String[] JOB_PRIVATE = {"companyId", "unitSalaryCode", "categoryCodes", "offices", "phones",
            "questions", "interviewRequirements", "totalView", "totalShare"};
    private static final String[] PROFILE_FIELDS = {"firstName", "lastName", "fullName", "dob", "gender", "nation",
            "marriage", "address", "email", "tokenDevice"};
    private static final String[] CONFIG_FIELDS = {"invisible", "onNotifyChat", "receiveNotify"};
    private static final List<String> DATED = Arrays.asList("createdAt", "updatedAt", "accessAt", "readAt", "applyAt", "expiryDate");
    private static final long DAY = 24L * 3600 * 1000;

    private final String base;
    private final JsonObject settings;
    private final JsonObject catalogues = new JsonObject();
    private final List<JsonObject> companies;
    private final List<JsonObject> users;
    private final List<JsonObject> reviews;
    private final List<JsonObject> jobs;
    private final List<JsonObject> notifications;
    private final List<JsonObject> rooms;
    private final List<JsonObject> applications;
    private final Map<String, String> sessions = new HashMap<String, String>(); // access token -> user id
    private final Map<String, String> devices = new HashMap<String, String>();  // push token -> province id
    private final Map<String, StoredFile> files = new HashMap<String, StoredFile>(); // "Container/name"
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    Store(String base, JsonObject seed) {
        this.base = base;
        settings = seed.getAsJsonObject("settings");
        prepare(seed, (System.currentTimeMillis() - parseIso(s(settings, "seedNow"))) / DAY * DAY);
        for (String name : new String[]{"categories", "formJobs", "unitSalaries", "provinces", "districts",
                "certificates", "foreignLanguages", "desirePositions", "industries"}) {
            catalogues.add(name, seed.getAsJsonArray(name));
        }
        companies = list(seed, "companies");
        users = list(seed, "users");
        reviews = list(seed, "reviews");
        jobs = list(seed, "jobs");
        notifications = list(seed, "notifications");
        rooms = list(seed, "rooms");
        applications = list(seed, "applications");
        for (JsonObject n : notifications) { // the app builds these URLs itself from the bare name
            register(s(n, "notificationableType") + "/" + s(n, "thumbnail"));
        }
    }

    List<JsonObject> records(String name) {
        return "users".equals(name) ? users : "applications".equals(name) ? applications : "reviews".equals(name) ? reviews : "jobs".equals(name) ? jobs : null;
    }

    // ---- sign-in ----

    /** Takes the sign-in stand-in's unsigned JWT; answers the app's access token (LoginResultModel). */
    JsonElement login(String idToken) {
        String phone = phoneOf(idToken);
        JsonObject user = find(users, "phone", phone);
        if (user == null) { // first sign-in with this phone
            user = json("id", nextId("u"), "phone", phone, "email", "", "typeAccount", 1, "profile", json("phone", phone));
            users.add(user);
            addCoins(user, num(settings, "signupCoins"), s(settings, "signupReason"));
        }
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        sessions.put(token.toString(), s(user, "id"));
        return json("id", token.toString(), "ttl", 1209600, "created", now(), "userId", s(user, "id"));
    }

    private static String phoneOf(String idToken) {
        try {
            String[] parts = idToken.split("\\.", -1);
            if (parts.length != 3) {
                throw new ApiError(401, "Invalid sign-in token");
            }
            Base64.Decoder b64 = Base64.getUrlDecoder();
            JsonObject header = JsonParser.parseString(new String(b64.decode(parts[0]), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject payload = JsonParser.parseString(new String(b64.decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (header.has("alg") && !s(payload, "phone_number").isEmpty()) {
                return s(payload, "phone_number");
            }
        } catch (RuntimeException e) {
            // not a token of the sign-in stand-in: 401 below
        }
        throw new ApiError(401, "Invalid sign-in token");
    }

    JsonObject userForToken(String token) {
        String id = sessions.get(token);
        return id == null ? null : find(users, "id", id);
    }

    JsonElement logout(JsonObject user, String token) {
        sessions.remove(token);
        devices.remove(s(obj(user, "profile"), "tokenDevice"));
        obj(user, "profile").remove("tokenDevice");
        return new JsonObject();
    }

    // ---- catalogues ----

    JsonElement catalogue(String name) {
        return catalogues.get(name).deepCopy();
    }

    /** An empty code (the app sends it while no province is chosen) has no districts. */
    JsonElement districts(final String provinceCode) {
        if (!provinceCode.isEmpty() && find(list(catalogues, "provinces"), "code", provinceCode) == null) {
            throw new ApiError(404, "Unknown province " + provinceCode);
        }
        return map(filter(list(catalogues, "districts"), d -> s(d, "provinceCode").equals(provinceCode)), JsonObject::deepCopy);
    }

    JsonElement geo() {
        return json("country", s(settings, "country"), "codeCountry", s(settings, "codeCountry"), "provinces", catalogue("provinces"));
    }

    JsonElement forceUpdate(String versionCode) {
        int code;
        try {
            code = Integer.parseInt(versionCode);
        } catch (NumberFormatException e) {
            code = 0;
        }
        return json("forceUpdate", code < num(settings, "minVersionCode"));
    }

    void setMinVersionCode(int code) {
        settings.addProperty("minVersionCode", code);
    }

    JsonElement configScore() {
        return json("applyJobs", num(settings, "applyJobsScore"));
    }

    // ---- jobs ----

    Paged jobs(final JsonObject user, String filter, final String categoryCode, int page) {
        List<JsonObject> open = filter(jobs, job -> !expired(job)
                && !(user != null && has(arr(user, "hiddenJobIds"), s(job, "id")))
                && (blank(categoryCode) || has(arr(job, "categoryCodes"), categoryCode)));
        final Map<JsonObject, Double> distances = new IdentityHashMap<JsonObject, Double>();
        List<JsonObject> found = query(open, parseFilter(filter), distances);
        int per = num(settings, "itemsPerPage");
        int current = Math.max(page, 1);
        int pages = (found.size() + per - 1) / per;
        List<JsonObject> slice = found.subList(Math.min(found.size(), (current - 1) * per), Math.min(found.size(), current * per));
        JsonObject meta = json("currentPage", current, "itemsPerPage", per, "totalItemCount", found.size(), "totalPageCount", pages,
                "previousPage", current > 1 ? current - 1 : 0, "nextPage", current < pages ? current + 1 : 0);
        return new Paged(map(slice, job -> jobJson(job, user, distances.get(job))), meta);
    }

    JsonObject job(String id) {
        JsonObject job = find(jobs, "id", id);
        if (job == null) {
            throw new ApiError(404, "Job not found");
        }
        return job;
    }

    JsonObject jobByAlias(String alias) {
        JsonObject job = find(jobs, "alias", alias);
        return job != null ? job : job(alias);
    }

    JsonElement jobDetails(JsonObject user, JsonObject job) {
        job.addProperty("totalView", num(job, "totalView") + 1);
        return jobJson(job, user, null);
    }

    JsonElement jobQuestions(final String jobId) {
        return map(list(job(jobId), "questions"), q -> with(q.deepCopy(), "jobId", jobId));
    }

    JsonElement shareJob(JsonObject user, String alias) {
        JsonObject job = jobByAlias(alias);
        job.addProperty("totalShare", num(job, "totalShare") + 1);
        if (user != null) {
            user.addProperty("shareCount", num(user, "shareCount") + 1);
        }
        return json("shareURL", shareUrl(job));
    }

    JsonElement markJob(JsonObject user, String type, String jobId) {
        job(jobId);
        if (!"hidden".equals(type) && !"readed".equals(type)) {
            throw new ApiError(400, "Unknown mark type " + type);
        }
        addOnce(arr(user, "hidden".equals(type) ? "hiddenJobIds" : "readJobIds"), jobId);
        return json("id", s(user, "id") + "-" + type + "-" + jobId, "jobId", jobId, "ownerId", s(user, "id"),
                "status", true, "type", type);
    }

    /** answers: the app's JSON list of {questionRecruitmentId, answer: [..]}; every question needs one. */
    JsonElement applyByCv(JsonObject user, String jobId, String answers) {
        JsonObject job = openForApply(jobId, "cv");
        if (blank(s(obj(user, "cv"), "id"))) {
            throw new ApiError(400, "Please create your CV before applying");
        }
        List<JsonObject> given = list(jsonList(answers));
        JsonArray stored = new JsonArray();
        for (JsonObject q : list(job, "questions")) {
            JsonObject answer = null;
            for (JsonObject a : given) {
                answer = s(q, "id").equals(first(a, "questionRecruitmentId", "questionId", "id")) ? a : answer;
            }
            JsonElement picked = answer == null ? null : answer.has("answer") ? answer.get("answer") : answer.get("answers");
            if (picked == null || !picked.isJsonArray() || picked.getAsJsonArray().size() == 0) {
                throw new ApiError(400, "Please answer: " + s(q, "question"));
            }
            stored.add(json("questionRecruitmentId", s(q, "id"), "answer", picked));
        }
        apply(user, job, "cv").add("answers", stored);
        return new JsonObject();
    }

    JsonElement applyAtOffice(JsonObject user, String jobId) {
        JsonObject job = openForApply(jobId, "office");
        apply(user, job, "office");
        return json("interviewRequirements", s(job, "interviewRequirements"), "addresses", arr(job, "offices").deepCopy());
    }

    JsonElement applyByPhone(JsonObject user, String jobId) {
        JsonObject job = openForApply(jobId, "phone");
        apply(user, job, "phone");
        return json("phoneNumbersList", map(list(job, "phones"), contact -> json("contact", contact.deepCopy())));
    }

    private JsonObject openForApply(String jobId, String way) {
        JsonObject job = job(jobId);
        if (expired(job)) {
            throw new ApiError(400, "This job has expired");
        }
        if (!has(arr(job, "applyThrough"), way)) {
            throw new ApiError(400, "This job does not take applications by " + way);
        }
        return job;
    }

    /** Records one way of applying; the first application to a job earns the configured coins. */
    private JsonObject apply(JsonObject user, JsonObject job, String way) {
        JsonObject application = application(user, job);
        if (application == null) {
            application = json("id", nextId("a"), "jobId", s(job, "id"), "userId", s(user, "id"), "applyAt", now());
            applications.add(application);
            addCoins(user, num(settings, "applyJobsScore"), "Applied for " + s(job, "title"));
        }
        addOnce(arr(application, "applyType"), way);
        return application;
    }

    private JsonObject application(final JsonObject user, final JsonObject job) {
        List<JsonObject> found = filter(applications, a -> same(a, "jobId", job, "id") && same(a, "userId", user, "id"));
        return found.isEmpty() ? null : found.get(0);
    }

    /** ApplierModel list; only the recruiter who owns the job's company may read it. */
    JsonElement appliers(JsonObject user, final String jobId) {
        if (!same(company(s(job(jobId), "companyId")), "ownerId", user, "id")) {
            throw new ApiError(403, "Only the recruiter of this job can see its applicants");
        }
        return map(filter(applications, a -> s(a, "jobId").equals(jobId)), a -> {
            JsonObject applicant = find(users, "id", s(a, "userId"));
            return with(pick(a, "id", "jobId", "userId", "applyAt"), "UserApply", json("email", s(applicant, "email"),
                    "typeAccount", num(applicant, "typeAccount"), "Profile", profileJson(applicant, false)));
        });
    }

    private JsonObject jobJson(final JsonObject job, JsonObject user, Double distance) {
        JsonObject out = job.deepCopy();
        for (String key : JOB_PRIVATE) {
            out.remove(key);
        }
        out.addProperty("shareURL", shareUrl(job));
        out.add("FormJob", copyOf(find(list(catalogues, "formJobs"), "id", s(job, "formJobId"))));
        out.add("Province", copyOf(find(list(catalogues, "provinces"), "id", s(job, "provinceId"))));
        out.add("UnitSalary", copyOf(find(list(catalogues, "unitSalaries"), "code", s(job, "unitSalaryCode"))));
        out.add("JobCategories", map(filter(list(catalogues, "categories"), c -> has(arr(job, "categoryCodes"), s(c, "code"))), JsonObject::deepCopy));
        out.add("addresses", map(list(job, "offices"), office -> office.get("address").deepCopy()));
        out.add("JobStatistics", json("totalView", num(job, "totalView"), "totalShare", num(job, "totalShare"),
                "totalApplied", count(applications, a -> same(a, "jobId", job, "id")), "totalScoreReview", 0));
        out.add("Company", companyJson(company(s(job, "companyId")), user));
        JsonArray mine = new JsonArray();
        if (user != null && application(user, job) != null) {
            mine.add(pick(application(user, job), "id", "jobId", "userId", "applyAt", "applyType"));
        }
        out.add("CurrentUserApplyJob", mine);
        if (user != null && has(arr(user, "readJobIds"), s(job, "id"))) {
            out.add("UserStatusReaded", json("type", "readed", "status", true, "jobId", s(job, "id")));
        }
        if (distance != null) {
            out.add("distanceTo", json("distance", Math.round(distance * 10) / 10.0, "type", "km"));
        }
        return out;
    }

    private String shareUrl(JsonObject job) {
        return base + "jobs/detail/" + s(job, "alias");
    }

    private static boolean expired(JsonObject job) {
        return s(job, "expiryDate").compareTo(now()) < 0;
    }

    // ---- companies ----

    JsonElement companies(final JsonObject user, String filter) {
        return map(query(companies, parseFilter(filter), null), c -> companyJson(c, user));
    }

    JsonElement companyDetails(JsonObject user, String id) {
        JsonObject c = company(id);
        c.addProperty("totalView", num(c, "totalView") + 1);
        return companyJson(c, user);
    }

    JsonElement companyJobs(final JsonObject user, final String id) {
        company(id);
        List<JsonObject> own = filter(jobs, job -> s(job, "companyId").equals(id) && !expired(job));
        return map(query(own, parseFilter(NEWEST), null), job -> jobJson(job, user, null));
    }

    /** DocumentModel list: the photos of the company's jobs, then the company album. */
    JsonElement companyPhotos(String id) {
        JsonArray out = new JsonArray();
        for (JsonObject job : jobs) {
            out.addAll(s(job, "companyId").equals(id) ? arr(job, "Albums").deepCopy() : new JsonArray());
        }
        out.addAll(arr(company(id), "Albums").deepCopy());
        return out;
    }

    JsonElement reviews(final String companyId, String filter) {
        company(companyId);
        List<JsonObject> written = filter(reviews, r -> s(r, "companyId").equals(companyId) && !blank(s(r, "content")));
        return map(query(written, parseFilter(filter), null), this::reviewJson);
    }

    JsonElement toggleFollow(JsonObject user, String type, String aliasOrId) {
        if (!"company".equalsIgnoreCase(type)) {
            throw new ApiError(400, "Only companies can be followed");
        }
        JsonObject byAlias = find(companies, "alias", aliasOrId);
        String id = s(byAlias != null ? byAlias : company(aliasOrId), "id");
        JsonArray follows = arr(user, "followCompanyIds");
        if (!follows.remove(new JsonPrimitive(id))) {
            follows.add(id);
        }
        return followJson(user, id);
    }

    JsonElement review(JsonObject user, String type, String companyId, String content) {
        if (blank(content)) {
            throw new ApiError(400, "Please write your review");
        }
        JsonObject r = ownReview(user, type, companyId);
        r.addProperty("content", content.trim());
        r.addProperty("createdAt", now());
        return reviewJson(r);
    }

    JsonElement rate(JsonObject user, String type, String companyId, String score) {
        int value;
        try {
            value = Integer.parseInt(score);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value < 1 || value > 5) {
            throw new ApiError(400, "The score must be from 1 to 5");
        }
        JsonObject r = ownReview(user, type, companyId);
        r.addProperty("score", value);
        r.addProperty("rateId", blank(s(r, "rateId")) ? nextId("rate") : s(r, "rateId"));
        return reviewJson(r);
    }

    /** One review record per user and company holds both the text and the rating. */
    private JsonObject ownReview(final JsonObject user, String type, final String companyId) {
        if (!"Companies".equals(type)) {
            throw new ApiError(400, "Only companies can be reviewed");
        }
        company(companyId);
        List<JsonObject> own = filter(reviews, r -> s(r, "companyId").equals(companyId) && same(r, "ownerId", user, "id"));
        if (!own.isEmpty()) {
            return own.get(0);
        }
        JsonObject r = json("id", nextId("r"), "companyId", companyId, "ownerId", s(user, "id"), "content", "",
                "createdAt", now(), "score", 0);
        reviews.add(r);
        return r;
    }

    private JsonObject reviewJson(JsonObject r) {
        return with(pick(r, "id", "content", "createdAt"), "Owner", ownerJson(find(users, "id", s(r, "ownerId"))),
                "Rated", json("id", s(r, "rateId"), "ownerId", s(r, "ownerId"), "rateableType", "Companies",
                        "rateableId", s(r, "companyId"), "score", num(r, "score")));
    }

    private JsonObject company(String id) {
        JsonObject c = find(companies, "id", id);
        if (c == null) {
            throw new ApiError(404, "Company not found");
        }
        return c;
    }

    private JsonObject companyJson(final JsonObject c, final JsonObject user) {
        final String id = s(c, "id");
        JsonObject out = c.deepCopy();
        for (String key : new String[]{"ownerId", "industryIds", "totalView", "totalShare"}) {
            out.remove(key);
        }
        out.addProperty("urlShare", base + "companies/" + id);
        out.add("Industries", map(filter(list(catalogues, "industries"), i -> has(arr(c, "industryIds"), s(i, "id"))), JsonObject::deepCopy));
        List<JsonObject> rated = filter(reviews, r -> s(r, "companyId").equals(id) && num(r, "score") > 0);
        double total = 0;
        for (JsonObject r : rated) {
            total += num(r, "score");
        }
        out.add("CompanyStatistics", json("id", "stat-" + id, "companyId", id, "totalView", num(c, "totalView"),
                "totalShare", num(c, "totalShare"), "totalFollow", count(users, u -> has(arr(u, "followCompanyIds"), id)),
                "ratingScore", rated.isEmpty() ? 0 : Math.round(total / rated.size() * 10) / 10.0, "totalRating", rated.size()));
        JsonArray follow = new JsonArray();
        if (user != null && has(arr(user, "followCompanyIds"), id)) {
            follow.add(followJson(user, id));
        }
        out.add("CurrentUserFollow", follow);
        out.add("CurrentUserReview", map(filter(reviews, r -> s(r, "companyId").equals(id) && user != null
                && same(r, "ownerId", user, "id")), this::reviewJson));
        return out;
    }

    private JsonObject followJson(JsonObject user, String companyId) {
        return json("id", s(user, "id") + "-follow-" + companyId, "ownerId", s(user, "id"),
                "followed", has(arr(user, "followCompanyIds"), companyId));
    }

    // ---- the user: profile, CV, configs, wallet ----

    JsonElement profile(JsonObject user) {
        return profileJson(user, true);
    }

    /** Body: the app's ProfileRequest (Gson leaves null fields out, so absent fields keep their value). */
    JsonElement updateProfile(JsonObject user, JsonElement body) {
        if (body == null || !body.isJsonObject()) {
            throw new ApiError(400, "A JSON profile is required");
        }
        JsonObject profile = obj(user, "profile");
        for (String key : PROFILE_FIELDS) {
            JsonElement v = body.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull()) {
                profile.addProperty(key, v.getAsString().trim());
            }
        }
        if (blank(s(profile, "fullName")) && !blank(s(profile, "firstName") + s(profile, "lastName"))) {
            profile.addProperty("fullName", (s(profile, "firstName") + " " + s(profile, "lastName")).trim());
        }
        if (profile.has("email")) {
            user.addProperty("email", s(profile, "email"));
        }
        if (!blank(s(profile, "tokenDevice"))) {
            devices.put(s(profile, "tokenDevice"), s(profile, "provinceId"));
        }
        return profileJson(user, true);
    }

    /** Body: the app's UpdateDesirePositionRequest; its one list of ids is taken whatever its key. */
    JsonElement updateDesirePositions(JsonObject user, JsonElement body) {
        JsonArray ids = body != null && body.isJsonArray() ? body.getAsJsonArray() : null;
        for (Map.Entry<String, JsonElement> e : body != null && body.isJsonObject() ? body.getAsJsonObject().entrySet()
                : new JsonObject().entrySet()) {
            ids = e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : ids;
        }
        if (ids == null) {
            throw new ApiError(400, "A list of desire position ids is required");
        }
        JsonArray kept = new JsonArray();
        for (JsonElement id : ids) {
            if (find(list(catalogues, "desirePositions"), "id", id.getAsString()) == null) {
                throw new ApiError(400, "Unknown desire position " + id.getAsString());
            }
            addOnce(kept, id.getAsString());
        }
        user.add("desirePositionIds", kept);
        return profileJson(user, true);
    }

    JsonElement uploadAvatar(JsonObject user, StoredFile upload) {
        JsonObject file = store("Profiles", upload);
        obj(user, "profile").addProperty("avatarURL", s(file, "fileUrl"));
        JsonArray out = new JsonArray();
        out.add(file);
        return out;
    }

    JsonElement deviceToken(JsonObject user, String deviceToken) {
        if (blank(deviceToken)) {
            throw new ApiError(400, "deviceToken is required");
        }
        obj(user, "profile").addProperty("tokenDevice", deviceToken);
        devices.put(deviceToken, s(obj(user, "profile"), "provinceId"));
        return new JsonObject();
    }

    /** Registers a push token for a province; a signed-in user also gets both on the profile. */
    JsonElement geoDeviceToken(JsonObject user, String provinceId, String deviceToken) {
        if (find(list(catalogues, "provinces"), "id", provinceId) == null) {
            throw new ApiError(400, "Unknown province " + provinceId);
        }
        devices.put(deviceToken == null ? "" : deviceToken, provinceId);
        if (user == null) {
            return json("tokenDevice", deviceToken);
        }
        with(obj(user, "profile"), "tokenDevice", deviceToken, "provinceId", provinceId);
        return profileJson(user, true);
    }

    JsonElement cv(JsonObject user) {
        JsonObject cv = json("id", "", "introduce", "", "certificateId", "", "hasWorkExperience", false,
                "foreignLanguages", new JsonArray(), "workExperience", new JsonArray());
        for (Map.Entry<String, JsonElement> e : obj(user, "cv").entrySet()) {
            cv.add(e.getKey(), e.getValue().deepCopy());
        }
        return cv;
    }

    /** Form fields as the app sends them (absent ones are kept); the two lists arrive as JSON strings. */
    JsonElement saveCv(JsonObject user, Map<String, List<String>> form) {
        JsonObject cv = obj(user, "cv");
        cv.addProperty("id", blank(s(cv, "id")) ? nextId("cv") : s(cv, "id"));
        if (form.containsKey("introduce")) {
            cv.addProperty("introduce", form.get("introduce").get(0).trim());
        }
        if (form.containsKey("certificateId")) {
            String id = form.get("certificateId").get(0);
            if (!blank(id) && find(list(catalogues, "certificates"), "id", id) == null) {
                throw new ApiError(400, "Unknown certificate " + id);
            }
            cv.addProperty("certificateId", id);
        }
        if (form.containsKey("foreignLanguages")) {
            cv.add("foreignLanguages", map(list(jsonList(form.get("foreignLanguages").get(0))), l -> {
                if (find(list(catalogues, "foreignLanguages"), "id", s(l, "foreignLanguageId")) == null) {
                    throw new ApiError(400, "Unknown foreign language " + s(l, "foreignLanguageId"));
                }
                return pick(l, "foreignLanguageId", "level");
            }));
        }
        if (form.containsKey("workExperience")) {
            cv.add("workExperience", map(list(jsonList(form.get("workExperience").get(0))),
                    w -> pick(w, "company", "position", "timeStart", "timeEnd", "description")));
        }
        if (form.containsKey("hasWorkExperience")) {
            cv.addProperty("hasWorkExperience", Boolean.parseBoolean(form.get("hasWorkExperience").get(0)));
        }
        return cv(user);
    }

    JsonElement config(JsonObject user) {
        JsonObject config = obj(user, "config");
        for (String key : CONFIG_FIELDS) {
            if (!config.has(key)) {
                config.addProperty(key, !"invisible".equals(key)); // new users: visible, notified
            }
        }
        return config.deepCopy();
    }

    JsonElement updateConfig(JsonObject user, Map<String, List<String>> form) {
        for (String key : CONFIG_FIELDS) {
            if (form.containsKey(key)) {
                obj(user, "config").addProperty(key, Boolean.parseBoolean(form.get(key).get(0)));
            }
        }
        return config(user);
    }

    JsonElement statistics(final JsonObject user) {
        int unreadMessages = 0;
        for (JsonObject room : rooms) {
            unreadMessages += participant(room, user) == null ? 0 : unread(room, user).size();
        }
        return json("totalApplied", count(applications, a -> same(a, "userId", user, "id")),
                "totalShareJob", num(user, "shareCount"), "totalMessagesNotRead", unreadMessages,
                "totalNotificationsNotRead", count(notifications, n -> same(n, "userId", user, "id") && !n.get("readed").getAsBoolean()));
    }

    JsonElement wallet(JsonObject user) {
        return json("id", "wallet-" + s(user, "id"), "ownerId", s(user, "id"), "coin", num(user, "coin"));
    }

    JsonElement walletHistory(final JsonObject user) {
        return map(query(list(user, "history"), parseFilter(NEWEST), null), h -> with(h.deepCopy(), "eCashId", "wallet-" + s(user, "id")));
    }

    private void addCoins(JsonObject user, int coins, String reason) {
        user.addProperty("coin", num(user, "coin") + coins);
        arr(user, "history").add(json("id", nextId("h"), "coin", coins, "createdAt", now(), "reason", reason,
                "type", coins >= 0 ? "plus" : "minus"));
    }

    private JsonObject profileJson(final JsonObject user, boolean full) {
        JsonObject out = with(obj(user, "profile").deepCopy(), "phone", s(user, "phone"), "email", s(user, "email"),
                "DesirePosition", map(filter(list(catalogues, "desirePositions"), p -> has(arr(user, "desirePositionIds"), s(p, "id"))), JsonObject::deepCopy));
        return full ? with(out, "ProfileStatistics", statistics(user)) : out;
    }

    private JsonObject ownerJson(JsonObject user) {
        return json("id", s(user, "id"), "email", s(user, "email"), "Profile", profileJson(user, false));
    }

    // ---- notifications ----

    JsonElement notifications(final JsonObject user) {
        return map(query(filter(notifications, n -> same(n, "userId", user, "id")), parseFilter(NEWEST), null), JsonObject::deepCopy);
    }

    /** Deletes the user's notifications with these ids and answers the ones left. */
    JsonElement deleteNotifications(final JsonObject user, final List<String> ids) {
        notifications.removeAll(filter(notifications, n -> same(n, "userId", user, "id") && ids.contains(s(n, "id"))));
        return notifications(user);
    }

    JsonElement markNotification(final JsonObject user, String type, final String id) {
        if (!"readed".equals(type)) {
            throw new ApiError(400, "Unknown mark type " + type);
        }
        List<JsonObject> found = filter(notifications, n -> s(n, "id").equals(id) && same(n, "userId", user, "id"));
        if (found.isEmpty()) {
            throw new ApiError(404, "Notification not found");
        }
        return with(found.get(0), "readed", true, "updatedAt", now()).deepCopy();
    }

    // ---- chat ----

    JsonElement rooms(final JsonObject user) {
        List<JsonObject> mine = filter(rooms, room -> participant(room, user) != null);
        return json("opensocket", "", // no real-time channel here: the app reloads instead
                "participants", map(query(mine, parseFilter("{\"order\": \"accessAt DESC\"}"), null), room -> participantJson(room, user)));
    }

    /** Opens (or finds) the user's room about a job, with the recruiter of its company (or the given user). */
    JsonElement createRoom(final JsonObject user, String participantId, String participantType, final String jobId) {
        JsonObject job = job(jobId);
        JsonObject company = company(s(job, "companyId"));
        final String other = "Companies".equalsIgnoreCase(participantType) || blank(participantId)
                ? s(company, "ownerId") : participantId;
        if (find(users, "id", other) == null) {
            throw new ApiError(404, "Participant not found");
        }
        List<JsonObject> found = filter(rooms, r -> s(r, "jobId").equals(jobId) && participant(r, user) != null
                && find(list(r, "participants"), "userId", other) != null);
        JsonObject room = found.isEmpty() ? null : found.get(0);
        if (room == null) {
            JsonArray participants = new JsonArray();
            for (String id : new String[]{s(user, "id"), other}) {
                participants.add(json("id", nextId("p"), "userId", id, "createdAt", now(), "readAt", now()));
            }
            room = json("id", nextId("room"), "name", s(job, "title") + " - " + s(company, "name"), "jobId", jobId,
                    "accessAt", now(), "participants", participants, "messages", new JsonArray());
            rooms.add(room);
        }
        return pick(room, "id", "name", "accessAt");
    }

    /** Leaves the rooms named by participant id or room id, and answers the rooms left. */
    JsonElement deleteRooms(JsonObject user, List<String> ids) {
        for (JsonObject room : rooms) {
            JsonObject me = participant(room, user);
            if (me != null && (ids.contains(s(me, "id")) || ids.contains(s(room, "id")))) {
                arr(room, "participants").remove(me);
            }
        }
        return ((JsonObject) rooms(user)).get("participants");
    }

    JsonElement messages(JsonObject user, final String roomId) {
        JsonObject room = roomOf(user, roomId);
        participant(room, user).addProperty("readAt", now());
        return map(query(list(room, "messages"), parseFilter(NEWEST), null), m -> messageJson(m, roomId));
    }

    JsonElement sendMessage(JsonObject user, String roomId, String text) {
        if (blank(text)) {
            throw new ApiError(400, "The message is empty");
        }
        return with(pick(post(user, roomOf(user, roomId), text, "text", ""), "id", "message"), "roomId", roomId);
    }

    /** The file becomes a message of its MIME type whose text is the stored file name. */
    JsonElement uploadChatFile(JsonObject user, String roomId, StoredFile upload) {
        JsonObject room = roomOf(user, roomId);
        if (upload.bytes.length > num(settings, "maxUploadBytes")) {
            throw new ApiError(413, "The file is too large");
        }
        JsonObject file = store("Messages", upload);
        boolean image = s(file, "mimetype").startsWith("image");
        post(user, room, s(file, "filename"), s(file, "mimetype"), image ? s(file, "filename") : "");
        JsonArray list = new JsonArray();
        list.add(file);
        return json("result", json("files", json("avatar", list)));
    }

    private JsonObject post(JsonObject user, JsonObject room, String text, String type, String cover) {
        String at = now();
        JsonObject m = json("id", nextId("m"), "ownerId", s(user, "id"), "message", text, "type", type, "cover", cover, "createdAt", at);
        arr(room, "messages").add(m);
        room.addProperty("accessAt", at);
        participant(room, user).addProperty("readAt", at);
        return m;
    }

    private JsonObject roomOf(JsonObject user, String roomId) {
        JsonObject room = find(rooms, "id", roomId);
        if (room == null || participant(room, user) == null) {
            throw new ApiError(404, "Chat room not found");
        }
        return room;
    }

    private static JsonObject participant(JsonObject room, JsonObject user) {
        return find(list(room, "participants"), "userId", s(user, "id"));
    }

    /** Messages from others after the user last read the room. */
    private static List<JsonObject> unread(JsonObject room, final JsonObject user) {
        final String readAt = s(participant(room, user), "readAt");
        return filter(list(room, "messages"), m -> !same(m, "ownerId", user, "id") && s(m, "createdAt").compareTo(readAt) > 0);
    }

    private JsonObject participantJson(JsonObject room, JsonObject user) {
        List<JsonObject> newest = query(list(room, "messages"), parseFilter(NEWEST), null);
        JsonArray last = map(newest.subList(0, Math.min(1, newest.size())), m -> messageJson(m, s(room, "id")));
        JsonObject r = with(pick(room, "id", "name", "accessAt"), "Messages", last, "Job", jobJson(job(s(room, "jobId")), user, null));
        return with(pick(participant(room, user), "id", "createdAt"), "roomId", s(room, "id"),
                "statusReadCurrentUser", unread(room, user).isEmpty(), "Room", r);
    }

    private JsonObject messageJson(JsonObject m, String roomId) {
        return with(pick(m, "id", "message", "type", "createdAt", "cover"), "roomId", roomId,
                "Owner", ownerJson(find(users, "id", s(m, "ownerId"))));
    }

    // ---- files ----

    /** Keeps an upload in memory and answers its FileModel; it is then served by URL. */
    private JsonObject store(String container, StoredFile upload) {
        String original = upload.originalName == null ? "file" : upload.originalName;
        String name = nextId("f") + "-" + original.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(container + "/" + name, upload);
        return json("fieldname", upload.fieldName, "originalname", original, "encoding", "7bit", "mimetype", upload.type,
                "filename", name, "size", upload.bytes.length, "fileUrl", base + "containers/" + container + "/download/" + name);
    }

    StoredFile file(String container, String name) {
        StoredFile f = files.get(container + "/" + name);
        if (f == null) {
            throw new ApiError(404, "File not found");
        }
        return f;
    }

    /**
     * Rewrites every seed string "@Container/name" to this server's URL (and makes its image), and
     * moves every event date by shift: the seed is written as of settings.seedNow, so it stays recent.
     */
    private void prepare(JsonElement e, long shift) {
        for (Map.Entry<String, JsonElement> entry : e.isJsonObject() ? e.getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
            String v = entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : "";
            if (v.startsWith("@")) {
                register(v.substring(1));
                entry.setValue(new JsonPrimitive(base + "containers/" + v.substring(1).replaceFirst("/", "/download/")));
            } else if (DATED.contains(entry.getKey()) && !v.isEmpty()) {
                entry.setValue(new JsonPrimitive(iso(new Date(parseIso(v) + shift))));
            }
            prepare(entry.getValue(), shift);
        }
        for (JsonElement child : e.isJsonArray() ? e.getAsJsonArray() : new JsonArray()) {
            prepare(child, shift);
        }
    }

    /** A 24x24 PNG in a colour taken from its "Container/name". */
    private void register(String key) {
        if (key.endsWith("/") || files.containsKey(key)) {
            return;
        }
        BufferedImage image = new BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.getHSBColor((key.hashCode() & 0xff) / 255f, 0.45f, 0.85f).getRGB();
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        files.put(key, new StoredFile("image/png", png.toByteArray()));
    }

    // ---- the app's filter JSON: {"where": {...}, "order": "field ASC|DESC"} ----

    private static JsonObject parseFilter(String filter) {
        try {
            return blank(filter) ? new JsonObject() : JsonParser.parseString(filter).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "Malformed filter");
        }
    }

    /**
     * Where: an empty string matches anything (the app sends "" for "no choice"); {"like": s,
     * "options": "i"} matches a substring, case-insensitively with "i"; {"near": "lat,lng"} orders
     * by distance from that point and fills distances; any other value must equal the field (or be
     * in it, for a list field). Order: "field ASC" or "field DESC" (dates sort as ISO text).
     */
    private static List<JsonObject> query(List<JsonObject> records, JsonObject filter, Map<JsonObject, Double> distances) {
        final JsonObject where = filter.has("where") && filter.get("where").isJsonObject() ? filter.getAsJsonObject("where") : new JsonObject();
        List<JsonObject> out = filter(records, r -> matches(r, where));
        if (filter.has("order")) {
            final String[] order = filter.get("order").getAsString().trim().split("\\s+");
            final int sign = order.length > 1 && order[1].equalsIgnoreCase("DESC") ? -1 : 1;
            out.sort((a, b) -> sign * compareField(a.get(order[0]), b.get(order[0])));
        }
        for (Map.Entry<String, JsonElement> e : where.entrySet()) {
            if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("near")) {
                double lat;
                double lng;
                try {
                    String[] point = e.getValue().getAsJsonObject().get("near").getAsString().split(",");
                    lat = Double.parseDouble(point[0].trim());
                    lng = Double.parseDouble(point[1].trim());
                } catch (RuntimeException ex) {
                    throw new ApiError(400, "Malformed near point");
                }
                final Map<JsonObject, Double> d = distances != null ? distances : new IdentityHashMap<JsonObject, Double>();
                for (JsonObject r : out) {
                    JsonElement at = r.get(e.getKey());
                    if (at != null && at.isJsonObject()) {
                        d.put(r, km(lat, lng, at.getAsJsonObject().get("lat").getAsDouble(), at.getAsJsonObject().get("lng").getAsDouble()));
                    }
                }
                out.sort(Comparator.comparing((JsonObject r) -> d.containsKey(r) ? d.get(r) : Double.MAX_VALUE));
            }
        }
        return out;
    }

    private static boolean matches(JsonObject r, JsonObject where) {
        for (Map.Entry<String, JsonElement> e : where.entrySet()) {
            JsonElement c = e.getValue();
            JsonElement v = r.get(e.getKey());
            if (c.isJsonNull() || (c.isJsonPrimitive() && c.getAsString().isEmpty())
                    || (c.isJsonObject() && c.getAsJsonObject().has("near"))) {
                continue;
            }
            if (c.isJsonObject()) {
                if (!c.getAsJsonObject().has("like")) {
                    throw new ApiError(400, "Unsupported condition on " + e.getKey());
                }
                boolean ignoreCase = s(c.getAsJsonObject(), "options").contains("i");
                String text = v != null && v.isJsonPrimitive() ? v.getAsString() : "";
                String like = s(c.getAsJsonObject(), "like");
                if (!(ignoreCase ? text.toLowerCase(Locale.ROOT).contains(like.toLowerCase(Locale.ROOT)) : text.contains(like))) {
                    return false;
                }
            } else if (v == null || v.isJsonNull() || (v.isJsonArray() ? !has(v.getAsJsonArray(), c.getAsString())
                    : !(v.isJsonPrimitive() && v.getAsString().equals(c.getAsString())))) {
                return false;
            }
        }
        return true;
    }

    private static int compareField(JsonElement a, JsonElement b) {
        boolean numbers = a != null && b != null && a.isJsonPrimitive() && b.isJsonPrimitive()
                && a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber();
        return numbers ? Double.compare(a.getAsDouble(), b.getAsDouble())
                : (a == null || !a.isJsonPrimitive() ? "" : a.getAsString()).compareTo(b == null || !b.isJsonPrimitive() ? "" : b.getAsString());
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    // ---- small JSON helpers ----

    private String nextId(String prefix) {
        return prefix + (++seq);
    }

    private static String now() {
        return iso(new Date());
    }

    private static String iso(Date date) {
        return isoFormat().format(date);
    }

    private static long parseIso(String text) {
        try {
            return isoFormat().parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("seed date " + text, e);
        }
    }

    private static SimpleDateFormat isoFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String s(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || !v.isJsonPrimitive() ? "" : v.getAsString();
    }

    private static int num(JsonObject o, String key) {
        return s(o, key).isEmpty() ? 0 : o.get(key).getAsInt();
    }

    private static boolean same(JsonObject a, String keyA, JsonObject b, String keyB) {
        return s(a, keyA).equals(s(b, keyB));
    }

    private static String first(JsonObject o, String... keys) {
        for (String key : keys) {
            if (!s(o, key).isEmpty()) {
                return s(o, key);
            }
        }
        return "";
    }

    /** A new object from key, value pairs. */
    private static JsonObject json(Object... pairs) {
        return with(new JsonObject(), pairs);
    }

    /** Sets key, value pairs on o (strings, numbers, booleans or JSON; null leaves a key out) and returns o. */
    private static JsonObject with(JsonObject o, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            String key = (String) pairs[i];
            if (v instanceof JsonElement) {
                o.add(key, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(key, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(key, (Boolean) v);
            } else if (v != null) {
                o.addProperty(key, v.toString());
            }
        }
        return o;
    }

    /** The object under key, created empty if absent, so writes to it stay in the record. */
    private static JsonObject obj(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    /** The array under key, created empty if absent, so writes to it stay in the record. */
    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        return list(arr(o, key));
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonArray jsonList(String json) {
        try {
            return blank(json) ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(400, "Malformed list: " + json);
        }
    }

    private static List<JsonObject> filter(List<JsonObject> records, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : records) {
            if (keep.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    private static int count(List<JsonObject> records, Predicate<JsonObject> keep) {
        return filter(records, keep).size();
    }

    private static JsonArray map(List<JsonObject> records, Function<JsonObject, JsonElement> toJson) {
        JsonArray out = new JsonArray();
        for (JsonObject r : records) {
            out.add(toJson.apply(r));
        }
        return out;
    }

    private static JsonObject find(List<JsonObject> records, String key, String value) {
        List<JsonObject> found = value == null ? new ArrayList<JsonObject>() : filter(records, r -> s(r, key).equals(value));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonElement copyOf(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (o.has(key)) {
                out.add(key, o.get(key).deepCopy());
            }
        }
        return out;
    }

    private static boolean has(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.isJsonPrimitive() && e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static void addOnce(JsonArray array, String value) {
        if (!has(array, value)) {
            array.add(value);
        }
    }
}
