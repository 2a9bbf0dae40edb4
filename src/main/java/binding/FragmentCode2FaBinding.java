/*
 * Binds the fragment_code_2_fa layout: a ConstraintLayout root with a title, a subtitle and a
 * TextMessageInputView. inflate creates the layout and hands its root to bind. bind resolves the
 * three children by id and either builds the binding or throws a NullPointerException naming the
 * first missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.calnenex.carsharing.util.views.texMessageInput.TextMessageInputView;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_code_2_fa.
 */
public final class FragmentCode2FaBinding implements ViewBinding {
  /**
   * Public here, so the root can be read both directly and through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView security2FATitle;

  @NonNull
  public final TextView security2FASubtitle;

  @NonNull
  public final TextMessageInputView pinWithTimer;

  /**
   * Arguments come in the order pinWithTimer, subtitle, title, which is the reverse of the field
   * order. Swapping the two TextViews would still compile.
   */
  public FragmentCode2FaBinding(@NonNull ConstraintLayout rootView, @NonNull TextMessageInputView pinWithTimer, @NonNull TextView security2FASubtitle, @NonNull TextView security2FATitle) {
    this.rootView = rootView;
    this.pinWithTimer = pinWithTimer;
    this.security2FASubtitle = security2FASubtitle;
    this.security2FATitle = security2FATitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCode2FaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCode2FaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, is returned for bind. If attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_code_2_fa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCode2FaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Title, subtitle, then pin input. With the subtitle and pin input both missing, the error
    // names the subtitle.
    missingId: {
      id = R.id.security2FATitle;
      TextView security2FATitle = ViewBindings.findChildViewById(rootView, id);
      if (security2FATitle == null) {
        break missingId;
      }
      id = R.id.security2FASubtitle;
      TextView security2FASubtitle = ViewBindings.findChildViewById(rootView, id);
      if (security2FASubtitle == null) {
        break missingId;
      }
      id = R.id.pinWithTimer;
      TextMessageInputView pinWithTimer = ViewBindings.findChildViewById(rootView, id);
      if (pinWithTimer == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentCode2FaBinding((ConstraintLayout) rootView, pinWithTimer, security2FASubtitle, security2FATitle);
    }
    // id still holds the failed lookup's id, which is resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
