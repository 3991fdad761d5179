/*
 * Supplies an ApolloClient to Dagger by giving the current Application to
 * AppModule.provideServiceClient. This happens either through the instance get() or through the
 * static provideService.
 */
package get.awaaz.live.di;

import android.app.Application;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Keeps no ApolloClient of its own; every get() calls the module again.
 */
public final class AppServiceFactory implements Factory<ApolloClient> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppServiceFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApolloClient get() {
    // Calls applicationProvider.get() on every invocation, so the Application used is whatever
    // that provider returns at that moment.
    return provideService(module, applicationProvider.get());
  }

  public static AppServiceFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppServiceFactory(module, applicationProvider);
  }

  /**
   * A null client from the module becomes a NullPointerException that carries the message below.
   */
  public static ApolloClient provideService(AppModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideServiceClient(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
