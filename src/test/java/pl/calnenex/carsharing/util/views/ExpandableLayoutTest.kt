package pl.calnenex.carsharing.util.views

import android.app.Application
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The car details: the price list opens and closes in an ExpandableLayout. The view needs no
 * more of the app than its resources, so it runs on a plain Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpandableLayoutTest {

    private fun layoutWithChild(): ExpandableLayout {
        val layout = ExpandableLayout(RuntimeEnvironment.getApplication())
        layout.addView(View(layout.context), FrameLayout.LayoutParams(100, 200))
        return layout
    }

    private fun measured(layout: ExpandableLayout): Pair<Int, Int> {
        layout.measure(
            MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        )
        return layout.measuredWidth to layout.measuredHeight
    }

    @Test
    fun expandsAndCollapsesWithoutAnimation() {
        val layout = layoutWithChild()
        assertFalse(layout.isExpanded)

        layout.animateExpansion(true, false)
        assertTrue(layout.isExpanded)
        assertEquals(View.VISIBLE, layout.visibility)
        assertEquals(100 to 200, measured(layout))

        layout.animateExpansion(false, false)
        assertFalse(layout.isExpanded)
        assertEquals(View.GONE, layout.visibility)
    }

    @Test
    fun partlyExpandedShowsThatShareOfTheChild() {
        val layout = layoutWithChild()
        layout.animateExpansion(true, false)
        layout.setExpansion(0.25f)
        // Shrinking counts as collapsing, which is not expanded. Built in code, the layout has no
        // attributes and so folds sideways: a quarter of the width stays.
        assertFalse(layout.isExpanded)
        assertEquals(25 to 200, measured(layout))
    }

    @Test
    fun animatedExpansionSettlesExpanded() {
        val layout = layoutWithChild()
        layout.setExpanded(true)
        // Expanding already counts as expanded, so a second call is ignored.
        assertTrue(layout.isExpanded)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(100 to 200, measured(layout))
    }
}
