package app.account

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import app.start.AppDriver
import app.start.StartTestRunner
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.ui.registration.verification.documentScan.DocumentScanActivity
import pl.express.traficar.R
import stubs.camera.StandInCamera

/**
 * Scanning a document: nothing in the app starts DocumentScanActivity; the host starts it
 * (the manifest declares it). The camera stand-in points at a dark table, with a light card on it
 * or without.
 */
@RunWith(StartTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DocumentScanTest {

    /** A dark table 480 x 640, with a light card of 240 x 380 in its middle when [card]. */
    private fun table(card: Boolean) = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).apply {
        Canvas(this).apply {
            drawColor(Color.rgb(40, 40, 40))
            if (card) drawRect(120f, 130f, 360f, 510f, Paint().apply { color = Color.rgb(235, 235, 225) })
        }
    }

    private fun scanner(picture: Bitmap): AppDriver {
        StandInCamera.pointAt(picture)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        return AppDriver.launch("scan@example.com:secret1", activity = DocumentScanActivity::class.java.name)
    }

    /** The frame's colour: its drawable (a tinted outline) drawn, at its left side. */
    private fun frameColour(app: AppDriver): Int {
        val frame = app.activity!!.findViewById<ImageView>(R.id.scanDocumentFrame).drawable
        val picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        frame.setBounds(0, 0, 100, 100)
        frame.draw(Canvas(picture))
        return picture.getPixel(2, 50)
    }

    private fun hint(app: AppDriver) = app.activity!!.findViewById<TextView>(R.id.scanDocumentHint).text.toString()

    @Test
    fun cardIsScanned() {
        // The torch first, with no card in front of the camera yet: once the first frame is
        // analysed (the camera is bound), no capture can come before the tap, however slow the run.
        val app = scanner(table(card = false))
        val activity = app.activity!!
        var finding = false
        repeat(30) { if (!finding) { app.waitFor(0.1); finding = hint(app) == activity.getString(R.string.scan_document_finding_rect) } }
        assertTrue(app.screen(), finding)
        app.tap("scanDocumentToggleLightButton")
        assertTrue(StandInCamera.torch())

        // The card stands still: hold still, the frame green, and a second later the capture.
        StandInCamera.pointAt(table(card = true))
        var held = false
        repeat(30) { if (!held) { app.waitFor(0.1); held = hint(app) == activity.getString(R.string.scan_document_hold_still) } }
        assertTrue(app.screen(), held)
        assertEquals(activity.getColor(R.color.scan_ok), frameColour(app))
        assertTrue(app.screen(), app.waitForView("scanDocumentConfirmButton", 5.0) != null)

        // The card, cut out and straightened: about its own size, light all over.
        val crop = (activity.findViewById<ImageView>(R.id.scanDocumentCropImageView).drawable as BitmapDrawable).bitmap
        assertTrue("${crop.width} x ${crop.height}", crop.width in 225..255 && crop.height in 365..395)
        assertTrue(Color.red(crop.getPixel(10, 10)) > 200 && Color.red(crop.getPixel(crop.width - 10, crop.height - 10)) > 200)

        app.tap("scanDocumentConfirmButton")
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val photo = result.resultIntent.getSerializableExtra("photoObject") as PhotoObject
        assertTrue(photo.path, File(photo.path).length() > 0)
    }

    @Test
    fun tableWithoutDocumentAsksToFindIt() {
        val app = scanner(table(card = false))
        // As above: the first frame is analysed on the analyser's thread, however slow the run.
        repeat(30) { if (hint(app) != app.activity!!.getString(R.string.scan_document_finding_rect)) app.waitFor(0.1) }
        assertEquals(app.screen(), app.activity!!.getString(R.string.scan_document_finding_rect), hint(app))
        assertEquals(app.activity!!.getColor(R.color.scan_wrong), frameColour(app))
        assertNull(app.find("scanDocumentConfirmButton"))
    }
}
