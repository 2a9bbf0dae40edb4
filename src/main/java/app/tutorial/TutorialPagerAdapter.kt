/*
 * Supplies the four tutorial pages to a ViewPager2: an intro page followed by three illustrated
 * steps, each built from resource ids by a factory method.
 */
package app.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import pl.express.traficar.R
import app.tutorial2.TutorialInfoFragment
import app.tutorial2.TutorialStartFragment

class TutorialPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * FragmentStateAdapter calls this lazily per position and may call it again after a page was
     * destroyed, so each call builds a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                TutorialStartFragment.newInstance(
                    title = R.string.refueling_tutorial_start_title,
                    description = R.string.refueling_tutorial_start_subtitle
                )
            }
            1 -> {
                TutorialInfoFragment.newInstance(
                    imageResId = R.drawable.image_refueling_step_1,
                    title = R.string.news_in_app_refueling_title_step1,
                    description = R.string.news_in_app_refueling_step1,
                )
            }
            2 -> {
                TutorialInfoFragment.newInstance(
                    imageResId = R.drawable.ic_tutorial_car,
                    title = R.string.news_in_app_refueling_title_step2,
                    description = R.string.news_in_app_refueling_step2,
                )
            }
            else -> {
                // Covers position 3 and any higher position; position 3 gives the gas station
                // image with the step-three title and text.
                TutorialInfoFragment.newInstance(
                    imageResId = R.drawable.ic_gas_station,
                    title = R.string.news_in_app_refueling_title_step3,
                    description = R.string.news_in_app_refueling_step3,
                )
            }
        }
    }

    /**
     * Must match the branches above: raising it to 5 would show the step-three page twice, and
     * lowering it to 3 would hide that page.
     */
    override fun getItemCount(): Int = 4
}
