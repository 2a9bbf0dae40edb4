package databinding;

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
import pl.express.traficar.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToolbarLeft;

  @NonNull
  public final TextView tvToolbarMiddle;

  /** The same view as ivToolbarLeft, under the name other callers use. */
  @NonNull
  public final ImageView backBtn;

  /** The same view as ivToolbarLeft, under the name other callers use. */
  @NonNull
  public final ImageView backButton;

  /** The same view as ivToolbarLeft, under the name other callers use. */
  @NonNull
  public final ImageView toolbarBtn;

  /** The same view as tvToolbarMiddle, under the name other callers use. */
  @NonNull
  public final TextView title;

  /** The same view as tvToolbarMiddle, under the name other callers use. */
  @NonNull
  public final TextView toolbarTitleTv;

  public ToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivToolbarLeft,
      @NonNull TextView tvToolbarMiddle) {
    this.rootView = rootView;
    this.ivToolbarLeft = ivToolbarLeft;
    this.tvToolbarMiddle = tvToolbarMiddle;
    this.backBtn = ivToolbarLeft;
    this.backButton = ivToolbarLeft;
    this.toolbarBtn = ivToolbarLeft;
    this.title = tvToolbarMiddle;
    this.toolbarTitleTv = tvToolbarMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ivToolbarLeft;
      ImageView ivToolbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarLeft == null) {
        break missingId;
      }

      id = R.id.tvToolbarMiddle;
      TextView tvToolbarMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarMiddle == null) {
        break missingId;
      }

      return new ToolbarBinding((ConstraintLayout) rootView, ivToolbarLeft, tvToolbarMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
