/*
 * Provides typed access to one quote card: the quote text, author, found-in line, and copy and
 * share MaterialButtons inside a button row. The inflate overloads build the card_quotes tree and
 * call bind. bind looks up each required child by ID in order and stops at the first missing one
 * with a NullPointerException naming it. The card root is exposed twice, through getRoot() and
 * through the cardQuoteHolder field.
 */
package com.ralrarex.quotesAltDesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralrarex.quotesAltDesign.R;

public final class CardQuotesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Same MaterialCardView object as rootView, reachable as a public field rather than only through
   * getRoot().
   */
  @NonNull
  public final MaterialCardView cardQuoteHolder;

  @NonNull
  public final MaterialButton copy;

  @NonNull
  public final TextView foundIn;

  @NonNull
  public final TextView quote;

  @NonNull
  public final MaterialButton share;

  private CardQuotesBinding(@NonNull MaterialCardView rootView, @NonNull TextView author,
      @NonNull LinearLayout buttonLayout, @NonNull MaterialCardView cardQuoteHolder,
      @NonNull MaterialButton copy, @NonNull TextView foundIn, @NonNull TextView quote,
      @NonNull MaterialButton share) {
    this.rootView = rootView;
    this.author = author;
    this.buttonLayout = buttonLayout;
    this.cardQuoteHolder = cardQuoteHolder;
    this.copy = copy;
    this.foundIn = foundIn;
    this.quote = quote;
    this.share = share;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from adding the card to parent, which only lends layout
    // params. addView below attaches it on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.card_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardQuotesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves the missing view's ID for
    // getResourceName. Views are checked in the order written here.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The holder is the root itself, taken without a search because findChildViewById looks only
      // below the root. This cast runs between lookups, so a root that is not a MaterialCardView
      // throws ClassCastException before copy and the later views are searched.
      MaterialCardView cardQuoteHolder = (MaterialCardView) rootView;

      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.found_in;
      TextView foundIn = ViewBindings.findChildViewById(rootView, id);
      if (foundIn == null) {
        break missingId;
      }

      id = R.id.quote;
      TextView quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // By this point the root was already cast at the holder step, so this second cast cannot
      // fail.
      return new CardQuotesBinding((MaterialCardView) rootView, author, buttonLayout,
          cardQuoteHolder, copy, foundIn, quote, share);
    }
    // Reached only through a break. getResourceName yields the package:type/entry name that the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
