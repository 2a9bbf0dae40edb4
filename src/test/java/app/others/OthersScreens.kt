package app.others

import android.app.Activity
import app.start.AppDriver
import stubs.backend.BackendState
import stubs.backend.StandInBackend

/** Opens a drawer-menu item from the map (MainActivity): its menu button, then the item [itemId]. */
fun AppDriver.openMenuItem(itemId: String, activity: Class<out Activity>): Activity? {
    check(waitForActivity("MainActivity")?.javaClass?.simpleName == "MainActivity") { screen() }
    waitFor(1.0)
    tap("mainMenuBtn")
    waitFor(1.0)
    tap(itemId)
    return waitForActivity(activity.simpleName, 3.0)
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
