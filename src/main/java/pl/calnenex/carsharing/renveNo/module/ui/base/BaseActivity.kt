/*
 * Gives activities a fixed create/destroy order and a helper that puts fragments into the
 * frameContainer view. Subclasses cannot override onCreate or onDestroy. They override init, which
 * runs right after the superclass onCreate, and onDestroyHook, which runs after the superclass
 * onDestroy.
 */
package pl.calnenex.carsharing.renveNo.module.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import pl.express.traficar.R

abstract class BaseActivity : AppCompatActivity() {


    protected open fun init() {

    }

    protected open fun onDestroyHook() {

    }

    /**
     * Reuses a fragment already registered under tag, or else builds one from defaultFragment.
     * Either way it is added, not replaced, on top of whatever frameContainer holds, with fade
     * animations both ways, and it goes on the back stack only when addToBackStack is true.
     */
    fun showFragment(tag: String, defaultFragment: () -> Fragment, addToBackStack: Boolean) {
        val fragment = supportFragmentManager.findFragmentByTag(tag) ?: defaultFragment.invoke()
        if (addToBackStack) {
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                .also {
                    it.add(R.id.frameContainer, fragment, fragment.tag)
                    it.addToBackStack(fragment.tag)
                }
                .commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                .also {
                    it.add(R.id.frameContainer, fragment, fragment.tag)
                }
                .commit()
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    final override fun onDestroy() {
        super.onDestroy()
        onDestroyHook()
    }

}
