/*
 * Binds the zonebattlepopup layout's views (two buttons, an image and three text views) to fields.
 * inflate creates the layout under an optional parent and calls bind. bind requires all six
 * children and throws on the first one it cannot find. Menu and menu are separate fields bound to
 * separate IDs, since resource IDs and Java names are case-sensitive.
 */
package com.telveren.zonehunt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveren.zonehunt.R;

public final class ZonebattlepopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Menu;

  @NonNull
  public final Button dissmissButton;

  @NonNull
  public final ImageView imageView9;

  /**
   * Distinct from Menu above: this one is bound to R.id.menu, not R.id.Menu.
   */
  @NonNull
  public final TextView menu;

  @NonNull
  public final TextView menu2;

  @NonNull
  public final Button moreinfoButton;

  private ZonebattlepopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Menu,
      @NonNull Button dissmissButton, @NonNull ImageView imageView9, @NonNull TextView menu,
      @NonNull TextView menu2, @NonNull Button moreinfoButton) {
    this.rootView = rootView;
    this.Menu = Menu;
    this.dissmissButton = dissmissButton;
    this.imageView9 = imageView9;
    this.menu = menu;
    this.menu2 = menu2;
    this.moreinfoButton = moreinfoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZonebattlepopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZonebattlepopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added with addView
    // after inflating unattached.
    View root = inflater.inflate(R.layout.zonebattlepopup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZonebattlepopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Six lookups run in field order. Because id is overwritten before each one, it always names
    // the lookup in progress when a break happens.
    missingId: {
      id = R.id.Menu;
      TextView Menu = ViewBindings.findChildViewById(rootView, id);
      if (Menu == null) {
        break missingId;
      }

      id = R.id.dissmissButton;
      Button dissmissButton = ViewBindings.findChildViewById(rootView, id);
      if (dissmissButton == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menu2;
      TextView menu2 = ViewBindings.findChildViewById(rootView, id);
      if (menu2 == null) {
        break missingId;
      }

      id = R.id.moreinfoButton;
      Button moreinfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreinfoButton == null) {
        break missingId;
      }

      // Reached only when all six children are non-null. The root must still be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ZonebattlepopupBinding((ConstraintLayout) rootView, Menu, dissmissButton,
          imageView9, menu, menu2, moreinfoButton);
    }
    // For example, a layout lacking menu2 passes the Menu, dissmissButton, imageView9 and menu
    // checks, then breaks with id equal to R.id.menu2, whose name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
