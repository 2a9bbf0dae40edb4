/*
 * Supplies the four tutorial pages: an intro page first, then three pages with images. Each page
 * is built on demand from resource ids through the fragments' newInstance factories.
 */
package app.tutorial2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import pl.express.traficar.R

class TutorialPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {
    /**
     * This count must match the when below: positions 0 to 2 have their own branch, and every
     * other position, here only 3, takes else.
     */
    override fun getItemCount() = 4

    override fun createFragment(position: Int): Fragment =
        when (position) {
            // Only this first page has no image.
            0 -> TutorialStartFragment.newInstance(
                R.string.hotspot_tutorial_start_title,
                R.string.hotspot_tutorial_start_subtitle
            )
            1 -> TutorialInfoFragment.newInstance(
                R.drawable.image_hotspot_step_1,
                R.string.news_in_app_hotspot_title_step1,
                R.string.news_in_app_hotspot_step1
            )
            2 -> TutorialInfoFragment.newInstance(
                R.drawable.image_hotspot_step_2,
                R.string.news_in_app_hotspot_title_step2,
                R.string.news_in_app_hotspot_step2
            )
            else -> TutorialInfoFragment.newInstance(
                R.raw.image_hotspot_step_3,
                R.string.news_in_app_hotspot_title_step3,
                R.string.news_in_app_hotspot_step3
            )
        }
}
