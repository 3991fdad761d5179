/*
 * Holds an immutable feed card (type name, integer id, title, an Images record, a CardType, a
 * Toggle sub type and a list of Node entries) and converts it to and from a field-by-field reader
 * and writer. Reading runs FeedCard.Mapper through a list callback into Node.Mapper, which reads a
 * type-conditioned entry and hands the type name to Fragments.Mapper, which builds a FeedCardItem
 * only when that type is in FeedCardItem.POSSIBLE_TYPES. Writing runs the other way: marshaller()
 * writes the scalar fields, turns both enums into strings with getValue, and lets each Node write
 * its type name and then its item's fields into the writer. All the nested types cache hashCode
 * and toString the same way as the card.
 */
package get.awaaz.live.feed;

import get.awaaz.live.enums.CardType;
import get.awaaz.live.enums.Toggle;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * Feed card fragment: title, images, type, sub type and item nodes.
 * </p>
 */
public class FeedCard implements f.b.a.j.d_2 {
    public static final List<String> POSSIBLE_TYPES = Collections
            .unmodifiableList(Arrays.asList(new String[]{
                    "FeedCard"
            }));

    /**
     * Index 6, nodes, is built with d and index 3, images, with e; every entry passes false as its
     * fourth argument, and the constructor checks every reference argument to match.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[]{
            f.b.a.j.n_2.f("__typename", "__typename", null, false,
                    Collections.emptyList()),
            f.b.a.j.n_2.c("id", "id", null, false,
                    Collections.emptyList()),
            f.b.a.j.n_2.f("title", "title", null, false,
                    Collections.emptyList()),
            f.b.a.j.n_2.e("images", "images", null, false,
                    Collections.emptyList()),
            f.b.a.j.n_2.f("type", "type", null, false,
                    Collections.emptyList()),
            f.b.a.j.n_2.f("sub_type", "sub_type", null, false,
                    Collections.emptyList()),
            f.b.a.j.n_2.d("nodes", "nodes", null, false,
                    Collections.emptyList())};

    final String __typename;

    final int id;

    final String title;

    final Images images;

    /**
     * type and sub_type are kept as enums; their wire form is the string from getValue on write
     * and from fromValue on read.
     */
    final CardType type;

    final Toggle sub_type;

    final List<Node> nodes;

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every reference argument goes through the checked assignment, with id the only primitive;
     * Mapper passes null here for type or sub_type when their string is absent, so those cases
     * reach these checks.
     */
    public FeedCard(String __typename, int id, String title,
                    Images images, CardType type, Toggle sub_type,
                    List<Node> nodes) {
        this.__typename = f.b.a.j.u.g_2.a(__typename, "__typename == null");
        this.id = id;
        this.title = f.b.a.j.u.g_2.a(title, "title == null");
        this.images = f.b.a.j.u.g_2.a(images, "images == null");
        this.type = f.b.a.j.u.g_2.a(type, "type == null");
        this.sub_type = f.b.a.j.u.g_2.a(sub_type, "sub_type == null");
        this.nodes = f.b.a.j.u.g_2.a(nodes, "nodes == null");
    }

    public int getId() {
        return id;
    }

    public Images getImages() {
        return images;
    }

    public f.b.a.j.p marshaller() {
        return new f.b.a.j.p() {
            @Override
            public void a(f.b.a.j.r writer) {
                writer.a(FIELDS[0], __typename);
                writer.a(FIELDS[1], id);
                writer.a(FIELDS[2], title);
                writer.a(FIELDS[3], images.marshaller());
                writer.a(FIELDS[4], type.getValue());
                writer.a(FIELDS[5], sub_type.getValue());
                // The writer calls back with the list and an item writer; each Node is written
                // through its own marshaller, in list order.
                writer.a(FIELDS[6], nodes, new f.b.a.j.r.b() {
                    @Override
                    public void a(List items, f.b.a.j.r.a listItemWriter) {
                        // The cast assumes the items given back are Node instances, as nodes
                        // holds.
                        for (Node item : (List<Node>) items) {
                            listItemWriter.a(item.marshaller());
                        }
                    }
                });
            }
        };
    }

    public List<Node> getNodes() {
        return nodes;
    }

    public Toggle getSubType() {
        return sub_type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FeedCard) {
            FeedCard that = (FeedCard) o;
            // nodes.equals compares element by element in order, so the same nodes in another
            // order make the cards unequal.
            return this.__typename.equals(that.__typename) && this.id == that.id &&
                    this.title.equals(that.title) && this.images.equals(that.images) &&
                    this.type.equals(that.type) && this.sub_type.equals(that.sub_type) && this.nodes.equals(that.nodes);
        }
        return false;
    }

    public String getTitle() {
        return title;
    }

    public CardType getType() {
        return type;
    }

    @Override
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= id;
            h *= 1000003;
            h ^= title.hashCode();
            h *= 1000003;
            h ^= images.hashCode();
            h *= 1000003;
            h ^= type.hashCode();
            h *= 1000003;
            h ^= sub_type.hashCode();
            h *= 1000003;
            // nodes.hashCode follows the List contract, combining each Node's hash in order, so it
            // calls Node.hashCode, which is itself cached.
            h ^= nodes.hashCode();
            $hash = h;
            $hashCodeMemoized = true;
        }
        return $hash;
    }

    @Override
    public String toString() {
        // The text includes nodes, so building it calls each Node's and item's toString once;
        // later calls reuse the cached string.
        if ($toString == null) {
            $toString = "FeedCard{" +
                    "__typename=" + __typename + ", " +
                    "id=" + id + ", " +
                    "title=" + title + ", " +
                    "images=" + images + ", " +
                    "type=" + type + ", " +
                    "sub_type=" + sub_type + ", " +
                    "nodes=" + nodes +
                    "}";
        }
        return $toString;
    }

    public static class Node {
        /**
         * The second entry reuses the "__typename" key and carries a list holding "FeedCardItem";
         * Mapper reads it through a callback that receives a type string, which Fragments.Mapper
         * tests against FeedCardItem.POSSIBLE_TYPES.
         */
        static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[]{
                f.b.a.j.n_2.f("__typename", "__typename", null, false,
                        Collections.emptyList()),
                f.b.a.j.n_2.a("__typename", "__typename", Arrays.asList("FeedCardItem"))};

        final String __typename;

        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hash;

        private transient volatile boolean $hashCodeMemoized;

        public Node(String __typename, Fragments fragments) {
            this.__typename = f.b.a.j.u.g_2.a(__typename, "__typename == null");
            this.fragments = f.b.a.j.u.g_2.a(fragments, "fragments == null");
        }

        public f.b.a.j.p marshaller() {
            return new f.b.a.j.p() {
                @Override
                public void a(f.b.a.j.r writer) {
                    writer.a(FIELDS[0], __typename);
                    // Fragments writes through this node's own writer right after __typename, so
                    // the item's fields are not placed under a separate field entry.
                    fragments.marshaller().a(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Node) {
                Node that = (Node) o;
                return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash folds in fragments.hashCode(), itself cached and based on the item, so the
            // first call on a node fills both caches.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hash = h;
                $hashCodeMemoized = true;
            }
            return $hash;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Node{" +
                        "__typename=" + __typename + ", " +
                        "fragments=" + fragments +
                        "}";
            }
            return $toString;
        }

        public Fragments getFragments() {
            return fragments;
        }

        public static final class Mapper implements f.b.a.j.o<Node> {
            /**
             * Created once per Node.Mapper and reused for every node it reads.
             */
            final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            @Override
            public Node a(f.b.a.j.q reader) {
                final String typename = reader.d(FIELDS[0]);
                // The callback receives a type string and the reader; both go to fragmentsMapper,
                // which decides from the type whether a FeedCardItem can be built.
                final Fragments fragments = reader.a(FIELDS[1], new f.b.a.j.q.a<Fragments>() {
                    @Override
                    public Fragments a(String type, f.b.a.j.q reader) {
                        return fragmentsMapper.a(reader, type);
                    }
                });
                return new Node(typename, fragments);
            }
        }

        public static class Fragments {
            final FeedCardItem feedCardItem;

            private transient volatile String $toString;

            private transient volatile int $hash;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(FeedCardItem feedCardItem) {
                this.feedCardItem = f.b.a.j.u.g_2.a(feedCardItem, "feedCardItem == null");
            }

            public FeedCardItem getFeedCardItem() {
                return feedCardItem;
            }

            public f.b.a.j.p marshaller() {
                return new f.b.a.j.p() {
                    @Override
                    public void a(f.b.a.j.r writer) {
                        if (feedCardItem != null) {
                            final f.b.a.j.p $fieldMarshaller = feedCardItem.marshaller();
                            $fieldMarshaller.a(writer);
                        }
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    // Equality depends only on feedCardItem, since Fragments has no other compared
                    // state.
                    return this.feedCardItem.equals(that.feedCardItem);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // With one field the hash is 1000003 XOR feedCardItem.hashCode(); for an item
                    // hash of 0 it is 1000003.
                    h ^= feedCardItem.hashCode();
                    $hash = h;
                    $hashCodeMemoized = true;
                }
                return $hash;
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{" +
                            "feedCardItem=" + feedCardItem +
                            "}";
                }
                return $toString;
            }

            public static final class Mapper implements f.b.a.j.c<Fragments> {
                /**
                 * One item mapper shared by every call on this Fragments.Mapper.
                 */
                final FeedCardItem.FeedCardItemMapper feedCardItemMapper = new FeedCardItem.FeedCardItemMapper();

                public Fragments a(f.b.a.j.q reader, String typename) {
                    FeedCardItem feedCardItem = null;
                    // Type selection: for a type name listed in FeedCardItem.POSSIBLE_TYPES the
                    // item is read from the same reader; any other name leaves feedCardItem null.
                    if (FeedCardItem.POSSIBLE_TYPES.contains(typename)) {
                        feedCardItem = feedCardItemMapper.a(reader);
                    }
                    // Runs the same named check the constructor would, before the Fragments is
                    // built, so an unmatched type is caught here.
                    f.b.a.j.u.g_2.a(feedCardItem, "feedCardItem == null");
                    return new Fragments(feedCardItem);
                }
            }
        }
    }

    /**
     * Same shape and methods as City.Thumbnails, with original and preview both optional and only
     * __typename checked.
     */
    public static class Images {
        // "original" is read from the "compressed" response key
        static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[]{
                f.b.a.j.n_2.f("__typename", "__typename", null, false,
                        Collections.emptyList()),
                f.b.a.j.n_2.f("original", "compressed", null, true,
                        Collections.emptyList()),
                f.b.a.j.n_2.f("preview", "preview", null, true,
                        Collections.emptyList())};

        final String __typename;

        final String original;

        final String preview;

        private transient volatile String $toString;

        private transient volatile int $hash;

        private transient volatile boolean $hashCodeMemoized;

        public Images(String __typename, String original,
                      String preview) {
            this.__typename = f.b.a.j.u.g_2.a(__typename, "__typename == null");
            this.original = original;
            this.preview = preview;
        }

        public f.b.a.j.p marshaller() {
            return new f.b.a.j.p() {
                @Override
                public void a(f.b.a.j.r writer) {
                    writer.a(FIELDS[0], __typename);
                    writer.a(FIELDS[1], original);
                    writer.a(FIELDS[2], preview);
                }
            };
        }

        public String getOriginal() {
            return original;
        }

        public String getPreview() {
            return preview;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Images) {
                Images that = (Images) o;
                // original and preview are compared null-aware, so two images that both lack a
                // preview can still be equal.
                return this.__typename.equals(that.__typename) && (this.original == null
                        ? that.original == null
                        : this.original.equals(that.original)) && (this.preview == null
                        ? that.preview == null
                        : this.preview.equals(that.preview));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                // Null strings contribute 0, so Images with both strings null differ in hash only
                // through __typename.
                h ^= (original == null) ? 0 : original.hashCode();
                h *= 1000003;
                h ^= (preview == null) ? 0 : preview.hashCode();
                $hash = h;
                $hashCodeMemoized = true;
            }
            return $hash;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Images{" +
                        "__typename=" + __typename + ", " +
                        "original=" + original + ", " +
                        "preview=" + preview +
                        "}";
            }
            return $toString;
        }

        public static final class Mapper implements f.b.a.j.o<Images> {
            @Override
            public Images a(f.b.a.j.q reader) {
                final String typename = reader.d(FIELDS[0]);
                final String original = reader.d(FIELDS[1]);
                final String preview = reader.d(FIELDS[2]);
                return new Images(typename, original, preview);
            }
        }
    }

    /**
     * Child mappers are created once per FeedCard.Mapper and reused for every card it reads.
     */
    public static final class Mapper implements f.b.a.j.o<FeedCard> {
        final Images.Mapper imagesMapper = new Images.Mapper();

        final Node.Mapper nodeMapper = new Node.Mapper();

        @Override
        public FeedCard a(f.b.a.j.q reader) {
            final String typename = reader.d(FIELDS[0]);
            final int id = reader.a(FIELDS[1]);
            final String title = reader.d(FIELDS[2]);
            // images is read through a callback that receives the nested reader and delegates to
            // imagesMapper.
            final Images images = reader.a(FIELDS[3], new f.b.a.j.q.d_2<Images>() {
                @Override
                public Images a(f.b.a.j.q reader) {
                    return imagesMapper.a(reader);
                }
            });
            final CardType type;
            final String typeValue = reader.d(FIELDS[4]);
            // The enum string is converted only when present; a missing value gives null, which
            // the constructor's type check then receives, while any present string is left to
            // CardType.fromValue.
            type = typeValue != null ? CardType.fromValue(typeValue) : null;
            final Toggle subType;
            final String subTypeValue = reader.d(FIELDS[5]);
            // Same handling as type, using Toggle.fromValue for the sub_type string.
            subType = subTypeValue != null ? Toggle.fromValue(subTypeValue) : null;
            // Two callbacks nest here: the list callback gets an item reader per element, and that
            // item reader's callback gets an object reader passed to nodeMapper, giving one Node
            // per list element in order.
            final List<Node> nodes = reader.a(FIELDS[6], new f.b.a.j.q.c<Node>() {
                @Override
                public Node a(f.b.a.j.q.b reader) {
                    return reader.a(new f.b.a.j.q.d_2<Node>() {
                        @Override
                        public Node a(f.b.a.j.q reader) {
                            return nodeMapper.a(reader);
                        }
                    });
                }
            });
            // Arguments follow the constructor's order; keep them aligned with FIELDS and
            // marshaller when adding a field.
            return new FeedCard(typename, id, title, images, type, subType, nodes);
        }
    }
}
