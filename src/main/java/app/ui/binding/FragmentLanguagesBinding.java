/*
 * Wraps the inflated fragment_languages layout, whose root is itself a RecyclerView, so callers
 * get typed access to it. Both inflate overloads funnel into bind, which only checks for null and
 * casts, with no child lookup at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_languages.
 */
public final class FragmentLanguagesBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Refers to the very same RecyclerView as rootView, because bind passes one view for both
   * constructor arguments.
   */
  @NonNull
  public final RecyclerView secondList;

  public FragmentLanguagesBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView secondList) {
    this.rootView = rootView;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguagesBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with the message rootView, instead of failing
    // later at the cast or a call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentLanguagesBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
