/*
 * Gives typed access to the pages layout: a FrameLayout root with three TextViews, an ImageView
 * and a Lottie LottieAnimationView. Either inflate method creates the tree and passes its root to
 * bind. bind looks up the five children by id in a fixed order and builds the binding only when
 * all are present. Otherwise it throws with the resource name of the first one missing. The fields
 * are final, so the binding keeps pointing at the views found at bind time.
 */
package com.ralrarex.quotesAltDesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrarex.quotesAltDesign.R;

// This class provides a binding for the pages.xml layout
public final class PagesBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout for this field, and getRoot returns it as is.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonInfo;

  @NonNull
  public final ImageView imageOnBoardingScreen;

  @NonNull
  public final LottieAnimationView lottieOnBoarding;

  @NonNull
  public final TextView messageOnBoarding;

  @NonNull
  public final TextView titleOnBoarding;

  /**
   * Private, so instances come only from bind and every field is non-null.
   */
  private PagesBinding(@NonNull FrameLayout rootView, @NonNull TextView buttonInfo,
      @NonNull ImageView imageOnBoardingScreen, @NonNull LottieAnimationView lottieOnBoarding,
      @NonNull TextView messageOnBoarding, @NonNull TextView titleOnBoarding) {
    this.rootView = rootView;
    this.buttonInfo = buttonInfo;
    this.imageOnBoardingScreen = imageOnBoardingScreen;
    this.lottieOnBoarding = lottieOnBoarding;
    this.messageOnBoarding = messageOnBoarding;
    this.titleOnBoarding = titleOnBoarding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and calling addView separately means the root is added at most once. That
    // happens only when attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagesBinding bind(@NonNull View rootView) {
    int id;
    // The order is buttonInfo, imageOnBoardingScreen, lottieOnBoarding, messageOnBoarding,
    // titleOnBoarding. Since id is assigned before each search, a layout lacking lottieOnBoarding
    // ends the block with id equal to R.id.lottieOnBoarding, and the last two ids are not
    // searched.
    missingId: {
      id = R.id.buttonInfo;
      TextView buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.imageOnBoardingScreen;
      ImageView imageOnBoardingScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageOnBoardingScreen == null) {
        break missingId;
      }

      id = R.id.lottieOnBoarding;
      LottieAnimationView lottieOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (lottieOnBoarding == null) {
        break missingId;
      }

      id = R.id.messageOnBoarding;
      TextView messageOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (messageOnBoarding == null) {
        break missingId;
      }

      id = R.id.titleOnBoarding;
      TextView titleOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (titleOnBoarding == null) {
        break missingId;
      }

      return new PagesBinding((FrameLayout) rootView, buttonInfo, imageOnBoardingScreen,
          lottieOnBoarding, messageOnBoarding, titleOnBoarding);
    }
    // The name comes from the id the break left, so the message always matches the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
