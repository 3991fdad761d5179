/*
 * Static setters that store a StateDao and a ViewModelFactory in ChannelFragment's fields; each is
 * one direct assignment that doesn't depend on the other.
 */
package get.awaaz.live.views.fragments.tab.channel;

import get.awaaz.live.db.dao.StateDao;
import get.awaaz.live.di.ViewModelFactory;

public final class ChannelFragmentInjector implements g.b<ChannelFragment> {
  public static void injectStateDao(ChannelFragment instance, StateDao stateDao) {
    instance.stateDao = stateDao;
  }

  public static void injectViewModelFactory(
      ChannelFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
