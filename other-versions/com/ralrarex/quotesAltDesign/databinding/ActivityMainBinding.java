/*
 * Holds typed references to the views of the activity_main layout, so callers need no repeated
 * findViewById calls. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required child by ID, in a fixed order, and constructs the binding only when
 * all are found. It throws a NullPointerException naming the first missing view. The root itself
 * serves as the drawer layout, so it is taken directly rather than searched for.
 */
package com.ralrarex.quotesAltDesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.ralrarex.quotesAltDesign.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView: bind assigns the root here instead of looking it up, and keeps it as
   * a plain View with no cast.
   */
  @NonNull
  public final View drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final MaterialToolbar topAppBar;

  private ActivityMainBinding(@NonNull View rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull View drawerLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull NavigationView navigationView, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.navigationView = navigationView;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from parent without adding it. The view is attached below only on request, and
    // attachToParent true requires a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labeled block
    // therefore leaves id naming the first missing view, in the order checked here.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, never the root itself, so the drawer has
      // to be taken from rootView directly.
      View drawerLayout = rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new ActivityMainBinding(rootView, appBarLayout, drawerLayout, fragmentContainer,
          navigationView, topAppBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the error says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
