/*
 * Binds the fragment_news layout: a ConstraintLayout root with a hide button, a ViewPager2 slider
 * and a TabLayout. inflate delegates to bind, which looks the three children up by id in that
 * order. It throws a NullPointerException naming the first one missing, so a returned binding has
 * all fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import pl.express.traficar.R;

/** View binding for layout/fragment_news.xml. */
public final class FragmentNewsBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton newsHideBtn;

  @NonNull
  public final ViewPager2 newsSliderVp;

  @NonNull
  public final TabLayout newsTabLayout;

  public FragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton newsHideBtn,
      @NonNull ViewPager2 newsSliderVp,
      @NonNull TabLayout newsTabLayout) {
    this.rootView = rootView;
    this.newsHideBtn = newsHideBtn;
    this.newsSliderVp = newsSliderVp;
    this.newsTabLayout = newsTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it supply layout parameters. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves the failing id in place for the
    // message below.
    missingId: {
      id = R.id.newsHideBtn;
      MaterialButton newsHideBtn = ViewBindings.findChildViewById(rootView, id);
      if (newsHideBtn == null) {
        break missingId;
      }

      id = R.id.newsSliderVp;
      ViewPager2 newsSliderVp = ViewBindings.findChildViewById(rootView, id);
      if (newsSliderVp == null) {
        break missingId;
      }

      id = R.id.newsTabLayout;
      TabLayout newsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsTabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentNewsBinding((ConstraintLayout) rootView, newsHideBtn, newsSliderVp, newsTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
