/*
 * Binds the views of the activity_username layout to typed fields, so callers reach the name input
 * and its text-input wrapper, the send button, the Menu text and an image without repeated ID
 * lookups. Callers either inflate the layout, which then passes the new root to bind, or hand an
 * already inflated root to bind directly. bind checks each required child in a fixed order and
 * throws with the resource name of the first one missing. A binding that is returned therefore
 * holds only non-null views, under a root that is a ConstraintLayout.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telveren.zonehunt.R;

public final class ActivityUsernameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Menu;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextInputEditText seekerNameInput;

  @NonNull
  public final Button send;

  /**
   * Private, so instances come only from bind, after every view argument has been found.
   */
  private ActivityUsernameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Menu,
      @NonNull ConstraintLayout container, @NonNull TextInputLayout email,
      @NonNull ImageView imageView5, @NonNull TextInputEditText seekerNameInput,
      @NonNull Button send) {
    this.rootView = rootView;
    this.Menu = Menu;
    this.container = container;
    this.email = email;
    this.imageView5 = imageView5;
    this.seekerNameInput = seekerNameInput;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved against it.
    // Attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsernameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.Menu;
      TextView Menu = ViewBindings.findChildViewById(rootView, id);
      if (Menu == null) {
        break missingId;
      }

      // The container field is the root itself, cast rather than looked up. A root that is not a
      // ConstraintLayout throws ClassCastException here, after Menu has already been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.seekerNameInput;
      TextInputEditText seekerNameInput = ViewBindings.findChildViewById(rootView, id);
      if (seekerNameInput == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      return new ActivityUsernameBinding((ConstraintLayout) rootView, Menu, container, email,
          imageView5, seekerNameInput, send);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // seekerNameInput is absent, the Menu, email and imageView5 lookups have already passed and
    // its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
