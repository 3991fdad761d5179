// Stand-in for the app's GraphQL server (not the real server): the executable schema, built from
// schema.graphqls with graphql-java's RuntimeWiring; every field reads or changes the Store.
package get.awaaz.live.stub.server;

import static get.awaaz.live.stub.server.Store.i;
import static get.awaaz.live.stub.server.Store.l;
import static get.awaaz.live.stub.server.Store.m;
import static get.awaaz.live.stub.server.Store.map;
import static get.awaaz.live.stub.server.Store.t;
import static get.awaaz.live.stub.server.Store.truth;

import get.awaaz.live.stub.server.Store.StubError;
import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.GraphqlErrorBuilder;
import graphql.execution.CoercedVariables;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.CoercingParseLiteralException;
import graphql.schema.CoercingParseValueException;
import graphql.schema.CoercingSerializeException;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.TypeResolver;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Api {
  private static final Map<String, String> ITEM_TABLES = Map.of("NEWS_ITEM", "news", "CATEGORY", "categories",
      "LOCATION", "locations", "POLL", "polls", "REPORTER", "reporters", "TAG", "tags");
  /** Newest first by a DateTime key, then by id (higher first). */
  private static Comparator<Map<String, Object>> newest(String key) {
    return Comparator.comparing((Map<String, Object> r) -> Objects.requireNonNullElse(t(r.get(key)), Instant.EPOCH))
        .thenComparing(r -> i(r.get("id"))).reversed();
  }

  final Store store;
  private final GraphQL graphQL;
  private final Map<String, String> persisted = new HashMap<>();

  Api(Store store, String sdl) {
    this.store = store;
    TypeResolver byType = env -> env.getSchema().getObjectType((String) m(env.getObject()).get("_type"));
    RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
        .scalar(dateTime()).scalar(upload())
        .type(TypeRuntimeWiring.newTypeWiring("FeedNode").typeResolver(byType))
        .type(TypeRuntimeWiring.newTypeWiring("FeedCardItemNode").typeResolver(byType))
        .type("Query", b -> queries(b))
        .type("Mutation", b -> mutations(b))
        .type("State", b -> b.dataFetcher("language", ref("languages", "language_id")))
        .type("Location", b -> b.dataFetcher("state", ref("states", "state_id")))
        .type("Category", b -> b
            .dataFetcher("following", e -> store.follows(user(e, false), "_categories").contains(id(e)))
            .dataFetcher("local_name", e -> {
              Object lang = store.languageOfLocation(e.getArgument("location_id"));
              Object local = lang == null ? null : m(src(e).get("local_names")).get(lang.toString());
              return local != null ? local : src(e).get("name");
            }))
        .type("Reporter", b -> b
            .dataFetcher("locations", refs("locations", "location_ids"))
            .dataFetcher("following", e -> store.follows(user(e, false), "_reporters").contains(id(e)))
            .dataFetcher("stories_published",
                e -> (int) store.all("news").stream().filter(n -> Objects.equals(i(n.get("reporter_id")), id(e))).count()))
        .type("NewsItem", b -> b
            .dataFetcher("reporter", ref("reporters", "reporter_id"))
            .dataFetcher("categories", refs("categories", "category_ids"))
            .dataFetcher("tags", refs("tags", "tag_ids"))
            .dataFetcher("location", ref("locations", "location_id"))
            .dataFetcher("tehsil", ref("locations", "tehsil_id")))
        .type("FeedCard", b -> b.dataFetcher("nodes", e -> src(e).get("items")))
        .type("FeedCardItem", b -> b.dataFetcher("node", e -> {
          Map<String, Object> item = src(e);
          if ("IMAGE".equals(item.get("item_type"))) {
            Map<String, Object> image = new HashMap<>(m(item.get("image")));
            image.put("_type", "FeedCardItemImage");
            return image;
          }
          return store.need(ITEM_TABLES.get((String) item.get("item_type")), item.get("ref"));
        }))
        .type("Poll", b -> b
            .dataFetcher("locations", refs("locations", "location_ids"))
            .dataFetcher("categories", refs("categories", "category_ids"))
            .dataFetcher("total_votes", e -> l(src(e).get("poll_options")).stream().mapToInt(o -> i(m(o).get("total_votes"))).sum())
            .dataFetcher("my_vote", e -> store.myVote(user(e, false), id(e))))
        .type("CityInfoPostCategory", b -> b
            .dataFetcher("localization", e -> {
              Object loc = e.getArgument("location_id") != null ? e.getArgument("location_id") : src(e).get("_location_id");
              Object lang = store.languageOfLocation(loc);
              Object local = lang == null ? null : m(src(e).get("localizations")).get(lang.toString());
              return local != null ? local : map("local_name", src(e).get("name"), "preview_html", null);
            })
            .dataFetcher("preview_post", e -> !truth(src(e).get("show_preview")) ? null
                : cityInfoPosts(id(e), src(e).get("_location_id")).stream().findFirst().orElse(null)))
        .type("LiveBroadcast", b -> b
            .dataFetcher("reporter", ref("reporters", "reporter_id"))
            .dataFetcher("location", ref("locations", "location_id")))
        .type("UserAccount", b -> b.dataFetcher("location", ref("locations", "location_id")))
        .build();
    graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(sdl), wiring))
        .defaultDataFetcherExceptionHandler(p -> {
          Throwable ex = p.getException();
          String msg = ex instanceof StubError ? ex.getMessage() : "Server error: " + ex;
          return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(GraphqlErrorBuilder.newError()
              .message(msg).path(p.getPath()).location(p.getSourceLocation()).build()).build());
        })
        .build();
  }

  /** Runs one request body ({query, operationName, variables, extensions}) for the holder of token. */
  Map<String, Object> execute(Map<String, Object> request, String token) {
    String query = (String) request.get("query");
    Map<String, Object> apq = m(m(request.getOrDefault("extensions", Map.of())).get("persistedQuery"));
    String hash = apq == null ? null : (String) apq.get("sha256Hash");
    synchronized (store) {
      if (query != null && hash != null) persisted.put(hash, query);
      if (query == null && hash != null) query = persisted.get(hash);
      if (query == null) {
        return map("errors", List.of(map("message", hash != null ? "PersistedQueryNotFound" : "Request has no query")));
      }
      Map<String, Object> vars = request.get("variables") instanceof Map ? m(request.get("variables")) : Map.of();
      Map<String, Object> ctx = new HashMap<>();
      if (token != null) ctx.put("token", token);
      ExecutionInput in = ExecutionInput.newExecutionInput().query(query)
          .operationName((String) request.get("operationName")).variables(vars).graphQLContext(ctx).build();
      return graphQL.execute(in).toSpecification();
    }
  }

  // ---- queries ----

  private TypeRuntimeWiring.Builder queries(TypeRuntimeWiring.Builder b) {
    return b
        .dataFetcher("getAllStatesV2", e -> filter("states", r -> !truth(e.getArgument("featured")) || truth(r.get("featured"))))
        .dataFetcher("getAllLocations", e -> {
          Object state = e.getArgument("state_id");
          if (state != null) store.need("states", state);
          return filter("locations", r -> (state == null || Objects.equals(r.get("state_id"), state))
              && (!truth(e.getArgument("featured")) || truth(r.get("featured"))));
        })
        .dataFetcher("getAllCategories", e -> {
          if (e.getArgument("location_id") != null) store.need("locations", e.getArgument("location_id"));
          return sorted(store.all("categories"), Comparator.comparing(r -> i(r.get("position"))));
        })
        .dataFetcher("getFeedV2", e -> {
          Object state = e.getArgument("state_id"), city = e.getArgument("city_id");
          Object cityState = city == null ? null : store.stateOf(store.need("locations", city).get("id"));
          if (state != null) store.need("states", state);
          List<Map<String, Object>> nodes = new ArrayList<>();
          for (Map<String, Object> n : store.all("news")) {
            if ((state == null || Objects.equals(store.stateOf(n.get("location_id")), state))
                && (city == null || Objects.equals(n.get("location_id"), city) || Objects.equals(n.get("tehsil_id"), city))) nodes.add(n);
          }
          for (Map<String, Object> c : store.all("feed_cards")) {
            if ((state == null || Objects.equals(c.get("state_id"), state)) && (city == null
                || (c.get("location_id") == null ? Objects.equals(c.get("state_id"), cityState) : Objects.equals(c.get("location_id"), city)))) nodes.add(c);
          }
          return page(sorted(nodes, newest("publish_at")), e);
        })
        .dataFetcher("getPersonalizedFeed", e -> {
          Object lang = e.getArgument("language_id");
          List<Map<String, Object>> nodes = new ArrayList<>(filter("news", n -> Objects.equals(store.languageOfLocation(n.get("location_id")), lang)));
          nodes.addAll(filter("feed_cards", c -> Objects.equals(store.languageOfState(c.get("state_id")), lang)));
          return page(sorted(nodes, newest("publish_at")), e);
        })
        .dataFetcher("getFeedCard", e -> store.need("feed_cards", e.getArgument("id")))
        .dataFetcher("getNewsItem", e -> store.need("news", e.getArgument("id")))
        .dataFetcher("getAllNewsItems", e -> {
          Object lang = e.getArgument("language_id"), state = e.getArgument("state_id"), loc = e.getArgument("location_id");
          Object cat = e.getArgument("category_id"), rep = e.getArgument("reporter_id");
          List<Object> tags = l(e.getArgument("tag_ids"));
          return newsPage(e, n -> (lang == null || Objects.equals(store.languageOfLocation(n.get("location_id")), lang))
              && (state == null || Objects.equals(store.stateOf(n.get("location_id")), state))
              && (loc == null || Objects.equals(n.get("location_id"), loc) || Objects.equals(n.get("tehsil_id"), loc))
              && (cat == null || l(n.get("category_ids")).contains(cat))
              && (rep == null || Objects.equals(n.get("reporter_id"), rep))
              && (tags.isEmpty() || l(n.get("tag_ids")).stream().anyMatch(tags::contains)));
        })
        .dataFetcher("getRecommendedNewsItems", e -> newsPage(e,
            n -> Objects.equals(store.languageOfLocation(n.get("location_id")), e.getArgument("language_id"))))
        .dataFetcher("getReporter", e -> {
          if (e.getArgument("id") != null) return store.need("reporters", e.getArgument("id"));
          String username = e.getArgument("username");
          if (username == null) throw new StubError("getReporter needs id or username");
          return store.all("reporters").stream().filter(r -> username.equals(r.get("username"))).findFirst()
              .orElseThrow(() -> new StubError("Unknown Reporter username " + username));
        })
        .dataFetcher("getAllRepoters", e -> {
          Object state = e.getArgument("state_id"), lang = e.getArgument("language_id"), status = e.getArgument("status");
          return page(sorted(filter("reporters", r -> (status == null || status.equals(r.get("status")))
              && (state == null || l(r.get("location_ids")).stream().anyMatch(x -> Objects.equals(store.stateOf(x), state)))
              && (lang == null || l(r.get("location_ids")).stream().anyMatch(x -> Objects.equals(store.languageOfLocation(x), lang)))),
              newest("created_at")), e);
        })
        .dataFetcher("getAllPolls", e -> {
          Object open = e.getArgument("open"), lang = e.getArgument("language_id"), loc = e.getArgument("location_id");
          Comparator<Map<String, Object>> order = newest("open_at");
          return page(sorted(filter("polls", p -> (open == null || open.equals(p.get("open")))
              && (lang == null || Objects.equals(p.get("language_id"), lang))
              && (loc == null || l(p.get("location_ids")).isEmpty() || l(p.get("location_ids")).contains(loc))),
              "ASC".equals(e.getArgument("order")) ? order.reversed() : order), e);
        })
        .dataFetcher("getPoll", e -> store.need("polls", e.getArgument("id")))
        .dataFetcher("getPollShareCard", e -> store.baseUrl + "/share/poll/" + store.need("polls", e.getArgument("poll_id")).get("id") + ".png")
        .dataFetcher("getAllRashifalTimings", e -> store.all("rashifal"))
        .dataFetcher("getAllAbuseReportTypes", e -> {
          Object lang = e.getArgument("language_id");
          return filter("abuse_report_types", r -> r.get("language_id") == null || Objects.equals(r.get("language_id"), lang));
        })
        .dataFetcher("getWeatherForecast", e -> {
          Object loc = store.need("locations", e.getArgument("location_id")).get("id");
          return filter("weather", w -> Objects.equals(w.get("location_id"), loc)).stream().findFirst().orElse(null);
        })
        .dataFetcher("getAllCityInfoPostCategories", e -> {
          Object loc = store.need("locations", e.getArgument("location_id")).get("id"), active = e.getArgument("active");
          return sorted(filter("city_info_categories", c -> active == null || active.equals(c.get("active"))),
              Comparator.comparing(c -> i(c.get("position")))).stream()
              .map(c -> { Map<String, Object> copy = new HashMap<>(c); copy.put("_location_id", loc); return copy; })
              .collect(Collectors.toList());
        })
        .dataFetcher("getAllCityInfoPosts", e -> page(cityInfoPosts(
            store.need("city_info_categories", e.getArgument("city_info_post_category_id")).get("id"),
            store.need("locations", e.getArgument("location_id")).get("id")), e))
        .dataFetcher("getAllLiveBroadcasts", e -> {
          Object live = e.getArgument("live"), loc = e.getArgument("location_id");
          return page(sorted(filter("live_broadcasts", b2 -> (loc == null || Objects.equals(b2.get("location_id"), loc))
              && (live == null || live.equals(isLive(b2)))), newest("created_at")), e);
        });
  }

  // ---- mutations ----

  private TypeRuntimeWiring.Builder mutations(TypeRuntimeWiring.Builder b) {
    return b
        .dataFetcher("signup", e -> map("token", store.signup((String) input(e).get("fcm_token"))))
        .dataFetcher("login", e -> store.login(e.getGraphQlContext().get("token"), input(e)))
        .dataFetcher("updateProfile", e -> {
          Map<String, Object> u = user(e, true), in = input(e);
          if (in.get("location_id") != null) store.need("locations", in.get("location_id"));
          for (String k : List.of("first_name", "last_name", "age", "location_id", "gender")) {
            if (in.get(k) != null) u.put(k, in.get(k));
          }
          return u;
        })
        .dataFetcher("updateProfileLocation", e -> {
          Map<String, Object> u = user(e, true);
          u.put("location_id", i(store.need("locations", input(e).get("location_id")).get("id")));
          return u;
        })
        .dataFetcher("uploadUserProfilePic", e -> {
          Map<String, Object> u = user(e, true);
          StubServer.FileUpload file = e.getArgument("picture");
          String name = "user-" + u.get("id") + "-" + store.newId() + StubServer.extension(file.name());
          store.uploads.put(name, file);
          String url = store.baseUrl + "/uploads/" + name;
          u.put("images", map("compressed", url, "preview", url, "original", url));
          return url;
        })
        .dataFetcher("toggleFollowCategory", e -> store.toggleFollow(user(e, true), "categories", "_categories",
            input(e).get("category_id"), truth(input(e).get("follow"))))
        .dataFetcher("toggleFollowReporter", e -> store.toggleFollow(user(e, true), "reporters", "_reporters",
            input(e).get("reporter_id"), truth(input(e).get("follow"))))
        .dataFetcher("vote", e -> store.vote(user(e, true), input(e).get("poll_id"), input(e).get("poll_option_id")))
        .dataFetcher("createAbuseReport", e -> {
          Map<String, Object> u = user(e, true), in = input(e);
          store.need("news", in.get("news_item_id"));
          store.need("abuse_report_types", in.get("abuse_report_type_id"));
          store.abuseReports.add(map("id", store.newId(), "news_item_id", in.get("news_item_id"),
              "abuse_report_type_id", in.get("abuse_report_type_id"), "_user", u));
          return true;
        })
        .dataFetcher("uploadUserMetadata", e -> {
          store.metadata.add(map("appsList", input(e).get("appsList"), "_user", user(e, true)));
          return true;
        })
        .dataFetcher("joinLiveBroadcast", e -> {
          Map<String, Object> u = user(e, true), b2 = store.need("live_broadcasts", e.getArgument("broadcast_id"));
          if (!isLive(b2)) throw new StubError("Live broadcast " + b2.get("id") + " is not live");
          Map<String, Object> channel = map("channelId", "awaaz-live-" + b2.get("id"), "uid", u.get("id"),
              "rtc_token", Store.randomHex(16), "rtm_token", Store.randomHex(16), "app_id", "stub-app-id");
          store.joins.add(map("broadcast_id", b2.get("id"), "channel", channel, "_user", u));
          return map("live_broadcast", b2, "channel_data", channel);
        });
  }

  // ---- helpers ----

  private static Map<String, Object> src(DataFetchingEnvironment e) {
    return e.getSource();
  }

  private static Integer id(DataFetchingEnvironment e) {
    return i(src(e).get("id"));
  }

  private static Map<String, Object> input(DataFetchingEnvironment e) {
    return e.getArgument("input");
  }

  private Map<String, Object> user(DataFetchingEnvironment e, boolean required) {
    return store.user(e.getGraphQlContext().get("token"), required);
  }

  private DataFetcher<Object> ref(String table, String key) {
    return e -> store.find(table, src(e).get(key));
  }

  private DataFetcher<Object> refs(String table, String key) {
    return e -> store.refs(table, src(e).get(key));
  }

  private List<Map<String, Object>> filter(String table, Predicate<Map<String, Object>> p) {
    return store.all(table).stream().filter(p).collect(Collectors.toList());
  }

  private static List<Map<String, Object>> sorted(List<Map<String, Object>> rows, Comparator<Map<String, Object>> c) {
    return rows.stream().sorted(c).collect(Collectors.toList());
  }

  private static boolean isLive(Map<String, Object> b) {
    return b.get("started_at") != null && b.get("ended_at") == null;
  }

  private List<Map<String, Object>> cityInfoPosts(Object categoryId, Object locationId) {
    return sorted(filter("city_info_posts", p -> Objects.equals(p.get("category_id"), categoryId)
        && Objects.equals(p.get("location_id"), locationId)), newest("created_at"));
  }

  /** News newest first, older than publish_time_cursor (earlier publish_at, or same and smaller id). */
  private Map<String, Object> newsPage(DataFetchingEnvironment e, Predicate<Map<String, Object>> p) {
    Map<String, Object> c = e.getArgument("publish_time_cursor");
    Instant ct = c == null ? null : t(c.get("publish_time"));
    Integer cid = c == null ? null : i(c.get("id"));
    return page(sorted(filter("news", p.and(n -> {
      int cmp = ct == null ? 0 : t(n.get("publish_at")).compareTo(ct);
      return cmp != 0 ? cmp < 0 : cid == null ? ct == null : i(n.get("id")) < cid;
    })), newest("publish_at")), e);
  }

  private static String cursor(Map<String, Object> r) {
    return Base64.getEncoder().encodeToString((r.get("_type") + ":" + r.get("id")).getBytes(StandardCharsets.UTF_8));
  }

  private static int indexOf(List<Map<String, Object>> rows, String cursor) {
    for (int k = 0; k < rows.size(); k++) if (cursor(rows.get(k)).equals(cursor)) return k;
    throw new StubError("Unknown cursor " + cursor);
  }

  /** Relay-style page over rows by first/after/last/before; no first and no last means the first 10. */
  private static Map<String, Object> page(List<Map<String, Object>> rows, DataFetchingEnvironment e) {
    Integer first = e.getArgument("first"), last = e.getArgument("last");
    if (first == null && last == null) first = 10;
    String after = e.getArgument("after"), before = e.getArgument("before");
    if ((first != null && first < 0) || (last != null && last < 0)) throw new StubError("first and last must not be negative");
    int from = after == null ? 0 : indexOf(rows, after) + 1, to = before == null ? rows.size() : indexOf(rows, before);
    to = Math.max(from, to);
    if (first != null) to = Math.min(to, from + first);
    if (last != null) from = Math.max(from, to - last);
    List<Map<String, Object>> nodes = rows.subList(from, to);
    Function<Integer, String> cur = k -> nodes.isEmpty() ? null : cursor(nodes.get(k));
    return map("nodes", new ArrayList<>(nodes), "pageInfo", map("startCursor", cur.apply(0),
        "endCursor", cur.apply(nodes.size() - 1), "hasNextPage", to < rows.size(), "hasPreviousPage", from > 0));
  }

  // ---- scalars ----

  private static GraphQLScalarType dateTime() {
    return GraphQLScalarType.newScalar().name("DateTime").description("ISO-8601, e.g. 2020-05-01T10:00:00.000Z")
        .coercing(new Coercing<Instant, String>() {
          @Override
          public String serialize(Object v, GraphQLContext c, Locale l) {
            try {
              return Store.ISO.format(t(v));
            } catch (RuntimeException ex) {
              throw new CoercingSerializeException(ex.getMessage());
            }
          }

          @Override
          public Instant parseValue(Object v, GraphQLContext c, Locale l) {
            try {
              return t(v);
            } catch (RuntimeException ex) {
              throw new CoercingParseValueException(ex.getMessage());
            }
          }

          @Override
          public Instant parseLiteral(Value<?> v, CoercedVariables vars, GraphQLContext c, Locale l) {
            if (!(v instanceof StringValue s)) throw new CoercingParseLiteralException("DateTime must be a string");
            try {
              return t(s.getValue());
            } catch (RuntimeException ex) {
              throw new CoercingParseLiteralException(ex.getMessage());
            }
          }

          @Override
          public Value<?> valueToLiteral(Object v, GraphQLContext c, Locale l) {
            return StringValue.of(Store.ISO.format(t(v)));
          }
        }).build();
  }

  private static GraphQLScalarType upload() {
    return GraphQLScalarType.newScalar().name("Upload").description("A file part of a GraphQL multipart request")
        .coercing(new Coercing<StubServer.FileUpload, String>() {
          @Override
          public String serialize(Object v, GraphQLContext c, Locale l) {
            throw new CoercingSerializeException("Upload is input only");
          }

          @Override
          public StubServer.FileUpload parseValue(Object v, GraphQLContext c, Locale l) {
            if (v instanceof StubServer.FileUpload f) return f;
            throw new CoercingParseValueException("Upload must be sent as a file part of a multipart request");
          }

          @Override
          public StubServer.FileUpload parseLiteral(Value<?> v, CoercedVariables vars, GraphQLContext c, Locale l) {
            throw new CoercingParseLiteralException("Upload must be sent as a file part of a multipart request");
          }
        }).build();
  }
}
