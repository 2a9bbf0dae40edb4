/*
 * Draws the captured vector as a decorative icon, since its content description is null. The tint
 * Long holds a packed Color value and is rebuilt bit for bit through toULong, not read as ARGB.
 */
package app.switchaccount

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal class AvatarIconLambda(
    private val icon: ImageVector,
    private val tint: Long,
) {
    @Composable
    operator fun invoke() {
        Icon(icon, null, tint = Color(tint.toULong()))
    }
}
