package app.maintenance

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import pl.calnenex.carsharing.ui.base.ViewBindingFragmentPropertyDelegate

/**
 * A fragment's view binding as a property: `val binding by viewBinding(XBinding::bind)`. The
 * binding is made from the fragment's view on first use and dropped when that view is destroyed.
 * Screens name the same delegate viewBinding, fragmentBinding, fragmentViewBinding,
 * viewBindingNullable or create.
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    ViewBindingFragmentPropertyDelegate(this, viewBindingFactory)

fun <T : ViewBinding> Fragment.fragmentBinding(viewBindingFactory: (View) -> T) = viewBinding(viewBindingFactory)

fun <T : ViewBinding> Fragment.fragmentViewBinding(viewBindingFactory: (View) -> T) = viewBinding(viewBindingFactory)

fun <T : ViewBinding> Fragment.viewBindingNullable(viewBindingFactory: (View) -> T) = viewBinding(viewBindingFactory)

fun <T : ViewBinding> Fragment.create(viewBindingFactory: (View) -> T) = viewBinding(viewBindingFactory)

/**
 * The same delegate for callers that pass the fragment explicitly.
 */
object ViewBindingDelegates {

    fun <T : ViewBinding> viewBinding(fragment: Fragment, viewBindingFactory: (View) -> T) =
        ViewBindingFragmentPropertyDelegate(fragment, viewBindingFactory)

    fun <T : ViewBinding> fragmentBinding(fragment: Fragment, viewBindingFactory: (View) -> T) =
        viewBinding(fragment, viewBindingFactory)

    fun <T : ViewBinding> fragmentViewBinding(fragment: Fragment, viewBindingFactory: (View) -> T) =
        viewBinding(fragment, viewBindingFactory)

    fun <T : ViewBinding> create(fragment: Fragment, viewBindingFactory: (View) -> T) =
        viewBinding(fragment, viewBindingFactory)
}
