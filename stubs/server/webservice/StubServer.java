// Stands in for the app's JSON web service (BioEthicMobApp.svc/json/...), which cannot be reached
// from here. JDK HttpServer and Gson; state lives in memory (Store), seeded from seed.json.
package webservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves every path under ROOT on the loopback address: start loads seed.json into a Store, and
 * handle strips ROOT from the path, reads the body and passes the route, raw query and body to
 * Store.call, then writes the returned JsonObject as UTF-8 JSON with status 200 and closes the
 * exchange in finally. Handlers run on daemon threads from a cached pool, so they never keep the
 * JVM alive; main instead blocks on a latch that is never counted down. Req reads a parameter from
 * the query string first and falls back to the JSON body, and decrypt returns null on any failure.
 */
public class StubServer {

    static final String ROOT = "/BioEthicMobApp.svc/json/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;

    private StubServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
    }

    /** Binds 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        Store store;
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json not found beside webservice.StubServer");
            store = new Store(GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class));
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(http, pool, store);
        http.createContext(ROOT, server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + ROOT;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.getBaseUrl());
        System.out.flush();
        new CountDownLatch(1).await();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String route = ex.getRequestURI().getPath().substring(ROOT.length());
            byte[] raw = readAll(ex.getRequestBody());
            JsonObject answer = store.call(route, ex.getRequestURI().getRawQuery(), raw);
            byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            return is.readAllBytes();
        }
    }

    /** Decrypts the app's CryptLib output (AES/CBC/PKCS5Padding, key = SHA-256 of the key string,
     *  IV = first 16 bytes of the same string, zero-padded). Returns null when it cannot. */
    static String decrypt(String base64, String keyString) {
        if (base64 == null || base64.trim().isEmpty()) return null;
        try {
            byte[] keyBytes = keyString.getBytes(StandardCharsets.UTF_8);
            byte[] key = MessageDigest.getInstance("SHA-256").digest(keyBytes);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(keyBytes, 16)));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** One request: query parameters and JSON body, both read with case-insensitive keys. */
    static final class Req {
        private final Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        private final JsonObject body;

        Req(String rawQuery, byte[] rawBody) {
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            }
            String text = new String(rawBody, StandardCharsets.UTF_8).trim();
            JsonElement parsed = text.isEmpty() ? null : GSON.fromJson(text, JsonElement.class);
            body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }

        /** The parameter from the query string, else from the body; null when absent. */
        String p(String key) {
            String v = query.get(key);
            return v != null ? v : Store.str(body, key, null);
        }

        /** The trimmed parameter, "" when absent. */
        String t(String key) {
            String v = p(key);
            return v == null ? "" : v.trim();
        }

        JsonArray arr(String key) {
            JsonElement e = Store.get(body, key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
    }
}
