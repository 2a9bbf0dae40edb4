/*
 * Gives typed access to a large details screen under one ConstraintLayout root. The screen has a
 * content area made of LinearLayout rows holding text views, images and a checkbox. It also has
 * action buttons, a close button, a nested header binding, a bottom sheet layout and further
 * buttons. The constructor copies each argument into a public final field, and getRoot returns the
 * outer root. Arguments are positional and many share a type, so swapping two TextView or
 * LinearLayout arguments compiles cleanly but wires the wrong views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DetailsScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * contentLayout is a second ConstraintLayout, distinct from rootView only by position in the
   * constructor; nothing here checks that it sits inside rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The row fields are LinearLayouts stored apart from the TextView fields. Setting visibility on
   * a row affects all of its children at once, while text is set through the TextView fields.
   */
  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final Button actionOneButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Button actionTwoButton;

  /**
   * headerBinding holds another binding object rather than a view, so the views it covers are
   * reached through that object's own members.
   */
  @NonNull
  public final ViewConfirmationLoaderBinding headerBinding;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  /**
   * The checkbox keeps its own checked state; this class stores only the reference and no copy of
   * the value.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout rowSeven;

  @NonNull
  public final LinearLayout rowEight;

  @NonNull
  public final TextView ninthTextView;

  /**
   * closeButton is typed as ImageButton, unlike the Button fields, and no listener is set on it
   * here.
   */
  @NonNull
  public final ImageButton closeButton;

  /**
   * bottomSheetLayout is a third ConstraintLayout field. As with contentLayout, only its reference
   * is stored, and its place in the hierarchy comes from the layout, not from this class.
   */
  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final LinearLayout rowNine;

  @NonNull
  public final TextView tenthTextView;

  @NonNull
  public final LinearLayout rowTen;

  @NonNull
  public final TextView eleventhTextView;

  /**
   * The ImageView fields named by order are separate from iconView, and no field here records what
   * any of them shows.
   */
  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout rowEleven;

  @NonNull
  public final TextView twelfthTextView;

  @NonNull
  public final TextView thirteenthTextView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final TextView fourteenthTextView;

  @NonNull
  public final LinearLayout rowTwelve;

  @NonNull
  public final TextView fifteenthTextView;

  @NonNull
  public final LinearLayout rowThirteen;

  public DetailsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull Button actionOneButton, @NonNull ImageView iconView,
      @NonNull Button actionTwoButton, @NonNull ViewConfirmationLoaderBinding headerBinding,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull LinearLayout rowFour,
      @NonNull TextView fourthTextView, @NonNull LinearLayout rowFive,
      @NonNull TextView fifthTextView, @NonNull LinearLayout rowSix,
      @NonNull TextView sixthTextView, @NonNull TextView seventhTextView,
      @NonNull TextView eighthTextView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout rowSeven, @NonNull LinearLayout rowEight,
      @NonNull TextView ninthTextView, @NonNull ImageButton closeButton,
      @NonNull ConstraintLayout bottomSheetLayout, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull LinearLayout rowNine,
      @NonNull TextView tenthTextView, @NonNull LinearLayout rowTen,
      @NonNull TextView eleventhTextView, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView, @NonNull LinearLayout rowEleven,
      @NonNull TextView twelfthTextView, @NonNull TextView thirteenthTextView,
      @NonNull ImageView thirdImageView, @NonNull TextView fourteenthTextView,
      @NonNull LinearLayout rowTwelve, @NonNull TextView fifteenthTextView,
      @NonNull LinearLayout rowThirteen) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.actionOneButton = actionOneButton;
    this.iconView = iconView;
    this.actionTwoButton = actionTwoButton;
    this.headerBinding = headerBinding;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.rowFour = rowFour;
    this.fourthTextView = fourthTextView;
    this.rowFive = rowFive;
    this.fifthTextView = fifthTextView;
    this.rowSix = rowSix;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.checkBox = checkBox;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.ninthTextView = ninthTextView;
    this.closeButton = closeButton;
    this.bottomSheetLayout = bottomSheetLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.rowNine = rowNine;
    this.tenthTextView = tenthTextView;
    this.rowTen = rowTen;
    this.eleventhTextView = eleventhTextView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.rowEleven = rowEleven;
    this.twelfthTextView = twelfthTextView;
    this.thirteenthTextView = thirteenthTextView;
    this.thirdImageView = thirdImageView;
    this.fourteenthTextView = fourteenthTextView;
    this.rowTwelve = rowTwelve;
    this.fifteenthTextView = fifteenthTextView;
    this.rowThirteen = rowThirteen;
  }

  /**
   * getRoot returns rootView typed as View to meet the ViewBinding contract; callers needing
   * ConstraintLayout methods read the rootView field instead.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
