/*
 * Adapts a Kotlin lambda to a View click listener, ignoring the clicked view.
 */
package ui.listeners

import android.view.View

class ClickLambdaListener(private val click: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        click()
    }
}
