package com.zenvadex.smartlogplus.testserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the company recording server that ServerRequestManager talks to (the real one can't be
 * had). A plain HTTP server on the loopback interface: it keeps what the app sends (uploaded recordings
 * and log files, coupon and sign-in/registration requests) in memory and under a store folder, and
 * answers in the JSON of the app's reply models (model.Res*) with the return codes the app checks
 * (1000 success, 9960 unknown coupon, 9961 coupon already used, 9963 file missing).
 *
 * The app's request paths and field names are hidden (blanked) in its code, so the server tells the
 * requests apart by what it can see, not by path:
 *  - multipart body: an upload; stored with its file and fields, answered with a new CallID
 *    (a multipart body with few fields is kept as a log file);
 *  - other request with a body of url-encoded fields: a coupon registration when it has the six
 *    fields of one (granted only for a coupon registered here before, once), the key exchange of secure
 *    builds when it carries a file hash (answered with this server's RSA public key), else an account
 *    request of the sign-in stand-in (kept, answered 1000);
 *  - GET: a path holding "download" or ending in ".apk" fetches the update file; any other GET is a
 *    sign-in/registration/status request of the plain sign-in stand-in: kept, answered 1000 with the
 *    latest version, its download uri and the customer list, and never with a licence key.
 * Under /billing/ runs the licence (billing-key) server stand-in: it always refuses.
 *
 * Start: java -cp <classes> com.zenvadex.smartlogplus.testserver.ReplacementServer [port] [storeDir]
 * and store http://127.0.0.1:<port>/ as the app's API URL setting.
 */
public class ReplacementServer {
    public static final String RESULT_OK = "1000";
    public static final String RESULT_REFUSED = "9999";
    public static final String RESULT_COUPON_UNKNOWN = "9960";
    public static final String RESULT_COUPON_USED = "9961";
    public static final String RESULT_FILE_MISSING = "9963";
    private static final int COUPON_FIELD_COUNT = 6;
    private static final int LOG_UPLOAD_MAX_FIELDS = 10;
    private static final Pattern HASH = Pattern.compile("[0-9a-fA-F]{32,128}");

    /** One request the server kept: its kind, path, fields and (for uploads) the stored file. */
    public static class Received {
        public final String kind;
        public final String id;
        public final String path;
        public final Map<String, String> fields;
        public final File file;

        Received(String kind, String id, String path, Map<String, String> fields, File file) {
            this.kind = kind;
            this.id = id;
            this.path = path;
            this.fields = fields;
            this.file = file;
        }
    }

    private final HttpServer server;
    private final File storeDir;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<Received>());
    private final Map<String, String> coupons = new HashMap<String, String>();
    private final Map<String, Boolean> usedCoupons = new HashMap<String, Boolean>();
    private final KeyPair keyPair;
    private int nextId = 1;
    private String latestVersion = "";
    private File updateFile = null;
    private String customersJson = "[]";

    public ReplacementServer(int port, File storeDir) throws IOException {
        this.storeDir = storeDir;
        storeDir.mkdirs();
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            this.keyPair = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/billing/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                readAll(exchange.getRequestBody());
                keep("licence", exchange.getRequestURI().toString(), new LinkedHashMap<String, String>(), null);
                reply(exchange, json("returnvalue", RESULT_REFUSED, "message", "licence refused"));
            }
        });
        this.server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    route(exchange);
                } catch (RuntimeException e) {
                    reply(exchange, 500, json("returnvalue", RESULT_REFUSED, "message", String.valueOf(e.getMessage())));
                }
            }
        });
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File store = new File(args.length > 1 ? args[1] : "server-store");
        ReplacementServer server = new ReplacementServer(port, store);
        server.loadSetup();
        server.start();
        System.out.println("replacement server on http://127.0.0.1:" + server.getPort() + "/ storing in " + store.getAbsolutePath());
    }

    /**
     * Reads what a manual run starts with from the store folder: coupons.txt (one "CODE ITEM_ID" a line),
     * customers.json (the customer list) and update.apk with update-version.txt (the update).
     */
    public void loadSetup() throws IOException {
        File couponFile = new File(storeDir, "coupons.txt");
        if (couponFile.isFile()) {
            for (String line : Files.readAllLines(couponFile.toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length == 2) {
                    addCoupon(parts[0], parts[1]);
                }
            }
        }
        File customers = new File(storeDir, "customers.json");
        if (customers.isFile()) {
            setCustomers(new String(Files.readAllBytes(customers.toPath()), StandardCharsets.UTF_8).trim());
        }
        File apk = new File(storeDir, "update.apk");
        File version = new File(storeDir, "update-version.txt");
        if (apk.isFile() && version.isFile()) {
            setUpdate(new String(Files.readAllBytes(version.toPath()), StandardCharsets.UTF_8).trim(), apk);
        }
    }

    public ReplacementServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Base URL to store as the app's API URL setting. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Registers a coupon the server will grant once, with the in-app item it unlocks. */
    public synchronized void addCoupon(String code, String inAppItemId) {
        coupons.put(code, inAppItemId);
        usedCoupons.put(code, false);
    }

    /** The version the status replies announce, and the file the update download serves. */
    public synchronized void setUpdate(String version, File apk) {
        this.latestVersion = version;
        this.updateFile = apk;
    }

    /** The customer list (a JSON array of customer records) the status replies carry. */
    public synchronized void setCustomers(String jsonArray) {
        this.customersJson = jsonArray;
    }

    public List<Received> getReceived(String kind) {
        List<Received> list = new ArrayList<Received>();
        synchronized (received) {
            for (Received r : received) {
                if (r.kind.equals(kind)) {
                    list.add(r);
                }
            }
        }
        return list;
    }

    private void route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().toString();
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) {
            handleUpload(exchange, path, contentType, body);
        } else if (body.length > 0) {
            handleFields(exchange, path, parseForm(new String(body, StandardCharsets.UTF_8)));
        } else if (path.toLowerCase().contains("download") || path.toLowerCase().endsWith(".apk")) {
            handleDownload(exchange, path);
        } else {
            String status;
            synchronized (this) {
                keep("signin", path, parseForm(exchange.getRequestURI().getRawQuery()), null);
                String uri = updateFile == null ? "" : getUrl() + "download/" + updateFile.getName();
                status = "{\"returnvalue\":\"" + RESULT_OK + "\",\"message\":\"ok\",\"assignAuth\":\"1\",\"version\":"
                        + quote(latestVersion) + ",\"uri\":" + quote(uri) + ",\"list\":" + customersJson + "}";
            }
            reply(exchange, status);
        }
    }

    private void handleUpload(HttpExchange exchange, String path, String contentType, byte[] body) throws IOException {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) {
            reply(exchange, json("returnvalue", RESULT_FILE_MISSING, "message", "no boundary"));
            return;
        }
        Map<String, String> fields = new LinkedHashMap<String, String>();
        String fileName = null;
        byte[] fileData = null;
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next >= 2 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
            byte[] data = new byte[Math.max(0, dataEnd - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                fileName = new File(file.group(1)).getName();
                fileData = data;
            } else {
                fields.put(name.find() ? name.group(1) : "", new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        if (fileData == null || fileName == null || fileName.isEmpty()) {
            keep("refused", path, fields, null);
            reply(exchange, json("returnvalue", RESULT_FILE_MISSING, "message", "file missing"));
            return;
        }
        String kind = fields.size() < LOG_UPLOAD_MAX_FIELDS ? "log" : "upload";
        String id;
        File stored;
        synchronized (this) {
            id = String.valueOf(nextId++);
            File dir = new File(new File(storeDir, kind), id);
            dir.mkdirs();
            stored = new File(dir, fileName);
            Files.write(stored.toPath(), fileData);
            StringBuilder lines = new StringBuilder();
            for (Map.Entry<String, String> e : fields.entrySet()) {
                lines.append(e.getKey()).append('=').append(e.getValue()).append('\n');
            }
            Files.write(new File(dir, "fields.txt").toPath(), lines.toString().getBytes(StandardCharsets.UTF_8));
        }
        keep(kind, path, fields, stored, id);
        reply(exchange, json("returnvalue", RESULT_OK, "message", "stored", "CallID", id));
    }

    private void handleFields(HttpExchange exchange, String path, Map<String, String> fields) throws IOException {
        if (fields.size() == COUPON_FIELD_COUNT) {
            String code = null;
            String item = null;
            boolean used = false;
            synchronized (this) {
                for (String value : fields.values()) {
                    if (coupons.containsKey(value)) {
                        code = value;
                        item = coupons.get(value);
                        used = usedCoupons.get(value);
                        usedCoupons.put(value, true);
                        break;
                    }
                }
            }
            keep(code == null ? "coupon-refused" : "coupon", path, fields, null);
            if (code == null) {
                reply(exchange, json("returnvalue", RESULT_COUPON_UNKNOWN, "message", "unknown coupon"));
            } else if (used) {
                reply(exchange, json("returnvalue", RESULT_COUPON_USED, "message", "coupon already used"));
            } else {
                reply(exchange, json("returnvalue", RESULT_OK, "message", "coupon registered", "inappitemid", item));
            }
            return;
        }
        for (String value : fields.values()) {
            if (HASH.matcher(value).matches()) {
                keep("key", path, fields, null);
                reply(exchange, json("returnvalue", RESULT_OK, "public_key",
                        Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded())));
                return;
            }
        }
        keep("account", path, fields, null);
        reply(exchange, json("returnvalue", RESULT_OK, "message", "ok"));
    }

    private void handleDownload(HttpExchange exchange, String path) throws IOException {
        File apk;
        synchronized (this) {
            apk = updateFile;
        }
        keep("download", path, new LinkedHashMap<String, String>(), apk);
        if (apk == null || !apk.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] data = Files.readAllBytes(apk.toPath());
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, data.length);
        OutputStream out = exchange.getResponseBody();
        out.write(data);
        out.close();
    }

    private void keep(String kind, String path, Map<String, String> fields, File file) {
        keep(kind, path, fields, file, "");
    }

    private void keep(String kind, String path, Map<String, String> fields, File file, String id) {
        received.add(new Received(kind, id, path, fields, file));
        try {
            FileOutputStream out = new FileOutputStream(new File(storeDir, "requests.txt"), true);
            try {
                out.write((kind + " " + id + " " + path + " " + fields + "\n").getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // the in-memory record stays
        }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        int n = 0;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            key = URLDecoder.decode(key, StandardCharsets.UTF_8);
            // repeated or blank names keep every value
            fields.put(fields.containsKey(key) ? key + "#" + (++n) : key, URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String json(String... keyValues) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(quote(keyValues[i])).append(':').append(quote(keyValues[i + 1]));
        }
        return sb.append('}').toString();
    }

    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : (s == null ? "" : s).toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        reply(exchange, 200, body);
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] data = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, data.length);
        OutputStream out = exchange.getResponseBody();
        out.write(data);
        out.close();
    }
}
