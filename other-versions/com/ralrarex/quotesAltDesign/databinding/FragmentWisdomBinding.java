/*
 * Gives typed access to the fragment_wisdom layout: a FrameLayout root, a LinearLayout, two
 * TextViews, a LinearProgressIndicator, a Button, a RecyclerView and a SwipeRefreshLayout. inflate
 * creates the tree, optionally attaches it, and delegates to bind. bind resolves the seven
 * children by id in a fixed order, building the binding only when all are found. If any lookup
 * fails, bind throws naming the first missing id, so a caller either gets a complete binding or an
 * exception.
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

// This class provides a binding for the fragment_wisdom.xml layout
public final class FragmentWisdomBinding implements ViewBinding {
  /**
   * getRoot returns this. It comes from the view handed to bind, cast to FrameLayout.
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
  public final Button retry;

  @NonNull
  public final TextView titleError;

  @NonNull
  public final RecyclerView wisdomRV;

  @NonNull
  public final SwipeRefreshLayout wisdomSRL;

  /**
   * Only bind constructs this, after confirming all seven children exist, so the final fields hold
   * non-null views for the binding's lifetime.
   */
  private FragmentWisdomBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout error,
      @NonNull TextView messageError, @NonNull LinearProgressIndicator progress,
      @NonNull Button retry, @NonNull TextView titleError, @NonNull RecyclerView wisdomRV,
      @NonNull SwipeRefreshLayout wisdomSRL) {
    this.rootView = rootView;
    this.error = error;
    this.messageError = messageError;
    this.progress = progress;
    this.retry = retry;
    this.titleError = titleError;
    this.wisdomRV = wisdomRV;
    this.wisdomSRL = wisdomSRL;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWisdomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a detached root with no
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWisdomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens in the next step and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wisdom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWisdomBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is error, messageError, progress, retry, titleError, wisdomRV, wisdomSRL.
    // Because id is reassigned before each lookup, a layout lacking both wisdomRV and wisdomSRL
    // reports only wisdomRV, the first to fail.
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

      id = R.id.wisdomRV;
      RecyclerView wisdomRV = ViewBindings.findChildViewById(rootView, id);
      if (wisdomRV == null) {
        break missingId;
      }

      id = R.id.wisdomSRL;
      SwipeRefreshLayout wisdomSRL = ViewBindings.findChildViewById(rootView, id);
      if (wisdomSRL == null) {
        break missingId;
      }

      return new FragmentWisdomBinding((FrameLayout) rootView, error, messageError, progress, retry,
          titleError, wisdomRV, wisdomSRL);
    }
    // Converts the id left by the break into its resource name and throws NullPointerException
    // with it. No binding is returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
