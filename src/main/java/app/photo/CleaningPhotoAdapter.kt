/*
 * Shows a list of photo slots for SolveToPhotoItem entries, each with a label, a thumbnail or a
 * placeholder guideline icon, and a remove icon. onCreateViewHolder inflates the row layout,
 * builds its binding by hand and gives the adapter's two flags to a new CleaningPhotoViewHolder.
 * onBindViewHolder then passes the item at that position and the adapter's click listener to the
 * holder's bind. bind picks the label and placeholder through getCameraLabelIcon, shows a
 * thumbnail when the photo has an id, and sends icon taps to the click function.
 */
package app.photo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.address.DispatchingClickListener
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import app.carsharing.support.AmountChecker
import app.carsharing.support.loadPhotoThumbnail
import app.ui.binding.ItemCleainigPhotoConfirmBinding

import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.data.common.pro.SolveToCameraType
import pl.calnenex.carsharing.data.common.pro.SolveToPhotoItem
import pl.express.traficar.R

class CleaningPhotoAdapter : BaseListAdapter<SolveToPhotoItem>() {
    /**
     * This flag and cargo are read only when a holder is created, so a change affects only holders
     * created afterwards; existing holders keep the values they got.
     */
    var defaultType = false
    var cargo = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in SolveToPhotoItem> {
        val context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cleainig_photo_confirm, parent, false)
        // Looks up the item views one by one and reports the first id that is missing
        var missingId = R.id.icon
        val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icon)
        if (icon != null) {
            // missingId moves forward before each lookup, so when a null stops the chain it holds
            // the id that was being looked up.
            missingId = R.id.label
            val label = ViewBindings.findChildViewById<TextView>(view, R.id.label)
            if (label != null) {
                missingId = R.id.removeIcon
                val removeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.removeIcon)
                if (removeIcon != null) {
                    // The root cast throws ClassCastException if the layout's root is not a
                    // ConstraintLayout.
                    val bind = ItemCleainigPhotoConfirmBinding(
                        view as ConstraintLayout,
                        icon,
                        label,
                        removeIcon
                    )
                    return CleaningPhotoViewHolder(context, bind, defaultType, cargo)
                }
            }
        }
        // Reached only when one of the three lookups returned null; getResourceName turns the
        // numeric id into its resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * The holder gets the item at this position and the adapter's itemClickListener; bind accepts
     * a null click function.
     */
    override fun onBindViewHolder(holder: BaseTripViewHolder<in SolveToPhotoItem>, position: Int) {
        (holder as BaseTripViewHolder<in SolveToPhotoItem>).bind(items[position], itemClickListener)
    }

    /**
     * Its flags are fixed for the holder's lifetime, and RecyclerView reuses holders, so every
     * item bound to one holder uses the same flags.
     */
    class CleaningPhotoViewHolder(
        private val context: Context,
        private val itemBinding: ItemCleainigPhotoConfirmBinding,
        private val cargo: Boolean,
        private val useDefaultType: Boolean
    ) : BaseTripViewHolder<SolveToPhotoItem>(itemBinding.root) {

        override fun bind(ele: SolveToPhotoItem, clickFun: ((ListEvent, Int) -> Unit)?) {
            // Items must be SolveToPhotoItem, or this cast throws ClassCastException.
            val item = ele as SolveToPhotoItem
            // With useDefaultType set, every item is given the DEFAULT type, which no branch of
            // getCameraLabelIcon names, so it falls to else and gets an empty label and the plus
            // icon, whatever the item's own type or the cargo flag.
            val (labelResId, iconResId) =
                if (useDefaultType) getCameraLabelIcon(
                    SolveToCameraType.DEFAULT,
                    cargo
                ) else getCameraLabelIcon(
                    item.type, cargo
                )

            itemBinding.label.text = context.getString(labelResId)
            val photoObject: PhotoObject = item.photoObject
            // A photo with an id is shown as a thumbnail with padding cleared, because a reused
            // holder may still carry the 8 dp placeholder padding.
            if (photoObject.id != null) {
                itemBinding.icon.setPadding(0, 0, 0, 0)
                itemBinding.icon.loadPhotoThumbnail(photoObject)
            } else {
                // Without an id the slot shows the guideline placeholder, inset on all sides by 8
                // dp converted to pixels.
                val padding = AmountChecker.dpToPx(8)
                itemBinding.icon.setPadding(padding, padding, padding, padding)
                itemBinding.icon.setImageDrawable(ContextCompat.getDrawable(context, iconResId))
            }
            // The same id test as the icon, so the remove icon appears only beside a loaded photo.
            itemBinding.removeIcon.visibility =
                if (item.photoObject.id != null) View.VISIBLE else View.GONE

            // A new listener is set on every bind and replaces the previous item's; it carries
            // clickFun and this holder.
            itemBinding.icon.setOnClickListener(
                DispatchingClickListener(
                    1,
                    clickFun,
                    this@CleaningPhotoViewHolder
                )
            )
        }


        companion object {
            /**
             * Returns the label string resource and the placeholder drawable resource for a camera
             * type. For BACK, FRONT, RIGHT_SIDE, LEFT_SIDE, PASSENGER, HANDLEBAR and TRUNK the
             * cargo flag picks a cargo drawable, so (FRONT, true) gives the front label with
             * ic_guideline_cargo_camera_front. RIGHT_BACK, LEFT_BACK and REFUELING ignore cargo,
             * and any other type gets the empty label with the plus icon.
             */
            fun getCameraLabelIcon(
                type: SolveToCameraType,
                cargo: Boolean
            ): Pair<Int, Int> {
                return when (type) {
                    SolveToCameraType.BACK -> Pair(
                        R.string.pro_cleaning_photo_back_label,
                        if (cargo) R.drawable.ic_guideline_cargo_camera_back else R.drawable.ic_guideline_camera_back
                    )

                    SolveToCameraType.FRONT -> Pair(
                        R.string.pro_cleaning_photo_front_label,
                        if (cargo) R.drawable.ic_guideline_cargo_camera_front else R.drawable.ic_guideline_camera_front
                    )

                    SolveToCameraType.RIGHT_SIDE -> Pair(
                        R.string.pro_cleaning_photo_right_side_label,
                        if (cargo) R.drawable.ic_guideline_cargo_camera_right_side else R.drawable.ic_guideline_camera_right_side
                    )

                    SolveToCameraType.LEFT_SIDE -> Pair(
                        R.string.pro_cleaning_photo_left_side_label,
                        if (cargo) R.drawable.ic_guideline_cargo_camera_left_side else R.drawable.ic_guideline_camera_left_side
                    )

                    SolveToCameraType.PASSENGER -> Pair(
                        R.string.pro_cleaning_photo_passenger_label,
                        if (cargo) R.drawable.ic_guideline_cargo_camera_inside_passenger else R.drawable.ic_guideline_camera_passenger
                    )

                    SolveToCameraType.HANDLEBAR -> Pair(
                        R.string.pro_cleaning_photo_handlebar_label,
                        if (cargo) R.drawable.ic_guideline_cargo_camera_inside_driver else R.drawable.ic_guideline_camera_handlebar
                    )

                    SolveToCameraType.TRUNK -> Pair(
                        R.string.pro_cleaning_photo_trunk_label,
                        if (cargo) R.drawable.ic_guideline_cargo_camera_trunk else R.drawable.ic_guideline_camera_trunk
                    )

                    SolveToCameraType.RIGHT_BACK -> Pair(
                        R.string.pro_cleaning_photo_right_back_label,
                        R.drawable.ic_guideline_camera_right_back
                    )

                    SolveToCameraType.LEFT_BACK -> Pair(
                        R.string.pro_cleaning_photo_left_back_label,
                        R.drawable.ic_guideline_camera_left_back
                    )

                    SolveToCameraType.REFUELING -> Pair(
                        R.string.pro_cleaning_photo_refueling,
                        R.drawable.ic_plus_grey
                    )

                    else -> {
                        Pair(
                            R.string.empty_string,
                            R.drawable.ic_plus_grey
                        )
                    }
                }
            }
        }


    }
}
