/*
 * Binds an info dialog layout: an action button, a ViewPager2, a hide button, a TabLayout and an
 * included header wrapped as a DualLinearBinding. bind first checks seven children of the root in
 * order, then a title and an icon inside the header view. Either stage stops at its first absent
 * view and throws naming that resource. The two stages keep separate id variables and labels, so a
 * header failure reports the header's child rather than the last outer id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import pl.express.traficar.R;

public final class InfoDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageButton hideButton;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Binding for the included header, built in bind from the LinearLayout found under the
   * viewHeader id.
   */
  @NonNull
  public final DualLinearBinding header;

  public InfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull ViewPager2 pager, @NonNull ImageButton hideButton, @NonNull TabLayout tabLayout,
      @NonNull DualLinearBinding header) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.pager = pager;
    this.hideButton = hideButton;
    this.tabLayout = tabLayout;
    this.header = header;
  }

  @NonNull
  public static InfoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.infoDialogLogoIv;
      ImageView infoDialogLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (infoDialogLogoIv == null) {
        break missingId;
      }

      id = R.id.infoDialogOkBtn;
      Button infoDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.infoDialogVp;
      ViewPager2 infoDialogVp = ViewBindings.findChildViewById(rootView, id);
      if (infoDialogVp == null) {
        break missingId;
      }

      id = R.id.infoHideBtn;
      ImageButton infoHideBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoHideBtn == null) {
        break missingId;
      }

      id = R.id.infoTL;
      TabLayout infoTL = ViewBindings.findChildViewById(rootView, id);
      if (infoTL == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // The cast requires the view under viewHeader to be a LinearLayout; any other type throws
      // ClassCastException before either header child is checked.
      LinearLayout headerLayout = (LinearLayout) viewHeader;

      // Views of the included header are looked up inside the header itself
      int headerId;
      // Header children are searched under viewHeader, not the dialog root, so a title or icon
      // placed elsewhere in the dialog does not satisfy these lookups.
      missingHeaderId: {
        headerId = R.id.headerTitle;
        TextView headerTitle = ViewBindings.findChildViewById(viewHeader, headerId);
        if (headerTitle == null) {
          break missingHeaderId;
        }

        headerId = com.appsflyer.R.id.icon;
        ImageView headerIcon = ViewBindings.findChildViewById(viewHeader, headerId);
        if (headerIcon == null) {
          break missingHeaderId;
        }

        // The header LinearLayout is passed for both constructor arguments.
        DualLinearBinding binding_viewHeader = new DualLinearBinding(headerLayout, headerLayout);

        // Returning from inside the nested block skips both throws; the pager comes from
        // infoDialogVp, the hide button from infoHideBtn and the tabs from infoTL.
        return new InfoDialogBinding((ConstraintLayout) rootView, actionButton, infoDialogVp,
            infoHideBtn, infoTL, binding_viewHeader);
      }
      // Uses the header view's resources and headerId, so the message names the missing header
      // child.
      String missingHeaderId = viewHeader.getResources().getResourceName(headerId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingHeaderId));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
