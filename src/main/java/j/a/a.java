package j.a;

/**
 * javax.inject.Provider under its shortened name, as g.c uses it.
 */
public interface a<T> {
    T get();
}
