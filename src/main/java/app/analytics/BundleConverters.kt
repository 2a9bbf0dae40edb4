/*
 * Converts a string-keyed map into a Bundle, one entry per pair.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

fun Map<String, Any?>.toBundle(): Bundle = bundleOf(*this.toList().toTypedArray())
