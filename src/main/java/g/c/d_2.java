package g.c;

/**
 * dagger.internal.Factory: a provider of T.
 */
public interface d_2<T> extends j.a.a<T> {
}
