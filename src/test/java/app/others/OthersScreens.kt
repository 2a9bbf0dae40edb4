package app.others

import android.app.Activity
import android.content.Intent
import app.start.AppDriver
import stubs.backend.BackendState
import stubs.backend.StandInBackend

/**
 * Opens [activity] from the screen on top with the intent the app's own button for it sends, and
 * lets the app run until it is on top. Used while the signed-in launch stops short of the map
 * that holds those buttons (issue 4).
 */
fun AppDriver.open(activity: Class<out Activity>, extras: Intent.() -> Unit = {}): Activity? {
    val top = this.activity ?: throw IllegalStateException("no activity")
    top.startActivity(Intent(top, activity).apply(extras))
    return waitForActivity(activity.simpleName, 3.0)
}

/**
 * Opens a drawer-menu item: from the map (MainActivity) by its menu button and the item [itemId];
 * while the launch stops short of the map, by the intent that item sends.
 */
fun AppDriver.openMenuItem(itemId: String, activity: Class<out Activity>, extras: Intent.() -> Unit = {}): Activity? {
    if (waitForActivity("MainActivity", 10.0)?.javaClass?.simpleName == "MainActivity") {
        waitFor(1.0)
        tap("mainMenuBtn")
        waitFor(1.0)
        tap(itemId)
        return waitForActivity(activity.simpleName, 3.0)
    }
    return open(activity, extras)
}

/** A ride [email]'s account made earlier with the first car: reserved, driven and ended. */
fun pastRide(email: String): BackendState.Reservation {
    val state = StandInBackend.start().state
    val account = state.account(email)!!
    val car = state.vehicles.first { it.reservation == null }
    val ride = state.reserve(account, car, "STANDARD", null)
    ride.startDate = ride.addDate.minusMinutes(40)
    ride.startLat = car.lat
    ride.startLon = car.lon
    ride.endLat = car.lat
    ride.endLon = car.lon
    ride.startKm = car.odometer - 12
    ride.endKm = car.odometer
    ride.price = 23.5
    ride.paymentStatus = "PAID"
    state.close(ride, "ENDED")
    return ride
}
