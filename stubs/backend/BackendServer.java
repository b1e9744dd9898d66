/*
 * Stand-in for the app's REST backend, which can't be reached here. It serves every endpoint of
 * com.elnodex.pingovc.api.ApiService on 127.0.0.1 (JDK HTTP server + Gson), from an in-memory
 * store (Store) seeded from backend-data.json next to this class on the class path. This file is
 * the HTTP side: request parsing, routes, auth and the BaseResponse envelope.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    static final int PUBLIC = 0;   // no user
    static final int OPTIONAL = 1; // a user if the Authorization header is sent (an invalid one is 401)
    static final int USER = 2;     // 401 without a valid Authorization header

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Store store;
    private final List<Route> routes = new ArrayList<Route>();

    /** Binds 127.0.0.1 on a free port, loads the seed data and starts serving. */
    public static BackendServer start() {
        try {
            return new BackendServer();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    /** e.g. http://127.0.0.1:PORT/api/ (ends in a slash, as Retrofit needs). */
    public String baseUrl() {
        return baseUrl;
    }

    /** For tests: the records the backend holds now under a seed name: users, applications, reviews or jobs. */
    public List<JsonObject> records(String name) {
        return store.records(name);
    }

    /** For runs and tests: app versions below this code are told to update. */
    public void setMinVersionCode(int code) {
        store.setMinVersionCode(code);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** For tests: the stored user (profile, desirePositionIds, ...) that holds this access token, or null. */
    public JsonObject userForToken(String token) {
        return store.userForToken(token);
    }

    /** For tests: the backend drops this session, as when the access token expires. */
    public void dropSession(String token) {
        store.logout(store.userForToken(token), token);
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start();
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
        store = new Store(baseUrl, loadSeed());
        addRoutes();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("backend-data.json");
        if (in == null) {
            throw new IOException("backend/backend-data.json is not on the class path");
        }
        try {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            in.close();
        }
    }

    // ---- routes: one line per ApiService endpoint (paths as in ApiService and its Companion) ----

    private void addRoutes() {
        final Store s = store;
        // sign-in and catalogues
        route("POST", "auth/firebase-phone-number", PUBLIC, r -> s.login(r.f("accessToken")));
        route("POST", "auth/facebook-account-kit", PUBLIC, r -> s.login(r.f("accessToken")));
        route("GET", "generals/force-update-app", PUBLIC, r -> s.forceUpdate(r.header("app-version-code")));
        route("GET", "configs-scores/score", PUBLIC, r -> s.configScore());
        route("GET", "job-categories", PUBLIC, r -> s.catalogue("categories"));
        route("GET", "form-job", PUBLIC, r -> s.catalogue("formJobs"));
        route("GET", "certificates", PUBLIC, r -> s.catalogue("certificates"));
        route("GET", "foreign-languages", PUBLIC, r -> s.catalogue("foreignLanguages"));
        route("GET", "desire-positions", PUBLIC, r -> s.catalogue("desirePositions"));
        route("GET", "Provinces", PUBLIC, r -> s.catalogue("provinces"));
        route("GET", "provinces/{provinceCode}/districts", PUBLIC, r -> s.districts(r.p("provinceCode")));
        route("GET", "profiles/get-geo", PUBLIC, r -> s.geo());
        // jobs
        route("GET", "jobs/list", OPTIONAL, r -> s.jobs(r.user, r.q("filter"), r.q("jobcategories"), r.qInt("page")));
        route("GET", "jobs/detail/{alias}", OPTIONAL, r -> s.jobDetails(r.user, s.jobByAlias(r.p("alias"))));
        route("GET", "jobs/{id}", OPTIONAL, r -> s.jobDetails(r.user, s.job(r.p("id"))));
        route("GET", "jobs/{id}/question-recruitment", OPTIONAL, r -> s.jobQuestions(r.p("id")));
        route("GET", "jobs/{id}/users-apply-job", USER, r -> s.appliers(r.user, r.p("id")));
        route("POST", "jobs/share/{alias}", OPTIONAL, r -> s.shareJob(r.user, r.p("alias")));
        route("POST", "jobs/{id}/apply", USER, r -> s.applyByCv(r.user, r.p("id"), r.f("questionAndAnswer")));
        route("POST", "apply-jobs/addresses", USER, r -> s.applyAtOffice(r.user, r.f("jobId")));
        route("POST", "apply-jobs/phone-number", USER, r -> s.applyByPhone(r.user, r.f("jobId")));
        route("POST", "users/mark-job", USER, r -> s.markJob(r.user, r.f("type"), r.f("jobId")));
        // companies
        route("GET", "companies", OPTIONAL, r -> s.companies(r.user, r.q("filter")));
        route("GET", "companies/{id}", OPTIONAL, r -> s.companyDetails(r.user, r.p("id")));
        route("GET", "companies/{id}/jobs", OPTIONAL, r -> s.companyJobs(r.user, r.p("id")));
        route("GET", "companies/{id}/reviews", PUBLIC, r -> s.reviews(r.p("id"), r.q("filter")));
        route("GET", "companies/{companyId}/image-jobs", PUBLIC, r -> s.companyPhotos(r.p("companyId")));
        route("POST", "users/toggle-follow", USER, r -> s.toggleFollow(r.user, r.f("ableType"), r.f("ableAliasOrId")));
        route("POST", "reviews/create-or-replace", USER, r -> s.review(r.user, r.f("reviewableType"), r.f("reviewableId"), r.f("content")));
        route("POST", "rates", USER, r -> s.rate(r.user, r.f("rateableType"), r.f("rateableId"), r.f("score")));
        // the user
        route("GET", "profiles/get-profile", USER, r -> s.profile(r.user));
        route("POST", "profiles/create-or-replace", USER, r -> s.updateProfile(r.user, r.json));
        route("POST", "profiles/desire-position/create-or-replace", USER, r -> s.updateDesirePositions(r.user, r.json));
        route("POST", "profiles/update-avatar", USER, r -> s.uploadAvatar(r.user, r.file()));
        route("POST", "profiles/token-device/create-or-replace", USER, r -> s.deviceToken(r.user, r.f("deviceToken")));
        route("POST", "profiles/geo-token-device/create-or-replace", OPTIONAL, r -> s.geoDeviceToken(r.user, r.f("provinceId"), r.f("deviceToken")));
        route("GET", "cv/detail", USER, r -> s.cv(r.user));
        route("POST", "cv/create-or-replace", USER, r -> s.saveCv(r.user, r.form));
        route("GET", "configs/my-config", USER, r -> s.config(r.user));
        route("POST", "configs/update-my-config", USER, r -> s.updateConfig(r.user, r.form));
        route("GET", "users-statistics/my", USER, r -> s.statistics(r.user));
        route("GET", "e-cash/my-ecash", USER, r -> s.wallet(r.user));
        route("GET", "e-cash/my-history", USER, r -> s.walletHistory(r.user));
        route("POST", "users/logout", USER, r -> s.logout(r.user, r.token));
        // notifications
        route("GET", "notifications/get-list", USER, r -> s.notifications(r.user));
        route("POST", "notifications/delete", USER, r -> s.deleteNotifications(r.user, r.fList("ids")));
        route("POST", "users/mark-notification", USER, r -> s.markNotification(r.user, r.f("type"), r.f("notificationId")));
        // chat
        route("GET", "rooms/list-by-participant", USER, r -> s.rooms(r.user));
        route("POST", "rooms/create-conversation", USER, r -> s.createRoom(r.user, r.f("participantId"), r.f("participantType"), r.f("jobId")));
        route("POST", "rooms/delete", USER, r -> s.deleteRooms(r.user, r.fList("ids")));
        route("GET", "messages/{roomId}", USER, r -> s.messages(r.user, r.p("roomId")));
        route("POST", "messages/user/push", USER, r -> s.sendMessage(r.user, r.f("roomId"), r.f("message")));
        route("POST", "containers/Messages/upload", USER, r -> s.uploadChatFile(r.user, r.q("roomId"), r.file()));
        // files (uploads and the seed images), fetched with ApiService.downloadFile(@Url) or image loaders
        route("GET", "containers/{container}/download/{name}", PUBLIC, r -> s.file(r.p("container"), r.p("name")));
    }

    private void route(String method, String path, int auth, Handler handler) {
        routes.add(new Route(method, path.split("/"), auth, handler));
    }

    interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final int auth;
        final Handler handler;

        Route(String method, String[] parts, int auth, Handler handler) {
            this.method = method;
            this.parts = parts;
            this.auth = auth;
            this.handler = handler;
        }

        /** Path parameters when this route matches, else null. Literal routes are listed first. */
        Map<String, String> match(String method, String[] segments) {
            if (!this.method.equals(method) || segments.length != parts.length) {
                return null;
            }
            Map<String, String> params = new HashMap<String, String>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), segments[i]);
                } else if (!parts[i].equals(segments[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    // ---- one request ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (!path.startsWith("/api/")) {
                throw new Store.ApiError(404, "Not found");
            }
            String[] segments = path.substring("/api/".length()).split("/", -1);
            for (int i = 0; i < segments.length; i++) {
                segments[i] = decode(segments[i]);
            }
            Route route = null;
            Map<String, String> params = null;
            for (Route candidate : routes) {
                params = candidate.match(ex.getRequestMethod(), segments);
                if (params != null) {
                    route = candidate;
                    break;
                }
            }
            if (route == null) {
                throw new Store.ApiError(404, "No endpoint " + ex.getRequestMethod() + " " + path);
            }
            Req req = new Req(ex, params, readAll(ex.getRequestBody()));
            Object result;
            synchronized (store) {
                req.token = ex.getRequestHeaders().getFirst("Authorization");
                if (route.auth != PUBLIC && req.token != null && !req.token.isEmpty()) {
                    req.user = store.userForToken(req.token);
                    if (req.user == null) {
                        throw new Store.ApiError(401, "Your session has expired, please sign in again");
                    }
                }
                if (route.auth == USER && req.user == null) {
                    throw new Store.ApiError(401, "Authorization required");
                }
                result = route.handler.handle(req);
            }
            if (result instanceof Store.StoredFile) {
                Store.StoredFile file = (Store.StoredFile) result;
                send(ex, 200, file.type, file.bytes);
                return;
            }
            JsonObject body = new JsonObject();
            body.addProperty("status", "ok");
            body.addProperty("result", "success");
            body.add("messages", new JsonArray());
            if (result instanceof Store.Paged) {
                body.add("data", ((Store.Paged) result).items);
                body.add("metaData", ((Store.Paged) result).meta);
            } else {
                body.add("data", (JsonElement) result);
            }
            sendJson(ex, 200, body);
        } catch (Store.ApiError e) {
            sendJson(ex, e.status, errorBody(e.status, e.getMessage()));
        } catch (RuntimeException e) {
            sendJson(ex, 500, errorBody(500, "Server error: " + e));
        } finally {
            ex.close();
        }
    }

    /** The ApiErrorModel shape that BaseActivity.handleError reads ({"error": {...message...}}). */
    private static JsonObject errorBody(int status, String message) {
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject error = new JsonObject();
        error.addProperty("statusCode", status);
        error.addProperty("status", status);
        error.addProperty("message", message);
        error.add("messages", messages);
        JsonObject body = new JsonObject();
        body.addProperty("status", "error");
        body.add("messages", messages);
        body.add("error", error);
        return body;
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pairs of an urlencoded string (query or form body); repeated keys keep every value. */
    private static Map<String, List<String>> parsePairs(String raw, boolean form) {
        Map<String, List<String>> map = new LinkedHashMap<String, List<String>>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (form) { // '+' is a space only in form bodies
                key = key.replace('+', ' ');
                value = value.replace('+', ' ');
            }
            List<String> values = map.get(decode(key));
            if (values == null) {
                values = new ArrayList<String>();
                map.put(decode(key), values);
            }
            values.add(decode(value));
        }
        return map;
    }

    /** What a handler sees of a request. */
    static final class Req {
        final Map<String, String> path;
        final Map<String, List<String>> query;
        final Map<String, List<String>> form;
        final List<Store.StoredFile> parts = new ArrayList<Store.StoredFile>();
        final HttpExchange ex;
        JsonElement json;
        String token;
        JsonObject user;

        Req(HttpExchange ex, Map<String, String> path, byte[] body) {
            this.ex = ex;
            this.path = path;
            this.query = parsePairs(ex.getRequestURI().getRawQuery(), false);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            if (type.startsWith("application/x-www-form-urlencoded")) {
                form = parsePairs(new String(body, StandardCharsets.UTF_8), true);
            } else {
                form = new HashMap<String, List<String>>();
                if (type.startsWith("application/json") && body.length > 0) {
                    try {
                        json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    } catch (RuntimeException e) {
                        throw new Store.ApiError(400, "Malformed JSON body");
                    }
                } else if (type.startsWith("multipart/form-data")) {
                    parseMultipart(type, body);
                }
            }
        }

        String p(String name) {
            return path.get(name);
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null ? null : v.get(0);
        }

        int qInt(String name) {
            try {
                return Integer.parseInt(q(name));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        String f(String name) {
            List<String> v = form.get(name);
            return v == null ? null : v.get(0);
        }

        List<String> fList(String name) {
            List<String> v = form.get(name);
            return v == null ? new ArrayList<String>() : v;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The uploaded file part (the one with a filename). */
        Store.StoredFile file() {
            for (Store.StoredFile part : parts) {
                if (part.originalName != null) {
                    return part;
                }
            }
            throw new Store.ApiError(400, "No file in the upload");
        }

        private void parseMultipart(String type, byte[] body) {
            int b = type.indexOf("boundary=");
            if (b < 0) {
                throw new Store.ApiError(400, "Multipart body without boundary");
            }
            String boundary = type.substring(b + "boundary=".length()).replace("\"", "");
            int semi = boundary.indexOf(';');
            byte[] delimiter = ("--" + (semi < 0 ? boundary : boundary.substring(0, semi))).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break; // closing delimiter
                }
                start += 2; // CRLF after the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delimiter, start);
                if (headerEnd < 0 || next < 0) {
                    throw new Store.ApiError(400, "Malformed multipart body");
                }
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2); // CRLF before the delimiter
                Store.StoredFile part = new Store.StoredFile(headerValue(headers, "Content-Type", null), content);
                part.fieldName = dispositionParam(headers, "name");
                part.originalName = dispositionParam(headers, "filename");
                parts.add(part);
                pos = next;
            }
        }

        private static String headerValue(String headers, String name, String fallback) {
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                    return line.substring(colon + 1).trim();
                }
            }
            return fallback;
        }

        private static String dispositionParam(String headers, String param) {
            String disposition = headerValue(headers, "Content-Disposition", "");
            for (String piece : disposition.split(";")) {
                String t = piece.trim();
                if (t.startsWith(param + "=")) {
                    return t.substring(param.length() + 1).replace("\"", "");
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
