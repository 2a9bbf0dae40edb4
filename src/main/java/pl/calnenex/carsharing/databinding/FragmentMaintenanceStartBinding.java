/*
 * Binds fragment_maintenance_start, whose root is a SwipeRefreshLayout, to twenty-seven child
 * views: one ProgressBar, sixteen TextViews, three LinearLayouts and seven Buttons. The inflate
 * methods create the tree and pass its root to bind. bind resolves every child by id in
 * declaration order and stops at the first one that is missing. Unlike the other bindings in this
 * package, the constructor's parameter order, the field order and the lookup order are all the
 * same. The binding records references only; any visibility, text or click handling is left to its
 * users.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_maintenance_start.
 */
public final class FragmentMaintenanceStartBinding implements ViewBinding {
  /**
   * Typed as SwipeRefreshLayout because bind casts the inflated root to that class.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * The first view bind resolves, so a layout without it fails before any other view is looked up.
   */
  @NonNull
  public final ProgressBar maintenanceStartPB;

  @NonNull
  public final TextView maintenanceStartErrorTv;

  /**
   * One of three LinearLayout fields. The binding stores each as a flat reference and encodes no
   * parent-child relation between them and the other views, so any nesting exists only in the
   * layout.
   */
  @NonNull
  public final LinearLayout maintenanceStartContent;

  @NonNull
  public final TextView maintenanceStartCarsLeftTv;

  @NonNull
  public final LinearLayout maintenanceStartCarGroup;

  @NonNull
  public final TextView maintenanceStartCarNameTv;

  @NonNull
  public final TextView maintenanceStartOrderNumberTv;

  @NonNull
  public final TextView maintenanceStartRegNumberTv;

  @NonNull
  public final TextView maintenanceStartModelTv;

  @NonNull
  public final TextView maintenanceStartLocationTv;

  @NonNull
  public final TextView maintenanceStartReservedTv;

  @NonNull
  public final TextView maintenanceStartTimeLabelTv;

  @NonNull
  public final TextView maintenanceStartTimeTv;

  @NonNull
  public final TextView maintenanceStartServicesTv;

  @NonNull
  public final Button maintenanceStartServicesBtn;

  @NonNull
  public final Button maintenanceStartNavigateBtn;

  @NonNull
  public final Button maintenanceStartCloseCarBtn;

  @NonNull
  public final Button maintenanceStartCancelBtn;

  @NonNull
  public final Button maintenanceStartReserveBtn;

  /**
   * Starts a second block of LinearLayout, TextView and Button fields whose names repeat those of
   * the earlier block with Second added. Nothing in this class links the two blocks beyond that
   * naming.
   */
  @NonNull
  public final LinearLayout maintenanceStartSecondCarGroup;

  @NonNull
  public final TextView maintenanceStartSecondCarNameTv;

  @NonNull
  public final TextView maintenanceStartSecondOrderNumberTv;

  @NonNull
  public final TextView maintenanceStartSecondModelTv;

  @NonNull
  public final TextView maintenanceStartSecondLocationTv;

  @NonNull
  public final Button maintenanceStartSecondReserveBtn;

  @NonNull
  public final TextView maintenanceStartNoSecondCarTv;

  /**
   * The last view bind resolves, so it is reported as missing only when all twenty-six earlier
   * lookups succeeded.
   */
  @NonNull
  public final Button maintenanceStartLogoutBtn;

  /**
   * Takes 28 arguments, the root first and then the children in field order. With sixteen
   * TextViews and seven Buttons among them, two same-typed arguments swapped by mistake are not
   * caught by the compiler. Each is stored as given, with no check beyond the NonNull annotations.
   */
  public FragmentMaintenanceStartBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ProgressBar maintenanceStartPB, @NonNull TextView maintenanceStartErrorTv, @NonNull LinearLayout maintenanceStartContent, @NonNull TextView maintenanceStartCarsLeftTv, @NonNull LinearLayout maintenanceStartCarGroup, @NonNull TextView maintenanceStartCarNameTv, @NonNull TextView maintenanceStartOrderNumberTv, @NonNull TextView maintenanceStartRegNumberTv, @NonNull TextView maintenanceStartModelTv, @NonNull TextView maintenanceStartLocationTv, @NonNull TextView maintenanceStartReservedTv, @NonNull TextView maintenanceStartTimeLabelTv, @NonNull TextView maintenanceStartTimeTv, @NonNull TextView maintenanceStartServicesTv, @NonNull Button maintenanceStartServicesBtn, @NonNull Button maintenanceStartNavigateBtn, @NonNull Button maintenanceStartCloseCarBtn, @NonNull Button maintenanceStartCancelBtn, @NonNull Button maintenanceStartReserveBtn, @NonNull LinearLayout maintenanceStartSecondCarGroup, @NonNull TextView maintenanceStartSecondCarNameTv, @NonNull TextView maintenanceStartSecondOrderNumberTv, @NonNull TextView maintenanceStartSecondModelTv, @NonNull TextView maintenanceStartSecondLocationTv, @NonNull Button maintenanceStartSecondReserveBtn, @NonNull TextView maintenanceStartNoSecondCarTv, @NonNull Button maintenanceStartLogoutBtn) {
    this.rootView = rootView;
    this.maintenanceStartPB = maintenanceStartPB;
    this.maintenanceStartErrorTv = maintenanceStartErrorTv;
    this.maintenanceStartContent = maintenanceStartContent;
    this.maintenanceStartCarsLeftTv = maintenanceStartCarsLeftTv;
    this.maintenanceStartCarGroup = maintenanceStartCarGroup;
    this.maintenanceStartCarNameTv = maintenanceStartCarNameTv;
    this.maintenanceStartOrderNumberTv = maintenanceStartOrderNumberTv;
    this.maintenanceStartRegNumberTv = maintenanceStartRegNumberTv;
    this.maintenanceStartModelTv = maintenanceStartModelTv;
    this.maintenanceStartLocationTv = maintenanceStartLocationTv;
    this.maintenanceStartReservedTv = maintenanceStartReservedTv;
    this.maintenanceStartTimeLabelTv = maintenanceStartTimeLabelTv;
    this.maintenanceStartTimeTv = maintenanceStartTimeTv;
    this.maintenanceStartServicesTv = maintenanceStartServicesTv;
    this.maintenanceStartServicesBtn = maintenanceStartServicesBtn;
    this.maintenanceStartNavigateBtn = maintenanceStartNavigateBtn;
    this.maintenanceStartCloseCarBtn = maintenanceStartCloseCarBtn;
    this.maintenanceStartCancelBtn = maintenanceStartCancelBtn;
    this.maintenanceStartReserveBtn = maintenanceStartReserveBtn;
    this.maintenanceStartSecondCarGroup = maintenanceStartSecondCarGroup;
    this.maintenanceStartSecondCarNameTv = maintenanceStartSecondCarNameTv;
    this.maintenanceStartSecondOrderNumberTv = maintenanceStartSecondOrderNumberTv;
    this.maintenanceStartSecondModelTv = maintenanceStartSecondModelTv;
    this.maintenanceStartSecondLocationTv = maintenanceStartSecondLocationTv;
    this.maintenanceStartSecondReserveBtn = maintenanceStartSecondReserveBtn;
    this.maintenanceStartNoSecondCarTv = maintenanceStartNoSecondCarTv;
    this.maintenanceStartLogoutBtn = maintenanceStartLogoutBtn;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Narrows the return type to SwipeRefreshLayout, so callers get the root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the SwipeRefreshLayout bind expects, not the
    // parent LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.fragment_maintenance_start, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, before bind runs. With a valid parent,
      // the view stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceStartBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break and can be read
    // in the error path below.
    int id;
    // Every lookup follows the same three steps: store the id, search, and break on null. Adding a
    // view means adding a step here, a constructor parameter and a field, and keeping all three in
    // the same order.
    missingId: {
      id = R.id.maintenanceStartPB;
      // findChildViewById searches the root's children rather than the root itself. The assignment
      // checks the generic result, so a view with this id but another class throws
      // ClassCastException instead of yielding null.
      ProgressBar maintenanceStartPB = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartPB == null) {
        break missingId;
      }
      id = R.id.maintenanceStartErrorTv;
      TextView maintenanceStartErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartErrorTv == null) {
        break missingId;
      }
      id = R.id.maintenanceStartContent;
      LinearLayout maintenanceStartContent = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartContent == null) {
        break missingId;
      }
      id = R.id.maintenanceStartCarsLeftTv;
      TextView maintenanceStartCarsLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartCarsLeftTv == null) {
        break missingId;
      }
      id = R.id.maintenanceStartCarGroup;
      LinearLayout maintenanceStartCarGroup = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartCarGroup == null) {
        break missingId;
      }
      id = R.id.maintenanceStartCarNameTv;
      TextView maintenanceStartCarNameTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartCarNameTv == null) {
        break missingId;
      }
      id = R.id.maintenanceStartOrderNumberTv;
      TextView maintenanceStartOrderNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartOrderNumberTv == null) {
        break missingId;
      }
      id = R.id.maintenanceStartRegNumberTv;
      TextView maintenanceStartRegNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartRegNumberTv == null) {
        break missingId;
      }
      id = R.id.maintenanceStartModelTv;
      TextView maintenanceStartModelTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartModelTv == null) {
        break missingId;
      }
      id = R.id.maintenanceStartLocationTv;
      TextView maintenanceStartLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartLocationTv == null) {
        break missingId;
      }
      id = R.id.maintenanceStartReservedTv;
      TextView maintenanceStartReservedTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartReservedTv == null) {
        break missingId;
      }
      id = R.id.maintenanceStartTimeLabelTv;
      TextView maintenanceStartTimeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartTimeLabelTv == null) {
        break missingId;
      }
      id = R.id.maintenanceStartTimeTv;
      TextView maintenanceStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartTimeTv == null) {
        break missingId;
      }
      id = R.id.maintenanceStartServicesTv;
      TextView maintenanceStartServicesTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartServicesTv == null) {
        break missingId;
      }
      id = R.id.maintenanceStartServicesBtn;
      Button maintenanceStartServicesBtn = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartServicesBtn == null) {
        break missingId;
      }
      id = R.id.maintenanceStartNavigateBtn;
      Button maintenanceStartNavigateBtn = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartNavigateBtn == null) {
        break missingId;
      }
      id = R.id.maintenanceStartCloseCarBtn;
      Button maintenanceStartCloseCarBtn = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartCloseCarBtn == null) {
        break missingId;
      }
      id = R.id.maintenanceStartCancelBtn;
      Button maintenanceStartCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartCancelBtn == null) {
        break missingId;
      }
      id = R.id.maintenanceStartReserveBtn;
      Button maintenanceStartReserveBtn = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartReserveBtn == null) {
        break missingId;
      }
      // For example, if the layout lacks maintenanceStartSecondCarGroup, the first nineteen
      // lookups succeed and this one returns null. The remaining seven are skipped, and the
      // message names id/maintenanceStartSecondCarGroup.
      id = R.id.maintenanceStartSecondCarGroup;
      LinearLayout maintenanceStartSecondCarGroup = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartSecondCarGroup == null) {
        break missingId;
      }
      id = R.id.maintenanceStartSecondCarNameTv;
      TextView maintenanceStartSecondCarNameTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartSecondCarNameTv == null) {
        break missingId;
      }
      id = R.id.maintenanceStartSecondOrderNumberTv;
      TextView maintenanceStartSecondOrderNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartSecondOrderNumberTv == null) {
        break missingId;
      }
      id = R.id.maintenanceStartSecondModelTv;
      TextView maintenanceStartSecondModelTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartSecondModelTv == null) {
        break missingId;
      }
      id = R.id.maintenanceStartSecondLocationTv;
      TextView maintenanceStartSecondLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartSecondLocationTv == null) {
        break missingId;
      }
      id = R.id.maintenanceStartSecondReserveBtn;
      Button maintenanceStartSecondReserveBtn = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartSecondReserveBtn == null) {
        break missingId;
      }
      id = R.id.maintenanceStartNoSecondCarTv;
      TextView maintenanceStartNoSecondCarTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartNoSecondCarTv == null) {
        break missingId;
      }
      id = R.id.maintenanceStartLogoutBtn;
      Button maintenanceStartLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartLogoutBtn == null) {
        break missingId;
      }
      // Casts the root to SwipeRefreshLayout, throwing ClassCastException for any other root
      // class, and passes all twenty-seven children in the order they were found.
      return new FragmentMaintenanceStartBinding((SwipeRefreshLayout) rootView, maintenanceStartPB, maintenanceStartErrorTv, maintenanceStartContent, maintenanceStartCarsLeftTv, maintenanceStartCarGroup, maintenanceStartCarNameTv, maintenanceStartOrderNumberTv, maintenanceStartRegNumberTv, maintenanceStartModelTv, maintenanceStartLocationTv, maintenanceStartReservedTv, maintenanceStartTimeLabelTv, maintenanceStartTimeTv, maintenanceStartServicesTv, maintenanceStartServicesBtn, maintenanceStartNavigateBtn, maintenanceStartCloseCarBtn, maintenanceStartCancelBtn, maintenanceStartReserveBtn, maintenanceStartSecondCarGroup, maintenanceStartSecondCarNameTv, maintenanceStartSecondOrderNumberTv, maintenanceStartSecondModelTv, maintenanceStartSecondLocationTv, maintenanceStartSecondReserveBtn, maintenanceStartNoSecondCarTv, maintenanceStartLogoutBtn);
    }
    // getResourceName yields the package:type/entry form of the id left from the failed step, so
    // the message identifies exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
