/*
 * Dagger factory for UserViewModel, which takes four dependencies: an Android Context, an
 * ApolloClient, a UserDao and a CategoryDao. The constructor and create store one provider for
 * each. get() reads all four providers on every call, in constructor order, and hands the values
 * to newInstance, which returns a new view model each time.
 */
package get.awaaz.live.viewmodel;

import com.apollographql.apollo.ApolloClient;
import android.content.Context;
import get.awaaz.live.db.dao.CategoryDao;
import get.awaaz.live.db.dao.UserDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserViewModelFactory implements Factory<UserViewModel> {
  /**
   * Kept as a provider like the others, so the Context is fetched only when get() runs, not when
   * the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  /**
   * The parameter order (Context, ApolloClient, UserDao, CategoryDao) must match newInstance and the
   * UserViewModel constructor. Swapping UserDao and CategoryDao would not compile, since their
   * types differ.
   */
  public UserViewModelFactory(Provider<Context> contextProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<UserDao> userDaoProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    this.contextProvider = contextProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.userDaoProvider = userDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
  }

  public static UserViewModelFactory create(Provider<Context> contextProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<UserDao> userDaoProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    return new UserViewModelFactory(contextProvider, apolloClientProvider, userDaoProvider, categoryDaoProvider);
  }

  /**
   * The UserDao arrives as repository and the CategoryDao as database; the names differ from the
   * fields, but the types fix which is which.
   */
  public static UserViewModel newInstance(Context context, ApolloClient apolloClient,
      UserDao repository, CategoryDao database) {
    return new UserViewModel(context, apolloClient, repository, database);
  }

  @Override
  public UserViewModel get() {
    return newInstance(contextProvider.get(), apolloClientProvider.get(),
        userDaoProvider.get(), categoryDaoProvider.get());
  }
}
