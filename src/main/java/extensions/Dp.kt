package extensions

import app.carsharing.support.AmountChecker

/**
 * This many density-independent pixels in screen pixels, as AmountChecker.dpToPx gives them.
 */
val Int.dp: Int
    get() = AmountChecker.dpToPx(this)
