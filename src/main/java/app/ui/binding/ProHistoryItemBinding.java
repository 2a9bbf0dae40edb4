/*
 * Wraps the item_pro_history layout, a row of a history list, in one object whose public fields
 * reach its views directly. Either inflate overload builds the view tree and hands it to bind,
 * which finds each required child by id, wraps the three included task sections in their own
 * DetailedTaskBinding, and passes everything to the constructor. If any required id is missing,
 * bind throws instead of returning a partial binding. The object holds only references and keeps
 * no state of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class ProHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cleaningDetails, refuelingDetails and relocationDetails each come from
   * DetailedTaskBinding.bind applied to one included sub-layout, so their inner views are reached
   * through these nested objects rather than through fields of this class.
   */
  @NonNull
  public final DetailedTaskBinding cleaningDetails;

  @NonNull
  public final ImageButton expansionButton;

  @NonNull
  public final LinearLayout hiddenView;

  @NonNull
  public final ImageView iconRanking;

  @NonNull
  public final DetailedTaskBinding refuelingDetails;

  @NonNull
  public final DetailedTaskBinding relocationDetails;

  @NonNull
  public final TextView taskBalance;

  @NonNull
  public final TextView taskCar;

  @NonNull
  public final TextView taskFinishDate;

  @NonNull
  public final TextView taskOrderNumberTV;

  /**
   * Stores each reference as given, without checking it; bind is the path that makes sure every
   * argument exists, so code calling this directly must supply a matching tree itself.
   */
  public ProHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetailedTaskBinding cleaningDetails,
      @NonNull ImageButton expansionButton,
      @NonNull LinearLayout hiddenView,
      @NonNull ImageView iconRanking,
      @NonNull DetailedTaskBinding refuelingDetails,
      @NonNull DetailedTaskBinding relocationDetails,
      @NonNull TextView taskBalance,
      @NonNull TextView taskCar,
      @NonNull TextView taskFinishDate,
      @NonNull TextView taskOrderNumberTV) {
    this.rootView = rootView;
    this.cleaningDetails = cleaningDetails;
    this.expansionButton = expansionButton;
    this.hiddenView = hiddenView;
    this.iconRanking = iconRanking;
    this.refuelingDetails = refuelingDetails;
    this.relocationDetails = relocationDetails;
    this.taskBalance = taskBalance;
    this.taskCar = taskCar;
    this.taskFinishDate = taskFinishDate;
    this.taskOrderNumberTV = taskOrderNumberTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and is attached nowhere.
   */
  @NonNull
  public static ProHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left false here and done below, so the view is bound the same way whether or not it is
    // attached.
    View root = inflater.inflate(R.layout.item_pro_history, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id into id before testing the result, so a break leaves the id of the
    // first missing view; since the lookups run in a fixed order, only the earliest missing view
    // is reported.
    missingId: {
      // base_cardview and fixed_layout are looked up only to require that they exist; neither is
      // stored in the binding.
      id = R.id.base_cardview;
      CardView check_base_cardview = ViewBindings.findChildViewById(rootView, id);
      if (check_base_cardview == null) {
        break missingId;
      }

      id = R.id.cleaningDetails;
      View cleaningDetails = ViewBindings.findChildViewById(rootView, id);
      if (cleaningDetails == null) {
        break missingId;
      }
      DetailedTaskBinding binding_cleaningDetails = DetailedTaskBinding.bind(cleaningDetails);

      id = R.id.expansionButton;
      ImageButton expansionButton = ViewBindings.findChildViewById(rootView, id);
      if (expansionButton == null) {
        break missingId;
      }

      id = R.id.fixed_layout;
      ConstraintLayout check_fixed_layout = ViewBindings.findChildViewById(rootView, id);
      if (check_fixed_layout == null) {
        break missingId;
      }

      id = R.id.hidden_view;
      LinearLayout hiddenView = ViewBindings.findChildViewById(rootView, id);
      if (hiddenView == null) {
        break missingId;
      }

      id = R.id.iconRanking;
      ImageView iconRanking = ViewBindings.findChildViewById(rootView, id);
      if (iconRanking == null) {
        break missingId;
      }

      id = R.id.refuelingDetails;
      View refuelingDetails = ViewBindings.findChildViewById(rootView, id);
      if (refuelingDetails == null) {
        break missingId;
      }
      DetailedTaskBinding binding_refuelingDetails = DetailedTaskBinding.bind(refuelingDetails);

      id = R.id.relocationDetails;
      View relocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (relocationDetails == null) {
        break missingId;
      }
      DetailedTaskBinding binding_relocationDetails = DetailedTaskBinding.bind(relocationDetails);

      id = R.id.taskBalance;
      TextView taskBalance = ViewBindings.findChildViewById(rootView, id);
      if (taskBalance == null) {
        break missingId;
      }

      id = R.id.taskCar;
      TextView taskCar = ViewBindings.findChildViewById(rootView, id);
      if (taskCar == null) {
        break missingId;
      }

      id = R.id.taskFinishDate;
      TextView taskFinishDate = ViewBindings.findChildViewById(rootView, id);
      if (taskFinishDate == null) {
        break missingId;
      }

      id = R.id.taskOrderNumberTV;
      TextView taskOrderNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (taskOrderNumberTV == null) {
        break missingId;
      }

      return new ProHistoryItemBinding((ConstraintLayout) rootView, binding_cleaningDetails, expansionButton, hiddenView, iconRanking, binding_refuelingDetails, binding_relocationDetails, taskBalance, taskCar, taskFinishDate, taskOrderNumberTV);
    }
    // Reached only on a break: the numeric id is turned into its package:type/name resource name,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
