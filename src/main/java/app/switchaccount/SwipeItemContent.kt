/*
 * Draws the red full-height delete button for a swipeable profile row. Pressing it hands the
 * profile's email to the action handler through an EmailCallback. That callback is remembered per
 * handler and profile, so recomposition does not create a new click target unless either of them
 * changes.
 */
package app.switchaccount

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import pl.calnenex.carsharing.data.api.account.UserProfile
import pl.express.traficar.R

class SwipeItemContent(val onDelete: SwitchAccountActionHandler, val profile: UserProfile) {
    @Composable
    operator fun invoke() {
        val onClick = remember(onDelete, profile) { EmailCallback(onDelete, profile) }
        val backgroundColor = colorResource(R.color.colorRed)
        val icon = Icons.Filled.Delete
        val modifier = Modifier.fillMaxHeight()
        SwitchAccountButton(onClick, backgroundColor, icon, modifier)
    }
}
