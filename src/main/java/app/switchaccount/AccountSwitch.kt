/*
 * Renders an account-switching screen in Jetpack Compose. It shows a list of user profiles, then a
 * divider, then at most one row for registering or connecting an account. SwitchAccountContent
 * reads a SwitchAccountState and passes its callbacks down. ProfileList wraps each ProfileItem in
 * a SwipeActionsContainer, which measures a trailing row of action buttons and lets the profile
 * row be dragged left to uncover them. No composable here changes the state itself: every tap only
 * calls a lambda supplied by the caller, so a new state must be passed in before a switch or
 * deletion becomes visible.
 */
package app.switchaccount

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import pl.calnenex.carsharing.data.api.account.UserProfile
import pl.calnenex.carsharing.data.common.account.AccountType
import pl.calnenex.carsharing.data.main.SwitchAccountState
import pl.express.traficar.R

/**
 * Every callback defaults to a no-op, so a caller or preview can leave any of them out and the
 * matching taps simply do nothing.
 */
@Composable
fun SwitchAccountContent(
    state: SwitchAccountState,
    onSwitchProfileClicked: (UserProfile) -> Unit = {},
    onConnectAccountClicked: () -> Unit = {},
    onRegisterAccountClicked: () -> Unit = {},
    onDeleteProfileClicked: (UserProfile) -> Unit = {},
) {
    Surface {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The profile list comes first, so the register or connect row always sits below the
            // divider that ProfileList draws.
            ProfileList(
                profileList = state.activeProfileList,
                onSwitchProfileClicked = onSwitchProfileClicked,
                onDeleteProfileClicked = onDeleteProfileClicked
            )
            // Only the first true branch renders. If both flags are true, only the register row
            // appears. If neither is true, nothing is shown below the list.
            when {
                state.isRegistrationAvailable -> RegisterAccountItem(onRegisterAccountClicked)
                state.isConnectAccountAvailable -> ConnectAccountItem(onConnectAccountClicked)
            }
        }
    }
}

/**
 * An icon button on a square colored background, used as a swipe action. Its icon has a null
 * content description, so accessibility services get no label from the icon.
 */
@Composable
fun SwitchAccountButton(
    onClick: () -> Unit,
    color: Color,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    iconColor: Color = Color.White
){
    // The background is applied before the padding, so the color fills the padded area as well as
    // the icon.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .background(color = color, shape = RectangleShape)
            .padding(horizontal = 12.dp)
    ){
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = iconColor
        )
    }

}

/**
 * With an empty profileList, the LazyColumn has no items, but the divider Spacer below it is still
 * drawn.
 */
@Composable
fun ProfileList(
    profileList: List<UserProfile> = emptyList(),
    onSwitchProfileClicked: (UserProfile) -> Unit,
    onDeleteProfileClicked: (UserProfile) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Each item is keyed by email. LazyColumn requires unique keys and throws if two profiles
        // share one. The key keeps each row's remembered swipe offset tied to the same profile
        // when the list changes. The click lambdas read profileList[index] from the list captured
        // in this composition.
        items(
            count = profileList.size,
            key = { index -> profileList[index].email }
        ) { index ->
            SwipeActionsContainer(
                actions = {
                    SwitchAccountButton(
                        onClick = { onDeleteProfileClicked(profileList[index]) },
                        color = colorResource(R.color.colorPrimary),
                        icon = Icons.Default.Delete
                    )
                }
            ) {
                // The profile row is the draggable content, and the delete button is the action it
                // uncovers when dragged.
                ProfileItem(
                    userProfile = profileList[index],
                    onClick = { onSwitchProfileClicked(profileList[index]) }
                )
            }
        }
    }

    // Draws a full-width divider bar of divider_huge height between the profile list and the
    // footer row.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.divider_huge))
            .background(colorResource(R.color.colorDivider), RectangleShape)
            .padding(bottom = dimensionResource(R.dimen.margin_8))
    )
}

/**
 * The whole row is selectable, and the RadioButton shows isSelected. Both call the same onClick,
 * so tapping either one requests a switch. This includes tapping the profile that is already
 * selected.
 */
@Composable
fun ProfileItem(
    userProfile: UserProfile,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(userProfile.isSelected, onClick = { onClick() })
            .padding(
                start = dimensionResource(R.dimen.margin_8),
                top = dimensionResource(R.dimen.margin_16),
                bottom = dimensionResource(R.dimen.margin_16),
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // Only AccountType.COMPANY_USER gets the business icon and description. Every other type
        // falls through to the private icon and description.
        Icon(
            painter = if (userProfile.type == AccountType.COMPANY_USER) {
                painterResource(R.drawable.ic_business)
            } else {
                painterResource(R.drawable.ic_profile_account)
            },
            contentDescription = if (userProfile.type == AccountType.COMPANY_USER) {
                stringResource(R.string.profile_type_name_business)
            } else {
                stringResource(R.string.proile_type_name_private)
            },
            modifier = Modifier
                .size(dimensionResource(R.dimen.switch_account_profile_icon_size))
        )

        // A weight of 1 makes this column take all the width the icon and radio button leave,
        // which pushes the radio button to the end of the row.
        Column(
            modifier = Modifier
                .weight(1.0f)
                .padding(start = dimensionResource(R.dimen.padding_large))
        ) {
            // Company names go through the business_profile_display_name format string with the
            // name as its argument. The style turns a dp dimension into sp through the current
            // density, and Dp.toSp divides by fontScale, so the text keeps a fixed dp size. For
            // example, 14dp at fontScale 1.3 becomes about 10.77sp, which still renders 14dp tall.
            Text(
                text = if (userProfile.type == AccountType.COMPANY_USER) {
                    stringResource(R.string.business_profile_display_name, userProfile.name)
                } else {
                    userProfile.name
                },
                style = TextStyle(
                    color = colorResource(R.color.neutral_09),
                    fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.text_size_smaller).toSp() },
                    fontWeight = FontWeight(700),
                    lineHeight = with(LocalDensity.current) { dimensionResource(R.dimen.text_height_small).toSp() }
                ),
            )
            // The secondary line shows the account type label and uses the same COMPANY_USER test
            // as the icon.
            Text(
                text = if (userProfile.type == AccountType.COMPANY_USER) {
                    stringResource(R.string.profile_type_name_business)
                } else {
                    stringResource(R.string.proile_type_name_private)
                },
                style = TextStyle(
                    color = colorResource(R.color.neutral_08),
                    fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.text_size_smaller).toSp() },
                    fontWeight = FontWeight(700),
                    lineHeight = with(LocalDensity.current) { dimensionResource(R.dimen.text_height_small).toSp() }
                ),
            )
        }

        // The radio button has its own onClick, so it responds to taps separately from the row's
        // selectable.
        RadioButton(
            selected = userProfile.isSelected,
            onClick = {
                onClick()
            },
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(R.color.colorPrimary),
                unselectedColor = Color.Gray
            )
        )
    }
}

/**
 * A fixed-height row (profile_item_height) that calls onRegisterAccountClicked when tapped
 * anywhere in the row.
 */
@Composable
fun RegisterAccountItem(
    onRegisterAccountClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .height(dimensionResource(R.dimen.profile_item_height))
            .fillMaxWidth()
            .clickable(onClick = { onRegisterAccountClicked() })
            .padding(
                start = dimensionResource(R.dimen.margin_8),
                top = dimensionResource(R.dimen.margin_16),
                end = dimensionResource(R.dimen.margin_16),
                bottom = dimensionResource(R.dimen.margin_16)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        Icon(
            painter = painterResource(R.drawable.ic_profile_account),
            contentDescription = stringResource(R.string.proile_switch_account_register_account_description),
            modifier = Modifier
                .size(dimensionResource(R.dimen.switch_account_profile_icon_size))
        )

        Text(
            text = stringResource(R.string.profile_switch_account_register),
            modifier = Modifier
                .weight(1.0f)
                .padding(start = dimensionResource(R.dimen.padding_large)),
            style = TextStyle(
                color = colorResource(R.color.neutral_09),
                fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.text_size_small).toSp() },
                fontWeight = FontWeight(700),
                lineHeight = with(LocalDensity.current) { dimensionResource(R.dimen.text_height_medium).toSp() }
            ),
        )

        // The trailing arrow only marks the row as navigable. The row's own clickable handles the
        // tap.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right_black_slim),
            contentDescription = stringResource(R.string.proile_type_name_private)
        )
    }
}

/**
 * Mirrors RegisterAccountItem, with a different icon, text and callback.
 */
@Composable
fun ConnectAccountItem(
    onConnectAccountClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .height(dimensionResource(R.dimen.profile_item_height))
            .fillMaxWidth()
            .clickable(onClick = { onConnectAccountClicked() })
            .padding(
                start = dimensionResource(R.dimen.margin_8),
                top = dimensionResource(R.dimen.margin_16),
                end = dimensionResource(R.dimen.margin_16),
                bottom = dimensionResource(R.dimen.margin_16)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        Icon(
            painter = painterResource(R.drawable.ic_verify_account),
            contentDescription = stringResource(R.string.profile_connect_private_account),
            modifier = Modifier
                .size(dimensionResource(R.dimen.switch_account_profile_icon_size))
        )

        Text(
            text = stringResource(R.string.profile_switch_account_connect_private_account),
            modifier = Modifier
                .weight(1.0f)
                .padding(start = dimensionResource(R.dimen.padding_large)),
            style = TextStyle(
                color = colorResource(R.color.neutral_09),
                fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.text_size_small).toSp() },
                fontWeight = FontWeight(700),
                lineHeight = with(LocalDensity.current) { dimensionResource(R.dimen.text_height_medium).toSp() }
            ),
        )

        Icon(
            painter = painterResource(R.drawable.ic_arrow_right_black_slim),
            contentDescription = stringResource(R.string.proile_type_name_private)
        )
    }
}

/**
 * Places the actions row behind the content at the end edge. A horizontal drag moves the content
 * left, within the measured width of the actions row. On release, the content settles either fully
 * open or fully closed. The offset and width are remembered per composition, so each list item
 * keeps its own swipe position.
 */
@Composable
fun SwipeActionsContainer(
    actions: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    onActionsRevealed: () -> Unit = {},
    onActionsHidden: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // The width of the actions row in pixels. It stays 0 until the first layout pass, so until
    // then the bounds allow no movement.
    val actionsWidth = remember { mutableFloatStateOf(0f) }
    // The horizontal offset of the content in pixels: 0 is closed and -actionsWidth is fully open.
    val swipeOffsetAnimatable = remember { Animatable(0f) }
    val coroutine = rememberCoroutineScope()

    // The content may only be dragged to the left, at most by the width of the actions row.
    LaunchedEffect(false, actionsWidth.floatValue) {
        // The effect is keyed on the measured width, so the bounds are set again whenever that
        // width changes. The false key never changes. After updateBounds, snapTo and animateTo
        // clamp their targets to the range, so dragging past either end stops at the bound.
        swipeOffsetAnimatable.updateBounds(lowerBound = -actionsWidth.floatValue, upperBound = 0f)
    }

    // IntrinsicSize.Min makes the Box as tall as its children's minimum intrinsic height. This
    // lets the content Surface's fillMaxHeight match the actions row and the content.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
    ) {
        // The actions row is composed first, so the Surface composed after it draws on top and
        // hides the row until the content moves aside.
        Row(
            modifier = Modifier
                .onSizeChanged { actionsWidth.floatValue = it.width.toFloat() }
                .align(Alignment.CenterEnd),
            verticalAlignment = Alignment.CenterVertically
        ) { actions() }
        // The offset is read in the layout phase from the Animatable, so moving the content does
        // not recompose this block.
        Surface(
            modifier = Modifier
                .fillMaxHeight()
                .offset { IntOffset(swipeOffsetAnimatable.value.roundToInt(), 0) }
                .pointerInput(actionsWidth.floatValue) {
                    // pointerInput is keyed on the measured width, so the gesture detector
                    // restarts whenever that width changes.
                    detectDragGestures(
                        onDrag = { change, dragAmount ->
                            change.consume()
                            coroutine.launch {
                                // Each drag event adds only the horizontal delta and launches its
                                // own snap, and the bounds then clamp the result. The vertical
                                // part of the drag is ignored, but the change is still consumed.
                                swipeOffsetAnimatable.snapTo(swipeOffsetAnimatable.value + dragAmount.x)
                            }
                        },
                        onDragEnd = {
                            coroutine.launch {
                                // The row opens if released past half the action width. With a
                                // 200px action row, releasing at -120px animates to -200px and
                                // opens it, while releasing at -80px returns it to 0.
                                if (swipeOffsetAnimatable.value < -actionsWidth.floatValue / 2) {
                                    swipeOffsetAnimatable.animateTo(-actionsWidth.floatValue)
                                    // The callback runs only after the animation finishes, and it
                                    // runs on every release that ends open, even if the row was
                                    // already open.
                                    onActionsRevealed()
                                } else {
                                    swipeOffsetAnimatable.animateTo(0f)
                                    // Likewise, onActionsHidden fires on every release that ends
                                    // closed, including a tap-like drag that never moved the row.
                                    onActionsHidden()
                                }
                            }
                        }
                    )
                }
        ) {
            // The content is drawn inside the Surface, so it is opaque and hides the actions row
            // while closed.
            content()
        }
    }
}
