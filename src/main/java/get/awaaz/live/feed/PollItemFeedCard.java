/*
 * Holds one poll card as an immutable value and converts it to and from a field-by-field form. The
 * FIELDS array lists the field names, the Mapper reads them in that order to build an instance,
 * and the object returned by b() writes them back in the same order. The nested types for
 * locations, categories, poll options, the caller's vote and images follow the same pattern, each
 * with its own FIELDS, marshaller and Mapper, and the outer Mapper and b() hand every nested value
 * to them. Each data class caches its toString and hashCode on first use, so its field values must
 * not change after construction.
 */
package get.awaaz.live.feed;

import get.awaaz.live.enums.PostLayout;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * All fields are final and come only from the constructor; the optional description and myVote are
 * kept as null when absent rather than replaced with defaults.
 */
public class PollItemFeedCard implements f.b.a.j.d_2 {
  /**
   * Positions in this array are hardcoded in both b() and Mapper, so inserting or reordering an
   * entry means editing the writer and the reader together. The fourth argument is true only for
   * description and my_vote, the two fields the constructor lets be null. The factory used follows
   * the value kind: f for strings and the layout, c for ints, a for the boolean, d for the lists
   * and e for single nested objects.
   */
  static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
    f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
    f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList()),
    f.b.a.j.n_2.f("question", "question", null, false, Collections.emptyList()),
    f.b.a.j.n_2.f("type", "type", null, false, Collections.emptyList()),
    f.b.a.j.n_2.f("description", "description", null, true, Collections.emptyList()),
    f.b.a.j.n_2.a("open", "open", null, false, Collections.emptyList()),
    f.b.a.j.n_2.c("total_votes", "total_votes", null, false, Collections.emptyList()),
    f.b.a.j.n_2.d("locations", "locations", null, false, Collections.emptyList()),
    f.b.a.j.n_2.d("categories", "categories", null, false, Collections.emptyList()),
    f.b.a.j.n_2.d("poll_options", "poll_options", null, false, Collections.emptyList()),
    f.b.a.j.n_2.e("my_vote", "my_vote", null, true, Collections.emptyList()),
    f.b.a.j.n_2.e("images", "images", null, false, Collections.emptyList())
  };

  /**
   * Holds the single name "Poll"; because the list is wrapped with unmodifiableList, calls such as
   * add or set on it throw UnsupportedOperationException.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[] {"Poll"}));

  final String typename;

  /**
   * Stored as a primitive, so a missing id cannot be kept as null; the Mapper's intValue() call
   * fails first in that case.
   */
  final int id;

  final String question;

  /**
   * Kept as the enum, written out through getValue() and rebuilt through PostLayout.fromValue, so
   * both sides must agree on the string form.
   */
  final PostLayout type;

  final String description;

  final boolean open;

  final int totalVotes;

  final List<Location2> locations;

  final List<Category2> categories;

  final List<PollOption> pollOptions;

  final MyVote myVote;

  final Images images;

  /**
   * Built lazily by toString; transient keeps it out of Java serialization, and volatile lets a
   * thread that sees a non-null value also see the whole string.
   */
  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  /**
   * Kept separate from cachedHashCode so that a hash that happens to be 0 is still treated as
   * computed and not rebuilt on every call.
   */
  private transient volatile boolean hashCodeComputed;

  public PollItemFeedCard(String typename, int id, String question,
      PostLayout type, String description, boolean open, int totalVotes,
      List<Location2> locations, List<Category2> categories,
      List<PollOption> pollOptions, MyVote myVote, Images images) {
    // The values checked through g_2.a are the ones equals and hashCode dereference with no null
    // test; description and myVote skip that check because those methods handle null for them.
    this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
    this.id = id;
    this.question = f.b.a.j.u.g_2.a(question, "question == null");
    this.type = f.b.a.j.u.g_2.a(type, "type == null");
    this.description = description;
    this.open = open;
    this.totalVotes = totalVotes;
    this.locations = f.b.a.j.u.g_2.a(locations, "locations == null");
    this.categories = f.b.a.j.u.g_2.a(categories, "categories == null");
    this.pollOptions = f.b.a.j.u.g_2.a(pollOptions, "poll_options == null");
    this.myVote = myVote;
    this.images = f.b.a.j.u.g_2.a(images, "images == null");
  }

  public int id() {
    return this.id;
  }

  // Writes this fragment's fields in the order of FIELDS
  public f.b.a.j.p b() {
    // A new writer object is returned on each call, but since every field is final, each one
    // writes the same values.
    return new f.b.a.j.p() {
      @Override
      public void a(f.b.a.j.r writer) {
        writer.a(FIELDS[0], PollItemFeedCard.this.typename);
        writer.a(FIELDS[1], PollItemFeedCard.this.id);
        writer.a(FIELDS[2], PollItemFeedCard.this.question);
        // The enum goes out as its string value, which is the form the Mapper passes to fromValue
        // when reading.
        writer.a(FIELDS[3], PollItemFeedCard.this.type.getValue());
        writer.a(FIELDS[4], PollItemFeedCard.this.description);
        writer.a(FIELDS[5], PollItemFeedCard.this.open);
        writer.a(FIELDS[6], PollItemFeedCard.this.totalVotes);
        // Elements are handed to listItemWriter one by one in list order, each through its own
        // marshaller; an empty list produces no item calls.
        writer.a(FIELDS[7], PollItemFeedCard.this.locations, new f.b.a.j.r.b() {
          @Override
          public void a(List items, f.b.a.j.r.a listItemWriter) {
            // The callback receives a raw List, so the element type is recovered by an unchecked
            // cast that relies on locations holding only Location2 values.
            for (Location2 $item : (List<Location2>) items) {
              listItemWriter.a($item.marshaller());
            }
          }
        });
        writer.a(FIELDS[8], PollItemFeedCard.this.categories, new f.b.a.j.r.b() {
          @Override
          public void a(List items, f.b.a.j.r.a listItemWriter) {
            for (Category2 $item : (List<Category2>) items) {
              listItemWriter.a($item.marshaller());
            }
          }
        });
        writer.a(FIELDS[9], PollItemFeedCard.this.pollOptions, new f.b.a.j.r.b() {
          @Override
          public void a(List items, f.b.a.j.r.a listItemWriter) {
            for (PollOption $item : (List<PollOption>) items) {
              listItemWriter.a($item.marshaller());
            }
          }
        });
        // myVote is the one nested object that may be null, so its marshaller is only requested
        // when a vote exists and null is passed otherwise.
        writer.a(FIELDS[10], PollItemFeedCard.this.myVote != null ? PollItemFeedCard.this.myVote.marshaller() : null);
        // No null guard is needed here because the constructor requires images.
        writer.a(FIELDS[11], PollItemFeedCard.this.images.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    // Two threads may both find the cache empty and build the string; both produce the same text
    // from the same final fields, so the last write gives the same result.
    if (cachedToString == null) {
      // Labels use the wire names such as "__typename" and "total_votes" rather than the Java
      // field names, and the nested lists print through their elements' own toString.
      cachedToString = "PollItemFeedCard{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "question=" + question + ", "
        + "type=" + type + ", "
        + "description=" + description + ", "
        + "open=" + open + ", "
        + "total_votes=" + totalVotes + ", "
        + "locations=" + locations + ", "
        + "categories=" + categories + ", "
        + "poll_options=" + pollOptions + ", "
        + "my_vote=" + myVote + ", "
        + "images=" + images
        + "}";
    }
    return cachedToString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // An instanceof test is also false for null, so equals(null) returns false without a separate
    // check.
    if (o instanceof PollItemFeedCard) {
      PollItemFeedCard that = (PollItemFeedCard) o;
      // List fields are compared with List.equals, which checks elements pairwise in order, so the
      // same poll options in a different order make two cards unequal.
      return this.typename.equals(that.typename)
       && this.id == that.id
       && this.question.equals(that.question)
       && this.type.equals(that.type)
       && (this.description == null ? that.description == null : this.description.equals(that.description))
       && this.open == that.open
       && this.totalVotes == that.totalVotes
       && this.locations.equals(that.locations)
       && this.categories.equals(that.categories)
       && this.pollOptions.equals(that.pollOptions)
       && (this.myVote == null ? that.myVote == null : this.myVote.equals(that.myVote))
       && this.images.equals(that.images);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and then XORs in one field's hash, so the
    // field order here decides the result; int overflow simply wraps.
    if (!hashCodeComputed) {
      // Worked start: h is 1, the first multiply makes it 1000003, and that value is then XORed
      // with the typename hash before the next multiply.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      // Int fields are XORed in as their raw value, so an id of 5 flips only the two low bits of 1
      // and 4.
      h ^= id;
      h *= 1000003;
      h ^= question.hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      // Boolean.hashCode gives 1231 for true and 1237 for false, so open always contributes a
      // nonzero value.
      h ^= Boolean.valueOf(open).hashCode();
      h *= 1000003;
      h ^= totalVotes;
      h *= 1000003;
      h ^= locations.hashCode();
      h *= 1000003;
      h ^= categories.hashCode();
      h *= 1000003;
      h ^= pollOptions.hashCode();
      h *= 1000003;
      h ^= (myVote == null) ? 0 : myVote.hashCode();
      h *= 1000003;
      h ^= images.hashCode();
      // The hash is stored before the flag is set; because both are volatile, a thread that reads
      // the flag as true also sees the stored hash.
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  /**
   * The nested mappers are created once per Mapper instance and reused for every card it reads.
   */
  public static final class Mapper implements f.b.a.j.o<PollItemFeedCard> {
    final Location2.Mapper locationMapper = new Location2.Mapper();

    final Category2.Mapper category2Mapper = new Category2.Mapper();

    final PollOption.Mapper pollOptionMapper = new PollOption.Mapper();

    final MyVote.Mapper myVoteMapper = new MyVote.Mapper();

    final Images.Mapper imagesMapper = new Images.Mapper();

    @Override
    public PollItemFeedCard a(f.b.a.j.q reader) {
      // Values are read in the same index order that FIELDS declares and b() writes.
      final String __typename = reader.d(FIELDS[0]);
      // The result is unboxed with intValue(), so a null here throws NullPointerException before
      // any card is built.
      final int id = reader.a(FIELDS[1]).intValue();
      final String question = reader.d(FIELDS[2]);
      final String typeValue = reader.d(FIELDS[3]);
      // A missing type string leaves type as null, which then reaches the constructor's check on
      // type instead of being passed to fromValue.
      final PostLayout type = typeValue != null ? PostLayout.fromValue(typeValue) : null;
      final String description = reader.d(FIELDS[4]);
      // booleanValue() unboxes the same way as intValue() does, so a null for open throws
      // NullPointerException.
      final boolean open = reader.b(FIELDS[5]).booleanValue();
      final int totalVotes = reader.a(FIELDS[6]).intValue();
      // Each list element goes through two nested callbacks: the outer one receives the item-level
      // reader, and the inner one receives an object reader and hands it to the shared
      // locationMapper.
      final List<Location2> locations = reader.a(FIELDS[7], new f.b.a.j.q.c<Location2>() {
        @Override
        public Location2 a(f.b.a.j.q.b reader) {
          return reader.a(new f.b.a.j.q.d_2<Location2>() {
            @Override
            public Location2 a(f.b.a.j.q reader) {
              return locationMapper.a(reader);
            }
          });
        }
      });
      final List<Category2> categories = reader.a(FIELDS[8], new f.b.a.j.q.c<Category2>() {
        @Override
        public Category2 a(f.b.a.j.q.b reader) {
          return reader.a(new f.b.a.j.q.d_2<Category2>() {
            @Override
            public Category2 a(f.b.a.j.q reader) {
              return category2Mapper.a(reader);
            }
          });
        }
      });
      final List<PollOption> pollOptions = reader.a(FIELDS[9], new f.b.a.j.q.c<PollOption>() {
        @Override
        public PollOption a(f.b.a.j.q.b reader) {
          return reader.a(new f.b.a.j.q.d_2<PollOption>() {
            @Override
            public PollOption a(f.b.a.j.q reader) {
              return pollOptionMapper.a(reader);
            }
          });
        }
      });
      // Whatever this call yields, including null, is stored as myVote, since the constructor does
      // not check that argument.
      final MyVote myVote = reader.a(FIELDS[10], new f.b.a.j.q.d_2<MyVote>() {
        @Override
        public MyVote a(f.b.a.j.q reader) {
          return myVoteMapper.a(reader);
        }
      });
      final Images images = reader.a(FIELDS[11], new f.b.a.j.q.d_2<Images>() {
        @Override
        public Images a(f.b.a.j.q reader) {
          return imagesMapper.a(reader);
        }
      });
      // Arguments follow the constructor's parameter order, which matches the FIELDS order apart
      // from no separate step for the typename check.
      return new PollItemFeedCard(__typename, id, question, type, description, open, totalVotes, locations, categories, pollOptions, myVote, images);
    }
  }

  /**
   * A location entry with a required typename and id and an optional name, using the same caching
   * and marshalling pattern as the outer card.
   */
  public static class Location2 {
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
      f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList()),
      f.b.a.j.n_2.f("name", "name", null, true, Collections.emptyList())
    };

    final String typename;

    final int id;

    final String name;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename goes through g_2.a; name may be null, and equals and hashCode both test for
     * that.
     */
    public Location2(String typename, int id, String name) {
      this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.id = id;
      this.name = name;
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], Location2.this.typename);
          writer.a(FIELDS[1], Location2.this.id);
          writer.a(FIELDS[2], Location2.this.name);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        // The printed label is "Location{", not the class name.
        toStringValue = "Location{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Location2) {
        Location2 that = (Location2) o;
        // Location2 and Category2 have the same field layout, but the instanceof test means an
        // instance of one is never equal to an instance of the other.
        return this.typename.equals(that.typename)
         && this.id == that.id
         && (this.name == null ? that.name == null : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Worked example with typename hash T, id 7 and a null name: h becomes ((1000003 ^ T) *
        // 1000003 ^ 7) * 1000003 ^ 0, each product wrapping as an int.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements f.b.a.j.o<Location2> {
      @Override
      public Location2 a(f.b.a.j.q reader) {
        final String __typename = reader.d(FIELDS[0]);
        // intValue() unboxes the id, so a null result throws NullPointerException.
        final int id = reader.a(FIELDS[1]).intValue();
        final String name = reader.d(FIELDS[2]);
        return new Location2(__typename, id, name);
      }
    }
  }

  /**
   * A category entry laid out exactly like Location2, with an optional name.
   */
  public static class Category2 {
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
      f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList()),
      f.b.a.j.n_2.f("name", "name", null, true, Collections.emptyList())
    };

    final String typename;

    final int id;

    final String name;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public Category2(String typename, int id, String name) {
      this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.id = id;
      this.name = name;
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], Category2.this.typename);
          writer.a(FIELDS[1], Category2.this.id);
          writer.a(FIELDS[2], Category2.this.name);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        // The printed label is "Category{", not the class name.
        toStringValue = "Category{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name
          + "}";
      }
      return toStringValue;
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
         && (this.name == null ? that.name == null : this.name.equals(that.name));
      }
      return false;
    }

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
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements f.b.a.j.o<Category2> {
      @Override
      public Category2 a(f.b.a.j.q reader) {
        final String __typename = reader.d(FIELDS[0]);
        final int id = reader.a(FIELDS[1]).intValue();
        final String name = reader.d(FIELDS[2]);
        return new Category2(__typename, id, name);
      }
    }
  }

  /**
   * One answer choice in a poll: answer_text is required while image may be null, matching the
   * true flag on the image entry in FIELDS.
   */
  public static class PollOption {
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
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

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public PollOption(String typename, int id, String image, int totalVotes,
        String answerText) {
      this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.id = id;
      this.image = image;
      this.totalVotes = totalVotes;
      // answerText is checked because equals and hashCode call methods on it directly, unlike
      // image.
      this.answerText = f.b.a.j.u.g_2.a(answerText, "answer_text == null");
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], PollOption.this.typename);
          writer.a(FIELDS[1], PollOption.this.id);
          writer.a(FIELDS[2], PollOption.this.image);
          writer.a(FIELDS[3], PollOption.this.totalVotes);
          writer.a(FIELDS[4], PollOption.this.answerText);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        // The printed label is "Poll_option{", not the class name.
        toStringValue = "Poll_option{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "image=" + image + ", "
          + "total_votes=" + totalVotes + ", "
          + "answer_text=" + answerText
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PollOption) {
        PollOption that = (PollOption) o;
        // image is compared with a null-aware test, while answerText is compared directly because
        // the constructor requires it.
        return this.typename.equals(that.typename)
         && this.id == that.id
         && (this.image == null ? that.image == null : this.image.equals(that.image))
         && this.totalVotes == that.totalVotes
         && this.answerText.equals(that.answerText);
      }
      return false;
    }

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
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements f.b.a.j.o<PollOption> {
      @Override
      public PollOption a(f.b.a.j.q reader) {
        final String __typename = reader.d(FIELDS[0]);
        final int id = reader.a(FIELDS[1]).intValue();
        final String image = reader.d(FIELDS[2]);
        // total_votes sits at index 3 of this class's own FIELDS, not at the outer card's index 6,
        // and is unboxed the same way.
        final int totalVotes = reader.a(FIELDS[3]).intValue();
        final String answerText = reader.d(FIELDS[4]);
        return new PollOption(__typename, id, image, totalVotes, answerText);
      }
    }
  }

  /**
   * The caller's recorded vote, made of a typename and three ints with no optional parts; the
   * whole object is optional only at the card level.
   */
  public static class MyVote {
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
      f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList()),
      f.b.a.j.n_2.c("poll_id", "poll_id", null, false, Collections.emptyList()),
      f.b.a.j.n_2.c("poll_option_id", "poll_option_id", null, false, Collections.emptyList())
    };

    final String typename;

    final int id;

    final int pollId;

    final int pollOptionId;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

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
          writer.a(FIELDS[0], MyVote.this.typename);
          writer.a(FIELDS[1], MyVote.this.id);
          writer.a(FIELDS[2], MyVote.this.pollId);
          writer.a(FIELDS[3], MyVote.this.pollOptionId);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        // The printed label is "My_vote{", not the class name.
        toStringValue = "My_vote{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "poll_id=" + pollId + ", "
          + "poll_option_id=" + pollOptionId
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MyVote) {
        MyVote that = (MyVote) o;
        // Only the typename needs equals; the three ids are compared as primitives.
        return this.typename.equals(that.typename)
         && this.id == that.id
         && this.pollId == that.pollId
         && this.pollOptionId == that.pollOptionId;
      }
      return false;
    }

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
        // pollOptionId is XORed in last, so swapping the order of the int steps would change the
        // hash of every existing vote.
        h ^= pollOptionId;
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements f.b.a.j.o<MyVote> {
      @Override
      public MyVote a(f.b.a.j.q reader) {
        final String __typename = reader.d(FIELDS[0]);
        final int id = reader.a(FIELDS[1]).intValue();
        final int pollId = reader.a(FIELDS[2]).intValue();
        final int pollOptionId = reader.a(FIELDS[3]).intValue();
        return new MyVote(__typename, id, pollId, pollOptionId);
      }
    }
  }

  /**
   * Image references for a card, with a required typename and two optional strings.
   */
  public static class Images {
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
      f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      // "original" is read from the server's "compressed" field
      f.b.a.j.n_2.f("original", "compressed", null, true, Collections.emptyList()),
      f.b.a.j.n_2.f("preview", "preview", null, true, Collections.emptyList())
    };

    final String typename;

    final String original;

    final String preview;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public Images(String typename, String original, String preview) {
      this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
      // Neither original nor preview is checked, so either or both may be null, and equals and
      // hashCode handle that.
      this.original = original;
      this.preview = preview;
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], Images.this.typename);
          // The value is written under the same FIELDS[1] entry that the Mapper reads, so the two
          // names in that entry stay paired in both directions.
          writer.a(FIELDS[1], Images.this.original);
          writer.a(FIELDS[2], Images.this.preview);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "Images{"
          + "__typename=" + typename + ", "
          + "original=" + original + ", "
          + "preview=" + preview
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Images) {
        Images that = (Images) o;
        // original and preview both use null-aware comparisons, so two Images with only a typename
        // and null strings are equal.
        return this.typename.equals(that.typename)
         && (this.original == null ? that.original == null : this.original.equals(that.original))
         && (this.preview == null ? that.preview == null : this.preview.equals(that.preview));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (original == null) ? 0 : original.hashCode();
        h *= 1000003;
        h ^= (preview == null) ? 0 : preview.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements f.b.a.j.o<Images> {
      @Override
      public Images a(f.b.a.j.q reader) {
        final String __typename = reader.d(FIELDS[0]);
        // Read through index 1, the entry that pairs the two names, so changing that entry changes
        // which value lands in original.
        final String original = reader.d(FIELDS[1]);
        final String preview = reader.d(FIELDS[2]);
        return new Images(__typename, original, preview);
      }
    }
  }
}
