/*
 * Stand-in for the three HTTP services the app calls, for runs and tests on this machine: the app's
 * own backend (RetrofitClient: GET Fasting_android answers the settings in fasting_android.json),
 * the FCM send endpoint (RetrofitClient_buddy: POST send keeps the message) and SendGrid's contact
 * list (RetrofitClient_sendgrid: PUT contacts, POST contacts/search, DELETE contacts). It listens on
 * 127.0.0.1 and points the clients' settings (system properties) at itself.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    private static StandInServer running;

    private final HttpServer http;
    /** The push messages sent through the FCM endpoint, oldest first. */
    public final List<JsonObject> pushes = new ArrayList<>();
    /** SendGrid contacts by id. */
    public final Map<String, JsonObject> contacts = new LinkedHashMap<>();

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/backend/Fasting_android", ex -> answer(ex, settings()));
        http.createContext("/fcm/send", ex -> {
            synchronized (pushes) {
                pushes.add(body(ex));
            }
            JsonObject out = new JsonObject();
            out.addProperty("success", 1);
            answer(ex, out);
        });
        http.createContext("/sendgrid/contacts", this::contacts);
        http.start();
    }

    /** Points the clients' settings at this server. */
    private void pointClientsHere() {
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        System.setProperty("fastingapp.backend.url", base + "/backend/");
        System.setProperty("fastingapp.fcm.url", base + "/fcm/");
        System.setProperty("fastingapp.sendgrid.url", base + "/sendgrid/");
    }

    /** Starts the server once and returns it, pointing the clients' URLs at it (again). */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            running = new StandInServer();
        }
        running.pointClientsHere();
        return running;
    }

    private static JsonObject settings() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("fasting_android.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void contacts(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        synchronized (contacts) {
            String method = ex.getRequestMethod();
            if (method.equals("PUT")) {
                for (com.google.gson.JsonElement c : body(ex).getAsJsonArray("contacts")) {
                    JsonObject contact = c.getAsJsonObject();
                    String id = Integer.toHexString(contact.get("email").getAsString().hashCode());
                    contact.addProperty("id", id);
                    contacts.put(id, contact);
                }
                out.addProperty("job_id", "job-" + contacts.size());
            } else if (method.equals("POST")) {
                // "email LIKE '<pattern>'": '' stands for a quote and % for any text; this
                // stand-in keeps a single list, so the query's list clause is not checked
                Matcher like = Pattern.compile("email LIKE '((?:[^']|'')*)'").matcher(body(ex).get("query").getAsString());
                String email = like.find() ? like.group(1).replace("''", "'") : null;
                JsonArray result = new JsonArray();
                for (JsonObject contact : contacts.values()) {
                    if (email != null && contact.get("email").getAsString().matches(
                            Pattern.quote(email).replace("%", "\\E.*\\Q"))) {
                        result.add(contact);
                    }
                }
                out.add("result", result);
                out.addProperty("contact_count", result.size());
            } else if (method.equals("DELETE")) {
                String q = ex.getRequestURI().getQuery();
                String ids = q == null ? "" : q.replaceFirst("^ids=", "");
                for (String id : ids.split(",")) {
                    contacts.remove(id);
                }
                out.addProperty("job_id", "job-delete");
            }
        }
        answer(ex, out);
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void answer(HttpExchange ex, JsonObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
