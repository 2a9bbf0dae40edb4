package app.rxstreams

import io.reactivex.rxjava3.core.Observable
import pl.calnenex.carsharing.data.api.account.UserState

/** The user's state as the app holds it, emitted on every change. */
typealias LocalStoreStream = Observable<UserState>

/** The chosen language, emitted on every change. */
typealias SettingsStoreStream = Observable<String>
