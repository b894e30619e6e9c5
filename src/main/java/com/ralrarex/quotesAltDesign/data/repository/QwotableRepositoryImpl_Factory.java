/*
 * Builds QwotableRepositoryImpl instances for Dagger from five providers, one per constructor
 * dependency. get pulls a value from every provider on each call and passes them to newInstance,
 * which calls the constructor directly; create is the static way to build the factory itself.
 */
package com.ralrarex.quotesAltDesign.data.repository;

import com.ralrarex.quotesAltDesign.data.local.QwotableDao;
import com.ralrarex.quotesAltDesign.domain.util.ConnectionHelper;
import com.ralrarex.quotesAltDesign.domain.util.QwotableFileUpdateUtil;
import com.ralrarex.quotesAltDesign.domain.util.RandomQuote;
import com.ralrarex.quotesAltDesign.domain.util.apis.QwotableAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QwotableRepositoryImpl_Factory implements Factory<QwotableRepositoryImpl> {
  // Providers are held rather than values, so each dependency is resolved only when get runs, not
  // when the factory is built.
  private final Provider<QwotableAPI> qwotableAPIProvider;

  private final Provider<QwotableDao> qwotableDaoProvider;

  private final Provider<ConnectionHelper> connectionHelperProvider;

  private final Provider<QwotableFileUpdateUtil> qwotableFileUpdateUtilProvider;

  private final Provider<RandomQuote> randomQuoteProvider;

  public QwotableRepositoryImpl_Factory(Provider<QwotableAPI> qwotableAPIProvider,
      Provider<QwotableDao> qwotableDaoProvider,
      Provider<ConnectionHelper> connectionHelperProvider,
      Provider<QwotableFileUpdateUtil> qwotableFileUpdateUtilProvider,
      Provider<RandomQuote> randomQuoteProvider) {
    this.qwotableAPIProvider = qwotableAPIProvider;
    this.qwotableDaoProvider = qwotableDaoProvider;
    this.connectionHelperProvider = connectionHelperProvider;
    this.qwotableFileUpdateUtilProvider = qwotableFileUpdateUtilProvider;
    this.randomQuoteProvider = randomQuoteProvider;
  }

  @Override
  public QwotableRepositoryImpl get() {
    // Each call asks all five providers again, so unless a provider is scoped the repository and
    // its dependencies are new every time; the argument order must match the constructor: API,
    // DAO, connection helper, file update utility, random quote.
    return newInstance(qwotableAPIProvider.get(), qwotableDaoProvider.get(), connectionHelperProvider.get(), qwotableFileUpdateUtilProvider.get(), randomQuoteProvider.get());
  }

  public static QwotableRepositoryImpl_Factory create(
      Provider<QwotableAPI> qwotableAPIProvider, Provider<QwotableDao> qwotableDaoProvider,
      Provider<ConnectionHelper> connectionHelperProvider,
      Provider<QwotableFileUpdateUtil> qwotableFileUpdateUtilProvider,
      Provider<RandomQuote> randomQuoteProvider) {
    return new QwotableRepositoryImpl_Factory(qwotableAPIProvider, qwotableDaoProvider, connectionHelperProvider, qwotableFileUpdateUtilProvider, randomQuoteProvider);
  }

  public static QwotableRepositoryImpl newInstance(QwotableAPI qwotableAPI, QwotableDao qwotableDao,
      ConnectionHelper connectionHelper, QwotableFileUpdateUtil qwotableFileUpdateUtil,
      RandomQuote randomQuote) {
    // Callable directly with ready instances in constructor order, without going through any
    // provider.
    return new QwotableRepositoryImpl(qwotableAPI, qwotableDao, connectionHelper, qwotableFileUpdateUtil, randomQuote);
  }
}
