// Stand-in for the REST Countries (restcountries.com v3.1) and TimeZoneDB (api.timezonedb.com v2.1)
// servers, written for this project's callers (network/UserListService, network/TimeZoneService).
// A small local HTTP server over small data files (countries.json, zones.json beside this file).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;

public final class StandInServer {
    /** REST Countries answers at most this many fields per request. */
    static final int MAX_FIELDS = 10;

    private final HttpServer http;
    private final JsonArray countries;
    private final JsonArray zones;
    /** Clock the TimeZoneDB answers are computed at; tests may fix it. */
    public Clock clock = Clock.systemUTC();

    private StandInServer(HttpServer http, Path dataDir) throws IOException {
        this.http = http;
        countries = JsonParser.parseString(Files.readString(dataDir.resolve("countries.json"))).getAsJsonArray();
        zones = JsonParser.parseString(Files.readString(dataDir.resolve("zones.json"))).getAsJsonArray();
        http.createContext("/v3.1/all", this::countries);
        http.createContext("/v2.1/list-time-zone", this::timeZones);
        http.createContext("/", ex -> send(ex, 404, "{\"status\":404,\"message\":\"Not Found\"}"));
    }

    /** Starts on the given port (0 = a free one) on 127.0.0.1, data from system property standin.data or stubs/server. */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer server = new StandInServer(http, Paths.get(System.getProperty("standin.data", "stubs/server")));
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Points the app's REST Countries and TimeZoneDB base URLs (read by di/NetworkModule) at this server. */
    public StandInServer pointAppHere() {
        System.setProperty("restcountries.base_url", baseUrl());
        System.setProperty("timezonedb.base_url", baseUrl());
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** GET v3.1/all?fields=a,b,c: every country, with only the asked top-level fields. */
    private void countries(HttpExchange ex) throws IOException {
        String fields = query(ex).get("fields");
        if (fields == null || fields.isEmpty() || fields.split(",").length > MAX_FIELDS) {
            send(ex, 400, "{\"status\":400,\"message\":\"'fields' query required, at most " + MAX_FIELDS + " fields\"}");
            return;
        }
        JsonArray out = new JsonArray();
        for (JsonElement entry : countries) {
            JsonObject country = new JsonObject();
            for (String field : fields.split(",")) {
                if (entry.getAsJsonObject().has(field.trim())) country.add(field.trim(), entry.getAsJsonObject().get(field.trim()));
            }
            out.add(country);
        }
        send(ex, 200, new Gson().toJson(out));
    }

    /** GET v2.1/list-time-zone?key=K&format=json: each zone with its current gmtOffset and local timestamp. */
    private void timeZones(HttpExchange ex) throws IOException {
        Map<String, String> params = query(ex);
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        if (params.get("key") == null || params.get("key").isEmpty()) {
            out.addProperty("status", "FAILED");
            out.addProperty("message", "Invalid API key.");
        } else {
            Instant now = clock.instant();
            for (JsonElement entry : zones) {
                JsonObject zone = entry.getAsJsonObject().deepCopy();
                int offset = ZoneId.of(zone.get("zoneName").getAsString()).getRules().getOffset(now).getTotalSeconds();
                zone.addProperty("gmtOffset", offset);
                zone.addProperty("timestamp", now.getEpochSecond() + offset);
                list.add(zone);
            }
            out.addProperty("status", "OK");
            out.addProperty("message", "");
        }
        out.add("zones", list);
        send(ex, 200, new Gson().toJson(out));
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> params = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Runs the server by hand: java server.StandInServer [port]. */
    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("REST Countries / TimeZoneDB stand-in at " + server.baseUrl());
    }
}
