package com.ralrarex.quotesAltDesign;

/**
 * This is an internal implementation detail used by Hilt.
 */
public interface QwotableApplication_GeneratedInjector {
  /**
   * SingletonC extends this, so QwotableApplication is injected from the application-wide root
   * component.
   */
  void injectQwotableApplication(QwotableApplication qwotableApplication);
}
