package host

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The start command (README): the backend stand-in on loopback, the app from its manifest under
 * Robolectric, its launcher activity started as a launcher would, and what the screen then shows written
 * to target/start (screen.txt: activity and view tree; screen.png). Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = StubServer.start()
        try {
            AppHost.useServer(server)
            val app = RuntimeEnvironment.getApplication()
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val activity = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<android.app.Activity>,
                launcher.addCategory(Intent.CATEGORY_LAUNCHER)).setup().visible().get()
            AppHost.settle()
            val shown = shadowOf(app).nextStartedActivity?.let { AppHost.start(it) } ?: activity
            AppHost.dump(shown, File(System.getProperty("start.dir", "target/start")))
            println("start: " + File(System.getProperty("start.dir", "target/start")).absolutePath + " (" + shown.javaClass.name + ")")
        } finally {
            server.stop()
        }
    }
}
