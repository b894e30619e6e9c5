/*
 * Gives typed access to the fragment_quotes layout: a FrameLayout root, a LinearLayout, two
 * TextViews, a Material LinearProgressIndicator, a RecyclerView, a SwipeRefreshLayout and a
 * Button. Either inflate method builds the tree and passes the root to bind. bind finds the seven
 * children by id in declaration order and constructs the binding only when every one is present.
 * If a child is absent, bind throws with that child's resource name, and nothing is returned.
 */
package com.ralrarex.quotesAltDesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralrarex.quotesAltDesign.R;

// This class provides a binding for the fragment_quotes.xml layout
public final class FragmentQuotesBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to FrameLayout. A root of any other type makes
   * bind throw ClassCastException before the constructor runs.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final TextView messageError;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final RecyclerView quotesRV;

  @NonNull
  public final SwipeRefreshLayout quotesSRL;

  @NonNull
  public final Button retry;

  @NonNull
  public final TextView titleError;

  /**
   * Private and reached only through bind, so every field here is guaranteed non-null.
   */
  private FragmentQuotesBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout error,
      @NonNull TextView messageError, @NonNull LinearProgressIndicator progress,
      @NonNull RecyclerView quotesRV, @NonNull SwipeRefreshLayout quotesSRL, @NonNull Button retry,
      @NonNull TextView titleError) {
    this.rootView = rootView;
    this.error = error;
    this.messageError = messageError;
    this.progress = progress;
    this.quotesRV = quotesRV;
    this.quotesSRL = quotesSRL;
    this.retry = retry;
    this.titleError = titleError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach. The returned root is detached and has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand keeps the return value the
    // inflated root, whether or not it is attached. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuotesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id, looks it up and breaks on null, so id always names the view that
    // failed. For example, a layout with error and messageError but no progress ends here with id
    // equal to R.id.progress, and quotesRV and later ids are not searched.
    missingId: {
      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.messageError;
      TextView messageError = ViewBindings.findChildViewById(rootView, id);
      if (messageError == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.quotesRV;
      RecyclerView quotesRV = ViewBindings.findChildViewById(rootView, id);
      if (quotesRV == null) {
        break missingId;
      }

      id = R.id.quotesSRL;
      SwipeRefreshLayout quotesSRL = ViewBindings.findChildViewById(rootView, id);
      if (quotesSRL == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.titleError;
      TextView titleError = ViewBindings.findChildViewById(rootView, id);
      if (titleError == null) {
        break missingId;
      }

      return new FragmentQuotesBinding((FrameLayout) rootView, error, messageError, progress,
          quotesRV, quotesSRL, retry, titleError);
    }
    // The message is built from the resource name of whichever id the break left behind. If
    // getResourceName cannot resolve it, that call's own exception is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
