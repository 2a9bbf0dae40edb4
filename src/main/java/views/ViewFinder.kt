package views

import android.view.View
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBindings

/**
 * Finds a view by id in the tree under a root view, the lookup hand-written bindings use
 * (ViewBindings.findChildViewById). Null when the tree has no such view.
 */
object ViewFinder {

    fun <T : View> findChildViewById(@IdRes id: Int, rootView: View): T? =
        ViewBindings.findChildViewById(rootView, id)

    fun <T : View> findChildView(@IdRes id: Int, rootView: View): T? = findChildViewById(id, rootView)

    fun <T : View> findView(@IdRes id: Int, rootView: View): T? = findChildViewById(id, rootView)

    fun <T : View> findViewById(@IdRes id: Int, rootView: View): T? = findChildViewById(id, rootView)

    fun <T : View> find(@IdRes id: Int, rootView: View): T? = findChildViewById(id, rootView)
}

/** The same lookup under the names some bindings use. */
typealias ViewLookup = ViewFinder

typealias ChildViewFinder = ViewFinder
