package get.awaaz.live.views.injectors.player;

import get.awaaz.live.di.ViewModelFactory;

/**
 * Stores a ViewModelFactory into the field named viewModel, not viewModelFactory.
 */
public final class PlayerMembersInjector implements g.b<StoryPlayerFragment> {
  public static void injectViewModel(StoryPlayerFragment instance, ViewModelFactory viewModel) {
    instance.viewModel = viewModel;
  }
}
