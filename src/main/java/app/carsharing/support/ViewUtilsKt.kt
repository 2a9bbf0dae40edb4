/*
 * Kotlin extension helpers for Android screens: toasts, button animators, layout heights,
 * visibility, intents for links, dialling and maps, and runtime permission and activity-result
 * requests. The permission and result helpers register a launcher directly on the activity's
 * ActivityResultRegistry, launch it at once and return it. Launchers registered this way are not
 * tied to a lifecycle, so the caller keeps them and unregisters them when done. The other helpers
 * hold no shared state; each call works only on its receiver and arguments.
 */
package app.carsharing.support

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout

import kotlin.jvm.internal.Ref

import logging.Logger
import pl.express.traficar.R
import pl.calnenex.carsharing.data.common.PhotoObject

fun Context.startActivityClearTask(intent: Intent) {
    // Plain assignment replaces any flags the caller already set on the intent, so the new
    // activity becomes the only one in a fresh task.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
}

fun Context.showShortToast(@StringRes res: Int) {
    val toast = Toast.makeText(this, res, Toast.LENGTH_SHORT)
    toast.show()
}

/**
 * When the fragment is detached its context is null, so no toast is shown and the call returns
 * null.
 */
fun Fragment.showShortToast(@StringRes res: Int) = context?.showShortToast(res)

/** Same as [Fragment.showShortToast], for callers that pass the fragment. */
@JvmName("showFragmentShortToast")
fun showShortToast(fragment: Fragment, @StringRes res: Int) = fragment.showShortToast(res)

fun MaterialButton.createRotationAnimator(
    fromDegrees: Float,
    toDegrees: Float,
    animationDelay: Long,
): ObjectAnimator {
    val rotationAnimator = ObjectAnimator.ofFloat(this, View.ROTATION, fromDegrees, toDegrees)
    // The rotation runs for 70 ms after the given start delay, and the overshoot interpolator
    // carries it slightly past toDegrees before it settles.
    rotationAnimator.duration = 70
    rotationAnimator.startDelay = animationDelay
    val myInterpolator = OvershootInterpolator()
    rotationAnimator.interpolator = myInterpolator
    return rotationAnimator
}

fun MaterialButton.createValueAnimator(delay: Long, fromWidth: Int, toWidth: Int): ValueAnimator {
    val valueAnimator = ValueAnimator.ofInt(fromWidth, toWidth)

    // Each int frame value between fromWidth and toWidth, over 500 ms with deceleration, goes to
    // the listener built around this button.
    valueAnimator.addUpdateListener(ButtonWidthAnimator(this))

    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.duration = 500
    valueAnimator.startDelay = delay
    return valueAnimator
}

/**
 * Returns true only when startActivity does not throw; with no app that can handle the URL it
 * returns false, and any other exception reaches the caller.
 */
fun Context.openUrl(url: String): Boolean {
    try {
        val webIntent = Intent(Intent.ACTION_VIEW)
        webIntent.data = Uri.parse(url)
        startActivity(webIntent)
        return true
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
    return false
}

fun setBottomPartHeight(extraHeight: Int, view: View) {
    val layoutParams = view.layoutParams
    // The dimension comes back as float pixels and is truncated before extraHeight is added, e.g.
    // 120.7 px plus 30 gives 150.
    layoutParams.height =
        view.resources.getDimension(R.dimen.car_rental_bottom_part_height).toInt() + extraHeight
    view.layoutParams = layoutParams
}

fun ConstraintLayout.setLayoutHeightFromDimen(@DimenRes res: Int, extraHeight: Int) {
    val layoutParams = layoutParams
    layoutParams.height = resources.getDimension(res).toInt() + extraHeight
    this.layoutParams = layoutParams
}

/**
 * Walks up from [currentView] to the nearest CoordinatorLayout or content frame;
 * otherwise returns the outermost FrameLayout found on the way, or null.
 */
fun findParentLayout(currentView: View?): ViewGroup? {
    // With a null start view the loop runs once, matches nothing and returns null.
    var view = currentView
    var fallback: ViewGroup? = null
    do {
        if (view is CoordinatorLayout) {
            return view
        }
        if (view is FrameLayout) {
            if (view.id == android.R.id.content) {
                return view
            }
            // Each FrameLayout met on the way up overwrites fallback, so the one nearest the root
            // is kept.
            fallback = view
        }
        // A parent that is not a View, such as the view root at the top of the tree, ends the
        // walk.
        view = view?.parent as? View
    } while (view != null)
    return fallback
}

/**
 * Launches permission request for multiple permissions. Return launcher or null if failed
 */
@Suppress("DEPRECATION", "unused")
fun Fragment.requestMultiplePermissions(
    permissionList: Array<String>,
    onDenied: (Map<String, Boolean>) -> Unit = {},
    onGranted: () -> Unit = {}
): ActivityResultLauncher<Array<String>>?  =
    activity?.activityResultRegistry?.let { registry ->
        val companion = "Multiple permissions $permissionList"
        // The key is built from the array object's string form, so separate calls with equal
        // permission lists still get different keys.
        val launcher = registry.register(
            companion,
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionsResultHandler(onGranted, onDenied)
        )
        // The system dialog is shown at once; the returned launcher stays registered until the
        // caller unregisters it.
        launcher.launch(permissionList)
        launcher
    }

/**
 * Launches permission request for a single permission. Return launcher or null if failed
 */
fun FragmentActivity.requestPermission(
    permission: String,
    onGranted: () -> Unit,
    onDenied: () -> Unit = {},
    onShowRationale: (() -> Unit)? = null
): ActivityResultLauncher<String> {
    val companion = "Permission: $permission"
    // The launcher is registered before the permission check, so it exists and is returned in
    // every branch, even when it is never launched.
    val launcher = activityResultRegistry.register(
        companion,
        ActivityResultContracts.RequestPermission(),
        PermissionGrantListener(onGranted, onDenied)
    )

    val permissionCheck = ContextCompat.checkSelfPermission(this, permission)
    val shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(permission)

    // Already granted runs onGranted at once. Otherwise the rationale callback wins only when it
    // is given and the platform reports that a rationale should be shown; in every other case the
    // system request is launched.
    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
        if (onShowRationale != null && shouldShowRequestPermissionRationale) {
            onShowRationale()
        } else {
            launcher.launch(permission)
        }

    } else {
        onGranted()
    }
    return launcher
}

/**
 * @returns a launcher to cancel afterward or null (if failed)
 */
fun Fragment.requestStoragePermission(
    onGranted: () -> Unit,
    onDenied: () -> Unit
): ActivityResultLauncher<String>? {
    // A detached fragment has no activity, so nothing is registered and the result is null.
    return activity?.requestPermission(
        permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
        onGranted = onGranted,
        onDenied = onDenied
    )
}

fun View.getContextColor(@ColorRes res: Int) = ContextCompat.getColor(context, res)

/**
 * Registers [contract] under a key built from its class name, launches it with the given input
 * and passes the returned data to [onBack].
 */
fun <O> ComponentActivity.launchForResult(
    intent: Intent?,
    contract: ActivityResultContract<Intent?, O>,
    onBack: (data: O) -> Unit
): ActivityResultLauncher<Intent?> {
    // The key depends only on the contract class, so two requests with the same contract type
    // share one key.
    val companion = "Result ${contract.javaClass.canonicalName}"
    val launcher = this.activityResultRegistry.register(companion, contract, ActivityResultCallback(onBack))
    launcher.launch(intent)
    return launcher
}

fun <I : Parcelable?, O> Fragment.launchForResult(
    input: I,
    contract: ActivityResultContract<I, O>,
    onBack: (data: O) -> Unit
): ActivityResultLauncher<I>? {
    val activity = activity
    val registry = activity?.activityResultRegistry

    val companion = "Result ${contract.javaClass.canonicalName}"
    // Without an activity nothing is registered or launched and null is returned.
    val launcher = if (activity != null && registry != null) {
        registry.register(companion, contract, BackCallbackAdapter(onBack))
    } else null
    launcher?.launch(input)
    return launcher
}

/** Same as [Fragment.launchForResult], for callers that pass the fragment and name the intent. */
fun <O> launchForResult(
    context: Fragment,
    intent: Intent?,
    callbackContract: ActivityResultContract<Intent?, O>,
    callback: (O) -> Unit
): ActivityResultLauncher<Intent?>? = context.launchForResult(intent, callbackContract, callback)

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/** Same as [View.hide], for callers that pass the view. */
@JvmName("hideView")
fun hide(view: View) = view.hide()

/** Same as [View.show], for callers that pass the view. */
@JvmName("showView")
fun show(view: View) = view.show()

/** Same as [View.makeInvisible], for callers that pass the view. */
@JvmName("makeViewInvisible")
fun makeInvisible(view: View) = view.makeInvisible()

@Suppress("Deprecation")
fun Context.isAppInBackground(): Boolean {
    val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    var isInBackground = true

    // A null process list counts as foreground and returns false. Otherwise the app is in the
    // background unless one entry with this package name has foreground importance.
    val runningProcesses = am.runningAppProcesses ?: return false
    for (processInfo in runningProcesses) {
        if (processInfo.processName == packageName) {
            if (processInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                isInBackground = false
            }
        }
    }

    return isInBackground
}

fun Context.showLongToast(@StringRes res: Int) {
    val toast = Toast.makeText(this, res, Toast.LENGTH_LONG)
    toast.show()
}

fun Fragment.showLongToast(@StringRes res: Int) = context?.showLongToast(res)

fun Context.dialPhone(number: String) {
    try {
        // ACTION_DIAL only fills in the number in a dialer and does not place the call; every
        // exception is caught and printed.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * @param T1 first optional value
 * @param T2 second optional value
 * @param block block what to do if both of them are not null
 */
inline fun <T1, T2> letBoth(first: T1?, second: T2?, block: (T1, T2) -> Unit) {
    // Runs block only when both values are non-null; the checks smart-cast them to the non-null
    // types it expects.
    if (first != null && second != null)
        block(first, second)
}

fun Button.setThrottledClickListener(action: () -> Unit) {
    // A fresh LongRef is made on each call and shared only with this button's listener, so
    // separate buttons never share a timer.
    val timer = Ref.LongRef()
    val onClick = DebouncedClickListener(timer, action)
    setOnClickListener(onClick)
}

fun ImageView.setTintedImage(@DrawableRes drawable: Int, @ColorRes color: Int) {
    setImageResource(drawable)
    setColorFilter(getContextColor(color))
}

fun TabLayout.setBoldSelectedTabs() {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        // Each tab's customView is expected to be a TextView; selection sets it bold and
        // unselection sets it normal.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            (tab?.customView as TextView).setTypeface(null, Typeface.BOLD)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            (tab?.customView as TextView).setTypeface(null, Typeface.NORMAL)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            //noop
        }
    })
}

fun AppCompatImageView.loadPhotoThumbnail(photo: PhotoObject) {
    val imageBitmap: Bitmap? = try {
        val decodeFile = BitmapFactory.decodeFile(photo.path)
        // The thumbnail side is screenWidth divided by 14 in integer math, e.g. 1400 gives a 100
        // by 100 square.
        val screenThirdWidth = photo.screenWidth / 14
        // OPTIONS_RECYCLE_INPUT lets the decoded full-size bitmap be recycled once the thumbnail
        // is cut from it.
        ThumbnailUtils.extractThumbnail(decodeFile, screenThirdWidth, screenThirdWidth, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
    } catch (e: Exception) {
        Logger.log("convertToBitmap(${e.message})")
        null
    }
    // On failure the error is logged and the view keeps its current image, padding and clipping.
    imageBitmap?.let {
        setImageBitmap(imageBitmap)
        val padding = 0
        // Padding is cleared and the image clipped to the view outline only when a thumbnail was
        // made.
        setPadding(padding, padding, padding, padding)
        clipToOutline = true
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.setVisible(isVisible: Boolean) {
    if(isVisible) show() else hide()
}

/**
 * Open maps with a target marker
 */
fun Context.openMaps(latitude: Double, longitude: Double) {
    try {
        // The 0,0 centre together with the q query asks the maps app to search for the coordinates
        // and place a marker there.
        val geoUri: Uri = Uri.parse("geo:0,0?q=$latitude,$longitude")
        val mapIntent = Intent(Intent.ACTION_VIEW, geoUri)
        // Limiting the intent to one package throws ActivityNotFoundException when that app is
        // missing; the error is reported rather than falling back to another app.
        mapIntent.setPackage("com.google.android.apps.maps")
        startActivity(mapIntent)
    } catch (e: ActivityNotFoundException) {
        Logger.reporter.report(e)
    }
}
