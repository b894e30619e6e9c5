/*
 * Supplies a KanyeRestAPI to Dagger by calling the argument-free AppModule.provideKanyeRestAPI
 * each time get runs.
 */
package com.ralrarex.quotesAltDesign.di;

import com.ralrarex.quotesAltDesign.domain.util.apis.KanyeRestAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideKanyeRestAPIFactory implements Factory<KanyeRestAPI> {
  private final AppModule module;

  public AppModule_ProvideKanyeRestAPIFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public KanyeRestAPI get() {
    // Delegates to the static method, so code holding only the module gets the same null-checked
    // result without a factory instance.
    return provideKanyeRestAPI(module);
  }

  public static AppModule_ProvideKanyeRestAPIFactory create(AppModule module) {
    return new AppModule_ProvideKanyeRestAPIFactory(module);
  }

  public static KanyeRestAPI provideKanyeRestAPI(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideKanyeRestAPI());
  }
}
