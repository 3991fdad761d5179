/*
 * Caches the first value its delegate yields and returns it on every later get(). a(delegate)
 * wraps a delegate unless it already is this type; get() keeps the value in a volatile field that
 * starts as a private sentinel.
 */
package g.c;

public final class c<T> implements j.a.a<T>, g.a<T> {
    private static final Object c = new Object();
    private volatile Object b = g.c.c.c;
    private volatile j.a.a<T> a;

    private c(j.a.a<T> delegate) {
        this.a = delegate;
    }

    /**
     * Example: a sentinel current returns result; a current identical to result returns it; any
     * other current means a reentrant get() on this thread stored another value, so it throws.
     */
    public static Object a(Object current, Object result) {
        boolean initialized = false;
        if (current != c) {
            initialized = true;
        }
        if (initialized && current != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
        }
        return result;
    }

    @Override
    public T get() {
        Object object = this.b;
        // Double-checked lazy initialization; the delegate is released once the value is cached.
        if (object == c) {
            synchronized (this) {
                object = this.b;
                if (object == c) {
                    object = this.a.get();
                    a(this.b, object);
                    this.b = object;
                    this.a = null;
                }
            }
        }
        return (T) object;
    }

    public static <P extends j.a.a<T>, T> j.a.a<T> a(P delegate) {
        h_2.a(delegate);
        if (delegate instanceof c) {
            return delegate;
        }
        return new c<>(delegate);
    }
}
