/*
 * Wraps the dialog_refueling_tutorial layout in typed references to a MaterialButton, a hide
 * control, a ViewPager2 slider and a TabLayout. inflate builds the tree and bind checks the four
 * IDs in turn. bind returns the holder when all exist and otherwise throws with the first missing
 * ID's name. Nothing here connects the pager to the tabs or gives the pager an adapter.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import pl.express.traficar.R;

public final class DialogRefuelingTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton refuelingTutorialBtn;

  /**
   * Declared as ImageView, so the layout element at this ID may be an ImageView or an ImageButton,
   * since ImageButton extends ImageView.
   */
  @NonNull
  public final ImageView refuelingTutorialHideBtn;

  @NonNull
  public final ViewPager2 refuelingTutorialSliderVp;

  @NonNull
  public final TabLayout refuelingTutorialTabLayout;

  public DialogRefuelingTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton refuelingTutorialBtn,
      @NonNull ImageView refuelingTutorialHideBtn,
      @NonNull ViewPager2 refuelingTutorialSliderVp,
      @NonNull TabLayout refuelingTutorialTabLayout) {
    this.rootView = rootView;
    this.refuelingTutorialBtn = refuelingTutorialBtn;
    this.refuelingTutorialHideBtn = refuelingTutorialHideBtn;
    this.refuelingTutorialSliderVp = refuelingTutorialSliderVp;
    this.refuelingTutorialTabLayout = refuelingTutorialTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefuelingTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach leave the root free of parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefuelingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout's root is returned for bind. Attaching waits for the
    // check below and fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_refueling_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefuelingTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup so the break carries the failing ID out of the block. For
    // example, a layout without refuelingTutorialTabLayout passes three checks and breaks on the
    // fourth.
    missingId: {
      id = R.id.refuelingTutorialBtn;
      MaterialButton refuelingTutorialBtn = ViewBindings.findChildViewById(rootView, id);
      if (refuelingTutorialBtn == null) {
        break missingId;
      }

      id = R.id.refuelingTutorialHideBtn;
      ImageView refuelingTutorialHideBtn = ViewBindings.findChildViewById(rootView, id);
      if (refuelingTutorialHideBtn == null) {
        break missingId;
      }

      id = R.id.refuelingTutorialSliderVp;
      ViewPager2 refuelingTutorialSliderVp = ViewBindings.findChildViewById(rootView, id);
      if (refuelingTutorialSliderVp == null) {
        break missingId;
      }

      id = R.id.refuelingTutorialTabLayout;
      TabLayout refuelingTutorialTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (refuelingTutorialTabLayout == null) {
        break missingId;
      }

      return new DialogRefuelingTutorialBinding((ConstraintLayout) rootView, refuelingTutorialBtn, refuelingTutorialHideBtn, refuelingTutorialSliderVp, refuelingTutorialTabLayout);
    }
    // Only reached by a break; the resource name, not the raw number, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
