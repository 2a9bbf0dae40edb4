/*
 * Keeps a view's bottom padding equal to the navigation bar inset, leaving its other padding as it
 * was.
 */
package app.maintenance

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsPaddingListener : OnApplyWindowInsetsListener {

  override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    v.setPadding(
      v.paddingLeft,
      v.paddingTop,
      v.paddingRight,
      insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    )

    // The insets are passed on unchanged, so child views still receive them.
    return insets
  }
}
