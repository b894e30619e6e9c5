/*
 * Supplies a QwotableDao to Dagger by resolving a QwotableDatabase from its provider and passing
 * it to AppModule.provideQwotableDao.
 */
package com.ralrarex.quotesAltDesign.di;

import com.ralrarex.quotesAltDesign.data.local.QwotableDao;
import com.ralrarex.quotesAltDesign.data.local.QwotableDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideQwotableDaoFactory implements Factory<QwotableDao> {
  private final AppModule module;

  // Resolved only inside get, so the database is obtained when the DAO is first needed rather than
  // when the factory is built.
  private final Provider<QwotableDatabase> databaseProvider;

  public AppModule_ProvideQwotableDaoFactory(AppModule module,
      Provider<QwotableDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public QwotableDao get() {
    return provideQwotableDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideQwotableDaoFactory create(AppModule module,
      Provider<QwotableDatabase> databaseProvider) {
    return new AppModule_ProvideQwotableDaoFactory(module, databaseProvider);
  }

  public static QwotableDao provideQwotableDao(AppModule instance, QwotableDatabase database) {
    // A null from the module method becomes a NullPointerException here instead of an injected
    // null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideQwotableDao(database));
  }
}
