/*
 * Draws SwitchAccountButton with the captured click action, icon and modifier.
 */
package app.switchaccount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal class SwitchAccountItemLambda(
    private val onClick: () -> Unit,
    private val color: Long,
    private val icon: ImageVector,
    private val modifier: Modifier,
    private val tint: Long,
) {
    @Composable
    operator fun invoke() {
        // color and tint arrive as packed Color values in Long form and are rebuilt bit for bit
        // through toULong, not read as ARGB.
        SwitchAccountButton(onClick, Color(color.toULong()), icon, modifier, Color(tint.toULong()))
    }
}
