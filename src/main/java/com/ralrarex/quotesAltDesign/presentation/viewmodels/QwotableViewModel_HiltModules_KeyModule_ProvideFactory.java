/*
 * Supplies KeyModule's string as a Dagger Factory; get and provide return it after a null check,
 * and create hands out one shared instance.
 */
package com.ralrarex.quotesAltDesign.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QwotableViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QwotableViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QwotableViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized by the JVM only when create first reads INSTANCE, so the
   * single instance is built lazily.
   */
  private static final class InstanceHolder {
    private static final QwotableViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QwotableViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
