/*
 * Gives typed access to the fragment_home layout, which has a FrameLayout root and seven
 * TextViews, so callers need no id lookups of their own. Both inflate methods build the view tree
 * and pass its root to bind. bind finds each child by id in a fixed order, then either builds the
 * binding or throws for the first id it cannot find. All view fields are final and set once, so a
 * binding stays tied to the tree it was made from.
 */
package com.ralrarex.quotesAltDesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarex.quotesAltDesign.R;

// This class provides a binding for the fragment_home.xml layout
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to FrameLayout, so binding a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView authoreQuote;

  @NonNull
  public final TextView foundIn;

  @NonNull
  public final TextView foundInWisdomc;

  @NonNull
  public final TextView quote;

  @NonNull
  public final TextView wisdom;

  @NonNull
  public final TextView wisdomTitle;

  /**
   * Private, so bind is the only place an instance is made, and bind reaches this call only after
   * every lookup has returned a non-null view.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull TextView author,
      @NonNull TextView authoreQuote, @NonNull TextView foundIn, @NonNull TextView foundInWisdomc,
      @NonNull TextView quote, @NonNull TextView wisdom, @NonNull TextView wisdomTitle) {
    this.rootView = rootView;
    this.author = author;
    this.authoreQuote = authoreQuote;
    this.foundIn = foundIn;
    this.foundInWisdomc = foundInWisdomc;
    this.quote = quote;
    this.wisdom = wisdom;
    this.wisdomTitle = wisdomTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used here only to build layout params, and attaching is done by
    // hand below. So attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view. For
    // example, if author is found but authore_quote is not, the exception names authore_quote and
    // the later ids are never checked.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.authore_quote;
      TextView authoreQuote = ViewBindings.findChildViewById(rootView, id);
      if (authoreQuote == null) {
        break missingId;
      }

      id = R.id.found_in;
      TextView foundIn = ViewBindings.findChildViewById(rootView, id);
      if (foundIn == null) {
        break missingId;
      }

      id = R.id.found_in_wisdomc;
      TextView foundInWisdomc = ViewBindings.findChildViewById(rootView, id);
      if (foundInWisdomc == null) {
        break missingId;
      }

      id = R.id.quote;
      TextView quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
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

      return new FragmentHomeBinding((FrameLayout) rootView, author, authoreQuote, foundIn,
          foundInWisdomc, quote, wisdom, wisdomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
