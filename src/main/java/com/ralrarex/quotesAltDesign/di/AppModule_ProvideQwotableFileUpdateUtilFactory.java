/*
 * Supplies a QwotableFileUpdateUtil to Dagger by resolving a Context and a QwotableAPI from their
 * providers and handing both to AppModule.provideQwotableFileUpdateUtil. The factory holds
 * providers, not values, so both are looked up again on each get.
 */
package com.ralrarex.quotesAltDesign.di;

import android.content.Context;

import com.ralrarex.quotesAltDesign.domain.util.QwotableFileUpdateUtil;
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
public final class AppModule_ProvideQwotableFileUpdateUtilFactory implements Factory<QwotableFileUpdateUtil> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<QwotableAPI> qwotableAPIProvider;

  public AppModule_ProvideQwotableFileUpdateUtilFactory(AppModule module,
      Provider<Context> contextProvider, Provider<QwotableAPI> qwotableAPIProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.qwotableAPIProvider = qwotableAPIProvider;
  }

  @Override
  public QwotableFileUpdateUtil get() {
    // The Context is fetched before the API; if either provider throws, the module method never
    // runs.
    return provideQwotableFileUpdateUtil(module, contextProvider.get(), qwotableAPIProvider.get());
  }

  public static AppModule_ProvideQwotableFileUpdateUtilFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<QwotableAPI> qwotableAPIProvider) {
    return new AppModule_ProvideQwotableFileUpdateUtilFactory(module, contextProvider, qwotableAPIProvider);
  }

  public static QwotableFileUpdateUtil provideQwotableFileUpdateUtil(AppModule instance,
      Context context, QwotableAPI qwotableAPI) {
    // Arguments follow the module method's order, context then API; checkNotNullFromProvides
    // throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideQwotableFileUpdateUtil(context, qwotableAPI));
  }
}
