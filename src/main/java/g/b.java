package g;

/**
 * dagger.MembersInjector under its shortened name: the *Injector classes implement it and offer
 * their static inject* methods; none of them declares the instance method, so it holds none.
 */
public interface b<T> {
}
