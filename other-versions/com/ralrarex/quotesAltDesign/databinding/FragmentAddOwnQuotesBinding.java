/*
 * Gives typed access to the own-quotes screen: a RecyclerView, an extended floating add button,
 * and a no-data LinearLayout along with title and message TextViews. Inflating creates the
 * fragment_add_own_quotes tree, and bind resolves five children by ID in order. The binding is
 * built only if every child is present. A missing view stops the search and raises a
 * NullPointerException naming its resource, and a root that is not a CoordinatorLayout fails at
 * the final cast.
 */
package com.ralrarex.quotesAltDesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ralrarex.quotesAltDesign.R;

public final class FragmentAddOwnQuotesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView addOwnQuotesRv;

  @NonNull
  public final ExtendedFloatingActionButton buttonAdd;

  @NonNull
  public final TextView messageError;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final TextView titleError;

  private FragmentAddOwnQuotesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView addOwnQuotesRv, @NonNull ExtendedFloatingActionButton buttonAdd,
      @NonNull TextView messageError, @NonNull LinearLayout noData, @NonNull TextView titleError) {
    this.rootView = rootView;
    this.addOwnQuotesRv = addOwnQuotesRv;
    this.buttonAdd = buttonAdd;
    this.messageError = messageError;
    this.noData = noData;
    this.titleError = titleError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddOwnQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddOwnQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params while inflating. The view is added to it below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_own_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddOwnQuotesBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the first view, in this
    // order, that the layout lacks.
    missingId: {
      id = R.id.add_own_quotes_rv;
      RecyclerView addOwnQuotesRv = ViewBindings.findChildViewById(rootView, id);
      if (addOwnQuotesRv == null) {
        break missingId;
      }

      id = R.id.button_add;
      ExtendedFloatingActionButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      // messageError and titleError use the same ID names as the person screen's error views. The
      // search is scoped to this rootView, so IDs reused in other layouts do not interfere.
      id = R.id.messageError;
      TextView messageError = ViewBindings.findChildViewById(rootView, id);
      if (messageError == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.titleError;
      TextView titleError = ViewBindings.findChildViewById(rootView, id);
      if (titleError == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, and it throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentAddOwnQuotesBinding((CoordinatorLayout) rootView, addOwnQuotesRv,
          buttonAdd, messageError, noData, titleError);
    }
    // Reached only via a break. The resource name makes the exception message identify the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
