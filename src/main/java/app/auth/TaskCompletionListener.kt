package app.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.drivinglicence.FillDrivingLicenceFragment
import app.drivinglicence.ResetFileIdCallback
import app.drivinglicence.ShowGenericErrorHandler
import pl.calnenex.carsharing.util.views.addPhotoView.AddFileView.OnDeleteFileListener

// Serves both as a file delete listener (target is the fragment) and as a task listener (target is the emitter).
class TaskCompletionListener<T>(public val target: Any) : OnCompleteListener<T>, OnDeleteFileListener {
  override fun onFileDeleted(fileId: String) {
    // Valid only when constructed with the fragment; otherwise this cast throws.
    val fragment = target as FillDrivingLicenceFragment
    val presenter = fragment.presenter
    eb.a_2.a(presenter.fileRepository.deleteFile(fileId, presenter.view,
        ResetFileIdCallback(presenter, fileId), ShowGenericErrorHandler(presenter)), presenter.disposables)
  }

  override fun onComplete(task: Task<T>) {
    // Valid only when constructed with an emitter.
    val emitter = target as ua.b_2.a_2
    // A successful task carries no exception, so only one of complete or error is signalled.
    if (task.isSuccessful) emitter.c()
    task.exception?.let { emitter.d(it) }
  }
}
