// Stand-in for the app's backend (used by tests and the start command): HTTP frame, request parsing, routing.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers every path under {@code /web/} (any host name, plain HTTP), images under {@code /upload/}
 * (also {@code /pet/upload/}), small pages under {@code /static/}, and test helpers under {@code /admin/}.
 * Every reply has status 200.
 */
public class BackendServer {
    public interface Handler { Object handle(Req q) throws Exception; }
    public interface ShopHandler { Object handle(Req q, Rec shop) throws Exception; }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String SESSION_INVALID =
            "{\"resultUserVN\":{\"result\":{\"status\":1,\"msg\":\"您的账号在另外一个设备登陆成功!!\"}}}";

    public final Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, Handler> routes = new HashMap<>();

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        // Replies go out at once: with Nagle's algorithm a reply on a fresh connection could wait
        // for the client's delayed ACK and arrive after a later request's reply.
        System.setProperty("sun.net.httpserver.nodelay", "true");
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        AccountApi.register(this);
        CatalogApi.register(this);
        OrderApi.register(this);
        CrmApi.register(this);
        MessageApi.register(this);
        WalletApi.register(this);
    }

    /** Starts on {@code port} (0 = any free port) with the seed data loaded. */
    public static BackendServer start(int port) throws IOException { return start(port, Store.seeded()); }

    /** Starts on {@code port} over the given store (e.g. {@code new Store()} for an empty one). */
    public static BackendServer start(int port, Store store) throws IOException {
        BackendServer s = new BackendServer(port, store);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + s.port() + "/web/");
    }

    /** Registers a path relative to /web/, e.g. "number/login.json". */
    void on(String path, Handler h) { routes.put(path, h); }

    /** Like {@link #on}, resolving the shop from {@code idParam}; a token that is sent but wrong gets the session-invalid body. */
    void shop(String path, String idParam, ShopHandler h) {
        on(path, q -> {
            Rec shop = store.shop(q.p(idParam));
            if (q.has("token") && !q.p("token").equals(shop.s("token"))) return SESSION_INVALID;
            return h.handle(q, shop);
        });
    }

    private void exchange(HttpExchange ex) throws IOException {
        String type = "application/json;charset=UTF-8";
        Object result;
        try {
            Req q = new Req(ex);
            String path = q.path;
            if (path.contains("/upload/")) { // images and videos, also under /pet/upload/
                String name = path.substring(path.lastIndexOf('/') + 1);
                byte[] b = store.file(name);
                boolean png = b.length > 4 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
                send(ex, b, png ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".apk")
                        ? "application/vnd.android.package-archive" : "image/jpeg");
                return;
            }
            synchronized (store) {
                result = dispatch(q);
                if (!(result instanceof String)) result = GSON.toJson(result);
            }
            if (path.startsWith("/static/")) type = "text/html;charset=UTF-8";
        } catch (Store.Refused e) {
            result = GSON.toJson(Store.fail(e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            result = GSON.toJson(Store.fail(String.valueOf(e.getMessage())));
        }
        send(ex, ((String) result).getBytes(StandardCharsets.UTF_8), type);
    }

    private Object dispatch(Req q) throws Exception {
        if (q.path.startsWith("/static/"))
            return "<html><head><meta charset=\"utf-8\"></head><body><h3>" + q.path.substring(8) + "</h3></body></html>";
        if (q.path.startsWith("/admin/")) return store.admin(q.path.substring(7), q.p);
        int web = q.path.indexOf("/web/");
        Handler h = routes.get(web >= 0 ? q.path.substring(web + 5) : q.path.substring(1));
        if (h != null) return h.handle(q);
        System.err.println("backend stand-in: no handler for " + q.method + " " + q.path);
        return "{}";
    }

    private static void send(HttpExchange ex, byte[] out, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** An uploaded file part. */
    public static final class Upload {
        public final String filename;
        public final byte[] data;
        Upload(String filename, byte[] data) { this.filename = filename; this.data = data; }
    }

    /** A parsed request: query, form and multipart parameters merged into one map. */
    public static final class Req {
        public final String method, path, host;
        public final Map<String, String> p = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h != null ? h : "127.0.0.1";
            decodeForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody()); // chunked bodies arrive already de-chunked
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.toLowerCase().startsWith("multipart/")) parseMultipart(body, ct);
            else if (body.length > 0) decodeForm(new String(body, StandardCharsets.UTF_8));
        }

        public boolean has(String k) { return p.get(k) != null && !p.get(k).isEmpty(); }
        public String p(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        public long l(String k) { return (long) d(k); }
        public int i(String k) { return (int) d(k); }
        public double d(String k) {
            try { return Double.parseDouble(p(k)); } catch (NumberFormatException e) { return 0; }
        }
        /** Absolute URL base for files this server serves, as the client addressed it. */
        public String base() { return "http://" + host; }

        /** Collects indexed keys such as {@code items[0].price} into one map per index, in index order. */
        public List<Map<String, String>> indexed(String name) {
            TreeMap<Integer, Map<String, String>> rows = new TreeMap<>();
            Pattern pat = Pattern.compile(Pattern.quote(name) + "\\[(\\d+)]\\.(\\w+)");
            for (Map.Entry<String, String> e : p.entrySet()) {
                Matcher m = pat.matcher(e.getKey());
                if (m.matches()) rows.computeIfAbsent(Integer.parseInt(m.group(1)), k -> new HashMap<>()).put(m.group(2), e.getValue());
            }
            return new ArrayList<>(rows.values());
        }

        private void decodeForm(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                if (!k.isEmpty()) p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
        private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

        /** Parses form-data parts; the part Content-Type is not checked (it may be "multipart/from-data"). */
        private void parseMultipart(byte[] body, String ct) {
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
            if (!bm.find()) return;
            byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, headEnd < 0 ? start : headEnd);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int end = next - 2; // strip the CRLF before the delimiter
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
                Matcher n = NAME.matcher(head), f = FILENAME.matcher(head);
                if (n.find()) {
                    if (f.find()) files.put(n.group(1), new Upload(f.group(1), data));
                    else p.put(n.group(1), new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
            return bo.toByteArray();
        }
    }
}
