package app.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Checkable
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.button.MaterialButton
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import pl.calnenex.carsharing.util.notification.NotificationService
import stubs.backend.StandInBackend

/**
 * The start command's driver (README, "Start"): starts the stand-in backend and the app under
 * Robolectric at the manifest's launcher, then reads one command a line from standard input and
 * prints the screen after each. It runs only when the system property start.driver is set (the
 * start script sets it), so it is skipped as a normal test.
 */
@RunWith(StartTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartDriver {

    @Test
    fun drive() {
        assumeTrue(System.getProperty("start.driver") != null)
        val session = System.getProperty("start.session")
        val complete = System.getProperty("start.complete")
        if (session != null && complete != null) {
            val parts = session.split(":")
            val account = AppDriver.completeAccount(parts[0], parts.getOrElse(1) { "password" }, mayRent = complete == "rent")
            // A renter pays by card: one the account holds, as the payments screen's card form would leave it.
            if (complete == "rent" && account.cards.isEmpty()) StandInBackend.start().state.addCard(account)
                .apply { name = "Card"; suffix = "4242"; type = "VISA"; expirationDate = "12/30"; characterType = "PERSONAL"
                    ownerFirstName = account.firstName; ownerLastName = account.lastName }
        }
        // The company profile that the create-company step leaves (name and tax id).
        System.getProperty("start.company")?.let { company ->
            val state = StandInBackend.start().state
            val email = session?.substringBefore(":") ?: error("--company needs --session")
            val account = state.account(email) ?: state.register(email, session.split(":").getOrElse(1) { "password" }, "Test", "User")
            account.businessId = state.nextId()
            account.companyName = company.substringBefore(":")
            account.companyNip = company.substringAfter(":", "5260250995")
            account.companyEmail = email
            // Its invoice data, as the create-company step leaves them too.
            account.invoiceName = account.companyName
            account.invoiceNip = account.companyNip
        }
        // A colleague: another account of the session's company and user type, signed in to after signing out.
        System.getProperty("start.colleague")?.let { email ->
            val me = StandInBackend.start().state.account(session?.substringBefore(":")) ?: error("--colleague needs --session and --company")
            AppDriver.completeAccount(email, firstName = "Anna", lastName = "Kowal").apply { userType = session.split(":").getOrElse(2) { userType }; companyName = me.companyName }
        }
        // A news item the operator published: TITLE|TEXT.
        System.getProperty("start.news")?.let { news ->
            val state = StandInBackend.start().state
            state.news.add(mapOf("id" to state.nextId(), "title" to news.substringBefore("|"), "subtitle" to "",
                "description" to news.substringAfter("|"), "detailUrl" to null))
        }
        // A promotion the operator published: TITLE|TEXT, its code offer among the promotions.
        System.getProperty("start.offer")?.let { StandInBackend.start().state.promote(it.substringBefore("|"), it.substringAfter("|")) }
        // The session's account was used on another phone first: this one is a device it has not seen.
        if (System.getProperty("start.otherPhone") != null) {
            val state = StandInBackend.start().state
            val parts = (session ?: error("--other-phone needs --session")).split(":")
            val account = state.account(parts[0]) ?: state.register(parts[0], parts.getOrElse(1) { "password" }, "Test", "User")
            state.seen(account, null, "other-phone", "Other phone", "1.0")
        }
        // The operator let the session's account order a car at a mobility hub.
        if (System.getProperty("start.hub") != null) {
            val state = StandInBackend.start().state
            val parts = (session ?: error("--hub needs --session")).split(":")
            (state.account(parts[0]) ?: state.register(parts[0], parts.getOrElse(1) { "password" }, "Test", "User")).hubEnabled = true
        }
        System.getProperty("start.gps")?.split(",")?.let { AppDriver.deviceAt(it[0].trim().toDouble(), it[1].trim().toDouble()) }
        val app = AppDriver.launch(session, System.getProperty("start.link")?.let { android.net.Uri.parse(it) }, System.getProperty("start.activity"))
        app.printScreen()
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            println(line)
            if (!app.run(line)) break
        }
        app.close()
    }
}

/**
 * Runs the app from its launcher: follows the activities it starts and finishes, and answers the
 * start command's commands (tap, type, back, wait, shot). Tests use it the same way.
 */
class AppDriver private constructor() {

    private val stack = ArrayList<ActivityController<out Activity>>()
    private var lastToast: String? = null

    val activity: Activity? get() = stack.lastOrNull()?.get()

    companion object {
        /**
         * Exceptions the app's threads left uncaught since the last launch: each would have ended
         * the app on a device. (Without a handler of the host's own, Crashlytics' handler ends the
         * JVM instead, taking the test run with it.)
         */
        val crashes: MutableList<Throwable> = java.util.Collections.synchronizedList(ArrayList())

        /**
         * Starts the stand-in backend and the launcher activity. [session] "email:password[:TYPE]"
         * registers that account in the stand-in and keeps it signed in (a session from an earlier
         * run), TYPE being the account's user type (e.g. DRIVER). [activity] names a declared
         * activity the host starts in place of the launcher (as `am start -n` would).
         */
        fun launch(session: String? = null, data: android.net.Uri? = null, activity: String? = null): AppDriver {
            last?.close()
            val backend = StandInBackend.start()
            crashes.clear()
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                crashes.add(e)
                System.err.println("The app crashed on $thread (a device would end it here):")
                e.printStackTrace()
            }
            // The phone's shared storage is mounted, as on a device: the camera saves its photos
            // under the external media directories, which Robolectric otherwise leaves empty.
            org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
            // No Play services here: the maps library draws on the stand-in renderer (stubs/).
            stubs.maps.StandInMaps.install()
            // Frames come with the clock (waitFor), not at once on each request: a Compose screen
            // asks for the next frame in every frame, and idling the looper never ended.
            org.robolectric.shadows.ShadowChoreographer.setPaused(true)
            // Not `?.let { } ?: clear`: setProperty gives the earlier value, null the first time.
            if (session != null) {
                val parts = session.split(":")
                val account = backend.state.account(parts[0])
                    ?: backend.state.register(parts[0], parts.getOrElse(1) { "password" }, "Test", "User")
                parts.getOrNull(2)?.let { account.userType = it }
                System.setProperty(FirebaseAuth.SESSION_PROPERTY, account.email)
            } else {
                System.clearProperty(FirebaseAuth.SESSION_PROPERTY)
            }
            val context = RuntimeEnvironment.getApplication()
            val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            val launcher = context.packageManager.queryIntentActivities(main, 0).first().activityInfo.name
            val intent = if (activity != null) Intent().setClassName(context, activity) else Intent(main).setClassName(context, launcher)
            if (data != null) intent.setAction(Intent.ACTION_VIEW).setData(data)
            return AppDriver().also { last = it }.apply { start(intent) }
        }

        /** The last launch's driver, which StartTestRunner closes after each test. */
        private var last: AppDriver? = null

        @JvmStatic
        fun closeLast() {
            last?.close()
            last = null
            // The next test finds the cars free: what this one reserved or rented (a driver's next car too) is given up.
            val state = StandInBackend.start().state
            synchronized(state) {
                state.reservations.filter { it.open() }.forEach { state.close(it, "CANCELLED") }
                state.vehicles.forEach { car -> car.reservation?.takeIf { it.open() }?.let { state.close(it, "CANCELLED") } }
            }
        }

        /**
         * Starts signed in as a complete account ([completeAccount]; [mayRent] as there) and lets
         * the app run until its map is on screen: the way most jobs begin.
         */
        fun onMap(email: String, mayRent: Boolean = false): AppDriver {
            completeAccount(email, mayRent = mayRent)
            val app = launch("$email:secret1")
            check(app.waitForActivity("MainActivity")?.javaClass?.simpleName == "MainActivity") { app.screen() }
            app.waitFor(1.0)
            return app
        }

        /**
         * An account in the stand-in backend, registered unless [email] has one, made complete
         * before a launch: the names and phone that the user state's accountCompleted asks for (else
         * the map asks for the address first). [mayRent] adds what renting asks for too: an address, a
         * driving licence with its photo and a verified identity.
         */
        /**
         * The GPS stand-in: the device's position (the platform's LocationManager, which the fused
         * location stand-in stubs.location.StandInLocation reads), with the location permissions
         * granted, as the user of a device would.
         */
        fun deviceAt(lat: Double, lon: Double) {
            val application = RuntimeEnvironment.getApplication()
            shadowOf(application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
            val location = android.location.Location(android.location.LocationManager.GPS_PROVIDER)
                .apply { latitude = lat; longitude = lon; time = System.currentTimeMillis() }
            shadowOf(application.getSystemService(android.location.LocationManager::class.java)).simulateLocation(location)
        }

        fun completeAccount(
            email: String,
            password: String = "secret1",
            firstName: String = "Test",
            lastName: String = "User",
            phoneNo: String = "+48500100200",
            mayRent: Boolean = false,
        ): stubs.backend.BackendState.Account {
            val state = StandInBackend.start().state
            return (state.account(email) ?: state.register(email, password, firstName, lastName)).apply {
                this.phoneNo = phoneNo
                if (mayRent) {
                    street = "Prosta"; city = "Warszawa"; postCode = "00-001"
                    licenseNo = "AB123"; drivingLicensePhotoProvided = true
                    verificationStatus = "VERIFIED"
                }
            }
        }
    }

    /**
     * Opens [activity] from the screen on top (once the splash has routed on) with the intent the
     * app's own button for it sends, [extras] filling it in, and lets the app run until it is on
     * top. For a screen whose button is not reached in the test's path.
     */
    fun open(activity: Class<out Activity>, extras: Intent.() -> Unit = {}): Activity? {
        var left = 10.0
        while (this.activity?.javaClass?.simpleName == "SplashActivity" && left > 0) {
            waitFor(0.2)
            left -= 0.2
        }
        val top = this.activity ?: throw IllegalStateException("no activity")
        top.startActivity(Intent(top, activity).apply(extras))
        return waitForActivity(activity.simpleName)
    }

    /** Runs one command; false when the session ends. */
    fun run(line: String): Boolean {
        val command = line.substringBefore(' ')
        val arg = line.substringAfter(' ', "").trim()
        try {
            when (command) {
                "quit" -> return false
                "tap" -> tap(arg)
                "type" -> type(arg.substringBefore(' '), arg.substringAfter(' ', ""))
                "done" -> done(arg)
                "back" -> back()
                "wait" -> waitFor(arg.toDoubleOrNull() ?: 1.0)
                "shot" -> println("saved ${shot(File(arg.ifEmpty { "screen.png" }))}")
                "scan" -> scan(arg)
                "photo" -> photo()
                "camera" -> camera(File(arg))
                "gps" -> deviceAt(arg.substringBefore(' ').toDouble(), arg.substringAfter(' ').trim().toDouble())
                "push" -> push(arg)
                "home" -> home()
                "notification" -> notification()
                "web" -> println(web(arg == "submit"))
                "backend" -> backend(arg.toIntOrNull() ?: 20)
                "date" -> pickDate(java.time.LocalDate.parse(arg))
                // The user reading the phone: the code of the last SMS the stand-in sent, typed into that field.
                "sms" -> type(arg, StandInBackend.start().state.calls().last { it.startsWith("SMS to ") }.substringAfterLast(' '))
                else -> println("unknown command: $command (tap, type, done, date, sms, scan, photo, camera, gps, push, home, notification, web, backend, back, wait, shot, quit)")
            }
        } catch (e: Exception) {
            println("error: $e")
        }
        settle()
        if (stack.isEmpty()) {
            println("(the app has no activity left)")
            return false
        }
        printScreen()
        return true
    }

    /** Turns the open date dialog's wheels to [date], as the user would; its OK is still to be tapped. */
    fun pickDate(date: java.time.LocalDate) {
        val dialog = org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<android.app.DatePickerDialog>().last { it.isShowing }
        dialog.datePicker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
    }

    /** What the stand-in backend received: its last [count] calls answered, then the SDK's posts. */
    fun backend(count: Int) {
        val state = StandInBackend.start().state
        state.calls().takeLast(count).forEach { println("backend: $it") }
        synchronized(state.sdkPosts) { state.sdkPosts.takeLast(count).toList() }.forEach { println("sdk: ${it.take(300)}") }
    }

    /**
     * The push service's host part: hands the app's NotificationService a message as Firebase
     * Messaging hands it, [spec] being "title|body|clickAction" and then data entries "key=value",
     * each after a "|".
     */
    fun push(spec: String) {
        val parts = spec.split('|').map { it.trim() }
        val message = Intent("com.google.android.c2dm.intent.RECEIVE").apply {
            putExtra("from", "1234567890")
            putExtra("google.message_id", "0:${System.nanoTime()}")
            putExtra("gcm.n.e", "1")
            putExtra("gcm.notification.title", parts[0])
            parts.getOrNull(1)?.let { putExtra("gcm.notification.body", it) }
            parts.getOrNull(2)?.let { putExtra("gcm.notification.click_action", it) }
            parts.drop(3).forEach { putExtra(it.substringBefore('='), it.substringAfter('=')) }
        }
        Robolectric.buildService(NotificationService::class.java).create().get().handleIntent(message)
    }

    /**
     * The user leaves the app (the home button): the host counts its process in the background, so
     * Firebase Messaging shows a push's notification in the tray itself instead of handing it to
     * the app's service.
     */
    fun home() = importance(android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)

    /**
     * The user taps the newest notification in the tray: the app comes to the foreground and the
     * host starts the activity the notification's content intent names, with its extras.
     */
    fun notification() {
        val context = RuntimeEnvironment.getApplication()
        val posted = shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).allNotifications.lastOrNull()
            ?: throw IllegalStateException("no notification in the tray")
        importance(android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        val tap = Intent(shadowOf(posted.contentIntent).savedIntent)
        if (tap.component == null) {
            val info = context.packageManager.resolveActivity(tap, 0)?.activityInfo ?: throw IllegalStateException("no activity for $tap")
            tap.setClassName(info.packageName, info.name)
        }
        start(tap)
    }

    private fun importance(value: Int) {
        val context = RuntimeEnvironment.getApplication()
        val process = android.app.ActivityManager.RunningAppProcessInfo(context.packageName, android.os.Process.myPid(), null)
        process.importance = value
        shadowOf(context.getSystemService(android.app.ActivityManager::class.java)).setProcesses(listOf(process))
    }

    /** The page the web view on screen shows (web), for its form's submit. */
    private var webPage: String? = null

    /**
     * The web view's engine, which Robolectric lacks (its WebView loads nothing): fetches what the
     * web view on screen was asked to load, with the headers it was given, or with [submit] posts
     * the shown page's form; hands the app's web client each redirect (shouldOverrideUrlLoading)
     * and the page it lets through (onPageFinished). Gives the page's text. Pages only on this
     * machine (the stand-in backend).
     */
    fun web(submit: Boolean = false): String {
        val view = windows().flatMap { visible(it) }.filterIsInstance<WebView>().lastOrNull()
            ?: throw IllegalStateException("no web view on screen")
        val client = shadowOf(view).webViewClient
        var url = if (submit) webPage ?: throw IllegalStateException("no page shown") else shadowOf(view).lastLoadedUrl
        var headers = if (submit) emptyMap() else shadowOf(view).lastAdditionalHttpHeaders.orEmpty()
        var method = if (submit) "POST" else "GET"
        var page: String
        while (true) {
            val host = URL(url).host
            check(host == "localhost" || host == "127.0.0.1") { "$url is not on this machine" }
            val connection = (URL(url).openConnection() as HttpURLConnection).apply {
                instanceFollowRedirects = false
                requestMethod = method
                headers.forEach { (name, value) -> setRequestProperty(name, value) }
            }
            if (connection.responseCode !in 300..399) {
                page = (connection.errorStream ?: connection.inputStream).bufferedReader().readText()
                break
            }
            url = connection.getHeaderField("Location")
            method = "GET"
            headers = emptyMap()
            val redirect = object : WebResourceRequest {
                override fun getUrl(): android.net.Uri = android.net.Uri.parse(url)
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders(): Map<String, String> = emptyMap()
            }
            if (client.shouldOverrideUrlLoading(view, redirect)) {
                webPage = null
                return "(the app took $url)"
            }
        }
        webPage = url
        client.onPageFinished(view, url)
        return page.replace(Regex("<[^>]*>"), " ").replace(Regex("\\s+"), " ").trim()
    }

    /**
     * The camera stand-in: hands the scanner on screen (an activity with showScannedCode) the code
     * its camera would have read.
     */
    fun scan(code: String) {
        val scanner = activity ?: throw IllegalStateException("no activity")
        val method = runCatching { scanner.javaClass.getMethod("showScannedCode", String::class.java) }.getOrNull()
            ?: throw IllegalArgumentException("${scanner.javaClass.simpleName} scans no code")
        method.invoke(scanner, code)
    }

    /**
     * The camera stand-in (stubs.camera.StandInCamera): hands the camera screen on top (an activity
     * whose presenter takes onPhotoCaptured) the picture its camera would have taken.
     */
    fun photo() {
        val camera = activity ?: throw IllegalStateException("no activity")
        val presenter = runCatching { camera.javaClass.getMethod("getPresenter").invoke(camera) }.getOrNull()
        val method = presenter?.javaClass?.methods?.firstOrNull { it.name == "onPhotoCaptured" && it.parameterCount == 2 }
            ?: throw IllegalArgumentException("${camera.javaClass.simpleName} takes no photo")
        method.invoke(presenter, stubs.camera.StandInCamera.take(), 0)
    }

    /**
     * The camera stand-in: points the camera at the picture in [file] (what its frames and captures
     * show), and the user lets the app use the camera: the permission is granted, and a request for
     * it that the screen on top waits on is answered.
     */
    fun camera(file: File) {
        val picture = android.graphics.BitmapFactory.decodeFile(file.path) ?: throw IllegalArgumentException("no picture in $file")
        stubs.camera.StandInCamera.pointAt(picture)
        val application = RuntimeEnvironment.getApplication()
        if (application.checkSelfPermission(android.Manifest.permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED) return
        shadowOf(application).grantPermissions(android.Manifest.permission.CAMERA)
        val screen = activity ?: return
        val request = shadowOf(screen).lastRequestedPermission ?: return
        if (android.Manifest.permission.CAMERA in request.requestedPermissions) {
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
        }
    }

    fun tap(target: String) {
        val view = find(target) ?: composeNodes().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && nodeText(it).contains(target, true) }
            ?.let { it.config[SemanticsActions.OnClick].action?.invoke(); return }
            ?: throw IllegalArgumentException("no visible view \"$target\" on\n${screen()}")
        check(view.isEnabled) { "\"$target\" is disabled" }
        // A touch on a view that takes no clicks (a row's or a tab's label) goes to the clickable view holding it.
        (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
        // The frame a device draws right after a touch (its queued fragment commits run behind it).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    fun type(target: String, text: String) {
        // A Compose screen's text field: "#n", the nth on screen (as the screen numbers them).
        if (target.startsWith("#")) {
            val field = composeNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.getOrNull(target.drop(1).toInt())
                ?: throw IllegalArgumentException("no text field $target")
            field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
            return
        }
        val view = field(target)
        view.requestFocus()
        view.text = text
    }

    /** The keyboard's done key pressed in a field: the field's editor action, as the input method sends it. */
    fun done(target: String) = field(target).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)

    // A compound input (a layout holding its EditText) takes the text in its first text field.
    private fun field(target: String): TextView =
        find(target)?.let { it as? TextView ?: visible(it).firstOrNull { v -> v is android.widget.EditText } as? TextView }
            ?: throw IllegalArgumentException("no visible text field \"$target\"")

    /**
     * The back key as a phone hands it to an app targeting SDK 34: to the focusable window on top, so
     * a dialog or popup open over the activity takes it first (one not cancelable keeps it and stays);
     * with none, the activity's onBackPressed.
     */
    fun back() {
        val top = windows().lastOrNull { (it.layoutParams as WindowManager.LayoutParams).flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }
        if (top != null && top !== activity?.window?.decorView) {
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        } else activity?.onBackPressed()
    }

    /** Lets the clock and the main looper run [seconds], in steps, while the backend answers. */
    fun waitFor(seconds: Double) {
        val steps = (seconds * 10).toInt().coerceAtLeast(1)
        repeat(steps) {
            Thread.sleep(100)
            // Frame by frame, each drawn: the host draws nothing by itself, and animations such as
            // the splash's MotionLayout transition or a fragment's enter and exit advance only when
            // their views are drawn, at the frame's time (as the window's own draw sets it).
            val frame = ShadowChoreographer.getFrameDelay().toMillis().coerceAtLeast(1)
            for (time in 0 until 100L step frame) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(frame, 100 - time)))
                activity?.window?.decorView?.let {
                    ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(it, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis())
                    it.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
                }
            }
            follow()
        }
    }

    /** Lets the app run until [activityName] (a simple class name) is on top, for at most [seconds]. */
    fun waitForActivity(activityName: String, seconds: Double = 10.0): Activity? {
        var left = seconds
        while (activity?.javaClass?.simpleName != activityName && left > 0) {
            waitFor(0.2)
            left -= 0.2
        }
        return activity
    }

    /** Lets the app run until a view [find] knows as [target] shows, for at most [seconds]. */
    fun waitForView(target: String, seconds: Double = 10.0): View? {
        var left = seconds
        while (find(target) == null && left > 0) {
            waitFor(0.2)
            left -= 0.2
        }
        return find(target)
    }

    fun shot(file: File): File {
        val root = windows().lastOrNull() ?: throw IllegalStateException("no window")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absoluteFile
    }

    /** Ends the activities, and the Firebase apps App created, so that the next run starts afresh. */
    fun close() {
        while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).pause().stop().destroy()
        FirebaseApp.clearInstancesForTest()
        // The next run is a new process on a device: Material's queue of shown bars (a static
        // singleton that outlives the activities here) starts empty, else a bar left shown keeps
        // the next run's bars waiting behind it.
        val bars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        val manager = bars.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        for (name in listOf("currentSnackbar", "nextSnackbar")) bars.getDeclaredField(name).apply { isAccessible = true }.set(manager, null)
    }

    /** The visible views, one a line: id name, class, text, state. */
    fun screen(): String = buildString {
        append("== ").append(activity?.javaClass?.simpleName ?: "(none)").append(" ==\n")
        ShadowToast.getTextOfLatestToast()?.let { lastToast = it }
        lastToast?.let { append("toast: ").append(it).append('\n') }
        for (root in windows()) {
            // The activity's own window is shown from its content view, without the decor.
            val content = if (root === activity?.window?.decorView) root.findViewById<View>(android.R.id.content) else null
            dump(content ?: root, 0, this)
            // And what the app put on the decor beside its content (bars shown on the decor view).
            if (content != null && root is ViewGroup) {
                for (i in 0 until root.childCount) {
                    val child = root.getChildAt(i)
                    if (generateSequence(content) { it.parent as? View }.none { it === child }) dump(child, 0, this)
                }
            }
        }
    }

    fun printScreen() {
        print(screen())
        System.out.flush()
    }

    /** Views whose id name or text is [target] (exact first, then ignoring case, then contained). */
    fun find(target: String): View? = find(windows().flatMap { visible(it) }, target)

    /** [target] as in [find]; "parent/child" names a view inside another (a row's own button). */
    private fun find(views: List<View>, target: String): View? {
        if ('/' in target && views.none { (it as? TextView)?.text?.toString() == target }) {
            find(views, target.substringBeforeLast('/'))?.let { return find(visible(it).drop(1), target.substringAfterLast('/')) }
        }
        return views.firstOrNull { idName(it) == target }
            ?: views.firstOrNull { (it as? TextView)?.text?.toString() == target }
            ?: views.firstOrNull { (it as? TextView)?.text?.toString().equals(target, true) }
            ?: views.firstOrNull { (it as? TextView)?.text?.toString()?.contains(target, true) == true }
    }

    private fun start(intent: Intent) {
        open(intent)
        follow()
    }

    private fun open(intent: Intent) {
        // The system's permission dialog has no window here: the request stays unanswered, and
        // what a test granted beforehand is granted already.
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") return
        val name = intent.component?.className ?: ownActivity(intent) ?: return elsewhere(intent)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).pause().stop().destroy()
        }
        // CLEAR_TOP with SINGLE_TOP: the activity of that class in the stack takes the intent (its
        // onNewIntent) and comes back; those over it finish.
        val single = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val existing = stack.indexOfLast { it.get().javaClass == type }
        if (intent.flags and single == single && existing >= 0) {
            while (stack.size > existing + 1) stack.removeAt(stack.size - 1).also { it.get().finish() }.pause().stop().destroy()
            stack[existing].newIntent(intent).restart().resume()
            return
        }
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        stack.add(Robolectric.buildActivity(type, intent).setup())
    }

    /**
     * The app's activity that takes an implicit [intent], if any. A web link is not the app's: from
     * Android 12 it opens in the browser unless the app is approved for its domain, and the
     * splash's https filter (the launch links) has no verified domain.
     */
    private fun ownActivity(intent: Intent): String? {
        if (intent.action == Intent.ACTION_VIEW && intent.scheme in setOf("http", "https")) return null
        val context = RuntimeEnvironment.getApplication()
        return context.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == context.packageName }?.name
    }

    /**
     * An intent meant for another app (a link, the store, a share), which opens over the app on a
     * device: printed, its action, data and shared text (a chooser's, of the intent it offers);
     * the app's screen stays.
     */
    private fun elsewhere(intent: Intent) {
        val shared = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: intent
        println(listOfNotNull("another app:", shared.action, shared.dataString, shared.type,
            shared.getCharSequenceExtra(Intent.EXTRA_TEXT)?.let { "text \"$it\"" },
            shared.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)?.let { "stream $it" }).joinToString(" "))
    }

    /** Starts the activities the top one started, and drops the finished ones. */
    private fun follow() {
        while (true) {
            val top = stack.lastOrNull() ?: return
            // The host hands the started intents back newest first: they open in the order the
            // app started them (a splash starting the map and then a form over it shows the form).
            val started = generateSequence { shadowOf(top.get()).nextStartedActivity }.toList().asReversed()
            if (started.isNotEmpty()) {
                started.forEach { open(it) }
                continue
            }
            val finished = stack.indexOfLast { it.get().isFinishing || it.get().isDestroyed }
            if (finished >= 0) {
                val controller = stack.removeAt(finished)
                if (!controller.get().isDestroyed) controller.pause().stop().destroy()
                if (finished == stack.size) stack.lastOrNull()?.let { returnResult(controller.get(), it.get()) }
                if (finished == stack.size) stack.lastOrNull()?.restart()?.resume()
                continue
            }
            return
        }
    }

    /** Hands a finished activity's result to the activity below it, when that one started it for a result. */
    private fun returnResult(finished: Activity, caller: Activity) {
        val result = shadowOf(finished)
        runCatching { shadowOf(caller).receiveResult(finished.intent, result.resultCode, result.resultIntent) }
    }

    private fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
        follow()
        ShadowToast.getTextOfLatestToast()?.let { lastToast = it }
    }

    /**
     * The top activity's window and the windows opened over it (dialogs, sheets), bottom first:
     * those added after it, and its own added before it (a dialog shown while it was created, whose
     * window comes at its start, before the activity's at its resume).
     */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val all = ArrayList(field.get(instance) as List<View>)
        val top = activity?.window?.decorView ?: return emptyList()
        val index = all.indexOf(top)
        fun owner(view: View): Any? = generateSequence(view.context) { (it as? android.content.ContextWrapper)?.baseContext }.firstOrNull { it is Activity }
        val over = all.filterIndexed { i, view -> view !== top && (index in 0 until i || owner(view) === activity) }
        return (listOf(top) + over).filter { it.isShown }
    }

    private fun visible(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visible(g.getChildAt(it)) } } ?: emptyList())

    /** The nodes of the Compose screens on screen, merged as the user perceives them (a button with its label). */
    fun composeNodes(): List<SemanticsNode> = windows().flatMap { composeNodes(it) }

    private fun composeNodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return visible(view).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    /** A node's texts: its label, a field's text and its content description; without any, its role (Switch, Button). */
    fun nodeText(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")
            .ifEmpty { node.config.getOrNull(SemanticsProperties.Role)?.toString().orEmpty() }

    private fun idName(view: View): String? =
        // Generated ids (View.generateViewId) name no resource: their package byte is 0.
        if (view.id == View.NO_ID || view.id ushr 24 == 0) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun dump(view: View, depth: Int, out: StringBuilder) {
        if (!view.isShown) return
        val id = idName(view)
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        if (id != null || text != null) {
            out.append("  ".repeat(depth)).append(id ?: "-").append("  ").append(view.javaClass.simpleName)
            text?.let { out.append("  \"").append(it.replace("\n", "\\n")).append('"') }
            if (!view.isEnabled) out.append("  [disabled]")
            if (view is Checkable && (view !is MaterialButton || view.isCheckable)) {
                out.append(if (view.isChecked) "  [checked]" else "  [unchecked]")
            }
            out.append('\n')
        }
        if (view is ViewRootForTest) {
            // A Compose screen: its nodes with a text, a tap or a field (numbered for type #n).
            val fields = composeNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            for (node in composeNodes(view)) {
                val label = nodeText(node)
                val field = fields.indexOfFirst { it.id == node.id }.takeIf { it >= 0 }
                val taps = node.config.getOrNull(SemanticsActions.OnClick) != null
                if (label.isBlank() && field == null && !taps) continue
                out.append("  ".repeat(depth + 1)).append("(compose)  \"").append(label.replace("\n", "\\n")).append('"')
                field?.let { out.append("  [field #").append(it).append(']') }
                if (taps) out.append("  [tap]")
                out.append('\n')
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), if (id != null || text != null) depth + 1 else depth, out)
    }
}
