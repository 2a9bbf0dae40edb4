package pl.calnenex.carsharing.util.views.promotion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import pl.calnenex.carsharing.data.api.promotions.Offer
import pl.express.traficar.R

/**
 * One group of promotions on the offers screen: the group's title over a pager of its offers.
 */
class PromotionGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The group's views, found once after inflation. */
    class Binding(val pagerTitle: TextView, val pager: ViewPager2)

    val binding: Binding

    var promotions: List<Offer> = emptyList()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_promotion_group, this, true)
        binding = Binding(findViewById(R.id.pagerTitle), findViewById(R.id.pager))
        binding.pager.adapter = PromotionAdapter()
    }

    /** [listener] receives the tapped [Offer]. */
    fun setOnPromotionClickListener(listener: (Any?) -> Unit) {
        (binding.pager.adapter as PromotionAdapter).onPromotionClick = listener
    }
}
