// Stand-in for the app's HTTP API server (base_url + sniffy/..., see com.prilelix.util.api.SniffyApi), which can't be had; users and rooms are kept in memory.
// A removed room's LiveSessions/<room_id> goes from the Realtime Database stand-in of the server's process (the app's, under Robolectric).
package apiserver;

import com.google.firebase.database.f_2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class ApiServer {

    private static final int ROOM_TTL_SECONDS = 7200;
    private static final String DATABASE_URL = "https://sniffy.local"; // firebase_url in src/main/res/xml/remote_config_defaults.xml

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> userNames = new HashMap<>(); // phno -> name
    private final Map<String, Room> rooms = new HashMap<>();       // room_id -> room
    private final Map<String, Function<JsonObject, JsonObject>> calls = Map.of(
            "POST /sniffy/registration", this::register,
            "POST /sniffy/generate_ftoken", this::generateToken,
            "POST /sniffy/create_room", this::createRoom,
            "POST /sniffy/is_session_live", this::isSessionLive,
            "DELETE /sniffy/remove_room", this::removeRoom);

    private static class Room {
        final String owner;
        final long expiresAt;

        Room(String owner, long expiresAt) {
            this.owner = owner;
            this.expiresAt = expiresAt;
        }
    }

    private ApiServer(HttpServer server) {
        this.server = server;
    }

    public static ApiServer start(int port) {
        try {
            ApiServer api = new ApiServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            api.server.createContext("/", api::handle);
            api.server.start();
            return api;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API server listening on http://127.0.0.1:" + api.port() + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        Function<JsonObject, JsonObject> handler = calls.get(call);
        int status = 200;
        JsonObject answer;
        try (InputStream in = exchange.getRequestBody()) {
            if (handler == null) {
                status = 404;
                answer = error("no such call: " + call);
            } else {
                answer = handler.apply(JsonParser.parseString(
                        new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
            }
        } catch (RuntimeException e) { // bad JSON, not an object, or a missing field
            status = 400;
            answer = error(String.valueOf(e.getMessage()));
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject register(JsonObject request) {
        String phno = field(request, "phno");
        userNames.put(phno, field(request, "name"));
        return token(phno);
    }

    private JsonObject generateToken(JsonObject request) {
        String phno = field(request, "phno");
        return userNames.containsKey(phno) ? token(phno) : result(false);
    }

    private JsonObject createRoom(JsonObject request) {
        if (!userNames.containsKey(field(request, "phno"))) {
            return result(false); // like generate_ftoken, only for registered users
        }
        String roomId = hex(8);
        rooms.put(roomId, new Room(field(request, "phno"),
                System.currentTimeMillis() + ROOM_TTL_SECONDS * 1000L));
        JsonObject answer = result(true);
        answer.addProperty("room_id", roomId);
        answer.addProperty("short_url", "http://127.0.0.1:" + port() + "/session/" + roomId);
        answer.addProperty("ttl", ROOM_TTL_SECONDS);
        return answer;
    }

    private JsonObject isSessionLive(JsonObject request) {
        Room room = rooms.get(field(request, "room_id"));
        long millisLeft = room == null ? 0 : room.expiresAt - System.currentTimeMillis();
        if (millisLeft <= 0) {
            return result(false);
        }
        JsonObject answer = result(true);
        answer.addProperty("ttl", (int) (millisLeft / 1000));
        answer.addProperty("admin_name", userNames.get(room.owner));
        answer.addProperty("admin_phno", room.owner);
        return answer;
    }

    private JsonObject removeRoom(JsonObject request) {
        String roomId = field(request, "room_id");
        Room room = rooms.get(roomId);
        boolean owned = room != null && room.owner.equals(field(request, "phno"));
        if (owned) {
            rooms.remove(roomId);
            f_2.a().a(DATABASE_URL).a("LiveSessions").a(roomId).a((Object) null); // followers see the session end
        }
        return result(owned);
    }

    private JsonObject token(String phno) {
        JsonObject answer = result(true);
        answer.addProperty("token", phno + ":" + hex(16));
        return answer;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static String field(JsonObject request, String name) {
        JsonElement value = request.get(name);
        if (value == null || value.isJsonNull()) {
            throw new IllegalArgumentException("missing " + name);
        }
        return value.getAsString();
    }

    private static JsonObject result(boolean success) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = result(false);
        answer.addProperty("error", message);
        return answer;
    }
}
