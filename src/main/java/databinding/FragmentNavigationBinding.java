/*
 * Gives typed access to the views of the fragment_navigation layout: TextView and MenuItemView
 * entries, a MaterialButton, a placeholder View, two ConstraintLayout sections and a nested
 * LayoutNavigationProfileBinding for the navigationProfileL subtree. A caller inflates through
 * either inflate overload, which ends in bind, or calls bind on a view it already has. bind
 * resolves the ids in alphabetical order and builds the nested profile binding as soon as its root
 * view is found. It constructs this binding only after all lookups succeed; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.calnenex.carsharing.util.views.menuItem.MenuItemView;
import pl.express.traficar.R;

/** View binding for layout/fragment_navigation.xml. */
public final class FragmentNavigationBinding implements ViewBinding {
  /**
   * Private, unlike the public roots of some other bindings here; read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fillDataButton;

  @NonNull
  public final TextView navigationGradeTitleTv;

  @NonNull
  public final TextView navigationGradeTv;

  @NonNull
  public final TextView navigationHelpTv;

  @NonNull
  public final TextView navigationHistoryTv;

  @NonNull
  public final TextView navigationLogInTv;

  @NonNull
  public final TextView navigationMapTv;

  @NonNull
  public final TextView navigationPackagesTv;

  /**
   * Typed as MenuItemView although it sits among TextView fields; bind fetches it with that type,
   * so the view under this id must be compatible with MenuItemView.
   */
  @NonNull
  public final MenuItemView navigationPaymentsTv;

  @NonNull
  public final TextView navigationPriceListTv;

  /**
   * A nested binding, not a view; its root is the view found under R.id.navigationProfileL.
   */
  @NonNull
  public final LayoutNavigationProfileBinding navigationProfileL;

  @NonNull
  public final TextView navigationPromotionTv;

  @NonNull
  public final TextView navigationScheduledReservationTv;

  @NonNull
  public final MenuItemView navigationSignUpToProgramProTv;

  @NonNull
  public final MenuItemView navigationTraficarEventTv;

  @NonNull
  public final TextView navigationTraficarPolecamTv;

  @NonNull
  public final TextView navigationVersionTv;

  @NonNull
  public final TextView programProBalanceTv;

  /**
   * Kept as a plain View, so any view class under programProPlaceholder satisfies bind.
   */
  @NonNull
  public final View programProPlaceholder;

  @NonNull
  public final ConstraintLayout unlockCarsharingGroup;

  /**
   * unlockCarsharingGroup and verifyingLayout are the last two lookups in bind, so they are
   * checked only when every earlier id was found.
   */
  @NonNull
  public final ConstraintLayout verifyingLayout;

  /**
   * Stores each reference without checking it. Many parameters are TextView, so a reordered
   * argument in bind would still compile and put the wrong view in a field; the order here and in
   * bind must match.
   */
  public FragmentNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fillDataButton,
      @NonNull TextView navigationGradeTitleTv,
      @NonNull TextView navigationGradeTv,
      @NonNull TextView navigationHelpTv,
      @NonNull TextView navigationHistoryTv,
      @NonNull TextView navigationLogInTv,
      @NonNull TextView navigationMapTv,
      @NonNull TextView navigationPackagesTv,
      @NonNull MenuItemView navigationPaymentsTv,
      @NonNull TextView navigationPriceListTv,
      @NonNull LayoutNavigationProfileBinding navigationProfileL,
      @NonNull TextView navigationPromotionTv,
      @NonNull TextView navigationScheduledReservationTv,
      @NonNull MenuItemView navigationSignUpToProgramProTv,
      @NonNull MenuItemView navigationTraficarEventTv,
      @NonNull TextView navigationTraficarPolecamTv,
      @NonNull TextView navigationVersionTv,
      @NonNull TextView programProBalanceTv,
      @NonNull View programProPlaceholder,
      @NonNull ConstraintLayout unlockCarsharingGroup,
      @NonNull ConstraintLayout verifyingLayout) {
    this.rootView = rootView;
    this.fillDataButton = fillDataButton;
    this.navigationGradeTitleTv = navigationGradeTitleTv;
    this.navigationGradeTv = navigationGradeTv;
    this.navigationHelpTv = navigationHelpTv;
    this.navigationHistoryTv = navigationHistoryTv;
    this.navigationLogInTv = navigationLogInTv;
    this.navigationMapTv = navigationMapTv;
    this.navigationPackagesTv = navigationPackagesTv;
    this.navigationPaymentsTv = navigationPaymentsTv;
    this.navigationPriceListTv = navigationPriceListTv;
    this.navigationProfileL = navigationProfileL;
    this.navigationPromotionTv = navigationPromotionTv;
    this.navigationScheduledReservationTv = navigationScheduledReservationTv;
    this.navigationSignUpToProgramProTv = navigationSignUpToProgramProTv;
    this.navigationTraficarEventTv = navigationTraficarEventTv;
    this.navigationTraficarPolecamTv = navigationTraficarPolecamTv;
    this.navigationVersionTv = navigationVersionTv;
    this.programProBalanceTv = programProBalanceTv;
    this.programProPlaceholder = programProPlaceholder;
    this.unlockCarsharingGroup = unlockCarsharingGroup;
    this.verifyingLayout = verifyingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break leaves id at the lookup that failed. For
    // example, if navigationHelpTv and verifyingLayout are both absent, the message names
    // navigationHelpTv and the remaining lookups are skipped.
    missingId: {
      id = R.id.fillDataButton;
      // Each findChildViewById result is cast to the declared type on assignment, so a view of an
      // incompatible class under the id raises ClassCastException rather than the missing-id
      // exception.
      MaterialButton fillDataButton = ViewBindings.findChildViewById(rootView, id);
      if (fillDataButton == null) {
        break missingId;
      }

      id = R.id.navigationGradeTitleTv;
      TextView navigationGradeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationGradeTitleTv == null) {
        break missingId;
      }

      id = R.id.navigationGradeTv;
      TextView navigationGradeTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationGradeTv == null) {
        break missingId;
      }

      id = R.id.navigationHelpTv;
      TextView navigationHelpTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationHelpTv == null) {
        break missingId;
      }

      id = R.id.navigationHistoryTv;
      TextView navigationHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationHistoryTv == null) {
        break missingId;
      }

      id = R.id.navigationLogInTv;
      TextView navigationLogInTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationLogInTv == null) {
        break missingId;
      }

      id = R.id.navigationMapTv;
      TextView navigationMapTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationMapTv == null) {
        break missingId;
      }

      id = R.id.navigationPackagesTv;
      TextView navigationPackagesTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationPackagesTv == null) {
        break missingId;
      }

      id = R.id.navigationPaymentsTv;
      MenuItemView navigationPaymentsTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationPaymentsTv == null) {
        break missingId;
      }

      id = R.id.navigationPriceListTv;
      TextView navigationPriceListTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationPriceListTv == null) {
        break missingId;
      }

      id = R.id.navigationProfileL;
      // Found as a plain View so it can be wrapped by LayoutNavigationProfileBinding.bind before
      // the search continues.
      View navigationProfileLView = ViewBindings.findChildViewById(rootView, id);
      if (navigationProfileLView == null) {
        break missingId;
      }
      // The nested binding is created here, ahead of the remaining lookups, and passed to the
      // constructor in place of the raw view.
      LayoutNavigationProfileBinding binding_navigationProfileL = LayoutNavigationProfileBinding.bind(navigationProfileLView);

      id = R.id.navigationPromotionTv;
      TextView navigationPromotionTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationPromotionTv == null) {
        break missingId;
      }

      id = R.id.navigationScheduledReservationTv;
      TextView navigationScheduledReservationTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationScheduledReservationTv == null) {
        break missingId;
      }

      id = R.id.navigationSignUpToProgramProTv;
      MenuItemView navigationSignUpToProgramProTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationSignUpToProgramProTv == null) {
        break missingId;
      }

      id = R.id.navigationTraficarEventTv;
      MenuItemView navigationTraficarEventTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationTraficarEventTv == null) {
        break missingId;
      }

      id = R.id.navigationTraficarPolecamTv;
      TextView navigationTraficarPolecamTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationTraficarPolecamTv == null) {
        break missingId;
      }

      id = R.id.navigationVersionTv;
      TextView navigationVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationVersionTv == null) {
        break missingId;
      }

      id = R.id.programProBalanceTv;
      TextView programProBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (programProBalanceTv == null) {
        break missingId;
      }

      id = R.id.programProPlaceholder;
      View programProPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (programProPlaceholder == null) {
        break missingId;
      }

      id = R.id.unlockCarsharingGroup;
      ConstraintLayout unlockCarsharingGroup = ViewBindings.findChildViewById(rootView, id);
      if (unlockCarsharingGroup == null) {
        break missingId;
      }

      id = R.id.verifyingLayout;
      ConstraintLayout verifyingLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyingLayout == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; the arguments follow the constructor's
      // parameter order, which in this class matches the lookup order.
      return new FragmentNavigationBinding((ConstraintLayout) rootView, fillDataButton, navigationGradeTitleTv, navigationGradeTv, navigationHelpTv, navigationHistoryTv, navigationLogInTv, navigationMapTv, navigationPackagesTv, navigationPaymentsTv, navigationPriceListTv, binding_navigationProfileL, navigationPromotionTv, navigationScheduledReservationTv, navigationSignUpToProgramProTv, navigationTraficarEventTv, navigationTraficarPolecamTv, navigationVersionTv, programProBalanceTv, programProPlaceholder, unlockCarsharingGroup, verifyingLayout);
    }
    // Reached only through a break; getResourceName gives the full resource name of id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
