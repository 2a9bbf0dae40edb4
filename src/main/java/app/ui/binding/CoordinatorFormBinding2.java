/*
 * Gathers a form's views under a CoordinatorLayout root: a container, a button, an input view, two
 * text views, a checkbox and a nested ThreeCheckBoxBinding for an included layout. The constructor
 * only stores each reference. getRoot returns the CoordinatorLayout, not the inner container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import pl.calnenex.carsharing.util.views.InputView;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorFormBinding2 implements ViewBinding {

  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView firstText;

  /**
   * This holds the nested binding itself, so its views are reached through included rather than
   * directly on this class.
   */
  @NonNull
  public final ThreeCheckBoxBinding included;

  @NonNull
  public final InputView inputView;

  @NonNull
  public final TextView secondText;

  /**
   * Argument order does not follow field order, and firstText and secondText share a type, so
   * positions must be checked when calling.
   */
  public CoordinatorFormBinding2(@NonNull CoordinatorLayout root,
      @NonNull ThreeCheckBoxBinding included, @NonNull ConstraintLayout container,
      @NonNull Button button, @NonNull InputView inputView, @NonNull TextView firstText,
      @NonNull CheckBox checkBox, @NonNull TextView secondText) {
    this.root = root;
    this.included = included;
    this.container = container;
    this.button = button;
    this.inputView = inputView;
    this.firstText = firstText;
    this.checkBox = checkBox;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
