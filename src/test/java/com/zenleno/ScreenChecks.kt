package com.zenleno

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/** A screen test: one run of the app and one set of checks; after each test the run stops and the faults found are reported together. */
abstract class ScreenWalk {
    protected val run = AppRun()
    protected val checks = ScreenChecks()

    @After
    fun stop() {
        run.stop()
        checks.assertNone()
    }
}

/** The dialog on top, of those showing. */
internal fun shownDialog(): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing }

/**
 * What a user needs of a screen, checked on its views as drawn: each control shows with a size inside its window,
 * text stands out from the colour drawn behind it, a dialog draws on a solid panel and a button has a shape of its own.
 * Faults are noted, not thrown, so a walk looks at every screen; [assertNone] reports them together.
 */
class ScreenChecks {
    private val faults = mutableListOf<String>()

    fun expect(ok: Boolean, fault: String) {
        if (!ok) faults += fault
    }

    fun assertNone() = assertTrue(faults.joinToString("\n"), faults.isEmpty())

    /** Each view of [ids] in [root] is [shown]. */
    fun shown(root: View, vararg ids: Int, word: Boolean = true) = ids.forEach { id ->
        shown(root.findViewById(id), root.resources.getResourceEntryName(id), word)
    }

    /**
     * [v] is attached and visible up its parents, with a size, inside its window (scrolled to first when a scrolling
     * view holds it); a text has its words, an image its picture and, unless not [word], a group some words.
     */
    fun shown(v: View?, name: String = nameOf(v), word: Boolean = true) {
        if (v == null) return expect(false, "$name missing")
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val root = v.rootView
        when {
            !v.isAttachedToWindow || !v.isShown -> faults += "$name not shown"
            v.width == 0 || v.height == 0 -> faults += "$name has no size: ${v.width}x${v.height}"
            !Rect(0, 0, root.width, root.height).contains(bounds(v)) -> faults += "$name at ${bounds(v)} outside ${root.width}x${root.height}"
            v is TextView && v !is EditText && v.text.isBlank() -> faults += "$name has no text"
            v is ImageView && v.drawable == null && v.background == null -> faults += "$name has no image"
            word && v is ViewGroup && v !is RecyclerView && texts(v).none { it.isNotBlank() } -> faults += "$name has no word"
        }
    }

    /** Each icon button of [ids] in [root] is [shown] with a readable word drawn over its middle, one that takes no tap of its own. */
    fun worded(root: View, vararg ids: Int) = ids.forEach { id ->
        val button = root.findViewById<View>(id)
        val name = root.resources.getResourceEntryName(id)
        shown(button, name)
        if (button == null || !button.isShown) return@forEach
        val box = bounds(button)
        val word = allViews(button.rootView).filterIsInstance<TextView>()
            .firstOrNull { it.isShown && it.text.isNotBlank() && bounds(it).run { box.contains(centerX(), centerY()) } }
        if (word == null) return@forEach expect(false, "$name has no word")
        readable(word, "$name's word")
        expect(!word.isClickable, "$name's word takes the tap")
    }

    /** [v] is [shown] and its text reads: not cut by the view's height, its strokes standing out from what lies behind them (WCAG's 4.5:1). */
    fun readable(v: View?, name: String = nameOf(v)) {
        shown(v, name)
        if (v !is TextView) return expect(v == null, "$name is not text")
        val layout = v.layout
        expect(layout == null || layout.height <= v.height - v.compoundPaddingTop - v.compoundPaddingBottom, "$name: text cut (${layout?.height} > ${v.height})")
        val px = pixels(v, drawWindow(v, Color.GRAY))
        if (!v.isShown || px.isEmpty()) return
        val behind = mostOf(px)
        val best = px.toSet().maxOf { contrast(it, behind) }
        expect(best >= 4.5, "\"${v.text}\" ($name) contrast ${"%.1f".format(best)}")
    }

    /** [d] draws its content on a solid panel of its own (its root's or a first child's), not straight over the dimmed screen. */
    fun solidPanel(d: Dialog) {
        val content = d.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val drawn = drawWindow(content, Color.TRANSPARENT)
        val solid = generateSequence(content) { (it as? ViewGroup)?.takeIf { g -> g.childCount > 0 }?.getChildAt(0) }.take(3).any { v ->
            val px = pixels(v, drawn)
            px.isNotEmpty() && px.count { Color.alpha(it) == 255 } >= px.size * 0.97
        }
        expect(solid, "${d.javaClass.simpleName} has no solid panel")
    }

    /** [d] has a [solidPanel] and each view of [ids] on it is [shown]. */
    fun dialogShows(d: Dialog, vararg ids: Int) {
        solidPanel(d)
        shown(d.window!!.decorView, *ids)
    }

    /** A button shows a shape of its own colour behind its word, unlike the panel around it. */
    fun buttonShape(v: View) {
        val behind = colourBehind(v)
        val panel = colourBehind(v.rootView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        expect(Color.alpha(behind) == 255 && behind != panel, "${nameOf(v)} has no shape of its own")
    }

    /** The views read top to bottom in the order given. */
    fun above(vararg views: View) = views.toList().zipWithNext().forEach { (upper, lower) ->
        expect(bounds(upper).top < bounds(lower).top, "${nameOf(upper)} not above ${nameOf(lower)}")
    }

    /** [a] and [b] are not drawn over each other. */
    fun apart(a: View, b: View) = expect(!Rect.intersects(bounds(a), bounds(b)), "${nameOf(a)} drawn over ${nameOf(b)}")

    /** The colour most of [v]'s box shows: what its text is read against. */
    fun colourBehind(v: View): Int = mostOf(pixels(v, drawWindow(v, Color.GRAY)))

    private fun allViews(v: View): Sequence<View> =
        sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { allViews(g.getChildAt(it)) } } ?: emptySequence())

    private fun nameOf(v: View?): String = when {
        v == null -> "view"
        v.id != View.NO_ID -> runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)
        else -> "${v.javaClass.simpleName} in ${nameOf(v.parent as? View)}"
    }

    /** [v]'s box in its window as drawn: of a turned view (an arrow turned round), where it shows. */
    private fun bounds(v: View): Rect {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val corner = floatArrayOf(0f, 0f).also { v.matrix.mapPoints(it) }
        val box = RectF(0f, 0f, v.width.toFloat(), v.height.toFloat()).also { v.matrix.mapRect(it) }
        box.offset(at[0] - corner[0], at[1] - corner[1])
        return Rect().also { box.round(it) }
    }

    /** The window holding [v] as drawn over [under] (grey: a dialog's dim; transparent: nothing). */
    private fun drawWindow(v: View, under: Int): Bitmap {
        val root = v.rootView
        val bmp = Bitmap.createBitmap(max(root.width, 1), max(root.height, 1), Bitmap.Config.ARGB_8888)
        Canvas(bmp).run { drawColor(under); root.draw(this) }
        return bmp
    }

    private fun pixels(v: View, bmp: Bitmap): IntArray {
        val box = bounds(v)
        if (!box.intersect(0, 0, bmp.width, bmp.height)) return IntArray(0)
        return IntArray(box.width() * box.height()).also { bmp.getPixels(it, 0, box.width(), box.left, box.top, box.width(), box.height()) }
    }

    private fun mostOf(px: IntArray) = px.toList().groupingBy { it }.eachCount().maxByOrNull { it.value }?.key ?: Color.TRANSPARENT

    private fun contrast(a: Int, b: Int): Double {
        fun luminance(c: Int) = listOf(0.2126 to Color.red(c), 0.7152 to Color.green(c), 0.0722 to Color.blue(c)).sumOf { (k, x) ->
            k * (x / 255.0).let { if (it <= 0.03928) it / 12.92 else ((it + 0.055) / 1.055).pow(2.4) }
        }
        return (max(luminance(a), luminance(b)) + 0.05) / (min(luminance(a), luminance(b)) + 0.05)
    }
}
