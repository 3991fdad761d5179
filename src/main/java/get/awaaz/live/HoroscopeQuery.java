/*
 * Defines a GraphQL query with no variables that fetches the getAllRashifalTimings list.
 * DataMapper reads that list field. For each element it opens an object reader and delegates to
 * GetAllRashifalTimingMapper, which uses ImagesMapper for the nullable images object. Each parsed
 * class reads its fields in the index order of its FIELDS array, and its marshaller writes them
 * back in that same order. hashCode and toString are cached after first use.
 */
package get.awaaz.live;

import java.util.Collections;
import java.util.List;

public final class HoroscopeQuery implements f.b.a.j.l_2 {
  public static final f.b.a.j.k_2 OPERATION = new f.b.a.j.k_2() {
    @Override
    public String a() {
      return "horoscope";
    }
  };

  /**
   * The document declares no variables, so there is no Variables class. This field instead holds a
   * shared value from j_2, which e() returns.
   */
  private final f.b.a.j.j_2.b variables = f.b.a.j.j_2.a_4;

  // Hash that identifies this operation.
  @Override
  public String b() {
    return "4f24a5ba0fa920f6186527dc5b5fa2d1afaef10624eb947124b89349cf7163ed";
  }

  // GraphQL document of this operation.
  @Override
  public String d() {
    // Selects compressed and preview without aliases, so Images keeps the response names as they
    // are, unlike the poll query, which aliases compressed.
    return "query horoscope {\n"
        + "  getAllRashifalTimings {\n"
        + "    __typename\n"
        + "    id\n"
        + "    images {\n"
        + "      __typename\n"
        + "      compressed\n"
        + "      preview\n"
        + "    }\n"
        + "    name\n"
        + "    start_time\n"
        + "  }\n"
        + "}";
  }

  // Wraps the parsed response data.
  @Override
  public Object a(f.b.a.j.j_2.a data) {
    // The cast assumes data came from the mapper from c(); any other Data type throws
    // ClassCastException. The method returns the cast object, not wrapData's result.
    Data typedData = (Data) data;
    wrapData(typedData);
    return typedData;
  }

  public Data wrapData(Data data) {
    return data;
  }

  // Variables of this operation.
  @Override
  public f.b.a.j.j_2.b e() {
    return variables;
  }

  // Mapper for the response data.
  @Override
  public f.b.a.j.o<Data> c() {
    return new Data.DataMapper();
  }

  // Operation name.
  @Override
  public f.b.a.j.k_2 a() {
    return OPERATION;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    /**
     * Each call returns a new instance, and all of them share the same variables value from j_2.
     */
    public HoroscopeQuery build() {
      return new HoroscopeQuery();
    }
  }

  public static class Data implements f.b.a.j.j_2.a {
    /**
     * A single list field at index 0. DataMapper reads it and the marshaller writes it through
     * this same entry.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
      f.b.a.j.n_2.d("getAllRashifalTimings", "getAllRashifalTimings", null, false, Collections.emptyList())
    };

    final List<GetAllRashifalTiming> getAllRashifalTimings;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(List<GetAllRashifalTiming> getAllRashifalTimings) {
      // The list is passed through g_2.a, but its items are not checked here.
      this.getAllRashifalTimings = f.b.a.j.u.g_2.a(getAllRashifalTimings, "getAllRashifalTimings == null");
    }

    public List<GetAllRashifalTiming> getAllRashifalTimings() {
      return this.getAllRashifalTimings;
    }

    // Marshaller that writes this data.
    @Override
    public f.b.a.j.p a() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          // The list callback receives raw items and casts them back. Each item writes itself
          // through its own marshaller, and an empty list writes no items.
          writer.a(FIELDS[0], getAllRashifalTimings, new f.b.a.j.r.b() {
            @Override
            public void a(List items,
                f.b.a.j.r.a listItemWriter) {
              for (GetAllRashifalTiming $item : (List<GetAllRashifalTiming>) items) {
                listItemWriter.a($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // List.equals compares element by element, so the same timings in a different order are
        // not equal.
        return this.getAllRashifalTimings.equals(that.getAllRashifalTimings);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= getAllRashifalTimings.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getAllRashifalTimings=" + getAllRashifalTimings
          + "}";
      }
      return $toString;
    }

    public static final class DataMapper implements f.b.a.j.o<Data> {
      final GetAllRashifalTiming.GetAllRashifalTimingMapper getAllRashifalTimingFieldMapper = new GetAllRashifalTiming.GetAllRashifalTimingMapper();

      @Override
      public Data a(f.b.a.j.q reader) {
        // Uses two callback levels. The outer one runs for each list element with an item reader.
        // The inner one reads that element as an object and hands it to the shared
        // getAllRashifalTimingFieldMapper.
        final List<GetAllRashifalTiming> getAllRashifalTimings = reader.a(FIELDS[0], new f.b.a.j.q.c<GetAllRashifalTiming>() {
          @Override
          public GetAllRashifalTiming a(f.b.a.j.q.b reader) {
            return reader.a(new f.b.a.j.q.d_2<GetAllRashifalTiming>() {
              @Override
              public GetAllRashifalTiming a(f.b.a.j.q reader) {
                return getAllRashifalTimingFieldMapper.a(reader);
              }
            });
          }
        });
        return new Data(getAllRashifalTimings);
      }
    }
  }

  public static class GetAllRashifalTiming {
    /**
     * Index order matters: the mapper reads FIELDS[0] through FIELDS[4] and the marshaller writes
     * the same indices, so inserting an entry shifts both. images is the only entry built with
     * true.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
      f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList()),
      f.b.a.j.n_2.e("images", "images", null, true, Collections.emptyList()),
      f.b.a.j.n_2.f("name", "name", null, false, Collections.emptyList()),
      f.b.a.j.n_2.c("start_time", "start_time", null, false, Collections.emptyList())
    };

    final String typename;

    final int id;

    final Images images;

    final String name;

    final int startTime;

    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Plays the same role as $hashCodeMemoized in the other classes: once it is set, the cached
     * $hashCode is returned even if it is 0.
     */
    private volatile boolean $hashCodecomputed;

    /**
     * typename and name are checked with g_2.a. images is stored as given and may be null. id and
     * startTime are primitives and need no check.
     */
    public GetAllRashifalTiming(String typename, int id, Images images, String name,
        int startTime) {
      this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.id = id;
      this.images = images;
      this.name = f.b.a.j.u.g_2.a(name, "name == null");
      this.startTime = startTime;
    }

    public int id() {
      return this.id;
    }

    public Images images() {
      return this.images;
    }

    public String name() {
      return this.name;
    }

    public int startTime() {
      return this.startTime;
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], Integer.valueOf(id));
          // A null images is written as a null marshaller rather than skipped.
          writer.a(FIELDS[2], images != null ? images.marshaller() : null);
          writer.a(FIELDS[3], name);
          writer.a(FIELDS[4], Integer.valueOf(startTime));
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAllRashifalTiming) {
        GetAllRashifalTiming that = (GetAllRashifalTiming) o;
        return this.typename.equals(that.typename)
         && this.id == that.id
         && ((this.images == null) ? (that.images == null) : this.images.equals(that.images))
         && this.name.equals(that.name)
         && this.startTime == that.startTime;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The five fields are folded in order, and a null images adds 0. For the last step, if h is
      // X beforehand, the result is (X * 1000003) ^ startTime, with int overflow wrapping
      // silently.
      if (!$hashCodecomputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (images == null) ? 0 : images.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= startTime;
        $hashCode = h;
        $hashCodecomputed = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetAllRashifalTiming{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "images=" + images + ", "
          + "name=" + name + ", "
          + "start_time=" + startTime
          + "}";
      }
      return $toString;
    }

    public static final class GetAllRashifalTimingMapper implements f.b.a.j.o<GetAllRashifalTiming> {
      final Images.ImagesMapper imagesFieldMapper = new Images.ImagesMapper();

      @Override
      public GetAllRashifalTiming a(f.b.a.j.q reader) {
        final String typename = reader.d(FIELDS[0]);
        // id and start_time are read as ints through reader.a. The read order follows the FIELDS
        // indices, matching the marshaller.
        final int id = reader.a(FIELDS[1]);
        // images is parsed by the callback only through imagesFieldMapper, which is created once
        // per GetAllRashifalTimingMapper and reused for every element of the list.
        final Images images = reader.a(FIELDS[2], new f.b.a.j.q.d_2<Images>() {
          @Override
          public Images a(f.b.a.j.q reader) {
            return imagesFieldMapper.a(reader);
          }
        });
        final String name = reader.d(FIELDS[3]);
        final int startTime = reader.a(FIELDS[4]);
        return new GetAllRashifalTiming(typename, id, images, name, startTime);
      }
    }
  }

  public static class Images {
    /**
     * compressed and preview are built with true and are stored without checks. Only __typename
     * goes through g_2.a in the constructor.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
      f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      f.b.a.j.n_2.f("compressed", "compressed", null, true, Collections.emptyList()),
      f.b.a.j.n_2.f("preview", "preview", null, true, Collections.emptyList())
    };

    final String typename;

    final String compressed;

    final String preview;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Images(String typename, String compressed, String preview) {
      this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.compressed = compressed;
      this.preview = preview;
    }

    public String compressed() {
      return this.compressed;
    }

    public String preview() {
      return this.preview;
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], compressed);
          writer.a(FIELDS[2], preview);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Images) {
        Images that = (Images) o;
        return this.typename.equals(that.typename)
         && ((this.compressed == null) ? (that.compressed == null) : this.compressed.equals(that.compressed))
         && ((this.preview == null) ? (that.preview == null) : this.preview.equals(that.preview));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // Example with both compressed and preview null: h = (((((1 * 1000003) ^
        // typename.hashCode()) * 1000003) ^ 0) * 1000003) ^ 0.
        h ^= (compressed == null) ? 0 : compressed.hashCode();
        h *= 1000003;
        h ^= (preview == null) ? 0 : preview.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Images{"
          + "__typename=" + typename + ", "
          + "compressed=" + compressed + ", "
          + "preview=" + preview
          + "}";
      }
      return $toString;
    }

    public static final class ImagesMapper implements f.b.a.j.o<Images> {
      @Override
      public Images a(f.b.a.j.q reader) {
        // Reads in FIELDS order. Whatever reader.d returns for compressed and preview goes
        // straight to the constructor, which accepts null for both.
        final String typename = reader.d(FIELDS[0]);
        final String compressed = reader.d(FIELDS[1]);
        final String preview = reader.d(FIELDS[2]);
        return new Images(typename, compressed, preview);
      }
    }
  }
}
