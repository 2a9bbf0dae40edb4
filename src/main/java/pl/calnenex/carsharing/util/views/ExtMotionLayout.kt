/*
 * MotionLayout that keeps its transition progress across instance-state save and restore by
 * wrapping the superclass state in a SavedState that adds one float. Saving always wraps the
 * state. Restoring unwraps only a SavedState and passes any other state straight to the
 * superclass.
 */
package pl.calnenex.carsharing.util.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout

class ExtMotionLayout(
    context: Context,
    attrs: AttributeSet?
) : MotionLayout(context, attrs) {

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            // The progress is applied before the superclass restores the state it wrapped.
            progress = state.progress
            super.onRestoreInstanceState(state.superState)
        } else super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(progress, super.onSaveInstanceState())
    }

    class SavedState : View.BaseSavedState {
        val progress: Float

        constructor(progress: Float, superState: Parcelable?) : super(superState) {
            this.progress = progress
        }

        /**
         * The superclass constructor reads its part of the parcel first, so the float must be read
         * after it, in the same order writeToParcel writes it.
         */
        constructor(superState: Parcel) : super(superState) {
            progress = superState.readFloat()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeFloat(progress)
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
