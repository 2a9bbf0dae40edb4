package app.rx

import javax.inject.Inject

/**
 * The subscription helper each presenter is given a new instance of. Its presenters keep their
 * subscriptions in their own disposables and call nothing on it.
 */
class RxHelper @Inject constructor()
