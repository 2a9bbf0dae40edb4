/*
 * CardView that shows trip totals for time, distance and rating, and stays disabled until all
 * three strings are known. setTotalRating stores the rating and its optional colour, updates the
 * text and enables the view once time and distance are also non-null. The time and distance fields
 * are filled and shown only when instance state is restored. Save and restore carry all four
 * values in a SavedState parcel, and restoring replays setTotalRating so the colour and the
 * enabled check run again.
 */
package pl.calnenex.carsharing.util.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.HistorySummaryBinding
import androidx.viewbinding.ViewBindings
import pl.express.traficar.R

class HistorySummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    val binding: HistorySummaryBinding = run {
        // The layout is inflated without attaching and added as a single child, so the lookups
        // below search inside the layout's root, which the binding requires to be a
        // ConstraintLayout.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_history_summary, this, false)
            .also {
                addView(it)
            }
        // Reports the first required child that the inflated layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Unassigned lookups like this one only make construction throw if the child is missing;
        // their results are not kept.
        ViewBindings.findChildViewById<View>(view, R.id.historyProfileArrowIV) as ImageView? ?: missingView(R.id.historyProfileArrowIV)
        ViewBindings.findChildViewById<View>(view, R.id.historyProfileTv) as TextView? ?: missingView(R.id.historyProfileTv)
        ViewBindings.findChildViewById<View>(view, R.id.historyRatingInfoTv) as TextView? ?: missingView(R.id.historyRatingInfoTv)
        ViewBindings.findChildViewById<View>(view, R.id.historyRatingLabel) as TextView? ?: missingView(R.id.historyRatingLabel)
        val historyTotalDistance = ViewBindings.findChildViewById<View>(view, R.id.historyTotalDistance) as TextView?
            ?: missingView(R.id.historyTotalDistance)
        ViewBindings.findChildViewById<View>(view, R.id.historyTotalDistanceLabel) as TextView? ?: missingView(R.id.historyTotalDistanceLabel)
        val historyTotalRating = ViewBindings.findChildViewById<View>(view, R.id.historyTotalRating) as TextView?
            ?: missingView(R.id.historyTotalRating)
        val historyTotalTime = ViewBindings.findChildViewById<View>(view, R.id.historyTotalTime) as TextView?
            ?: missingView(R.id.historyTotalTime)
        ViewBindings.findChildViewById<View>(view, R.id.historyTotalTimeLabel) as TextView? ?: missingView(R.id.historyTotalTimeLabel)
        HistorySummaryBinding(view as ConstraintLayout, historyTotalDistance, historyTotalRating, historyTotalTime)
    }

    /**
     * These fields are public and writable, but writing them directly neither updates the text
     * views nor re-runs the enabled check.
     */
    var totalRating: String? = null
    /**
     * Kept so it can be saved with the instance state; null means no colour was given.
     */
    private var ratingColor: Int? = null
    var totalTime: String? = null
    var totalDistance: String? = null

    init {
        // The view starts disabled; every place that enables it requires all three totals to be
        // non-null, and nothing here disables it again.
        isEnabled = false
    }

    /**
     * A null colour is stored as null and leaves the current text colour and tint unchanged, but a
     * null rating still replaces the text shown.
     */
    fun setTotalRating(color: Int?, rating: String?) {
        totalRating = rating
        ratingColor = color
        binding.totalRatingText.text = totalRating
        color?.let { binding.totalRatingText.setTextColor(it) }
        // Index 2 of the relative compound drawables is the end drawable, which is tinted with the
        // same colour as the text.
        color?.let { binding.totalRatingText.compoundDrawablesRelative[2].setTint(it) }
        // For example, with time and distance already restored as non-null, a call with a non-null
        // rating enables the view, while a null rating leaves the enabled flag as it was.
        if (totalTime != null && totalDistance != null && totalRating != null) {
            isEnabled = true
        }
    }

    /**
     * The fields are saved, not the text views, so only values that went through the fields
     * survive a restore.
     */
    override fun onSaveInstanceState(): Parcelable {
        return SavedState(totalTime, totalDistance, totalRating, ratingColor, super.onSaveInstanceState())
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            totalTime = state.totalTime
            binding.totalTimeText.text = totalTime
            totalDistance = state.totalDistance
            binding.totalDistanceText.text = totalDistance
            // This check sees the rating held before the restore; the setTotalRating call below
            // stores the restored rating and repeats the check.
            if (totalTime != null && totalDistance != null && totalRating != null) {
                isEnabled = true
            }
            setTotalRating(state.ratingColor, state.totalRating)
            // The superclass gets back the state it wrapped at save time.
            super.onRestoreInstanceState(state.superState)
        } else super.onRestoreInstanceState(state)
    }

    /**
     * Parcel layout: the superclass state, then the time, distance and rating strings, then a flag
     * int, then the colour only when the flag is 1.
     */
    class SavedState : View.BaseSavedState {
        val totalTime: String?
        val totalDistance: String?
        val totalRating: String?
        val ratingColor: Int?

        constructor(inTotalTime: String?, inTotalDistance: String?, inTotalRating: String?, color: Int?, superState: Parcelable?) : super(superState) {
            totalTime = inTotalTime
            totalDistance = inTotalDistance
            totalRating = inTotalRating
            ratingColor = color
        }

        constructor(superState: Parcel) : super(superState) {
            // Reads must follow writeToParcel's order field by field, or every later value is
            // misread.
            totalTime = superState.readString()
            totalDistance = superState.readString()
            totalRating = superState.readString()
            // A presence flag precedes the colour, so a colour that was never set reads back as null.
            ratingColor = if (superState.readInt() != 0) superState.readInt() else null
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(totalTime)
            out.writeString(totalDistance)
            out.writeString(totalRating)
            // The flag keeps a real colour of 0 (fully transparent) apart from null: colour 0
            // writes 1 and then 0, while null writes only 0.
            out.writeInt(if (ratingColor != null) 1 else 0)
            ratingColor?.let { out.writeInt(it) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState?>(size)
            }
        }
    }
}
