/*
 * Binds the activity_verification layout's views to typed fields: the delete, resend and verify
 * buttons, the Menu text and an image. inflate builds the layout and delegates to bind, which
 * resolves each child by ID and either returns a fully populated binding or throws naming the
 * first missing child. The container field and getRoot both refer to the same root
 * ConstraintLayout.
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

public final class ActivityVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Menu;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button delete;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final Button resend;

  @NonNull
  public final Button verify;

  /**
   * Only bind calls this, and only once all six views are known to be non-null.
   */
  private ActivityVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Menu,
      @NonNull ConstraintLayout container, @NonNull Button delete, @NonNull ImageView imageView5,
      @NonNull Button resend, @NonNull Button verify) {
    this.rootView = rootView;
    this.Menu = Menu;
    this.container = container;
    this.delete = delete;
    this.imageView5 = imageView5;
    this.resend = resend;
    this.verify = verify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested; the root is added by addView
    // instead. Because of this, a true attachToParent with a null parent fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.Menu;
      TextView Menu = ViewBindings.findChildViewById(rootView, id);
      if (Menu == null) {
        break missingId;
      }

      // The container is not looked up by ID; it is the root cast to ConstraintLayout. Any other
      // root type throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.resend;
      Button resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.verify;
      Button verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      return new ActivityVerificationBinding((ConstraintLayout) rootView, Menu, container, delete,
          imageView5, resend, verify);
    }
    // id is the last ID assigned before the break. For example, a layout lacking resend reports
    // resend's resource name even if verify is also missing, because lookups stop at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
