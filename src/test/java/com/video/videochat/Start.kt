/*
 * Runs the app the way a device launch would: it starts from the package's launcher intent, builds
 * each activity Robolectric sees started and follows the chain until a screen starts nothing more.
 * BackendServer is started before launch and stopped in a finally block, so the server stops even
 * when a screen fails to build. texts walks the last screen's view tree to print its visible text.
 * The same decor view is drawn into a bitmap and saved as a PNG.
 */
package com.video.videochat

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.BackendServer
import java.io.File

/**
 * The start command (README "Start"), not a test: `mvn -B test -Dtest=Start` launches the app
 * through its launcher activity with the server stand-in running, follows the screens it opens,
 * prints the texts on the last one and writes its picture to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class Start {

    @Test
    fun start() {
        // The server must be up before the first screen builds, since screens may call it during
        // setup.
        BackendServer.start()
        try {
            launch()
        } finally {
            BackendServer.stop()
        }
    }

    private fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // !! fails at once if the package declares no launcher activity.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity
        do {
            println("Start: ${intent.component!!.className}")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // The intent is passed to the built activity, so extras set by the previous screen
            // reach it.
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // Runs posted work, such as server answers, before checking whether this screen
            // started another.
            shadowOf(Looper.getMainLooper()).idle()
            // Only the first activity started by each screen is followed; when none was started,
            // the loop ends with activity holding the last screen.
            intent = shadowOf(app).nextStartedActivity ?: break
        } while (true)

        val root = activity.window.decorView
        texts(root).forEach { println("  text: $it") }
        // The decor view's size follows the qualifiers: 360dp by 740dp at xhdpi (density 2.0)
        // gives a 720 by 1480 pixel bitmap.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Start: screen written to ${png.absolutePath}")
    }

    /**
     * A non-visible view hides its whole subtree, so both GONE and INVISIBLE views are cut off
     * before any recursion; texts come out in child order, depth first.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Blank texts are left out of the printout.
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
