/*
 * Supplies a JCQuotesAPI to Dagger by calling AppModule.provideJCQuotesAPI on each get, with no
 * dependencies of its own.
 */
package com.ralrarex.quotesAltDesign.di;

import com.ralrarex.quotesAltDesign.domain.util.apis.JCQuotesAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideJCQuotesAPIFactory implements Factory<JCQuotesAPI> {
  private final AppModule module;

  public AppModule_ProvideJCQuotesAPIFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public JCQuotesAPI get() {
    return provideJCQuotesAPI(module);
  }

  public static AppModule_ProvideJCQuotesAPIFactory create(AppModule module) {
    return new AppModule_ProvideJCQuotesAPIFactory(module);
  }

  public static JCQuotesAPI provideJCQuotesAPI(AppModule instance) {
    // A null from the module method is turned into a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideJCQuotesAPI());
  }
}
