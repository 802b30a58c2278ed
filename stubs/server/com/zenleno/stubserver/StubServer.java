// Stand-in for the app's outside servers (member portal, recycle-app API, member-data API, WeChat OAuth, web pages, google.com check), in memory, seeded from stubserver-seed.json.
package com.zenleno.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

/**
 * Serves the app's outside endpoints from one local HTTP server. exchange builds a Req from the
 * query and form body, looks up the lower-cased "METHOD path" key first in routes, then in
 * qqRoutes and wxRoutes, and otherwise falls back to page for web pages, images and the root
 * check. Every handler runs inside one lock on the server and changes in-memory members, tokens,
 * redemptions and other state that load builds from the seed, so nothing survives the process. On
 * routes an ApiError becomes an errcode/errmsg body with HTTP 200; on qqRoutes and wxRoutes it
 * uses its own HTTP status (401 for 42001, else 400) with code/msg or errcode/errmsg. JSON replies
 * have each "{server}" replaced by the bound base URL, so start must run before any URL means
 * anything; the public synchronized operator methods read SMS codes and change settings, campaign
 * and inbox state between requests.
 */
public class StubServer {

    static final int REWARD = 801001, GREEN = 800102;
    /** Member-portal timestamps, UTC with seven fraction digits (DateUtil reads them); ISO reads them back. */
    static final String BACKEND = "yyyy-MM-dd'T'HH:mm:ss.SSS'0000Z'", ISO = "yyyy-MM-dd'T'HH:mm:ss";
    /** Dates of the member-data API and the go-green records (APIClient.QQ_HK_DATE_FORMAT). */
    static final String QQ = "yyyy-MM-dd HH:mm:ss";
    static final String DAY = "yyyy-MM-dd";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private int port;
    public boolean verbose;

    // ---- state, filled from the seed ----
    private JsonObject seed, settings;
    private int[] levels;
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();          // accessToken -> userId
    private final Map<String, Sms> sms = new HashMap<>();                // phone -> last code
    private final Map<String, JsonObject> gifts = new LinkedHashMap<>();
    private final List<Redemption> redemptions = new ArrayList<>();
    private final Set<String> usedTags = new HashSet<>();
    private final Map<String, Scan> scans = new HashMap<>();             // scanToken -> scan
    private final Map<String, JsonObject> bins = new LinkedHashMap<>();
    private final List<RecycleRecord> recycleRecords = new ArrayList<>();
    private final Map<String, String> wxTokens = new HashMap<>();        // access_token -> openid
    private final Map<String, String> hutchgoTokens = new HashMap<>();
    private int nextRedemptionId = 1000, nextUserId = 20000, nextInboxId = 5000;

    static final class Member {
        String userId, phoneNumber, password, nickname, headimgurl, email, birthday, moneyBack,
                consents, fbopenid, wxopenid, customerType = "0", referralCode, referredBy,
                headimagebinary, headimagemimetype, getBirthdayRightsDate, deviceToken, groupId;
        Integer sex;
        boolean blocked, mustChangePassword, receiveNotification, recycleReg, mbJoined;
        int referralRedeemed, appStarts;
        List<Entry> points = new ArrayList<>();
        List<Msg> inbox = new ArrayList<>();
        Set<Integer> events = new HashSet<>();
        Map<String, Integer> steps = new TreeMap<>();
        Map<Integer, Integer> stamps = new HashMap<>();
    }

    static final class Entry {
        int pointType, amount, promotionId;
        String pointName;
        int daysAgo;          // seed only
        transient Date time;
    }

    static final class Msg {
        String id, title, titleTC, messageEN, messageTC;
        int daysAgo;
        boolean isRead, deleted;
        transient Date sendTime;
    }

    static final class Sms { String code; int type; long time; boolean verified; }

    static final class Redemption {
        int id, quantity, giftType;
        String userId, code, status = "V";
        JsonObject gift;
        Date created, overdue, used;
    }

    static final class Scan { String userId; List<Integer> campaignIds; boolean used; }

    static final class RecycleRecord { String userId, binId; Date time; int points; }

    static final class ApiError extends RuntimeException {
        final int code, http;
        final Object data;
        ApiError(int code, String msg) { this(code, msg, null, code == 42001 ? 401 : 400); }
        ApiError(int code, String msg, Object data, int http) { super(msg); this.code = code; this.data = data; this.http = http; }
    }

    /** One request: the query string and form body merged, plus the headers. */
    static final class Req {
        final Map<String, List<String>> params = new HashMap<>();
        final HttpExchange ex;
        final String path;
        Req(HttpExchange ex, String path) throws IOException {
            this.ex = ex;
            this.path = path;
            parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }
        private void parse(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = dec(i < 0 ? pair : pair.substring(0, i)), v = i < 0 ? "" : dec(pair.substring(i + 1));
                params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
        String p(String... keys) {
            for (String k : keys) {
                List<String> v = params.get(k);
                if (v != null && !v.isEmpty() && !v.get(0).isEmpty() && !"null".equals(v.get(0))) return v.get(0);
            }
            return null;
        }
        List<String> all(String k) { return params.getOrDefault(k, List.of()); }
        int i(String k, int def) { String v = p(k); return v == null ? def : (int) Double.parseDouble(v); }
        double d(String k) { String v = p(k); return v == null ? Double.NaN : Double.parseDouble(v); }
        boolean zh() { return !"1".equals(p("languageID")); }
        String header(String k) { return ex.getRequestHeaders().getFirst(k); }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    /** A response that is not JSON (image, page, plain text). */
    static final class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    private final Map<String, Handler> routes = new HashMap<>(), qqRoutes = new HashMap<>(), wxRoutes = new HashMap<>();

    public StubServer() {
        load();
        // start
        route("GET webapi/getSetting", this::getSetting);
        route("POST webapi/appStart", this::appStart);
        qqRoutes.put("get member/metadata", r -> metadata(qqMember(r)));
        // sign-in, registration, password
        route("POST webapi/userlogin", this::userLogin);
        route("POST webapi/phonecheck", this::phoneCheck);
        route("POST webapi/userresendsms", this::sendSms);
        route("POST webapi/usersmsverify", this::verifySms);
        route("POST webapi/userregister", this::register);
        route("POST webapi/userforgetpassword", this::forgetPassword);
        route("POST webapi/ChangePassword", this::changePassword);
        route("POST webapi/AccountDelete", this::deleteAccount);
        qqRoutes.put("post qcs/signout", this::signOut);
        wxRoutes.put("get sns/oauth2/access_token", this::wxToken);
        wxRoutes.put("get sns/userinfo", this::wxUserInfo);
        // points
        qqRoutes.put("get user/pointusages", r -> pointUsages(qqMember(r), r.p("pointType")));
        qqRoutes.put("get user/pointrecords", this::pointRecords);
        route("POST webapi/IsShowBirthdayReward", r -> ok(Map.of("result", birthdayDue(me(r)))));
        route("POST webapi/redeemBirthdayPoint", r -> ok(redeemBirthday(me(r))));
        route("POST webapi/convertPoint", this::convertPoint);
        route("POST webapi/userupdate", this::userUpdate);
        route("GET webapi/headimage", r -> {
            Member m = members.get(r.p("userId"));
            return m == null || m.headimagebinary == null ? new Raw(404, "text/plain", new byte[0])
                    : new Raw(200, m.headimagemimetype, Base64.getMimeDecoder().decode(m.headimagebinary));
        });
        route("POST webapi/updatefcmtoken", this::updateFcm);
        // gifts and redemptions
        route("GET webapi/giftcategory", r -> ok(list(seed.getAsJsonArray("categories"), r.zh(), "displayOrder")));
        route("GET webapi/giftlist", this::giftList);
        route("GET webapi/GetGiftById", r -> ok(giftOut(gift(r.p("giftID")), r.zh())));
        route("GET webapi/giftbanner", this::giftBanner);
        route("POST webapi/getPopupBanner", r -> { me(r); return ok(list(seed.getAsJsonArray("popupBanners"), r.zh(), "displayOrder")); });
        route("GET webapi/GetStampBannerList", r -> ok(list(seed.getAsJsonArray("stampBanners"), r.zh(), null)));
        route("POST webapi/giftredeem", this::giftRedeem);
        route("POST webapi/redemptionhistory", this::redemptionHistory);
        route("POST webapi/useredemption", this::useRedemption);
        route("GET webapi/PreviewRedemptionGiftBarcode", this::barcode);
        route("POST Hutchgowebapi/GetHutchgoToken", this::hutchgoToken);
        route("POST partner/login", this::partnerLogin);
        route("POST webapi/memberqrcode", r -> { Member m = me(r); blockedCheck(m); return ok("ZLM" + m.userId + "-" + m.phoneNumber.hashCode() % 10000); });
        // inbox
        route("POST webapi/userinbox", this::inbox);
        route("POST webapi/inboxaction", this::inboxAction);
        route("POST webapi/unreadinboxcount", r -> ok(Map.of("count", me(r).inbox.stream().filter(x -> !x.deleted && !x.isRead).count())));
        // events, campaigns, QR codes, steps
        route("POST webapi/eventlist", this::eventList);
        route("POST webapi/joinevent", this::joinEvent);
        route("POST webapi/getstepcount", this::stepCount);
        route("POST webapi/syncstep", this::syncStep);
        route("POST webapi/earnpointv2", this::earnPoint);
        route("POST webapi/JoinCampaign", this::joinCampaign);
        route("POST webapi/JoinMoneyBackCampaign", this::joinMbCampaign);
        route("POST webapi/AddMoneyBackId", this::addMbId);
        route("POST stamp/game", this::campaignPage);
        route("POST stamp/tnc", this::campaignPage);
        route("POST event/join", this::campaignPage);
        // referral
        route("POST webapi/memberreferralcode", this::referralCode);
        route("POST webapi/IsValidReferralCode", r -> {
            Member ref = byReferral(r.p("referralCode"));
            if (ref == null) throw new ApiError(43130, text("invalidReferral", r.zh()));
            return ok(ref.nickname);
        });
        route("POST webapi/GetCurrentMGM", this::currentMgm);
        route("POST webapi/RedeemReferralPoint", this::redeemReferral);
        route("POST webapi/IsShowReferralPointButton", r -> {
            Member m = me(r);
            return ok(referralRemaining(m) > 0 ? 2 : settings.get("mobileapisettings_showreferralcode").getAsBoolean() ? 1 : 0);
        });
        // go green
        route("POST webapi/getGoGreenCampaign", r -> { me(r); return ok(Map.of("withInCampaign", inCampaign())); });
        route("POST webapi/getCurrentRecycleCampaign", this::currentRecycleCampaign);
        route("POST webapi/regRecycleCampaign", r -> { me(r).recycleReg = true; return ok(null); });
        route("POST webapi/isRegRecycleCampaign", r -> ok(Map.of("isReg", me(r).recycleReg)));
        route("POST webapi/getRecycleBin", this::getRecycleBin);
        route("POST webapi/GetCommentByBinId", r -> { me(r); return ok(bin(r.p("recycleBinId")).get("comments")); });
        route("POST webapi/addComment", this::addComment);
        route("POST webapi/addRecycleRecord", this::addRecycleRecord);
        route("POST webapi/Gogreensettings", this::goGreenSettings);
        route("POST webapi/getRecycleRank", this::recycleRank);
        route("POST webapi/getMyRecycleResult", this::myRecycleResult);
        route("POST webapi/joinGroup", this::joinGroup);
        route("POST webapi/getNearestRecycleBin", this::nearestBin);
        // machines and shops
        route("GET RVMApi/GetAllRVMInfo", r -> ok(list(seed.getAsJsonArray("rvms"), r.zh(), null)));
        route("GET rvmapi/GetMachineTypeList", r -> ok(list(seed.getAsJsonArray("machineTypes"), r.zh(), null)));
        route("GET rvmapi/GetAvailableMachineCategoryList", r -> {
            JsonArray avail = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("machineCategories")) if (e.getAsJsonObject().get("Status").getAsBoolean()) avail.add(e);
            return ok(list(avail, r.zh(), null));
        });
        route("GET rvmapi/GetMachineListByFilter", this::machinesByFilter);
        route("GET RVMApi/getNearestRetailLocation", this::retailShops);
        route("GET RVMApi/GetRetailLocationTitle", r -> ok(loc(seed.getAsJsonObject("retail"), r.zh()).get("title").getAsString()));
    }

    /** Keyed by "METHOD path", case-insensitive. */
    private void route(String key, Handler h) { routes.put(key.toLowerCase(Locale.ROOT), h); }

    // ================================================================= server

    /** Starts on 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
        this.port = http.getAddress().getPort();
        return this.port;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public int getPort() { return port; }

    /** The base URL every outside host maps onto, e.g. http://127.0.0.1:8089 */
    public String baseUrl() { return "http://127.0.0.1:" + port; }

    /** The code last sent by "SMS" to the phone (also printed to stdout), or null. */
    public synchronized String smsCode(String phone) {
        Sms s = sms.get(digits(phone));
        return s == null ? null : s.code;
    }

    /** An operator's change of the go-green campaign's last day (yyyy-MM-dd), e.g. to end it. */
    public synchronized void setGoGreenCampaignEnd(String endDate) {
        goGreen().getAsJsonObject("campaign").addProperty("endDate", endDate);
    }

    /** An operator's change to a value of the settings the app reads at start, e.g. a new Android version. */
    public synchronized void setSetting(String key, String value) {
        settings.addProperty(key, value);
    }

    /** An operator's message to a member's inbox, sent minutesAgo minutes before now. */
    public synchronized void sendMessage(String phone, String title, String message, int minutesAgo) {
        Msg x = new Msg();
        x.id = String.valueOf(nextInboxId++);
        x.title = x.titleTC = title;
        x.messageEN = x.messageTC = message;
        x.sendTime = new Date(System.currentTimeMillis() / 1000 * 1000 - minutesAgo * 60_000L);
        byPhone(phone).inbox.add(x);
    }

    /** How many times the member's app has reported a start (webapi/appStart). */
    public synchronized int appStarts(String phone) {
        return byPhone(phone).appStarts;
    }

    /** What the member's phone last sent with updatefcmtoken: "deviceToken receiveNotification". */
    public synchronized String pushSetting(String phone) {
        Member m = byPhone(phone);
        return m.deviceToken + " " + m.receiveNotification;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer();
        server.verbose = true;
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[stubserver] listening on " + server.baseUrl());
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
            String key = (ex.getRequestMethod() + " " + dec(path)).toLowerCase(Locale.ROOT);
            Req r = new Req(ex, path);
            Object out;
            int status = 200;
            synchronized (this) {
                Handler h;
                if ((h = routes.get(key)) != null) {
                    try {
                        out = h.handle(r);
                    } catch (ApiError e) {
                        Map<String, Object> m = err(e.code, e.getMessage());
                        if (e.data != null) m.put("data", e.data);
                        out = m;
                    }
                } else if ((h = qqRoutes.get(key)) != null || (h = wxRoutes.get(key)) != null) {
                    boolean wx = wxRoutes.containsKey(key);
                    try {
                        out = h.handle(r);
                    } catch (ApiError e) {
                        status = e.http;
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put(wx ? "errcode" : "code", e.code);
                        m.put(wx ? "errmsg" : "msg", e.getMessage());
                        out = m;
                    }
                } else {
                    out = page(key);
                }
            }
            byte[] body;
            String type = "application/json; charset=utf-8";
            if (out instanceof Raw) {
                Raw raw = (Raw) out;
                status = raw.status;
                type = raw.type;
                body = raw.body;
            } else {
                body = gson.toJson(out).replace("{server}", baseUrl()).getBytes(StandardCharsets.UTF_8);
            }
            if (verbose) System.out.println("[stubserver] " + ex.getRequestMethod() + " /" + path + " -> " + status
                    + (out instanceof Map && ((Map<?, ?>) out).containsKey("errcode") ? " errcode " + ((Map<?, ?>) out).get("errcode") : ""));
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) ex.getResponseBody().write(body);
        } catch (Exception e) {
            e.printStackTrace();
            try { ex.sendResponseHeaders(500, -1); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    // ================================================================= seed

    private void load() {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver-seed.json");
        if (in == null) throw new IllegalStateException("stubserver-seed.json not on the class path");
        seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        settings = seed.getAsJsonObject("settings");
        levels = gson.fromJson(seed.get("levels"), int[].class);
        Date now = new Date();
        for (JsonElement e : seed.getAsJsonArray("members")) {
            Member m = gson.fromJson(e, Member.class);
            m.phoneNumber = digits(m.phoneNumber);
            for (Entry p : m.points) p.time = daysAgo(p.daysAgo);
            giveInbox(m);
            members.put(m.userId, m);
        }
        for (JsonElement e : seed.getAsJsonArray("gifts")) gifts.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("recycleBins")) bins.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("recycleRecords")) {
            RecycleRecord rec = gson.fromJson(e, RecycleRecord.class);
            rec.time = daysAgo(e.getAsJsonObject().get("daysAgo").getAsInt());
            recycleRecords.add(rec);
        }
        for (JsonElement e : seed.getAsJsonArray("redemptions")) {
            JsonObject o = e.getAsJsonObject();
            for (int i = 0; i < (o.has("count") ? o.get("count").getAsInt() : 1); i++) {
                Redemption d = newRedemption(members.get(o.get("userId").getAsString()), gifts.get(o.get("giftId").getAsString()), 1);
                d.created = new Date(daysAgo(o.get("daysAgo").getAsInt()).getTime() - i * 60_000L);
                d.overdue = new Date(d.created.getTime() + d.gift.get("_validDays").getAsLong() * 86_400_000L);
                if (o.has("used")) { d.status = "U"; d.used = d.created; }
                if (o.has("overdueDaysAgo")) d.overdue = daysAgo(o.get("overdueDaysAgo").getAsInt());
            }
        }
    }

    private void giveInbox(Member m) {
        for (JsonElement e : seed.getAsJsonArray("inbox")) {
            Msg msg = gson.fromJson(e, Msg.class);
            msg.id = String.valueOf(nextInboxId++);
            msg.sendTime = daysAgo(msg.daysAgo);
            m.inbox.add(msg);
        }
    }

    // ================================================================= helpers

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static String digits(String s) { return s == null ? null : s.replaceAll("[^0-9]", ""); }

    static SimpleDateFormat sdf(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        if (pattern.contains("'T'")) f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    static String fmt(Date d, String pattern) { return d == null ? null : sdf(pattern).format(d); }

    /** Reads a member-portal timestamp, a member-data time or a plain day. */
    static Date parseDate(String s) {
        try { return s == null ? null : sdf(s.contains("T") ? ISO : s.length() > 10 ? QQ : DAY).parse(s); } catch (ParseException e) { return null; }
    }

    static Date daysAgo(int days) { return new Date(System.currentTimeMillis() / 1000 * 1000 - days * 86_400_000L); }

    static String today() { return fmt(new Date(), DAY); }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", 0);
        m.put("errmsg", "success");
        if (data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> err(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", code);
        m.put("errmsg", msg);
        return m;
    }

    static Map<String, Object> qqOk() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", "success");
        return m;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A copy in the asked language: "x_zh" replaces "x" for Chinese; internal "_" keys are dropped. */
    static JsonObject loc(JsonObject o, boolean zh) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            String k = e.getKey();
            if (k.startsWith("_")) continue;
            if (k.endsWith("_zh")) continue;
            JsonElement zhValue = o.get(k + "_zh");
            c.add(k, zh && zhValue != null ? zhValue : e.getValue());
        }
        return c;
    }

    static JsonArray list(JsonArray a, boolean zh, String orderKey) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : a) items.add(loc(e.getAsJsonObject(), zh));
        if (orderKey != null) items.sort(Comparator.comparingInt(o -> o.get(orderKey).getAsInt()));
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    private String text(String key, boolean zh) {
        JsonObject t = seed.getAsJsonObject("texts").getAsJsonObject(key);
        return t.get(zh ? "zh" : "en").getAsString();
    }

    private String code(int length, String alphabet) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) b.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return b.toString();
    }

    private String newToken() { return code(32, "abcdef0123456789"); }

    static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ================================================================= sessions

    /** The member of a form/query session (accessToken, serialId, userId); unknown token -> 42001. */
    private Member me(Req r) { return byToken(r.p("accessToken"), r.zh()); }

    /** The member of a member-data API call (Authorization: Bearer <token>). */
    private Member qqMember(Req r) {
        String auth = r.header("Authorization");
        while (auth != null && auth.startsWith("Bearer ")) auth = auth.substring(7);
        return byToken(auth, true);
    }

    private Member byToken(String token, boolean zh) {
        String userId = token == null ? null : tokens.get(token);
        Member m = userId == null ? null : members.get(userId);
        if (m == null) throw new ApiError(42001, text("tokenExpired", zh));
        return m;
    }

    private void blockedCheck(Member m) {
        if (m.blocked) throw new ApiError(9997, text("blocked", false));
    }

    private Map<String, Object> session(Member m) {
        String token = newToken();
        tokens.put(token, m.userId);
        return map("accessToken", token, "serialId", code(16, "0123456789ABCDEF"), "userId", m.userId);
    }

    private Member byPhone(String phone) {
        String d = digits(phone);
        return members.values().stream().filter(m -> m.phoneNumber.equals(d)).findFirst().orElse(null);
    }

    private Member byReferral(String code) {
        return code == null ? null : members.values().stream().filter(m -> code.equalsIgnoreCase(m.referralCode)).findFirst().orElse(null);
    }

    // ================================================================= start, sign-in, registration

    private Object getSetting(Req r) {
        JsonObject s = settings.deepCopy();
        s.addProperty("mobileapisettings_tydomain_url", baseUrl());
        return ok(s);
    }

    private Object appStart(Req r) {
        Member m = me(r);
        blockedCheck(m);
        m.appStarts++;
        return ok(null);
    }

    private Object metadata(Member m) {
        int emp = m.points.stream().filter(p -> p.pointType == REWARD && p.amount > 0).mapToInt(p -> p.amount).sum();
        int level = level(m);
        Map<String, Object> o = qqOk();
        o.putAll(map("userName", m.phoneNumber, "userType", "member", "nickname", m.nickname, "headimgurl", m.headimgurl,
                "sex", m.sex, "phoneNumber", m.phoneNumber, "isActivated", true, "empiricalValue", emp,
                "empUpperLimit", levels[Math.min(level, levels.length - 1)], "level", level, "levelUpperLimit", levels.length,
                "birthday", m.birthday, "mergeStatus", false, "oldMember", false, "login", m.phoneNumber,
                "consents", m.consents, "status", m.blocked ? 1 : 0, "customerType", m.customerType, "fbopenid", m.fbopenid,
                "wxopenid", m.wxopenid, "email", m.email, "headimagebinary", m.headimagebinary,
                "headimagemimetype", m.headimagemimetype, "getBirthdayRightsDate", m.getBirthdayRightsDate, "moneyBack", m.moneyBack));
        return o;
    }

    /** Level 1..n from the reward points ever earned, against the seed's thresholds. */
    private int level(Member m) {
        int emp = m.points.stream().filter(p -> p.pointType == REWARD && p.amount > 0).mapToInt(p -> p.amount).sum();
        int level = 1;
        for (int i = 0; i < levels.length; i++) if (emp >= levels[i]) level = i + 1;
        return level;
    }

    private Object userLogin(Req r) {
        boolean zh = r.zh();
        Member m;
        String wx = r.p("wxopenid"), fb = r.p("fbopenid");
        if (wx != null || fb != null) {
            m = members.values().stream().filter(x -> wx != null ? wx.equals(x.wxopenid) : fb.equals(x.fbopenid)).findFirst().orElse(null);
            if (m == null) throw new ApiError(43115, text("socialNotLinked", zh));
        } else {
            m = byPhone(r.p("phoneNumber"));
            if (m == null) throw new ApiError(43113, text("phoneNotRegistered", zh));
            if (!Objects.equals(m.password, r.p("password"))) throw new ApiError(43114, text("wrongPassword", zh));
        }
        if (m.blocked) throw new ApiError(9997, text("blocked", zh));
        if (m.mustChangePassword) throw new ApiError(1007, text("mustChangePassword", zh), session(m), 200);
        return ok(session(m));
    }

    private Object phoneCheck(Req r) {
        if (byPhone(r.p("phoneNumber")) != null) throw new ApiError(43112, text("phoneRegistered", r.zh()));
        return ok(null);
    }

    private Object sendSms(Req r) {
        String phone = digits(r.p("phoneNumber"));
        int type = r.i("type", 1);
        if (phone == null || phone.isEmpty()) throw new ApiError(43113, text("phoneNotRegistered", r.zh()));
        boolean registered = byPhone(phone) != null;
        if (type == 1 && registered) throw new ApiError(43112, text("phoneRegistered", r.zh()));
        if (type == 2 && !registered) throw new ApiError(43113, text("phoneNotRegistered", r.zh()));
        Sms s = new Sms();
        s.code = code(6, "0123456789");
        s.type = type;
        s.time = System.currentTimeMillis();
        sms.put(phone, s);
        System.out.println("[stubserver] SMS to +" + phone + ": your verification code is " + s.code);
        return ok(null);
    }

    /** The kept code of the phone if it is still fresh (10 minutes), else null. */
    private Sms freshSms(String phone) {
        Sms s = sms.get(digits(phone));
        return s != null && System.currentTimeMillis() - s.time < 600_000 ? s : null;
    }

    private Object verifySms(Req r) {
        Sms s = freshSms(r.p("phoneNumber"));
        if (s == null) throw new ApiError(45, text("codeExpired", r.zh()));
        if (!s.code.equals(r.p("code"))) throw new ApiError(44, text("wrongCode", r.zh()));
        s.verified = true;
        return ok(null);
    }

    private Object register(Req r) {
        boolean zh = r.zh();
        String phone = digits(r.p("phoneNumber"));
        Sms s = freshSms(phone);
        if (s == null || !s.verified || s.type != 1) throw new ApiError(45, text("codeExpired", zh));
        if (byPhone(phone) != null) throw new ApiError(43112, text("phoneRegistered", zh));
        String password = r.p("password");
        if (password == null) throw new ApiError(43114, text("wrongPassword", zh));
        String referral = r.p("referralCode");
        if (referral != null && byReferral(referral) == null) throw new ApiError(43130, text("invalidReferral", zh));
        sms.remove(phone);
        Member m = new Member();
        m.userId = String.valueOf(nextUserId++);
        m.phoneNumber = phone;
        m.password = password;
        m.nickname = r.p("nickname");
        m.headimgurl = r.p("headimgurl");
        m.birthday = day(r.p("birthday"));
        m.sex = r.p("gender") == null ? null : (int) Double.parseDouble(r.p("gender"));
        m.consents = r.p("consents");
        m.customerType = Objects.requireNonNullElse(r.p("customerType"), "0");
        m.wxopenid = r.p("wxopenid");
        m.fbopenid = r.p("fbopenid");
        m.email = r.p("email");
        m.moneyBack = r.p("moneyBack");
        m.referredBy = referral == null ? null : byReferral(referral).referralCode;
        do m.referralCode = code(6, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"); while (byReferral(m.referralCode) != null);
        giveInbox(m);
        members.put(m.userId, m);
        return ok(session(m));
    }

    /** The yyyy-MM-dd day a date the app sent starts with. */
    static String day(String s) { return s == null || s.length() < 10 ? null : s.substring(0, 10); }

    private Object forgetPassword(Req r) {
        String phone = digits(r.p("phoneNumber"));
        Sms s = freshSms(phone);
        Member m = byPhone(phone);
        if (m == null) throw new ApiError(43113, text("phoneNotRegistered", r.zh()));
        if (s == null || s.type != 2 || !s.code.equals(r.p("Otp"))) throw new ApiError(44, text("wrongCode", r.zh()));
        String password = r.p("newPassword");
        if (password == null) throw new ApiError(43114, text("wrongPassword", r.zh()));
        sms.remove(phone);
        m.password = password;
        m.mustChangePassword = false;
        return ok(null);
    }

    private Object changePassword(Req r) {
        Member m = me(r);
        String next = r.p("newPassword");
        if (!Objects.equals(m.password, r.p("oldPassword"))) throw new ApiError(43114, text("wrongPassword", r.zh()));
        if (next == null || !next.equals(r.p("confirmPassword"))) throw new ApiError(43116, text("passwordMismatch", r.zh()));
        m.password = next;
        m.mustChangePassword = false;
        return ok(null);
    }

    private Object deleteAccount(Req r) {
        Member m = me(r);
        System.out.println("[stubserver] account " + m.userId + " deleted, reasons " + r.all("reason"));
        members.remove(m.userId);
        return ok(null);
    }

    private Object signOut(Req r) {
        String auth = r.header("Authorization");
        while (auth != null && auth.startsWith("Bearer ")) auth = auth.substring(7);
        // a session still signs out after its account was deleted
        if (auth == null || tokens.remove(auth) == null) qqMember(r);
        Map<String, Object> o = qqOk();
        o.put("result", true);
        return o;
    }

    private Object wxToken(Req r) {
        // The real WeChat access_token endpoint also requires appid and secret and refuses calls
        // without them, but this stub reads neither, so any or no app credentials pass. An error
        // here goes out with HTTP 400 (the ApiError default, copied into the status in exchange),
        // whereas WeChat answers errors with HTTP 200 and the errcode in the body.
        if (!"authorization_code".equals(r.p("grant_type"))) throw new ApiError(40002, "invalid grant_type");
        // A real WeChat code can be exchanged only once and only shortly after it is issued. Here
        // a seeded code never expires and can be exchanged again and again, each time for a new
        // token.
        JsonObject account = wxAccount(a -> a.get("code").getAsString().equals(r.p("code")));
        if (account == null) throw new ApiError(40029, "invalid code");
        String token = newToken();
        wxTokens.put(token, account.get("openid").getAsString());
        // expires_in goes out as the string "7200", where WeChat sends a number. The token also
        // never expires here and stays in wxTokens until the server stops. The refresh_token is
        // generated fresh but is not stored anywhere.
        return map("access_token", token, "expires_in", "7200", "refresh_token", newToken(),
                "openid", account.get("openid").getAsString(), "scope", "snsapi_userinfo", "unionid", account.get("unionid").getAsString());
    }

    private Object wxUserInfo(Req r) {
        // WeChat's optional lang parameter for this call is ignored here, so the account fields
        // come back exactly as the seed holds them. A bad token or openid is answered with HTTP
        // 400, not WeChat's HTTP 200 error body.
        String openid = wxTokens.get(r.p("access_token"));
        if (openid == null || !openid.equals(r.p("openid"))) throw new ApiError(40001, "invalid credential, access_token is invalid");
        JsonObject a = wxAccount(x -> x.get("openid").getAsString().equals(openid)).deepCopy();
        a.remove("code");
        return a;
    }

    private JsonObject wxAccount(Predicate<JsonObject> p) {
        for (JsonElement e : seed.getAsJsonArray("wechatAccounts")) if (p.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    // ================================================================= points

    private int balance(Member m, int type) {
        return m.points.stream().filter(p -> p.pointType == type).mapToInt(p -> p.amount).sum();
    }

    private void credit(Member m, int type, int amount, String name) {
        Entry e = new Entry();
        e.pointType = type;
        e.amount = amount;
        e.pointName = name;
        e.time = new Date();
        m.points.add(e);
    }

    static String pointName(int type) { return type == GREEN ? "Green Point" : "Reward Point"; }

    /** Points expire on 31/12 of the year after they were earned; spending uses the oldest first. */
    private Object pointUsages(Member m, String pointType) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (int type : new int[]{REWARD, GREEN}) {
            if (pointType != null && (int) Double.parseDouble(pointType) != type) continue;
            List<Entry> es = m.points.stream().filter(p -> p.pointType == type).sorted(Comparator.comparing(p -> p.time)).collect(Collectors.toList());
            int income = es.stream().filter(p -> p.amount > 0).mapToInt(p -> p.amount).sum();
            int spent = -es.stream().filter(p -> p.amount < 0).mapToInt(p -> p.amount).sum();
            TreeMap<Integer, Integer> expire = new TreeMap<>();
            int toCover = spent;
            Calendar c = Calendar.getInstance();
            for (Entry e : es) {
                if (e.amount <= 0) continue;
                int left = e.amount - Math.min(e.amount, toCover);
                toCover -= e.amount - left;
                c.setTime(e.time);
                if (left > 0) expire.merge(c.get(Calendar.YEAR) + 1, left, Integer::sum);
            }
            Map<String, String> exp = new LinkedHashMap<>();
            expire.forEach((y, v) -> exp.put(String.valueOf(y), String.valueOf(v)));
            records.add(map("appId", "app", "pointName", pointName(type), "pointType", type, "totalConsumeAmount", spent,
                    "totalIncomeAmount", income, "validAmount", income - spent,
                    "overdueTime", expire.isEmpty() ? "" : expire.firstKey() + "-12-31 23:59:59", "expire", exp));
        }
        Map<String, Object> o = qqOk();
        o.put("records", records);
        return o;
    }

    private Object pointRecords(Req r) {
        Member m = qqMember(r);
        String type = r.p("pointType");
        List<Entry> es = m.points.stream()
                .filter(p -> type == null || p.pointType == (int) Double.parseDouble(type))
                .sorted(Comparator.comparing((Entry p) -> p.time).reversed()).collect(Collectors.toList());
        List<Map<String, Object>> records = es.stream().map(p -> map("appId", "app", "pointName", p.pointName != null ? p.pointName : pointName(p.pointType),
                        "pointType", p.pointType, "amount", Math.abs(p.amount), "createTime", fmt(p.time, QQ),
                        "updateType", p.amount >= 0 ? 1 : 2, "promotionId", p.promotionId))
                .collect(Collectors.toList());
        Map<String, Object> o = qqOk();
        o.put("records", records);
        return o;
    }

    private boolean birthdayDue(Member m) {
        if (m.birthday == null || m.birthday.length() < 7) return false;
        Calendar now = Calendar.getInstance();
        if (Integer.parseInt(m.birthday.substring(5, 7)) != now.get(Calendar.MONTH) + 1) return false;
        return m.getBirthdayRightsDate == null || !m.getBirthdayRightsDate.startsWith(String.valueOf(now.get(Calendar.YEAR)));
    }

    private int redeemBirthday(Member m) {
        if (!birthdayDue(m)) throw new ApiError(43170, text("birthdayNotDue", false));
        int points = seed.get("birthdayPoints").getAsInt();
        credit(m, REWARD, points, "Birthday Reward");
        m.getBirthdayRightsDate = fmt(new Date(), QQ);
        return points;
    }

    private Object convertPoint(Req r) {
        Member m = me(r);
        int reward = (int) r.d("rewardPoint"), green = (int) r.d("greenPoint");
        int rr = settings.get("mobileapisettings_rewardpointrate").getAsInt(), gr = settings.get("mobileapisettings_greenpointrate").getAsInt();
        boolean valid = reward % rr == 0 && green % gr == 0 && reward / rr == -(green / gr) && reward != 0;
        if (!valid) throw new ApiError(43150, text("badConversion", r.zh()));
        if (balance(m, REWARD) + reward < 0 || balance(m, GREEN) + green < 0) throw new ApiError(3004, text("notEnoughPoints", r.zh()));
        credit(m, REWARD, reward, "Point Conversion");
        credit(m, GREEN, green, "Point Conversion");
        return ok(null);
    }

    private Object userUpdate(Req r) {
        Member m = me(r);
        String wx = r.p("wxopenid"), fb = r.p("fbopenid");
        for (Member o : members.values()) {
            if (o != m && ((wx != null && wx.equals(o.wxopenid)) || (fb != null && fb.equals(o.fbopenid))))
                throw new ApiError(43117, text("socialLinkedElsewhere", r.zh()));
        }
        if (r.p("nickname") != null) m.nickname = r.p("nickname");
        if (r.p("headimgurl") != null) m.headimgurl = r.p("headimgurl");
        if (r.p("headimagebinary") != null) {
            m.headimagebinary = r.p("headimagebinary");
            m.headimagemimetype = r.p("headimagemimetype");
            m.headimgurl = "{server}/webapi/headimage?userId=" + m.userId + "&v=" + m.headimagebinary.hashCode();
        }
        if (r.p("birthday") != null) m.birthday = day(r.p("birthday"));
        if (r.p("gender") != null) m.sex = (int) Double.parseDouble(r.p("gender"));
        if (r.p("consents") != null) m.consents = r.p("consents");
        if (wx != null) m.wxopenid = wx;
        if (fb != null) m.fbopenid = fb;
        if (r.p("email") != null) m.email = r.p("email");
        if (r.p("moneyBack") != null) m.moneyBack = r.p("moneyBack");
        return ok(null);
    }

    private Object updateFcm(Req r) {
        Member m = me(r);
        m.deviceToken = r.p("deviceToken");
        m.receiveNotification = Boolean.parseBoolean(r.p("receiveNotification"));
        return ok(null);
    }

    // ================================================================= gifts and redemptions

    private JsonObject gift(String id) {
        JsonObject g = id == null ? null : gifts.get(String.valueOf((int) Double.parseDouble(id)));
        if (g == null || giftEnded(g)) throw new ApiError(40001, text("invalidGift", false));
        return g;
    }

    private static boolean giftEnded(JsonObject g) {
        Date end = parseDate(g.get("endDate").getAsString());
        return end != null && end.before(new Date());
    }

    /** The lowest level with a price, as the app's GiftListResponse.Gift reads it. */
    private static int minLevel(JsonObject g) {
        for (int l = 1; l <= 3; l++) if (g.get("level" + l + "_point").getAsInt() > 0) return l;
        return 0;
    }

    private static int price(JsonObject g, int level) {
        int l = level >= minLevel(g) ? Math.min(level, 3) : minLevel(g);
        return l == 0 ? 0 : g.get("level" + l + "_point").getAsInt();
    }

    private JsonObject giftOut(JsonObject g, boolean zh) {
        JsonObject o = loc(g, zh);
        o.addProperty("displayPoint", price(g, minLevel(g)));
        return o;
    }

    private Object giftList(Req r) {
        Set<String> cats = new HashSet<>();
        for (String c : r.all("categoryId")) if (!c.isEmpty()) cats.add(String.valueOf((int) Double.parseDouble(c)));
        boolean home = "Y".equals(r.p("isHomePage"));
        JsonArray out = new JsonArray();
        gifts.values().stream()
                .filter(g -> !giftEnded(g))
                .filter(g -> cats.isEmpty() || cats.contains(g.get("categoryId").getAsString()))
                .filter(g -> !home || g.get("_home").getAsBoolean())
                .sorted(Comparator.comparingInt(g -> g.get("displayOrder").getAsInt()))
                .forEach(g -> out.add(giftOut(g, r.zh())));
        return ok(out);
    }

    private Object giftBanner(Req r) {
        boolean home = "Y".equals(r.p("isHomePage"));
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("_home").getAsBoolean() == home) out.add(loc(b, r.zh()));
        }
        return ok(out);
    }

    private Redemption newRedemption(Member m, JsonObject g, int quantity) {
        Redemption d = new Redemption();
        d.id = nextRedemptionId++;
        d.userId = m.userId;
        d.gift = g;
        d.quantity = quantity;
        d.giftType = g.get("_giftType").getAsInt();
        d.code = code(12, "0123456789");
        d.created = new Date(System.currentTimeMillis() / 1000 * 1000);
        d.overdue = new Date(d.created.getTime() + g.get("_validDays").getAsLong() * 86_400_000L);
        redemptions.add(d);
        return d;
    }

    private static String status(Redemption d) {
        return "V".equals(d.status) && d.overdue.before(new Date()) ? "E" : d.status;
    }

    private Map<String, Object> redeemOut(Redemption d, boolean zh) {
        JsonObject g = loc(d.gift, zh);
        String st = status(d);
        return map("redemptionID", d.id, "redemptionCode", d.code,
                "pictureURL", d.gift.has("_couponPictureURL") ? d.gift.get("_couponPictureURL").getAsString() : null,
                "displayURL", d.gift.has("_displayURL") ? d.gift.get("_displayURL").getAsString() : null,
                "createTime", fmt(d.created, BACKEND), "overdueTime", fmt(d.overdue, BACKEND), "usedTime", fmt(d.used, BACKEND),
                "Status", st, "giftID", g.get("id").getAsString(), "giftPictureURL", g.get("pictureURL").getAsString(),
                "giftName", g.get("name").getAsString(), "giftDescription", g.get("description").getAsString(),
                "giftTNC", g.get("tnc").getAsString(), "quantity", d.quantity,
                "isCountDown", d.gift.get("_isCountDown").getAsBoolean(),
                "msgContent", d.gift.has("_msgContent") ? msgContent(d.gift, zh) : null,
                "countDownSecond", d.gift.has("_countDownSecond") ? d.gift.get("_countDownSecond").getAsInt() : 0,
                "isValid", "V".equals(st));
    }

    private static String msgContent(JsonObject g, boolean zh) {
        JsonElement v = zh && g.has("_msgContent_zh") ? g.get("_msgContent_zh") : g.get("_msgContent");
        return v.getAsString();
    }

    private Object giftRedeem(Req r) {
        Member m = me(r);
        blockedCheck(m);
        boolean zh = r.zh();
        JsonObject g = gift(r.p("giftID"));
        int amount = Math.max(1, r.i("amount", 1));
        int level = level(m);
        if (minLevel(g) == 0 || level < minLevel(g)) throw new ApiError(3003, text("notApplicable", zh));
        if (g.get("quota").getAsInt() < amount) throw new ApiError(3001, text("outOfStock", zh));
        long mine = redemptions.stream().filter(d -> d.userId.equals(m.userId) && d.gift == g).mapToInt(d -> d.quantity).sum();
        if (mine + amount > g.get("_maxPerMember").getAsInt()) throw new ApiError(3002, text("redeemLimit", zh));
        int type = g.get("pointType").getAsInt() == 2 ? GREEN : REWARD;
        int cost = price(g, level) * amount;
        if (balance(m, type) < cost) throw new ApiError(3004, text("notEnoughPoints", zh));
        credit(m, type, -cost, loc(g, false).get("name").getAsString());
        g.addProperty("quota", g.get("quota").getAsInt() - amount);
        return ok(redeemOut(newRedemption(m, g, amount), zh));
    }

    private Object redemptionHistory(Req r) {
        Member m = me(r);
        String type = r.p("giftType"), wanted = r.p("Status");
        Date before = parseDate(r.p("lastCreateTime"));
        int size = r.i("pageSize", 20);
        List<Map<String, Object>> out = redemptions.stream()
                .filter(d -> d.userId.equals(m.userId))
                .filter(d -> type == null || d.giftType == (int) Double.parseDouble(type))
                .filter(d -> wanted == null || ("V".equals(wanted) == "V".equals(status(d))))
                .filter(d -> before == null || d.created.getTime() / 1000 < before.getTime() / 1000)
                .sorted(Comparator.comparing((Redemption d) -> d.created).thenComparingInt(d -> d.id).reversed())
                .limit(size).map(d -> redeemOut(d, r.zh())).collect(Collectors.toList());
        return ok(out);
    }

    private Redemption ownRedemption(Member m, String id) {
        return redemptions.stream().filter(d -> d.userId.equals(m.userId) && id != null && String.valueOf(d.id).equals(id.replaceAll("\\.0$", "")))
                .findFirst().orElse(null);
    }

    private Object useRedemption(Req r) {
        Member m = me(r);
        Redemption d = ownRedemption(m, r.p("redemptionID"));
        if (d == null || !d.code.equals(r.p("redemptionCode"))) throw new ApiError(40001, text("invalidGift", r.zh()));
        String st = status(d);
        if ("U".equals(st)) throw new ApiError(3006, text("couponUsed", r.zh()));
        if (!"V".equals(st)) throw new ApiError(3007, text("couponExpired", r.zh()));
        d.status = "U";
        d.used = new Date();
        return ok(null);
    }

    /** The coupon's code as a Code 128 barcode PNG. Session from the accessToken header. */
    private Object barcode(Req r) throws IOException {
        String token = r.header("accessToken");
        String userId = token == null ? null : tokens.get(token);
        if (userId == null || !members.containsKey(userId)) return new Raw(401, "text/plain", "token expired".getBytes(StandardCharsets.UTF_8));
        Redemption d = ownRedemption(members.get(userId), r.p("redemptionHistoryId"));
        if (d == null) return new Raw(404, "text/plain", "no such redemption".getBytes(StandardCharsets.UTF_8));
        BitMatrix bits = new Code128Writer().encode(d.code, BarcodeFormat.CODE_128, 600, 160);
        BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < bits.getWidth(); x++)
            for (int y = 0; y < bits.getHeight(); y++) img.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
        return png(img);
    }

    private Object hutchgoToken(Req r) {
        Member m = me(r);
        String token = newToken();
        hutchgoTokens.put(token, m.userId);
        return ok(map("token", token));
    }

    /** The partner shop's sign-in page, which the app posts url, token and language to. */
    private Object partnerLogin(Req r) {
        String userId = hutchgoTokens.get(r.p("token"));
        boolean zh = "2".equals(r.p("language"));
        return userId == null || !members.containsKey(userId) ? html(401, text("partnerTitle", zh), text("tokenExpired", zh))
                : html(200, text("partnerTitle", zh), String.format(text("partnerWelcome", zh), members.get(userId).nickname));
    }

    // ================================================================= inbox

    private static Map<String, Object> msgOut(Msg x) {
        return map("isRead", x.isRead, "id", x.id, "title", x.title, "titleTC", x.titleTC,
                "messageEN", x.messageEN, "messageTC", x.messageTC, "sendTime", fmt(x.sendTime, BACKEND));
    }

    private Object inbox(Req r) {
        Member m = me(r);
        Date before = parseDate(r.p("lastRetrieveTime"));
        int size = r.i("pageSize", 20);
        return ok(m.inbox.stream().filter(x -> !x.deleted)
                .filter(x -> before == null || x.sendTime.getTime() / 1000 < before.getTime() / 1000)
                .sorted(Comparator.comparing((Msg x) -> x.sendTime).reversed())
                .limit(size).map(StubServer::msgOut).collect(Collectors.toList()));
    }

    private Object inboxAction(Req r) {
        Member m = me(r);
        Msg x = m.inbox.stream().filter(i -> !i.deleted && i.id.equals(r.p("id"))).findFirst()
                .orElseThrow(() -> new ApiError(43190, text("noMessage", r.zh())));
        switch (r.i("action", 0)) {
            case 1: x.isRead = true; break;
            case 2: x.deleted = true; break;
            case 3: x.isRead = false; break;
            default: throw new ApiError(43191, text("badAction", r.zh()));
        }
        return ok(List.of(msgOut(x)));
    }

    // ================================================================= events, campaigns, QR codes

    private JsonObject event(int id) {
        for (JsonElement e : seed.getAsJsonArray("events")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private Object eventList(Req r) {
        Member m = me(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("events")) {
            JsonObject o = loc(e.getAsJsonObject(), r.zh());
            o.addProperty("joined", m.events.contains(o.get("id").getAsInt()));
            out.add(o);
        }
        return ok(out);
    }

    /** The pages the campaign web view POSTs the member's session to: a stamp game, its terms, joining an event. */
    private Object campaignPage(Req r) {
        boolean zh = r.zh();
        try {
            Member m = me(r);
            if (r.path.startsWith("event/")) {
                joinEvent(r);
                String title = loc(event(r.i("eventId", -1)), zh).get("title").getAsString();
                return html(200, title, String.format(text("eventJoinedNow", zh), title));
            }
            int id = r.i("campaign", -1);
            JsonObject c = campaign(id);
            if (c == null) return html(404, "Not found", "");
            JsonObject l = loc(c, zh);
            return html(200, l.get("campaignTitle").getAsString(), r.path.endsWith("tnc") ? l.get("campaignDescription").getAsString()
                    : String.format(text("stampCount", zh), m.stamps.getOrDefault(id, 0), c.get("_maxStamps").getAsInt())
                    + " <a href=\"javascript:Android.earnPoint()\">+</a> <a href=\"javascript:Android.myGift()\">&#127873;</a>");
        } catch (ApiError e) {
            return html(e.http, "", e.getMessage());
        }
    }

    private Object joinEvent(Req r) {
        Member m = me(r);
        JsonObject e = event(r.i("eventId", -1));
        if (e == null || parseDate(e.get("endDate").getAsString()).before(new Date())) throw new ApiError(43200, text("noEvent", r.zh()));
        if (!m.events.add(e.get("id").getAsInt())) throw new ApiError(43201, text("eventJoined", r.zh()));
        return ok(null);
    }

    /** The member's synced days between startDate and endDate, both inclusive. */
    private Object stepCount(Req r) {
        Member m = me(r);
        JsonObject e = event(r.i("eventId", -1));
        if (e == null) throw new ApiError(43200, text("noEvent", r.zh()));
        String from = day(r.p("startDate")), to = day(r.p("endDate"));
        return ok(m.steps.entrySet().stream()
                .filter(x -> (from == null || x.getKey().compareTo(from) >= 0) && (to == null || x.getKey().compareTo(to) <= 0))
                .map(x -> map("date", x.getKey(), "stepCount", x.getValue(), "targetStepCount", e.get("targetStepCount").getAsInt(),
                        "co2g", x.getValue() * e.get("_co2gPerStep").getAsDouble())).collect(Collectors.toList()));
    }

    private Object syncStep(Req r) {
        Member m = me(r);
        if (m.events.isEmpty()) throw new ApiError(43202, text("noEvent", r.zh()));
        m.steps.put(today(), Math.max(0, r.i("steps", 0)));
        return ok(null);
    }

    private JsonObject campaign(int id) {
        for (JsonElement e : seed.getAsJsonArray("campaigns")) if (e.getAsJsonObject().get("campaignId").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static boolean open(JsonObject o) {
        Date now = new Date();
        return !parseDate(o.get("startDate").getAsString()).after(now) && !parseDate(o.get("endDate").getAsString()).before(now);
    }

    private Map<String, Object> levelInfo(Member m) {
        @SuppressWarnings("unchecked") Map<String, Object> md = (Map<String, Object>) metadata(m);
        return map("empiricalValue", md.get("empiricalValue"), "empUpperLimit", md.get("empUpperLimit"), "level", md.get("level"));
    }

    /** A QR tag url credits its points once; its campaigns may then be joined with the scan token. */
    private Object earnPoint(Req r) {
        Member m = me(r);
        blockedCheck(m);
        boolean zh = r.zh();
        String url = r.p("tagUrl");
        JsonObject tag = null;
        for (JsonElement e : seed.getAsJsonArray("qrTags")) if (e.getAsJsonObject().get("url").getAsString().equalsIgnoreCase(url)) tag = e.getAsJsonObject();
        if (tag == null) throw new ApiError(40300, text("invalidQr", zh));
        if (usedTags.contains(tag.get("url").getAsString().toLowerCase(Locale.ROOT))) throw new ApiError(42920, text("qrUsed", zh));
        long scansToday = m.points.stream().filter(p -> "QR".equals(p.pointName) && fmt(p.time, DAY).equals(today())).count();
        if (scansToday >= seed.get("maxScansPerDay").getAsInt()) throw new ApiError(40, text("scanLimit", zh));
        usedTags.add(tag.get("url").getAsString().toLowerCase(Locale.ROOT));
        int points = tag.get("points").getAsInt();
        int type = tag.has("pointType") ? tag.get("pointType").getAsInt() : REWARD;
        credit(m, type, points, "QR");
        Map<String, Object> data = levelInfo(m);
        data.put("rewardPointTips", String.format(text("earned", zh), points));
        data.put("productName", loc(tag, zh).get("productName").getAsString());
        data.put("popBanner", tag.has("_popBanner") ? loc(tag.getAsJsonObject("_popBanner"), zh) : null);
        data.put("campaignStatus", null);
        data.put("scanToken", null);
        data.put("campaignList", null);
        List<Integer> ids = new ArrayList<>();
        boolean hadCampaign = false;
        if (tag.has("campaignIds")) for (JsonElement id : tag.getAsJsonArray("campaignIds")) {
            hadCampaign = true;
            JsonObject c = campaign(id.getAsInt());
            if (c != null && open(c)) ids.add(id.getAsInt());
        }
        if (!ids.isEmpty()) {
            Scan s = new Scan();
            s.userId = m.userId;
            s.campaignIds = ids;
            String token = newToken();
            scans.put(token, s);
            data.put("scanToken", token);
            data.put("campaignList", ids.stream().map(id -> {
                JsonObject c = loc(campaign(id), zh);
                return map("campaignDescription", c.get("campaignDescription").getAsString(), "campaignId", id,
                        "campaignImage", c.get("campaignImage").getAsString(), "campaignTitle", c.get("campaignTitle").getAsString(),
                        "eStampOverLimited", m.stamps.getOrDefault(id, 0) >= campaign(id).get("_maxStamps").getAsInt(),
                        "eStampOverLimitedConfirmMsg", c.get("eStampOverLimitedConfirmMsg").getAsString());
            }).collect(Collectors.toList()));
        } else if (hadCampaign) {
            data.put("campaignStatus", text("campaignEnded", zh));
        }
        return ok(data);
    }

    private Object joinCampaign(Req r) {
        Member m = me(r);
        boolean zh = r.zh();
        Scan s = scans.get(r.p("scanToken"));
        int id = r.i("campaignId", -1);
        if (s == null || s.used || !s.userId.equals(m.userId) || !s.campaignIds.contains(id)) throw new ApiError(42920, text("qrUsed", zh));
        JsonObject c = campaign(id);
        if (!open(c)) throw new ApiError(43210, text("campaignEnded", zh));
        if (m.stamps.getOrDefault(id, 0) >= c.get("_maxStamps").getAsInt()) throw new ApiError(43211, text("stampLimit", zh));
        s.used = true;
        m.stamps.merge(id, 1, Integer::sum);
        int points = c.get("_rewardPoints").getAsInt();
        if (points > 0) credit(m, REWARD, points, loc(c, false).get("campaignTitle").getAsString());
        Map<String, Object> data = levelInfo(m);
        data.put("isStampCampaign", c.get("_isStampCampaign").getAsBoolean());
        data.put("popBanner", c.has("_popBanner") ? loc(c.getAsJsonObject("_popBanner"), zh) : null);
        data.put("rewardPointTips", String.format(text("earned", zh), points));
        return ok(data);
    }

    private Object joinMbCampaign(Req r) {
        Member m = me(r);
        if (m.mbJoined) throw new ApiError(43220, text("mbJoined", r.zh()));
        m.mbJoined = true;
        return ok(true);
    }

    private Object addMbId(Req r) {
        Member m = me(r);
        String id = r.p("MoneyBackId");
        if (id == null || !id.matches("\\d{8,16}")) throw new ApiError(43221, text("badMbId", r.zh()));
        m.moneyBack = id;
        return ok(true);
    }

    // ================================================================= referral

    private long referralCount(Member m) {
        return members.values().stream().filter(o -> m.referralCode != null && m.referralCode.equals(o.referredBy)).count();
    }

    private int referralRemaining(Member m) {
        int max = seed.getAsJsonObject("referral").get("_maxReferrals").getAsInt();
        return (int) Math.min(referralCount(m), max) - m.referralRedeemed;
    }

    private Object referralCode(Req r) {
        Member m = me(r);
        JsonObject t = loc(seed.getAsJsonObject("referral"), r.zh());
        return ok(map("referralCode", m.referralCode, "myReferralCodeLabel", t.get("myReferralCodeLabel").getAsString(),
                "descriptionLabel", t.get("descriptionLabel").getAsString(),
                "shareMsg", String.format(t.get("shareMsg").getAsString(), m.referralCode)));
    }

    private Object currentMgm(Req r) {
        Member m = me(r);
        JsonObject t = loc(seed.getAsJsonObject("referral"), r.zh());
        int remaining = referralRemaining(m);
        return ok(map("remainingCount", remaining, "referralNum", referralCount(m),
                "bonusPointForReferrer", t.get("bonusPointForReferrer").getAsInt(), "giftCount", remaining,
                "description", t.get("description").getAsString(), "haveRemaining", t.get("haveRemaining").getAsString(),
                "canRedeemGift", remaining > 0, "noRemaining", t.get("noRemaining").getAsString(),
                "shareMsg", String.format(t.get("shareMsg").getAsString(), m.referralCode),
                "remainingGiftDesc", String.format(t.get("remainingGiftDesc").getAsString(), remaining)));
    }

    private Object redeemReferral(Req r) {
        Member m = me(r);
        int remaining = referralRemaining(m);
        if (remaining <= 0) throw new ApiError(43160, text("noReferral", r.zh()));
        int amount = remaining * seed.getAsJsonObject("referral").get("bonusPointForReferrer").getAsInt();
        credit(m, REWARD, amount, "Referral Bonus");
        m.referralRedeemed += remaining;
        return ok(map("amount", amount, "remainingCount", referralRemaining(m), "popMsg", String.format(text("earned", r.zh()), amount)));
    }

    // ================================================================= go green

    private JsonObject goGreen() { return seed.getAsJsonObject("goGreen"); }

    private boolean inCampaign() {
        JsonObject c = goGreen().getAsJsonObject("campaign");
        String t = today();
        return t.compareTo(c.get("startDate").getAsString()) >= 0 && t.compareTo(c.get("endDate").getAsString()) <= 0;
    }

    private Object currentRecycleCampaign(Req r) {
        me(r);
        JsonObject c = loc(goGreen().getAsJsonObject("campaign"), r.zh());
        JsonObject s = goGreen().getAsJsonObject("settings");
        return ok(map("startDate", c.get("startDate").getAsString(), "endDate", c.get("endDate").getAsString(),
                "title", c.get("title").getAsString(), "maxGreenPointPerDay", s.get("maxPerDay").getAsInt() * s.get("gainPointsPer").getAsInt()));
    }

    private JsonObject bin(String id) {
        JsonObject b = id == null ? null : bins.get(id.replaceAll("\\.0$", ""));
        if (b == null) throw new ApiError(43142, text("noBin", false));
        return b;
    }

    private Object getRecycleBin(Req r) {
        me(r);
        String id = r.p("recycleBinId");
        JsonArray out = new JsonArray();
        if (id != null) out.add(bin(id)); else bins.values().forEach(out::add);
        return ok(out);
    }

    private Object addComment(Req r) {
        Member m = me(r);
        if (!settings.get("mobileapisettings_isallowrecyclebincomment").getAsBoolean()) throw new ApiError(43143, text("noComments", r.zh()));
        String text = r.p("comments");
        if (text == null) throw new ApiError(43144, text("emptyComment", r.zh()));
        bin(r.p("recycleBinId")).getAsJsonArray("comments").add(gson.toJsonTree(map("userId", m.userId, "userName", m.nickname,
                "userHeadImgUrl", m.headimgurl, "comments", text, "createdOn", fmt(new Date(), QQ))));
        return ok(null);
    }

    private int recycleScore(String userId) {
        return recycleRecords.stream().filter(x -> x.userId.equals(userId)).mapToInt(x -> x.points).sum();
    }

    private long recycledToday(String userId) {
        return recycleRecords.stream().filter(x -> x.userId.equals(userId) && fmt(x.time, DAY).equals(today())).count();
    }

    private Object addRecycleRecord(Req r) {
        Member m = me(r);
        boolean zh = r.zh();
        if (!m.recycleReg) throw new ApiError(43140, text("notRegistered", zh));
        if (!inCampaign()) throw new ApiError(43141, text("campaignEnded", zh));
        JsonObject b = bin(r.p("recycleBinId"));
        double lat = r.d("lat"), lng = r.d("lng");
        JsonObject s = goGreen().getAsJsonObject("settings");
        if (Double.isNaN(lat) || distanceMetres(lat, lng, b.get("lat").getAsDouble(), b.get("lng").getAsDouble()) > s.get("_maxDistanceMetres").getAsDouble())
            throw new ApiError(43145, text("tooFar", zh));
        if (r.p("voucherPicture") == null) throw new ApiError(43146, text("noPhoto", zh));
        if (recycledToday(m.userId) >= s.get("maxPerDay").getAsInt()) throw new ApiError(43147, text("dailyLimit", zh));
        int points = Math.max(0, Math.min(s.get("gainPointsPer").getAsInt(), s.get("maxPoint").getAsInt() - recycleScore(m.userId)));
        RecycleRecord rec = new RecycleRecord();
        rec.userId = m.userId;
        rec.binId = b.get("id").getAsString();
        rec.time = new Date();
        rec.points = points;
        recycleRecords.add(rec);
        if (points > 0) credit(m, GREEN, points, "Go Green");
        return ok(map("recycleScore", recycleScore(m.userId), "ranking", individualRanks().indexOf(m.userId) + 1, "greenPoint", points));
    }

    private Object goGreenSettings(Req r) {
        Member m = me(r);
        JsonObject s = goGreen().getAsJsonObject("settings");
        return ok(map("maxPoint", s.get("maxPoint").getAsInt(), "maxPerDay", s.get("maxPerDay").getAsInt(),
                "gainPointsPer", s.get("gainPointsPer").getAsInt(), "todayFoundBins", recycledToday(m.userId),
                "currentTotalPoint", recycleScore(m.userId)));
    }

    /** Members with a score, best first. */
    private List<String> individualRanks() {
        return members.keySet().stream().filter(id -> recycleScore(id) > 0)
                .sorted(Comparator.comparingInt(this::recycleScore).reversed()).collect(Collectors.toList());
    }

    private List<Member> group(Member m) {
        if (m.groupId == null) return List.of(m);
        return members.values().stream().filter(o -> m.groupId.equals(o.groupId)).collect(Collectors.toList());
    }

    private String groupName(Member m) {
        Member owner = byReferral(m.groupId);
        return owner == null ? "" : String.format(text("teamName", false), owner.nickname);
    }

    private Object recycleRank(Req r) {
        Member m = me(r);
        List<String> ranks = individualRanks();
        List<Map<String, Object>> top = new ArrayList<>();
        for (int i = 0; i < Math.min(10, ranks.size()); i++)
            top.add(map("groupName", members.get(ranks.get(i)).nickname, "score", recycleScore(ranks.get(i)), "rank", i + 1));
        Map<String, Integer> teams = new HashMap<>();
        for (Member o : members.values()) if (o.groupId != null) teams.merge(o.groupId, recycleScore(o.userId), Integer::sum);
        List<String> teamRanks = teams.keySet().stream().filter(k -> teams.get(k) > 0)
                .sorted(Comparator.comparingInt(teams::get).reversed()).collect(Collectors.toList());
        List<Map<String, Object>> topTeams = new ArrayList<>();
        for (int i = 0; i < Math.min(10, teamRanks.size()); i++)
            topTeams.add(map("groupName", groupName(byReferral(teamRanks.get(i))), "score", teams.get(teamRanks.get(i)), "rank", i + 1));
        return ok(map("user", map("individualRanking", ranks.indexOf(m.userId) + 1, "score", recycleScore(m.userId), "topTen", top),
                "group", map("teamRanking", m.groupId == null ? 0 : teamRanks.indexOf(m.groupId) + 1,
                        "score", m.groupId == null ? 0 : teams.getOrDefault(m.groupId, 0), "topTen", topTeams)));
    }

    private Object myRecycleResult(Req r) {
        Member m = me(r);
        List<Member> g = group(m);
        return ok(map("teamScore", g.stream().mapToInt(o -> recycleScore(o.userId)).sum(), "groupName", groupName(m),
                "groupMembers", g.stream().map(o -> map("userName", o.nickname, "userHeadImgUrl", Objects.requireNonNullElse(o.headimgurl, ""),
                        "userId", o.userId, "score", recycleScore(o.userId))).collect(Collectors.toList())));
    }

    /** Joins the team of the member whose referral code is given. */
    private Object joinGroup(Req r) {
        Member m = me(r);
        boolean zh = r.zh();
        Member owner = byReferral(r.p("referralCode"));
        // The codes are those the My Result dialog tells apart.
        if (owner == null || owner == m) throw new ApiError(33, text("invalidReferral", zh));
        if (m.groupId != null) throw new ApiError(32, text("inTeam", zh));
        if (owner.groupId != null && !owner.groupId.equals(owner.referralCode)) throw new ApiError(34, text("ownerInTeam", zh));
        owner.groupId = owner.referralCode;
        if (group(owner).size() >= goGreen().getAsJsonObject("settings").get("_maxTeamSize").getAsInt()) throw new ApiError(31, text("teamFull", zh));
        m.groupId = owner.referralCode;
        return ok(group(owner).size());
    }

    private Object nearestBin(Req r) {
        me(r);
        double lat = r.d("lat"), lng = r.d("lng");
        String type = r.p("binType");
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonObject b : bins.values()) {
            if (type != null && !b.getAsJsonArray("recycleType").contains(new com.google.gson.JsonPrimitive(type))) continue;
            double d = distanceMetres(lat, lng, b.get("lat").getAsDouble(), b.get("lng").getAsDouble());
            if (d < bestD) { bestD = d; best = b; }
        }
        if (best == null) throw new ApiError(43142, text("noBin", r.zh()));
        JsonObject o = best.deepCopy();
        o.remove("comments");
        return ok(o);
    }

    // ================================================================= machines and shops

    private Object machinesByFilter(Req r) {
        String cat = r.p("CategoryCode"), district = r.p("District");
        Integer type = r.p("MachineType") == null ? null : (int) Double.parseDouble(r.p("MachineType"));
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("rvms")) {
            JsonObject o = e.getAsJsonObject();
            if (cat != null && !cat.equals(o.get("RVMCategory").getAsString())) continue;
            if (type != null && type != o.get("MachineType").getAsInt()) continue;
            if (district != null && !district.equals(o.get("_region").getAsString())) continue;
            out.add(loc(o, r.zh()));
        }
        return ok(out);
    }

    private Object retailShops(Req r) {
        double lat = r.d("lat"), lng = r.d("lng");
        List<JsonObject> shops = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("retailShops")) if (e.getAsJsonObject().get("isEnabled").getAsBoolean()) shops.add(loc(e.getAsJsonObject(), r.zh()));
        shops.sort(Double.isNaN(lat) ? Comparator.comparingInt(o -> o.get("displayOrder").getAsInt())
                : Comparator.comparingDouble(o -> distanceMetres(lat, lng, o.get("lat").getAsDouble(), o.get("lng").getAsDouble())));
        return ok(shops);
    }

    // ================================================================= web pages and images

    /** GET / (the reachability check), the app's web pages /{en|hk}/{page} from the seed, and /images/{name}.png. */
    private Object page(String key) throws IOException {
        String path = key.startsWith("get ") ? key.substring(4) : null;
        if ("".equals(path)) return html(200, "OK", "");
        if (path != null && path.endsWith(".png")) {
            BufferedImage img = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 120; x++) for (int y = 0; y < 80; y++) img.setRGB(x, y, path.hashCode() & 0xFFFFFF);
            return png(img);
        }
        String[] parts = path == null ? new String[0] : path.split("/");
        JsonObject pages = seed.getAsJsonObject("pages");
        if (parts.length != 2 || !parts[0].matches("en|hk") || !pages.has(parts[1])) return html(404, "Not found", "");
        JsonObject p = loc(pages.getAsJsonObject(parts[1]), parts[0].equals("hk"));
        return html(200, p.get("title").getAsString(), p.get("body").getAsString().replace("{server}", baseUrl()));
    }

    static Raw html(int status, String title, String body) {
        return new Raw(status, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + body + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static Raw png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw(200, "image/png", out.toByteArray());
    }
}
