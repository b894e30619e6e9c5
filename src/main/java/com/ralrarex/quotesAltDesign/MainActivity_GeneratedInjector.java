package com.ralrarex.quotesAltDesign;

/**
 * This is an internal implementation detail used by Hilt.
 */
public interface MainActivity_GeneratedInjector {
  /**
   * ActivityC extends this, so Dagger fills MainActivity's injected members from the activity
   * component and its ancestors.
   */
  void injectMainActivity(MainActivity mainActivity);
}
