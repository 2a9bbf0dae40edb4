/*
 * Draws the given title through ProfileNameHeader when invoked inside a composition.
 */
package app.cards2

import androidx.compose.runtime.Composable

internal class CardTitleContent(val title: String) {
    @Composable
    operator fun invoke() {
        ProfileNameHeader(title)
    }
}
