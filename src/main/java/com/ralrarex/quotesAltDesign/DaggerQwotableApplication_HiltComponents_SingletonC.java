/*
 * Builds the app's dependency graph as a tree of Hilt components. A singleton component owns the
 * AppModule providers. An activity-retained component hands out activity components, and each
 * activity component hands out view-model components that create QwotableViewModel. Every child
 * keeps a reference to SingletonCImpl, so each QwotableViewModel and the widget's entry point draw
 * on the same repository provider. The singleton constructor only links providers, and nothing is
 * built until a first get(); DoubleCheck-wrapped bindings are then built once and cached.
 * Hilt_QwotableApplication creates the root through builder(), and each lower builder needs its
 * parent, in the order retained, then activity, then view model.
 */
package com.ralrarex.quotesAltDesign;

import android.app.Activity;
import android.app.Service;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.ralrarex.quotesAltDesign.data.local.QwotableDao;
import com.ralrarex.quotesAltDesign.data.local.QwotableDatabase;
import com.ralrarex.quotesAltDesign.data.repository.QwotableRepository;
import com.ralrarex.quotesAltDesign.di.AppModule;
import com.ralrarex.quotesAltDesign.di.AppModule_ProvideConnectionHelperFactory;
import com.ralrarex.quotesAltDesign.di.AppModule_ProvideGameOfThronesAPIFactory;
import com.ralrarex.quotesAltDesign.di.AppModule_ProvideJCQuotesAPIFactory;
import com.ralrarex.quotesAltDesign.di.AppModule_ProvideKanyeRestAPIFactory;
import com.ralrarex.quotesAltDesign.di.AppModule_ProvideQwotableAPIFactory;
import com.ralrarex.quotesAltDesign.di.AppModule_ProvideQwotableDaoFactory;
import com.ralrarex.quotesAltDesign.di.AppModule_ProvideQwotableDatabaseFactory;
import com.ralrarex.quotesAltDesign.di.AppModule_ProvideQwotableFileUpdateUtilFactory;
import com.ralrarex.quotesAltDesign.di.AppModule_ProvideQwotableRepositoryFactory;
import com.ralrarex.quotesAltDesign.di.AppModule_ProvideRandomQuoteFactory;
import com.ralrarex.quotesAltDesign.domain.util.ConnectionHelper;
import com.ralrarex.quotesAltDesign.domain.util.QwotableFileUpdateUtil;
import com.ralrarex.quotesAltDesign.domain.util.RandomQuote;
import com.ralrarex.quotesAltDesign.domain.util.apis.GameOfThronesAPI;
import com.ralrarex.quotesAltDesign.domain.util.apis.JCQuotesAPI;
import com.ralrarex.quotesAltDesign.domain.util.apis.KanyeRestAPI;
import com.ralrarex.quotesAltDesign.domain.util.apis.QwotableAPI;
import com.ralrarex.quotesAltDesign.presentation.viewmodels.QwotableViewModel;
import com.ralrarex.quotesAltDesign.presentation.viewmodels.QwotableViewModel_Factory;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;

/**
 * The Dagger implementation of the component tree that QwotableApplication_HiltComponents declares,
 * written by hand in the form Dagger generates (no annotation processor runs). It holds the bindings
 * the app uses: AppModule's, and QwotableViewModel's. The app has no Hilt fragments, views or
 * services, so their builders are not implemented.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerQwotableApplication_HiltComponents_SingletonC {
  // The component is never instantiated; it is reached only through the static builder().
  private DaggerQwotableApplication_HiltComponents_SingletonC() {
  }

  // Each call returns a fresh builder. Hilt_QwotableApplication calls it once inside its component
  // supplier and sets only the application context module.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Setting the module is optional. A null argument throws at once from checkNotNull, and never
     * calling this lets build() fall back to a default AppModule.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public QwotableApplication_HiltComponents.SingletonC build() {
      // AppModule has a no-argument constructor, so it can be made on demand here;
      // Hilt_QwotableApplication relies on this because it never sets one.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // The context module has no default because it wraps the Application instance, so build()
      // throws if applicationContextModule was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(appModule, applicationContextModule);
    }
  }

  // Hands each new activity-retained component the singleton parent and the saved-state holder.
  // SingletonCImpl.retainedComponentBuilder makes a fresh builder for every request.
  private static final class ActivityRetainedCBuilder implements QwotableApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public QwotableApplication_HiltComponents.ActivityRetainedC build() {
      // The holder must be supplied before build(); a missing one throws here rather than later.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Activity components need both ancestors, so this builder is created only by
  // ActivityRetainedCImpl.activityComponentBuilder, which passes itself in.
  private static final class ActivityCBuilder implements QwotableApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public QwotableApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Makes one ViewModelC per view-model request. Both the saved-state handle and the lifecycle
  // must be set, or build() throws.
  private static final class ViewModelCBuilder implements QwotableApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public QwotableApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl);
    }
  }

  // Maps QwotableViewModel to a provider built from the singleton's repository provider, so every
  // new view model is backed by the one cached QwotableRepository.
  private static final class ViewModelCImpl extends QwotableApplication_HiltComponents.ViewModelC {
    private final Provider<QwotableViewModel> qwotableViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl) {
      // This view-model provider is not wrapped in DoubleCheck and caches nothing itself; only the
      // repository behind it is shared.
      this.qwotableViewModelProvider = QwotableViewModel_Factory.create(singletonCImpl.provideQwotableRepositoryProvider);
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // The raw (Provider) cast lets a Provider<QwotableViewModel> sit in a map typed
      // Provider<ViewModel>, since Java generics reject the subtype directly. The map holds just
      // this one entry.
      return Collections.<Class<?>, Provider<ViewModel>>singletonMap(QwotableViewModel.class, (Provider) qwotableViewModelProvider);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty because no view model here is built through assisted injection.
      return Collections.<Class<?>, Object>emptyMap();
    }
  }

  // Serves one activity. It reports which view models Hilt may create and returns builders for
  // view-model components, but refuses fragment and view components.
  private static final class ActivityCImpl extends QwotableApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Hilt_MainActivity.inject calls this once, when the activity's context becomes available; the
     * component sets nothing on the activity.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the key map below with a fresh ViewModelCBuilder. Hilt's activity view-model
      // factory uses the result to create each keyed view model from a new ViewModelC.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Only classes in this map are created through the Hilt view-model map. QwotableViewModel is
      // the single entry, so any other view-model class goes to the activity's default factory.
      return Collections.<Class<?>, Boolean>singletonMap(QwotableViewModel.class, Boolean.TRUE);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Throws instead of returning a builder, so any request for a fragment component fails
      // immediately with this message.
      throw new UnsupportedOperationException("The app has no Hilt fragments");
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      throw new UnsupportedOperationException("The app has no Hilt views");
    }
  }

  // Outlives configuration changes of one activity and produces the activity component for each
  // new activity instance.
  private static final class ActivityRetainedCImpl extends QwotableApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      // DoubleCheck makes getActivityRetainedLifecycle return one lifecycle object for the life of
      // this retained component, however often it is asked.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passing this lets every activity component reach the same retained parent.
      return new ActivityCBuilder(singletonCImpl, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  // Root component. Its constructor only links providers, so the APIs, the database and the
  // repository are first built when qwotableRepository() or a view model first asks for the
  // repository.
  private static final class SingletonCImpl extends QwotableApplication_HiltComponents.SingletonC {
    private final Provider<QwotableRepository> provideQwotableRepositoryProvider;

    private SingletonCImpl(AppModule appModule,
        ApplicationContextModule applicationContextModule) {
      // The application context feeds the database, connection helper, file update util and
      // random-quote bindings.
      Provider<android.content.Context> contextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModule);
      // The four API bindings are DoubleCheck-wrapped, so each API object is built once and then
      // shared by the file update util, RandomQuote and the repository.
      Provider<QwotableAPI> provideQwotableAPIProvider = DoubleCheck.provider(AppModule_ProvideQwotableAPIFactory.create(appModule));
      Provider<KanyeRestAPI> provideKanyeRestAPIProvider = DoubleCheck.provider(AppModule_ProvideKanyeRestAPIFactory.create(appModule));
      Provider<GameOfThronesAPI> provideGameOfThronesAPIProvider = DoubleCheck.provider(AppModule_ProvideGameOfThronesAPIFactory.create(appModule));
      Provider<JCQuotesAPI> provideJCQuotesAPIProvider = DoubleCheck.provider(AppModule_ProvideJCQuotesAPIFactory.create(appModule));
      // The database is a cached singleton. The DAO binding below is not wrapped, so each DAO
      // get() asks AppModule again, but always against this one database.
      Provider<QwotableDatabase> provideQwotableDatabaseProvider = DoubleCheck.provider(AppModule_ProvideQwotableDatabaseFactory.create(appModule, contextProvider));
      Provider<QwotableDao> provideQwotableDaoProvider = AppModule_ProvideQwotableDaoFactory.create(appModule, provideQwotableDatabaseProvider);
      // ConnectionHelper, QwotableFileUpdateUtil and RandomQuote are unscoped. Within this
      // component only the cached repository consumes them, so each is built once, together with
      // the repository.
      Provider<ConnectionHelper> provideConnectionHelperProvider = AppModule_ProvideConnectionHelperFactory.create(appModule, contextProvider);
      Provider<QwotableFileUpdateUtil> provideQwotableFileUpdateUtilProvider = AppModule_ProvideQwotableFileUpdateUtilFactory.create(appModule, contextProvider, provideQwotableAPIProvider);
      Provider<RandomQuote> provideRandomQuoteProvider = AppModule_ProvideRandomQuoteFactory.create(appModule, contextProvider, provideKanyeRestAPIProvider, provideGameOfThronesAPIProvider, provideJCQuotesAPIProvider, provideQwotableDaoProvider);
      // Building the repository pulls in the DAO (and with it the database), the QwotableAPI, the
      // helper, the file util and RandomQuote. The file util and RandomQuote reuse the cached APIs
      // and database, and every later get() returns the same repository.
      this.provideQwotableRepositoryProvider = DoubleCheck.provider(AppModule_ProvideQwotableRepositoryFactory.create(appModule, provideQwotableDaoProvider, provideQwotableAPIProvider, provideConnectionHelperProvider, provideQwotableFileUpdateUtilProvider, provideRandomQuoteProvider));
    }

    @Override
    public void injectQwotableApplication(QwotableApplication qwotableApplication) {
    }

    @Override
    public QwotableRepository qwotableRepository() {
      return provideQwotableRepositoryProvider.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set leaves Hilt's fragment getContext behaviour at its default.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a fresh builder on each call; each retained component it builds keeps this
      // singleton as its parent.
      return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Throws rather than returning a builder, so a request for a service component fails
      // immediately.
      throw new UnsupportedOperationException("The app has no Hilt services");
    }
  }
}
