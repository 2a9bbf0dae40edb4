/*
 * Created enabled, it routes back presses to the given activity's onBackPressed.
 */
package app.maintenance

import androidx.activity.OnBackPressedCallback

class BackPressedCallback(private val activity: BaseToolbarActivity) : OnBackPressedCallback(true) {

  override fun handleOnBackPressed() {
    activity.onBackPressed()
  }
}
