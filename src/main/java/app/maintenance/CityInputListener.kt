/*
 * Wraps one target and serves one of two roles. Built with a callback, it runs that callback when
 * a Task completes, whatever the outcome. Built with an InvoiceFragment, it copies typed input
 * into the fragment presenter's city. Each method casts target to its own kind.
 */
package app.maintenance

import pl.calnenex.carsharing.util.views.InputView
import app.invoice2.InvoiceFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.Logger

internal class CityInputListener private constructor(
    private val target: Any
) : OnCompleteListener<Void>, InputView.InputListener {

    constructor(onDone: () -> Unit) : this(onDone as Any)

    constructor(fragment: InvoiceFragment) : this(fragment as Any)

    override fun onComplete(task: Task<Void>) {
        Logger.d()
        @Suppress("UNCHECKED_CAST")
        (target as () -> Unit)()
    }

    override fun onInputChanged(input: String) {
        (target as InvoiceFragment).mPresenter.city = input
    }
}
