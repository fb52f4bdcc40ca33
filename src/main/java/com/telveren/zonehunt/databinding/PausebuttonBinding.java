/*
 * Binds the pausebutton layout's Menu text and its three buttons (dissmissButton, moreinfoButton,
 * pauseTutorialButton) to fields. A caller inflates the layout, optionally attaching it to a
 * parent, or binds an existing root. bind looks up each child by ID in that order and throws on
 * the first miss. Otherwise it returns a binding whose root is the layout's ConstraintLayout.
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

public final class PausebuttonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Menu;

  @NonNull
  public final Button dissmissButton;

  @NonNull
  public final Button moreinfoButton;

  @NonNull
  public final Button pauseTutorialButton;

  /**
   * Reachable only from bind, which guarantees every argument is a found, non-null view.
   */
  private PausebuttonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Menu,
      @NonNull Button dissmissButton, @NonNull Button moreinfoButton,
      @NonNull Button pauseTutorialButton) {
    this.rootView = rootView;
    this.Menu = Menu;
    this.dissmissButton = dissmissButton;
    this.moreinfoButton = moreinfoButton;
    this.pauseTutorialButton = pauseTutorialButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PausebuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PausebuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps control of attaching here. It also means a null
    // parent combined with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pausebutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PausebuttonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // A labeled block stands in for a chain of nested checks: any failed lookup breaks out with id
    // set to that lookup's ID. On success the block returns, so code after it never runs.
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

      id = R.id.moreinfoButton;
      Button moreinfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreinfoButton == null) {
        break missingId;
      }

      id = R.id.pauseTutorialButton;
      Button pauseTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseTutorialButton == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout but holds all four
      // children throws ClassCastException here.
      return new PausebuttonBinding((ConstraintLayout) rootView, Menu, dissmissButton,
          moreinfoButton, pauseTutorialButton);
    }
    // For example, if moreinfoButton is missing, id holds R.id.moreinfoButton and the message
    // names that resource; pauseTutorialButton is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
