package com.zenleno

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The start command (README): the app from its launcher, printing the screen it reaches and saving a PNG of it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val run = AppRun().apply { server.verbose = true }.start()
        try {
            val png = run.screenshot("start")
            println("Reached ${run.current.javaClass.simpleName}; screen saved to ${png.path}")
        } finally {
            run.stop()
        }
    }
}
