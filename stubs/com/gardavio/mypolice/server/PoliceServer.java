// Stand-in for the app's backend: an in-memory HTTP server on the loopback address serving every endpoint the app calls.
package com.gardavio.mypolice.server;

import com.gardavio.mypolice.RemoteMessage;
import com.gardavio.mypolice.server.Exchange.Part;
import com.gardavio.mypolice.server.Exchange.Reply;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Cipher;

/**
 * Users, OAuth tokens (password and refresh grants), profiles with photos, settings, SMS codes,
 * SOS calls and their location tracks, temporary files, ratings, feedback, notifications, places,
 * news (JSON and RSS) and regions, all in memory. The owner (the start, a test) starts it with
 * {@code new PoliceServer().start()}, points the app at {@link #baseUrl()}, sets up its data
 * through the public methods and reads back what it received.
 */
public class PoliceServer {
    public static final int CLIENT_ID = 1;
    public static final Set<String> CLIENT_SECRETS = Set.of("YOUR_CLIENT_SECRET", "local-secret");
    static final long ACCESS_TTL = 3600_000L;
    static final long REFRESH_TTL = 30L * 24 * 3600_000L;
    static final long SOS_OPEN = 15 * 60_000L;

    public final int requestedPort;
    public HttpServer http;
    final SecureRandom random = new SecureRandom();

    final List<Account> accounts = new ArrayList<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Set<String> blockedDevices = new HashSet<>();
    final Map<String, Integer> registrations = new HashMap<>();
    final List<SosCall> sosCalls = new ArrayList<>();
    final Map<String, TempFile> files = new LinkedHashMap<>();
    final List<JsonObject> ratings = new ArrayList<>();
    final List<String> feedback = new ArrayList<>();
    final List<String> passwordResets = new ArrayList<>();
    final List<String> emailResends = new ArrayList<>();
    final List<String> requests = new ArrayList<>();
    final List<Place> places = new ArrayList<>();
    final List<News> news = new ArrayList<>();
    final List<Notification> notifications = new ArrayList<>();
    long placesModified = System.currentTimeMillis();
    long notificationsModified = placesModified;
    long newsModified = placesModified;
    /** The regions by alias: patrol police alias, Ukrainian and English names. */
    final Map<String, String[]> regions = new LinkedHashMap<>();
    long regionsModified = placesModified;
    /** How many times the region list was sent in full (not 304). */
    public volatile int regionListsSent;
    long nextId = 1;
    final List<Route> routes = new ArrayList<>();

    public volatile boolean quickSosAllowed = true;
    /** The largest temporary file taken; a larger upload gets 413. */
    public static final long MAX_FILE_BYTES = 10L * 1024 * 1024;
    public volatile long maxFileBytes = MAX_FILE_BYTES;
    public volatile String quickSosMessage;
    public volatile String smsNumber = "102";
    /** Moves the clock of the SMS code limits forward, so a test need not wait a minute for a code. */
    public volatile long codeClockShift;

    public PoliceServer() {
        this(0);
    }

    public PoliceServer(int port) {
        requestedPort = port;
        // The made-up regions of the app's bundled archive.
        regions.put("zr", new String[]{"zr", "Зорянська область", "Zoriana Region"});
        regions.put("vt", new String[]{"vt", "Вітрова область", "Vitrova Region"});
        regions.put("ks", new String[]{"ks", "Криштальна область", "Kryshtalna Region"});
        routes();
    }

    /** Starts on the loopback address (port 0 = any free port) and returns this. */
    public PoliceServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", exchange -> {
            try {
                Exchange ex = new Exchange(exchange);
                Reply reply;
                synchronized (this) {
                    requests.add(ex.method + " /" + ex.path);
                    reply = dispatch(ex);
                }
                ex.send(reply);
            } catch (Exception e) {
                byte[] text = ("{\"error\":\"server_error\",\"error_description\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(500, text.length);
                exchange.getResponseBody().write(text);
                exchange.close();
            }
        });
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL on the loopback address, ending in "/". */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port() + "/";
    }

    public static void main(String[] args) throws IOException {
        PoliceServer server = new PoliceServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("PoliceServer at " + server.baseUrl());
    }

    // ---- The owner's side: data set-up and what the server received ----

    /** An account with confirmed e-mail and phone; change its public fields for other states. */
    public synchronized Account createAccount(String email, String password, String phone) {
        Account a = new Account();
        a.email = email;
        a.phone = phone;
        a.setPassword(password);
        a.lastModified = System.currentTimeMillis();
        accounts.add(a);
        return a;
    }

    public synchronized Account account(String email) {
        return accounts.stream().filter(a -> email.equalsIgnoreCase(a.email)).findFirst().orElse(null);
    }

    /** The last code "sent by SMS" to the phone, or null. */
    public synchronized String smsCode(String phone) {
        return sms.get(phone);
    }

    public synchronized void blockDevice(String deviceIdentifier) {
        blockedDevices.add(deviceIdentifier);
    }

    /** Makes every issued access token expire, so the next request gets 401 and must refresh. */
    public synchronized void expireAccessTokens() {
        tokens.values().forEach(t -> t.accessExpires = 0);
    }

    /** Ends every session (access and refresh tokens) of the account: its requests get 401. */
    public synchronized void revokeTokens(Account a) {
        new ArrayList<>(tokens.values()).stream().filter(t -> t.account == a).forEach(this::revoke);
    }

    public void setQuickSosAvailability(boolean allowed, String message) {
        quickSosAllowed = allowed;
        quickSosMessage = message;
    }

    /** A notification sent now; region null = national, kind emergency, operational or information. */
    public Notification publishNotification(String region, String kind, String title, String text) {
        return publishNotification(region, kind, title, text, System.currentTimeMillis());
    }

    /**
     * A notification sent at sentAt (epoch ms). A region's notification also goes as a push to the
     * region's topic of its kind, for each user type, through the messaging stand-in.
     */
    public Notification publishNotification(String region, String kind, String title, String text, long sentAt) {
        Notification n = new Notification();
        synchronized (this) {
            n.id = nextId++;
            n.region = region;
            n.kind = kind;
            n.title = title;
            n.previewTitle = title;
            n.text = text;
            n.previewText = text.replaceAll("<[^>]*>", "");
            n.createdAt = sentAt;
            n.sentAt = iso(n.createdAt);
            n.notificationKey = (int) n.id;
            notifications.add(n);
            notificationsModified = bump(notificationsModified);
        }
        if (region != null) {
            for (String userType : new String[]{"citizen", "foreigner"}) {
                FirebaseMessaging.send(new RemoteMessage.Builder("/topics/v4.mypol.prod.notifications." + region + "." + userType + "." + kind)
                        .addData("type", n.type)
                        .addData("notification_title", n.previewTitle)
                        .addData("notification_body", n.previewText)
                        .addData("title", n.title)
                        .addData("text", n.text)
                        .addData("region", n.region)
                        .addData("sentAt", n.sentAt)
                        .build());
            }
        }
        return n;
    }

    public synchronized void clearNotifications() {
        notifications.clear();
        notificationsModified = bump(notificationsModified);
    }

    /** Gives a region of the list the app fetches new names. */
    public synchronized void renameRegion(String alias, String nameUkr, String nameEng) {
        regions.get(alias)[1] = nameUkr;
        regions.get(alias)[2] = nameEng;
        regionsModified = bump(regionsModified);
    }

    /** A police office or, with type "hospital", a hospital of the region. */
    public synchronized Place addPlace(String region, String type, String name, double latitude, double longitude, String address) {
        Place p = new Place();
        p.id = nextId++;
        p.region = region;
        p.type = type;
        p.name = name;
        p.location = new Place.Location();
        p.location.latitude = latitude;
        p.location.longitude = longitude;
        p.location.address = address;
        places.add(p);
        placesModified = bump(placesModified);
        return p;
    }

    public synchronized void clearPlaces() {
        places.clear();
        placesModified = bump(placesModified);
    }

    /** A news item published now in the news API; region null = national news. */
    public synchronized News addNews(String region, String title, String description, String content) {
        return publishNews(false, region, title, description, content);
    }

    /** A news item published now in an RSS feed: the national one (feed null) or region/{feed}/feed/. */
    public synchronized News addFeedNews(String feed, String title, String description, String content) {
        return publishNews(true, feed, title, description, content);
    }

    public synchronized void clearNews() {
        news.clear();
        newsModified = bump(newsModified);
    }

    synchronized News publishNews(boolean rss, String region, String title, String description, String content) {
        News n = new News();
        n.rss = rss;
        n.id = nextId++;
        n.region = region;
        n.isNational = region == null;
        n.title = title;
        n.description = description;
        n.content = content;
        n.link = "news/" + n.id;
        newsModified = bump(newsModified);
        n.date = newsModified;
        n.updatedAt = newsModified;
        news.add(n);
        return n;
    }

    public synchronized List<SosCall> sosCalls() {
        return new ArrayList<>(sosCalls);
    }

    public synchronized List<JsonObject> ratings() {
        return new ArrayList<>(ratings);
    }

    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The addresses a password reset was asked for. */
    public synchronized List<String> passwordResets() {
        return new ArrayList<>(passwordResets);
    }

    /** The addresses the confirmation e-mail was asked again for. */
    public synchronized List<String> emailResends() {
        return new ArrayList<>(emailResends);
    }

    /** A temporary file (quick SOS photo) by uuid, with its bytes once uploaded. */
    public synchronized TempFile file(String uuid) {
        return files.get(uuid);
    }

    /** Every request received, as "METHOD /path". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The account as GET v7/user/me/account returns it. */
    public synchronized JsonObject profileJson(Account a) {
        JsonObject p = a.profile.deepCopy();
        if (!p.has("fullName")) {
            p.add("fullName", new JsonObject());
        }
        p.addProperty("email", a.email);
        p.addProperty("photo", a.photoUuid);
        JsonObject o = new JsonObject();
        o.addProperty("phone", a.phone);
        o.addProperty("isPhoneVerified", a.phoneVerified);
        o.addProperty("uuid", a.uuid);
        o.addProperty("userType", a.userType);
        o.add("profile", p);
        o.addProperty("region", a.region);
        return o;
    }

    public synchronized JsonObject settingsJson(Account a) {
        JsonObject notifications = new JsonObject();
        notifications.add("subscriptions", Exchange.GSON.toJsonTree(a.subscriptions));
        JsonObject o = new JsonObject();
        o.add("notifications", notifications);
        o.addProperty("language", a.language);
        return o;
    }

    // ---- Records ----

    public static class Account {
        public final String uuid = UUID.randomUUID().toString();
        public volatile String email;
        public volatile String phone;
        public volatile String userType = "citizen";
        public volatile boolean emailConfirmed = true;
        public volatile boolean phoneVerified = true;
        public volatile boolean blocked;
        public volatile String region;
        public volatile String language = "uk";
        /** The push token sent at the last login. */
        public volatile String gcmToken;
        public volatile List<String> subscriptions = List.of("emergency", "operational", "information");
        /** The personal block: fullName {surname, name, middleName}, dateOfBirth, allergies, ... */
        public volatile JsonObject profile = new JsonObject();
        public volatile byte[] photo;
        public volatile String photoType;
        public volatile String photoUuid;
        public volatile long lastModified;
        /** Base64 of the session key and IV given at the last login. */
        public volatile String encryptionKey;
        public volatile String initialVector;
        String salt;
        String passwordHash;
        String pendingCode;
        int wrongCodes;
        final List<Long> codesSent = new ArrayList<>();

        public void setFullName(String surname, String name, String patronymic) {
            JsonObject fullName = new JsonObject();
            fullName.addProperty("surname", surname);
            fullName.addProperty("name", name);
            fullName.addProperty("middleName", patronymic);
            JsonObject p = profile.deepCopy();
            p.add("fullName", fullName);
            profile = p;
        }

        public void setPassword(String password) {
            salt = UUID.randomUUID().toString();
            passwordHash = hash(salt + password);
        }

        public boolean checkPassword(String password) {
            return password != null && hash(salt + password).equals(passwordHash);
        }

        static String hash(String text) {
            try {
                return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static final class Token {
        final Account account;
        final String access;
        final String refresh;
        final boolean limited;
        long accessExpires = System.currentTimeMillis() + ACCESS_TTL;
        final long refreshExpires = System.currentTimeMillis() + REFRESH_TTL;

        Token(Account account, String access, String refresh, boolean limited) {
            this.account = account;
            this.access = access;
            this.refresh = refresh;
            this.limited = limited;
        }
    }

    public static class SosCall {
        public final long id;
        public final Account account;
        public final String type;
        /** The request body as received. */
        public final JsonObject body;
        public final String region;
        public final long createdAt = System.currentTimeMillis();
        /** The location fixes received for the call, in order. */
        public final List<JsonObject> track = new ArrayList<>();
        /** The photos of a quick report. */
        public final List<TempFile> photos = new ArrayList<>();
        public volatile boolean closed;

        SosCall(long id, Account account, String type, JsonObject body, String region) {
            this.id = id;
            this.account = account;
            this.type = type;
            this.body = body;
            this.region = region;
        }
    }

    public static class TempFile {
        public final String uuid = UUID.randomUUID().toString();
        public final String fileType;
        public final Account account;
        public final long createdAt = System.currentTimeMillis();
        public volatile byte[] data;
        public volatile String filename;

        TempFile(String fileType, Account account) {
            this.fileType = fileType;
            this.account = account;
        }
    }

    public static class Place {
        public long id;
        public transient String region;
        public String type;
        public String name;
        public Location location;
        public List<Phone> communication = new ArrayList<>();
        public String upTime;

        public static class Location {
            public double latitude;
            public double longitude;
            public String address;
        }

        public Place phone(String type, String number) {
            Phone p = new Phone();
            p.type = type;
            p.number = number;
            communication.add(p);
            return this;
        }
    }

    public static class Phone {
        public String type;
        public String number;
    }

    public static class News {
        public long id;
        public String title;
        public String description;
        public String content;
        public String imageLink;
        public String link;
        public long date;
        public long updatedAt;
        public boolean isNational;
        public String region;
        /** In an RSS feed rather than in the news API (not sent in the JSON). */
        public transient boolean rss;
    }

    public static class Notification {
        public long id;
        public String title;
        public String text;
        public String status = "sent";
        public long createdAt;
        public String region;
        public String type = "notification";
        public String previewTitle;
        public String previewText;
        public int notificationKey;
        public boolean single;
        public String sentAt;
        public String kind;
    }

    // ---- Routing ----

    enum Auth { NONE, USER, PHONE }

    interface Handler {
        Reply handle(Exchange ex) throws Exception;
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final Auth auth;
        final Handler handler;

        Route(String method, String path, Auth auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path);
            this.auth = auth;
            this.handler = handler;
        }
    }

    void route(String method, String path, Auth auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    Reply dispatch(Exchange ex) throws Exception {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(ex.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!r.method.equals(ex.method)) {
                continue;
            }
            ex.match = m;
            if (r.auth != Auth.NONE) {
                Token t = bearer(ex.header("Authorization"));
                if (t == null) {
                    return Reply.error(401, "invalid_token");
                }
                if (t.limited && r.auth != Auth.PHONE) {
                    return Reply.error(403, "non_confirmed_account");
                }
                ex.token = t;
                ex.account = t.account;
            }
            return r.handler.handle(ex);
        }
        return pathKnown ? Reply.error(405, "method_not_allowed") : Reply.error(404, "not_found");
    }

    Token bearer(String header) {
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        String value = header.substring(7);
        Token t = tokens.get(value);
        return t != null && value.equals(t.access) && System.currentTimeMillis() < t.accessExpires ? t : null;
    }

    void routes() {
        route("POST", "v5/user/oauth/token", Auth.NONE, this::token);
        route("DELETE", "v5/user/oauth/token/(.+)", Auth.USER, ex -> {
            Token t = tokens.get(ex.group(1));
            if (t == null || t.account != ex.account) {
                return Reply.error(404, "not_found");
            }
            revoke(t);
            return Reply.ok();
        });
        route("POST", "v5/user/registration", Auth.NONE, this::register);
        route("POST", "v5/user/username/check", Auth.NONE, ex -> {
            String username = Exchange.string(ex.json(), "username");
            return username != null && account(username) != null ? Reply.error(409, "duplicate_email") : Reply.ok();
        });
        // No mail goes out: the server records the address.
        route("POST", "v5/user/password/reset", Auth.NONE, ex -> {
            passwordResets.add(Exchange.string(ex.json(), "username"));
            return Reply.ok();
        });
        route("POST", "v5/user/verification/email/resend", Auth.NONE, ex -> {
            emailResends.add(Exchange.string(ex.json(), "username"));
            return Reply.ok();
        });

        route("GET", "v7/user/me", Auth.PHONE, ex -> {
            JsonObject o = new JsonObject();
            o.add("account", profileJson(ex.account));
            o.add("settings", settingsJson(ex.account));
            return Reply.json(o).header("Last-Modified", rfc1123(ex.account.lastModified));
        });
        route("GET", "v7/user/me/account", Auth.PHONE, ex -> notModified(ex, ex.account.lastModified)
                ? new Reply(304, new byte[0], null)
                : Reply.json(profileJson(ex.account)).header("Last-Modified", rfc1123(ex.account.lastModified)));
        route("DELETE", "v7/user/me/account", Auth.USER, ex -> {
            accounts.remove(ex.account);
            new ArrayList<>(tokens.values()).stream().filter(t -> t.account == ex.account).forEach(this::revoke);
            return Reply.ok();
        });
        route("PUT", "v7/user/me/account/profile", Auth.USER, ex -> {
            JsonObject body = ex.json();
            String email = Exchange.string(body, "email");
            if (email != null && !email.equalsIgnoreCase(ex.account.email)) {
                if (account(email) != null) {
                    return Reply.error(409, "duplicate_email");
                }
                ex.account.email = email;
            }
            body.remove("photo");
            ex.account.profile = body;
            return changed(ex.account);
        });
        route("PUT", "v7/user/me/account/profile/photo", Auth.USER, ex -> {
            Part part = ex.multipart().get("file");
            if (part == null) {
                return Reply.error(400, "invalid_request");
            }
            String type = imageType(part.data);
            if (type == null) {
                return Reply.error(415, "unsupported_media_type");
            }
            ex.account.photo = part.data;
            ex.account.photoType = type;
            ex.account.photoUuid = UUID.randomUUID().toString();
            return changed(ex.account).header("Location", "/v7/user/me/account/profile/photo/" + ex.account.photoUuid);
        });
        route("GET", "v7/user/me/account/profile/photo", Auth.USER, ex -> ex.account.photo == null
                ? Reply.error(404, "not_found") : new Reply(200, ex.account.photo, ex.account.photoType));
        route("DELETE", "v7/user/me/account/profile/photo", Auth.USER, ex -> {
            ex.account.photo = null;
            ex.account.photoUuid = null;
            changed(ex.account);
            return Reply.ok();
        });
        route("PUT", "v7/user/me/account/region", Auth.USER, ex -> {
            String region = Exchange.string(ex.json(), "region");
            ex.account.region = region;
            changed(ex.account);
            return Reply.json(regionJson(ex.account.region));
        });
        route("POST", "v7/user/me/change-password", Auth.USER, ex -> {
            JsonObject body = ex.json();
            String password = Exchange.string(body, "newPassword");
            if (!ex.account.checkPassword(Exchange.string(body, "oldPassword"))) {
                return Reply.error(400, "invalid_password");
            }
            if (password == null || password.isEmpty()) {
                return Reply.error(400, "invalid_request");
            }
            ex.account.setPassword(password);
            return Reply.ok();
        });
        route("GET", "v7/user/me/settings", Auth.USER, ex -> Reply.json(settingsJson(ex.account)));
        route("PUT", "v7/user/me/settings/notifications", Auth.USER, ex -> {
            JsonElement list = ex.json().get("subscriptions");
            List<String> kinds = new ArrayList<>();
            if (list != null && list.isJsonArray()) {
                list.getAsJsonArray().forEach(e -> kinds.add(e.getAsString()));
            }
            ex.account.subscriptions = kinds;
            return Reply.json(settingsJson(ex.account));
        });
        route("PUT", "v7/user/me/settings/language", Auth.USER, ex -> {
            String language = Exchange.string(ex.json(), "language");
            if (!"uk".equals(language) && !"en".equals(language)) {
                return Reply.error(400, "invalid_request");
            }
            ex.account.language = language;
            return Reply.json(settingsJson(ex.account));
        });

        route("PUT", "v4/user/profile/phone", Auth.PHONE, ex -> {
            String phone = Exchange.string(ex.json(), "phone");
            if (phone == null || !phone.matches("\\+\\d{6,15}")) {
                return Reply.error(400, "invalid_request");
            }
            Reply limit = sendCode(ex.account, phone);
            if (limit != null) {
                return limit;
            }
            ex.account.phone = phone;
            ex.account.phoneVerified = false;
            changed(ex.account);
            return Reply.ok();
        });
        route("POST", "v4/user/verification/phone/resend", Auth.PHONE, ex -> {
            if (ex.account.phoneVerified || ex.account.phone == null) {
                return Reply.error(409, "phone_already_confirmed");
            }
            Reply limit = sendCode(ex.account, ex.account.phone);
            return limit != null ? limit : Reply.ok();
        });
        route("POST", "v4/user/verification/phone", Auth.PHONE, ex -> {
            Account a = ex.account;
            if (a.phoneVerified) {
                return Reply.error(409, "phone_already_confirmed");
            }
            if (a.wrongCodes >= 5) {
                return Reply.error(429, "too_many_requests");
            }
            if (a.pendingCode == null || !a.pendingCode.equals(Exchange.string(ex.json(), "code"))) {
                a.wrongCodes++;
                return Reply.error(400, "invalid_code");
            }
            a.pendingCode = null;
            a.phoneVerified = true;
            changed(a);
            return Reply.ok();
        });

        route("POST", "user/sos", Auth.USER, ex -> {
            JsonObject body = ex.json();
            String type = Exchange.string(body, "type");
            JsonElement data = body.get("data");
            boolean quick = "quick".equals(type) || data != null && data.isJsonObject() && data.getAsJsonObject().has("photos");
            if (quick && (!quickSosAllowed || ex.account.blocked)) {
                return Reply.error(403, "quick_sos_not_allowed");
            }
            SosCall call = new SosCall(nextId++, ex.account, type, body, ex.account.region);
            // A quick report keeps its photos: uploaded temporary files of the same user
            JsonElement photos = quick && data != null && data.isJsonObject() ? data.getAsJsonObject().get("photos") : null;
            if (photos != null && photos.isJsonArray()) {
                for (JsonElement uuid : photos.getAsJsonArray()) {
                    TempFile file = files.get(uuid.getAsString());
                    if (file == null || file.account != ex.account || file.data == null) {
                        return Reply.error(400, "invalid_photo");
                    }
                    call.photos.add(file);
                }
            }
            sosCalls.add(call);
            JsonObject o = regionJson(call.region);
            o.addProperty("id", call.id);
            return Reply.json(o);
        });
        route("PUT", "sos/(\\d+)/location", Auth.USER, ex -> {
            long id = Long.parseLong(ex.group(1));
            SosCall call = sosCalls.stream().filter(c -> c.id == id).findFirst().orElse(null);
            if (call == null || call.account != ex.account || call.closed || System.currentTimeMillis() - call.createdAt > SOS_OPEN) {
                return Reply.error(404, "not_found");
            }
            call.track.add(ex.json());
            return Reply.ok();
        });
        route("GET", "user/config", Auth.NONE, ex -> {
            JsonObject o = new JsonObject();
            o.addProperty("smsNumber", smsNumber);
            return Reply.json(o);
        });
        route("GET", "v4/user/sos/quick/allowability", Auth.USER, ex -> {
            JsonObject o = new JsonObject();
            o.addProperty("isAllowed", quickSosAllowed && !ex.account.blocked);
            o.addProperty("message", quickSosMessage);
            return Reply.json(o);
        });
        route("POST", "v1/user/temporary-files", Auth.USER, ex -> {
            TempFile file = new TempFile(Exchange.string(ex.json(), "fileType"), ex.account);
            if (!"image/jpeg".equals(file.fileType)) {
                return Reply.error(415, "unsupported_file_type");
            }
            files.put(file.uuid, file);
            return Reply.json(fileJson(file));
        });
        route("PUT", "v1/user/temporary-files/([^/]+)", Auth.USER, ex -> {
            TempFile file = files.get(ex.group(1));
            Part part = ex.multipart().get("file");
            if (file == null || file.account != ex.account) {
                return Reply.error(404, "not_found");
            }
            if (part == null) {
                return Reply.error(400, "invalid_request");
            }
            if (part.data.length > maxFileBytes) {
                return Reply.error(413, "file_too_large");
            }
            file.data = part.data;
            file.filename = part.filename;
            return Reply.json(fileJson(file));
        });
        route("POST", "v4/user/rating", Auth.USER, ex -> {
            ratings.add(ex.json());
            return Reply.json(regionJson(ex.account.region));
        });
        route("POST", "v5/user/feedback", Auth.USER, ex -> {
            String text = Exchange.string(ex.json(), "text");
            if (text == null || text.isEmpty()) {
                return Reply.error(400, "invalid_request");
            }
            feedback.add(text);
            return Reply.ok();
        });

        route("GET", "v5/user/notifications", Auth.USER, ex -> {
            if (notModified(ex, notificationsModified)) {
                return new Reply(304, new byte[0], null);
            }
            Long after = ex.longParam("sent_after");
            String kind = ex.query.get("kind");
            List<String> kinds = kind == null ? null : Arrays.asList(kind.split("\\|"));
            List<Notification> list = notifications.stream()
                    .filter(n -> after == null || n.createdAt >= after)
                    .filter(n -> kinds == null || n.region == null || kinds.contains(n.region))
                    .filter(n -> n.kind == null || ex.account.subscriptions.contains(n.kind))
                    .sorted(Comparator.comparingLong((Notification n) -> n.createdAt).thenComparingLong(n -> n.id).reversed())
                    .collect(Collectors.toList());
            return Reply.json(list).header("Last-Modified", rfc1123(notificationsModified));
        });
        route("GET", "v5/user/news", Auth.USER, ex -> {
            if (notModified(ex, newsModified)) {
                return new Reply(304, new byte[0], null);
            }
            String region = ex.header("Region");
            Long from = ex.longParam("updated_from");
            Long to = ex.longParam("updated_to");
            Long offset = ex.longParam("offset");
            Long limit = ex.longParam("limit");
            List<News> list = news.stream()
                    .filter(n -> !n.rss && (region == null || region.equals(n.region)))
                    .filter(n -> (from == null || n.updatedAt >= from) && (to == null || n.updatedAt <= to))
                    .sorted(Comparator.comparingLong((News n) -> n.date).thenComparingLong(n -> n.id).reversed())
                    .skip(offset == null ? 0 : offset)
                    .limit(limit == null ? 20 : limit)
                    .collect(Collectors.toList());
            return Reply.json(list).header("Last-Modified", rfc1123(newsModified));
        });
        route("GET", "user/places", Auth.USER, ex -> {
            if (notModified(ex, placesModified)) {
                return new Reply(304, new byte[0], null);
            }
            String region = ex.header("Region");
            List<Place> list = places.stream().filter(p -> region == null || region.equals(p.region)).collect(Collectors.toList());
            return Reply.json(list).header("Last-Modified", rfc1123(placesModified));
        });
        route("GET", "v5/regions.proto", Auth.NONE, ex -> {
            if (notModified(ex, regionsModified)) {
                return new Reply(304, new byte[0], null);
            }
            regionListsSent++;
            return new Reply(200, regionsProto(), "application/x-protobuf").header("Last-Modified", rfc1123(regionsModified));
        });
        route("GET", "feed", Auth.NONE, ex -> rss(null));
        route("GET", "region/([^/]+)/feed/", Auth.NONE, ex -> rss(ex.group(1)));
        // The third-party directions service, which the app reaches at its own base URL.
        route("GET", "directions/json", Auth.NONE, DirectionsService::route);
    }

    // ---- Handlers ----

    Reply token(Exchange ex) throws GeneralSecurityException {
        JsonObject body = ex.json();
        JsonElement clientId = body.get("clientId");
        if (clientId == null || clientId.getAsInt() != CLIENT_ID || !CLIENT_SECRETS.contains(Exchange.string(body, "clientSecret"))) {
            return Reply.error(401, "invalid_client");
        }
        String grant = Exchange.string(body, "grantType");
        String publicKey = Exchange.string(body, "publicKey");
        if ("refresh_token".equals(grant)) {
            Token old = tokens.get(Exchange.string(body, "refreshToken"));
            if (old == null || !old.refresh.equals(Exchange.string(body, "refreshToken"))
                    || System.currentTimeMillis() > old.refreshExpires || !accounts.contains(old.account)) {
                return Reply.error(400, "invalid_grant");
            }
            revoke(old);
            return Reply.json(issue(old.account, publicKey));
        }
        if (!"password".equals(grant)) {
            return Reply.error(400, "unsupported_grant_type");
        }
        String username = Exchange.string(body, "username");
        List<Account> found = accounts.stream()
                .filter(a -> username != null && (username.equalsIgnoreCase(a.email) || username.equals(a.phone)))
                .collect(Collectors.toList());
        if (found.size() > 1) {
            return Reply.error(400, "ambiguous_identification");
        }
        Account a = found.isEmpty() ? null : found.get(0);
        if (a == null || !a.checkPassword(Exchange.string(body, "password"))) {
            return Reply.error(400, "invalid_grant");
        }
        if (a.blocked) {
            return Reply.error(403, "blocked_account");
        }
        if (blockedDevices.contains(Exchange.string(body, "deviceIdentifier"))) {
            return Reply.error(403, "blocked_device");
        }
        if (!a.emailConfirmed) {
            return Reply.error(403, "email_is_non_confirmed");
        }
        if (!a.phoneVerified) {
            // A limited token lets the app confirm the phone before a full login.
            return Reply.error(403, "non_confirmed_account").header("Authorization", limitedAuthorization(a));
        }
        if (publicKey == null) {
            return Reply.error(400, "invalid_request");
        }
        a.gcmToken = Exchange.string(body, "gcmToken");
        return Reply.json(issue(a, publicKey));
    }

    JsonObject issue(Account a, String publicKey) throws GeneralSecurityException {
        Token t = new Token(a, newToken(), newToken(), false);
        tokens.put(t.access, t);
        tokens.put(t.refresh, t);
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", t.access);
        o.addProperty("refreshToken", t.refresh);
        o.addProperty("tokenType", "bearer");
        o.addProperty("expiresIn", ACCESS_TTL / 1000);
        if (publicKey != null) {
            byte[] key = new byte[32];
            byte[] iv = new byte[16];
            random.nextBytes(key);
            random.nextBytes(iv);
            PublicKey rsa = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicKey)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, rsa);
            o.addProperty("encryptionKey", Base64.getEncoder().encodeToString(cipher.doFinal(key)));
            o.addProperty("initialVector", Base64.getEncoder().encodeToString(cipher.doFinal(iv)));
            a.encryptionKey = Base64.getEncoder().encodeToString(key);
            a.initialVector = Base64.getEncoder().encodeToString(iv);
        }
        return o;
    }

    String limitedAuthorization(Account a) {
        Token limited = new Token(a, newToken(), newToken(), true);
        tokens.put(limited.access, limited);
        return "Bearer " + limited.access;
    }

    String newToken() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    void revoke(Token t) {
        tokens.remove(t.access);
        tokens.remove(t.refresh);
    }

    Reply register(Exchange ex) {
        JsonObject body = ex.json();
        String email = Exchange.string(body, "email");
        String phone = Exchange.string(body, "phone");
        String password = Exchange.string(body, "password");
        String device = Exchange.string(body, "deviceIdentifier");
        if (device != null && blockedDevices.contains(device)) {
            return Reply.error(403, "user_blocked");
        }
        if (registrations.getOrDefault(device, 0) >= 5) {
            return Reply.error(429, "too_many_requests");
        }
        if (email == null || password == null || password.isEmpty()) {
            return Reply.error(400, "invalid_request");
        }
        if (account(email) != null) {
            return Reply.error(409, "duplicate_email");
        }
        if (phone != null && accounts.stream().anyMatch(a -> phone.equals(a.phone))) {
            return Reply.error(409, "duplicate_phone");
        }
        Account a = createAccount(email, password, phone);
        a.phoneVerified = false;
        if (Exchange.string(body, "userType") != null) {
            a.userType = Exchange.string(body, "userType");
        }
        if (Exchange.string(body, "language") != null) {
            a.language = Exchange.string(body, "language");
        }
        JsonObject profile = new JsonObject();
        if (body.has("fullName")) {
            profile.add("fullName", body.get("fullName"));
        }
        a.profile = profile;
        registrations.merge(device, 1, Integer::sum);
        // The SMS code goes out at once; the limited token lets the app confirm it before the first login.
        if (phone != null) {
            sendCode(a, phone);
        }
        return Reply.ok().header("Authorization", limitedAuthorization(a));
    }

    /** Issues a 6-digit code unless one went out in the last 60 s or 5 in the last hour. */
    Reply sendCode(Account a, String phone) {
        long now = System.currentTimeMillis() + codeClockShift;
        a.codesSent.removeIf(t -> now - t > 3600_000L);
        if (!a.codesSent.isEmpty() && now - a.codesSent.get(a.codesSent.size() - 1) < 60_000L) {
            return Reply.error(429, "time_limit_exceeded");
        }
        if (a.codesSent.size() >= 5) {
            return Reply.error(429, "too_many_requests");
        }
        a.codesSent.add(now);
        a.pendingCode = String.format("%06d", random.nextInt(1_000_000));
        a.wrongCodes = 0;
        sms.put(phone, a.pendingCode);
        return null;
    }

    Reply changed(Account a) {
        a.lastModified = bump(a.lastModified);
        return Reply.json(profileJson(a));
    }

    /** A new Last-Modified time, at least one second after the old one. */
    static long bump(long old) {
        return Math.max(System.currentTimeMillis(), (old / 1000 + 1) * 1000);
    }

    static boolean notModified(Exchange ex, long lastModified) {
        Long since = parseDate(ex.header("If-Modified-Since"));
        return since != null && lastModified / 1000 <= since / 1000;
    }

    static JsonObject regionJson(String region) {
        JsonObject o = new JsonObject();
        o.addProperty("region", region);
        return o;
    }

    static JsonObject fileJson(TempFile file) {
        JsonObject o = new JsonObject();
        o.addProperty("uuid", file.uuid);
        o.addProperty("fileType", file.fileType);
        o.addProperty("isUploadingCompleted", file.data != null);
        o.addProperty("createdAt", iso(file.createdAt));
        return o;
    }

    static String imageType(byte[] data) {
        if (data.length > 3 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8 && (data[2] & 0xff) == 0xff) {
            return "image/jpeg";
        }
        if (data.length > 4 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return "image/png";
        }
        return null;
    }

    /** RSS 2.0 of the national news (region null) or of one region, newest first. */
    Reply rss(String region) {
        List<News> items = news.stream()
                .filter(n -> n.rss && (region == null ? n.isNational : region.equals(n.region)))
                .sorted(Comparator.comparingLong((News n) -> n.date).thenComparingLong(n -> n.id).reversed())
                .collect(Collectors.toList());
        long built = items.stream().mapToLong(n -> n.updatedAt).max().orElse(newsModified);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\"><channel>\n")
                .append("<title>").append(region == null ? "National news" : "News " + escape(region)).append("</title>")
                .append("<link>").append(escape(baseUrl())).append("</link><description>Police news</description>\n")
                .append("<lastBuildDate>").append(rfc822(built)).append("</lastBuildDate>\n");
        for (News n : items) {
            String html = (n.imageLink != null ? "<p><img src=\"" + n.imageLink + "\"/></p>" : "") + (n.content != null ? n.content : "");
            xml.append("<item><title>").append(escape(n.title)).append("</title>")
                    .append("<link>").append(escape(baseUrl() + n.link)).append("</link>")
                    .append("<pubDate>").append(rfc822(n.date)).append("</pubDate>")
                    .append("<description>").append(escape(n.description)).append("</description>")
                    .append("<content:encoded><![CDATA[").append(html.replace("]]>", "]]]]><![CDATA[>")).append("]]></content:encoded></item>\n");
        }
        xml.append("</channel></rss>\n");
        return new Reply(200, xml.toString().getBytes(StandardCharsets.UTF_8), "application/rss+xml; charset=UTF-8");
    }

    /**
     * The region list in the protobuf wire format: a list (field 1) of regions, each with its
     * alias, patrol police alias, Ukrainian and English names (fields 1 to 4).
     */
    byte[] regionsProto() {
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        for (Map.Entry<String, String[]> region : regions.entrySet()) {
            ByteArrayOutputStream item = new ByteArrayOutputStream();
            field(item, 1, region.getKey().getBytes(StandardCharsets.UTF_8));
            for (int i = 0; i < 3; i++) {
                field(item, i + 2, region.getValue()[i].getBytes(StandardCharsets.UTF_8));
            }
            field(list, 1, item.toByteArray());
        }
        return list.toByteArray();
    }

    /** A length-delimited field: its tag and its length as varints, then its bytes. */
    static void field(ByteArrayOutputStream out, int number, byte[] bytes) {
        for (int value : new int[]{number << 3 | 2, bytes.length}) {
            for (; value >= 0x80; value >>>= 7) {
                out.write(value & 0x7f | 0x80);
            }
            out.write(value);
        }
        out.write(bytes, 0, bytes.length);
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- Dates ----

    static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f;
    }

    static String rfc1123(long millis) {
        return format("EEE, dd MMM yyyy HH:mm:ss zzz").format(new Date(millis));
    }

    static String rfc822(long millis) {
        return format("EEE, dd MMM yyyy HH:mm:ss Z").format(new Date(millis));
    }

    static String iso(long millis) {
        return format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(new Date(millis));
    }

    /** If-Modified-Since as the app sends it (ISO-8601 with offset) or as RFC 1123; null if neither. */
    static Long parseDate(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "EEE, dd MMM yyyy HH:mm:ss zzz"}) {
            try {
                return format(pattern).parse(text).getTime();
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }
}
