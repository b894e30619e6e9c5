/*
 * Wraps the prescreen layout, whose root is a ConstraintLayout with no child views exposed, so the
 * binding holds only that root. inflate builds the tree from activity_prescreen and bind checks
 * and casts the root.
 */
package com.ralrarex.quotesAltDesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrarex.quotesAltDesign.R;

public final class ActivityPrescreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPrescreenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrescreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_prescreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrescreenBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there are no children to resolve. A non-null root
    // that is not a ConstraintLayout fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPrescreenBinding((ConstraintLayout) rootView);
  }
}
