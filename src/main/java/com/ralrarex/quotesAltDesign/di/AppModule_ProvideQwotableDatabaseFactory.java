/*
 * Dagger factory for the database binding. get() takes the Context from its provider and calls
 * AppModule.provideQwotableDatabase, which builds a Room database. The factory holds no instance
 * itself, so each get() calls the module method again.
 */
package com.ralrarex.quotesAltDesign.di;

import android.content.Context;
import com.ralrarex.quotesAltDesign.data.local.QwotableDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies QwotableDatabase from AppModule. The component keeps one instance (the binding is
 * a singleton).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideQwotableDatabaseFactory implements Factory<QwotableDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideQwotableDatabaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public QwotableDatabase get() {
    return provideQwotableDatabase(module, contextProvider.get());
  }

  public static AppModule_ProvideQwotableDatabaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideQwotableDatabaseFactory(module, contextProvider);
  }

  public static QwotableDatabase provideQwotableDatabase(AppModule instance, Context context) {
    // Throws if the module returns null; the Kotlin return type is non-null, so this check passes
    // for every database the module builds.
    return Preconditions.checkNotNullFromProvides(instance.provideQwotableDatabase(context));
  }
}
