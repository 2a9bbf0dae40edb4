/*
 * Gives typed access to the bottom-sheet browser layout: a CoordinatorLayout root that holds a
 * LinearLayout sheet, a Toolbar and a WebView. inflate builds the layout and passes its root to
 * bind. bind resolves the three children in a fixed order and stops at the first one it cannot
 * find, so only one missing id is ever reported, even when several views are absent.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class BottomSheetBrowserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout browserBs;

  @NonNull
  public final Toolbar browserToolbar;

  @NonNull
  public final WebView browserWv;

  public BottomSheetBrowserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout browserBs,
      @NonNull Toolbar browserToolbar,
      @NonNull WebView browserWv) {
    this.rootView = rootView;
    this.browserBs = browserBs;
    this.browserToolbar = browserToolbar;
    this.browserWv = browserWv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards means bind always receives the layout's own root,
    // never the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBrowserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it holds the view that failed. For
    // example, if browserBs is found but browserToolbar is not, the message names browserToolbar
    // and browserWv is never looked up.
    missingId: {
      id = R.id.browserBs;
      LinearLayout browserBs = ViewBindings.findChildViewById(rootView, id);
      if (browserBs == null) {
        break missingId;
      }

      id = R.id.browserToolbar;
      Toolbar browserToolbar = ViewBindings.findChildViewById(rootView, id);
      if (browserToolbar == null) {
        break missingId;
      }

      id = R.id.browserWv;
      WebView browserWv = ViewBindings.findChildViewById(rootView, id);
      if (browserWv == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned views. The cast requires the root to
      // be a CoordinatorLayout.
      return new BottomSheetBrowserBinding((CoordinatorLayout) rootView, browserBs, browserToolbar, browserWv);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
