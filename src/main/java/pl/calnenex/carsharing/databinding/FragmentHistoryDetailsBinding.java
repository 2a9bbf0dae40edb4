/*
 * Holds typed references to the views of fragment_history_details, a scrolling layout whose
 * header, overview and grade sections are included layouts with their own bindings. bind finds
 * each required view by id in a fixed order. For each of the three included sections it passes the
 * found view to that section's bind and stores the returned binding instead of the raw view. Any
 * required view that is not found ends the lookup with a NullPointerException naming its id, so a
 * constructed holder has every field set. The inflate overloads only create the tree and delegate
 * to bind.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/** View binding for layout/fragment_history_details.xml. */
public final class FragmentHistoryDetailsBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ViewHistoryDetailsHeaderBinding historyDetails;

  @NonNull
  public final FrameLayout historyDetailsMap;

  @NonNull
  public final ViewHistoryOverviewBinding historyDetailsOverviewContainer;

  @NonNull
  public final View historyDetailsTalsalorEmpty;

  @NonNull
  public final ViewHistoryGradeBinding historyGradeContainer;

  @NonNull
  public final MaterialButton invoiceButton;

  @NonNull
  public final ConstraintLayout lostItemsContainer;

  /**
   * Every argument is stored as given; the three section fields receive bindings, not views.
   */
  public FragmentHistoryDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewHistoryDetailsHeaderBinding historyDetails,
      @NonNull FrameLayout historyDetailsMap,
      @NonNull ViewHistoryOverviewBinding historyDetailsOverviewContainer,
      @NonNull View historyDetailsTalsalorEmpty,
      @NonNull ViewHistoryGradeBinding historyGradeContainer,
      @NonNull MaterialButton invoiceButton,
      @NonNull ConstraintLayout lostItemsContainer) {
    this.rootView = rootView;
    this.historyDetails = historyDetails;
    this.historyDetailsMap = historyDetailsMap;
    this.historyDetailsOverviewContainer = historyDetailsOverviewContainer;
    this.historyDetailsTalsalorEmpty = historyDetailsTalsalorEmpty;
    this.historyGradeContainer = historyGradeContainer;
    this.invoiceButton = invoiceButton;
    this.lostItemsContainer = lostItemsContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with attachToParent false, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each writes id first, so if historyDetailsMap is missing the
    // exception names historyDetailsMap even though the header binding was already built.
    missingId: {
      id = R.id.historyDetails;
      View historyDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsView == null) {
        break missingId;
      }
      // The section binding is built right after its container is found and before later views are
      // checked, so this call runs even if a later lookup then fails and the holder is never
      // returned.
      ViewHistoryDetailsHeaderBinding binding_historyDetails = ViewHistoryDetailsHeaderBinding.bind(historyDetailsView);

      id = R.id.historyDetailsMap;
      FrameLayout historyDetailsMap = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsMap == null) {
        break missingId;
      }

      id = R.id.historyDetailsOverviewContainer;
      View historyDetailsOverviewContainerView = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsOverviewContainerView == null) {
        break missingId;
      }
      ViewHistoryOverviewBinding binding_historyDetailsOverviewContainer = ViewHistoryOverviewBinding.bind(historyDetailsOverviewContainerView);

      id = R.id.historyDetailsTalsalorEmpty;
      // Found as a plain View, so callers get no type-specific methods on it, yet it is still
      // required.
      View historyDetailsTalsalorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsTalsalorEmpty == null) {
        break missingId;
      }

      id = R.id.historyGradeContainer;
      View historyGradeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (historyGradeContainerView == null) {
        break missingId;
      }
      ViewHistoryGradeBinding binding_historyGradeContainer = ViewHistoryGradeBinding.bind(historyGradeContainerView);

      id = R.id.invoiceButton;
      MaterialButton invoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (invoiceButton == null) {
        break missingId;
      }

      id = R.id.lostItemsContainer;
      ConstraintLayout lostItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lostItemsContainer == null) {
        break missingId;
      }

      // Requires the layout root to be a NestedScrollView; any other root type makes this cast
      // throw ClassCastException.
      return new FragmentHistoryDetailsBinding((NestedScrollView) rootView, binding_historyDetails, historyDetailsMap, binding_historyDetailsOverviewContainer, historyDetailsTalsalorEmpty, binding_historyGradeContainer, invoiceButton, lostItemsContainer);
    }
    // Reached only through a break, when id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
