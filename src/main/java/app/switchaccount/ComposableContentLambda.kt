/*
 * Holds a y1_2 value so that RegisterAccountItem can be passed around as composable content.
 */
package app.switchaccount

import androidx.compose.runtime.Composable
import e1.y1_2

class ComposableContentLambda(val state: y1_2) {
    @Composable
    operator fun invoke() {
        RegisterAccountItem(state)
    }
}
