/*
 * Binds fragment_browser, whose root is itself a WebView with no child views to look up. bind only
 * checks for null and casts, so rootView and secondWebView end up as the same WebView object.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_browser.
 */
public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  @NonNull
  public final WebView secondWebView;

  public FragmentBrowserBinding(@NonNull WebView rootView, @NonNull WebView secondWebView) {
    this.rootView = rootView;
    this.secondWebView = secondWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    // A null view throws with the message rootView; a non-WebView root fails at the cast below
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentBrowserBinding((WebView) rootView, (WebView) rootView);
  }
}
