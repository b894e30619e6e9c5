/*
 * Gives typed access to the fragment_information layout: a FrameLayout root, a RecyclerView, a
 * SwipeRefreshLayout, a LinearLayout, two TextViews and a Button. The inflate methods create the
 * tree and hand its root to bind. bind looks up the six children by id and either passes them all
 * to the private constructor or throws naming the first one absent. Callers reach the views
 * through the final fields and the root through getRoot.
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

import com.ralrarex.quotesAltDesign.R;

// This class provides a binding for the fragment_information.xml layout
public final class FragmentInformationBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout for this field, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final RecyclerView informationRV;

  @NonNull
  public final SwipeRefreshLayout informationSRL;

  @NonNull
  public final TextView messageError;

  @NonNull
  public final Button retry;

  @NonNull
  public final TextView titleError;

  /**
   * Called only from bind, after all six child lookups have returned non-null.
   */
  private FragmentInformationBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout error,
      @NonNull RecyclerView informationRV, @NonNull SwipeRefreshLayout informationSRL,
      @NonNull TextView messageError, @NonNull Button retry, @NonNull TextView titleError) {
    this.rootView = rootView;
    this.error = error;
    this.informationRV = informationRV;
    this.informationSRL = informationSRL;
    this.messageError = messageError;
    this.retry = retry;
    this.titleError = titleError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without a container to resolve its layout
    // params against, and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching. The method attaches itself only when asked, and then
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order error, informationRV, informationSRL, messageError, retry,
    // titleError. The first null breaks out with id still set to that view, so a layout missing
    // both retry and titleError reports only retry.
    missingId: {
      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.informationRV;
      RecyclerView informationRV = ViewBindings.findChildViewById(rootView, id);
      if (informationRV == null) {
        break missingId;
      }

      id = R.id.informationSRL;
      SwipeRefreshLayout informationSRL = ViewBindings.findChildViewById(rootView, id);
      if (informationSRL == null) {
        break missingId;
      }

      id = R.id.messageError;
      TextView messageError = ViewBindings.findChildViewById(rootView, id);
      if (messageError == null) {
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

      return new FragmentInformationBinding((FrameLayout) rootView, error, informationRV,
          informationSRL, messageError, retry, titleError);
    }
    // getResourceName turns the numeric id into its resource name for the message, and the failure
    // surfaces as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
