/*
 * Binds a row made of an icon, a label and a SwitchMaterial toggle under a ConstraintLayout root,
 * which getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;

public final class SwitchSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final SwitchMaterial switchView;

  /**
   * The switch comes before the label in the parameter list, the reverse of the field order. Each
   * argument has a different type, so a misordered call fails to compile.
   */
  public SwitchSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull SwitchMaterial switchView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
