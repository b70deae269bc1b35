// Stands in for the vendor cloud (REST hosts rest/mall/order/failure + region domain): an in-memory HTTPS server.
package cloudstand;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One HTTPS listener on the loopback address for every host of the region domain: the host's first
 * label (rest, mall, order, failure, with the region's letters after it) and the path choose the endpoint. Answers are the JSON the
 * app's beans read; codes as the app checks them: 2000 done, 3000 token invalid, 4000 bad
 * parameters, 5000 refused, 6002 unknown account, 6003 wrong password.
 */
public class CloudServer {

    public interface Endpoint {
        Object call(Call c) throws Exception;
    }

    /** One request: merged parameters (query, form and JSON body), headers, path values. */
    public static class Call {
        public final String host;
        public final String path;
        public final String method;
        public final JsonObject p = new JsonObject();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final List<String> pathValues = new ArrayList<>();
        public byte[] body = new byte[0];
        /** The region the request came to (restth... is TH) and its domain's rest (".cloud.example", ".cloud.test:PORT"). */
        public String region = "CN";
        public String suffix;
        final CloudStore store;

        Call(CloudStore store, String host, String path, String method) {
            this.store = store;
            this.host = host;
            this.path = path;
            this.method = method;
            this.suffix = store.suffix;
        }

        /** The region the request came to, its domain named the way the request named it. */
        public JsonObject area() {
            return store.area(region, suffix);
        }

        public String str(String key) {
            JsonElement e = p.get(key);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int num(String key, int def) {
            String s = str(key);
            try {
                return s.isEmpty() ? def : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public JsonArray arr(String key) {
            JsonElement e = p.get(key);
            if (e != null && e.isJsonArray()) return e.getAsJsonArray();
            JsonArray a = new JsonArray();
            String s = str(key);
            if (s.startsWith("[")) return JsonParser.parseString(s).getAsJsonArray();
            for (String part : s.split(",")) if (!part.trim().isEmpty()) a.add(part.trim());
            return a;
        }

        public String token() {
            String t = headers.getOrDefault("access_token", "");
            return t.isEmpty() ? str("access_token") : t;
        }

        /** The signed-in account, or null: the endpoint then answers 3000. */
        public CloudStore.User user() {
            return store.userByToken(token());
        }
    }

    /** Thrown by endpoints to answer with a code and message. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Map<String, Endpoint> exact = new LinkedHashMap<>();
    private final Map<Pattern, Endpoint> patterns = new LinkedHashMap<>();
    private final CloudStore store;
    private HttpsServer server;
    private CloudTunnel tunnel;
    private String domain;

    public CloudServer(CloudStore store) {
        this.store = store;
    }

    /** Registers an endpoint: "rest /api/v3/user/login", or a path with {x} parts. */
    public void on(String hostAndPath, Endpoint e) {
        if (hostAndPath.contains("{")) {
            String re = Pattern.quote(hostAndPath).replaceAll("\\{[a-z_]+\\}", "\\\\E([^/]+)\\\\Q");
            patterns.put(Pattern.compile(re), e);
        } else {
            exact.put(hostAndPath, e);
        }
    }

    public CloudStore store() {
        return store;
    }

    /** The region domain the app stores: "https://rest" + domain is this server. */
    public String domain() {
        return domain;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Sends the JVM's connections to the app's own region hosts ("restth.cloud.example") to this server. */
    public void pointJvm() {
        tunnel.point();
    }

    public void start(String keystorePath, char[] password, String baseDomain) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystorePath)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // a thread per exchange: a client that holds one open (a stalled download, a handshake left half-way) keeps no other waiting
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
        tunnel = new CloudTunnel(port());
        store.suffix = baseDomain + ":" + port();
        domain = store.area().get("domain").getAsString();
        store.domain = domain;
        CloudStore.log("listening on 127.0.0.1:" + port() + ", region domain \"" + domain + "\"");
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String hostHeader = ex.getRequestHeaders().getFirst("Host");
        String host = hostHeader == null ? "" : hostHeader.split("[.:]")[0].replaceFirst("^(rest|mall|order|failure).*", "$1");
        String path = ex.getRequestURI().getRawPath().replaceAll("//+", "/");
        Call c = new Call(store, host, URLDecoder.decode(path, "UTF-8"), ex.getRequestMethod());
        Matcher region = Pattern.compile("(?:rest|mall|order|failure)([a-z]{2})(\\..+)").matcher(hostHeader == null ? "" : hostHeader.toLowerCase());
        if (region.matches() && store.area(region.group(1)) != null) {
            c.region = region.group(1).toUpperCase();
            c.suffix = region.group(2);
        }
        ex.getRequestHeaders().forEach((k, v) -> c.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        byte[] response;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            c.body = readAll(ex.getRequestBody());
            parseParams(c, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"));
            Endpoint e = find(c);
            Object out;
            if (e == null) {
                status = 404;
                out = CloudStore.answer(4004, "no such endpoint: " + c.path);
            } else {
                synchronized (store) {
                    out = e.call(c);
                }
            }
            if (out instanceof Page) {
                type = "text/html; charset=utf-8";
                response = ((Page) out).html.getBytes(StandardCharsets.UTF_8);
            } else if (out instanceof byte[]) {
                response = (byte[]) out;
                type = response.length > 4 && response[1] == 'P' && response[2] == 'N' && response[3] == 'G' ? "image/png" : "application/octet-stream";
            } else {
                response = String.valueOf(out).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Refusal r) {
            response = CloudStore.answer(r.code, r.getMessage()).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception err) {
            status = 500;
            response = CloudStore.answer(5000, String.valueOf(err)).toString().getBytes(StandardCharsets.UTF_8);
            CloudStore.log(c.method + " " + c.host + c.path + " failed: " + err);
        }
        CloudStore.log(c.method + " " + c.host + " " + c.path + " -> " + status + " " + brief(response, type));
        ex.getResponseHeaders().set("Content-Type", type);
        // one request per connection: the JDK's HTTPS server can leave a kept-alive connection's next request unread
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, response.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(response);
        }
    }

    private Endpoint find(Call c) {
        String key = c.host + " " + c.path;
        Endpoint e = exact.get(key);
        if (e != null) return e;
        for (Map.Entry<Pattern, Endpoint> p : patterns.entrySet()) {
            Matcher m = p.getKey().matcher(key);
            if (m.matches()) {
                for (int i = 1; i <= m.groupCount(); i++) c.pathValues.add(m.group(i));
                return p.getValue();
            }
        }
        return null;
    }

    private static void parseParams(Call c, String rawQuery, String contentType) throws IOException {
        parseForm(c.p, rawQuery);
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (c.body.length == 0) return;
        String text = new String(c.body, StandardCharsets.UTF_8);
        if (ct.contains("x-www-form-urlencoded")) {
            parseForm(c.p, text);
        } else if (ct.contains("multipart/")) {
            // 表单上传：只取文本字段，文件内容留在 body 里
            Matcher m = Pattern.compile("name=\"([^\"]+)\"(?:; filename=\"[^\"]*\")?[^\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r]*)")
                    .matcher(new String(c.body, StandardCharsets.ISO_8859_1));
            while (m.find()) if (!c.p.has(m.group(1))) c.p.addProperty(m.group(1), m.group(2));
        } else if (text.trim().startsWith("{")) {
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> en : o.entrySet()) c.p.add(en.getKey(), en.getValue());
        }
    }

    private static void parseForm(JsonObject into, String raw) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!k.isEmpty()) into.addProperty(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String brief(byte[] response, String type) {
        if (!type.startsWith("application/json")) return type + " " + response.length + " bytes";
        String s = new String(response, StandardCharsets.UTF_8);
        return s.length() > 300 ? s.substring(0, 300) + "..." : s;
    }

    /** An H5 page of the mall host. */
    public static class Page {
        final String html;

        public Page(String title, String body) {
            this.html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1>" + body + "</body></html>";
        }
    }
}
