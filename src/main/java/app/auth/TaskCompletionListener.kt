/*
 * Puts two kinds of callback onto one target object. A file deletion goes to the driving-licence
 * presenter's file request. A finished task is mapped onto a Completable emitter.
 */
package app.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.drivinglicence.FillDrivingLicenceFragment
import app.drivinglicence.ResetFileIdCallback
import app.drivinglicence.ShowGenericErrorHandler
import pl.calnenex.carsharing.util.views.addPhotoView.AddFileView.OnDeleteFileListener
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.kotlin.addTo

// Serves both as a file delete listener (target is the fragment) and as a task listener (target is the emitter).
class TaskCompletionListener<T>(public val target: Any) : OnCompleteListener<T>, OnDeleteFileListener {
  override fun onFileDeleted(fileId: String) {
    // Throws ClassCastException when the target is an emitter, so only the instance built with the
    // fragment may receive deletions.
    val fragment = target as FillDrivingLicenceFragment
    val presenter = fragment.presenter
    // ResetFileIdCallback gets the file id on success and ShowGenericErrorHandler handles failure.
    // The disposable is added to the presenter's disposables.
    presenter.fileRequest.deleteFile(fileId, presenter.view,
        ResetFileIdCallback(presenter, fileId), ShowGenericErrorHandler(presenter)).addTo(presenter.disposables)
  }

  override fun onComplete(task: Task<T>) {
    val emitter = target as CompletableEmitter
    // A successful task has no exception, so only one of the two emitter calls runs.
    if (task.isSuccessful) emitter.onComplete()
    task.exception?.let { emitter.onError(it) }
  }
}
