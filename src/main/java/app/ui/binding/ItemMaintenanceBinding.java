/*
 * Binds the item_maintenance layout to typed fields for a warning icon and text, two requirement
 * texts and an AddFileView. The inflate overloads create the tree and route its root through bind.
 * bind requires all five children and a ConstraintLayout root before it constructs the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.calnenex.carsharing.util.views.addPhotoView.AddFileView;
import pl.express.traficar.R;

/**
 * View binding of item_maintenance.xml: one maintenance reason row
 */
public final class ItemMaintenanceBinding implements ViewBinding {

  /**
   * Public as well as returned by getRoot; both give the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView maintenanceWarningIv;

  @NonNull
  public final TextView maintenanceWarningTv;

  @NonNull
  public final TextView maintenancePictureRequirementsTv;

  @NonNull
  public final TextView maintenancePictureRequirementsValueTv;

  @NonNull
  public final AddFileView maintenanceAddPhotoView;

  public ItemMaintenanceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView maintenanceWarningIv, @NonNull TextView maintenanceWarningTv, @NonNull TextView maintenancePictureRequirementsTv, @NonNull TextView maintenancePictureRequirementsValueTv, @NonNull AddFileView maintenanceAddPhotoView) {
    this.rootView = rootView;
    this.maintenanceWarningIv = maintenanceWarningIv;
    this.maintenanceWarningTv = maintenanceWarningTv;
    this.maintenancePictureRequirementsTv = maintenancePictureRequirementsTv;
    this.maintenancePictureRequirementsValueTv = maintenancePictureRequirementsValueTv;
    this.maintenanceAddPhotoView = maintenanceAddPhotoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps root as the row itself; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.maintenanceWarningIv;
      ImageView maintenanceWarningIv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceWarningIv == null) {
        break missingId;
      }

      id = R.id.maintenanceWarningTv;
      TextView maintenanceWarningTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceWarningTv == null) {
        break missingId;
      }

      id = R.id.maintenancePictureRequirementsTv;
      TextView maintenancePictureRequirementsTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenancePictureRequirementsTv == null) {
        break missingId;
      }

      id = R.id.maintenancePictureRequirementsValueTv;
      TextView maintenancePictureRequirementsValueTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenancePictureRequirementsValueTv == null) {
        break missingId;
      }

      // findChildViewById is generic, so this assignment casts the found view to AddFileView; a
      // view of another class under this id throws ClassCastException instead of taking the
      // missing-id path.
      id = R.id.maintenanceAddPhotoView;
      AddFileView maintenanceAddPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceAddPhotoView == null) {
        break missingId;
      }

      return new ItemMaintenanceBinding((ConstraintLayout) rootView, maintenanceWarningIv, maintenanceWarningTv, maintenancePictureRequirementsTv, maintenancePictureRequirementsValueTv, maintenanceAddPhotoView);
    }
    // Only a null lookup leads here, so the message always names an absent view, never one of the
    // wrong type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
