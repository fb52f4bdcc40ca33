/*
 * Binds the coin display's icons, count label and layout to fields after that layout's content has
 * been inflated directly into a caller-supplied parent. Unlike the other bindings here, the root
 * is the parent itself rather than a new view. getRoot therefore returns whatever ViewGroup was
 * passed in, and the children are found among that parent's descendants. bind can also be used on
 * a parent that already contains these views.
 */
package com.telveren.zonehunt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveren.zonehunt.R;

public final class CoinDisplayViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Add Icon
   */
  @NonNull
  public final ImageView addIcon;

  /**
   * Coin Icon
   */
  @NonNull
  public final ImageView coinImage;

  /**
   * Coin Count Label
   */
  @NonNull
  public final TextView coinLabel;

  /**
   * Coin Tracker Layout
   */
  @NonNull
  public final ConstraintLayout coinLayout;

  /**
   * rootView is typed as a plain View because the root is the host parent, whose type is not
   * fixed.
   */
  private CoinDisplayViewBinding(@NonNull View rootView, @NonNull ImageView addIcon,
      @NonNull ImageView coinImage, @NonNull TextView coinLabel,
      @NonNull ConstraintLayout coinLayout) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.coinImage = coinImage;
    this.coinLabel = coinLabel;
    this.coinLayout = coinLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinDisplayViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated @NonNull, but the explicit check makes a null parent fail
    // immediately with the name "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the inflated content to parent
    // directly.
    inflater.inflate(R.layout.coin_display_view, parent);
    // Binding against parent works because the content now lives inside it. If parent already held
    // views with the same IDs, lookup by ID may return those instead.
    return bind(parent);
  }

  @NonNull
  public static CoinDisplayViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.add_icon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.coin_image;
      ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.coin_label;
      TextView coinLabel = ViewBindings.findChildViewById(rootView, id);
      if (coinLabel == null) {
        break missingId;
      }

      id = R.id.coin_layout;
      ConstraintLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      // The root passed here is the original parent, not a view from the layout, so getRoot hands
      // back the caller's own ViewGroup.
      return new CoinDisplayViewBinding(rootView, addIcon, coinImage, coinLabel, coinLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
