/*
 * Stores the given dispatching injector in the application's androidInjector field; the class
 * keeps no state of its own.
 */
package get.awaaz.live;

public final class AwaazApplication_MembersInjector implements g.b<AwaazApplication> {
    public static void injectAndroidInjector(AwaazApplication instance, dagger.android.DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
