package app.map

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.facebook.GraphRequest
import org.json.JSONException

class InsetsAndGraphCallback : OnApplyWindowInsetsListener, u8.m_2.a_2 {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the top and bottom of this combined mask are applied; left and right padding stay
        // as they were.
        val safe = insets.getInsets(7 or 128)
        v.setPadding(v.paddingLeft, safe.top, v.paddingRight, safe.bottom)
        // Returned unconsumed so child views still receive the same insets.
        return insets
    }

    override fun a(success: Boolean) {
        // Nothing is built or sent when success is false.
        if (success) {
            val tag = g7.d_2.b
            val loggingBehavior = c7.y_2.APP_EVENTS
            try {
                val graphRequest = GraphRequest(null, com.facebook.c_2.b() + "/cloudbridge_settings",
                        null, c7.x_2.GET, g7.c_2())
                // The request is logged before d() is called on it.
                u8.a0_2.a_2.b(loggingBehavior,
                        tag,
                        " \n\nCreating Graph Request: \n" +
                                "=============\n" +
                                "%s\n\n ", graphRequest)
                graphRequest.d()
            } catch (e: JSONException) {
                u8.a0_2.a_2.b(loggingBehavior,
                        tag,
                        " \n\nGraph Request Exception: \n" +
                                "=============\n" +
                                "%s\n\n ", nb.a_2.b(e))
            }
        }
    }
}
