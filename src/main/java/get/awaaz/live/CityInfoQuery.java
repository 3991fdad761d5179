/*
 * Builds a GraphQL query that takes one city id and asks for that city's weather forecast and its
 * active post categories, then turns the response into value objects. A caller gets a query from
 * Builder or the constructor; the id lives in Variables, which offers it both as a name-to-value
 * map and as a marshaller that writes the same single entry. On the way back, DataMapper reads the
 * top-level fields and hands nested objects to WeatherMapper, CategoryMapper, LocalizationMapper
 * and PreviewPostMapper. The reading order follows each class's static FIELDS array. Each value
 * class can write itself out again through a marshaller built on the same FIELDS entries, and
 * caches its hash code and string form after first use.
 */
package get.awaaz.live;

import f.b.a.j.n_2;
import f.b.a.j.o;
import f.b.a.j.p;
import f.b.a.j.q;
import f.b.a.j.r;
import get.awaaz.live.enums.ScalarType;
import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The only instance state is variables; the name, id, document and mapper are fixed, so two
 * queries differ only in cityId.
 */
public final class CityInfoQuery implements f.b.a.j.l_2 {
    /**
     * Shared by all instances and set once in the static block below; its a() returns "cityInfo",
     * the same name that follows the query keyword in the text from d().
     */
    public static final f.b.a.j.k_2 OPERATION_NAME;

    private final CityInfoQuery.Variables variables;

    /**
     * Wraps the id in a new Variables object; there is no range check, so 0 and negative ids are
     * accepted as given.
     */
    public CityInfoQuery(int cityId) {
        this.variables = new CityInfoQuery.Variables(cityId);
    }

    /**
     * Returns a fresh Builder whose cityId stays 0 until setCityId is called.
     */
    public static CityInfoQuery.Builder builder() {
        return new CityInfoQuery.Builder();
    }

    // Wraps the parsed response data.
    @Override
    public Object a(f.b.a.j.j_2.a a) {
        // The cast throws ClassCastException for any implementation other than Data; the result
        // then passes through normalize.
        Data data = (Data) a;
        normalize(data);
        return data;
    }

    // Response mapper.
    @Override
    public o<Data> c() {
        // Returns a new DataMapper on each call, and that mapper creates its own child mappers.
        return new Data.DataMapper();
    }

    // Operation name.
    @Override
    public f.b.a.j.k_2 a() {
        return OPERATION_NAME;
    }

    // Operation variables.
    @Override
    public CityInfoQuery.Variables e() {
        // Returns the same Variables object on every call, not a copy.
        return this.variables;
    }

    /**
     * Returns its argument unchanged, so the a(...) path above yields the very Data instance it
     * received.
     */
    public Data normalize(Data data) {
        return data;
    }

    // Operation id.
    @Override
    public String b() {
        // The same constant is returned on every call, whatever cityId holds.
        return "2a06e13c278a8546556680df6a0367fa7fbfcadc39537e7c435bd48cf158d238";
    }

    // Query document.
    @Override
    public String d() {
        // $cityId is used in three places: weather, category and the nested localization. The
        // static FIELDS blocks of Data and Category2 repeat each of these arguments as a variable
        // reference to cityId, and Data's category arguments repeat the literal active: true, so
        // an edit here must be mirrored there. Aliases such as weather: getWeatherForecast are why
        // some n_2 entries carry two different names.
        return "query cityInfo($cityId: Int!) {\n  weather: getWeatherForecast(location_id: $cityId) {\n    __typename\n    current_temp\n    humidity\n    icon\n    max_temp\n    min_temp\n    summary\n    sunrise\n    sunset\n  }\n  category: getAllCityInfoPostCategories(location_id: $cityId, active: true) {\n    __typename\n    active\n    created_at\n    localization(location_id: $cityId) {\n      __typename\n      local_name\n      preview_html\n    }\n    id\n    num_show_inline\n    position\n    show_preview\n    preview_post {\n      __typename\n      id\n      post_text\n      title\n      created_at\n    }\n  }\n}";
    }

    static {
        // Anonymous implementation whose a() returns the same literal each time.
        OPERATION_NAME = new f.b.a.j.k_2() {
            @Override
            public String a() {
                return "cityInfo";
            }
        };
    }

    /**
     * Carries the single cityId value in two forms that must agree: the map from b() and the
     * marshaller from a().
     */
    public static final class Variables extends f.b.a.j.j_2.b {
        /**
         * Insertion-ordered and transient, so Java serialization skips it; it is filled once in
         * the constructor and never changed after that.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        private final int cityId;

        Variables(int cityId) {
            this.cityId = cityId;
            // Boxes the id into an Integer under the key "cityId", the same name as $cityId in the
            // query text.
            this.valueMap.put("cityId", cityId);
        }

        // Variable values by name.
        @Override
        public Map<String, Object> b() {
            // Returns a read-only view, so put or remove on it throws
            // UnsupportedOperationException.
            return Collections.unmodifiableMap(this.valueMap);
        }

        // Variables marshaller.
        @Override
        public f.b.a.j.f_2 a() {
            return new f.b.a.j.f_2() {
                @Override
                public void a(f.b.a.j.g_2 writer) throws IOException {
                    // Writes from the int field rather than the map; the two agree because neither
                    // changes after construction.
                    writer.a("cityId", Integer.valueOf(Variables.this.cityId));
                }
            };
        }
    }

    /**
     * Value object for one element of the category list; its nine fields follow FIELDS indices 0
     * to 8, the order that the marshaller and CategoryMapper both use.
     */
    public static class Category2 {
        static final n_2[] FIELDS;
        final String typename;
        final boolean active;
        final Date createdAt;
        final Localization localization;
        final int id;
        final int numShowInline;
        final int position;
        final boolean showPreview;
        final PreviewPost previewPost;
        /**
         * These three fields are lazy caches for toString and hashCode, declared volatile so that
         * a value one thread writes is seen by others; two threads may both compute on first use,
         * and each stores its own result.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Category2(String __typename, boolean active, Date createdAt, Localization localization, int id, int numShowInline, int position, boolean showPreview, PreviewPost previewPost) {
            // Each reference argument except previewPost is passed to g_2.a with a "== null"
            // message, and preview_post is also the only FIELDS entry here built with true as its
            // fourth argument.
            f.b.a.j.u.g_2.a(__typename, "__typename == null");
            this.typename = __typename;
            this.active = active;
            f.b.a.j.u.g_2.a(createdAt, "created_at == null");
            this.createdAt = createdAt;
            f.b.a.j.u.g_2.a(localization, "localization == null");
            this.localization = localization;
            this.id = id;
            this.numShowInline = numShowInline;
            this.position = position;
            this.showPreview = showPreview;
            this.previewPost = previewPost;
        }

        public int getId() {
            return this.id;
        }

        public Localization getLocalization() {
            return this.localization;
        }

        /**
         * Writes fields in FIELDS order; localization goes through its own marshaller, and a null
         * previewPost is written as null instead of being dereferenced.
         */
        public p marshaller() {
            return new p() {
                @Override
                public void a(r writer) {
                    writer.a(Category2.FIELDS[0], Category2.this.typename);
                    writer.a(Category2.FIELDS[1], Boolean.valueOf(Category2.this.active));
                    writer.a((n_2.c) Category2.FIELDS[2], Category2.this.createdAt);
                    writer.a(Category2.FIELDS[3], Category2.this.localization.marshaller());
                    writer.a(Category2.FIELDS[4], Integer.valueOf(Category2.this.id));
                    writer.a(Category2.FIELDS[5], Integer.valueOf(Category2.this.numShowInline));
                    writer.a(Category2.FIELDS[6], Integer.valueOf(Category2.this.position));
                    writer.a(Category2.FIELDS[7], Boolean.valueOf(Category2.this.showPreview));
                    writer.a(Category2.FIELDS[8], Category2.this.previewPost != null ? Category2.this.previewPost.marshaller() : null);
                }
            };
        }

        public PreviewPost getPreviewPost() {
            return this.previewPost;
        }

        public boolean getShowPreview() {
            return this.showPreview;
        }

        static {
            n_2[] fields = new n_2[9];
            fields[0] = n_2.f("__typename", "__typename", (Map) null, false, Collections.emptyList());
            fields[1] = n_2.a("active", "active", (Map) null, false, Collections.emptyList());
            fields[2] = n_2.a("created_at", "created_at", (Map) null, false, ScalarType.DATETIME, Collections.emptyList());
            // Builds the localization argument map as location_id pointing to a variable reference
            // named cityId, the same shape Data's static block uses; the actual number comes from
            // Variables at request time.
            f.b.a.j.u.f_2 arguments = new f.b.a.j.u.f_2<>(1);
            f.b.a.j.u.f_2 locationVariable = new f.b.a.j.u.f_2<>(2);
            locationVariable.a("kind", "Variable");
            locationVariable.a("variableName", "cityId");
            arguments.a("location_id", locationVariable.a());
            fields[3] = n_2.e("localization", "localization", arguments.a(), false, Collections.emptyList());
            fields[4] = n_2.c("id", "id", (Map) null, false, Collections.emptyList());
            fields[5] = n_2.c("num_show_inline", "num_show_inline", (Map) null, false, Collections.emptyList());
            fields[6] = n_2.c("position", "position", (Map) null, false, Collections.emptyList());
            fields[7] = n_2.a("show_preview", "show_preview", (Map) null, false, Collections.emptyList());
            fields[8] = n_2.e("preview_post", "preview_post", (Map) null, true, Collections.emptyList());
            FIELDS = fields;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Category2) {
                Category2 that = (Category2) o;
                // Compares every field; previewPost is the only one compared with a null guard.
                return this.typename.equals(that.typename) && this.active == that.active && this.createdAt.equals(that.createdAt) && this.localization.equals(that.localization) && this.id == that.id && this.numShowInline == that.numShowInline && this.position == that.position && this.showPreview == that.showPreview && (this.previewPost == null ? that.previewPost == null : this.previewPost.equals(that.previewPost));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // For each field in declaration order, h becomes h * 1000003 ^ field, and int overflow
            // wraps silently. Booleans contribute Boolean.hashCode, 1231 for true and 1237 for
            // false, and a null previewPost contributes 0.
            if (!this.hashCodeComputed) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ Boolean.valueOf(this.active).hashCode();
                h = h * 1000003 ^ this.createdAt.hashCode();
                h = h * 1000003 ^ this.localization.hashCode();
                h = h * 1000003 ^ this.id;
                h = h * 1000003 ^ this.numShowInline;
                h = h * 1000003 ^ this.position;
                h = h * 1000003 ^ Boolean.valueOf(this.showPreview).hashCode();
                h = h * 1000003 ^ (this.previewPost == null ? 0 : this.previewPost.hashCode());
                // The value is stored before the flag is set, so a thread that sees
                // hashCodeComputed true also sees this value, since both fields are volatile.
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            // Built once on first call and reused; the prefix is "Category{" and the keys are
            // response names such as created_at rather than Java field names.
            if (this.cachedToString == null) {
                this.cachedToString = "Category{__typename=" + this.typename + ", active=" + this.active + ", created_at=" + this.createdAt + ", localization=" + this.localization + ", id=" + this.id + ", num_show_inline=" + this.numShowInline + ", position=" + this.position + ", show_preview=" + this.showPreview + ", preview_post=" + this.previewPost + "}";
            }

            return this.cachedToString;
        }

        /**
         * Each CategoryMapper holds one LocalizationMapper and one PreviewPostMapper and reuses
         * them for every category it reads.
         */
        public static final class CategoryMapper implements o<Category2> {
            final Localization.LocalizationMapper localizationMapper = new Localization.LocalizationMapper();
            final PreviewPost.PreviewPostMapper previewPostMapper = new PreviewPost.PreviewPostMapper();

            @Override
            public Category2 a(q reader) {
                // Reads fields in FIELDS index order. Primitive fields are unboxed with
                // booleanValue or intValue, so a null from the reader at those points throws
                // NullPointerException before the constructor runs.
                String $typename = reader.d(Category2.FIELDS[0]);
                boolean active = reader.b(Category2.FIELDS[1]).booleanValue();
                Date createdAt = (Date) reader.a((n_2.c) Category2.FIELDS[2]);
                // Nested objects are read through a callback that passes the nested reader it
                // receives on to the child mapper.
                Localization localization = (Localization) reader.a(Category2.FIELDS[3], new q.d_2<Localization>() {
                    @Override
                    public Localization a(q reader) {
                        return CategoryMapper.this.localizationMapper.a(reader);
                    }
                });
                int id = reader.a(Category2.FIELDS[4]).intValue();
                int numShowInline = reader.a(Category2.FIELDS[5]).intValue();
                int position = reader.a(Category2.FIELDS[6]).intValue();
                boolean showPreview = reader.b(Category2.FIELDS[7]).booleanValue();
                // previewPost may come back null and is passed on as is.
                PreviewPost previewPost = (PreviewPost) reader.a(Category2.FIELDS[8], new q.d_2<PreviewPost>() {
                    @Override
                    public PreviewPost a(q reader) {
                        return CategoryMapper.this.previewPostMapper.a(reader);
                    }
                });
                return new Category2($typename, active, createdAt, localization, id, numShowInline, position, showPreview, previewPost);
            }
        }
    }

    /**
     * Localized name and preview text of a category, requested with the cityId variable as
     * location_id (see Category2's FIELDS[3]).
     */
    public static class Localization {
        static final n_2[] FIELDS;
        final String typename;
        final String localName;
        final String previewHtml;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Localization(String __typename, String localName, String previewHtml) {
            f.b.a.j.u.g_2.a(__typename, "__typename == null");
            this.typename = __typename;
            // previewHtml is the only argument not passed to g_2.a, and FIELDS[2] is the only
            // entry here built with true.
            f.b.a.j.u.g_2.a(localName, "local_name == null");
            this.localName = localName;
            this.previewHtml = previewHtml;
        }

        public String getLocalName() {
            return this.localName;
        }

        public p marshaller() {
            return new p() {
                @Override
                public void a(r writer) {
                    writer.a(Localization.FIELDS[0], Localization.this.typename);
                    writer.a(Localization.FIELDS[1], Localization.this.localName);
                    writer.a(Localization.FIELDS[2], Localization.this.previewHtml);
                }
            };
        }

        public String getPreviewHtml() {
            return this.previewHtml;
        }

        static {
            // All three are string fields; the order here fixes the indices that the marshaller
            // and LocalizationMapper use.
            FIELDS = new n_2[] {n_2.f("__typename", "__typename", (Map) null, false, Collections.emptyList()), n_2.f("local_name", "local_name", (Map) null, false, Collections.emptyList()), n_2.f("preview_html", "preview_html", (Map) null, true, Collections.emptyList())};
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Localization) {
                Localization that = (Localization) o;
                return this.typename.equals(that.typename) && this.localName.equals(that.localName) && (this.previewHtml == null ? that.previewHtml == null : this.previewHtml.equals(that.previewHtml));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Same h * 1000003 ^ field scheme. For example, with typename "T" (hashCode 84) the
            // first step gives 1000003 ^ 84 = 999959, and a null previewHtml makes the last step h
            // * 1000003 ^ 0.
            if (!this.hashCodeComputed) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ this.localName.hashCode();
                h = h * 1000003 ^ (this.previewHtml == null ? 0 : this.previewHtml.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Localization{__typename=" + this.typename + ", local_name=" + this.localName + ", preview_html=" + this.previewHtml + "}";
            }

            return this.cachedToString;
        }

        public static final class LocalizationMapper implements o<Localization> {
            @Override
            public Localization a(q reader) {
                // Reads the three strings in FIELDS order and passes them straight to the
                // constructor.
                return new Localization(reader.d(Localization.FIELDS[0]), reader.d(Localization.FIELDS[1]), reader.d(Localization.FIELDS[2]));
            }
        }
    }

    /**
     * Root of the response: an optional weather object and a list of categories.
     */
    public static class Data implements f.b.a.j.j_2.a {
        static final n_2[] FIELDS;
        final Weather weather;
        final List<Category2> category;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Only category is passed to g_2.a; weather may be null, which matches the true flag on
         * FIELDS[0].
         */
        public Data(Weather weather, List<Category2> category) {
            this.weather = weather;
            f.b.a.j.u.g_2.a(category, "category == null");
            this.category = (List) category;
        }

        // Data marshaller.
        @Override
        public p a() {
            return new p() {
                @Override
                public void a(r writer) {
                    // A missing weather is written as null rather than dereferenced.
                    writer.a(Data.FIELDS[0], Data.this.weather != null ? Data.this.weather.marshaller() : null);
                    // The list callback marshals each Category2 in list order; an empty list
                    // writes no items.
                    writer.a(Data.FIELDS[1], Data.this.category, new r.b() {
                        @Override
                        public void a(List items, r.a listItemWriter) {
                            for (Category2 item : (List<Category2>) items) {
                                listItemWriter.a(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        public List<Category2> getCategory() {
            return this.category;
        }

        static {
            n_2[] fields = new n_2[2];
            // Both argument maps point location_id at the variable cityId; category's map is sized
            // 2 because it also carries the literal active = true. In each entry, the first name
            // is the alias from the query text and the second is the server field it stands for.
            f.b.a.j.u.f_2 weatherArguments = new f.b.a.j.u.f_2<>(1);
            f.b.a.j.u.f_2 weatherLocation = new f.b.a.j.u.f_2<>(2);
            weatherLocation.a("kind", "Variable");
            weatherLocation.a("variableName", "cityId");
            weatherArguments.a("location_id", weatherLocation.a());
            fields[0] = n_2.e("weather", "getWeatherForecast", weatherArguments.a(), true, Collections.emptyList());
            f.b.a.j.u.f_2 categoryArguments = new f.b.a.j.u.f_2<>(2);
            f.b.a.j.u.f_2 categoryLocation = new f.b.a.j.u.f_2<>(2);
            categoryLocation.a("kind", "Variable");
            categoryLocation.a("variableName", "cityId");
            categoryArguments.a("location_id", categoryLocation.a());
            categoryArguments.a("active", Boolean.valueOf(true));
            fields[1] = n_2.d("category", "getAllCityInfoPostCategories", categoryArguments.a(), false, Collections.emptyList());
            FIELDS = fields;
        }

        public Weather getWeather() {
            return this.weather;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Data) {
                Data that = (Data) o;
                return (this.weather == null ? that.weather == null : this.weather.equals(that.weather)) && this.category.equals(that.category);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Worked case: with weather null and an empty category list, h = 1 * 1000003 ^ 0 =
            // 1000003. Then 1000003 * 1000003 wraps to -721379959, and XOR with the empty list's
            // hash of 1 gives -721379960.
            if (!this.hashCodeComputed) {
                int h = 1;
                h = h * 1000003 ^ (this.weather == null ? 0 : this.weather.hashCode());
                h = h * 1000003 ^ this.category.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{weather=" + this.weather + ", category=" + this.category + "}";
            }

            return this.cachedToString;
        }

        /**
         * Keeps one WeatherMapper and one CategoryMapper and reuses them across list items.
         */
        public static final class DataMapper implements o<Data> {
            final Weather.WeatherMapper weatherMapper = new Weather.WeatherMapper();
            final Category2.CategoryMapper categoryMapper = new Category2.CategoryMapper();

            @Override
            public Data a(q reader) {
                // weather may be null and is passed through unchanged.
                Weather weather = (Weather) reader.a(Data.FIELDS[0], new q.d_2<Weather>() {
                    @Override
                    public Weather a(q reader) {
                        return DataMapper.this.weatherMapper.a(reader);
                    }
                });
                // For a list read, the outer callback gets a per-item reader and asks it for an
                // object, which CategoryMapper builds; items come back in response order.
                List<Category2> category = reader.a(Data.FIELDS[1], new q.c<Category2>() {
                    @Override
                    public Category2 a(q.b listItemReader) {
                        return (Category2) listItemReader.a(new q.d_2<Category2>() {
                            @Override
                            public Category2 a(q reader) {
                                return DataMapper.this.categoryMapper.a(reader);
                            }
                        });
                    }
                });
                return new Data(weather, category);
            }
        }
    }

    /**
     * Forecast for the city; current, max and min temperatures are primitive doubles, while
     * humidity is a boxed Double so it can hold null.
     */
    public static class Weather {
        static final n_2[] FIELDS;
        final String typename;
        final double currentTemp;
        final Double humidity;
        final String icon;
        final double maxTemp;
        final double minTemp;
        final String summary;
        final Date sunrise;
        final Date sunset;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Weather(String __typename, double currentTemp, Double humidity, String icon, double maxTemp, double minTemp, String summary, Date sunrise, Date sunset) {
            // typename, sunrise and sunset are passed to g_2.a; humidity, icon and summary are
            // not, and exactly their FIELDS entries carry true.
            f.b.a.j.u.g_2.a(__typename, "__typename == null");
            this.typename = __typename;
            this.currentTemp = currentTemp;
            this.humidity = humidity;
            this.icon = icon;
            this.maxTemp = maxTemp;
            this.minTemp = minTemp;
            this.summary = summary;
            f.b.a.j.u.g_2.a(sunrise, "sunrise == null");
            this.sunrise = sunrise;
            f.b.a.j.u.g_2.a(sunset, "sunset == null");
            this.sunset = sunset;
        }

        public double getCurrentTemp() {
            return this.currentTemp;
        }

        public Double getHumidity() {
            return this.humidity;
        }

        public String getIcon() {
            return this.icon;
        }

        public p marshaller() {
            return new p() {
                @Override
                public void a(r writer) {
                    writer.a(Weather.FIELDS[0], Weather.this.typename);
                    writer.a(Weather.FIELDS[1], Double.valueOf(Weather.this.currentTemp));
                    // humidity is written as it stands, so null stays null; the primitive doubles
                    // are boxed with Double.valueOf first.
                    writer.a(Weather.FIELDS[2], Weather.this.humidity);
                    writer.a(Weather.FIELDS[3], Weather.this.icon);
                    writer.a(Weather.FIELDS[4], Double.valueOf(Weather.this.maxTemp));
                    writer.a(Weather.FIELDS[5], Double.valueOf(Weather.this.minTemp));
                    writer.a(Weather.FIELDS[6], Weather.this.summary);
                    writer.a((n_2.c) Weather.FIELDS[7], Weather.this.sunrise);
                    writer.a((n_2.c) Weather.FIELDS[8], Weather.this.sunset);
                }
            };
        }

        public double getMaxTemp() {
            return this.maxTemp;
        }

        static {
            // Index order is typename, current_temp, humidity, icon, max_temp, min_temp, summary,
            // sunrise, sunset; sunrise and sunset are the two DATETIME entries that the marshaller
            // and mapper cast to n_2.c.
            FIELDS = new n_2[] {n_2.f("__typename", "__typename", (Map) null, false, Collections.emptyList()), n_2.b("current_temp", "current_temp", (Map) null, false, Collections.emptyList()), n_2.b("humidity", "humidity", (Map) null, true, Collections.emptyList()), n_2.f("icon", "icon", (Map) null, true, Collections.emptyList()), n_2.b("max_temp", "max_temp", (Map) null, false, Collections.emptyList()), n_2.b("min_temp", "min_temp", (Map) null, false, Collections.emptyList()), n_2.f("summary", "summary", (Map) null, true, Collections.emptyList()), n_2.a("sunrise", "sunrise", (Map) null, false, ScalarType.DATETIME, Collections.emptyList()), n_2.a("sunset", "sunset", (Map) null, false, ScalarType.DATETIME, Collections.emptyList())};
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Weather) {
                Weather that = (Weather) o;
                // Doubles are compared by doubleToLongBits, so NaN equals NaN while 0.0 and -0.0
                // differ; this matches the Double.hashCode used in hashCode, so equal objects get
                // equal hashes.
                return this.typename.equals(that.typename) && Double.doubleToLongBits(this.currentTemp) == Double.doubleToLongBits(that.currentTemp) && (this.humidity == null ? that.humidity == null : this.humidity.equals(that.humidity)) && (this.icon == null ? that.icon == null : this.icon.equals(that.icon)) && Double.doubleToLongBits(this.maxTemp) == Double.doubleToLongBits(that.maxTemp) && Double.doubleToLongBits(this.minTemp) == Double.doubleToLongBits(that.minTemp) && (this.summary == null ? that.summary == null : this.summary.equals(that.summary)) && this.sunrise.equals(that.sunrise) && this.sunset.equals(that.sunset);
            } else {
                return false;
            }
        }

        public double getMinTemp() {
            return this.minTemp;
        }

        public String getSummary() {
            return this.summary;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                // Double.valueOf(x).hashCode() folds the 64 bits of the value into an int by
                // XORing the high half with the low half.
                h = h * 1000003 ^ Double.valueOf(this.currentTemp).hashCode();
                h = h * 1000003 ^ (this.humidity == null ? 0 : this.humidity.hashCode());
                h = h * 1000003 ^ (this.icon == null ? 0 : this.icon.hashCode());
                h = h * 1000003 ^ Double.valueOf(this.maxTemp).hashCode();
                h = h * 1000003 ^ Double.valueOf(this.minTemp).hashCode();
                h = h * 1000003 ^ (this.summary == null ? 0 : this.summary.hashCode());
                h = h * 1000003 ^ this.sunrise.hashCode();
                h = h * 1000003 ^ this.sunset.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Weather{__typename=" + this.typename + ", current_temp=" + this.currentTemp + ", humidity=" + this.humidity + ", icon=" + this.icon + ", max_temp=" + this.maxTemp + ", min_temp=" + this.minTemp + ", summary=" + this.summary + ", sunrise=" + this.sunrise + ", sunset=" + this.sunset + "}";
            }

            return this.cachedToString;
        }

        public static final class WeatherMapper implements o<Weather> {
            @Override
            public Weather a(q reader) {
                // Reads in FIELDS order; currentTemp, maxTemp and minTemp are unboxed with
                // doubleValue, so a null there throws NullPointerException, while humidity stays
                // boxed.
                return new Weather(reader.d(Weather.FIELDS[0]), reader.c(Weather.FIELDS[1]).doubleValue(), reader.c(Weather.FIELDS[2]), reader.d(Weather.FIELDS[3]), reader.c(Weather.FIELDS[4]).doubleValue(), reader.c(Weather.FIELDS[5]).doubleValue(), reader.d(Weather.FIELDS[6]), (Date) reader.a((n_2.c) Weather.FIELDS[7]), (Date) reader.a((n_2.c) Weather.FIELDS[8]));
            }
        }
    }

    /**
     * Preview of one post under a category; all four reference arguments are passed to g_2.a, and
     * every FIELDS entry is built with false.
     */
    public static class PreviewPost {
        static final n_2[] FIELDS;
        final String typename;
        final int id;
        final String postText;
        final String title;
        final Date createdAt;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public PreviewPost(String __typename, int id, String postText, String title, Date createdAt) {
            f.b.a.j.u.g_2.a(__typename, "__typename == null");
            this.typename = __typename;
            this.id = id;
            f.b.a.j.u.g_2.a(postText, "post_text == null");
            this.postText = postText;
            f.b.a.j.u.g_2.a(title, "title == null");
            this.title = title;
            f.b.a.j.u.g_2.a(createdAt, "created_at == null");
            this.createdAt = createdAt;
        }

        public p marshaller() {
            return new p() {
                @Override
                public void a(r writer) {
                    writer.a(PreviewPost.FIELDS[0], PreviewPost.this.typename);
                    writer.a(PreviewPost.FIELDS[1], Integer.valueOf(PreviewPost.this.id));
                    writer.a(PreviewPost.FIELDS[2], PreviewPost.this.postText);
                    writer.a(PreviewPost.FIELDS[3], PreviewPost.this.title);
                    writer.a((n_2.c) PreviewPost.FIELDS[4], PreviewPost.this.createdAt);
                }
            };
        }

        public String getPostText() {
            return this.postText;
        }

        static {
            FIELDS = new n_2[] {n_2.f("__typename", "__typename", (Map) null, false, Collections.emptyList()), n_2.c("id", "id", (Map) null, false, Collections.emptyList()), n_2.f("post_text", "post_text", (Map) null, false, Collections.emptyList()), n_2.f("title", "title", (Map) null, false, Collections.emptyList()), n_2.a("created_at", "created_at", (Map) null, false, ScalarType.DATETIME, Collections.emptyList())};
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof PreviewPost) {
                PreviewPost that = (PreviewPost) o;
                // Compares all five fields directly, without null guards.
                return this.typename.equals(that.typename) && this.id == that.id && this.postText.equals(that.postText) && this.title.equals(that.title) && this.createdAt.equals(that.createdAt);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                // The int id is mixed in directly rather than through a wrapper's hash.
                h = h * 1000003 ^ this.id;
                h = h * 1000003 ^ this.postText.hashCode();
                h = h * 1000003 ^ this.title.hashCode();
                h = h * 1000003 ^ this.createdAt.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // The prefix is "Preview_post{", from the response field name rather than the
                // class name.
                this.cachedToString = "Preview_post{__typename=" + this.typename + ", id=" + this.id + ", post_text=" + this.postText + ", title=" + this.title + ", created_at=" + this.createdAt + "}";
            }

            return this.cachedToString;
        }

        public static final class PreviewPostMapper implements o<PreviewPost> {
            @Override
            public PreviewPost a(q reader) {
                // Reads in FIELDS order; id is unboxed with intValue, so a null there throws
                // NullPointerException.
                return new PreviewPost(reader.d(PreviewPost.FIELDS[0]), reader.a(PreviewPost.FIELDS[1]).intValue(), reader.d(PreviewPost.FIELDS[2]), reader.d(PreviewPost.FIELDS[3]), (Date) reader.a((n_2.c) PreviewPost.FIELDS[4]));
            }
        }
    }

    /**
     * Mutable helper; cityId starts at 0, so build() without setCityId yields a query for id 0.
     */
    public static final class Builder {
        private int cityId;

        Builder() {
        }

        /**
         * Returns this so calls can be chained; a later call overwrites the earlier value.
         */
        public CityInfoQuery.Builder setCityId(int cityId) {
            this.cityId = cityId;
            return this;
        }

        public CityInfoQuery build() {
            // Each call makes a new query from the current value, so one builder can produce
            // several queries.
            return new CityInfoQuery(this.cityId);
        }
    }
}
