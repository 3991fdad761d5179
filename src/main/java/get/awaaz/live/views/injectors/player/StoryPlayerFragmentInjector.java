/*
 * A static field write: each call replaces the fragment's viewModelFactory with the argument, null
 * included.
 */
package get.awaaz.live.views.injectors.player;

import get.awaaz.live.di.ViewModelFactory;

/**
 * Stores the ViewModelFactory into StoryPlayerFragment's viewModelFactory field.
 */
public final class StoryPlayerFragmentInjector implements g.b<StoryPlayerFragment> {
  public static void injectViewModelFactory(StoryPlayerFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
