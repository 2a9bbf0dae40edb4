/*
 * Opens the car's about link in whatever app handles a view intent when the details row is
 * clicked; with no link, the click does nothing.
 */
package app.zendavex

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import pl.calnenex.carsharing.data.common.CarItem
import pl.express.traficar.R

internal class CarAboutClickListener(
    private val car: CarItem,
    private val holder: CarDetailsAdapter.CarDetailsViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        val link = car.carAbout
        if (link != null) {
            val binding = holder.binding
            try {
                // If no installed app can handle the link, a short toast reports the missing
                // browser instead of letting the exception escape.
                binding.root.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(link)))
            } catch (exception: ActivityNotFoundException) {
                Toast.makeText(
                    binding.root.context,
                    binding.root.context.getString(R.string.car_info_no_browser_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
