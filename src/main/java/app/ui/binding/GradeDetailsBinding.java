/*
 * Binds a scrolling grade-details screen: a ScrollView root with two image views, a title, a text
 * view, two SubGradeView rows and a GradeView. Fields are final and set only in the constructor,
 * whose parameter order matches the field order. getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pl.calnenex.carsharing.util.views.GradeView;
import pl.calnenex.carsharing.util.views.SubGradeView;
import androidx.viewbinding.ViewBinding;

public final class GradeDetailsBinding implements ViewBinding {

  @NonNull
  public final ScrollView root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final SubGradeView subGradeView;

  @NonNull
  public final SubGradeView secondSubGradeView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final GradeView gradeView;

  /**
   * subGradeView and secondSubGradeView share a type, as do the two image views, so swapping
   * either pair compiles without error.
   */
  public GradeDetailsBinding(@NonNull ScrollView root, @NonNull ImageView imageView,
      @NonNull TextView titleText, @NonNull ImageView secondImageView,
      @NonNull SubGradeView subGradeView, @NonNull SubGradeView secondSubGradeView,
      @NonNull TextView textView, @NonNull GradeView gradeView) {
    this.root = root;
    this.imageView = imageView;
    this.titleText = titleText;
    this.secondImageView = secondImageView;
    this.subGradeView = subGradeView;
    this.secondSubGradeView = secondSubGradeView;
    this.textView = textView;
    this.gradeView = gradeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
