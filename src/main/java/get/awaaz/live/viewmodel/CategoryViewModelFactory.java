/*
 * Dagger factory for CategoryViewModel. It holds a provider of CategoryDao and builds the view
 * model from it on request.
 */
package get.awaaz.live.viewmodel;

import get.awaaz.live.db.dao.CategoryDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategoryViewModelFactory implements Factory<CategoryViewModel> {
  private final Provider<CategoryDao> categoryDaoProvider;

  public CategoryViewModelFactory(Provider<CategoryDao> categoryDaoProvider) {
    this.categoryDaoProvider = categoryDaoProvider;
  }

  /**
   * Only stores the provider, so no DAO is resolved until get() runs.
   */
  public static CategoryViewModelFactory create(Provider<CategoryDao> categoryDaoProvider) {
    return new CategoryViewModelFactory(categoryDaoProvider);
  }

  /**
   * Builds straight from a DAO already at hand, without going through the provider.
   */
  public static CategoryViewModel newInstance(CategoryDao database) {
    return new CategoryViewModel(database);
  }

  @Override
  public CategoryViewModel get() {
    return newInstance(categoryDaoProvider.get());
  }
}
