/*
 * Holds typed references to the views of the activity_seeker_mode2 layout so that callers reach
 * them as fields instead of looking them up by id. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind resolves each required child by id in a fixed order, and only when every one is found
 * does it call the private constructor, which stores them all. A missing child stops the process
 * with a NullPointerException naming its resource id. After that the object is read-only, and
 * getRoot hands back the root ConstraintLayout.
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
 * Every field is final and set once in the private constructor, and bind calls that constructor
 * only after all lookups succeed, so an instance never carries a null view. The binding keeps view
 * references only; it does not hold on to the LayoutInflater or parent it was created with.
 */
public final class ActivitySeekerMode2Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which the ViewBinding interface requires; it is the
   * very view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView circleInfoText;

  /**
   * Typed as FragmentContainerView, so the layout must declare this id on a view of that class;
   * any other class under the id makes bind fail with a ClassCastException rather than with the
   * missing-view message.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final Button exposeButton;

  /**
   * First of sixteen ImageView fields numbered 1 to 16 with the suffix image. They are declared,
   * passed and looked up in the string order of their names, which puts 10 through 16 ahead of 1
   * through 9.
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
   * Sixteen TextView fields, hidername1 to hidername16, in the same string order, so hidername10
   * follows hidername1 and hidername2 comes after hidername16.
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
   * Sixteen more ImageView fields, hiderout1 to hiderout16, in the same order. Each slot number
   * therefore has one field in each of the three numbered families, e.g. hider7image, hidername7
   * and hiderout7.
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

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView informationText;

  /**
   * Not looked up by id: bind assigns it the root view itself. parentLayout and getRoot()
   * therefore refer to the same object, and changes made through one show through the other.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final Button pauseButton;

  /**
   * popo together with popo9 through popo23 makes sixteen ImageView fields. By string order popo
   * comes first, then popo10 to popo23, and popo9 comes last.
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
   * Like the other fields it must exist somewhere below the root; bind does not require the
   * numbered views to sit inside it.
   */
  @NonNull
  public final HorizontalScrollView scrollView2;

  @NonNull
  public final TextView seekerNameText;

  @NonNull
  public final TextView timerView;

  /**
   * Private, so bind is the only way to get an instance. It stores each argument in the field of
   * the same name and checks nothing, relying on bind to reject null views. The argument list must
   * stay in step with the call in bind, because many neighbouring parameters share a type:
   * swapping two of them would still compile but would wire the wrong view to a field.
   */
  private ActivitySeekerMode2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView circleInfoText, @NonNull FragmentContainerView container,
      @NonNull Button exposeButton, @NonNull ImageView hider10image,
      @NonNull ImageView hider11image, @NonNull ImageView hider12image,
      @NonNull ImageView hider13image, @NonNull ImageView hider14image,
      @NonNull ImageView hider15image, @NonNull ImageView hider16image,
      @NonNull ImageView hider1image, @NonNull ImageView hider2image,
      @NonNull ImageView hider3image, @NonNull ImageView hider4image,
      @NonNull ImageView hider5image, @NonNull ImageView hider6image,
      @NonNull ImageView hider7image, @NonNull ImageView hider8image,
      @NonNull ImageView hider9image, @NonNull TextView hidername1, @NonNull TextView hidername10,
      @NonNull TextView hidername11, @NonNull TextView hidername12, @NonNull TextView hidername13,
      @NonNull TextView hidername14, @NonNull TextView hidername15, @NonNull TextView hidername16,
      @NonNull TextView hidername2, @NonNull TextView hidername3, @NonNull TextView hidername4,
      @NonNull TextView hidername5, @NonNull TextView hidername6, @NonNull TextView hidername7,
      @NonNull TextView hidername8, @NonNull TextView hidername9, @NonNull ImageView hiderout1,
      @NonNull ImageView hiderout10, @NonNull ImageView hiderout11, @NonNull ImageView hiderout12,
      @NonNull ImageView hiderout13, @NonNull ImageView hiderout14, @NonNull ImageView hiderout15,
      @NonNull ImageView hiderout16, @NonNull ImageView hiderout2, @NonNull ImageView hiderout3,
      @NonNull ImageView hiderout4, @NonNull ImageView hiderout5, @NonNull ImageView hiderout6,
      @NonNull ImageView hiderout7, @NonNull ImageView hiderout8, @NonNull ImageView hiderout9,
      @NonNull ImageView imageView, @NonNull ImageView imageView3, @NonNull TextView informationText,
      @NonNull ConstraintLayout parentLayout, @NonNull Button pauseButton, @NonNull ImageView popo,
      @NonNull ImageView popo10, @NonNull ImageView popo11, @NonNull ImageView popo12,
      @NonNull ImageView popo13, @NonNull ImageView popo14, @NonNull ImageView popo15,
      @NonNull ImageView popo16, @NonNull ImageView popo17, @NonNull ImageView popo18,
      @NonNull ImageView popo19, @NonNull ImageView popo20, @NonNull ImageView popo21,
      @NonNull ImageView popo22, @NonNull ImageView popo23, @NonNull ImageView popo9,
      @NonNull HorizontalScrollView scrollView2, @NonNull TextView seekerNameText,
      @NonNull TextView timerView) {
    // rootView is stored separately from parentLayout, even though bind passes the same object for
    // both.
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
    this.informationText = informationText;
    this.parentLayout = parentLayout;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Never null, because bind only builds an instance from a root it has already cast
    // successfully.
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the returned root is detached and the
   * caller must place it in a hierarchy itself. With no parent, the inflater has no parent type
   * from which to build layout params for the root.
   */
  @NonNull
  public static ActivitySeekerMode2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls addView
   * on it.
   */
  @NonNull
  public static ActivitySeekerMode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but parent is still passed so it can build layout
    // params for the root that match that parent. Attaching is then done by hand below, so that
    // bind always gets the layout root; an inflate call that attaches returns the parent instead.
    View root = inflater.inflate(R.layout.activity_seeker_mode2, parent, false);
    if (attachToParent) {
      // The root is added using the params produced above. This runs before bind, so if a required
      // view is missing, the root has already been added to parent when the exception is thrown.
      parent.addView(root);
    }
    // Both inflate paths end here, so the missing-view check runs for every binding, however it
    // was created.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. rootView must be the layout's root and a ConstraintLayout,
   * because it is cast to that type twice and its descendants are searched for the seventy-four
   * other views.
   */
  @NonNull
  public static ActivitySeekerMode2Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing breaks out with its id.
    int id;
    // A labeled block is used instead of a loop. Each failed lookup leaves it with break, carrying
    // nothing but the id assigned just before. The only normal exit is the return at its end, so
    // falling out of the block always means a view was missing.
    missingId: {
      // id is written before each lookup, so at any break it names the view that failed. It is
      // declared outside the block so the code after the block can still read it.
      id = R.id.circleInfoText;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view found under this id but of
      // another class throws ClassCastException here instead of taking the missing-view path.
      TextView circleInfoText = ViewBindings.findChildViewById(rootView, id);
      if (circleInfoText == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.exposeButton;
      Button exposeButton = ViewBindings.findChildViewById(rootView, id);
      if (exposeButton == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so when several views are absent only the
      // first in that order is reported. If both hider5image and timerView are missing, the
      // message names hider5image and timerView is never searched.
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

      // The TextView family follows all sixteen image lookups. A missing hidername view is
      // reported only if every hider image view above was found.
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

      // Each failed check stops the scan at once, so a failing bind does less work the earlier its
      // missing view sits in the order. A successful bind always performs every search.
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

      id = R.id.informationText;
      TextView informationText = ViewBindings.findChildViewById(rootView, id);
      if (informationText == null) {
        break missingId;
      }

      // parentLayout is the root itself, so it needs no lookup and no null check. The cast throws
      // ClassCastException if the root is some other kind of view. Because it sits after
      // informationText, a root of the wrong class whose earlier views all exist fails here rather
      // than at the final return.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // Lookups resume with pauseButton, keeping the field order around parentLayout.
      id = R.id.pauseButton;
      Button pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      // popo is searched first and popo9 last, matching the string order in which popo10 to popo23
      // sort before popo9.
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

      // The search reaches every depth below rootView, so views nested inside this scroll view are
      // found the same way as direct children.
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

      // Last required view; getting past this check means every lookup succeeded.
      id = R.id.timerView;
      TextView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // The root is cast again for the first argument and is also passed as parentLayout, so the
      // new binding's rootView and parentLayout are the same object.
      return new ActivitySeekerMode2Binding((ConstraintLayout) rootView, circleInfoText, container,
          exposeButton, hider10image, hider11image, hider12image, hider13image, hider14image,
          hider15image, hider16image, hider1image, hider2image, hider3image, hider4image,
          hider5image, hider6image, hider7image, hider8image, hider9image, hidername1, hidername10,
          hidername11, hidername12, hidername13, hidername14, hidername15, hidername16, hidername2,
          hidername3, hidername4, hidername5, hidername6, hidername7, hidername8, hidername9,
          hiderout1, hiderout10, hiderout11, hiderout12, hiderout13, hiderout14, hiderout15,
          hiderout16, hiderout2, hiderout3, hiderout4, hiderout5, hiderout6, hiderout7, hiderout8,
          hiderout9, imageView, imageView3, informationText, parentLayout, pauseButton, popo,
          popo10, popo11, popo12, popo13, popo14, popo15, popo16, popo17, popo18, popo19, popo20,
          popo21, popo22, popo23, popo9, scrollView2, seekerNameText, timerView);
    }
    // id holds the last id attempted, which is the one that came back null. getResourceName gives
    // the full "package:id/name" form, e.g. "com.telveren.zonehunt:id/timerView" when only
    // the timer view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never test the
    // result. The message carries the resource name rather than the numeric id, so the failing
    // view can be matched to the layout by name. Neither inflate method catches it, so it
    // propagates to whoever created the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
