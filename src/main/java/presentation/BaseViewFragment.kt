package presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseViewFragment : Fragment(), MvpView {
    abstract fun getLayoutResId(): Int

    open fun bindViews() {
        // Default implementation does nothing. You can override this method in your subclass to bind views.
    }

    open fun releaseViews() {
        // Default implementation does nothing. You can override this method in your subclass to release views.
    }

    /**
     * Passing false inflates without attaching to the container, leaving attachment to the
     * fragment host.
     */
    final override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        return layoutInflater.inflate(getLayoutResId(), viewGroup, false)
    }

    /**
     * releaseViews runs before super.onDestroyView, while views are still reachable.
     */
    final override fun onDestroyView() {
        releaseViews()
        super.onDestroyView()
    }

    /**
     * bindViews runs after super.onViewCreated, once the view exists.
     */
    final override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        bindViews()
    }
}
