// Stand-in for the app's GraphQL server (not the real server): the JDK HttpServer on 127.0.0.1 that
// answers POST /graphql (JSON or GraphQL multipart request) from an in-memory store seeded from seed.json,
// and serves the pictures the store names (Pictures).
// Also stands in for Branch's API (not Branch's server): POST v1/install and v1/open over HTTPS, see branchUrl().
package get.awaaz.live.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Start with {@link #start(int)} (0 = a free port); each start, and {@link #reset()}, loads a fresh
 * store from the seed. The user of a request is the one bound to the token of the header
 * "Authorization: Bearer &lt;token&gt;" (the bare token is accepted too); signup issues tokens.
 */
public final class StubServer {
  /** One file part of a multipart request, the value of an Upload variable. */
  public record FileUpload(String name, String contentType, byte[] bytes) {}

  private static final Pattern SHARE_CARD = Pattern.compile("/share/poll/(\\d{1,9})\\.png");
  private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
  private final HttpServer http;
  private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
    Thread t = new Thread(r, "stub-server");
    t.setDaemon(true);
    return t;
  });
  private volatile Api api;
  private static SSLContext tls;
  private HttpsServer branchHttps;
  private final AtomicLong branchIds = new AtomicLong();

  private StubServer(int port) throws IOException {
    http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
    http.createContext("/", this::handle);
    http.setExecutor(pool);
    reset();
    http.start();
  }

  public static StubServer start(int port) {
    try {
      return new StubServer(port);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public int port() {
    return http.getAddress().getPort();
  }

  public String url() {
    return "http://127.0.0.1:" + port() + "/graphql";
  }

  /** Drops every change (users, tokens, follows, votes, uploads...) and reloads the seed. */
  public void reset() {
    Store store = new Store(resource("seed.json"), "http://127.0.0.1:" + port());
    api = new Api(store, resource("schema.graphqls"));
  }

  /** More rows than the seed holds (for paging): count copies of row id of table, see Store.addCopies. */
  public void addCopies(String table, int id, int count) {
    api.store.addCopies(table, id, count);
  }

  /**
   * Base URL of the Branch API stand-in, for Branch.setAPIUrl (which takes only https:// URLs): started on first use,
   * HTTPS with the certificate of {@link #tls()}, the same handler as /graphql.
   */
  public synchronized String branchUrl() {
    if (branchHttps == null) {
      try {
        branchHttps = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
      branchHttps.setHttpsConfigurator(new HttpsConfigurator(tls()));
      branchHttps.createContext("/", this::handle);
      branchHttps.setExecutor(pool);
      branchHttps.start();
    }
    return "https://127.0.0.1:" + branchHttps.getAddress().getPort() + "/";
  }

  /** TLS for 127.0.0.1: a self-signed certificate keytool makes once per JVM; clients trust it through this context. */
  public static synchronized SSLContext tls() {
    if (tls == null) {
      try {
        Path store = Files.createTempDirectory("stub-tls").resolve("stub.p12");
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
            "-genkeypair", "-alias", "stub", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=127.0.0.1",
            "-ext", "san=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", store.toString(),
            "-storepass", "stubpass").redirectErrorStream(true).start();
        String out = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed: " + out);
        char[] pass = "stubpass".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
          keys.load(in, pass);
        }
        KeyManagerFactory km = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        km.init(keys, pass);
        TrustManagerFactory tm = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        tm.init(keys);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(km.getKeyManagers(), tm.getTrustManagers(), null);
        tls = context;
      } catch (Exception e) {
        throw new IllegalStateException("Stub server TLS", e);
      }
    }
    return tls;
  }

  public void stop() {
    if (branchHttps != null) branchHttps.stop(0);
    http.stop(0);
    pool.shutdownNow();
  }

  public static void main(String[] args) {
    StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("Stub GraphQL server listening on " + server.url());
  }

  /** A resource from the class path root, or else from stubs/server/resources/ under the working directory. */
  static String resource(String name) {
    try (InputStream in = StubServer.class.getResourceAsStream("/" + name)) {
      if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
      return Files.readString(Path.of("stubs/server/resources", name));
    } catch (IOException e) {
      throw new UncheckedIOException("Stub server resource " + name + " not found on the class path", e);
    }
  }

  static String extension(String fileName) {
    int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
    return dot < 0 || fileName.length() - dot > 6 ? "" : fileName.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
  }

  private void handle(HttpExchange ex) {
    try {
      String path = ex.getRequestURI().getPath();
      String picture = picture(path);
      if (picture != null) {
        send(ex, 200, "image/png", Pictures.png(picture));
      } else if (path.startsWith("/uploads/")) {
        FileUpload f = api.store.uploads.get(path.substring("/uploads/".length()));
        if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, f.contentType() == null ? "application/octet-stream" : f.contentType(), f.bytes());
      } else if (path.equals("/v1/install") || path.equals("/v1/open")) {
        Map<String, Object> request = Store.m(GSON.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Map.class));
        sendJson(ex, branchOpen(request, path.equals("/v1/install")));
      } else if (!path.equals("/graphql")) {
        send(ex, 404, "text/plain", "not found: POST /graphql".getBytes(StandardCharsets.UTF_8));
      } else if (!ex.getRequestMethod().equals("POST")) {
        sendJson(ex, Map.of("errors", List.of(Map.of("message", "Send the query with POST /graphql"))));
      } else {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, Object> request = type.startsWith("multipart/form-data") ? multipart(body, type)
            : Store.m(Store.norm(GSON.fromJson(new String(body, StandardCharsets.UTF_8), Map.class)));
        if (request == null) throw new Store.StubError("Empty request body");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? null : auth.replaceFirst("(?i)^Bearer\\s+", "").trim();
        sendJson(ex, api.execute(request, token == null || token.isEmpty() ? null : token));
      }
    } catch (Throwable t) {
      String msg = t instanceof Store.StubError ? t.getMessage()
          : "Bad request: " + (t instanceof com.google.gson.JsonParseException ? "not a JSON object: " + t.getMessage() : t);
      try {
        sendJson(ex, Map.of("errors", List.of(Map.of("message", msg))));
      } catch (IOException ignored) {
        // the client went away
      }
    } finally {
      ex.close();
    }
  }

  /**
   * The kind of the picture at path ("news" of /media/news/1_c.jpg), or null where the store names none: the seed's
   * pictures, and the share card of each poll it holds.
   */
  private String picture(String path) {
    if (api.store.pictures.contains(path)) return path.split("/")[2];
    Matcher card = SHARE_CARD.matcher(path);
    return card.matches() && api.store.find("polls", Integer.valueOf(card.group(1))) != null ? "poll" : null;
  }

  /**
   * Branch's session start (v1/install, v1/open): a new session whose data, when Branch read a link_click_id from the
   * link that opened the app, holds that link's query parameters (Branch adds a clicked link's parameters to its data)
   * and "+clicked_branch_link": true.
   */
  private Map<String, Object> branchOpen(Map<String, Object> request, boolean install) {
    Map<String, Object> data = new LinkedHashMap<>();
    boolean clicked = request.get("link_identifier") != null && request.get("external_intent_uri") != null;
    String query = clicked ? URI.create(request.get("external_intent_uri").toString()).getRawQuery() : null;
    for (String pair : query == null ? new String[0] : query.split("&")) {
      String[] kv = pair.split("=", 2);
      String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
      if (!key.equals("link_click_id")) data.put(key, kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
    }
    data.put("+clicked_branch_link", clicked);
    data.put("+is_first_session", install);
    long n = branchIds.incrementAndGet();
    Object identity = request.getOrDefault("identity_id", "identity-" + n);
    return Map.of("session_id", "session-" + n, "identity_id", identity,
        "device_fingerprint_id", request.getOrDefault("device_fingerprint_id", "device-" + n),
        "link", branchUrl() + "a/" + request.get("branch_key") + "?%24identity_id=" + identity, "data", GSON.toJson(data));
  }

  private static void sendJson(HttpExchange ex, Object body) throws IOException {
    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(Store.plain(body, false)).getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    ex.getResponseBody().write(body);
  }

  /**
   * GraphQL multipart request: part "operations" (the JSON request), part "map" ({"0": ["variables.file"]})
   * and the file parts; each file becomes a FileUpload at its paths in the operations.
   */
  private static Map<String, Object> multipart(byte[] body, String contentType) {
    String boundary = contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
    // ISO-8859-1 maps bytes to chars one to one, so file bytes survive the split.
    String[] parts = ("\r\n" + new String(body, StandardCharsets.ISO_8859_1)).split("\r\n--" + java.util.regex.Pattern.quote(boundary));
    Map<String, String[]> byName = new java.util.HashMap<>();  // name -> {filename, content type, content}
    for (int k = 1; k < parts.length && !parts[k].startsWith("--"); k++) {
      int split = parts[k].indexOf("\r\n\r\n");
      if (split < 0) continue;
      String head = parts[k].substring(0, split);
      String name = head.replaceFirst("(?is).*?\\bname=\"([^\"]*)\".*", "$1");
      String file = head.matches("(?is).*filename=\"([^\"]*)\".*") ? head.replaceFirst("(?is).*filename=\"([^\"]*)\".*", "$1") : null;
      String type = head.matches("(?is).*content-type:\\s*([^\r\n]+).*") ? head.replaceFirst("(?is).*content-type:\\s*([^\r\n]+).*", "$1").trim() : null;
      byName.put(name, new String[] {file, type, parts[k].substring(split + 4)});
    }
    String[] ops = byName.get("operations"), map = byName.get("map");
    if (ops == null) throw new Store.StubError("Multipart request has no 'operations' part");
    Object request = Store.norm(GSON.fromJson(utf8(ops[2]), Object.class));
    if (!(request instanceof Map)) throw new Store.StubError("Multipart 'operations' must be one JSON object (no batches)");
    Map<String, Object> files = map == null ? Map.of() : Store.m(GSON.fromJson(utf8(map[2]), Map.class));
    files.forEach((part, paths) -> {
      String[] p = byName.get(part);
      if (p == null) throw new Store.StubError("Multipart request has no file part '" + part + "'");
      FileUpload upload = new FileUpload(p[0], p[1], p[2].getBytes(StandardCharsets.ISO_8859_1));
      for (Object dotted : Store.l(paths)) {
        Object at = request;
        String[] keys = dotted.toString().split("\\.");
        for (int k = 0; k < keys.length; k++) {
          boolean lastKey = k == keys.length - 1;
          if (at instanceof Map) {
            if (lastKey) Store.m(at).put(keys[k], upload); else at = Store.m(at).get(keys[k]);
          } else if (at instanceof List<?> list) {
            @SuppressWarnings("unchecked") List<Object> items = (List<Object>) list;
            if (lastKey) items.set(Integer.parseInt(keys[k]), upload); else at = items.get(Integer.parseInt(keys[k]));
          } else {
            throw new Store.StubError("Multipart map path not found: " + dotted);
          }
        }
      }
    });
    return Store.m(request);
  }

  private static String utf8(String iso) {
    return new String(iso.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
  }
}
