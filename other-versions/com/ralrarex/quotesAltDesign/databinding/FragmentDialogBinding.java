/*
 * Binds the fragment_dialog layout: three TextInputLayout fields with IDs author_tf, found_in_tf
 * and qwotable_tf inside a NestedScrollView root. inflate builds the tree and passes its root to
 * bind. bind resolves the three fields by ID in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.ralrarex.quotesAltDesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrarex.quotesAltDesign.R;

public final class FragmentDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputLayout authorTf;

  @NonNull
  public final TextInputLayout foundInTf;

  @NonNull
  public final TextInputLayout qwotableTf;

  private FragmentDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout authorTf, @NonNull TextInputLayout foundInTf,
      @NonNull TextInputLayout qwotableTf) {
    this.rootView = rootView;
    this.authorTf = authorTf;
    this.foundInTf = foundInTf;
    this.qwotableTf = qwotableTf;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes parent only for layout params. The view is attached in the next step when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every search leaves, after a break, the ID of the missing field for the
    // error below.
    missingId: {
      id = R.id.author_tf;
      TextInputLayout authorTf = ViewBindings.findChildViewById(rootView, id);
      if (authorTf == null) {
        break missingId;
      }

      id = R.id.found_in_tf;
      TextInputLayout foundInTf = ViewBindings.findChildViewById(rootView, id);
      if (foundInTf == null) {
        break missingId;
      }

      id = R.id.qwotable_tf;
      TextInputLayout qwotableTf = ViewBindings.findChildViewById(rootView, id);
      if (qwotableTf == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView, even when all three
      // fields were found.
      return new FragmentDialogBinding((NestedScrollView) rootView, authorTf, foundInTf,
          qwotableTf);
    }
    // Converts the ID to its resource name so the exception says which field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
