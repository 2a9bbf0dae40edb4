/*
 * Toolbar that swaps its navigation icon between a close icon and a back arrow with a
 * spin-and-fade animation, and that remembers its title. The navigation button is found by its
 * content description, and a temporary one is set for the search when none exists. navigationBack
 * and titleText are kept in a custom SavedState, so a restore reapplies the title and the icon.
 */
package pl.calnenex.carsharing.util.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.Toolbar
import com.appsflyer.R

class ToolbarView(context: Context, attrs: AttributeSet?) :
    Toolbar(context, attrs, R.attr.toolbarStyle) {
    /**
     * Becomes true once the back icon has been shown; animateNavigationIcon does not change it, so
     * callers update it.
     */
    var navigationBack: Boolean = false
    var titleText: String? = null

    init {
        setTitleTextAppearance(context, pl.express.traficar.R.style.ToolbarTitle)
    }

    fun showBackIcon() {
        // The flag guards against replaying the animation on repeated calls.
        if (!navigationBack) {
            animateNavigationIcon(true)
            navigationBack = true
        }
    }

    fun animateNavigationIcon(showBack: Boolean) {
        val degrees = if (showBack) 135f else -135f
        val drawable = if (showBack) pl.express.traficar.R.drawable.ic_back_black else pl.express.traficar.R.drawable.ic_close_black

        // a temporary content description lets the navigation button be found
        val empty = TextUtils.isEmpty(navigationContentDescription)
        val name = (navigationContentDescription.takeIf { !it.isNullOrEmpty() } ?: "navigationIcon")
            .also { navigationContentDescription = it }

        val arrayList: ArrayList<View> = arrayListOf()
        findViewsWithText(arrayList, name, FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        // The temporary description is cleared right after the search so it does not stay on the
        // button; a description the caller set is kept.
        if (empty) {
            navigationContentDescription = null
        }
        // If no view matches, nothing happens and the icon is not swapped. Otherwise the button
        // turns 135 degrees for back or -135 for close while shrinking and fading to half over 500
        // ms. Only at the end does it get the new drawable, with rotation, scale and alpha reset
        // to normal.
        arrayList.firstOrNull()?.let { view ->
            view.run {
                animate()
                    .rotation(degrees)
                    .scaleX(0.5f)
                    .scaleY(0.5f)
                    .alpha(0.5f)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(500L)
                    .withEndAction {
                        this@ToolbarView.setNavigationIcon(drawable)
                        view.rotation = 0f
                        scaleX = 1f
                        scaleY = 1f
                        alpha = 1f
                    }
                    .start()
            }
        }
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        titleText = title?.let { title.toString() }
        // Setting any title also makes the toolbar visible.
        visibility = View.VISIBLE
    }

    override fun setTitle(resId: Int) {
        super.setTitle(resId)
        titleText = resources.getString(resId)
        visibility = View.VISIBLE
    }

    override fun onSaveInstanceState(): Parcelable {
        // The toolbar's own state goes into childState; SavedState itself is built on EMPTY_STATE.
        return SavedState(navigationBack, titleText, super.onSaveInstanceState())
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            navigationBack = state.checked
            state.title?.let { title = it }
            // The icon is animated to the saved side even when that is false, which gives the
            // close icon. Assigning title above goes through setTitle and shows the toolbar.
            animateNavigationIcon(navigationBack)
            super.onRestoreInstanceState(state.superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    internal class SavedState : BaseSavedState {
        val checked: Boolean
        val childState: Parcelable?
        val title: String?

        internal constructor(superState: Parcel) : super(superState) {
            // Fields are read in the same order writeToParcel writes them: the flag as 1 or 0,
            // then the title, then childState.
            checked = superState.readInt() == 1
            title = superState.readString()
            childState = superState.readParcelable(SavedState::javaClass.javaClass.classLoader)
        }

        internal constructor(checked: Boolean, title: String?, childState: Parcelable?) : super(
            EMPTY_STATE) {
            this.checked = checked
            this.title = title
            this.childState = childState
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (checked) 1 else 0)
            out.writeString(title)
            out.writeParcelable(childState, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(source: Parcel): SavedState {
                        return SavedState(source)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
