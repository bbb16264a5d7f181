package ru.drararen

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the stub server, then RootActivity through the launcher intent; prints the visible
 * texts of the first screen and saves its picture as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start : AppTest() {

    @Test
    fun start() {
        launch()
        waitFor("the first screen") { screen()?.isResumed == true }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${screen()!!.javaClass.simpleName}")
        visibleTexts().forEach(::println)
        println("Saved target/start.png")
    }
}
