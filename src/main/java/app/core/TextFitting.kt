package app.core

import android.content.res.Resources
import android.util.TypedValue
import android.widget.TextView
import java.util.Locale

/*
 * Label fitting of the VPN tutorial's round button, and the String case functions under the
 * names the screens use (Kotlin 2.1 turned the old stdlib ones into errors).
 */

/** Largest text size (sp, at most the label's current size) at which every word fits in width px. */
fun fitTextSize(resources: Resources, width: Int, label: TextView, words: Array<String>): Float {
    val scaledDensity = resources.displayMetrics.scaledDensity
    var size = label.textSize / scaledDensity
    if (width <= 0) return size
    val paint = android.text.TextPaint(label.paint)
    while (size > 1f) {
        paint.textSize = size * scaledDensity
        if (words.all { paint.measureText(it) <= width }) break
        size -= 1f
    }
    return size
}

/** Sets a text size given in sp. */
fun applyTextSize(label: TextView, size: Float) {
    label.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
}

internal fun String.toUpperCase(): String = uppercase()
internal fun String.toUpperCase(locale: Locale): String = uppercase(locale)
