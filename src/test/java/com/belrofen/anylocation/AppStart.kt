package com.belrofen.anylocation

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * The app's start (see README): MyApplication, then the launcher activity. Prints each screen and writes its PNG
 * to target/screens/. -Dclicks=a,b,... clicks the views showing those texts in turn, as a user would.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        if (System.getProperty("log") != null) ShadowLog.stream = System.out
        Host.launch()
        val clicks = System.getProperty("clicks", "").split(',').filter { it.isNotBlank() }.toMutableList()
        var last = ""
        var same = 0
        for (i in 1..90) {
            Host.idle(1000)
            val screen = Host.describe()
            if (screen != last) {
                same = 0
                println(screen)
                Host.screenshot(File("target/screens/%02d-%s.png".format(i, Host.current?.javaClass?.simpleName)))
                last = screen
            }
            if (clicks.isNotEmpty() && Host.click(clicks.first())) println("[click] ${clicks.removeAt(0)}")
            else if (clicks.isEmpty() && ++same > 15) break
        }
    }
}
