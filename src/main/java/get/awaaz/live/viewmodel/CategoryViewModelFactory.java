package get.awaaz.live.viewmodel;

import get.awaaz.live.db.dao.CategoryDao;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh CategoryViewModel from whatever CategoryDao the
 * provider returns at that moment.
 */
public final class CategoryViewModelFactory implements Factory<CategoryViewModel> {
  private final Provider<CategoryDao> databaseProvider;

  public CategoryViewModelFactory(Provider<CategoryDao> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static CategoryViewModelFactory create(Provider<CategoryDao> databaseProvider) {
    return new CategoryViewModelFactory(databaseProvider);
  }

  public static CategoryViewModel newInstance(CategoryDao database) {
    return new CategoryViewModel(database);
  }

  @Override
  public CategoryViewModel get() {
    // The provider is resolved lazily, on every call.
    return newInstance(databaseProvider.get());
  }
}
