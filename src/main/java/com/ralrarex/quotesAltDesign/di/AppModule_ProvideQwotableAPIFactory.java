/*
 * Supplies a QwotableAPI to Dagger from AppModule.provideQwotableAPI; the same API type is also a
 * dependency of the file update utility and repository factories.
 */
package com.ralrarex.quotesAltDesign.di;

import com.ralrarex.quotesAltDesign.domain.util.apis.QwotableAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideQwotableAPIFactory implements Factory<QwotableAPI> {
  private final AppModule module;

  public AppModule_ProvideQwotableAPIFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public QwotableAPI get() {
    return provideQwotableAPI(module);
  }

  public static AppModule_ProvideQwotableAPIFactory create(AppModule module) {
    return new AppModule_ProvideQwotableAPIFactory(module);
  }

  public static QwotableAPI provideQwotableAPI(AppModule instance) {
    // Throws a NullPointerException if the module returns null, so dependents never receive a
    // missing API.
    return Preconditions.checkNotNullFromProvides(instance.provideQwotableAPI());
  }
}
