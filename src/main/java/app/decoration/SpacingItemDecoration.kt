package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] pixels between the items of a list: after every item but the last along the
 * list's orientation, and between the columns of a grid.
 */
class SpacingItemDecoration(private val spacing: Int = 16) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = layoutManager.spanCount
                val column = position % spanCount
                // Each column gives up an equal share, so all cells keep the same width.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position + spanCount < count) outRect.bottom = spacing
            }
            is LinearLayoutManager -> {
                if (position < count - 1) {
                    if (layoutManager.orientation == RecyclerView.HORIZONTAL) outRect.right = spacing
                    else outRect.bottom = spacing
                }
            }
            else -> if (position < count - 1) outRect.bottom = spacing
        }
    }
}
