/*
 * Gives typed access to the onboarding screen's views: a slide ViewPager, a dot layout, and
 * previous and next buttons inside a bottom panel. The inflate overloads create the
 * activity_on_boarding_screen tree and pass its root to bind. bind finds five child views by ID in
 * a fixed order and fails with a NullPointerException on the first one missing. The root is typed
 * as RelativeLayout, so bind casts it once all children are resolved.
 */
package com.ralrarex.quotesAltDesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralrarex.quotesAltDesign.R;

public final class ActivityOnBoardingScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonPanelBottom;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final Button next;

  @NonNull
  public final Button previous;

  @NonNull
  public final ViewPager slideViewPager;

  private ActivityOnBoardingScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonPanelBottom, @NonNull LinearLayout dotLayout,
      @NonNull Button next, @NonNull Button previous, @NonNull ViewPager slideViewPager) {
    this.rootView = rootView;
    this.buttonPanelBottom = buttonPanelBottom;
    this.dotLayout = dotLayout;
    this.next = next;
    this.previous = previous;
    this.slideViewPager = slideViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added to it below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_on_boarding_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so on a break it holds the ID of the view that was not
    // found. Only the first missing view in this order is ever reported.
    missingId: {
      id = R.id.buttonPanelBottom;
      RelativeLayout buttonPanelBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanelBottom == null) {
        break missingId;
      }

      id = R.id.dotLayout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      Button previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.slideViewPager;
      ViewPager slideViewPager = ViewBindings.findChildViewById(rootView, id);
      if (slideViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all five
      // children were found.
      return new ActivityOnBoardingScreenBinding((RelativeLayout) rootView, buttonPanelBottom,
          dotLayout, next, previous, slideViewPager);
    }
    // Reached only through a break. The resource name makes the exception message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
