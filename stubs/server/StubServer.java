// A plain stand-in for the app's server: it answers the app's calls from a JSON data file, with no business rules.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's server, for tests and local runs. It listens on 127.0.0.1 at a free port
 * and answers:
 * <ul>
 * <li>.../ClientToken: {Code, Msg, Result: {access_token, expires_in}};</li>
 * <li>.../Api (form fields interface, token, biz): {Code, Msg, Result} with Result taken from the
 * data file's "api" object under the interface name; log-ins check the data file's users; write
 * calls missing from the file answer the file's "write" success object; anything else missing
 * answers Code 0 with an empty Result;</li>
 * <li>the path API (LengXian/*, FreshDeli/*, ShopCart/*, AdjustINV/*, api/amp/*): the data file's
 * "path" entry itself (AdjustINV/* as JSON text in a string);</li>
 * <li>the legacy takeout service (.../o2o/KIND/NAME): {code, message, obj} with obj from "legacy";</li>
 * <li>.../UploadImage: {Code, Msg, Result: a picture URL};</li>
 * <li>.../img/NAME: the picture file img/NAME beside the data file (empty when there is none);</li>
 * <li>any other path (e.g. the push service's sdgpush/upload and sdgpush/pull): the "path" entry.</li>
 * </ul>
 * An interface listed in the data file's "errors" object answers that {Code, Msg} instead; the text
 * "{root}" anywhere in an answer becomes this server's root (for picture and page addresses).
 * An "api" key "Interface|text" answers the calls of Interface whose biz contains text; a "path" key
 * "path|method" answers the calls of path whose form field method is that (e.g. router/rest); the "users"
 * of data-*.json add to data.json's; a user with "returnFirst": true logs in as a first login.
 * Every call is logged on stdout with its interface (or path) and biz.
 * <p>
 * Use: {@code int port = server.StubServer.start("stubs/server/data.json");} then point the app at
 * it with the system property {@code server.root=http://127.0.0.1:PORT/}; or run
 * {@code java -cp CLASSES server.StubServer [dataFile]}, which prints the root it listens on.
 */
public class StubServer {

    public static final String DEFAULT_DATA = "stubs/server/data.json";
    /** Key of the app's password encryption in ShopApp.Service.CheckLoginV4. */
    private static final String LOGIN_KEY = "YOUR_KEY";

    private static final List<HttpServer> running = new ArrayList<>();

    private final Map<String, Object> data;
    private final Map<String, Object> api;
    private final Map<String, Object> path;
    private final Map<String, Object> legacy;
    private final Map<String, Object> errors;
    private final List<Object> users;
    private int port;
    private int tokenCount;
    /** The folder of the data file, whose img/ holds the pictures that .../img/NAME serves. */
    private File dir;

    @SuppressWarnings("unchecked")
    private StubServer(Map<String, Object> data) {
        this.data = data;
        this.api = map(data.get("api"));
        this.path = map(data.get("path"));
        this.legacy = map(data.get("legacy"));
        this.errors = map(data.get("errors"));
        Object u = data.get("users");
        this.users = u instanceof List ? (List<Object>) u : new ArrayList<Object>();
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? args[0] : DEFAULT_DATA);
        System.out.println("StubServer listening on http://127.0.0.1:" + port + "/");
        System.out.flush();
    }

    /** Starts a server on a free port of 127.0.0.1 with the given data file; returns the port. */
    public static int start(String dataFile) throws IOException {
        if (dataFile == null) {
            dataFile = DEFAULT_DATA;
        }
        String text = new String(Files.readAllBytes(new File(dataFile).toPath()), StandardCharsets.UTF_8);
        Map<String, Object> data = map(Json.parse(text));
        // data-*.json beside the data file add to (and override) its api, path and legacy entries
        File[] parts = new File(dataFile).getAbsoluteFile().getParentFile().listFiles();
        if (parts != null) {
            java.util.Arrays.sort(parts);
            for (File part : parts) {
                if (!part.getName().startsWith("data-") || !part.getName().endsWith(".json")) continue;
                Map<String, Object> more = map(Json.parse(new String(Files.readAllBytes(part.toPath()), StandardCharsets.UTF_8)));
                for (Map.Entry<String, Object> e : more.entrySet()) {
                    if (data.get(e.getKey()) instanceof Map && e.getValue() instanceof Map) {
                        map(data.get(e.getKey())).putAll(map(e.getValue()));
                    } else if ("users".equals(e.getKey()) && data.get("users") instanceof List && e.getValue() instanceof List) {
                        ((List<Object>) data.get("users")).addAll((List<Object>) e.getValue()); // more users beside data.json's
                    } else {
                        data.put(e.getKey(), e.getValue());
                    }
                }
            }
        }
        final StubServer stub = new StubServer(data);
        stub.dir = new File(dataFile).getAbsoluteFile().getParentFile();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                stub.handle(exchange);
            }
        });
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        stub.port = http.getAddress().getPort();
        synchronized (running) {
            running.add(http);
        }
        return stub.port;
    }

    /** Stops every server this class started. */
    public static void stopAll() {
        synchronized (running) {
            for (HttpServer http : running) {
                http.stop(0);
            }
            running.clear();
        }
    }

    // ------------------------------------------------------------------ dispatch

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String uriPath = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = new LinkedHashMap<>();
            if (query != null) {
                form.putAll(parseForm(query));
            }
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            } else if (contentType != null && contentType.startsWith("multipart/form-data")) {
                form.putAll(parseMultipart(body, contentType));
            }
            String lower = uriPath.toLowerCase();
            Object answer;
            if (lower.endsWith("/clienttoken")) {
                log("ClientToken", "");
                answer = token();
            } else if (lower.endsWith("/api")) {
                answer = apiCall(form);
            } else if (lower.endsWith("/uploadimage")) {
                log("UploadImage", form.containsKey("action") ? form.get("action") : "");
                answer = envelope("0", "", "http://127.0.0.1:" + port + "/img/upload.jpg");
            } else if (lower.contains("/o2o/")) {
                answer = legacyCall(uriPath.substring(lower.indexOf("/o2o/") + 5), form);
            } else if (uriPath.startsWith("/img/")) {
                File picture = new File(dir, uriPath.substring(1)); // a picture of the data's img/ folder, else an empty answer
                send(exchange, 200, "image/png", picture.isFile() ? Files.readAllBytes(picture.toPath()) : new byte[0]);
                return;
            } else {
                answer = pathCall(uriPath.substring(1), body.length > 0 ? new String(body, StandardCharsets.UTF_8) : str(query), form);
            }
            String text = Json.write(answer).replace("{root}", "http://127.0.0.1:" + port + "/");
            send(exchange, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object token() {
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (this) {
            tokenCount++;
            result.put("access_token", "stub-token-" + tokenCount);
        }
        result.put("expires_in", 7200);
        return envelope("0", "", result);
    }

    private Object apiCall(Map<String, String> form) {
        String name = form.containsKey("interface") ? form.get("interface") : "";
        String biz = form.containsKey("biz") ? form.get("biz") : "";
        log(name, biz);
        if (!form.containsKey("token") || form.get("token").length() == 0) {
            return envelope("10008", "token 失效", "");
        }
        if (errors.containsKey(name)) {
            Map<String, Object> error = map(errors.get(name));
            return envelope(str(error.get("Code")), str(error.get("Msg")), "");
        }
        if ("ShopApp.Service.CheckLoginV4".equals(name)) {
            return envelope("0", "", checkLoginV4(biz));
        }
        if ("JCFW.Service.OaLogin".equals(name)) {
            return envelope("0", "", oaLogin(biz));
        }
        for (String key : api.keySet()) { // "Interface|text": the answer when the biz contains the text
            if (key.startsWith(name + "|") && biz.contains(key.substring(name.length() + 1))) return envelope("0", "", api.get(key));
        }
        if (api.containsKey(name)) {
            return envelope("0", "", api.get(name));
        }
        if (isWrite(name.substring(name.lastIndexOf('.') + 1))) {
            return envelope("0", "", data.get("write"));
        }
        return envelope("0", "", "");
    }

    private Object pathCall(String name, String body, Map<String, String> form) {
        log(name, body);
        String key = name + "|" + str(form.get("method")); // "path|method": the answer for that form field method
        Object answer = path.containsKey(key) ? path.get(key) : path.containsKey(name) ? path.get(name) : data.get("write");
        if (name.startsWith("AdjustINV/")) {
            // this service answers with its JSON held in a string
            return Json.write(answer);
        }
        return answer;
    }

    private Object legacyCall(String name, Map<String, String> form) {
        Map<String, String> decoded = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            try {
                decoded.put(entry.getKey(), new String(Base64.getDecoder().decode(entry.getValue()), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                decoded.put(entry.getKey(), entry.getValue());
            }
        }
        log("o2o/" + name, Json.write(decoded));
        Map<String, Object> answer = new LinkedHashMap<>();
        if ("auth/login".equals(name) && findLegacyUser(decoded.get("account"), decoded.get("password")) == null) {
            answer.put("code", 1);
            answer.put("message", "账号或密码错误");
            answer.put("obj", null);
            return answer;
        }
        answer.put("code", 0);
        answer.put("message", "成功");
        answer.put("obj", legacy.get(name));
        return answer;
    }

    /** A call that changes data, told by its verb (write calls missing from the file answer success). */
    private static boolean isWrite(String method) {
        String[] verbs = {"Add", "Del", "Set", "Update", "Save", "Send", "Submit", "Post", "Cancel", "Confirm", "Confrim",
                "Edit", "Reset", "Process", "Receive", "Deliver", "Agree", "Refuse", "Start", "OneKey", "Print", "Sub",
                "BatchAdd", "Undercarriage", "DTUpload", "PlanProduct", "DuiTouSend", "CutRateBaoHuo", "TaskInput",
                "OrderSelectEvluation", "StoreGrabOrder", "StoreCancelOrder", "CommentPull", "Bill", "BoxsBillBorrowAdd",
                "AdjustINVDTLTake"};
        for (String verb : verbs) {
            if (method.startsWith(verb)) {
                return true;
            }
        }
        return method.endsWith("Del") || method.endsWith("Add") || method.endsWith("Update");
    }

    // ------------------------------------------------------------------ log-ins

    /** CheckLoginV4: {returnFlag 1, returnFirst, returnMsg: the shop (one) or the shops (several)}. */
    @SuppressWarnings("unchecked")
    private Object checkLoginV4(String biz) {
        Map<String, Object> request = map(parseLoose(biz));
        String userName = str(request.get("userName"));
        String password = str(request.get("password"));
        Map<String, Object> result = new LinkedHashMap<>();
        Map<String, Object> user = null;
        for (Object o : users) {
            Map<String, Object> u = map(o);
            if (userName.equals(str(u.get("userName")))
                    && (password.equals(str(u.get("password"))) || password.equals(loginPassword(str(u.get("password")))))) {
                user = u;
            }
        }
        if (user == null) {
            result.put("returnFlag", 0);
            result.put("returnFirst", false);
            result.put("returnMsg", "用户名或密码错误");
            return result;
        }
        List<Object> shops = user.get("shops") instanceof List ? (List<Object>) user.get("shops") : new ArrayList<Object>();
        result.put("returnFlag", 1);
        result.put("returnFirst", Boolean.TRUE.equals(user.get("returnFirst"))); // a user flagged first-login in the data
        result.put("returnMsg", shops.size() == 1 ? shops.get(0) : shops);
        return result;
    }

    /** OaLogin: biz {parms: "{UserId, Password: SHA-1 hex, UserType}"}; {code "1", result [user]}. */
    private Object oaLogin(String biz) {
        Map<String, Object> parms = map(parseLoose(str(map(parseLoose(biz)).get("parms"))));
        String userId = str(parms.get("UserId"));
        String password = str(parms.get("Password"));
        Map<String, Object> result = new LinkedHashMap<>();
        for (Object o : users) {
            Map<String, Object> u = map(o);
            if (userId.equals(str(u.get("userName"))) && password.equalsIgnoreCase(hex("SHA-1", str(u.get("password"))))) {
                List<Object> list = new ArrayList<>();
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("UserId", userId);
                one.put("UserName", u.get("name"));
                list.add(one);
                result.put("code", "1");
                result.put("msg", "");
                result.put("result", list);
                return result;
            }
        }
        result.put("code", "0");
        result.put("msg", "用户名或密码错误");
        return result;
    }

    private Map<String, Object> findLegacyUser(String account, String passwordMd5) {
        for (Object o : users) {
            Map<String, Object> u = map(o);
            if (str(u.get("userName")).equals(account) && hex("MD5", str(u.get("password"))).equalsIgnoreCase(str(passwordMd5))) {
                return u;
            }
        }
        return null;
    }

    /** The password as CheckLoginV4 sends it: URL-encoded Base64 of DES/ECB/PKCS5 under LOGIN_KEY. */
    static String loginPassword(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(LOGIN_KEY.getBytes(StandardCharsets.UTF_8), "DES"));
            String base64 = Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
            return URLEncoder.encode(base64, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private static String hex(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    // ------------------------------------------------------------------ helpers

    private static Map<String, Object> envelope(String code, String msg, Object result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Code", code);
        answer.put("Msg", msg);
        answer.put("Result", result);
        return answer;
    }

    private static final List<String> calls = java.util.Collections.synchronizedList(new ArrayList<String>());

    /** Every call answered so far, as "interface biz=..." (the lines it logs), oldest first. */
    public static List<String> calls() {
        return calls;
    }

    private static void log(String name, String biz) {
        calls.add(name + " biz=" + biz);
        System.out.println("[stub] " + name + " biz=" + biz);
        System.out.flush();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<String, Object>();
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** The app's biz is JSON, sometimes with unquoted keys; anything unreadable gives null. */
    private static Object parseLoose(String text) {
        try {
            return Json.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                form.put(key, value);
            } catch (Exception e) {
                form.put(pair, "");
            }
        }
        return form;
    }

    /** Text parts of a multipart body (file parts are noted by their file name). */
    private static Map<String, String> parseMultipart(byte[] body, String contentType) {
        Map<String, String> form = new LinkedHashMap<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return form;
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            int n = headers.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            int f = headers.indexOf("filename=\"");
            if (f >= 0) {
                value = "(file " + headers.substring(f + 10, headers.indexOf('"', f + 10)) + ", " + value.length() + " bytes)";
            } else {
                value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            form.put(name, value);
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    // ------------------------------------------------------------------ JSON

    /** A small JSON reader and writer (objects become LinkedHashMap, arrays ArrayList). */
    static final class Json {

        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        /** Reads JSON; unquoted object keys (as some biz texts have) are accepted. */
        static Object parse(String text) {
            Json json = new Json(text);
            json.space();
            Object value = json.value();
            json.space();
            if (json.i != json.s.length()) {
                throw new IllegalArgumentException("trailing text at " + json.i);
            }
            return value;
        }

        private void space() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        private Object value() {
            if (i >= s.length()) {
                throw new IllegalArgumentException("unexpected end");
            }
            char c = s.charAt(i);
            if (c == '{') {
                return object();
            }
            if (c == '[') {
                return array();
            }
            // Single-quoted strings are read as well as double-quoted ones, which standard JSON
            // does not allow.
            if (c == '"' || c == '\'') {
                return string();
            }
            if (s.startsWith("true", i)) {
                i += 4;
                return Boolean.TRUE;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return Boolean.FALSE;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return null;
            }
            return number();
        }

        private Map<String, Object> object() {
            Map<String, Object> map = new LinkedHashMap<>();
            i++;
            space();
            if (s.charAt(i) == '}') {
                i++;
                return map;
            }
            while (true) {
                space();
                String key;
                if (s.charAt(i) == '"' || s.charAt(i) == '\'') {
                    key = string();
                } else {
                    int start = i;
                    while (i < s.length() && s.charAt(i) != ':' && !Character.isWhitespace(s.charAt(i))) {
                        i++;
                    }
                    key = s.substring(start, i);
                }
                space();
                expect(':');
                space();
                map.put(key, value());
                space();
                if (s.charAt(i) == ',') {
                    i++;
                    continue;
                }
                expect('}');
                return map;
            }
        }

        private List<Object> array() {
            List<Object> list = new ArrayList<>();
            i++;
            space();
            if (s.charAt(i) == ']') {
                i++;
                return list;
            }
            while (true) {
                space();
                list.add(value());
                space();
                if (s.charAt(i) == ',') {
                    i++;
                    continue;
                }
                expect(']');
                return list;
            }
        }

        private String string() {
            char quote = s.charAt(i++);
            StringBuilder sb = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == quote) {
                    return sb.toString();
                }
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': sb.append('\n'); break;
                        case 't': sb.append('\t'); break;
                        case 'r': sb.append('\r'); break;
                        case 'b': sb.append('\b'); break;
                        case 'f': sb.append('\f'); break;
                        case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: sb.append(e);
                    }
                } else {
                    sb.append(c);
                }
            }
        }

        private Object number() {
            int start = i;
            // Any run of these characters is taken as a number, so a leading plus sign is
            // accepted, which standard JSON rejects.
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String n = s.substring(start, i);
            if (n.length() == 0) {
                throw new IllegalArgumentException("unexpected character at " + i);
            }
            if (n.contains(".") || n.contains("e") || n.contains("E")) {
                return Double.parseDouble(n);
            }
            return Long.parseLong(n);
        }

        private void expect(char c) {
            if (i >= s.length() || s.charAt(i) != c) {
                throw new IllegalArgumentException("expected " + c + " at " + i);
            }
            i++;
        }

        static String write(Object value) {
            StringBuilder sb = new StringBuilder();
            write(sb, value);
            return sb.toString();
        }

        @SuppressWarnings("unchecked")
        private static void write(StringBuilder sb, Object value) {
            if (value == null) {
                sb.append("null");
            } else if (value instanceof String) {
                quote(sb, (String) value);
            } else if (value instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                    if (!first) {
                        sb.append(',');
                    }
                    first = false;
                    quote(sb, entry.getKey());
                    sb.append(':');
                    write(sb, entry.getValue());
                }
                sb.append('}');
            } else if (value instanceof List) {
                sb.append('[');
                boolean first = true;
                for (Object item : (List<Object>) value) {
                    if (!first) {
                        sb.append(',');
                    }
                    first = false;
                    write(sb, item);
                }
                sb.append(']');
            } else if (value instanceof Double) {
                double d = (Double) value;
                sb.append(d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) + ".0" : String.valueOf(d));
            } else {
                sb.append(value);
            }
        }

        private static void quote(StringBuilder sb, String text) {
            sb.append('"');
            for (int k = 0; k < text.length(); k++) {
                char c = text.charAt(k);
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20) {
                            sb.append(String.format("\\u%04x", (int) c));
                        } else {
                            sb.append(c);
                        }
                }
            }
            sb.append('"');
        }
    }
}
