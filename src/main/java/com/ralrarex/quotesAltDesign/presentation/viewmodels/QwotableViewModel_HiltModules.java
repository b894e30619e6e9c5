/*
 * Registers QwotableViewModel with Hilt: BindsModule puts it into a ViewModel map under its fully
 * qualified class name, and KeyModule adds that same name to a string set.
 */
package com.ralrarex.quotesAltDesign.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QwotableViewModel_HiltModules {
  private QwotableViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralrarex.quotesAltDesign.presentation.viewmodels.QwotableViewModel")
    public abstract ViewModel binds(QwotableViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralrarex.quotesAltDesign.presentation.viewmodels.QwotableViewModel";
    }
  }
}
