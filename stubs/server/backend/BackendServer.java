/*
 * Stand-in for the app's backend server, which can't be had here. It runs in the tests' and the
 * start command's JVM: JDK HttpServer + Gson on 127.0.0.1:8089 (GetServices.Domain). Each request
 * is a POST of {"data": <AES/CBC, Base64>}, which it decrypts with its own copy of the app's key;
 * it answers from data.json beside this file and keeps what changes (coins, spins, claims) in
 * memory.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    public static final int Port = 8089;
    static final byte[] Key = "Rw7TaskKey2Lucky".getBytes(StandardCharsets.UTF_8);
    static final byte[] IV = "Rw7TaskIv0Lucky9".getBytes(StandardCharsets.UTF_8);
    static final Gson gson = new Gson();

    static HttpServer server;
    public static volatile Data data;

    public static class User {
        public String uniqueId, userName, emailId, referredBy, spinnerType;
        public int coins, spinner, extraSpin, spinnerComplete;
        /** The day of the last check-in bonus, and of each task's last credit. */
        public String bonusDay;
        public Map<String, String> taskDays = new HashMap<>();
    }

    public static class Task {
        public String taskId, tabName, creditType, adType, videoId;
        public int count;
    }

    public static class Data {
        public int dailyBonus;
        public Map<String, String> appData;
        public List<User> users;
        public List<Task> tasks;

        public User User(String uniqueId) {
            for (User user : users) {
                if (user.uniqueId.equals(uniqueId)) {
                    return user;
                }
            }
            return null;
        }
    }

    /**
     * Loads data.json afresh, and starts the server if it isn't running.
     */
    public static synchronized void Start() throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/backend/data.json")), StandardCharsets.UTF_8), Data.class);
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Port), 0);
            server.createContext("/", BackendServer::Handle);
            server.start();
        }
    }

    public static synchronized void Stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    static void Handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json";
        String reply;
        try {
            String body = new String(ReadAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Key, "AES"), new IvParameterSpec(IV));
            String plain = new String(cipher.doFinal(Base64.getDecoder().decode(gson.fromJson(body, JsonObject.class).get("data").getAsString())), StandardCharsets.UTF_8);
            reply = Answer(exchange.getRequestURI().getPath().substring(1), gson.fromJson(plain, JsonObject.class)).toString();
        } catch (Exception e) {
            status = 400;
            type = "text/plain";
            reply = "Bad request: " + e;
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] ReadAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static synchronized JsonObject Answer(String endpoint, JsonObject request) {
        JsonObject reply = new JsonObject();
        User user = data.User(request.has("user_unique_id") ? request.get("user_unique_id").getAsString() : "");
        if (user == null) {
            return Refuse(reply, "User not found. Please login again");
        }
        reply.addProperty("flag", true);
        reply.addProperty("message", "Success");
        String today = LocalDate.now().toString();
        switch (endpoint) {
            case "GetToken":
                for (Map.Entry<String, String> entry : data.appData.entrySet()) {
                    reply.addProperty(entry.getKey(), entry.getValue());
                }
                reply.addProperty("todayBonus", !today.equals(user.bonusDay));
                return reply;
            case "GetSpinnerCount":
                reply.addProperty("spinner", user.spinner);
                reply.addProperty("extraSpin", user.extraSpin);
                reply.addProperty("spinnerComplete", user.spinnerComplete);
                reply.addProperty("spinnerRemain", user.spinner + user.extraSpin - user.spinnerComplete);
                reply.addProperty("spinnerType", user.spinnerType);
                return reply;
            case "AddBonus":
                if (today.equals(user.bonusDay)) {
                    return Refuse(reply, "You have already claimed today's bonus");
                }
                user.bonusDay = today;
                user.coins += data.dailyBonus;
                reply.addProperty("bonus", data.dailyBonus);
                return reply;
            case "GetExtraTask":
                reply.add("data", gson.toJsonTree(data.tasks));
                return reply;
            case "ExtraTaskComplete":
                Task task = null;
                for (Task t : data.tasks) {
                    if (request.has("task_id") && t.taskId.equals(request.get("task_id").getAsString())) {
                        task = t;
                    }
                }
                if (task == null) {
                    return Refuse(reply, "Task not found");
                }
                if (today.equals(user.taskDays.get(task.taskId))) {
                    return Refuse(reply, "You have already completed this task today");
                }
                user.taskDays.put(task.taskId, today);
                if (task.creditType.equals("coin")) {
                    user.coins += task.count;
                } else {
                    user.extraSpin += task.count;
                }
                reply.addProperty("message", "You got " + task.count + " " + task.creditType);
                return reply;
            case "GetMyTeam":
                JsonArray team = new JsonArray();
                for (User member : data.users) {
                    if (user.uniqueId.equals(member.referredBy)) {
                        JsonObject row = new JsonObject();
                        row.addProperty("uniqueId", member.uniqueId);
                        row.addProperty("userName", member.userName);
                        row.addProperty("emailId", member.emailId);
                        int count = 0;
                        for (User other : data.users) {
                            if (member.uniqueId.equals(other.referredBy)) {
                                count++;
                            }
                        }
                        row.addProperty("count", count);
                        team.add(row);
                    }
                }
                reply.add("data", team);
                return reply;
            default:
                return Refuse(reply, "Unknown request " + endpoint);
        }
    }

    static JsonObject Refuse(JsonObject reply, String message) {
        reply.addProperty("flag", false);
        reply.addProperty("message", message);
        return reply;
    }
}
