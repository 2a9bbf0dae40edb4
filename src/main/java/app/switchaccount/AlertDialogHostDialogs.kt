package app.switchaccount

/**
 * Shows a dialog with one action: [positiveButtonText] labels the button that runs
 * [onPositiveClick]; [iconRes] is the dialog's icon.
 */
fun AlertDialogHost.showDialog(
    title: String,
    message: String,
    positiveButtonText: String,
    onPositiveClick: () -> Unit,
    iconRes: Int,
) = showDialog(title, message, subtitle = positiveButtonText, iconResId = iconRes, onPositiveClick = onPositiveClick)
