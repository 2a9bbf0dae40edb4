package app.maintenance

import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.commit
import app.ui.binding.ToolbarAppBarBinding
import pl.calnenex.carsharing.ui.base.BaseActivity
import pl.calnenex.carsharing.util.views.ToolbarView
import pl.express.traficar.R

/**
 * Base activity with a toolbar and fragment navigation.
 *
 */
abstract class BaseToolbarActivity : BaseActivity() {

  var toolbar: ToolbarView? = null
  /**
   * Set only in setupToolbar, so it must run before any back handling.
   */
  private lateinit var backPressedCallback: BackPressedCallback

  /**
   * Sets the toolbar as the support action bar, applies window insets and registers the back callback.
   */
  fun setupToolbar(toolbarBinding: ToolbarAppBarBinding) {
    toolbar = toolbarBinding.toolbarView
    toolbar?.setBackgroundColor(getColor(R.color.neutral_02))
    toolbar?.title = ""
    setSupportActionBar(toolbar)

    // Pads the app bar below the status bar and clear of the display cutout at the sides.
    ViewCompat.setOnApplyWindowInsetsListener(toolbarBinding.toolbarWrapper) { wrapper, insets ->
      val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
      val cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
      wrapper.setPadding(cutout.left, statusBars.top, cutout.right, 0)
      insets
    }
    backPressedCallback = BackPressedCallback(this)
    // Registered with the activity as lifecycle owner, so the callback is removed when the
    // activity is destroyed.
    onBackPressedDispatcher.addCallback(this, backPressedCallback)

    // The container is optional; bottom padding is applied only when the layout has one.
    val topSafeContainer: View? = findViewById(R.id.container)
    if (topSafeContainer != null) {
      ViewCompat.setOnApplyWindowInsetsListener(topSafeContainer, InsetsPaddingListener())
    }
  }

  /**
   * Replace fragment in the container and add it to the backstack if [addToBackStack] is set to true.
   *
   * @param fragment
   * @param addToBackStack
   */
  fun replaceFragment(fragment: BaseScreenFragment, addToBackStack: Boolean) {
    supportFragmentManager.commit(allowStateLoss = true) {
      setCustomAnimations(
        R.anim.alpha_enter_anim,
        R.anim.alpha_exit_anim,
        R.anim.alpha_enter_anim,
        R.anim.alpha_exit_anim
      )
      // Tagged by canonical class name, so two screens of the same class share a tag.
      replace(R.id.container, fragment, fragment::class.java.canonicalName)
      if (addToBackStack) {
        addToBackStack(null)
      }
    }
    supportFragmentManager.run {
      // Runs the commit now, so the backStackEntryCount read right after includes this fragment.
      executePendingTransactions()
    }
  }

  override fun onBackPressed() {
    val backStackEntryCount = supportFragmentManager.backStackEntryCount
    // Every screen shown by showScreen is on the back stack, so at one entry the activity finishes
    // instead of popping to an empty container.
    if (backStackEntryCount > 1) {
      // The loader counter is reset before leaving the screen, so it does not carry over.
      loaderCount = 0
      loadingIndicator?.hide()
      supportFragmentManager.popBackStack()

      // Returning to the first screen, so the navigation icon is no longer a back arrow
      if (backStackEntryCount == 2) {
        toolbar?.apply {
          navigationBack = false
          animateNavigationIcon(showBack = false)
        }
      }
    } else {
      finish()
    }
  }

  final override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
      }
    }

    return super.onOptionsItemSelected(item)
  }

  /**
   * Just wrapper for setting tittle on the toolbar.
   *
   * @param title
   */
  fun setToolbarTitle(title: String?) {
    toolbar ?: return
    toolbar?.title = title
  }

  /**
   * Show next screen for fragment and in case title is provide setup in toolbar and activate back icon.
   *
   * @param fragment
   * @param title
   */
  fun showScreen(fragment: BaseScreenFragment, title: String? = null) {
    loaderCount = 0
    loadingIndicator?.hide()
    replaceFragment(fragment, true)
    if (title != null) {
      toolbar?.title = title
    }

    // More than one entry means there is a previous screen to return to.
    if (supportFragmentManager.backStackEntryCount > 1) {
      toolbar?.showBackIcon()
    }
  }

  /**
   * Same as [showScreen]: the fragment goes on the back stack under the given title.
   */
  fun showFragment(fragment: BaseScreenFragment, title: String?) = showScreen(fragment, title)
}
