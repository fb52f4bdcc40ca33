/*
 * Typed holder for the views of the activity_full_game layout: two buttons, an image, a price
 * label and five further text views. inflate builds the layout, optionally adds it to a parent,
 * and passes the root to bind, which searches for each child by id in field order. The holder is
 * built only if all nine are found; otherwise a NullPointerException names the first missing id.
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

public final class ActivityFullGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * buyButton and restoreButton are the only Button fields; the rest are an image and plain text
   * views.
   */
  @NonNull
  public final Button buyButton;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Button restoreButton;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView7;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityFullGameBinding(@NonNull ConstraintLayout rootView, @NonNull Button buyButton,
      @NonNull ImageView imageView8, @NonNull TextView priceText, @NonNull Button restoreButton,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18,
      @NonNull TextView textView20, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.imageView8 = imageView8;
    this.priceText = priceText;
    this.restoreButton = restoreButton;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; because of the later addView, a null parent fails only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break skips the return and carries the id of the view that could not
    // be found.
    missingId: {
      id = R.id.buyButton;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.restoreButton;
      Button restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      // textView7 is searched last, after textView20, so with both absent only textView20 is
      // reported.
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another root type throws
      // ClassCastException here even though every child was found.
      return new ActivityFullGameBinding((ConstraintLayout) rootView, buyButton, imageView8,
          priceText, restoreButton, textView16, textView17, textView18, textView20, textView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with priceText absent, buyButton and imageView8 are found and the third lookup
    // breaks out. The message then ends with the full resource name for R.id.priceText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
