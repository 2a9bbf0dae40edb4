package app.auth

import com.google.android.gms.tasks.OnFailureListener

/**
 * Passes any task failure straight to the emitter as an error.
 */
class EmitterFailureListener(private val emitter: ua.b_2.a_2) : OnFailureListener {
  override fun onFailure(e: Exception) {
    emitter.d(e)
  }
}
