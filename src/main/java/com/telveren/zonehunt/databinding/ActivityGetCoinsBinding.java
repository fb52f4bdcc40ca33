/*
 * Typed holder for the activity_get_coins layout, whose root is a RelativeLayout holding a dismiss
 * button, a coin image and a coin text view. bind finds those three children by id and throws a
 * NullPointerException naming the first one absent. inflate builds the layout and calls bind.
 */
package com.telveren.zonehunt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveren.zonehunt.R;

public final class ActivityGetCoinsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonDismiss;

  @NonNull
  public final ImageView imageViewCoin;

  @NonNull
  public final TextView textViewCoins;

  /**
   * Reached only from bind, once all three views are non-null.
   */
  private ActivityGetCoinsBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonDismiss,
      @NonNull ImageView imageViewCoin, @NonNull TextView textViewCoins) {
    this.rootView = rootView;
    this.buttonDismiss = buttonDismiss;
    this.imageViewCoin = imageViewCoin;
    this.textViewCoins = textViewCoins;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and parent must be non-null
    // then.
    View root = inflater.inflate(R.layout.activity_get_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetCoinsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order buttonDismiss, imageViewCoin, textViewCoins; a null result breaks
    // out with that view's id left in id.
    missingId: {
      id = R.id.buttonDismiss;
      Button buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = R.id.imageViewCoin;
      ImageView imageViewCoin = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCoin == null) {
        break missingId;
      }

      id = R.id.textViewCoins;
      TextView textViewCoins = ViewBindings.findChildViewById(rootView, id);
      if (textViewCoins == null) {
        break missingId;
      }

      // Here the root is cast to RelativeLayout, unlike the ConstraintLayout roots of the other
      // holders.
      return new ActivityGetCoinsBinding((RelativeLayout) rootView, buttonDismiss, imageViewCoin,
          textViewCoins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With textViewCoins absent, the first two lookups succeed and the message names
    // R.id.textViewCoins.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
