/*
 * Gives typed access to the information_item layout, whose root is a MaterialCardView holding
 * three TextViews. inflate builds the card, attaching it only on request, and bind finds the three
 * TextViews by id before creating the binding. bind throws naming the first missing id.
 */
package com.ralrarex.quotesAltDesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralrarex.quotesAltDesign.R;

// This class provides a binding for the information_item.xml layout
public final class InformationItemBinding implements ViewBinding {
  /**
   * The card itself. bind casts its argument to MaterialCardView, so the bound view must be the
   * layout's top view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dateInfo;

  @NonNull
  public final TextView messageInfo;

  @NonNull
  public final TextView titleInfo;

  /**
   * Reached only from bind once dateInfo, messageInfo and titleInfo are all found.
   */
  private InformationItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView dateInfo,
      @NonNull TextView messageInfo, @NonNull TextView titleInfo) {
    this.rootView = rootView;
    this.dateInfo = dateInfo;
    this.messageInfo = messageInfo;
    this.titleInfo = titleInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent with attachToParent false, the card gets layout params from that parent but
    // is not added to it. Attaching is done only in the next step.
    View root = inflater.inflate(R.layout.information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go dateInfo, messageInfo, titleInfo. A card missing messageInfo and titleInfo throws
    // naming messageInfo, because id still holds it at the break.
    missingId: {
      id = R.id.dateInfo;
      TextView dateInfo = ViewBindings.findChildViewById(rootView, id);
      if (dateInfo == null) {
        break missingId;
      }

      id = R.id.messageInfo;
      TextView messageInfo = ViewBindings.findChildViewById(rootView, id);
      if (messageInfo == null) {
        break missingId;
      }

      id = R.id.titleInfo;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      return new InformationItemBinding((MaterialCardView) rootView, dateInfo, messageInfo,
          titleInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
