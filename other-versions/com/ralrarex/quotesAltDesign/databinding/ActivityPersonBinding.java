/*
 * Binds the person screen layout, which contains a collapsing app bar with a toolbar, a
 * swipe-to-refresh RecyclerView, and an error panel with title, message and retry button.
 * Inflating creates the activity_person view tree and passes its root to bind. bind resolves nine
 * required child views by ID, one after another, and constructs the binding only when every one is
 * present. Any absent view ends the lookup immediately and raises a NullPointerException naming
 * that view's resource. The root must be a CoordinatorLayout, since bind casts it.
 */
package com.ralrarex.quotesAltDesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralrarex.quotesAltDesign.R;

public final class ActivityPersonBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  /**
   * Container LinearLayout under the error ID. titleError, messageError and retry are separate
   * fields that bind finds independently by their own IDs, not through this one.
   */
  @NonNull
  public final LinearLayout error;

  @NonNull
  public final TextView messageError;

  @NonNull
  public final RecyclerView personRV;

  @NonNull
  public final SwipeRefreshLayout personSRL;

  @NonNull
  public final Button retry;

  @NonNull
  public final TextView titleError;

  @NonNull
  public final MaterialToolbar topAppBar;

  private ActivityPersonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull LinearLayout error, @NonNull TextView messageError, @NonNull RecyclerView personRV,
      @NonNull SwipeRefreshLayout personSRL, @NonNull Button retry, @NonNull TextView titleError,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsing = collapsing;
    this.error = error;
    this.messageError = messageError;
    this.personRV = personRV;
    this.personSRL = personSRL;
    this.retry = retry;
    this.titleError = titleError;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only borrows parent for layout params. Adding the view
    // happens just below, when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break from this block leaves the failing view's ID for the
    // error message below. The nine checks run in this order, so a layout missing several views
    // reports only the first.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing;
      // findChildViewById is generic, and its result is cast to the declared type at assignment. A
      // view of a different class under this ID therefore throws ClassCastException here rather
      // than yielding null.
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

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

      id = R.id.personRV;
      RecyclerView personRV = ViewBindings.findChildViewById(rootView, id);
      if (personRV == null) {
        break missingId;
      }

      id = R.id.personSRL;
      SwipeRefreshLayout personSRL = ViewBindings.findChildViewById(rootView, id);
      if (personSRL == null) {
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

      id = R.id.top_app_bar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a CoordinatorLayout, after all
      // nine lookups have already succeeded.
      return new ActivityPersonBinding((CoordinatorLayout) rootView, appBarLayout, collapsing, error,
          messageError, personRV, personSRL, retry, titleError, topAppBar);
    }
    // Converts the numeric ID into its resource name, so the NullPointerException says which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
