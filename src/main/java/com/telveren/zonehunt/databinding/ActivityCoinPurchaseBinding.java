/*
 * Typed holder for the views of the activity_coin_purchase layout: a menu label, an image, four
 * pack groups and an inner root_layout container. Each pack (small, medium, big and king) is
 * exposed as a LinearLayout plus its title, price, coin amount and coin image. inflate builds the
 * layout and hands its root to bind, which resolves all required children in a fixed order. The
 * holder is built only when every lookup succeeds; a missing child ends binding with a
 * NullPointerException that names it.
 */
package com.telveren.zonehunt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveren.zonehunt.R;

public final class ActivityCoinPurchaseBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First view bind searches for, so a layout missing every child is reported by this id.
   */
  @NonNull
  public final TextView Menu;

  /**
   * bigPack and the four fields after it belong to one pack; kingPack, mediumPack and smallPack
   * repeat the same five-field shape.
   */
  @NonNull
  public final LinearLayout bigPack;

  @NonNull
  public final TextView bigPackCoinAmount;

  @NonNull
  public final ImageView bigPackCoinImage;

  @NonNull
  public final TextView bigPackPrice;

  @NonNull
  public final TextView bigPackTitle;

  /**
   * Not a child lookup: bind sets it to rootView, so container and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout kingPack;

  @NonNull
  public final TextView kingPackCoinAmount;

  @NonNull
  public final ImageView kingPackCoinImage;

  @NonNull
  public final TextView kingPackPrice;

  @NonNull
  public final TextView kingPackTitle;

  @NonNull
  public final LinearLayout mediumPack;

  @NonNull
  public final TextView mediumPackCoinAmount;

  @NonNull
  public final ImageView mediumPackCoinImage;

  @NonNull
  public final TextView mediumPackPrice;

  @NonNull
  public final TextView mediumPackTitle;

  /**
   * Found by id among the root's descendants, so it is a view below the root, not rootView or
   * container.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout smallPack;

  @NonNull
  public final TextView smallPackCoinAmount;

  @NonNull
  public final ImageView smallPackCoinImage;

  @NonNull
  public final TextView smallPackPrice;

  @NonNull
  public final TextView smallPackTitle;

  /**
   * Private, so instances come only from bind, which inflate also uses, after every view has been
   * found.
   */
  private ActivityCoinPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Menu,
      @NonNull LinearLayout bigPack, @NonNull TextView bigPackCoinAmount,
      @NonNull ImageView bigPackCoinImage, @NonNull TextView bigPackPrice,
      @NonNull TextView bigPackTitle, @NonNull ConstraintLayout container,
      @NonNull ImageView imageView5, @NonNull LinearLayout kingPack,
      @NonNull TextView kingPackCoinAmount, @NonNull ImageView kingPackCoinImage,
      @NonNull TextView kingPackPrice, @NonNull TextView kingPackTitle,
      @NonNull LinearLayout mediumPack, @NonNull TextView mediumPackCoinAmount,
      @NonNull ImageView mediumPackCoinImage, @NonNull TextView mediumPackPrice,
      @NonNull TextView mediumPackTitle, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout smallPack, @NonNull TextView smallPackCoinAmount,
      @NonNull ImageView smallPackCoinImage, @NonNull TextView smallPackPrice,
      @NonNull TextView smallPackTitle) {
    this.rootView = rootView;
    this.Menu = Menu;
    this.bigPack = bigPack;
    this.bigPackCoinAmount = bigPackCoinAmount;
    this.bigPackCoinImage = bigPackCoinImage;
    this.bigPackPrice = bigPackPrice;
    this.bigPackTitle = bigPackTitle;
    this.container = container;
    this.imageView5 = imageView5;
    this.kingPack = kingPack;
    this.kingPackCoinAmount = kingPackCoinAmount;
    this.kingPackCoinImage = kingPackCoinImage;
    this.kingPackPrice = kingPackPrice;
    this.kingPackTitle = kingPackTitle;
    this.mediumPack = mediumPack;
    this.mediumPackCoinAmount = mediumPackCoinAmount;
    this.mediumPackCoinImage = mediumPackCoinImage;
    this.mediumPackPrice = mediumPackPrice;
    this.mediumPackTitle = mediumPackTitle;
    this.rootLayout = rootLayout;
    this.smallPack = smallPack;
    this.smallPackCoinAmount = smallPackCoinAmount;
    this.smallPackCoinImage = smallPackCoinImage;
    this.smallPackPrice = smallPackPrice;
    this.smallPackTitle = smallPackTitle;
  }

  /**
   * Returns the ConstraintLayout root passed in by bind, which is also the value of container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there is nothing to attach to, so this overload passes null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when it is true the root is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_coin_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from Menu down to smallPackTitle. The first one that returns null breaks out
    // with its id still in id, so later views are never searched.
    missingId: {
      id = R.id.Menu;
      TextView Menu = ViewBindings.findChildViewById(rootView, id);
      if (Menu == null) {
        break missingId;
      }

      id = R.id.bigPack;
      LinearLayout bigPack = ViewBindings.findChildViewById(rootView, id);
      if (bigPack == null) {
        break missingId;
      }

      id = R.id.bigPackCoinAmount;
      TextView bigPackCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (bigPackCoinAmount == null) {
        break missingId;
      }

      id = R.id.bigPackCoinImage;
      ImageView bigPackCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (bigPackCoinImage == null) {
        break missingId;
      }

      id = R.id.bigPackPrice;
      TextView bigPackPrice = ViewBindings.findChildViewById(rootView, id);
      if (bigPackPrice == null) {
        break missingId;
      }

      id = R.id.bigPackTitle;
      TextView bigPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigPackTitle == null) {
        break missingId;
      }

      // No null check is needed here because this is the root itself, not a search result.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.kingPack;
      LinearLayout kingPack = ViewBindings.findChildViewById(rootView, id);
      if (kingPack == null) {
        break missingId;
      }

      id = R.id.kingPackCoinAmount;
      TextView kingPackCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (kingPackCoinAmount == null) {
        break missingId;
      }

      id = R.id.kingPackCoinImage;
      ImageView kingPackCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (kingPackCoinImage == null) {
        break missingId;
      }

      id = R.id.kingPackPrice;
      TextView kingPackPrice = ViewBindings.findChildViewById(rootView, id);
      if (kingPackPrice == null) {
        break missingId;
      }

      id = R.id.kingPackTitle;
      TextView kingPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (kingPackTitle == null) {
        break missingId;
      }

      id = R.id.mediumPack;
      LinearLayout mediumPack = ViewBindings.findChildViewById(rootView, id);
      if (mediumPack == null) {
        break missingId;
      }

      id = R.id.mediumPackCoinAmount;
      TextView mediumPackCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (mediumPackCoinAmount == null) {
        break missingId;
      }

      id = R.id.mediumPackCoinImage;
      ImageView mediumPackCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (mediumPackCoinImage == null) {
        break missingId;
      }

      id = R.id.mediumPackPrice;
      TextView mediumPackPrice = ViewBindings.findChildViewById(rootView, id);
      if (mediumPackPrice == null) {
        break missingId;
      }

      id = R.id.mediumPackTitle;
      TextView mediumPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediumPackTitle == null) {
        break missingId;
      }

      id = R.id.root_layout;
      // Unlike the other lookups, the field name rootLayout differs from its resource id
      // root_layout, so searching the layout for rootLayout will not find it.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.smallPack;
      LinearLayout smallPack = ViewBindings.findChildViewById(rootView, id);
      if (smallPack == null) {
        break missingId;
      }

      id = R.id.smallPackCoinAmount;
      TextView smallPackCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (smallPackCoinAmount == null) {
        break missingId;
      }

      id = R.id.smallPackCoinImage;
      ImageView smallPackCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (smallPackCoinImage == null) {
        break missingId;
      }

      id = R.id.smallPackPrice;
      TextView smallPackPrice = ViewBindings.findChildViewById(rootView, id);
      if (smallPackPrice == null) {
        break missingId;
      }

      id = R.id.smallPackTitle;
      TextView smallPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (smallPackTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a layout with another root type fails with
      // ClassCastException rather than the missing-view error below.
      return new ActivityCoinPurchaseBinding((ConstraintLayout) rootView, Menu, bigPack,
          bigPackCoinAmount, bigPackCoinImage, bigPackPrice, bigPackTitle, container, imageView5,
          kingPack, kingPackCoinAmount, kingPackCoinImage, kingPackPrice, kingPackTitle,
          mediumPack, mediumPackCoinAmount, mediumPackCoinImage, mediumPackPrice, mediumPackTitle,
          rootLayout, smallPack, smallPackCoinAmount, smallPackCoinImage, smallPackPrice,
          smallPackTitle);
    }
    // getResourceName turns the numeric id back into its package:id/name string for the message,
    // and throws Resources.NotFoundException if the id is not known.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with kingPackPrice absent, the lookups through kingPackCoinImage succeed and
    // the next one breaks out. The message then names R.id.kingPackPrice by its full resource
    // name, and nothing after it is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
