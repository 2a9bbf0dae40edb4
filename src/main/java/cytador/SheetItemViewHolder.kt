package cytador

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base class for view holders in the interaction sheet.
 */
abstract class SheetItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
