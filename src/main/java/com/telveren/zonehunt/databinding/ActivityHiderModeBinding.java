/*
 * Wraps an inflated copy of R.layout.activity_hider_mode and exposes its child views as typed,
 * final fields, so callers reach them without their own findViewById calls. Control enters through
 * either inflate overload, which inflates the layout and hands the resulting root to bind. bind
 * looks up each required id under that root, in a fixed order, and stops at the first id that is
 * absent. When every lookup succeeds, bind passes the views to the private constructor; otherwise
 * it throws a NullPointerException naming that id. Each instance is tied to one view tree and
 * never rebinds to another.
 */
package com.telveren.zonehunt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveren.zonehunt.R;

/**
 * Instances come only from bind (directly or through inflate), because the constructor is private;
 * no instance is returned unless all required views were found.
 */
public final class ActivityHiderModeBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as ConstraintLayout because bind casts the view it receives to
   * that type; getRoot returns it for the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Text view found under the root by R.id.circleInfoText; like every public field here it is
   * final and set once in the constructor.
   */
  @NonNull
  public final TextView circleInfoText;

  /**
   * Fragment host looked up by R.id.container; the binding only holds the reference, and fragments
   * placed in it are managed elsewhere.
   */
  @NonNull
  public final FragmentContainerView container;

  /**
   * Button found by R.id.exposeButton; no click handling is attached here, so callers must add
   * their own listener.
   */
  @NonNull
  public final Button exposeButton;

  /**
   * The numbered image fields run in string order, not numeric order: hider10image through
   * hider16image come before hider1image, which is followed by hider2image to hider9image. The
   * constructor parameters, the assignments and the lookups in bind all follow this same order.
   */
  @NonNull
  public final ImageView hider10image;

  @NonNull
  public final ImageView hider11image;

  @NonNull
  public final ImageView hider12image;

  @NonNull
  public final ImageView hider13image;

  @NonNull
  public final ImageView hider14image;

  @NonNull
  public final ImageView hider15image;

  @NonNull
  public final ImageView hider16image;

  @NonNull
  public final ImageView hider1image;

  @NonNull
  public final ImageView hider2image;

  @NonNull
  public final ImageView hider3image;

  @NonNull
  public final ImageView hider4image;

  @NonNull
  public final ImageView hider5image;

  @NonNull
  public final ImageView hider6image;

  @NonNull
  public final ImageView hider7image;

  @NonNull
  public final ImageView hider8image;

  @NonNull
  public final ImageView hider9image;

  /**
   * Numbered text views, again in string order: hidername1 first, then hidername10 to hidername16,
   * then hidername2 to hidername9.
   */
  @NonNull
  public final TextView hidername1;

  @NonNull
  public final TextView hidername10;

  @NonNull
  public final TextView hidername11;

  @NonNull
  public final TextView hidername12;

  @NonNull
  public final TextView hidername13;

  @NonNull
  public final TextView hidername14;

  @NonNull
  public final TextView hidername15;

  @NonNull
  public final TextView hidername16;

  @NonNull
  public final TextView hidername2;

  @NonNull
  public final TextView hidername3;

  @NonNull
  public final TextView hidername4;

  @NonNull
  public final TextView hidername5;

  @NonNull
  public final TextView hidername6;

  @NonNull
  public final TextView hidername7;

  @NonNull
  public final TextView hidername8;

  @NonNull
  public final TextView hidername9;

  /**
   * Numbered image views in string order: hiderout1, hiderout10 to hiderout16, hiderout2 to
   * hiderout9.
   */
  @NonNull
  public final ImageView hiderout1;

  @NonNull
  public final ImageView hiderout10;

  @NonNull
  public final ImageView hiderout11;

  @NonNull
  public final ImageView hiderout12;

  @NonNull
  public final ImageView hiderout13;

  @NonNull
  public final ImageView hiderout14;

  @NonNull
  public final ImageView hiderout15;

  @NonNull
  public final ImageView hiderout16;

  @NonNull
  public final ImageView hiderout2;

  @NonNull
  public final ImageView hiderout3;

  @NonNull
  public final ImageView hiderout4;

  @NonNull
  public final ImageView hiderout5;

  @NonNull
  public final ImageView hiderout6;

  @NonNull
  public final ImageView hiderout7;

  @NonNull
  public final ImageView hiderout8;

  @NonNull
  public final ImageView hiderout9;

  /**
   * Image view for R.id.imageView; it sits next to imageView3 only because the names sort
   * together.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  /**
   * Button found by R.id.pauseButton; as with exposeButton, this class wires up no behaviour for
   * it.
   */
  @NonNull
  public final Button pauseButton;

  /**
   * Image views under the popo ids, again in string order: popo, popo10 to popo23, then popo9
   * last. There is no field for popo1 through popo8, so code that builds these names from a loop
   * counter must skip that range.
   */
  @NonNull
  public final ImageView popo;

  @NonNull
  public final ImageView popo10;

  @NonNull
  public final ImageView popo11;

  @NonNull
  public final ImageView popo12;

  @NonNull
  public final ImageView popo13;

  @NonNull
  public final ImageView popo14;

  @NonNull
  public final ImageView popo15;

  @NonNull
  public final ImageView popo16;

  @NonNull
  public final ImageView popo17;

  @NonNull
  public final ImageView popo18;

  @NonNull
  public final ImageView popo19;

  @NonNull
  public final ImageView popo20;

  @NonNull
  public final ImageView popo21;

  @NonNull
  public final ImageView popo22;

  @NonNull
  public final ImageView popo23;

  @NonNull
  public final ImageView popo9;

  /**
   * Horizontal scroll view found by R.id.scrollView2. findChildViewById searches the whole subtree
   * under the root, so fields are filled whether their views sit inside this scroll view or
   * outside it.
   */
  @NonNull
  public final HorizontalScrollView scrollView2;

  @NonNull
  public final TextView seekerNameText;

  /**
   * Last field in the sorted order. Its lookup is also the last one in bind, so it is reported
   * missing only when every earlier id was found.
   */
  @NonNull
  public final TextView timerView;

  /**
   * Parameters are matched by position only. Many share the ImageView or TextView type, so a
   * reordered argument list at the call in bind would still compile but quietly bind the wrong
   * view to a field. When adding or removing a view, change the field, the parameter, the
   * assignment, the lookup and the argument all in the same position.
   */
  private ActivityHiderModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView circleInfoText, @NonNull FragmentContainerView container,
      @NonNull Button exposeButton, @NonNull ImageView hider10image,
      @NonNull ImageView hider11image, @NonNull ImageView hider12image,
      @NonNull ImageView hider13image, @NonNull ImageView hider14image,
      @NonNull ImageView hider15image, @NonNull ImageView hider16image, @NonNull ImageView hider1image,
      @NonNull ImageView hider2image, @NonNull ImageView hider3image, @NonNull ImageView hider4image,
      @NonNull ImageView hider5image, @NonNull ImageView hider6image, @NonNull ImageView hider7image,
      @NonNull ImageView hider8image, @NonNull ImageView hider9image, @NonNull TextView hidername1,
      @NonNull TextView hidername10, @NonNull TextView hidername11, @NonNull TextView hidername12,
      @NonNull TextView hidername13, @NonNull TextView hidername14, @NonNull TextView hidername15,
      @NonNull TextView hidername16, @NonNull TextView hidername2, @NonNull TextView hidername3,
      @NonNull TextView hidername4, @NonNull TextView hidername5, @NonNull TextView hidername6,
      @NonNull TextView hidername7, @NonNull TextView hidername8, @NonNull TextView hidername9,
      @NonNull ImageView hiderout1, @NonNull ImageView hiderout10, @NonNull ImageView hiderout11,
      @NonNull ImageView hiderout12, @NonNull ImageView hiderout13, @NonNull ImageView hiderout14,
      @NonNull ImageView hiderout15, @NonNull ImageView hiderout16, @NonNull ImageView hiderout2,
      @NonNull ImageView hiderout3, @NonNull ImageView hiderout4, @NonNull ImageView hiderout5,
      @NonNull ImageView hiderout6, @NonNull ImageView hiderout7, @NonNull ImageView hiderout8,
      @NonNull ImageView hiderout9, @NonNull ImageView imageView, @NonNull ImageView imageView3,
      @NonNull Button pauseButton, @NonNull ImageView popo, @NonNull ImageView popo10,
      @NonNull ImageView popo11, @NonNull ImageView popo12, @NonNull ImageView popo13,
      @NonNull ImageView popo14, @NonNull ImageView popo15, @NonNull ImageView popo16,
      @NonNull ImageView popo17, @NonNull ImageView popo18, @NonNull ImageView popo19,
      @NonNull ImageView popo20, @NonNull ImageView popo21, @NonNull ImageView popo22,
      @NonNull ImageView popo23, @NonNull ImageView popo9, @NonNull HorizontalScrollView scrollView2,
      @NonNull TextView seekerNameText, @NonNull TextView timerView) {
    // The root is stored first. getRoot later returns exactly this object, which is the same view
    // bind was given.
    this.rootView = rootView;
    this.circleInfoText = circleInfoText;
    this.container = container;
    this.exposeButton = exposeButton;
    this.hider10image = hider10image;
    this.hider11image = hider11image;
    this.hider12image = hider12image;
    this.hider13image = hider13image;
    this.hider14image = hider14image;
    this.hider15image = hider15image;
    this.hider16image = hider16image;
    this.hider1image = hider1image;
    this.hider2image = hider2image;
    this.hider3image = hider3image;
    this.hider4image = hider4image;
    this.hider5image = hider5image;
    this.hider6image = hider6image;
    this.hider7image = hider7image;
    this.hider8image = hider8image;
    this.hider9image = hider9image;
    this.hidername1 = hidername1;
    this.hidername10 = hidername10;
    this.hidername11 = hidername11;
    this.hidername12 = hidername12;
    this.hidername13 = hidername13;
    this.hidername14 = hidername14;
    this.hidername15 = hidername15;
    this.hidername16 = hidername16;
    this.hidername2 = hidername2;
    this.hidername3 = hidername3;
    this.hidername4 = hidername4;
    this.hidername5 = hidername5;
    this.hidername6 = hidername6;
    this.hidername7 = hidername7;
    this.hidername8 = hidername8;
    this.hidername9 = hidername9;
    this.hiderout1 = hiderout1;
    this.hiderout10 = hiderout10;
    this.hiderout11 = hiderout11;
    this.hiderout12 = hiderout12;
    this.hiderout13 = hiderout13;
    this.hiderout14 = hiderout14;
    this.hiderout15 = hiderout15;
    this.hiderout16 = hiderout16;
    this.hiderout2 = hiderout2;
    this.hiderout3 = hiderout3;
    this.hiderout4 = hiderout4;
    this.hiderout5 = hiderout5;
    this.hiderout6 = hiderout6;
    this.hiderout7 = hiderout7;
    this.hiderout8 = hiderout8;
    this.hiderout9 = hiderout9;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.pauseButton = pauseButton;
    this.popo = popo;
    this.popo10 = popo10;
    this.popo11 = popo11;
    this.popo12 = popo12;
    this.popo13 = popo13;
    this.popo14 = popo14;
    this.popo15 = popo15;
    this.popo16 = popo16;
    this.popo17 = popo17;
    this.popo18 = popo18;
    this.popo19 = popo19;
    this.popo20 = popo20;
    this.popo21 = popo21;
    this.popo22 = popo22;
    this.popo23 = popo23;
    this.popo9 = popo9;
    this.scrollView2 = scrollView2;
    this.seekerNameText = seekerNameText;
    this.timerView = timerView;
  }

  /**
   * Returns the stored root with no lookup. An activity would pass this to setContentView, and a
   * fragment would return it from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers without a parent, such as an activity that sets the returned
   * root as its content view. It forwards a null parent and false, so nothing is attached.
   */
  @NonNull
  public static ActivityHiderModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from. The root
    // is created without parent-derived layout params until something adds it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root from that container.
   * attachToParent then decides whether the root is also added to it. If attachToParent is true,
   * parent must not be null: the addView call below would otherwise throw a NullPointerException.
   */
  @NonNull
  public static ActivityHiderModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, whatever attachToParent says. With true,
    // LayoutInflater would return the parent rather than the layout's own root, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_hider_mode, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's top view while still
      // giving the caller the attach behaviour it asked for.
      parent.addView(root);
    }
    // Any missing-view exception from bind is thrown after the optional addView. In that case the
    // root is already in parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the layout, including one inflated elsewhere. rootView
   * must itself be a ConstraintLayout, or the cast at the return statement throws
   * ClassCastException. That cast happens only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityHiderModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A labeled block instead of a loop or early returns. Any break skips the return statement and
    // falls through to the error code below, with id still holding the value that failed. For
    // example, if both hider3image and timerView are absent, only the hider3image id is reported,
    // because it is looked up first.
    missingId: {
      // Assigning id before the lookup is what makes the error message accurate. If the assignment
      // came after the lookup, a failure would report the previously checked id instead.
      id = R.id.circleInfoText;
      // findChildViewById returns its result with a type inferred from the variable it is assigned
      // to. A view that has this id but a different class therefore throws ClassCastException
      // here, rather than taking the null path to the named error.
      TextView circleInfoText = ViewBindings.findChildViewById(rootView, id);
      if (circleInfoText == null) {
        break missingId;
      }

      id = R.id.container;
      // Same pattern with a FragmentContainerView target. The lookup checks only that the view
      // exists and has the right class, not whether any fragment has been placed in it.
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.exposeButton;
      Button exposeButton = ViewBindings.findChildViewById(rootView, id);
      if (exposeButton == null) {
        break missingId;
      }

      // From here on, the image ids are checked in the same string order as the fields. A
      // maintainer reading an error for hider1image should expect hider10image through
      // hider16image to have been found already.
      id = R.id.hider10image;
      ImageView hider10image = ViewBindings.findChildViewById(rootView, id);
      if (hider10image == null) {
        break missingId;
      }

      id = R.id.hider11image;
      ImageView hider11image = ViewBindings.findChildViewById(rootView, id);
      if (hider11image == null) {
        break missingId;
      }

      id = R.id.hider12image;
      ImageView hider12image = ViewBindings.findChildViewById(rootView, id);
      if (hider12image == null) {
        break missingId;
      }

      id = R.id.hider13image;
      ImageView hider13image = ViewBindings.findChildViewById(rootView, id);
      if (hider13image == null) {
        break missingId;
      }

      id = R.id.hider14image;
      ImageView hider14image = ViewBindings.findChildViewById(rootView, id);
      if (hider14image == null) {
        break missingId;
      }

      id = R.id.hider15image;
      ImageView hider15image = ViewBindings.findChildViewById(rootView, id);
      if (hider15image == null) {
        break missingId;
      }

      id = R.id.hider16image;
      ImageView hider16image = ViewBindings.findChildViewById(rootView, id);
      if (hider16image == null) {
        break missingId;
      }

      id = R.id.hider1image;
      ImageView hider1image = ViewBindings.findChildViewById(rootView, id);
      if (hider1image == null) {
        break missingId;
      }

      id = R.id.hider2image;
      ImageView hider2image = ViewBindings.findChildViewById(rootView, id);
      if (hider2image == null) {
        break missingId;
      }

      id = R.id.hider3image;
      ImageView hider3image = ViewBindings.findChildViewById(rootView, id);
      if (hider3image == null) {
        break missingId;
      }

      id = R.id.hider4image;
      ImageView hider4image = ViewBindings.findChildViewById(rootView, id);
      if (hider4image == null) {
        break missingId;
      }

      id = R.id.hider5image;
      ImageView hider5image = ViewBindings.findChildViewById(rootView, id);
      if (hider5image == null) {
        break missingId;
      }

      id = R.id.hider6image;
      ImageView hider6image = ViewBindings.findChildViewById(rootView, id);
      if (hider6image == null) {
        break missingId;
      }

      id = R.id.hider7image;
      ImageView hider7image = ViewBindings.findChildViewById(rootView, id);
      if (hider7image == null) {
        break missingId;
      }

      id = R.id.hider8image;
      ImageView hider8image = ViewBindings.findChildViewById(rootView, id);
      if (hider8image == null) {
        break missingId;
      }

      id = R.id.hider9image;
      ImageView hider9image = ViewBindings.findChildViewById(rootView, id);
      if (hider9image == null) {
        break missingId;
      }

      // The hidername group begins after all the hider image ids have been found. A missing name
      // view is reported only if no image view before it was missing.
      id = R.id.hidername1;
      TextView hidername1 = ViewBindings.findChildViewById(rootView, id);
      if (hidername1 == null) {
        break missingId;
      }

      id = R.id.hidername10;
      TextView hidername10 = ViewBindings.findChildViewById(rootView, id);
      if (hidername10 == null) {
        break missingId;
      }

      id = R.id.hidername11;
      TextView hidername11 = ViewBindings.findChildViewById(rootView, id);
      if (hidername11 == null) {
        break missingId;
      }

      id = R.id.hidername12;
      TextView hidername12 = ViewBindings.findChildViewById(rootView, id);
      if (hidername12 == null) {
        break missingId;
      }

      id = R.id.hidername13;
      TextView hidername13 = ViewBindings.findChildViewById(rootView, id);
      if (hidername13 == null) {
        break missingId;
      }

      id = R.id.hidername14;
      TextView hidername14 = ViewBindings.findChildViewById(rootView, id);
      if (hidername14 == null) {
        break missingId;
      }

      id = R.id.hidername15;
      TextView hidername15 = ViewBindings.findChildViewById(rootView, id);
      if (hidername15 == null) {
        break missingId;
      }

      id = R.id.hidername16;
      TextView hidername16 = ViewBindings.findChildViewById(rootView, id);
      if (hidername16 == null) {
        break missingId;
      }

      id = R.id.hidername2;
      TextView hidername2 = ViewBindings.findChildViewById(rootView, id);
      if (hidername2 == null) {
        break missingId;
      }

      id = R.id.hidername3;
      TextView hidername3 = ViewBindings.findChildViewById(rootView, id);
      if (hidername3 == null) {
        break missingId;
      }

      id = R.id.hidername4;
      TextView hidername4 = ViewBindings.findChildViewById(rootView, id);
      if (hidername4 == null) {
        break missingId;
      }

      id = R.id.hidername5;
      TextView hidername5 = ViewBindings.findChildViewById(rootView, id);
      if (hidername5 == null) {
        break missingId;
      }

      id = R.id.hidername6;
      TextView hidername6 = ViewBindings.findChildViewById(rootView, id);
      if (hidername6 == null) {
        break missingId;
      }

      id = R.id.hidername7;
      TextView hidername7 = ViewBindings.findChildViewById(rootView, id);
      if (hidername7 == null) {
        break missingId;
      }

      id = R.id.hidername8;
      TextView hidername8 = ViewBindings.findChildViewById(rootView, id);
      if (hidername8 == null) {
        break missingId;
      }

      id = R.id.hidername9;
      TextView hidername9 = ViewBindings.findChildViewById(rootView, id);
      if (hidername9 == null) {
        break missingId;
      }

      // The hiderout lookups follow. Each reuses the single id variable, so after a break it holds
      // exactly one value, the id that failed.
      id = R.id.hiderout1;
      ImageView hiderout1 = ViewBindings.findChildViewById(rootView, id);
      if (hiderout1 == null) {
        break missingId;
      }

      id = R.id.hiderout10;
      ImageView hiderout10 = ViewBindings.findChildViewById(rootView, id);
      if (hiderout10 == null) {
        break missingId;
      }

      id = R.id.hiderout11;
      ImageView hiderout11 = ViewBindings.findChildViewById(rootView, id);
      if (hiderout11 == null) {
        break missingId;
      }

      id = R.id.hiderout12;
      ImageView hiderout12 = ViewBindings.findChildViewById(rootView, id);
      if (hiderout12 == null) {
        break missingId;
      }

      id = R.id.hiderout13;
      ImageView hiderout13 = ViewBindings.findChildViewById(rootView, id);
      if (hiderout13 == null) {
        break missingId;
      }

      id = R.id.hiderout14;
      ImageView hiderout14 = ViewBindings.findChildViewById(rootView, id);
      if (hiderout14 == null) {
        break missingId;
      }

      id = R.id.hiderout15;
      ImageView hiderout15 = ViewBindings.findChildViewById(rootView, id);
      if (hiderout15 == null) {
        break missingId;
      }

      id = R.id.hiderout16;
      ImageView hiderout16 = ViewBindings.findChildViewById(rootView, id);
      if (hiderout16 == null) {
        break missingId;
      }

      id = R.id.hiderout2;
      ImageView hiderout2 = ViewBindings.findChildViewById(rootView, id);
      if (hiderout2 == null) {
        break missingId;
      }

      id = R.id.hiderout3;
      ImageView hiderout3 = ViewBindings.findChildViewById(rootView, id);
      if (hiderout3 == null) {
        break missingId;
      }

      id = R.id.hiderout4;
      ImageView hiderout4 = ViewBindings.findChildViewById(rootView, id);
      if (hiderout4 == null) {
        break missingId;
      }

      id = R.id.hiderout5;
      ImageView hiderout5 = ViewBindings.findChildViewById(rootView, id);
      if (hiderout5 == null) {
        break missingId;
      }

      id = R.id.hiderout6;
      ImageView hiderout6 = ViewBindings.findChildViewById(rootView, id);
      if (hiderout6 == null) {
        break missingId;
      }

      id = R.id.hiderout7;
      ImageView hiderout7 = ViewBindings.findChildViewById(rootView, id);
      if (hiderout7 == null) {
        break missingId;
      }

      id = R.id.hiderout8;
      ImageView hiderout8 = ViewBindings.findChildViewById(rootView, id);
      if (hiderout8 == null) {
        break missingId;
      }

      id = R.id.hiderout9;
      ImageView hiderout9 = ViewBindings.findChildViewById(rootView, id);
      if (hiderout9 == null) {
        break missingId;
      }

      // The two unnumbered image ids are checked between the hiderout group and pauseButton,
      // matching their position in the field list.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      Button pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      // Plain popo is checked before popo10, and popo9 is checked after popo23, because the order
      // is by string, not by number.
      id = R.id.popo;
      ImageView popo = ViewBindings.findChildViewById(rootView, id);
      if (popo == null) {
        break missingId;
      }

      id = R.id.popo10;
      ImageView popo10 = ViewBindings.findChildViewById(rootView, id);
      if (popo10 == null) {
        break missingId;
      }

      id = R.id.popo11;
      ImageView popo11 = ViewBindings.findChildViewById(rootView, id);
      if (popo11 == null) {
        break missingId;
      }

      id = R.id.popo12;
      ImageView popo12 = ViewBindings.findChildViewById(rootView, id);
      if (popo12 == null) {
        break missingId;
      }

      id = R.id.popo13;
      ImageView popo13 = ViewBindings.findChildViewById(rootView, id);
      if (popo13 == null) {
        break missingId;
      }

      id = R.id.popo14;
      ImageView popo14 = ViewBindings.findChildViewById(rootView, id);
      if (popo14 == null) {
        break missingId;
      }

      id = R.id.popo15;
      ImageView popo15 = ViewBindings.findChildViewById(rootView, id);
      if (popo15 == null) {
        break missingId;
      }

      id = R.id.popo16;
      ImageView popo16 = ViewBindings.findChildViewById(rootView, id);
      if (popo16 == null) {
        break missingId;
      }

      id = R.id.popo17;
      ImageView popo17 = ViewBindings.findChildViewById(rootView, id);
      if (popo17 == null) {
        break missingId;
      }

      id = R.id.popo18;
      ImageView popo18 = ViewBindings.findChildViewById(rootView, id);
      if (popo18 == null) {
        break missingId;
      }

      id = R.id.popo19;
      ImageView popo19 = ViewBindings.findChildViewById(rootView, id);
      if (popo19 == null) {
        break missingId;
      }

      id = R.id.popo20;
      ImageView popo20 = ViewBindings.findChildViewById(rootView, id);
      if (popo20 == null) {
        break missingId;
      }

      id = R.id.popo21;
      ImageView popo21 = ViewBindings.findChildViewById(rootView, id);
      if (popo21 == null) {
        break missingId;
      }

      id = R.id.popo22;
      ImageView popo22 = ViewBindings.findChildViewById(rootView, id);
      if (popo22 == null) {
        break missingId;
      }

      id = R.id.popo23;
      ImageView popo23 = ViewBindings.findChildViewById(rootView, id);
      if (popo23 == null) {
        break missingId;
      }

      id = R.id.popo9;
      ImageView popo9 = ViewBindings.findChildViewById(rootView, id);
      if (popo9 == null) {
        break missingId;
      }

      // The scroll view is looked up like any other required view; this method treats no view as
      // optional.
      id = R.id.scrollView2;
      HorizontalScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.seekerNameText;
      TextView seekerNameText = ViewBindings.findChildViewById(rootView, id);
      if (seekerNameText == null) {
        break missingId;
      }

      // The last lookup; once it succeeds, the break path can no longer be taken.
      id = R.id.timerView;
      TextView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // This line is reached only when every local is non-null. That is why the @NonNull fields
      // can be trusted without further checks. The cast is the only point where the type of the
      // root itself is checked.
      return new ActivityHiderModeBinding((ConstraintLayout) rootView, circleInfoText, container,
          exposeButton, hider10image, hider11image, hider12image, hider13image, hider14image,
          hider15image, hider16image, hider1image, hider2image, hider3image, hider4image,
          hider5image, hider6image, hider7image, hider8image, hider9image, hidername1, hidername10,
          hidername11, hidername12, hidername13, hidername14, hidername15, hidername16, hidername2,
          hidername3, hidername4, hidername5, hidername6, hidername7, hidername8, hidername9,
          hiderout1, hiderout10, hiderout11, hiderout12, hiderout13, hiderout14, hiderout15,
          hiderout16, hiderout2, hiderout3, hiderout4, hiderout5, hiderout6, hiderout7, hiderout8,
          hiderout9, imageView, imageView3, pauseButton, popo, popo10, popo11, popo12, popo13,
          popo14, popo15, popo16, popo17, popo18, popo19, popo20, popo21, popo22, popo23, popo9,
          scrollView2, seekerNameText, timerView);
    }
    // The numeric id is turned into its full resource name, in package:type/entry form, so the
    // failure names the view instead of showing a bare integer. The lookup uses the resources of
    // the root's own context.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing view, so callers catching it cannot tell it apart
    // from other null failures except by the message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
