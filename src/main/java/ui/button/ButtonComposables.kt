package ui.button

import androidx.compose.runtime.Composable
import q0.v0_2

object ButtonComposables {
    /**
     * Empty lambda, so composing this default draws nothing.
     */
    val defaultButton: @Composable v0_2.() -> Unit = {}
}
