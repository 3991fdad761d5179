package get.awaaz.live;

public final class AwaazApplication_MembersInjector implements g.b<AwaazApplication> {
    public static void injectDispatchingActivityInjector(AwaazApplication instance, dagger.android.DispatchingAndroidInjector<Object> dispatchingActivityInjector) {
        // Assigns the field directly, replacing any injector set before.
        instance.androidInjector = dispatchingActivityInjector;
    }
}
