/*
 * Binds the radiusinfo layout's Menu text, its moreinfoButton and the oneButtonPopupText view.
 * inflate creates the layout and delegates to bind, which verifies each of the three children
 * before building the binding. A missing child produces a NullPointerException carrying its
 * resource name.
 */
package com.telveren.zonehunt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveren.zonehunt.R;

public final class RadiusinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Menu;

  @NonNull
  public final Button moreinfoButton;

  @NonNull
  public final TextView oneButtonPopupText;

  private RadiusinfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Menu,
      @NonNull Button moreinfoButton, @NonNull TextView oneButtonPopupText) {
    this.rootView = rootView;
    this.Menu = Menu;
    this.moreinfoButton = moreinfoButton;
    this.oneButtonPopupText = oneButtonPopupText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiusinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiusinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.radiusinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiusinfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Checks run Menu, then moreinfoButton, then oneButtonPopupText. If the second is missing, the
    // third is never looked up, and the message names only the second.
    missingId: {
      id = R.id.Menu;
      TextView Menu = ViewBindings.findChildViewById(rootView, id);
      if (Menu == null) {
        break missingId;
      }

      id = R.id.moreinfoButton;
      Button moreinfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreinfoButton == null) {
        break missingId;
      }

      id = R.id.oneButtonPopupText;
      TextView oneButtonPopupText = ViewBindings.findChildViewById(rootView, id);
      if (oneButtonPopupText == null) {
        break missingId;
      }

      // All three children were found, so the only failure left is the cast, which needs a
      // ConstraintLayout root.
      return new RadiusinfoBinding((ConstraintLayout) rootView, Menu, moreinfoButton,
          oneButtonPopupText);
    }
    // id is the ID whose lookup returned null; its full resource name is placed in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
