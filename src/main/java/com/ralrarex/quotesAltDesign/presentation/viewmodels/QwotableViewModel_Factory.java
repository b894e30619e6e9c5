/*
 * Builds QwotableViewModel instances for Dagger by taking a QwotableRepository from an injected
 * Provider on each get call and passing it to the constructor.
 */
package com.ralrarex.quotesAltDesign.presentation.viewmodels;

import com.ralrarex.quotesAltDesign.data.repository.QwotableRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QwotableViewModel_Factory implements Factory<QwotableViewModel> {
  private final Provider<QwotableRepository> repositoryProvider;

  public QwotableViewModel_Factory(Provider<QwotableRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QwotableViewModel get() {
    // The provider is asked again on each call, so whether view models share one repository
    // depends on how that repository is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static QwotableViewModel_Factory create(
      Provider<QwotableRepository> repositoryProvider) {
    return new QwotableViewModel_Factory(repositoryProvider);
  }

  public static QwotableViewModel newInstance(QwotableRepository repository) {
    return new QwotableViewModel(repository);
  }
}
