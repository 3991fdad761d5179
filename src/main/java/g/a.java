package g;

/**
 * dagger.Lazy under its shortened name, as g.c uses it: a handle whose get() returns the value.
 */
public interface a<T> {
    T get();
}
