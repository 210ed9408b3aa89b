/*
 * Stands in for the vendor's backend behind com.garmenix.lib.api.ApiService (the app's base URL setting points at
 * it). It is the licence server too: authenticate answers every device as one that has paid nothing (no package,
 * expired, not subscribed), so nothing here passes the subscription gate. The device-flow start answers a code;
 * products, offers and the white-label background come from stubs/servers/backend.json. Per device, identified by
 * the token authenticate gave it (see device()), it stores the servers, favourites, watch history, sorted
 * categories and parent password that the app sends and answers from that store. It also answers the subtitle
 * search the player sends (GET /api/end-users/subtitles?query=&language=&episode=) from the data file,
 * with the files under /subtitles/<id>.srt. /pay is the payment page the answers name: payment is not taken here;
 * /support is the help link the login answers. The sign-in service is not rebuilt: its plain stand-in holds each
 * sign-in socket of the app (socket.io over Engine.IO 4 long-polling only, at /socket.io/, under its userId query)
 * and emits "googleLogin" to it when the /device page is confirmed with that code.
 */
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class BackendServer extends Http {
    final long started = System.currentTimeMillis();
    final SecureRandom random = new SecureRandom();
    final Map<String, Device> devicesBySerial = new HashMap<>();
    final Map<String, Device> devicesByToken = new HashMap<>();
    /** Engine.IO session id -> the sign-in socket: its userId and the packets waiting for its next poll. */
    final Map<String, SignInSocket> sockets = new ConcurrentHashMap<>();
    static final int PING_INTERVAL = 25000;

    record SignInSocket(String userId, BlockingQueue<String> packets) {
    }

    /** What the backend holds for one device. */
    public static final class Device {
        public String serial, token, deviceId, devicePin, panelToken, parentPassword;
        int nextServerId = 1;
        final Map<String, JsonObject> servers = new LinkedHashMap<>();
        /** "history|favorites/<serverId>/<live-streams|vod-streams|series>" -> record id -> record, oldest first. */
        final Map<String, LinkedHashMap<String, JsonObject>> records = new HashMap<>();
        /** "<serverId>/<stream type>" -> the sorted category list. */
        final Map<String, JsonElement> sortedCategories = new HashMap<>();
    }

    public BackendServer(Path dataFile) throws IOException {
        super("backend", dataFile);
    }

    /** The device a serial (ANDROID_ID) was registered under by authenticate, or null. */
    public synchronized Device device(String serial) {
        return devicesBySerial.get(serial);
    }

    /** The single point where a request names its device: the app's ApiSession sends "Authorization: Bearer <token>". */
    Device device(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header == null ? null : devicesByToken.get(header.replaceFirst("^Bearer\\s+", "").trim());
    }

    String code(String alphabet, int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return code.toString();
    }

    /** The sign-in sockets' polls wait for their packets, so they are answered beside serve(), not one at a time. */
    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/socket.io/")) {
            super.handle(ex);
            return;
        }
        try {
            socket(ex, ex.getRequestMethod(), query(ex.getRequestURI().getRawQuery()));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            ex.close();
        }
    }

    @Override
    synchronized void serve(HttpExchange ex, String method, String path, Map<String, String> params) throws IOException {
        String route = method + " " + path;
        switch (route) {
            case "POST /api/end-users/authenticate" -> json(ex, 200, authenticate(GSON.fromJson(body(ex), JsonObject.class)));
            case "POST /api/google/start-device-flow" -> {
                Map<String, Object> flow = new LinkedHashMap<>();
                flow.put("user_code", code("BCDFGHJKLMNPQRSTVWXZ", 4) + "-" + code("BCDFGHJKLMNPQRSTVWXZ", 4));
                flow.put("verification_url", url() + "device");
                flow.put("device_code", code("0123456789abcdef", 32));
                flow.put("expires_in", 900);
                flow.put("interval", 5);
                json(ex, 200, flow);
            }
            case "GET /api/end-users/products" -> json(ex, 200, data.get("products"));
            case "GET /api/end-users/products/offers" -> json(ex, 200, offers());
            case "GET /pay" -> text(ex, 200, "text/plain", "Payments are not taken by this stand-in.");
            case "GET /support" -> text(ex, 200, "text/plain", "Help: write to the vendor's support.");
            case "GET /device" -> device(ex, params.get("code"));
            default -> {
                if (method.equals("GET") && path.startsWith("/subtitles/")) {
                    subtitleFile(ex, path.substring("/subtitles/".length()).replace(".srt", ""));
                } else if (!path.startsWith("/api/end-users/")) {
                    json(ex, 404, error("not found"));
                } else if (device(ex) == null) {
                    json(ex, 401, error("unauthorized"));
                } else {
                    endUser(ex, device(ex), method, path.substring("/api/end-users/".length()).split("/"), params);
                }
            }
        }
    }

    Map<String, Object> authenticate(JsonObject info) {
        String serial = info != null && info.has("serial") && !info.get("serial").isJsonNull() ? info.get("serial").getAsString() : "";
        Device device = devicesBySerial.get(serial);
        if (device == null) {
            device = new Device();
            device.serial = serial;
            do {
                device.deviceId = code("0123456789", 8);
            } while (device.deviceId.startsWith("0"));
            device.devicePin = code("0123456789", 4);
            device.token = code("0123456789abcdef", 40);
            device.panelToken = code("0123456789abcdef", 12);
            devicesBySerial.put(serial, device);
            devicesByToken.put(device.token, device);
        }
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("jwtToken", device.token);
        login.put("optionalUpdateExists", false);
        login.put("updateUrl", "");
        login.put("packageId", null);
        login.put("expired", true);
        login.put("subscribed", false);
        login.put("remainingDays", 0);
        login.put("whiteLabelMessage", null);
        login.put("deviceId", device.deviceId);
        login.put("devicePin", device.devicePin);
        login.put("mail", null);
        login.put("serverUrl", url());
        login.put("panelToken", device.panelToken);
        login.put("qrCodePaymentUrl", url() + "pay");
        login.put("webPaymentUrl", url() + "pay");
        login.put("telegramUrl", url() + "support");
        return login;
    }

    /** The sign-in page: a form for the code the app shows; confirming it signs in each socket waiting under that code. */
    void device(HttpExchange ex, String code) throws IOException {
        if (code == null) {
            text(ex, 200, "text/html; charset=utf-8", "<form action=\"/device\">Code: <input name=\"code\"> <button>Confirm</button></form>");
            return;
        }
        String wanted = code.replace("-", "").trim();
        int signedIn = 0;
        for (SignInSocket socket : sockets.values()) {
            if (socket.userId().replace("-", "").equalsIgnoreCase(wanted)) {
                socket.packets().add("42[\"googleLogin\"]");
                signedIn++;
            }
        }
        text(ex, signedIn > 0 ? 200 : 404, "text/plain", signedIn > 0 ? "Signed in." : "No device waits for this code.");
    }

    /**
     * Engine.IO 4 long-polling, no upgrade: a GET without sid opens the session; POSTs carry the client's packets
     * (socket.io's namespace connect "40" is answered with its sid, close "1" ends the session); a GET takes the
     * waiting packets, or a ping after PING_INTERVAL, which the client answers.
     */
    void socket(HttpExchange ex, String method, Map<String, String> params) throws IOException, InterruptedException {
        String sid = params.get("sid");
        SignInSocket socket = sid == null ? null : sockets.get(sid);
        if (!"4".equals(params.get("EIO")) || !"polling".equals(params.get("transport"))) {
            json(ex, 400, Map.of("code", 0, "message", "Transport unknown"));
        } else if (sid == null) {
            sid = code("0123456789abcdef", 20);
            sockets.put(sid, new SignInSocket(params.getOrDefault("userId", ""), new LinkedBlockingQueue<>()));
            text(ex, 200, "text/plain; charset=UTF-8", "0" + GSON.toJson(Map.of("sid", sid, "upgrades", List.of(),
                    "pingInterval", PING_INTERVAL, "pingTimeout", 20000, "maxPayload", 1000000)));
        } else if (socket == null) {
            json(ex, 400, Map.of("code", 1, "message", "Session ID unknown"));
        } else if (method.equals("POST")) {
            // Client packets other than namespace connect and close are dropped, including the
            // pong "3" and any "42" event. A socket.io server instead times heartbeats by those
            // pongs and hands events to its handlers.
            for (String packet : body(ex).split("\u001e")) {
                if (packet.startsWith("40")) {
                    socket.packets().add("40" + GSON.toJson(Map.of("sid", code("0123456789abcdef", 20))));
                } else if (packet.equals("1")) {
                    sockets.remove(sid);
                    socket.packets().add("1");
                }
            }
            text(ex, 200, "text/plain; charset=UTF-8", "ok");
        } else {
            // The ping "2" goes out here only when a poll waits PING_INTERVAL with nothing queued,
            // and a missing pong never ends the session. A socket.io server pings on its own timer
            // and closes a session whose client stays silent past pingTimeout, whereas here a
            // session is removed only on close "1".
            String packet = socket.packets().poll(PING_INTERVAL, TimeUnit.MILLISECONDS);
            List<String> payload = new ArrayList<>(List.of(packet == null ? "2" : packet));
            socket.packets().drainTo(payload);
            text(ex, 200, "text/plain; charset=UTF-8", String.join("\u001e", payload));
        }
    }

    /** The data file's offers that have not run out, each with the milliseconds it has left. */
    List<JsonObject> offers() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("offers")) {
            JsonObject offer = e.getAsJsonObject().deepCopy();
            long left = started + offer.remove("hours").getAsLong() * 3600_000L - System.currentTimeMillis();
            if (left > 0) {
                offer.addProperty("expTimeDiff", left);
                list.add(offer);
            }
        }
        return list;
    }

    static String kind(String type) {
        return switch (type.toLowerCase()) {
            case "live", "live-streams" -> "live-streams";
            case "vod", "movie", "vod-streams" -> "vod-streams";
            case "series" -> "series";
            default -> null;
        };
    }

    void endUser(HttpExchange ex, Device device, String method, String[] parts, Map<String, String> params) throws IOException {
        String head = parts[0];
        if (head.equals("servers")) {
            servers(ex, device, method, parts);
        } else if (head.equals("sorted-categories")) {
            if (!device.servers.containsKey(String.valueOf(params.get("server_id")))) {
                json(ex, 404, error("unknown server"));
                return;
            }
            String key = params.get("server_id") + "/" + params.get("stream_type");
            if (method.equals("GET")) {
                json(ex, 200, device.sortedCategories.getOrDefault(key, new JsonArray()));
            } else {
                device.sortedCategories.put(key, GSON.fromJson(body(ex), JsonArray.class));
                send(ex, 204, null, null);
            }
        } else if ((head.equals("history") || head.equals("favorites")) && parts.length >= 4 && parts[1].equals("servers")) {
            if (!device.servers.containsKey(parts[2])) {
                json(ex, 404, error("unknown server"));
            } else {
                records(ex, device, method, head, parts, params);
            }
        } else if (route(method, parts, "PATCH", "devices", "parent-password")) {
            device.parentPassword = body(ex);
            send(ex, 204, null, null);
        } else if (route(method, parts, "GET", "white-labels", "background")) {
            json(ex, 200, Map.of("content", data.get("whiteLabelBackground").getAsString()));
        } else if (route(method, parts, "GET", "subtitles")) {
            json(ex, 200, subtitles(params));
        } else {
            json(ex, 404, error("not found"));
        }
    }

    static boolean route(String method, String[] parts, String wanted, String... path) {
        return method.equals(wanted) && java.util.Arrays.equals(parts, path);
    }

    void servers(HttpExchange ex, Device device, String method, String[] parts) throws IOException {
        if (route(method, parts, "GET", "servers", "v2")) {
            json(ex, 200, device.servers.values());
        } else if (route(method, parts, "POST", "servers")) {
            JsonObject server = GSON.fromJson(body(ex), JsonObject.class);
            server.addProperty("id", device.nextServerId++);
            device.servers.put(server.get("id").getAsString(), server);
            json(ex, 200, server);
        } else if (route(method, parts, "PATCH", "servers")) {
            JsonObject change = GSON.fromJson(body(ex), JsonObject.class);
            JsonObject server = change.has("id") ? device.servers.get(change.get("id").getAsString()) : null;
            if (server == null) {
                json(ex, 404, error("unknown server"));
                return;
            }
            for (Map.Entry<String, JsonElement> e : change.entrySet()) {
                if (!e.getKey().equals("id")) {
                    server.add(e.getKey(), e.getValue());
                }
            }
            json(ex, 200, server);
        } else if (method.equals("DELETE") && parts.length == 2) {
            if (device.servers.remove(parts[1]) == null) {
                json(ex, 404, error("unknown server"));
                return;
            }
            device.records.keySet().removeIf(key -> key.split("/")[1].equals(parts[1]));
            device.sortedCategories.keySet().removeIf(key -> key.startsWith(parts[1] + "/"));
            send(ex, 204, null, null);
        } else {
            json(ex, 404, error("not found"));
        }
    }

    /** history|favorites/servers/<serverId>/<kind>[/<id>] and history/servers/<serverId>/clear. */
    void records(HttpExchange ex, Device device, String method, String store, String[] parts, Map<String, String> params) throws IOException {
        String prefix = store + "/" + parts[2] + "/";
        if (store.equals("history") && parts[3].equals("clear") && method.equals("DELETE")) {
            String type = params.get("streamType");
            if (!"ALL".equalsIgnoreCase(params.get("duration")) || (type != null && kind(type) == null)) {
                json(ex, 400, error("unsupported duration or stream type"));
                return;
            }
            for (String kind : new String[]{"live-streams", "vod-streams", "series"}) {
                if (type == null || kind.equals(kind(type))) {
                    device.records.remove(prefix + kind);
                }
            }
            json(ex, 200, Map.of("message", "ok"));
            return;
        }
        String kind = kind(parts[3]);
        if (kind == null) {
            json(ex, 404, error("not found"));
            return;
        }
        LinkedHashMap<String, JsonObject> records = device.records.computeIfAbsent(prefix + kind, k -> new LinkedHashMap<>());
        String idKey = kind.equals("series") ? "seriesId" : "streamId";
        if (method.equals("GET") && parts.length == 4) {
            List<JsonObject> list = new ArrayList<>(records.values());
            Collections.reverse(list);
            json(ex, 200, list);
        } else if (method.equals("POST") && parts.length == 4) {
            Map<String, JsonObject> found = new LinkedHashMap<>();
            Set<String> ids = new HashSet<>();
            JsonArray sent = GSON.fromJson(body(ex), JsonArray.class);
            if (sent != null) {
                sent.forEach(id -> ids.add(id.getAsString()));
            }
            for (Map.Entry<String, JsonObject> e : records.entrySet()) {
                if (ids.isEmpty() || ids.contains(e.getKey())) {
                    found.put(e.getKey(), e.getValue());
                }
            }
            json(ex, 200, found);
        } else if (method.equals(store.equals("history") ? "PUT" : "PATCH") && parts.length == 4) {
            JsonObject record = GSON.fromJson(body(ex), JsonObject.class);
            if (record == null || !record.has(idKey)) {
                json(ex, 400, error(idKey + " is required"));
                return;
            }
            String id = record.get(idKey).getAsString();
            JsonObject old = records.remove(id);
            if (old != null && store.equals("history") && kind.equals("series")) {
                record.add("episodes", mergeEpisodes(old.getAsJsonArray("episodes"), record.getAsJsonArray("episodes")));
            }
            records.put(id, record);
            json(ex, 200, record);
        } else if (method.equals("DELETE") && store.equals("favorites") && parts.length == 5) {
            if (records.remove(parts[4]) == null) {
                json(ex, 404, error("not a favourite"));
                return;
            }
            send(ex, 204, null, null);
        } else {
            json(ex, 404, error("not found"));
        }
    }

    /** The stored episodes with the sent ones put in place by season and episode number. */
    static JsonArray mergeEpisodes(JsonArray old, JsonArray sent) {
        Map<String, JsonElement> byNumber = new LinkedHashMap<>();
        for (JsonArray list : new JsonArray[]{old, sent}) {
            if (list != null) {
                for (JsonElement e : list) {
                    JsonObject episode = e.getAsJsonObject();
                    byNumber.put(episode.get("seasonNumber") + "/" + episode.get("episodeNumber"), episode);
                }
            }
        }
        JsonArray merged = new JsonArray();
        byNumber.values().forEach(merged::add);
        return merged;
    }

    /** Subtitles of the data file whose language matches, whose name holds the query and whose episode code (if any) the episode holds. */
    List<Map<String, Object>> subtitles(Map<String, String> params) {
        List<Map<String, Object>> list = new ArrayList<>();
        String query = params.getOrDefault("query", "").toLowerCase();
        for (JsonElement e : data.getAsJsonArray("subtitles")) {
            JsonObject subtitle = e.getAsJsonObject();
            String episode = subtitle.has("episode") ? subtitle.get("episode").getAsString() : "";
            if (subtitle.get("language").getAsString().equalsIgnoreCase(params.getOrDefault("language", ""))
                    && !query.isEmpty() && subtitle.get("name").getAsString().toLowerCase().contains(query)
                    && (episode.isEmpty() || params.getOrDefault("episode", "").toLowerCase().contains(episode.toLowerCase()))) {
                Map<String, Object> found = new LinkedHashMap<>();
                found.put("id", subtitle.get("id").getAsString());
                found.put("name", subtitle.get("name").getAsString() + (episode.isEmpty() ? "" : " " + episode));
                found.put("language", subtitle.get("language").getAsString());
                found.put("url", url() + "subtitles/" + subtitle.get("id").getAsString() + ".srt");
                list.add(found);
            }
        }
        return list;
    }

    void subtitleFile(HttpExchange ex, String id) throws IOException {
        JsonObject subtitle = find("subtitles", "id", id);
        if (subtitle == null) {
            json(ex, 404, error("no such subtitle"));
            return;
        }
        StringBuilder srt = new StringBuilder();
        JsonArray lines = subtitle.getAsJsonArray("lines");
        for (int i = 0; i < lines.size(); i++) {
            srt.append(i + 1).append('\n').append(String.format("00:00:%02d,000 --> 00:00:%02d,000%n", i * 5 + 1, i * 5 + 4))
                    .append(lines.get(i).getAsString()).append("\n\n");
        }
        text(ex, 200, "application/x-subrip; charset=utf-8", srt.toString());
    }
}
