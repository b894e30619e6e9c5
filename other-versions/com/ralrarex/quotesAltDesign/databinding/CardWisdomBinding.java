/*
 * Provides typed access to a wisdom card: its title, body text, author and found-in line, plus
 * copy and share buttons in a button row. Either inflate overload builds the card_wisdom tree and
 * hands the root to bind. bind resolves seven child views by ID in a fixed order and constructs
 * the binding only when all exist. The first missing view ends the search with a
 * NullPointerException that carries its resource name. The card root also serves as
 * cardWisdomHolder.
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

public final class CardWisdomBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final MaterialCardView cardWisdomHolder;

  @NonNull
  public final MaterialButton copy;

  /**
   * Resolved from R.id.found_in_wisdomc, not from the found_in ID that the quote card uses. The
   * field name follows that ID as written.
   */
  @NonNull
  public final TextView foundInWisdomc;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final TextView wisdom;

  @NonNull
  public final TextView wisdomTitle;

  private CardWisdomBinding(@NonNull MaterialCardView rootView, @NonNull TextView author,
      @NonNull LinearLayout buttonLayout, @NonNull MaterialCardView cardWisdomHolder,
      @NonNull MaterialButton copy, @NonNull TextView foundInWisdomc, @NonNull MaterialButton share,
      @NonNull TextView wisdom, @NonNull TextView wisdomTitle) {
    this.rootView = rootView;
    this.author = author;
    this.buttonLayout = buttonLayout;
    this.cardWisdomHolder = cardWisdomHolder;
    this.copy = copy;
    this.foundInWisdomc = foundInWisdomc;
    this.share = share;
    this.wisdom = wisdom;
    this.wisdomTitle = wisdomTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWisdomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWisdomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params during inflation. Attachment happens in the
    // next step, and only if attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.card_wisdom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWisdomBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching. A break therefore reports exactly the view
    // that failed, and views later in this sequence are never looked up.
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

      // The holder is the root, since findChildViewById never returns the root itself. Casting
      // here, mid-sequence, means a root of the wrong type throws ClassCastException before copy,
      // found_in_wisdomc, share, wisdom and wisdomTitle are searched.
      MaterialCardView cardWisdomHolder = (MaterialCardView) rootView;

      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.found_in_wisdomc;
      TextView foundInWisdomc = ViewBindings.findChildViewById(rootView, id);
      if (foundInWisdomc == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.wisdom;
      TextView wisdom = ViewBindings.findChildViewById(rootView, id);
      if (wisdom == null) {
        break missingId;
      }

      id = R.id.wisdomTitle;
      TextView wisdomTitle = ViewBindings.findChildViewById(rootView, id);
      if (wisdomTitle == null) {
        break missingId;
      }

      // The same cast already succeeded at the holder step, so it cannot throw here.
      return new CardWisdomBinding((MaterialCardView) rootView, author, buttonLayout,
          cardWisdomHolder, copy, foundInWisdomc, share, wisdom, wisdomTitle);
    }
    // Translates the stored numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
