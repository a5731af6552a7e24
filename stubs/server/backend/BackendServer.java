/*
 * Stand-in for the app's PHP backend (index.php?ctrl=interface&action=...), which can't be had here.
 * A small HTTP server on 127.0.0.1: it answers the actions the app posts with the JSON shapes the
 * app parses ({"code": "1", "msg": ...}), and keeps its data in tables seeded from the JSON files in
 * seed/ beside this file, so what one action writes the next one reads. Each area of the app has its
 * actions in its own class (HomeActions, ...). Run: java backend.BackendServer [port].
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BackendServer {

    /** One action: the request's parameters in, the whole answer out. */
    interface Action {
        JsonObject run(Map<String, String> p);
    }

    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private HttpServer server;

    /** Loads every *.json file of the folder; a table named in several files gets all their rows. */
    public BackendServer(File seedDir) throws IOException {
        File[] files = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        java.util.Arrays.sort(files);
        for (File f : files) {
            JsonObject root = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                table(e.getKey()).addAll(e.getValue().getAsJsonArray());
            }
        }
        HomeActions.register(this);
        AccountActions.register(this);
        ApplyActions.register(this);
        PublishActions.register(this);
        WalletActions.register(this);
        ShopsActions.register(this);
        OrdersActions.register(this);
        BrowseActions.register(this);
        JobsActions.register(this);
    }

    public static File defaultSeed() {
        return new File(System.getProperty("backend.seed", "stubs/server/backend/seed"));
    }

    /** Registers the answer to one action. */
    void on(String action, Action a) {
        actions.put(action, a);
    }

    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer b = new BackendServer(defaultSeed()).start(args.length > 0 ? Integer.parseInt(args[0]) : 8005);
        System.out.println("backend stand-in on " + b.url());
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        String action = null;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (Map.Entry<String, String> e : parseForm(query).entrySet()) {
                if (!e.getKey().equals("action")) p.put(e.getKey(), e.getValue());
            }
            // MyAPI.post adds ?action=X after the path's own action=action: the last one counts.
            for (String kv : query.split("&")) {
                if (kv.startsWith("action=")) action = decode(kv.substring(7));
            }
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            p.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), p);
        }
        if (ex.getRequestURI().getPath().startsWith("/upload/")) {
            byte[] file = uploads.get(ex.getRequestURI().getPath().substring(8));
            ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            if (file != null) try (OutputStream os = ex.getResponseBody()) {
                os.write(file);
            }
            ex.close();
            return;
        }
        // Paths of their own (the WeChat prepay) answer as actions under their path.
        if (action == null) action = ex.getRequestURI().getPath();
        Action a = actions.get(action);
        JsonObject answer = a == null ? fail("unknown action " + action) : a.run(p);
        System.out.println("backend: " + action + " " + p + " -> " + answer.get("code"));
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Text parts become parameters; each file part is kept (served back under /upload/NAME) and its
     * URL is added to the parameter of its part name, several files joined by commas.
     */
    private void parseMultipart(byte[] body, String boundary, Map<String, String> p) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (headers.contains("filename=")) {
                String stored = (uploads.size() + 1) + ".jpg";
                uploads.put(stored, value.getBytes(StandardCharsets.ISO_8859_1));
                String url = url() + "/upload/" + stored;
                p.merge(name.group(1), url, (a, c) -> a + "," + c);
            } else {
                p.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- store and answers

    JsonArray table(String name) {
        JsonArray t = tables.get(name);
        if (t == null) tables.put(name, t = new JsonArray());
        return t;
    }

    static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Rows of a table whose field equals the value (all rows when value is null). */
    JsonArray where(String name, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table(name)) {
            if (value == null || value.equals(str(e.getAsJsonObject(), field))) out.add(e);
        }
        return out;
    }

    JsonObject insert(String name, JsonObject row) {
        JsonArray t = table(name);
        int max = 0;
        for (JsonElement e : t) {
            try {
                max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "id")));
            } catch (NumberFormatException ignored) {
            }
        }
        row.addProperty("id", String.valueOf(max + 1));
        t.add(row);
        return row;
    }

    static JsonObject ok(JsonElement msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "1");
        o.add("msg", msg == null ? JsonNull.INSTANCE : msg);
        return o;
    }

    static JsonObject ok(String msg) {
        JsonObject o = ok((JsonElement) null);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", msg);
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A number from a parameter or field; 0 when missing or not a number. */
    static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JsonObject first(JsonArray rows) {
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    /** The row of a table with this id, or null. */
    JsonObject find(String table, String id) {
        return id == null || id.isEmpty() ? null : first(where(table, "id", id));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static boolean loggedIn(String uid) {
        return uid != null && !uid.isEmpty() && !uid.equals("0") && !uid.equals("null");
    }
}
