/*
 * Builds the app's object graph from one Application and injects screens with shared data-access
 * objects, an Apollo GraphQL client and a view-model factory. The Builder checks that an
 * Application was supplied, creates the two modules and calls the constructor, which wires every
 * Provider field in initialize(); after that the fields are only read. inject(AwaazApplication)
 * gives the application a DispatchingAndroidInjector whose class-keyed map points each activity
 * and fragment class at a provider of its subcomponent builder. When a screen is injected, its
 * builder creates an Impl whose injectMembers pulls values from the enclosing component: the
 * database, four DAOs and the ViewModelFactory are cached once per component, while the
 * ApolloClient is requested from the module on each injection.
 */
package get.awaaz.live.di.component;

import android.app.Application;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import get.awaaz.live.AwaazApplication;
import get.awaaz.live.AwaazApplication_MembersInjector;
import get.awaaz.live.db.AppDatabase;
import get.awaaz.live.db.dao.CategoryDao;
import get.awaaz.live.db.dao.HoroscopeDao;
import get.awaaz.live.db.dao.StateDao;
import get.awaaz.live.db.dao.UserDao;
import get.awaaz.live.di.AppDatabaseFactory;
import get.awaaz.live.di.AppModule;
import get.awaaz.live.di.AppServiceFactory;
import get.awaaz.live.di.CategoryFragmentSubcomponent;
import get.awaaz.live.di.CategoryNewsFragmentSubcomponent;
import get.awaaz.live.di.ChannelFollowFragmentSubcomponent;
import get.awaaz.live.di.ChannelFragmentSubcomponent;
import get.awaaz.live.di.CityActivitySubcomponent;
import get.awaaz.live.di.CityChooserFragmentSubcomponent;
import get.awaaz.live.di.CityInfoFragmentSubcomponent;
import get.awaaz.live.di.CityListFragmentSubcomponent;
import get.awaaz.live.di.ContextFactory;
import get.awaaz.live.di.CustomFeedFragmentSubcomponent;
import get.awaaz.live.di.HoroscopeDaoFactory;
import get.awaaz.live.di.StateDaoFactory;
import get.awaaz.live.di.CategoryDaoFactory;
import get.awaaz.live.di.UserDaoFactory;
import get.awaaz.live.di.DashboardActivitySubcomponent;
import get.awaaz.live.di.DatabaseModule;
import get.awaaz.live.di.EditProfileFragmentSubcomponent;
import get.awaaz.live.di.EngagementActivitySubcomponent;
import get.awaaz.live.di.FeedCityFragmentSubcomponent;
import get.awaaz.live.di.FeedTabFragmentSubcomponent;
import get.awaaz.live.di.FollowActivitySubcomponent;
import get.awaaz.live.di.HoroscopeActivitySubcomponent;
import get.awaaz.live.di.InfoFeedActivitySubcomponent;
import get.awaaz.live.di.LauncherActivitySubcomponent;
import get.awaaz.live.di.LiveReceiverActivitySubcomponent;
import get.awaaz.live.di.LocationChooserActivitySubcomponent;
import get.awaaz.live.di.LoginActivitySubcomponent;
import get.awaaz.live.di.LoginBaseActivitySubcomponent;
import get.awaaz.live.di.LoginBottomSheetSubcomponent;
import get.awaaz.live.di.NewsFeedFragmentSubcomponent;
import get.awaaz.live.di.PlayerActivitySubcomponent;
import get.awaaz.live.di.PollActivitySubcomponent;
import get.awaaz.live.di.PollFragmentSubcomponent;
import get.awaaz.live.di.PollTabsFragmentSubcomponent;
import get.awaaz.live.di.ProfileActivitySubcomponent;
import get.awaaz.live.di.ProfileFragmentSubcomponent;
import get.awaaz.live.di.RecommendedPlayerActivitySubcomponent;
import get.awaaz.live.di.ReportAbuseBottomSheetSubcomponent;
import get.awaaz.live.di.ReporterActivitySubcomponent;
import get.awaaz.live.di.RootFragmentSubcomponent;
import get.awaaz.live.di.SettingsActivitySubcomponent;
import get.awaaz.live.di.SettingsFragmentSubcomponent;
import get.awaaz.live.di.SignupActivitySubcomponent;
import get.awaaz.live.di.SinglePollFragmentSubcomponent;
import get.awaaz.live.di.SlideshowActivitySubcomponent;
import get.awaaz.live.di.StateChooserFragmentSubcomponent;
import get.awaaz.live.di.StoryPlayerFragmentSubcomponent;
import get.awaaz.live.di.TVModeActivitySubcomponent;
import get.awaaz.live.di.TabbedCategoryFragmentSubcomponent;
import get.awaaz.live.di.TagActivitySubcomponent;
import get.awaaz.live.di.UpdateActivitySubcomponent;
import get.awaaz.live.di.ViewModelFactory;
import get.awaaz.live.di.ViewModelFactoryProvider;
import get.awaaz.live.viewmodel.CategoryViewModel;
import get.awaaz.live.viewmodel.CategoryViewModelFactory;
import get.awaaz.live.viewmodel.ClientViewModel;
import get.awaaz.live.viewmodel.ClientViewModelFactory;
import get.awaaz.live.viewmodel.DetailViewModel;
import get.awaaz.live.viewmodel.DetailViewModelFactory;
import get.awaaz.live.viewmodel.FeedStateViewModel;
import get.awaaz.live.viewmodel.FeedStateViewModelFactory;
import get.awaaz.live.viewmodel.ReportAbuseViewModel;
import get.awaaz.live.viewmodel.ReportAbuseViewModelFactory;
import get.awaaz.live.viewmodel.LocationViewModel;
import get.awaaz.live.viewmodel.LocationViewModelFactory;
import get.awaaz.live.viewmodel.NewsListViewModel;
import get.awaaz.live.viewmodel.NewsListViewModelFactory;
import get.awaaz.live.viewmodel.NewsViewModel;
import get.awaaz.live.viewmodel.NewsItemViewModel;
import get.awaaz.live.viewmodel.NewsItemViewModelFactory;
import get.awaaz.live.viewmodel.ReporterViewModel;
import get.awaaz.live.viewmodel.ReporterViewModelFactory;
import get.awaaz.live.viewmodel.NewsViewModelFactory;
import get.awaaz.live.viewmodel.PollViewModel;
import get.awaaz.live.viewmodel.PollViewModelFactory;
import get.awaaz.live.viewmodel.ResultViewModel;
import get.awaaz.live.viewmodel.ResultViewModelFactory;
import get.awaaz.live.viewmodel.SectionViewModel;
import get.awaaz.live.viewmodel.SectionViewModelFactory;
import get.awaaz.live.viewmodel.TopicViewModel;
import get.awaaz.live.viewmodel.TopicViewModelFactory;
import get.awaaz.live.viewmodel.UserViewModel;
import get.awaaz.live.viewmodel.UserViewModelFactory;
import get.awaaz.live.views.activities.CityActivity;
import get.awaaz.live.views.activities.DashboardActivity;
import get.awaaz.live.views.activities.EngagementActivity;
import get.awaaz.live.views.activities.EngagementActivityInjector;
import get.awaaz.live.views.activities.FollowActivity;
import get.awaaz.live.views.activities.FollowActivityInjector;
import get.awaaz.live.views.activities.HoroscopeActivity;
import get.awaaz.live.views.activities.InfoFeedActivity;
import get.awaaz.live.views.activities.InfoFeedActivityInjector;
import get.awaaz.live.views.activities.LauncherActivity;
import get.awaaz.live.views.activities.LauncherActivityInjector;
import get.awaaz.live.views.activities.LiveReceiverActivity;
import get.awaaz.live.views.activities.LiveReceiverActivityInjector;
import get.awaaz.live.views.activities.LocationChooserActivity;
import get.awaaz.live.views.activities.LoginActivity;
import get.awaaz.live.views.activities.LoginBaseActivity;
import get.awaaz.live.views.activities.DashboardBaseActivityInjector;
import get.awaaz.live.views.activities.PlayerActivity;
import get.awaaz.live.views.activities.PlayerActivityInjector;
import get.awaaz.live.views.activities.LoginBaseActivityInjector;
import get.awaaz.live.views.activities.PollActivity;
import get.awaaz.live.views.activities.ProfileActivity;
import get.awaaz.live.views.activities.ProfileActivityInjector;
import get.awaaz.live.views.activities.RecommendedPlayerActivity;
import get.awaaz.live.views.activities.RecommendedPlayerActivityInjector;
import get.awaaz.live.views.activities.ReporterActivity;
import get.awaaz.live.views.activities.ReporterBaseActivityInjector;
import get.awaaz.live.views.activities.SettingsActivity;
import get.awaaz.live.views.activities.SignupActivity;
import get.awaaz.live.views.activities.SignupActivityInjector;
import get.awaaz.live.views.activities.SlideshowActivity;
import get.awaaz.live.views.activities.SlideshowActivityInjector;
import get.awaaz.live.views.activities.TVModeActivity;
import get.awaaz.live.views.activities.TVModeActivityInjector;
import get.awaaz.live.views.activities.TagActivity;
import get.awaaz.live.views.activities.TagActivityInjector;
import get.awaaz.live.views.activities.UpdateActivity;
import get.awaaz.live.views.fragments.tab.SettingsFragment;
import get.awaaz.live.views.fragments.tab.SettingsFragmentMembersInjector;
import get.awaaz.live.views.fragments.tab.category.CategoryFragment;
import get.awaaz.live.views.fragments.tab.category.CategoryFragmentInjector;
import get.awaaz.live.views.fragments.tab.category.CategoryNewsFragment;
import get.awaaz.live.views.fragments.tab.category.CategoryNewsFragmentInjector;
import get.awaaz.live.views.fragments.tab.category.TabbedCategoryFragment;
import get.awaaz.live.views.fragments.tab.category.TabbedCategoryFragmentInjector;
import get.awaaz.live.views.fragments.tab.channel.ChannelFragment;
import get.awaaz.live.views.fragments.tab.channel.ChannelFragmentInjector;
import get.awaaz.live.views.fragments.tab.channel.CityListFragment;
import get.awaaz.live.views.fragments.tab.channel.CityListFragmentInjector;
import get.awaaz.live.views.fragments.tab.injectors.c.ChannelFollowFragment;
import get.awaaz.live.views.fragments.tab.injectors.c.ChannelFollowFragmentInjector;
import get.awaaz.live.views.fragments.tab.injectors.c.CityInfoFragment;
import get.awaaz.live.views.fragments.tab.injectors.c.CityInfoFragmentInjector;
import get.awaaz.live.views.fragments.tab.injectors.c.CustomFeedFragment;
import get.awaaz.live.views.fragments.tab.injectors.c.CustomFeedFragmentInjector;
import get.awaaz.live.views.fragments.tab.injectors.c.FeedCityFragment;
import get.awaaz.live.views.fragments.tab.injectors.c.FeedCityFragmentInjector;
import get.awaaz.live.views.fragments.tab.injectors.c.FeedTabFragment;
import get.awaaz.live.views.fragments.tab.injectors.c.FeedTabFragmentInjector;
import get.awaaz.live.views.fragments.tab.injectors.c.NewsFeedFragment;
import get.awaaz.live.views.fragments.tab.injectors.c.NewsFeedFragmentInjector;
import get.awaaz.live.views.fragments.tab.injectors.c.ReportAbuseBottomSheet;
import get.awaaz.live.views.fragments.tab.injectors.c.ReportAbuseBottomSheetInjector;
import get.awaaz.live.views.fragments.tab.injectors.c.RootFragment;
import get.awaaz.live.views.fragments.tab.injectors.c.RootFragmentInjector;
import get.awaaz.live.views.fragments.tab.poll.PollFragment;
import get.awaaz.live.views.fragments.tab.poll.PollFragmentInjector;
import get.awaaz.live.views.fragments.tab.poll.PollTabsFragment;
import get.awaaz.live.views.fragments.tab.poll.SinglePollFragment;
import get.awaaz.live.views.fragments.tab.poll.SinglePollFragmentInjector;
import get.awaaz.live.views.f.LoginBottomSheet;
import get.awaaz.live.views.chooser.CityChooserFragment;
import get.awaaz.live.views.chooser.CityChooserFragmentInjector;
import get.awaaz.live.views.chooser.StateChooserFragmentInjector;
import get.awaaz.live.views.chooser.StateChooserFragment;
import get.awaaz.live.views.injectors.player.StoryPlayerFragmentInjector;
import get.awaaz.live.views.injectors.player.StoryPlayerFragment;
import get.awaaz.live.views.fragments.profile.EditProfileFragment;
import get.awaaz.live.views.fragments.profile.EditProfileFragmentInjector;
import get.awaaz.live.views.fragments.profile.ProfileFragmentInjector;
import get.awaaz.live.views.fragments.profile.ProfileFragment;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent. Apart from the static builder(), inject(AwaazApplication) is its only
 * public method. Every nested class is private and is reached only through the Builder or the
 * injector map.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * The Application given to the Builder. It is never null, because setApplication rejects null
     * and build() refuses to run without one. getApolloClient() passes it to the module on every
     * call.
     */
    private final Application application;
    /**
     * The same AppModule object that initialize() receives. The AppServiceFactory provider, the
     * ContextFactory provider and the direct getApolloClient() calls therefore all work from one
     * module instance per component.
     */
    private final AppModule appModule;
    /**
     * Wraps the single Application in an InstanceFactory, so every get() returns that same object.
     * The database, ApolloClient and Context providers are all built on top of it.
     */
    private Provider<Application> applicationProvider;
    /**
     * Cached with DoubleCheck: the first get() runs AppDatabaseFactory, and every later get()
     * returns that result. All four DAO providers are built over this one field, so they draw on a
     * single AppDatabase per component.
     */
    private Provider<AppDatabase> appDatabaseSingleton;
    /**
     * Not wrapped in DoubleCheck. It feeds most view-model factories, while member injection uses
     * getApolloClient() instead.
     */
    private Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider;
    /**
     * The shared CategoryDao. Screens read it directly, and the Category, User and Topic
     * view-model providers also receive this provider, so view models and screens see the same DAO
     * object.
     */
    private Provider<CategoryDao> categoryDaoProvider;
    /**
     * The shared UserDao. Thirteen screen Impls below read it directly, more than any other DAO,
     * and it is also passed into the UserViewModel provider.
     */
    private Provider<UserDao> userDaoProvider;
    /**
     * The shared StateDao. Its only provider consumer is LocationViewModel. Among screens, only
     * ChannelFragment, SettingsFragment and EditProfileFragment read it.
     */
    private Provider<StateDao> stateDaoProvider;
    /**
     * The shared HoroscopeDao. No provider in initialize() depends on it; only
     * CategoryNewsFragment and SettingsFragment injection read it.
     */
    private Provider<HoroscopeDao> horoscopeDaoProvider;
    /**
     * A Context produced by ContextFactory from the module and the application. The UserViewModel
     * provider is its only consumer in this component.
     */
    private Provider<Context> contextProvider;
    /**
     * None of the fifteen view-model provider fields from here down is wrapped in DoubleCheck.
     * None is read anywhere except the viewModelFactoryMap builder, so whatever each factory's
     * get() returns reaches screens only through the ViewModelFactory.
     */
    private Provider<ClientViewModel> clientViewModelProvider;
    private Provider<CategoryViewModel> categoryViewModelProvider;
    private Provider<FeedStateViewModel> feedStateViewModelProvider;
    private Provider<LocationViewModel> locationViewModelProvider;
    private Provider<NewsItemViewModel> newsItemViewModelProvider;
    private Provider<PollViewModel> pollViewModelProvider;
    private Provider<ReportAbuseViewModel> reportAbuseViewModelProvider;
    private Provider<ReporterViewModel> reporterViewModelProvider;
    private Provider<ResultViewModel> resultViewModelProvider;
    private Provider<NewsViewModel> newsViewModelProvider;
    private Provider<UserViewModel> userViewModelProvider;
    private Provider<TopicViewModel> topicViewModelProvider;
    private Provider<NewsListViewModel> newsListViewModelProvider;
    private Provider<SectionViewModel> sectionViewModelProvider;
    private Provider<DetailViewModel> detailViewModelProvider;
    /**
     * Maps each view-model class to a Provider rather than to an instance. A lookup yields a
     * provider whose get() runs only when that view model is actually asked for. The fifteen keys
     * match the fifteen fields above one to one.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactoryMap;
    /**
     * Cached with DoubleCheck, so every screen given a ViewModelFactory in this component receives
     * the same object, built once over viewModelFactoryMap.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    /**
     * These builder providers are the values of the injector map. Each key in
     * getInjectorMap() must be paired with the provider for that same class.
     */
    private Provider<LauncherActivitySubcomponent.Builder> launcherActivitySubcomponentBuilderProvider;
    private Provider<DashboardActivitySubcomponent.Builder> dashboardActivitySubcomponentBuilderProvider;
    private Provider<PlayerActivitySubcomponent.Builder> playerActivitySubcomponentBuilderProvider;
    private Provider<CityActivitySubcomponent.Builder> cityActivitySubcomponentBuilderProvider;
    private Provider<TVModeActivitySubcomponent.Builder> tvModeActivitySubcomponentBuilderProvider;
    private Provider<SettingsActivitySubcomponent.Builder> settingsActivitySubcomponentBuilderProvider;
    private Provider<UpdateActivitySubcomponent.Builder> updateActivitySubcomponentBuilderProvider;
    private Provider<PollActivitySubcomponent.Builder> pollActivitySubcomponentBuilderProvider;
    private Provider<LocationChooserActivitySubcomponent.Builder> locationChooserActivitySubcomponentBuilderProvider;
    private Provider<LoginBaseActivitySubcomponent.Builder> loginBaseActivitySubcomponentBuilderProvider;
    private Provider<ReporterActivitySubcomponent.Builder> reporterActivitySubcomponentBuilderProvider;
    private Provider<SlideshowActivitySubcomponent.Builder> slideshowActivitySubcomponentBuilderProvider;
    private Provider<TagActivitySubcomponent.Builder> tagActivitySubcomponentBuilderProvider;
    private Provider<HoroscopeActivitySubcomponent.Builder> horoscopeActivitySubcomponentBuilderProvider;
    private Provider<LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;
    private Provider<ProfileActivitySubcomponent.Builder> profileActivitySubcomponentBuilderProvider;
    private Provider<FollowActivitySubcomponent.Builder> followActivitySubcomponentBuilderProvider;
    private Provider<RecommendedPlayerActivitySubcomponent.Builder> recommendedPlayerActivitySubcomponentBuilderProvider;
    private Provider<SignupActivitySubcomponent.Builder> signupActivitySubcomponentBuilderProvider;
    private Provider<EngagementActivitySubcomponent.Builder> engagementActivitySubcomponentBuilderProvider;
    private Provider<InfoFeedActivitySubcomponent.Builder> infoFeedActivitySubcomponentBuilderProvider;
    private Provider<LiveReceiverActivitySubcomponent.Builder> liveReceiverActivitySubcomponentBuilderProvider;
    private Provider<CityChooserFragmentSubcomponent.Builder> cityChooserFragmentSubcomponentBuilderProvider;
    private Provider<StateChooserFragmentSubcomponent.Builder> stateChooserFragmentSubcomponentBuilderProvider;
    private Provider<CategoryFragmentSubcomponent.Builder> categoryFragmentSubcomponentBuilderProvider;
    private Provider<CategoryNewsFragmentSubcomponent.Builder> categoryNewsFragmentSubcomponentBuilderProvider;
    private Provider<TabbedCategoryFragmentSubcomponent.Builder> tabbedCategoryFragmentSubcomponentBuilderProvider;
    private Provider<ReportAbuseBottomSheetSubcomponent.Builder> reportAbuseBottomSheetSubcomponentBuilderProvider;
    private Provider<FeedTabFragmentSubcomponent.Builder> feedTabFragmentSubcomponentBuilderProvider;
    private Provider<FeedCityFragmentSubcomponent.Builder> feedCityFragmentSubcomponentBuilderProvider;
    private Provider<NewsFeedFragmentSubcomponent.Builder> newsFeedFragmentSubcomponentBuilderProvider;
    private Provider<CityListFragmentSubcomponent.Builder> cityListFragmentSubcomponentBuilderProvider;
    private Provider<ChannelFragmentSubcomponent.Builder> channelFragmentSubcomponentBuilderProvider;
    private Provider<PollFragmentSubcomponent.Builder> pollFragmentSubcomponentBuilderProvider;
    private Provider<SinglePollFragmentSubcomponent.Builder> singlePollFragmentSubcomponentBuilderProvider;
    private Provider<PollTabsFragmentSubcomponent.Builder> pollTabsFragmentSubcomponentBuilderProvider;
    private Provider<SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;
    private Provider<StoryPlayerFragmentSubcomponent.Builder> storyPlayerFragmentSubcomponentBuilderProvider;
    private Provider<LoginBottomSheetSubcomponent.Builder> loginBottomSheetSubcomponentBuilderProvider;
    private Provider<ProfileFragmentSubcomponent.Builder> profileFragmentSubcomponentBuilderProvider;
    private Provider<EditProfileFragmentSubcomponent.Builder> editProfileFragmentSubcomponentBuilderProvider;
    private Provider<CustomFeedFragmentSubcomponent.Builder> customFeedFragmentSubcomponentBuilderProvider;
    private Provider<ChannelFollowFragmentSubcomponent.Builder> channelFollowFragmentSubcomponentBuilderProvider;
    private Provider<RootFragmentSubcomponent.Builder> rootFragmentSubcomponentBuilderProvider;
    private Provider<CityInfoFragmentSubcomponent.Builder> cityInfoFragmentSubcomponentBuilderProvider;

    /**
     * application and appModule are stored before initialize() runs. initialize() itself uses only
     * its parameters, but getApolloClient() reads both fields on every injection afterwards.
     */
    private DaggerAppComponent(AppModule appModuleParam, DatabaseModule databaseModuleParam, Application applicationParam) {
        this.application = applicationParam;
        this.appModule = appModuleParam;
        // Called last, so both stored fields are already in place. The builder passes freshly
        // created modules, so each component gets its own set of providers and caches.
        this.initialize(appModuleParam, databaseModuleParam, applicationParam);
    }

    /**
     * Returns a new, empty Builder on each call. setApplication must be called on it before
     * build(); otherwise build() throws.
     */
    public static AppComponent.Builder builder() {
        return new DaggerAppComponent.Builder();
    }

    private com.apollographql.apollo.ApolloClient getApolloClient() {
        // Calls the module's provide method directly on each call instead of going through
        // apolloClientProvider. Every injection site that calls this gets whatever provideService
        // returns at that moment. It needs the stored appModule and application, which is why the
        // constructor keeps both.
        return AppServiceFactory.provideService(this.appModule, this.application);
    }

    private DispatchingAndroidInjector<Object> getAndroidInjector() {
        // The second argument is dagger.android's string-keyed injector map. Passing an empty map
        // means only the class keys from getInjectorMap() can match. A new
        // DispatchingAndroidInjector and a new map are built on every call.
        return DispatchingAndroidInjector_Factory.newInstance(this.getInjectorMap(), Collections.emptyMap());
    }

    /**
     * The suppression covers the raw Provider casts below. Each field is typed to one specific
     * subcomponent Builder interface, while the map's value type is
     * Provider<AndroidInjector.Factory<?>>, and those generic types don't convert directly.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorMap() {
        // Pairs each screen class with its builder provider: 22 activity entries, then 23 fragment
        // and bottom-sheet entries, matching the 45 passed to newMapBuilder. It reads the fields
        // at call time, so it is reached only after initialize(). Example: a DashboardActivity
        // finds dashboardActivitySubcomponentBuilderProvider, whose get() makes a new
        // DashboardActivitySubcomponentBuilder. Its create(activity) returns a
        // DashboardActivitySubcomponentImpl, whose inject sets the UserDao, CategoryDao,
        // ApolloClient and ViewModelFactory.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(45).put(LauncherActivity.class, (Provider) this.launcherActivitySubcomponentBuilderProvider).put(DashboardActivity.class, (Provider) this.dashboardActivitySubcomponentBuilderProvider).put(PlayerActivity.class, (Provider) this.playerActivitySubcomponentBuilderProvider).put(CityActivity.class, (Provider) this.cityActivitySubcomponentBuilderProvider).put(TVModeActivity.class, (Provider) this.tvModeActivitySubcomponentBuilderProvider).put(SettingsActivity.class, (Provider) this.settingsActivitySubcomponentBuilderProvider).put(UpdateActivity.class, (Provider) this.updateActivitySubcomponentBuilderProvider).put(PollActivity.class, (Provider) this.pollActivitySubcomponentBuilderProvider).put(LocationChooserActivity.class, (Provider) this.locationChooserActivitySubcomponentBuilderProvider).put(LoginBaseActivity.class, (Provider) this.loginBaseActivitySubcomponentBuilderProvider).put(ReporterActivity.class, (Provider) this.reporterActivitySubcomponentBuilderProvider).put(SlideshowActivity.class, (Provider) this.slideshowActivitySubcomponentBuilderProvider).put(TagActivity.class, (Provider) this.tagActivitySubcomponentBuilderProvider).put(HoroscopeActivity.class, (Provider) this.horoscopeActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) this.loginActivitySubcomponentBuilderProvider).put(ProfileActivity.class, (Provider) this.profileActivitySubcomponentBuilderProvider).put(FollowActivity.class, (Provider) this.followActivitySubcomponentBuilderProvider).put(RecommendedPlayerActivity.class, (Provider) this.recommendedPlayerActivitySubcomponentBuilderProvider).put(SignupActivity.class, (Provider) this.signupActivitySubcomponentBuilderProvider).put(EngagementActivity.class, (Provider) this.engagementActivitySubcomponentBuilderProvider).put(InfoFeedActivity.class, (Provider) this.infoFeedActivitySubcomponentBuilderProvider).put(LiveReceiverActivity.class, (Provider) this.liveReceiverActivitySubcomponentBuilderProvider).put(CityChooserFragment.class, (Provider) this.cityChooserFragmentSubcomponentBuilderProvider).put(StateChooserFragment.class, (Provider) this.stateChooserFragmentSubcomponentBuilderProvider).put(CategoryFragment.class, (Provider) this.categoryFragmentSubcomponentBuilderProvider).put(CategoryNewsFragment.class, (Provider) this.categoryNewsFragmentSubcomponentBuilderProvider).put(TabbedCategoryFragment.class, (Provider) this.tabbedCategoryFragmentSubcomponentBuilderProvider).put(ReportAbuseBottomSheet.class, (Provider) this.reportAbuseBottomSheetSubcomponentBuilderProvider).put(FeedTabFragment.class, (Provider) this.feedTabFragmentSubcomponentBuilderProvider).put(FeedCityFragment.class, (Provider) this.feedCityFragmentSubcomponentBuilderProvider).put(NewsFeedFragment.class, (Provider) this.newsFeedFragmentSubcomponentBuilderProvider).put(CityListFragment.class, (Provider) this.cityListFragmentSubcomponentBuilderProvider).put(ChannelFragment.class, (Provider) this.channelFragmentSubcomponentBuilderProvider).put(PollFragment.class, (Provider) this.pollFragmentSubcomponentBuilderProvider).put(SinglePollFragment.class, (Provider) this.singlePollFragmentSubcomponentBuilderProvider).put(PollTabsFragment.class, (Provider) this.pollTabsFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, (Provider) this.settingsFragmentSubcomponentBuilderProvider).put(StoryPlayerFragment.class, (Provider) this.storyPlayerFragmentSubcomponentBuilderProvider).put(LoginBottomSheet.class, (Provider) this.loginBottomSheetSubcomponentBuilderProvider).put(ProfileFragment.class, (Provider) this.profileFragmentSubcomponentBuilderProvider).put(EditProfileFragment.class, (Provider) this.editProfileFragmentSubcomponentBuilderProvider).put(CustomFeedFragment.class, (Provider) this.customFeedFragmentSubcomponentBuilderProvider).put(ChannelFollowFragment.class, (Provider) this.channelFollowFragmentSubcomponentBuilderProvider).put(RootFragment.class, (Provider) this.rootFragmentSubcomponentBuilderProvider).put(CityInfoFragment.class, (Provider) this.cityInfoFragmentSubcomponentBuilderProvider).build();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(AppModule appModuleParam, DatabaseModule databaseModuleParam, Application applicationParam) {
        // The builder providers come first. Each anonymous provider only calls an inner-class
        // constructor and captures the component but no other field, so its position relative to
        // the providers below has no effect. Every get() returns a new builder; none is cached.
        this.launcherActivitySubcomponentBuilderProvider = new Provider<LauncherActivitySubcomponent.Builder>() {
            @Override
            public LauncherActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.LauncherActivitySubcomponentBuilder();
            }
        };
        this.dashboardActivitySubcomponentBuilderProvider = new Provider<DashboardActivitySubcomponent.Builder>() {
            @Override
            public DashboardActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.DashboardActivitySubcomponentBuilder();
            }
        };
        this.playerActivitySubcomponentBuilderProvider = new Provider<PlayerActivitySubcomponent.Builder>() {
            @Override
            public PlayerActivitySubcomponent.Builder get() {
                // The object handed out is a PlayerActivitySubcomponentFactory. It fits the
                // field's Builder type because that class implements
                // PlayerActivitySubcomponent.Builder.
                return new DaggerAppComponent.PlayerActivitySubcomponentFactory();
            }
        };
        this.cityActivitySubcomponentBuilderProvider = new Provider<CityActivitySubcomponent.Builder>() {
            @Override
            public CityActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.CityActivitySubcomponentBuilder();
            }
        };
        this.tvModeActivitySubcomponentBuilderProvider = new Provider<TVModeActivitySubcomponent.Builder>() {
            @Override
            public TVModeActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.TVModeActivitySubcomponentBuilder();
            }
        };
        this.settingsActivitySubcomponentBuilderProvider = new Provider<SettingsActivitySubcomponent.Builder>() {
            @Override
            public SettingsActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.SettingsActivitySubcomponentBuilder();
            }
        };
        this.updateActivitySubcomponentBuilderProvider = new Provider<UpdateActivitySubcomponent.Builder>() {
            @Override
            public UpdateActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.UpdateActivitySubcomponentBuilder();
            }
        };
        this.pollActivitySubcomponentBuilderProvider = new Provider<PollActivitySubcomponent.Builder>() {
            @Override
            public PollActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.PollActivitySubcomponentBuilder();
            }
        };
        this.locationChooserActivitySubcomponentBuilderProvider = new Provider<LocationChooserActivitySubcomponent.Builder>() {
            @Override
            public LocationChooserActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.LocationChooserActivitySubcomponentBuilder();
            }
        };
        this.loginBaseActivitySubcomponentBuilderProvider = new Provider<LoginBaseActivitySubcomponent.Builder>() {
            @Override
            public LoginBaseActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.LoginBaseActivitySubcomponentBuilder();
            }
        };
        this.reporterActivitySubcomponentBuilderProvider = new Provider<ReporterActivitySubcomponent.Builder>() {
            @Override
            public ReporterActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.ReporterActivitySubcomponentBuilder();
            }
        };
        this.slideshowActivitySubcomponentBuilderProvider = new Provider<SlideshowActivitySubcomponent.Builder>() {
            @Override
            public SlideshowActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.SlideshowActivitySubcomponentBuilder();
            }
        };
        this.tagActivitySubcomponentBuilderProvider = new Provider<TagActivitySubcomponent.Builder>() {
            @Override
            public TagActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.TagActivitySubcomponentBuilder();
            }
        };
        this.horoscopeActivitySubcomponentBuilderProvider = new Provider<HoroscopeActivitySubcomponent.Builder>() {
            @Override
            public HoroscopeActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.HoroscopeActivitySubcomponentBuilder();
            }
        };
        this.loginActivitySubcomponentBuilderProvider = new Provider<LoginActivitySubcomponent.Builder>() {
            @Override
            public LoginActivitySubcomponent.Builder get() {
                // Like the player entry, this returns a class named Factory that implements
                // LoginActivitySubcomponent.Builder.
                return new DaggerAppComponent.LoginActivitySubcomponentFactory();
            }
        };
        this.profileActivitySubcomponentBuilderProvider = new Provider<ProfileActivitySubcomponent.Builder>() {
            @Override
            public ProfileActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.ProfileActivitySubcomponentBuilder();
            }
        };
        this.followActivitySubcomponentBuilderProvider = new Provider<FollowActivitySubcomponent.Builder>() {
            @Override
            public FollowActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.FollowActivitySubcomponentBuilder();
            }
        };
        this.recommendedPlayerActivitySubcomponentBuilderProvider = new Provider<RecommendedPlayerActivitySubcomponent.Builder>() {
            @Override
            public RecommendedPlayerActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.RecommendedPlayerActivitySubcomponentBuilder();
            }
        };
        this.signupActivitySubcomponentBuilderProvider = new Provider<SignupActivitySubcomponent.Builder>() {
            @Override
            public SignupActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.SignupActivitySubcomponentBuilder();
            }
        };
        this.engagementActivitySubcomponentBuilderProvider = new Provider<EngagementActivitySubcomponent.Builder>() {
            @Override
            public EngagementActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.EngagementActivitySubcomponentBuilder();
            }
        };
        this.infoFeedActivitySubcomponentBuilderProvider = new Provider<InfoFeedActivitySubcomponent.Builder>() {
            @Override
            public InfoFeedActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.InfoFeedActivitySubcomponentBuilder();
            }
        };
        this.liveReceiverActivitySubcomponentBuilderProvider = new Provider<LiveReceiverActivitySubcomponent.Builder>() {
            @Override
            public LiveReceiverActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.LiveReceiverActivitySubcomponentBuilder();
            }
        };
        this.cityChooserFragmentSubcomponentBuilderProvider = new Provider<CityChooserFragmentSubcomponent.Builder>() {
            @Override
            public CityChooserFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.CityChooserFragmentSubcomponentBuilder();
            }
        };
        this.stateChooserFragmentSubcomponentBuilderProvider = new Provider<StateChooserFragmentSubcomponent.Builder>() {
            @Override
            public StateChooserFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.StateChooserFragmentSubcomponentBuilder();
            }
        };
        this.categoryFragmentSubcomponentBuilderProvider = new Provider<CategoryFragmentSubcomponent.Builder>() {
            @Override
            public CategoryFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.CategoryFragmentSubcomponentBuilder();
            }
        };
        this.categoryNewsFragmentSubcomponentBuilderProvider = new Provider<CategoryNewsFragmentSubcomponent.Builder>() {
            @Override
            public CategoryNewsFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.CategoryNewsFragmentSubcomponentBuilder();
            }
        };
        this.tabbedCategoryFragmentSubcomponentBuilderProvider = new Provider<TabbedCategoryFragmentSubcomponent.Builder>() {
            @Override
            public TabbedCategoryFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.TabbedCategoryFragmentSubcomponentBuilder();
            }
        };
        this.reportAbuseBottomSheetSubcomponentBuilderProvider = new Provider<ReportAbuseBottomSheetSubcomponent.Builder>() {
            @Override
            public ReportAbuseBottomSheetSubcomponent.Builder get() {
                return new DaggerAppComponent.ReportAbuseBottomSheetSubcomponentBuilder();
            }
        };
        this.feedTabFragmentSubcomponentBuilderProvider = new Provider<FeedTabFragmentSubcomponent.Builder>() {
            @Override
            public FeedTabFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.FeedTabFragmentSubcomponentBuilder();
            }
        };
        this.feedCityFragmentSubcomponentBuilderProvider = new Provider<FeedCityFragmentSubcomponent.Builder>() {
            @Override
            public FeedCityFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.FeedCityFragmentSubcomponentBuilder();
            }
        };
        this.newsFeedFragmentSubcomponentBuilderProvider = new Provider<NewsFeedFragmentSubcomponent.Builder>() {
            @Override
            public NewsFeedFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.NewsFeedFragmentSubcomponentBuilder();
            }
        };
        this.cityListFragmentSubcomponentBuilderProvider = new Provider<CityListFragmentSubcomponent.Builder>() {
            @Override
            public CityListFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.CityListFragmentSubcomponentBuilder();
            }
        };
        this.channelFragmentSubcomponentBuilderProvider = new Provider<ChannelFragmentSubcomponent.Builder>() {
            @Override
            public ChannelFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.ChannelFragmentSubcomponentBuilder();
            }
        };
        this.pollFragmentSubcomponentBuilderProvider = new Provider<PollFragmentSubcomponent.Builder>() {
            @Override
            public PollFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.PollFragmentSubcomponentBuilder();
            }
        };
        this.singlePollFragmentSubcomponentBuilderProvider = new Provider<SinglePollFragmentSubcomponent.Builder>() {
            @Override
            public SinglePollFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.SinglePollFragmentSubcomponentBuilder();
            }
        };
        this.pollTabsFragmentSubcomponentBuilderProvider = new Provider<PollTabsFragmentSubcomponent.Builder>() {
            @Override
            public PollTabsFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.PollTabsFragmentSubcomponentBuilder();
            }
        };
        this.settingsFragmentSubcomponentBuilderProvider = new Provider<SettingsFragmentSubcomponent.Builder>() {
            @Override
            public SettingsFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.SettingsFragmentSubcomponentBuilder();
            }
        };
        this.storyPlayerFragmentSubcomponentBuilderProvider = new Provider<StoryPlayerFragmentSubcomponent.Builder>() {
            @Override
            public StoryPlayerFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.StoryPlayerFragmentSubcomponentBuilder();
            }
        };
        this.loginBottomSheetSubcomponentBuilderProvider = new Provider<LoginBottomSheetSubcomponent.Builder>() {
            @Override
            public LoginBottomSheetSubcomponent.Builder get() {
                return new DaggerAppComponent.LoginBottomSheetSubcomponentBuilder();
            }
        };
        this.profileFragmentSubcomponentBuilderProvider = new Provider<ProfileFragmentSubcomponent.Builder>() {
            @Override
            public ProfileFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.ProfileFragmentSubcomponentBuilder();
            }
        };
        this.editProfileFragmentSubcomponentBuilderProvider = new Provider<EditProfileFragmentSubcomponent.Builder>() {
            @Override
            public EditProfileFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.EditProfileFragmentSubcomponentBuilder();
            }
        };
        this.customFeedFragmentSubcomponentBuilderProvider = new Provider<CustomFeedFragmentSubcomponent.Builder>() {
            @Override
            public CustomFeedFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.CustomFeedFragmentSubcomponentBuilder();
            }
        };
        this.channelFollowFragmentSubcomponentBuilderProvider = new Provider<ChannelFollowFragmentSubcomponent.Builder>() {
            @Override
            public ChannelFollowFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.ChannelFollowFragmentSubcomponentBuilder();
            }
        };
        this.rootFragmentSubcomponentBuilderProvider = new Provider<RootFragmentSubcomponent.Builder>() {
            @Override
            public RootFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.RootFragmentSubcomponentBuilder();
            }
        };
        this.cityInfoFragmentSubcomponentBuilderProvider = new Provider<CityInfoFragmentSubcomponent.Builder>() {
            @Override
            public CityInfoFragmentSubcomponent.Builder get() {
                return new DaggerAppComponent.CityInfoFragmentSubcomponentBuilder();
            }
        };
        // Must come first in the dependency chain. The database, ApolloClient and Context
        // factories below receive this field's value at the moment of their call, so it has to be
        // assigned before them.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        // DoubleCheck creates the AppDatabase lazily on the first get() and guards that creation
        // with a lock, so concurrent first calls still share one instance.
        this.appDatabaseSingleton = DoubleCheck.provider(AppDatabaseFactory.create(databaseModuleParam, this.applicationProvider));
        // Each DAO factory receives appDatabaseSingleton as it stands at this call, which is why
        // the line above assigns it first. Each DAO is itself cached with DoubleCheck.
        this.userDaoProvider = DoubleCheck.provider(UserDaoFactory.create(databaseModuleParam, this.appDatabaseSingleton));
        // Same pattern for CategoryDao. It is assigned here because the CategoryViewModel provider
        // a few lines below takes it.
        this.categoryDaoProvider = DoubleCheck.provider(CategoryDaoFactory.create(databaseModuleParam, this.appDatabaseSingleton));
        // Unlike the database and the DAOs, this provider is not wrapped in DoubleCheck. Any
        // sharing of the ApolloClient value between the view models below has to come from
        // AppServiceFactory itself; this provider adds none.
        this.apolloClientProvider = AppServiceFactory.create(appModuleParam, this.applicationProvider);
        // From here on, the view-model providers receive apolloClientProvider as assigned above.
        // None of the view-model providers is cached in this component.
        this.clientViewModelProvider = ClientViewModelFactory.create(this.apolloClientProvider);
        // CategoryViewModel is the only view model here built from a DAO alone, with no
        // ApolloClient provider.
        this.categoryViewModelProvider = CategoryViewModelFactory.create(this.categoryDaoProvider);
        this.feedStateViewModelProvider = FeedStateViewModelFactory.create(this.apolloClientProvider);
        // StateDao is assigned only now, directly before its first consumer on the next line.
        // Moving it below LocationViewModel would pass that factory a null field.
        this.stateDaoProvider = DoubleCheck.provider(StateDaoFactory.create(databaseModuleParam, this.appDatabaseSingleton));
        // LocationViewModel takes both the ApolloClient provider and the StateDao provider, in
        // that order.
        this.locationViewModelProvider = LocationViewModelFactory.create(this.apolloClientProvider, this.stateDaoProvider);
        this.newsItemViewModelProvider = NewsItemViewModelFactory.create(this.apolloClientProvider);
        this.pollViewModelProvider = PollViewModelFactory.create(this.apolloClientProvider);
        this.reportAbuseViewModelProvider = ReportAbuseViewModelFactory.create(this.apolloClientProvider);
        this.reporterViewModelProvider = ReporterViewModelFactory.create(this.apolloClientProvider);
        this.resultViewModelProvider = ResultViewModelFactory.create(this.apolloClientProvider);
        this.newsViewModelProvider = NewsViewModelFactory.create(this.apolloClientProvider);
        // Context is assigned just before UserViewModel, its only consumer.
        this.contextProvider = ContextFactory.create(appModuleParam, this.applicationProvider);
        // The arguments are, in order, the Context, the ApolloClient provider, the UserDao and the
        // CategoryDao. All four must already be assigned.
        this.userViewModelProvider = UserViewModelFactory.create(this.contextProvider, this.apolloClientProvider, this.userDaoProvider, this.categoryDaoProvider);
        // TopicViewModel combines the ApolloClient provider with the shared CategoryDao provider.
        this.topicViewModelProvider = TopicViewModelFactory.create(this.apolloClientProvider, this.categoryDaoProvider);
        // The NewsList, Section and Detail view models each need only the ApolloClient provider.
        this.newsListViewModelProvider = NewsListViewModelFactory.create(this.apolloClientProvider);
        this.sectionViewModelProvider = SectionViewModelFactory.create(this.apolloClientProvider);
        this.detailViewModelProvider = DetailViewModelFactory.create(this.apolloClientProvider);
        // Builds the provider map sized for 15 entries, one per view-model field above. Each value
        // is stored as the field holds it now, so all fifteen must already be assigned. The raw
        // casts widen each Provider<X> to Provider<ViewModel>. Example: looking up
        // NewsViewModel.class yields newsViewModelProvider, not a NewsViewModel, so a key paired
        // with the wrong provider would hand out a view model of another class.
        this.viewModelFactoryMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(15).put(ClientViewModel.class, (Provider) this.clientViewModelProvider).put(CategoryViewModel.class, (Provider) this.categoryViewModelProvider).put(FeedStateViewModel.class, (Provider) this.feedStateViewModelProvider).put(LocationViewModel.class, (Provider) this.locationViewModelProvider).put(NewsItemViewModel.class, (Provider) this.newsItemViewModelProvider).put(PollViewModel.class, (Provider) this.pollViewModelProvider).put(ReportAbuseViewModel.class, (Provider) this.reportAbuseViewModelProvider).put(ReporterViewModel.class, (Provider) this.reporterViewModelProvider).put(ResultViewModel.class, (Provider) this.resultViewModelProvider).put(NewsViewModel.class, (Provider) this.newsViewModelProvider).put(UserViewModel.class, (Provider) this.userViewModelProvider).put(TopicViewModel.class, (Provider) this.topicViewModelProvider).put(NewsListViewModel.class, (Provider) this.newsListViewModelProvider).put(SectionViewModel.class, (Provider) this.sectionViewModelProvider).put(DetailViewModel.class, (Provider) this.detailViewModelProvider).build();
        // Built after the map exists, because this factory receives the map provider. DoubleCheck
        // makes every screen share one ViewModelFactory over this map.
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(this.viewModelFactoryMap));
        // Assigned last because no provider in this method depends on it. It is first read when a
        // CategoryNewsFragment or SettingsFragment is injected.
        this.horoscopeDaoProvider = DoubleCheck.provider(HoroscopeDaoFactory.create(databaseModuleParam, this.appDatabaseSingleton));
    }

    /**
     * Sets the application's AndroidInjector to a new DispatchingAndroidInjector over the current
     * builder providers. A second call would give the application another injector object, but
     * both would draw on the same fields and caches.
     */
    private AwaazApplication injectMembers(AwaazApplication instance) {
        AwaazApplication_MembersInjector.injectAndroidInjector(instance, this.getAndroidInjector());
        return instance;
    }

    @Override
    public void inject(AwaazApplication awaazApplication) {
        // The returned instance is not needed here, because injection works by side effect on the
        // argument.
        this.injectMembers(awaazApplication);
    }

    /**
     * Static, unlike the subcomponent builders, because it runs before any DaggerAppComponent
     * exists. Its only state is the Application it passes on.
     */
    private static final class Builder implements AppComponent.Builder {
        /**
         * Stays null until setApplication or checkAndSetApplication succeeds.
         */
        private Application application;

        private Builder() {
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException, naming Application as the missing requirement, when no
            // application was set.
            Preconditions.checkBuilderRequirement(this.application, Application.class);
            // Creates new AppModule and DatabaseModule objects on every build. Two build() calls
            // therefore yield two components with separate DoubleCheck caches, and so separate
            // databases and DAOs.
            return new DaggerAppComponent(new AppModule(), new DatabaseModule(), this.application);
        }

        @Override
        public AppComponent.Builder setApplication(Application applicationParam) {
            // Delegates to checkAndSetApplication so the null check lives in one place.
            this.checkAndSetApplication(applicationParam);
            return this;
        }

        public DaggerAppComponent.Builder checkAndSetApplication(Application applicationParam) {
            // checkNotNull throws NullPointerException on null, so a bad argument fails here
            // rather than later in build(). A second call replaces the earlier value.
            this.application = Preconditions.checkNotNull(applicationParam);
            return this;
        }
    }

    /**
     * All 45 builder classes from here on share one shape: a private no-argument constructor and a
     * create() that rejects null and returns a fresh Impl. They are inner classes, so the Impls
     * they create belong to the same component and reach its provider fields through
     * DaggerAppComponent.this.
     */
    private final class LauncherActivitySubcomponentBuilder implements LauncherActivitySubcomponent.Builder {
        private LauncherActivitySubcomponentBuilder() {
        }

        @Override
        public LauncherActivitySubcomponent create(LauncherActivity activity) {
            // Throws NullPointerException for a null activity before any Impl is built.
            Preconditions.checkNotNull(activity);
            // The Impl constructor receives the activity but keeps nothing, so an Impl carries no
            // per-activity state.
            return new DaggerAppComponent.LauncherActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Produces the Impl that fills the four DashboardBaseActivityInjector fields on a
     * DashboardActivity.
     */
    private final class DashboardActivitySubcomponentBuilder implements DashboardActivitySubcomponent.Builder {
        private DashboardActivitySubcomponentBuilder() {
        }

        @Override
        public DashboardActivitySubcomponent create(DashboardActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.DashboardActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Named Factory, yet it implements PlayerActivitySubcomponent.Builder like its siblings. It is
     * what playerActivitySubcomponentBuilderProvider returns.
     */
    private final class PlayerActivitySubcomponentFactory implements PlayerActivitySubcomponent.Builder {
        private PlayerActivitySubcomponentFactory() {
        }

        @Override
        public PlayerActivitySubcomponent create(PlayerActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.PlayerActivitySubcomponentImpl(activity);
        }
    }

    /**
     * CityActivity's Impl runs the same DashboardBaseActivityInjector calls as
     * DashboardActivity's.
     */
    private final class CityActivitySubcomponentBuilder implements CityActivitySubcomponent.Builder {
        private CityActivitySubcomponentBuilder() {
        }

        @Override
        public CityActivitySubcomponent create(CityActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.CityActivitySubcomponentImpl(activity);
        }
    }

    /**
     * The TVModeActivity Impl created here sets only the shared ViewModelFactory.
     */
    private final class TVModeActivitySubcomponentBuilder implements TVModeActivitySubcomponent.Builder {
        private TVModeActivitySubcomponentBuilder() {
        }

        @Override
        public TVModeActivitySubcomponent create(TVModeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.TVModeActivitySubcomponentImpl(activity);
        }
    }

    /**
     * SettingsActivity's Impl also goes through DashboardBaseActivityInjector and receives the
     * same four values as the dashboard.
     */
    private final class SettingsActivitySubcomponentBuilder implements SettingsActivitySubcomponent.Builder {
        private SettingsActivitySubcomponentBuilder() {
        }

        @Override
        public SettingsActivitySubcomponent create(SettingsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.SettingsActivitySubcomponentImpl(activity);
        }
    }

    /**
     * The Impl created here injects nothing. create() still rejects a null activity.
     */
    private final class UpdateActivitySubcomponentBuilder implements UpdateActivitySubcomponent.Builder {
        private UpdateActivitySubcomponentBuilder() {
        }

        @Override
        public UpdateActivitySubcomponent create(UpdateActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.UpdateActivitySubcomponentImpl(activity);
        }
    }

    /**
     * As with UpdateActivity, the resulting Impl leaves the activity untouched.
     */
    private final class PollActivitySubcomponentBuilder implements PollActivitySubcomponent.Builder {
        private PollActivitySubcomponentBuilder() {
        }

        @Override
        public PollActivitySubcomponent create(PollActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.PollActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Another builder whose Impl performs no injection. Its map entry gives
     * LocationChooserActivity a registered factory anyway.
     */
    private final class LocationChooserActivitySubcomponentBuilder implements LocationChooserActivitySubcomponent.Builder {
        private LocationChooserActivitySubcomponentBuilder() {
        }

        @Override
        public LocationChooserActivitySubcomponent create(LocationChooserActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.LocationChooserActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Yields the Impl that sets the UserDao and ViewModelFactory through
     * LoginBaseActivityInjector.
     */
    private final class LoginBaseActivitySubcomponentBuilder implements LoginBaseActivitySubcomponent.Builder {
        private LoginBaseActivitySubcomponentBuilder() {
        }

        @Override
        public LoginBaseActivitySubcomponent create(LoginBaseActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.LoginBaseActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Yields the Impl that sets the same pair of values through ReporterBaseActivityInjector.
     */
    private final class ReporterActivitySubcomponentBuilder implements ReporterActivitySubcomponent.Builder {
        private ReporterActivitySubcomponentBuilder() {
        }

        @Override
        public ReporterActivitySubcomponent create(ReporterActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.ReporterActivitySubcomponentImpl(activity);
        }
    }

    /**
     * The SlideshowActivity Impl created here needs only the ViewModelFactory.
     */
    private final class SlideshowActivitySubcomponentBuilder implements SlideshowActivitySubcomponent.Builder {
        private SlideshowActivitySubcomponentBuilder() {
        }

        @Override
        public SlideshowActivitySubcomponent create(SlideshowActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.SlideshowActivitySubcomponentImpl(activity);
        }
    }

    /**
     * The TagActivity Impl created here needs only the ViewModelFactory.
     */
    private final class TagActivitySubcomponentBuilder implements TagActivitySubcomponent.Builder {
        private TagActivitySubcomponentBuilder() {
        }

        @Override
        public TagActivitySubcomponent create(TagActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.TagActivitySubcomponentImpl(activity);
        }
    }

    /**
     * The HoroscopeActivity Impl created here has an empty inject.
     */
    private final class HoroscopeActivitySubcomponentBuilder implements HoroscopeActivitySubcomponent.Builder {
        private HoroscopeActivitySubcomponentBuilder() {
        }

        @Override
        public HoroscopeActivitySubcomponent create(HoroscopeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.HoroscopeActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Named Factory, but it implements LoginActivitySubcomponent.Builder and is returned by
     * loginActivitySubcomponentBuilderProvider.
     */
    private final class LoginActivitySubcomponentFactory implements LoginActivitySubcomponent.Builder {
        private LoginActivitySubcomponentFactory() {
        }

        @Override
        public LoginActivitySubcomponent create(LoginActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.LoginActivitySubcomponentImpl(activity);
        }
    }

    /**
     * The ProfileActivity Impl created here sets only the UserDao.
     */
    private final class ProfileActivitySubcomponentBuilder implements ProfileActivitySubcomponent.Builder {
        private ProfileActivitySubcomponentBuilder() {
        }

        @Override
        public ProfileActivitySubcomponent create(ProfileActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.ProfileActivitySubcomponentImpl(activity);
        }
    }

    /**
     * The FollowActivity Impl created here sets the CategoryDao and the ViewModelFactory.
     */
    private final class FollowActivitySubcomponentBuilder implements FollowActivitySubcomponent.Builder {
        private FollowActivitySubcomponentBuilder() {
        }

        @Override
        public FollowActivitySubcomponent create(FollowActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.FollowActivitySubcomponentImpl(activity);
        }
    }

    /**
     * The RecommendedPlayerActivity Impl created here sets only the ViewModelFactory.
     */
    private final class RecommendedPlayerActivitySubcomponentBuilder implements RecommendedPlayerActivitySubcomponent.Builder {
        private RecommendedPlayerActivitySubcomponentBuilder() {
        }

        @Override
        public RecommendedPlayerActivitySubcomponent create(RecommendedPlayerActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.RecommendedPlayerActivitySubcomponentImpl(activity);
        }
    }

    /**
     * The SignupActivity Impl created here sets only the ViewModelFactory, with no UserDao.
     */
    private final class SignupActivitySubcomponentBuilder implements SignupActivitySubcomponent.Builder {
        private SignupActivitySubcomponentBuilder() {
        }

        @Override
        public SignupActivitySubcomponent create(SignupActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.SignupActivitySubcomponentImpl(activity);
        }
    }

    /**
     * The EngagementActivity Impl created here sets only the ViewModelFactory.
     */
    private final class EngagementActivitySubcomponentBuilder implements EngagementActivitySubcomponent.Builder {
        private EngagementActivitySubcomponentBuilder() {
        }

        @Override
        public EngagementActivitySubcomponent create(EngagementActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.EngagementActivitySubcomponentImpl(activity);
        }
    }

    /**
     * The InfoFeedActivity Impl created here sets only the ViewModelFactory.
     */
    private final class InfoFeedActivitySubcomponentBuilder implements InfoFeedActivitySubcomponent.Builder {
        private InfoFeedActivitySubcomponentBuilder() {
        }

        @Override
        public InfoFeedActivitySubcomponent create(InfoFeedActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.InfoFeedActivitySubcomponentImpl(activity);
        }
    }

    /**
     * The last of the 22 activity builders. The fragment and bottom-sheet builders follow; their
     * create() takes the fragment or sheet instead.
     */
    private final class LiveReceiverActivitySubcomponentBuilder implements LiveReceiverActivitySubcomponent.Builder {
        private LiveReceiverActivitySubcomponentBuilder() {
        }

        @Override
        public LiveReceiverActivitySubcomponent create(LiveReceiverActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.LiveReceiverActivitySubcomponentImpl(activity);
        }
    }

    /**
     * create() takes a CityChooserFragment; its Impl sets three shared values.
     */
    private final class CityChooserFragmentSubcomponentBuilder implements CityChooserFragmentSubcomponent.Builder {
        private CityChooserFragmentSubcomponentBuilder() {
        }

        @Override
        public CityChooserFragmentSubcomponent create(CityChooserFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.CityChooserFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The StateChooserFragment Impl created here sets only the ViewModelFactory.
     */
    private final class StateChooserFragmentSubcomponentBuilder implements StateChooserFragmentSubcomponent.Builder {
        private StateChooserFragmentSubcomponentBuilder() {
        }

        @Override
        public StateChooserFragmentSubcomponent create(StateChooserFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.StateChooserFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The CategoryFragment Impl created here sets a DAO, an ApolloClient and the factory.
     */
    private final class CategoryFragmentSubcomponentBuilder implements CategoryFragmentSubcomponent.Builder {
        private CategoryFragmentSubcomponentBuilder() {
        }

        @Override
        public CategoryFragmentSubcomponent create(CategoryFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.CategoryFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The CategoryNewsFragment Impl created here is one of two that receive the HoroscopeDao.
     */
    private final class CategoryNewsFragmentSubcomponentBuilder implements CategoryNewsFragmentSubcomponent.Builder {
        private CategoryNewsFragmentSubcomponentBuilder() {
        }

        @Override
        public CategoryNewsFragmentSubcomponent create(CategoryNewsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.CategoryNewsFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The TabbedCategoryFragment Impl created here sets only the ViewModelFactory.
     */
    private final class TabbedCategoryFragmentSubcomponentBuilder implements TabbedCategoryFragmentSubcomponent.Builder {
        private TabbedCategoryFragmentSubcomponentBuilder() {
        }

        @Override
        public TabbedCategoryFragmentSubcomponent create(TabbedCategoryFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.TabbedCategoryFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The parameter is a bottom sheet rather than a fragment, but the null check and Impl creation
     * are the same.
     */
    private final class ReportAbuseBottomSheetSubcomponentBuilder implements ReportAbuseBottomSheetSubcomponent.Builder {
        private ReportAbuseBottomSheetSubcomponentBuilder() {
        }

        @Override
        public ReportAbuseBottomSheetSubcomponent create(ReportAbuseBottomSheet sheet) {
            Preconditions.checkNotNull(sheet);
            return new DaggerAppComponent.ReportAbuseBottomSheetSubcomponentImpl(sheet);
        }
    }

    /**
     * The FeedTabFragment Impl created here sets the CategoryDao and an ApolloClient value.
     */
    private final class FeedTabFragmentSubcomponentBuilder implements FeedTabFragmentSubcomponent.Builder {
        private FeedTabFragmentSubcomponentBuilder() {
        }

        @Override
        public FeedTabFragmentSubcomponent create(FeedTabFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.FeedTabFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The FeedCityFragment Impl created here sets only the ViewModelFactory.
     */
    private final class FeedCityFragmentSubcomponentBuilder implements FeedCityFragmentSubcomponent.Builder {
        private FeedCityFragmentSubcomponentBuilder() {
        }

        @Override
        public FeedCityFragmentSubcomponent create(FeedCityFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.FeedCityFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The NewsFeedFragment Impl created here sets only the ViewModelFactory.
     */
    private final class NewsFeedFragmentSubcomponentBuilder implements NewsFeedFragmentSubcomponent.Builder {
        private NewsFeedFragmentSubcomponentBuilder() {
        }

        @Override
        public NewsFeedFragmentSubcomponent create(NewsFeedFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.NewsFeedFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The CityListFragment Impl created here sets only the ViewModelFactory.
     */
    private final class CityListFragmentSubcomponentBuilder implements CityListFragmentSubcomponent.Builder {
        private CityListFragmentSubcomponentBuilder() {
        }

        @Override
        public CityListFragmentSubcomponent create(CityListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.CityListFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The ChannelFragment Impl created here sets the StateDao and the ViewModelFactory.
     */
    private final class ChannelFragmentSubcomponentBuilder implements ChannelFragmentSubcomponent.Builder {
        private ChannelFragmentSubcomponentBuilder() {
        }

        @Override
        public ChannelFragmentSubcomponent create(ChannelFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.ChannelFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The PollFragment Impl created here sets only the ViewModelFactory.
     */
    private final class PollFragmentSubcomponentBuilder implements PollFragmentSubcomponent.Builder {
        private PollFragmentSubcomponentBuilder() {
        }

        @Override
        public PollFragmentSubcomponent create(PollFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.PollFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The SinglePollFragment Impl created here sets only the ViewModelFactory.
     */
    private final class SinglePollFragmentSubcomponentBuilder implements SinglePollFragmentSubcomponent.Builder {
        private SinglePollFragmentSubcomponentBuilder() {
        }

        @Override
        public SinglePollFragmentSubcomponent create(SinglePollFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.SinglePollFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The PollTabsFragment Impl created here has an empty inject.
     */
    private final class PollTabsFragmentSubcomponentBuilder implements PollTabsFragmentSubcomponent.Builder {
        private PollTabsFragmentSubcomponentBuilder() {
        }

        @Override
        public PollTabsFragmentSubcomponent create(PollTabsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.PollTabsFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The SettingsFragment Impl created here receives all four DAOs.
     */
    private final class SettingsFragmentSubcomponentBuilder implements SettingsFragmentSubcomponent.Builder {
        private SettingsFragmentSubcomponentBuilder() {
        }

        @Override
        public SettingsFragmentSubcomponent create(SettingsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.SettingsFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The StoryPlayerFragment Impl created here sets only the ViewModelFactory.
     */
    private final class StoryPlayerFragmentSubcomponentBuilder implements StoryPlayerFragmentSubcomponent.Builder {
        private StoryPlayerFragmentSubcomponentBuilder() {
        }

        @Override
        public StoryPlayerFragmentSubcomponent create(StoryPlayerFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.StoryPlayerFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Takes a LoginBottomSheet; the Impl created for it injects nothing.
     */
    private final class LoginBottomSheetSubcomponentBuilder implements LoginBottomSheetSubcomponent.Builder {
        private LoginBottomSheetSubcomponentBuilder() {
        }

        @Override
        public LoginBottomSheetSubcomponent create(LoginBottomSheet sheet) {
            Preconditions.checkNotNull(sheet);
            return new DaggerAppComponent.LoginBottomSheetSubcomponentImpl(sheet);
        }
    }

    /**
     * The ProfileFragment Impl created here sets only the UserDao.
     */
    private final class ProfileFragmentSubcomponentBuilder implements ProfileFragmentSubcomponent.Builder {
        private ProfileFragmentSubcomponentBuilder() {
        }

        @Override
        public ProfileFragmentSubcomponent create(ProfileFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.ProfileFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The EditProfileFragment Impl created here sets three DAOs and the factory.
     */
    private final class EditProfileFragmentSubcomponentBuilder implements EditProfileFragmentSubcomponent.Builder {
        private EditProfileFragmentSubcomponentBuilder() {
        }

        @Override
        public EditProfileFragmentSubcomponent create(EditProfileFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.EditProfileFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The CustomFeedFragment Impl created here sets only the ViewModelFactory.
     */
    private final class CustomFeedFragmentSubcomponentBuilder implements CustomFeedFragmentSubcomponent.Builder {
        private CustomFeedFragmentSubcomponentBuilder() {
        }

        @Override
        public CustomFeedFragmentSubcomponent create(CustomFeedFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.CustomFeedFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The ChannelFollowFragment Impl created here sets an ApolloClient value, the CategoryDao and
     * the factory.
     */
    private final class ChannelFollowFragmentSubcomponentBuilder implements ChannelFollowFragmentSubcomponent.Builder {
        private ChannelFollowFragmentSubcomponentBuilder() {
        }

        @Override
        public ChannelFollowFragmentSubcomponent create(ChannelFollowFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.ChannelFollowFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The RootFragment Impl created here sets two DAOs.
     */
    private final class RootFragmentSubcomponentBuilder implements RootFragmentSubcomponent.Builder {
        private RootFragmentSubcomponentBuilder() {
        }

        @Override
        public RootFragmentSubcomponent create(RootFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.RootFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The last of the 45 builders, matching the final entry in getInjectorMap().
     */
    private final class CityInfoFragmentSubcomponentBuilder implements CityInfoFragmentSubcomponent.Builder {
        private CityInfoFragmentSubcomponentBuilder() {
        }

        @Override
        public CityInfoFragmentSubcomponent create(CityInfoFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DaggerAppComponent.CityInfoFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The constructor ignores the activity. inject() forwards its own argument to injectMembers
     * and drops the returned reference, and every Impl below follows this pattern.
     */
    private final class LauncherActivitySubcomponentImpl implements LauncherActivitySubcomponent {
        private LauncherActivitySubcomponentImpl(LauncherActivity activity) {
        }

        @Override
        public void inject(LauncherActivity activity) {
            this.injectMembers(activity);
        }

        /**
         * On the first injection in a component, userDaoProvider.get() runs UserDaoFactory through
         * its DoubleCheck. Later injections of any screen reuse that result.
         */
        private LauncherActivity injectMembers(LauncherActivity instance) {
            // The ApolloClient value is requested from getApolloClient() on every injection, not read
            // from apolloClientProvider.
            LauncherActivityInjector.injectApolloClient(instance, DaggerAppComponent.this.getApolloClient());
            // userDaoProvider holds the component-wide UserDao, so this is the same
            // instance every other screen receives.
            LauncherActivityInjector.injectUserDao(instance, DaggerAppComponent.this.userDaoProvider.get());
            return instance;
        }
    }

    /**
     * Has no fields. Every value it injects is fetched from the enclosing component at inject
     * time, not at create time.
     */
    private final class DashboardActivitySubcomponentImpl implements DashboardActivitySubcomponent {
        private DashboardActivitySubcomponentImpl(DashboardActivity activity) {
        }

        @Override
        public void inject(DashboardActivity activity) {
            this.injectMembers(activity);
        }

        private DashboardActivity injectMembers(DashboardActivity instance) {
            // DashboardActivity, CityActivity and SettingsActivity all receive the same four
            // values, in the same order, through DashboardBaseActivityInjector. The UserDao, the
            // CategoryDao and the ViewModelFactory come from DoubleCheck providers and are shared.
            // The getApolloClient() value is requested anew for each injection.
            DashboardBaseActivityInjector.injectUserDao(instance, DaggerAppComponent.this.userDaoProvider.get());
            DashboardBaseActivityInjector.injectCategoryDao(instance, DaggerAppComponent.this.categoryDaoProvider.get());
            DashboardBaseActivityInjector.injectApolloClient(instance, DaggerAppComponent.this.getApolloClient());
            DashboardBaseActivityInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Sets only the shared ViewModelFactory, through PlayerActivityInjector. No DAO or
     * ApolloClient is fetched for this activity.
     */
    private final class PlayerActivitySubcomponentImpl implements PlayerActivitySubcomponent {
        private PlayerActivitySubcomponentImpl(PlayerActivity activity) {
        }

        @Override
        public void inject(PlayerActivity activity) {
            this.injectMembers(activity);
        }

        private PlayerActivity injectMembers(PlayerActivity instance) {
            PlayerActivityInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Runs the same sequence as DashboardActivitySubcomponentImpl. Keep both in step if the set of
     * DashboardBaseActivityInjector calls changes.
     */
    private final class CityActivitySubcomponentImpl implements CityActivitySubcomponent {
        private CityActivitySubcomponentImpl(CityActivity activity) {
        }

        @Override
        public void inject(CityActivity activity) {
            this.injectMembers(activity);
        }

        private CityActivity injectMembers(CityActivity instance) {
            DashboardBaseActivityInjector.injectUserDao(instance, DaggerAppComponent.this.userDaoProvider.get());
            DashboardBaseActivityInjector.injectCategoryDao(instance, DaggerAppComponent.this.categoryDaoProvider.get());
            DashboardBaseActivityInjector.injectApolloClient(instance, DaggerAppComponent.this.getApolloClient());
            DashboardBaseActivityInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * One call: the shared ViewModelFactory through TVModeActivityInjector.
     */
    private final class TVModeActivitySubcomponentImpl implements TVModeActivitySubcomponent {
        private TVModeActivitySubcomponentImpl(TVModeActivity activity) {
        }

        @Override
        public void inject(TVModeActivity activity) {
            this.injectMembers(activity);
        }

        private TVModeActivity injectMembers(TVModeActivity instance) {
            TVModeActivityInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * The third user of the DashboardBaseActivityInjector sequence, with the same four calls in
     * the same order.
     */
    private final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
        private SettingsActivitySubcomponentImpl(SettingsActivity activity) {
        }

        @Override
        public void inject(SettingsActivity activity) {
            this.injectMembers(activity);
        }

        private SettingsActivity injectMembers(SettingsActivity instance) {
            DashboardBaseActivityInjector.injectUserDao(instance, DaggerAppComponent.this.userDaoProvider.get());
            DashboardBaseActivityInjector.injectCategoryDao(instance, DaggerAppComponent.this.categoryDaoProvider.get());
            DashboardBaseActivityInjector.injectApolloClient(instance, DaggerAppComponent.this.getApolloClient());
            DashboardBaseActivityInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * inject is empty, so the activity passes through with nothing set. Having the map entry still
     * means the DispatchingAndroidInjector finds a factory for this class instead of rejecting it.
     */
    private final class UpdateActivitySubcomponentImpl implements UpdateActivitySubcomponent {
        private UpdateActivitySubcomponentImpl(UpdateActivity activity) {
        }

        @Override
        public void inject(UpdateActivity activity) {
        }
    }

    /**
     * Another empty inject. An activity of this class has its entry in the injector map but
     * receives no values.
     */
    private final class PollActivitySubcomponentImpl implements PollActivitySubcomponent {
        private PollActivitySubcomponentImpl(PollActivity activity) {
        }

        @Override
        public void inject(PollActivity activity) {
        }
    }

    /**
     * Empty inject: no value from this component is set on a LocationChooserActivity.
     */
    private final class LocationChooserActivitySubcomponentImpl implements LocationChooserActivitySubcomponent {
        private LocationChooserActivitySubcomponentImpl(LocationChooserActivity activity) {
        }

        @Override
        public void inject(LocationChooserActivity activity) {
        }
    }

    /**
     * A LoginActivity is not handled here. The map is keyed by exact class, so it goes through
     * LoginActivitySubcomponentImpl, even though both Impls call LoginBaseActivityInjector.
     */
    private final class LoginBaseActivitySubcomponentImpl implements LoginBaseActivitySubcomponent {
        private LoginBaseActivitySubcomponentImpl(LoginBaseActivity activity) {
        }

        @Override
        public void inject(LoginBaseActivity activity) {
            this.injectMembers(activity);
        }

        private LoginBaseActivity injectMembers(LoginBaseActivity instance) {
            // LoginBaseActivity and LoginActivity receive the same two values, the shared UserDao
            // and ViewModelFactory, through LoginBaseActivityInjector.
            LoginBaseActivityInjector.injectUserDao(instance, DaggerAppComponent.this.userDaoProvider.get());
            LoginBaseActivityInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    private final class ReporterActivitySubcomponentImpl implements ReporterActivitySubcomponent {
        private ReporterActivitySubcomponentImpl(ReporterActivity activity) {
        }

        @Override
        public void inject(ReporterActivity activity) {
            this.injectMembers(activity);
        }

        private ReporterActivity injectMembers(ReporterActivity instance) {
            // The same pair of values as the login activities, but set through ReporterBaseActivityInjector.
            ReporterBaseActivityInjector.injectUserDao(instance, DaggerAppComponent.this.userDaoProvider.get());
            ReporterBaseActivityInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Only the ViewModelFactory, via SlideshowActivityInjector.
     */
    private final class SlideshowActivitySubcomponentImpl implements SlideshowActivitySubcomponent {
        private SlideshowActivitySubcomponentImpl(SlideshowActivity activity) {
        }

        @Override
        public void inject(SlideshowActivity activity) {
            this.injectMembers(activity);
        }

        private SlideshowActivity injectMembers(SlideshowActivity instance) {
            SlideshowActivityInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Like the slideshow Impl, it sets just the ViewModelFactory, here via TagActivityInjector.
     */
    private final class TagActivitySubcomponentImpl implements TagActivitySubcomponent {
        private TagActivitySubcomponentImpl(TagActivity activity) {
        }

        @Override
        public void inject(TagActivity activity) {
            this.injectMembers(activity);
        }

        private TagActivity injectMembers(TagActivity instance) {
            TagActivityInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Empty inject: nothing from this component, the HoroscopeDao included, is set on a
     * HoroscopeActivity.
     */
    private final class HoroscopeActivitySubcomponentImpl implements HoroscopeActivitySubcomponent {
        private HoroscopeActivitySubcomponentImpl(HoroscopeActivity activity) {
        }

        @Override
        public void inject(HoroscopeActivity activity) {
        }
    }

    /**
     * Calls LoginBaseActivityInjector rather than a LoginActivity-specific injector, in the same
     * order as LoginBaseActivitySubcomponentImpl.
     */
    private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
        private LoginActivitySubcomponentImpl(LoginActivity activity) {
        }

        @Override
        public void inject(LoginActivity activity) {
            this.injectMembers(activity);
        }

        private LoginActivity injectMembers(LoginActivity instance) {
            LoginBaseActivityInjector.injectUserDao(instance, DaggerAppComponent.this.userDaoProvider.get());
            LoginBaseActivityInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * A single value: the shared UserDao through ProfileActivityInjector. No ViewModelFactory is
     * set.
     */
    private final class ProfileActivitySubcomponentImpl implements ProfileActivitySubcomponent {
        private ProfileActivitySubcomponentImpl(ProfileActivity activity) {
        }

        @Override
        public void inject(ProfileActivity activity) {
            this.injectMembers(activity);
        }

        private ProfileActivity injectMembers(ProfileActivity instance) {
            ProfileActivityInjector.injectUserDao(instance, DaggerAppComponent.this.userDaoProvider.get());
            return instance;
        }
    }

    /**
     * The CategoryDao first, then the ViewModelFactory. The two calls are independent, so their
     * order carries no dependency.
     */
    private final class FollowActivitySubcomponentImpl implements FollowActivitySubcomponent {
        private FollowActivitySubcomponentImpl(FollowActivity activity) {
        }

        @Override
        public void inject(FollowActivity activity) {
            this.injectMembers(activity);
        }

        private FollowActivity injectMembers(FollowActivity instance) {
            FollowActivityInjector.injectCategoryDao(instance, DaggerAppComponent.this.categoryDaoProvider.get());
            FollowActivityInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Only the shared ViewModelFactory, through RecommendedPlayerActivityInjector.
     */
    private final class RecommendedPlayerActivitySubcomponentImpl implements RecommendedPlayerActivitySubcomponent {
        private RecommendedPlayerActivitySubcomponentImpl(RecommendedPlayerActivity activity) {
        }

        @Override
        public void inject(RecommendedPlayerActivity activity) {
            this.injectMembers(activity);
        }

        private RecommendedPlayerActivity injectMembers(RecommendedPlayerActivity instance) {
            RecommendedPlayerActivityInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Only the ViewModelFactory. Unlike the login screens, a SignupActivity gets no UserDao from
     * this component.
     */
    private final class SignupActivitySubcomponentImpl implements SignupActivitySubcomponent {
        private SignupActivitySubcomponentImpl(SignupActivity activity) {
        }

        @Override
        public void inject(SignupActivity activity) {
            this.injectMembers(activity);
        }

        private SignupActivity injectMembers(SignupActivity instance) {
            SignupActivityInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Only the shared ViewModelFactory, through EngagementActivityInjector.
     */
    private final class EngagementActivitySubcomponentImpl implements EngagementActivitySubcomponent {
        private EngagementActivitySubcomponentImpl(EngagementActivity activity) {
        }

        @Override
        public void inject(EngagementActivity activity) {
            this.injectMembers(activity);
        }

        private EngagementActivity injectMembers(EngagementActivity instance) {
            EngagementActivityInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Only the shared ViewModelFactory, through InfoFeedActivityInjector.
     */
    private final class InfoFeedActivitySubcomponentImpl implements InfoFeedActivitySubcomponent {
        private InfoFeedActivitySubcomponentImpl(InfoFeedActivity activity) {
        }

        @Override
        public void inject(InfoFeedActivity activity) {
            this.injectMembers(activity);
        }

        private InfoFeedActivity injectMembers(InfoFeedActivity instance) {
            InfoFeedActivityInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Only the shared ViewModelFactory, through LiveReceiverActivityInjector.
     */
    private final class LiveReceiverActivitySubcomponentImpl implements LiveReceiverActivitySubcomponent {
        private LiveReceiverActivitySubcomponentImpl(LiveReceiverActivity activity) {
        }

        @Override
        public void inject(LiveReceiverActivity activity) {
            this.injectMembers(activity);
        }

        private LiveReceiverActivity injectMembers(LiveReceiverActivity instance) {
            LiveReceiverActivityInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Three shared values, all from DoubleCheck providers: CategoryDao, UserDao and
     * ViewModelFactory. This fragment and the dashboard activities therefore work on the same DAO
     * objects.
     */
    private final class CityChooserFragmentSubcomponentImpl implements CityChooserFragmentSubcomponent {
        private CityChooserFragmentSubcomponentImpl(CityChooserFragment fragment) {
        }

        @Override
        public void inject(CityChooserFragment fragment) {
            this.injectMembers(fragment);
        }

        private CityChooserFragment injectMembers(CityChooserFragment instance) {
            CityChooserFragmentInjector.injectCategoryDao(instance, DaggerAppComponent.this.categoryDaoProvider.get());
            CityChooserFragmentInjector.injectUserDao(instance, DaggerAppComponent.this.userDaoProvider.get());
            CityChooserFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Only the ViewModelFactory. No StateDao is set here, though the LocationViewModel provider
     * behind the factory was built with one.
     */
    private final class StateChooserFragmentSubcomponentImpl implements StateChooserFragmentSubcomponent {
        private StateChooserFragmentSubcomponentImpl(StateChooserFragment fragment) {
        }

        @Override
        public void inject(StateChooserFragment fragment) {
            this.injectMembers(fragment);
        }

        private StateChooserFragment injectMembers(StateChooserFragment instance) {
            StateChooserFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    private final class CategoryFragmentSubcomponentImpl implements CategoryFragmentSubcomponent {
        private CategoryFragmentSubcomponentImpl(CategoryFragment fragment) {
        }

        @Override
        public void inject(CategoryFragment fragment) {
            this.injectMembers(fragment);
        }

        private CategoryFragment injectMembers(CategoryFragment instance) {
            // The DAO and the factory are shared. The ApolloClient value is requested again from
            // getApolloClient() for each fragment injected.
            CategoryFragmentInjector.injectCategoryDao(instance, DaggerAppComponent.this.categoryDaoProvider.get());
            CategoryFragmentInjector.injectApolloClient(instance, DaggerAppComponent.this.getApolloClient());
            CategoryFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * The first of two screens to receive the HoroscopeDao. Its ApolloClient value is requested
     * from getApolloClient() for each fragment injected.
     */
    private final class CategoryNewsFragmentSubcomponentImpl implements CategoryNewsFragmentSubcomponent {
        private CategoryNewsFragmentSubcomponentImpl(CategoryNewsFragment fragment) {
        }

        @Override
        public void inject(CategoryNewsFragment fragment) {
            this.injectMembers(fragment);
        }

        private CategoryNewsFragment injectMembers(CategoryNewsFragment instance) {
            CategoryNewsFragmentInjector.injectHoroscopeDao(instance, DaggerAppComponent.this.horoscopeDaoProvider.get());
            CategoryNewsFragmentInjector.injectApolloClient(instance, DaggerAppComponent.this.getApolloClient());
            CategoryNewsFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Only the shared ViewModelFactory, through TabbedCategoryFragmentInjector.
     */
    private final class TabbedCategoryFragmentSubcomponentImpl implements TabbedCategoryFragmentSubcomponent {
        private TabbedCategoryFragmentSubcomponentImpl(TabbedCategoryFragment fragment) {
        }

        @Override
        public void inject(TabbedCategoryFragment fragment) {
            this.injectMembers(fragment);
        }

        private TabbedCategoryFragment injectMembers(TabbedCategoryFragment instance) {
            TabbedCategoryFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Gets the ViewModelFactory, whose map holds ReportAbuseViewModel's provider under its class
     * key.
     */
    private final class ReportAbuseBottomSheetSubcomponentImpl implements ReportAbuseBottomSheetSubcomponent {
        private ReportAbuseBottomSheetSubcomponentImpl(ReportAbuseBottomSheet sheet) {
        }

        @Override
        public void inject(ReportAbuseBottomSheet sheet) {
            this.injectMembers(sheet);
        }

        private ReportAbuseBottomSheet injectMembers(ReportAbuseBottomSheet instance) {
            ReportAbuseBottomSheetInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    private final class FeedTabFragmentSubcomponentImpl implements FeedTabFragmentSubcomponent {
        private FeedTabFragmentSubcomponentImpl(FeedTabFragment fragment) {
        }

        @Override
        public void inject(FeedTabFragment fragment) {
            this.injectMembers(fragment);
        }

        private FeedTabFragment injectMembers(FeedTabFragment instance) {
            // Gets the shared CategoryDao and a getApolloClient() value, but no ViewModelFactory.
            FeedTabFragmentInjector.injectCategoryDao(instance, DaggerAppComponent.this.categoryDaoProvider.get());
            FeedTabFragmentInjector.injectApolloClient(instance, DaggerAppComponent.this.getApolloClient());
            return instance;
        }
    }

    /**
     * Only the shared ViewModelFactory, through FeedCityFragmentInjector.
     */
    private final class FeedCityFragmentSubcomponentImpl implements FeedCityFragmentSubcomponent {
        private FeedCityFragmentSubcomponentImpl(FeedCityFragment fragment) {
        }

        @Override
        public void inject(FeedCityFragment fragment) {
            this.injectMembers(fragment);
        }

        private FeedCityFragment injectMembers(FeedCityFragment instance) {
            FeedCityFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Only the shared ViewModelFactory, through NewsFeedFragmentInjector.
     */
    private final class NewsFeedFragmentSubcomponentImpl implements NewsFeedFragmentSubcomponent {
        private NewsFeedFragmentSubcomponentImpl(NewsFeedFragment fragment) {
        }

        @Override
        public void inject(NewsFeedFragment fragment) {
            this.injectMembers(fragment);
        }

        private NewsFeedFragment injectMembers(NewsFeedFragment instance) {
            NewsFeedFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Only the shared ViewModelFactory, through CityListFragmentInjector.
     */
    private final class CityListFragmentSubcomponentImpl implements CityListFragmentSubcomponent {
        private CityListFragmentSubcomponentImpl(CityListFragment fragment) {
        }

        @Override
        public void inject(CityListFragment fragment) {
            this.injectMembers(fragment);
        }

        private CityListFragment injectMembers(CityListFragment instance) {
            CityListFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * The StateDao plus the ViewModelFactory. With SettingsFragment and EditProfileFragment, it is
     * one of three screens given the StateDao directly.
     */
    private final class ChannelFragmentSubcomponentImpl implements ChannelFragmentSubcomponent {
        private ChannelFragmentSubcomponentImpl(ChannelFragment fragment) {
        }

        @Override
        public void inject(ChannelFragment fragment) {
            this.injectMembers(fragment);
        }

        private ChannelFragment injectMembers(ChannelFragment instance) {
            ChannelFragmentInjector.injectStateDao(instance, DaggerAppComponent.this.stateDaoProvider.get());
            ChannelFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Only the ViewModelFactory. PollViewModel is among the map's keys.
     */
    private final class PollFragmentSubcomponentImpl implements PollFragmentSubcomponent {
        private PollFragmentSubcomponentImpl(PollFragment fragment) {
        }

        @Override
        public void inject(PollFragment fragment) {
            this.injectMembers(fragment);
        }

        private PollFragment injectMembers(PollFragment instance) {
            PollFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Only the shared ViewModelFactory, through SinglePollFragmentInjector.
     */
    private final class SinglePollFragmentSubcomponentImpl implements SinglePollFragmentSubcomponent {
        private SinglePollFragmentSubcomponentImpl(SinglePollFragment fragment) {
        }

        @Override
        public void inject(SinglePollFragment fragment) {
            this.injectMembers(fragment);
        }

        private SinglePollFragment injectMembers(SinglePollFragment instance) {
            SinglePollFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Empty inject: a PollTabsFragment receives nothing from this component.
     */
    private final class PollTabsFragmentSubcomponentImpl implements PollTabsFragmentSubcomponent {
        private PollTabsFragmentSubcomponentImpl(PollTabsFragment fragment) {
        }

        @Override
        public void inject(PollTabsFragment fragment) {
        }
    }

    /**
     * Receives all four DAOs and nothing else: no ApolloClient and no ViewModelFactory. It is the
     * only screen given all four, each being the component-wide instance.
     */
    private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
        private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {
        }

        @Override
        public void inject(SettingsFragment fragment) {
            this.injectMembers(fragment);
        }

        private SettingsFragment injectMembers(SettingsFragment instance) {
            SettingsFragmentMembersInjector.injectUserDao(instance, DaggerAppComponent.this.userDaoProvider.get());
            SettingsFragmentMembersInjector.injectCategoryDao(instance, DaggerAppComponent.this.categoryDaoProvider.get());
            SettingsFragmentMembersInjector.injectStateDao(instance, DaggerAppComponent.this.stateDaoProvider.get());
            SettingsFragmentMembersInjector.injectHoroscopeDao(instance, DaggerAppComponent.this.horoscopeDaoProvider.get());
            return instance;
        }
    }

    /**
     * Only the shared ViewModelFactory, through StoryPlayerFragmentInjector.
     */
    private final class StoryPlayerFragmentSubcomponentImpl implements StoryPlayerFragmentSubcomponent {
        private StoryPlayerFragmentSubcomponentImpl(StoryPlayerFragment fragment) {
        }

        @Override
        public void inject(StoryPlayerFragment fragment) {
            this.injectMembers(fragment);
        }

        private StoryPlayerFragment injectMembers(StoryPlayerFragment instance) {
            StoryPlayerFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Empty inject, so a LoginBottomSheet is left as it is.
     */
    private final class LoginBottomSheetSubcomponentImpl implements LoginBottomSheetSubcomponent {
        private LoginBottomSheetSubcomponentImpl(LoginBottomSheet sheet) {
        }

        @Override
        public void inject(LoginBottomSheet sheet) {
        }
    }

    /**
     * A single value, the shared UserDao, through ProfileFragmentInjector.
     */
    private final class ProfileFragmentSubcomponentImpl implements ProfileFragmentSubcomponent {
        private ProfileFragmentSubcomponentImpl(ProfileFragment fragment) {
        }

        @Override
        public void inject(ProfileFragment fragment) {
            this.injectMembers(fragment);
        }

        private ProfileFragment injectMembers(ProfileFragment instance) {
            ProfileFragmentInjector.injectUserDao(instance, DaggerAppComponent.this.userDaoProvider.get());
            return instance;
        }
    }

    /**
     * Three DAOs, UserDao, StateDao and CategoryDao, plus the ViewModelFactory. The four calls
     * don't depend on each other's order.
     */
    private final class EditProfileFragmentSubcomponentImpl implements EditProfileFragmentSubcomponent {
        private EditProfileFragmentSubcomponentImpl(EditProfileFragment fragment) {
        }

        @Override
        public void inject(EditProfileFragment fragment) {
            this.injectMembers(fragment);
        }

        private EditProfileFragment injectMembers(EditProfileFragment instance) {
            EditProfileFragmentInjector.injectUserDao(instance, DaggerAppComponent.this.userDaoProvider.get());
            EditProfileFragmentInjector.injectStateDao(instance, DaggerAppComponent.this.stateDaoProvider.get());
            EditProfileFragmentInjector.injectCategoryDao(instance, DaggerAppComponent.this.categoryDaoProvider.get());
            EditProfileFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Only the shared ViewModelFactory, through CustomFeedFragmentInjector.
     */
    private final class CustomFeedFragmentSubcomponentImpl implements CustomFeedFragmentSubcomponent {
        private CustomFeedFragmentSubcomponentImpl(CustomFeedFragment fragment) {
        }

        @Override
        public void inject(CustomFeedFragment fragment) {
            this.injectMembers(fragment);
        }

        private CustomFeedFragment injectMembers(CustomFeedFragment instance) {
            CustomFeedFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Starts with a getApolloClient() value, then sets the shared CategoryDao and
     * ViewModelFactory.
     */
    private final class ChannelFollowFragmentSubcomponentImpl implements ChannelFollowFragmentSubcomponent {
        private ChannelFollowFragmentSubcomponentImpl(ChannelFollowFragment fragment) {
        }

        @Override
        public void inject(ChannelFollowFragment fragment) {
            this.injectMembers(fragment);
        }

        private ChannelFollowFragment injectMembers(ChannelFollowFragment instance) {
            ChannelFollowFragmentInjector.injectApolloClient(instance, DaggerAppComponent.this.getApolloClient());
            ChannelFollowFragmentInjector.injectCategoryDao(instance, DaggerAppComponent.this.categoryDaoProvider.get());
            ChannelFollowFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Two DAOs, CategoryDao and UserDao, and no ViewModelFactory or ApolloClient.
     */
    private final class RootFragmentSubcomponentImpl implements RootFragmentSubcomponent {
        private RootFragmentSubcomponentImpl(RootFragment fragment) {
        }

        @Override
        public void inject(RootFragment fragment) {
            this.injectMembers(fragment);
        }

        private RootFragment injectMembers(RootFragment instance) {
            RootFragmentInjector.injectCategoryDao(instance, DaggerAppComponent.this.categoryDaoProvider.get());
            RootFragmentInjector.injectUserDao(instance, DaggerAppComponent.this.userDaoProvider.get());
            return instance;
        }
    }

    /**
     * The last Impl. It sets only the shared ViewModelFactory, through CityInfoFragmentInjector.
     */
    private final class CityInfoFragmentSubcomponentImpl implements CityInfoFragmentSubcomponent {
        private CityInfoFragmentSubcomponentImpl(CityInfoFragment fragment) {
        }

        @Override
        public void inject(CityInfoFragment fragment) {
            this.injectMembers(fragment);
        }

        private CityInfoFragment injectMembers(CityInfoFragment instance) {
            CityInfoFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }
    }
}
