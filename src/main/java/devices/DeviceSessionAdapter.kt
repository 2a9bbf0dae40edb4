/*
 * Shows a user's signed-in devices as a list. The adapter inflates one DeviceSessionBinding per
 * row and passes each UserDevice, with the adapter's click listener, to the view holder's bind.
 * bind fills in the name, app version, location and a relative last-activity label. It tints the
 * current device's labels with the primary color and puts the layout's own colors back for every
 * other row, because recycled rows would otherwise keep the tint.
 */
package devices

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import app.ui.binding.DeviceSessionBinding
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.time.Duration.Companion.seconds
import pl.calnenex.carsharing.data.api.devices.UserDevice
import pl.express.traficar.R
import android.content.Context

class DeviceSessionAdapter() : BaseListAdapter<UserDevice>() {

    class DeviceSessionViewHolder(
        private val binding: DeviceSessionBinding, private val context: Context
    ) : BaseTripViewHolder<Any>(binding.root) {

        /**
         * Read at construction, before any bind has tinted the views, so these are the layout's
         * original color lists that non-current rows are reset to.
         */
        private val defaultActivityColors = binding.lastActivityInfo.textColors
        private val defaultLocationColors = binding.locationInfo.textColors

        override fun bind(listItem: Any, onItemClick: ((ListEvent, Int) -> Unit)?) {

            val device = listItem as UserDevice
            val appVersion = device.appVersion
            val country = device.country ?: ""
            // City carries its own trailing separator so that city + country joins cleanly; a
            // device with a city but no country ends with ", ".
            val city = device.city?.let { "$it, " } ?: ""
            val activeString = context.getString(R.string.devices_currently_active)

            // Seconds from the last activity to now; a last activity in the future gives a
            // negative value, which lands in the first branch.
            val diff = ChronoUnit.SECONDS.between(device.lastActivity, LocalDateTime.now())
            // For example, 90 s gives 1 with the first string, 7200 s gives 2 with the second,
            // 100000 s gives 1 with the third, and 200000 s gives 2 with the fourth; anything
            // under 60 s shows 1.
            val acTime = when {
                diff < 60 -> "1 ${context.getString(R.string.devices_time_remaining_1)}"
                diff < 60 * 60 -> ("${
                    diff.seconds.inWholeMinutes
                } ${context.getString(R.string.devices_time_remaining_1)}")

                diff < 60 * 60 * 24 -> ("${
                    diff.seconds.inWholeHours
                } ${context.getString(R.string.devices_time_remaining_2)}")

                diff < 60 * 60 * 24 * 2 -> ("${
                    diff.seconds.inWholeDays
                } ${context.getString(R.string.devices_time_remaining_3)}")

                else -> "${diff.seconds.inWholeDays} ${context.getString(R.string.devices_time_remaining_4)}"
            }

            val deviceName: String? = device.deviceName

            with(binding) {
                this.deviceName.text = deviceName
                val isActiveDevice = device.isCurrentDevice

                if (isActiveDevice) {
                    lastActivityInfo.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    locationInfo.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                } else {
                    lastActivityInfo.setTextColor(defaultActivityColors)
                    locationInfo.setTextColor(defaultLocationColors)
                }

                var activityText = appVersion

                // The middle-dot separator is added only when a name is shown beside the version.
                if (!deviceName.isNullOrEmpty()) {
                    activityText = " \u00B7 $activityText"
                }

                versionName.text = activityText
                // The current device shows the fixed active string in place of the elapsed time;
                // the location text is the same in both cases.
                if (isActiveDevice) {
                    lastActivityInfo.text = activeString
                    locationInfo.text = city + country
                } else {
                    lastActivityInfo.text = acTime
                    locationInfo.text = city + country
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in UserDevice> {
        val binding = DeviceSessionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DeviceSessionViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: BaseTripViewHolder<in UserDevice>, position: Int) {
        holder.bind(items[position], itemClickListener)
    }
}
