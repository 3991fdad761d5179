/*
 * Holds one poll feed entry as a set of immutable value objects: the poll itself, its images,
 * locations, categories, answer options and the caller's own vote. Data comes in through each
 * Mapper, which takes a value for every FIELDS entry from a reader and builds nested objects with
 * the matching nested Mapper. Data goes out through each marshaller, which hands the same fields
 * back to a writer in the same index order. Every class keeps its fields final and lazily caches
 * hashCode and toString in transient volatile fields, which are its only mutable state.
 */
package get.awaaz.live.feed;

import get.awaaz.live.enums.PostLayout;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * All twelve data fields are final and set once in the constructor, so equals, hashCode and
 * toString all work from the same fixed set of values.
 */
public class PollItem implements f.b.a.j.d_2 {
  /**
   * Contains only the type name "Poll"; the wrapper is unmodifiable, so callers cannot add types
   * to the shared list.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[] {
      "Poll"
  }));

  /**
   * Index positions are the contract shared by marshaller and Mapper, which both address fields as
   * FIELDS[0] through FIELDS[11]; inserting or reordering an entry here means changing both of
   * them. The entries whose fourth argument is true, description and my_vote, are exactly the
   * reference fields the constructor stores without a g_2.a call.
   */
  static final f.b.a.j.n_2[] FIELDS = {
      f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList()),
      f.b.a.j.n_2.f("type", "type", null, false, Collections.emptyList()),
      f.b.a.j.n_2.f("question", "question", null, false, Collections.emptyList()),
      f.b.a.j.n_2.f("description", "description", null, true, Collections.emptyList()),
      f.b.a.j.n_2.e("images", "images", null, false, Collections.emptyList()),
      f.b.a.j.n_2.a("open", "open", null, false, Collections.emptyList()),
      f.b.a.j.n_2.c("total_votes", "total_votes", null, false, Collections.emptyList()),
      f.b.a.j.n_2.d("locations", "locations", null, false, Collections.emptyList()),
      f.b.a.j.n_2.d("categories", "categories", null, false, Collections.emptyList()),
      f.b.a.j.n_2.d("poll_options", "poll_options", null, false, Collections.emptyList()),
      f.b.a.j.n_2.e("my_vote", "my_vote", null, true, Collections.emptyList())
  };

  /**
   * Required and part of equality, so two items that differ only in this value are not equal.
   */
  final String typename;

  final int id;

  /**
   * Travels as a string: marshaller writes getValue() and Mapper converts back with
   * PostLayout.fromValue.
   */
  final PostLayout type;

  final String question;

  /**
   * The only optional string on the poll; equals and hashCode both carry a null branch for it.
   */
  final String description;

  final Images images;

  final boolean open;

  /**
   * Poll-wide count kept apart from each PollOption's own totalVotes; nothing in this class checks
   * that they add up.
   */
  final int totalVotes;

  final List<Location2> locations;

  final List<Category2> categories;

  final List<PollOption> pollOptions;

  /**
   * May be null when the entry carries no vote; equals, hashCode and marshaller each handle that
   * case separately.
   */
  final MyVote myVote;

  /**
   * Null means the string has not been built yet.
   */
  private transient volatile String cachedToString;

  /**
   * Read only after hashCodeComputed is true. A separate flag is needed because 0 is a legitimate
   * hash value and could not serve as an "unset" marker.
   */
  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  /**
   * Each required reference is passed through g_2.a with a message naming the field; description
   * and myVote are assigned as given, and the three primitives need no check.
   */
  public PollItem(String typename, int id, PostLayout type, String question,
      String description, Images images, boolean open, int totalVotes, List<Location2> locations,
      List<Category2> categories, List<PollOption> pollOptions, MyVote myVote) {
    this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
    this.id = id;
    this.type = f.b.a.j.u.g_2.a(type, "type == null");
    this.question = f.b.a.j.u.g_2.a(question, "question == null");
    this.description = description;
    this.images = f.b.a.j.u.g_2.a(images, "images == null");
    this.open = open;
    this.totalVotes = totalVotes;
    this.locations = f.b.a.j.u.g_2.a(locations, "locations == null");
    this.categories = f.b.a.j.u.g_2.a(categories, "categories == null");
    this.pollOptions = f.b.a.j.u.g_2.a(pollOptions, "poll_options == null");
    this.myVote = myVote;
  }

  public List<Category2> getCategories() {
    return this.categories;
  }

  public String getDescription() {
    return this.description;
  }

  public int getId() {
    return this.id;
  }

  public Images getImages() {
    return this.images;
  }

  public List<Location2> getLocations() {
    return this.locations;
  }

  /**
   * Returns a new callback on each call; the callback reads this item's fields when its a method
   * runs, not when marshaller is called.
   */
  public f.b.a.j.p marshaller() {
    return new f.b.a.j.p() {
      @Override
      public void a(f.b.a.j.r writer) {
        // Writes proceed in FIELDS index order 0 to 11, mirroring the reads in Mapper.
        writer.a(FIELDS[0], typename);
        writer.a(FIELDS[1], id);
        // The enum goes out as its getValue string, the form Mapper feeds back into
        // PostLayout.fromValue.
        writer.a(FIELDS[2], type.getValue());
        writer.a(FIELDS[3], question);
        writer.a(FIELDS[4], description);
        // Nested objects are handed over as their own marshaller, so each nested class writes its
        // own FIELDS.
        writer.a(FIELDS[5], images.marshaller());
        writer.a(FIELDS[6], open);
        writer.a(FIELDS[7], totalVotes);
        // Each list is passed with a callback that gives every element's marshaller to listWriter
        // in list order; an empty list simply runs the loop zero times.
        writer.a(FIELDS[8], locations, new f.b.a.j.r.b() {
          @Override
          public void a(List items, f.b.a.j.r.a listWriter) {
            // The callback parameter is a raw List, so this cast restores the element type for the
            // loop.
            for (Location2 location : (List<Location2>) items) {
              listWriter.a(location.marshaller());
            }
          }
        });
        writer.a(FIELDS[9], categories, new f.b.a.j.r.b() {
          @Override
          public void a(List items, f.b.a.j.r.a listWriter) {
            for (Category2 category : (List<Category2>) items) {
              listWriter.a(category.marshaller());
            }
          }
        });
        writer.a(FIELDS[10], pollOptions, new f.b.a.j.r.b() {
          @Override
          public void a(List items, f.b.a.j.r.a listWriter) {
            for (PollOption pollOption : (List<PollOption>) items) {
              listWriter.a(pollOption.marshaller());
            }
          }
        });
        // myVote can be null, so null is passed in place of a marshaller rather than dereferencing
        // the field.
        writer.a(FIELDS[11], myVote != null ? myVote.marshaller() : null);
      }
    };
  }

  public MyVote getMyVote() {
    return this.myVote;
  }

  public boolean isOpen() {
    return this.open;
  }

  /**
   * Folds the twelve fields in declaration order: each step multiplies the running value by
   * 1000003 and then xors in one field's hash, with null fields contributing 0. Starting from 1,
   * the first multiply gives 1000003; if the next hash were 5, the xor would give 1000006, and the
   * following multiply spreads that before the next field is mixed in. Overflow wraps silently in
   * int arithmetic.
   */
  @Override
  public int hashCode() {
    // Not synchronized, so two threads may both compute the value. The value is computed only once
    // per instance; list contents are hashed as they stand at that first call.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      // Primitive ints are xored in directly instead of through a hashCode call.
      h ^= id;
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= question.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= images.hashCode();
      h *= 1000003;
      // Boolean.hashCode is 1231 for true and 1237 for false, so this field never contributes 0.
      h ^= Boolean.valueOf(open).hashCode();
      h *= 1000003;
      h ^= totalVotes;
      h *= 1000003;
      // List hashes depend on element order and on each element's own hashCode. The same options
      // in a different order therefore give a different result, matching List.equals in equals.
      h ^= locations.hashCode();
      h *= 1000003;
      h ^= categories.hashCode();
      h *= 1000003;
      h ^= pollOptions.hashCode();
      h *= 1000003;
      h ^= (myVote == null) ? 0 : myVote.hashCode();
      // The value is stored before the flag; because both fields are volatile, a thread that sees
      // the flag as true also sees this value.
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public List<PollOption> getPollOptions() {
    return this.pollOptions;
  }

  public String getQuestion() {
    return this.question;
  }

  public int getTotalVotes() {
    return this.totalVotes;
  }

  public PostLayout getType() {
    return this.type;
  }

  /**
   * Compares the same twelve fields that hashCode folds, so items that are equal also produce
   * equal hashes.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false without a separate check.
    if (o instanceof PollItem) {
      PollItem that = (PollItem) o;
      // The && chain stops at the first field that differs. A null description or myVote counts as
      // equal only when the other side's value is also null.
      return this.typename.equals(that.typename)
       && this.id == that.id
       && this.type.equals(that.type)
       && this.question.equals(that.question)
       && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
       && this.images.equals(that.images)
       && this.open == that.open
       && this.totalVotes == that.totalVotes
       && this.locations.equals(that.locations)
       && this.categories.equals(that.categories)
       && this.pollOptions.equals(that.pollOptions)
       && ((this.myVote == null) ? (that.myVote == null) : this.myVote.equals(that.myVote));
    }
    return false;
  }

  /**
   * Built once and then reused. The labels use the response field names, such as total_votes,
   * rather than the Java field names.
   */
  @Override
  public String toString() {
    // Null marks "not built". A race between threads at worst builds an equal string twice.
    if (cachedToString == null) {
      cachedToString = "PollItem{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "question=" + question + ", "
        + "description=" + description + ", "
        + "images=" + images + ", "
        + "open=" + open + ", "
        + "total_votes=" + totalVotes + ", "
        + "locations=" + locations + ", "
        + "categories=" + categories + ", "
        + "poll_options=" + pollOptions + ", "
        + "my_vote=" + myVote
        + "}";
    }
    return cachedToString;
  }

  /**
   * Turns one reader position into a PollItem. The five nested mappers are created once per Mapper
   * and reused for every item and list element; the nested mappers shown keep no state, so one
   * Mapper carries nothing over from one item to the next.
   */
  public static final class Mapper implements f.b.a.j.o<PollItem> {
    final Images.Mapper imagesFieldMapper = new Images.Mapper();

    final Location2.Mapper location2FieldMapper = new Location2.Mapper();

    final Category2.Mapper category2FieldMapper = new Category2.Mapper();

    final PollOption.Mapper pollOptionFieldMapper = new PollOption.Mapper();

    final MyVote.Mapper myVoteFieldMapper = new MyVote.Mapper();

    @Override
    public PollItem a(f.b.a.j.q reader) {
      // Values are taken in FIELDS order, matching the writes in marshaller.
      final String typename = reader.d(FIELDS[0]);
      final int id = reader.a(FIELDS[1]);
      final PostLayout type;
      String typeVal = reader.d(FIELDS[2]);
      // A null type string skips fromValue and leaves type null; that null then reaches the
      // constructor's g_2.a call for type.
      type = typeVal != null ? PostLayout.fromValue(typeVal) : null;
      final String question = reader.d(FIELDS[3]);
      final String description = reader.d(FIELDS[4]);
      // Object fields are read through a callback that delegates to the nested Mapper created once
      // above.
      final Images images = reader.a(FIELDS[5], new f.b.a.j.q.d_2<Images>() {
        @Override
        public Images a(f.b.a.j.q reader) {
          return imagesFieldMapper.a(reader);
        }
      });
      final boolean open = reader.b(FIELDS[6]);
      final int totalVotes = reader.a(FIELDS[7]);
      // List fields use two callback layers. The outer one receives a listItemReader, and the
      // inner one turns the reader it is given into a Location2 with the shared
      // location2FieldMapper.
      final List<Location2> locations = reader.a(FIELDS[8], new f.b.a.j.q.c<Location2>() {
        @Override
        public Location2 a(f.b.a.j.q.b listItemReader) {
          return listItemReader.a(new f.b.a.j.q.d_2<Location2>() {
            @Override
            public Location2 a(f.b.a.j.q reader) {
              return location2FieldMapper.a(reader);
            }
          });
        }
      });
      final List<Category2> categories = reader.a(FIELDS[9], new f.b.a.j.q.c<Category2>() {
        @Override
        public Category2 a(f.b.a.j.q.b listItemReader) {
          return listItemReader.a(new f.b.a.j.q.d_2<Category2>() {
            @Override
            public Category2 a(f.b.a.j.q reader) {
              return category2FieldMapper.a(reader);
            }
          });
        }
      });
      final List<PollOption> pollOptions = reader.a(FIELDS[10], new f.b.a.j.q.c<PollOption>() {
        @Override
        public PollOption a(f.b.a.j.q.b listItemReader) {
          return listItemReader.a(new f.b.a.j.q.d_2<PollOption>() {
            @Override
            public PollOption a(f.b.a.j.q reader) {
              return pollOptionFieldMapper.a(reader);
            }
          });
        }
      });
      // Uses the same object callback pattern as images. A null result is acceptable because the
      // constructor assigns myVote without a check.
      final MyVote myVote = reader.a(FIELDS[11], new f.b.a.j.q.d_2<MyVote>() {
        @Override
        public MyVote a(f.b.a.j.q reader) {
          return myVoteFieldMapper.a(reader);
        }
      });
      // Arguments must follow the constructor's parameter order. id and totalVotes are both int,
      // so swapping them would still compile.
      return new PollItem(typename, id, type, question, description, images, open, totalVotes, locations, categories, pollOptions, myVote);
    }
  }

  /**
   * Holds the preview and original strings for a poll; only typename is required, and both strings
   * may be null.
   */
  public static class Images {
    // "original" is read from the server's "compressed" field
    static final f.b.a.j.n_2[] FIELDS = {
        f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
        f.b.a.j.n_2.f("preview", "preview", null, true, Collections.emptyList()),
        f.b.a.j.n_2.f("original", "compressed", null, true, Collections.emptyList())
    };

    final String typename;

    final String preview;

    final String original;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * typename goes through g_2.a; preview and original are stored as given, matching their true
     * fourth argument in FIELDS.
     */
    public Images(String typename, String preview, String original) {
      this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.preview = preview;
      this.original = original;
    }

    /**
     * Writes original under FIELDS[2], the entry that Mapper also reads original from, so one
     * instance survives a write and read with the same values.
     */
    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], preview);
          writer.a(FIELDS[2], original);
        }
      };
    }

    public String getOriginal() {
      return this.original;
    }

    public String getPreview() {
      return this.preview;
    }

    /**
     * Both optional strings compare equal when both sides are null and otherwise use
     * String.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Images) {
        Images that = (Images) o;
        return this.typename.equals(that.typename)
         && ((this.preview == null) ? (that.preview == null) : this.preview.equals(that.preview))
         && ((this.original == null) ? (that.original == null) : this.original.equals(that.original));
      }
      return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-xor scheme as PollItem.hashCode over three fields,
     * with 0 for a null string.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (preview == null) ? 0 : preview.hashCode();
        h *= 1000003;
        h ^= (original == null) ? 0 : original.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Images{"
          + "__typename=" + typename + ", "
          + "preview=" + preview + ", "
          + "original=" + original
          + "}";
      }
      return cachedToString;
    }

    /**
     * Keeps no state; it reads the three strings in FIELDS order and passes any null preview or
     * original through unchanged.
     */
    public static final class Mapper implements f.b.a.j.o<Images> {
      @Override
      public Images a(f.b.a.j.q reader) {
        final String typename = reader.d(FIELDS[0]);
        final String preview = reader.d(FIELDS[1]);
        final String original = reader.d(FIELDS[2]);
        return new Images(typename, preview, original);
      }
    }
  }

  /**
   * Location entry with a required id and an optional name; two instances are equal only when
   * typename, id and name all match.
   */
  public static class Location2 {
    static final f.b.a.j.n_2[] FIELDS = {
        f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
        f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList()),
        f.b.a.j.n_2.f("name", "name", null, true, Collections.emptyList())
    };

    final String typename;

    final int id;

    final String name;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename passes through g_2.a; name may be null, and id is a primitive.
     */
    public Location2(String typename, int id, String name) {
      this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.id = id;
      this.name = name;
    }

    public int getId() {
      return this.id;
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], id);
          writer.a(FIELDS[2], name);
        }
      };
    }

    public String getName() {
      return this.name;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Location2) {
        Location2 that = (Location2) o;
        return this.typename.equals(that.typename)
         && this.id == that.id
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    /**
     * Three-step fold in the same pattern as PollItem, with a null name adding 0 after the final
     * multiply.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The label is "Location", not the class name, so log output does not show the 2 suffix.
        cachedToString = "Location{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name
          + "}";
      }
      return cachedToString;
    }

    /**
     * Keeps no state, so the single instance in PollItem.Mapper can read every element of the
     * locations list.
     */
    public static final class Mapper implements f.b.a.j.o<Location2> {
      @Override
      public Location2 a(f.b.a.j.q reader) {
        final String typename = reader.d(FIELDS[0]);
        final int id = reader.a(FIELDS[1]);
        final String name = reader.d(FIELDS[2]);
        return new Location2(typename, id, name);
      }
    }
  }

  /**
   * Same shape and rules as Location2, but a separate type: equals tests instanceof Category2, so
   * a Category2 never equals a Location2 that holds identical values.
   */
  public static class Category2 {
    static final f.b.a.j.n_2[] FIELDS = {
        f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
        f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList()),
        f.b.a.j.n_2.f("name", "name", null, true, Collections.emptyList())
    };

    final String typename;

    final int id;

    final String name;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Category2(String typename, int id, String name) {
      this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.id = id;
      this.name = name;
    }

    public int getId() {
      return this.id;
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], id);
          writer.a(FIELDS[2], name);
        }
      };
    }

    public String getName() {
      return this.name;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Category2) {
        Category2 that = (Category2) o;
        return this.typename.equals(that.typename)
         && this.id == that.id
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    /**
     * The fold is identical to Location2's, so a Category2 and a Location2 with the same values
     * hash the same; that is harmless only because equals still tells them apart.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The label is "Category", without the 2 suffix.
        cachedToString = "Category{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name
          + "}";
      }
      return cachedToString;
    }

    public static final class Mapper implements f.b.a.j.o<Category2> {
      @Override
      public Category2 a(f.b.a.j.q reader) {
        final String typename = reader.d(FIELDS[0]);
        final int id = reader.a(FIELDS[1]);
        final String name = reader.d(FIELDS[2]);
        return new Category2(typename, id, name);
      }
    }
  }

  /**
   * One answer in a poll with its own vote count. image is optional, while answerText is required
   * and goes through g_2.a in the constructor.
   */
  public static class PollOption {
    static final f.b.a.j.n_2[] FIELDS = {
        f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
        f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList()),
        f.b.a.j.n_2.f("image", "image", null, true, Collections.emptyList()),
        f.b.a.j.n_2.c("total_votes", "total_votes", null, false, Collections.emptyList()),
        f.b.a.j.n_2.f("answer_text", "answer_text", null, false, Collections.emptyList())
    };

    final String typename;

    final int id;

    final String image;

    final int totalVotes;

    final String answerText;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * typename and answerText go through g_2.a, matching their false fourth argument in FIELDS;
     * image is stored as given.
     */
    public PollOption(String typename, int id, String image, int totalVotes, String answerText) {
      this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.id = id;
      this.image = image;
      this.totalVotes = totalVotes;
      this.answerText = f.b.a.j.u.g_2.a(answerText, "answer_text == null");
    }

    public String getAnswerText() {
      return this.answerText;
    }

    public int getId() {
      return this.id;
    }

    public String getImage() {
      return this.image;
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], id);
          writer.a(FIELDS[2], image);
          writer.a(FIELDS[3], totalVotes);
          writer.a(FIELDS[4], answerText);
        }
      };
    }

    public int getTotalVotes() {
      return this.totalVotes;
    }

    /**
     * image is the only nullable field and so the only comparison with a null branch; answerText
     * is compared with a plain equals call.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PollOption) {
        PollOption that = (PollOption) o;
        return this.typename.equals(that.typename)
         && this.id == that.id
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && this.totalVotes == that.totalVotes
         && this.answerText.equals(that.answerText);
      }
      return false;
    }

    /**
     * Five fields are folded in declaration order; a null image adds 0 at its step.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= totalVotes;
        h *= 1000003;
        h ^= answerText.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The label "Poll_option" and the total_votes and answer_text keys follow the response
        // field names.
        cachedToString = "Poll_option{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "image=" + image + ", "
          + "total_votes=" + totalVotes + ", "
          + "answer_text=" + answerText
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads the five values in FIELDS order. Passing them to the constructor in any other order
     * would still compile for id and totalVotes, since both are int.
     */
    public static final class Mapper implements f.b.a.j.o<PollOption> {
      @Override
      public PollOption a(f.b.a.j.q reader) {
        final String typename = reader.d(FIELDS[0]);
        final int id = reader.a(FIELDS[1]);
        final String image = reader.d(FIELDS[2]);
        final int totalVotes = reader.a(FIELDS[3]);
        final String answerText = reader.d(FIELDS[4]);
        return new PollOption(typename, id, image, totalVotes, answerText);
      }
    }
  }

  /**
   * Records the caller's vote as three ints plus typename. There is no nullable field, so equals
   * and hashCode need no null branches.
   */
  public static class MyVote {
    static final f.b.a.j.n_2[] FIELDS = {
        f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
        f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList()),
        f.b.a.j.n_2.c("poll_id", "poll_id", null, false, Collections.emptyList()),
        f.b.a.j.n_2.c("poll_option_id", "poll_option_id", null, false, Collections.emptyList())
    };

    final String typename;

    final int id;

    final int pollId;

    final int pollOptionId;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename passes through g_2.a; the three ids are primitives.
     */
    public MyVote(String typename, int id, int pollId, int pollOptionId) {
      this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.id = id;
      this.pollId = pollId;
      this.pollOptionId = pollOptionId;
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], id);
          writer.a(FIELDS[2], pollId);
          writer.a(FIELDS[3], pollOptionId);
        }
      };
    }

    /**
     * The only data getter; id and pollId appear only in equals, hashCode, toString and the
     * marshaller.
     */
    public int getPollOptionId() {
      return this.pollOptionId;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MyVote) {
        MyVote that = (MyVote) o;
        return this.typename.equals(that.typename)
         && this.id == that.id
         && this.pollId == that.pollId
         && this.pollOptionId == that.pollOptionId;
      }
      return false;
    }

    /**
     * Four fields are folded with the same 1000003 multiply-and-xor steps, with each int xored in
     * directly.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= pollId;
        h *= 1000003;
        h ^= pollOptionId;
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "My_vote{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "poll_id=" + pollId + ", "
          + "poll_option_id=" + pollOptionId
          + "}";
      }
      return cachedToString;
    }

    /**
     * Keeps no state and reads the four FIELDS entries in order. A null result for this whole
     * object is handled by the PollItem constructor, not here.
     */
    public static final class Mapper implements f.b.a.j.o<MyVote> {
      @Override
      public MyVote a(f.b.a.j.q reader) {
        final String typename = reader.d(FIELDS[0]);
        final int id = reader.a(FIELDS[1]);
        final int pollId = reader.a(FIELDS[2]);
        final int pollOptionId = reader.a(FIELDS[3]);
        return new MyVote(typename, id, pollId, pollOptionId);
      }
    }
  }
}
