/*
 * Supplies a GameOfThronesAPI to Dagger by calling the argument-free
 * AppModule.provideGameOfThronesAPI on every get.
 */
package com.ralrarex.quotesAltDesign.di;

import com.ralrarex.quotesAltDesign.domain.util.apis.GameOfThronesAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideGameOfThronesAPIFactory implements Factory<GameOfThronesAPI> {
  private final AppModule module;

  public AppModule_ProvideGameOfThronesAPIFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GameOfThronesAPI get() {
    // No caching here; each get calls the module method again, so a single instance per graph
    // exists only if a scope wraps this factory.
    return provideGameOfThronesAPI(module);
  }

  public static AppModule_ProvideGameOfThronesAPIFactory create(AppModule module) {
    return new AppModule_ProvideGameOfThronesAPIFactory(module);
  }

  public static GameOfThronesAPI provideGameOfThronesAPI(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGameOfThronesAPI());
  }
}
