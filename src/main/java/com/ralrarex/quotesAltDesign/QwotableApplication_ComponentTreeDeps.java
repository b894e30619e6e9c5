/*
 * Empty final class with no members, state or behavior.
 */
package com.ralrarex.quotesAltDesign;

public final class QwotableApplication_ComponentTreeDeps {
}
