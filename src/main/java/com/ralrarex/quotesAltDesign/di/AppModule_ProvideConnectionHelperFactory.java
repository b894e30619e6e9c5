/*
 * Supplies a ConnectionHelper to Dagger by calling AppModule.provideConnectionHelper with a
 * Context taken from its provider on each get.
 */
package com.ralrarex.quotesAltDesign.di;

import android.content.Context;

import com.ralrarex.quotesAltDesign.domain.util.ConnectionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideConnectionHelperFactory implements Factory<ConnectionHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideConnectionHelperFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionHelper get() {
    // The Context is fetched per call, so the module method receives whatever the provider yields
    // at that moment.
    return provideConnectionHelper(module, contextProvider.get());
  }

  public static AppModule_ProvideConnectionHelperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideConnectionHelperFactory(module, contextProvider);
  }

  public static ConnectionHelper provideConnectionHelper(AppModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionHelper(context));
  }
}
