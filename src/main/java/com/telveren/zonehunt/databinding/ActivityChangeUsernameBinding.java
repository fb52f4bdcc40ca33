/*
 * Typed holder for the views of the activity_change_username layout. inflate builds the layout and
 * passes its root to bind, which looks up each required child by id. bind then either returns a
 * holder with all of them or throws a NullPointerException naming the first id not found.
 * container is the root view itself rather than a looked-up child.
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

public final class ActivityChangeUsernameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Menu;

  /**
   * Same object as the root view; bind casts rootView instead of searching for it.
   */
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

  private ActivityChangeUsernameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Menu,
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
  public static ActivityChangeUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the view is added by hand only when attachToParent
    // is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_change_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeUsernameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup leaves the current id in id and breaks out of this block, skipping the
    // return. Lookups run in order, so only the first missing view is reported.
    missingId: {
      id = R.id.Menu;
      TextView Menu = ViewBindings.findChildViewById(rootView, id);
      if (Menu == null) {
        break missingId;
      }

      // This cast, like the one on the return, assumes the layout root is a ConstraintLayout and
      // throws ClassCastException otherwise.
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

      return new ActivityChangeUsernameBinding((ConstraintLayout) rootView, Menu, container, email,
          imageView5, seekerNameInput, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if seekerNameInput is absent, id still holds R.id.seekerNameInput and the
    // message ends with that id's full resource name, of the form package:id/seekerNameInput.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
