package com.belrofen.anylocation

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Runs the app as Android would under Robolectric: binds the manifest's services, starts activities that the app
 * starts, runs the main looper and clock on, and reads or clicks what is on screen. Used by the tests and AppStart.
 */
object Host {
    val app get() = RuntimeEnvironment.getApplication()
    val controllers = mutableListOf<ActivityController<out Activity>>()
    val current: Activity? get() = controllers.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }?.get()

    private var registeredFor: Any? = null
    private val registered get() = registeredFor === app

    /**
     * Answers bindService for each service in the manifest with the service's own binder. Robolectric's real binding
     * gives one connection a single service, and MainActivity binds two on one connection, so the services are made
     * here, once the policy is agreed, since the app binds none before.
     */
    fun registerServices() {
        if (registered) return
        registeredFor = app
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES)
        info.services?.forEach { s ->
            val cls = Class.forName(s.name).asSubclass(android.app.Service::class.java)
            val intent = Intent(app, cls)
            val binder = Robolectric.buildService(cls, intent).create().get().onBind(intent)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), binder)
        }
    }

    /** Starts the app from its launcher activity, as the README's start does. */
    fun launch(): Activity {
        // A new start closes whatever the last one left open, as when the app's task is removed.
        controllers.filter { !it.get().isDestroyed }.reversed().forEach { it.get().finish(); it.pause().stop().destroy() }
        controllers.clear()
        stopped.clear()
        registeredFor = null
        return start(com.belrofen.anylocation.ui.splash.SplashActivity::class.java)
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T {
        if (!registered && MyApplication.instance.agreePolicy) registerServices()
        val c = Robolectric.buildActivity(cls, intent).setup()
        controllers += c
        idle(200)
        return c.get()
    }

    /** Runs the looper and the clock on for [millis], starting each activity the app starts on the way. */
    fun idle(millis: Long = 0) {
        var left = millis
        do {
            val step = minOf(left, 100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            Thread.sleep(step / 5) // the app's worker threads run in real time
            left -= step
            followStarted()
            controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy(); back(it.get()) }
        } while (left > 0)
    }

    private val stopped = mutableSetOf<ActivityController<out Activity>>()

    /** The screen below a closed one comes back, with the closed one's result when it was started for one. */
    private fun back(closed: Activity) {
        val below = controllers.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed } ?: return
        if (!stopped.remove(below)) return
        val result = shadowOf(closed)
        runCatching { shadowOf(below.get()).receiveResult(closed.intent, result.resultCode, result.resultIntent) }
        below.restart().resume()
    }

    private fun followStarted() {
        if (!registered && MyApplication.instance.agreePolicy) registerServices()
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return
            val name = intent.component?.className ?: run { println("[host] external intent: $intent"); null } ?: continue
            controllers.lastOrNull { !it.get().isDestroyed }?.let { if (!it.get().isFinishing && stopped.add(it)) it.pause().stop() }
            @Suppress("UNCHECKED_CAST")
            val c = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
            controllers += c
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    fun roots(): List<View> = listOfNotNull(current?.window?.decorView) + dialogs().map { it.window!!.decorView }

    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun find(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString().trim() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the view showing [text], looking in the top dialog first; false when no such view is shown. */
    fun click(text: String): Boolean {
        val view = roots().reversed().firstNotNullOfOrNull { find(it, text) } ?: return false
        view.performClick()
        idle(500)
        return true
    }

    /** The code in the last text that the server stand-in's SMS outbox holds for [phone]. */
    fun smsCode(phone: String): String {
        val sms = File(app.filesDir, "smsOutbox.txt").readLines().last { it.contains(phone) }
        return Regex("验证码是(\\d{6})").find(sms)!!.groupValues[1]
    }

    fun describe(): String {
        val a = current ?: return "(no activity)"
        val sb = StringBuilder("== ${a.javaClass.name}\n   texts: ${texts(a.window.decorView)}\n")
        dialogs().forEach { sb.append("   dialog ${it.javaClass.name}: ${texts(it.window!!.decorView)}\n") }
        return sb.toString()
    }

    /** Draws the current activity with its open dialogs on top into a PNG. */
    fun screenshot(file: File) {
        val decor = current?.window?.decorView ?: return
        val w = decor.width.coerceAtLeast(1)
        val h = decor.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        for (d in dialogs()) {
            canvas.drawColor(0x80000000.toInt())
            val v = d.window!!.decorView
            canvas.save()
            canvas.translate((w - v.width) / 2f, (h - v.height) / 2f)
            v.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
