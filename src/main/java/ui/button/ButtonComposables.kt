/*
 * Holds defaultButton, an empty RowScope composable lambda that draws nothing.
 */
package ui.button

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

object ButtonComposables {
    val defaultButton: @Composable RowScope.() -> Unit = {}
}
