/*
 * Supplies the QwotableRepository type to Dagger through AppModule.provideQwotableRepository,
 * resolving a DAO, an API, a connection helper, a file update utility and a random quote from five
 * providers on each get. It is a second way to obtain a repository besides
 * QwotableRepositoryImpl_Factory, which calls the concrete class's constructor directly instead of
 * going through the module.
 */
package com.ralrarex.quotesAltDesign.di;

import com.ralrarex.quotesAltDesign.data.local.QwotableDao;
import com.ralrarex.quotesAltDesign.data.repository.QwotableRepository;
import com.ralrarex.quotesAltDesign.domain.util.ConnectionHelper;
import com.ralrarex.quotesAltDesign.domain.util.QwotableFileUpdateUtil;
import com.ralrarex.quotesAltDesign.domain.util.RandomQuote;
import com.ralrarex.quotesAltDesign.domain.util.apis.QwotableAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideQwotableRepositoryFactory implements Factory<QwotableRepository> {
  private final AppModule module;

  // The DAO comes before the API here, the reverse of QwotableRepositoryImpl_Factory's order,
  // because these arguments follow AppModule.provideQwotableRepository's parameters rather than
  // the concrete constructor's.
  private final Provider<QwotableDao> qwotableDaoProvider;

  private final Provider<QwotableAPI> qwotableAPIProvider;

  private final Provider<ConnectionHelper> connectionHelperProvider;

  private final Provider<QwotableFileUpdateUtil> qwotableFileUpdateUtilProvider;

  private final Provider<RandomQuote> randomQuoteProvider;

  public AppModule_ProvideQwotableRepositoryFactory(AppModule module,
      Provider<QwotableDao> qwotableDaoProvider, Provider<QwotableAPI> qwotableAPIProvider,
      Provider<ConnectionHelper> connectionHelperProvider,
      Provider<QwotableFileUpdateUtil> qwotableFileUpdateUtilProvider,
      Provider<RandomQuote> randomQuoteProvider) {
    this.module = module;
    this.qwotableDaoProvider = qwotableDaoProvider;
    this.qwotableAPIProvider = qwotableAPIProvider;
    this.connectionHelperProvider = connectionHelperProvider;
    this.qwotableFileUpdateUtilProvider = qwotableFileUpdateUtilProvider;
    this.randomQuoteProvider = randomQuoteProvider;
  }

  @Override
  public QwotableRepository get() {
    // Every get resolves all five dependencies anew and calls the module, so with unscoped
    // providers each call yields a repository with its own set of dependencies.
    return provideQwotableRepository(module, qwotableDaoProvider.get(), qwotableAPIProvider.get(), connectionHelperProvider.get(), qwotableFileUpdateUtilProvider.get(), randomQuoteProvider.get());
  }

  public static AppModule_ProvideQwotableRepositoryFactory create(AppModule module,
      Provider<QwotableDao> qwotableDaoProvider, Provider<QwotableAPI> qwotableAPIProvider,
      Provider<ConnectionHelper> connectionHelperProvider,
      Provider<QwotableFileUpdateUtil> qwotableFileUpdateUtilProvider,
      Provider<RandomQuote> randomQuoteProvider) {
    return new AppModule_ProvideQwotableRepositoryFactory(module, qwotableDaoProvider, qwotableAPIProvider, connectionHelperProvider, qwotableFileUpdateUtilProvider, randomQuoteProvider);
  }

  public static QwotableRepository provideQwotableRepository(AppModule instance,
      QwotableDao qwotableDao, QwotableAPI qwotableAPI, ConnectionHelper connectionHelper,
      QwotableFileUpdateUtil qwotableFileUpdateUtil, RandomQuote randomQuote) {
    // Throws a NullPointerException if the module method returns null, so injection sites never
    // see a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideQwotableRepository(qwotableDao, qwotableAPI, connectionHelper, qwotableFileUpdateUtil, randomQuote));
  }
}
