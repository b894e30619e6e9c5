/*
 * Dagger factory for the RandomQuote binding. It keeps one provider for each parameter of
 * AppModule.provideRandomQuote. The constructor and create only store them, and nothing is
 * resolved until get(). The static provideRandomQuote performs the module call and the null check,
 * so it also works with dependencies already in hand.
 */
package com.ralrarex.quotesAltDesign.di;

import android.content.Context;
import com.ralrarex.quotesAltDesign.data.local.QwotableDao;
import com.ralrarex.quotesAltDesign.domain.util.RandomQuote;
import com.ralrarex.quotesAltDesign.domain.util.apis.GameOfThronesAPI;
import com.ralrarex.quotesAltDesign.domain.util.apis.JCQuotesAPI;
import com.ralrarex.quotesAltDesign.domain.util.apis.KanyeRestAPI;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies RandomQuote from AppModule, built from the three random-quote services and the DAO.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideRandomQuoteFactory implements Factory<RandomQuote> {
  private final AppModule module;

  // The providers are read only inside get(), so every call asks each provider again. The API
  // bindings are singletons and return the same object, while the DAO provider asks the database
  // each time.
  private final Provider<Context> contextProvider;

  private final Provider<KanyeRestAPI> kanyeRestAPIProvider;

  private final Provider<GameOfThronesAPI> gameOfThronesAPIProvider;

  private final Provider<JCQuotesAPI> jcQuotesAPIProvider;

  private final Provider<QwotableDao> qwotableDaoProvider;

  public AppModule_ProvideRandomQuoteFactory(AppModule module, Provider<Context> contextProvider,
      Provider<KanyeRestAPI> kanyeRestAPIProvider,
      Provider<GameOfThronesAPI> gameOfThronesAPIProvider,
      Provider<JCQuotesAPI> jcQuotesAPIProvider, Provider<QwotableDao> qwotableDaoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.kanyeRestAPIProvider = kanyeRestAPIProvider;
    this.gameOfThronesAPIProvider = gameOfThronesAPIProvider;
    this.jcQuotesAPIProvider = jcQuotesAPIProvider;
    this.qwotableDaoProvider = qwotableDaoProvider;
  }

  @Override
  public RandomQuote get() {
    // The arguments follow the module method's order: context, Kanye, Game of Thrones, James
    // Clear, DAO. Reordering three parameters of distinct types would not compile, but keeping the
    // order keeps the call readable. The binding is unscoped, so each get() yields a new
    // RandomQuoteImpl.
    return provideRandomQuote(module, contextProvider.get(), kanyeRestAPIProvider.get(), gameOfThronesAPIProvider.get(), jcQuotesAPIProvider.get(), qwotableDaoProvider.get());
  }

  public static AppModule_ProvideRandomQuoteFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<KanyeRestAPI> kanyeRestAPIProvider,
      Provider<GameOfThronesAPI> gameOfThronesAPIProvider,
      Provider<JCQuotesAPI> jcQuotesAPIProvider, Provider<QwotableDao> qwotableDaoProvider) {
    return new AppModule_ProvideRandomQuoteFactory(module, contextProvider, kanyeRestAPIProvider, gameOfThronesAPIProvider, jcQuotesAPIProvider, qwotableDaoProvider);
  }

  public static RandomQuote provideRandomQuote(AppModule instance, Context context,
      KanyeRestAPI kanyeRestAPI, GameOfThronesAPI gameOfThronesAPI, JCQuotesAPI jcQuotesAPI,
      QwotableDao qwotableDao) {
    // Fails if the module returns null, which its non-null Kotlin return type rules out.
    return Preconditions.checkNotNullFromProvides(instance.provideRandomQuote(context, kanyeRestAPI, gameOfThronesAPI, jcQuotesAPI, qwotableDao));
  }
}
