// Stand-in for the app's GraphQL server (not the real server): the in-memory store, seeded from
// seed.json (its pictures put under the stand-in's base URL), plus the users, tokens, follows, votes
// and other records that mutations add.
package get.awaaz.live.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

@SuppressWarnings("unchecked")
final class Store {
  /** A GraphQL error for wrong input: the message goes to the response as it is. */
  static final class StubError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    StubError(String message) {
      super(message);
    }
  }

  /** Seed table name to GraphQL type name; every record carries its type name under "_type". */
  static final Map<String, String> TYPES = Map.ofEntries(Map.entry("languages", "Language"),
      Map.entry("states", "State"), Map.entry("locations", "Location"), Map.entry("categories", "Category"),
      Map.entry("tags", "Tag"), Map.entry("reporters", "Reporter"), Map.entry("news", "NewsItem"),
      Map.entry("feed_cards", "FeedCard"), Map.entry("polls", "Poll"), Map.entry("rashifal", "RashifalTiming"),
      Map.entry("abuse_report_types", "AbuseReportType"), Map.entry("weather", "WeatherForecast"),
      Map.entry("city_info_categories", "CityInfoPostCategory"), Map.entry("city_info_posts", "CityInfoPost"),
      Map.entry("live_broadcasts", "LiveBroadcast"), Map.entry("users", "UserAccount"));

  static final DateTimeFormatter ISO =
      DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
  private static final SecureRandom RANDOM = new SecureRandom();

  final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
  final Map<String, Map<String, Object>> tokens = new HashMap<>();      // token -> user
  final Map<String, Map<String, Object>> identities = new HashMap<>();  // sign-in payload -> user
  final List<Map<String, Object>> votes = new ArrayList<>();
  final List<Map<String, Object>> abuseReports = new ArrayList<>();
  final List<Map<String, Object>> metadata = new ArrayList<>();
  final List<Map<String, Object>> joins = new ArrayList<>();
  final Map<String, StubServer.FileUpload> uploads = new HashMap<>();
  /** Paths of the seed's pictures ("/media/news/1_c.jpg"), which StubServer serves. */
  final Set<String> pictures = new HashSet<>();
  final String baseUrl;
  private int nextId = 1000;

  Store(String seedJson, String baseUrl) {
    this.baseUrl = baseUrl;
    Map<String, Object> seed = (Map<String, Object>) atBase(norm(new Gson().fromJson(seedJson, Map.class)));
    for (String table : TYPES.keySet()) {
      List<Map<String, Object>> rows = (List<Map<String, Object>>) seed.getOrDefault(table, new ArrayList<>());
      rows.forEach(r -> r.put("_type", TYPES.get(table)));
      tables.put(table, rows);
    }
  }

  /** o with each picture path in it ("/media/...") put under baseUrl and noted in pictures. */
  private Object atBase(Object o) {
    if (o instanceof String s && s.startsWith("/media/")) {
      pictures.add(s);
      return baseUrl + s;
    }
    if (o instanceof Map) m(o).replaceAll((k, v) -> atBase(v));
    if (o instanceof List) ((List<Object>) o).replaceAll(this::atBase);
    return o;
  }

  /** Gson reads every number as a Double: whole numbers become Integers, maps and lists mutable. */
  static Object norm(Object o) {
    return plain(o, true);
  }

  /** A deep copy into LinkedHashMap / ArrayList (Gson 2.8.6 on Java 17 cannot write JDK-internal lists). */
  static Object plain(Object o, boolean wholeToInt) {
    if (wholeToInt && o instanceof Double d && d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE) return d.intValue();
    if (o instanceof Map<?, ?> m) {
      Map<String, Object> out = new LinkedHashMap<>();
      m.forEach((k, v) -> out.put(String.valueOf(k), plain(v, wholeToInt)));
      return out;
    }
    if (o instanceof Collection<?> l) return l.stream().map(x -> plain(x, wholeToInt)).collect(Collectors.toCollection(ArrayList::new));
    return o;
  }

  // ---- small helpers over Map records ----

  static Map<String, Object> m(Object o) {
    return (Map<String, Object>) o;
  }

  static Integer i(Object o) {
    return o == null ? null : ((Number) o).intValue();
  }

  static List<Object> l(Object o) {
    return o == null ? List.of() : (List<Object>) o;
  }

  static boolean truth(Object o) {
    return Boolean.TRUE.equals(o);
  }

  static Instant t(Object o) {
    if (o == null || o instanceof Instant) return (Instant) o;
    if (o instanceof Number n) return Instant.ofEpochMilli(n.longValue());
    try {
      return OffsetDateTime.parse(o.toString()).toInstant();
    } catch (RuntimeException e) {
      throw new StubError("Bad DateTime '" + o + "': expected ISO-8601 like 2020-05-01T10:00:00.000Z");
    }
  }

  static Map<String, Object> map(Object... kv) {
    Map<String, Object> out = new LinkedHashMap<>();
    for (int k = 0; k < kv.length; k += 2) out.put((String) kv[k], kv[k + 1]);
    return out;
  }

  static String randomHex(int bytes) {
    byte[] b = new byte[bytes];
    RANDOM.nextBytes(b);
    StringBuilder sb = new StringBuilder();
    for (byte x : b) sb.append(String.format("%02x", x));
    return sb.toString();
  }

  int newId() {
    return ++nextId;
  }

  /** count copies of a row, each with a new id and its title or name followed by " 2", " 3"... */
  synchronized void addCopies(String table, Object id, int count) {
    Map<String, Object> row = need(table, id);
    for (int k = 2; k < count + 2; k++) {
      Map<String, Object> copy = new LinkedHashMap<>(row);
      copy.put("id", newId());
      for (String f : List.of("title", "name")) if (row.get(f) instanceof String s) copy.put(f, s + " " + k);
      tables.get(table).add(copy);
    }
  }

  List<Map<String, Object>> all(String table) {
    return tables.get(table);
  }

  Map<String, Object> find(String table, Object id) {
    if (id == null) return null;
    int want = i(id);
    for (Map<String, Object> r : tables.get(table)) if (Objects.equals(i(r.get("id")), want)) return r;
    return null;
  }

  Map<String, Object> need(String table, Object id) {
    Map<String, Object> r = find(table, id);
    if (r == null) throw new StubError("Unknown " + TYPES.get(table) + " id " + id);
    return r;
  }

  List<Map<String, Object>> refs(String table, Object ids) {
    return l(ids).stream().map(id -> find(table, id)).filter(Objects::nonNull).collect(Collectors.toList());
  }

  /** State id of a location, and language id of a state / location / news item. */
  Integer stateOf(Object locationId) {
    Map<String, Object> loc = find("locations", locationId);
    return loc == null ? null : i(loc.get("state_id"));
  }

  Integer languageOfState(Object stateId) {
    Map<String, Object> st = find("states", stateId);
    return st == null ? null : i(st.get("language_id"));
  }

  Integer languageOfLocation(Object locationId) {
    return languageOfState(stateOf(locationId));
  }

  // ---- users and tokens ----

  Map<String, Object> newUser() {
    Map<String, Object> u = map("id", newId(), "first_name", null, "last_name", null, "phone_number", "",
        "country_code", "+91", "age", null, "gender", null, "location_id", null,
        "images", map("compressed", null, "preview", null), "_type", "UserAccount",
        "_categories", new HashSet<Integer>(), "_reporters", new HashSet<Integer>());
    all("users").add(u);
    return u;
  }

  String signup(String fcmToken) {
    String token = randomHex(20);
    Map<String, Object> u = newUser();
    u.put("fcm_token", fcmToken);
    tokens.put(token, u);
    return token;
  }

  /**
   * Login: the payload string is the identity; the user found or made is bound to the token. A new
   * user signed in with a Truecaller profile's payload takes the profile's names and phone.
   */
  Map<String, Object> login(String token, Map<String, Object> in) {
    Map<String, Object> ak = m(in.get("account_kit_login")), tc = m(in.get("truecaller_login"));
    String key = ak != null ? (String) ak.get("authorization_code") : tc != null ? (String) tc.get("payload") : null;
    if (key == null || key.isEmpty())
      throw new StubError("login needs account_kit_login.authorization_code or truecaller_login.payload");
    Map<String, Object> current = token == null ? null : tokens.get(token);
    Map<String, Object> u = identities.get(key);
    if (u == null) {
      // The anonymous user behind this token (from signup) becomes the signed-in user; else a new one.
      u = current != null && current.get("_identity") == null ? current : newUser();
      u.put("_identity", key);
      u.put("phone_number", key);
      Map<String, Object> profile = ak == null ? signedProfile(key) : null;
      if (profile != null) {
        u.put("first_name", profile.get("firstName"));
        u.put("last_name", profile.get("lastName"));
        u.put("phone_number", profile.get("phoneNumber"));
      }
      identities.put(key, u);
    }
    if (in.get("location_id") != null) u.put("location_id", i(need("locations", in.get("location_id")).get("id")));
    if (in.get("fcm_token") != null) u.put("fcm_token", in.get("fcm_token"));
    if (token == null) token = randomHex(20);
    tokens.put(token, u);
    return map("token", token, "fcm_token", Objects.toString(u.get("fcm_token"), ""), "user_account", u);
  }

  /** The fields of a Truecaller profile whose payload is the Base64 of their JSON; null for a payload of another form. */
  static Map<String, Object> signedProfile(String payload) {
    try {
      return m(new Gson().fromJson(new String(Base64.getDecoder().decode(payload), StandardCharsets.UTF_8), Map.class));
    } catch (IllegalArgumentException | JsonParseException e) {
      return null;
    }
  }

  Map<String, Object> user(String token, boolean required) {
    Map<String, Object> u = token == null ? null : tokens.get(token);
    if (u == null && required) {
      throw new StubError(token == null ? "Not signed in: send the header 'Authorization: Bearer <token>' with the token from signup"
          : "Unknown token: call signup first");
    }
    return u;
  }

  Set<Integer> follows(Map<String, Object> user, String kind) {
    return user == null ? Set.of() : (Set<Integer>) user.get(kind);
  }

  // ---- mutations on the content ----

  Map<String, Object> toggleFollow(Map<String, Object> user, String table, String kind, Object id, boolean follow) {
    Map<String, Object> r = need(table, id);
    Set<Integer> set = follows(user, kind);
    int rid = i(r.get("id"));
    boolean changed = follow ? set.add(rid) : set.remove(rid);
    if (changed) r.put("followers_count", Math.max(0, Objects.requireNonNullElse(i(r.get("followers_count")), 0) + (follow ? 1 : -1)));
    return r;
  }

  Map<String, Object> myVote(Map<String, Object> user, Object pollId) {
    if (user == null) return null;
    for (Map<String, Object> v : votes)
      if (v.get("_user") == user && Objects.equals(v.get("poll_id"), i(pollId))) return v;
    return null;
  }

  Map<String, Object> vote(Map<String, Object> user, Object pollId, Object optionId) {
    Map<String, Object> poll = need("polls", pollId);
    Map<String, Object> option = l(poll.get("poll_options")).stream().map(Store::m)
        .filter(o -> Objects.equals(i(o.get("id")), i(optionId))).findFirst()
        .orElseThrow(() -> new StubError("Poll " + pollId + " has no option " + optionId));
    if (!truth(poll.get("open"))) throw new StubError("Poll " + pollId + " is closed");
    if (myVote(user, pollId) != null) throw new StubError("Already voted on poll " + pollId);
    option.put("total_votes", i(option.get("total_votes")) + 1);
    votes.add(map("id", newId(), "poll_id", i(pollId), "poll_option_id", i(optionId), "_user", user));
    return poll;
  }
}
