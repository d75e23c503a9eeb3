package app.core

import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.telteno.ms.hawaiian_telcom2.R
import java.util.Locale

/**
 * Helper class for displaying various numbers to user in appropriate formats.
 */
class DisplayFormatter {

    companion object {
        @JvmStatic
        fun formatSize(resources: Resources, size: Long, countFormat: CountFormat): String = formatFileSize(resources, size, countFormat)

        /** A time of day given in minutes after midnight, as hours:minutes. */
        @JvmStatic
        fun formatTime(minutesOfDay: Int): String = String.format(Locale.getDefault(), "%02d:%02d", minutesOfDay / 60, minutesOfDay % 60)

        @JvmStatic
        fun setHtml(textView: TextView, htmlContent: String, callback: UrlClickListener?) = setHtmlWithLinks(textView, htmlContent, callback)

        @JvmStatic
        fun setLinkifiedText(textView: TextView, htmlContent: String, callback: UrlClickListener?) = setHtmlWithLinks(textView, htmlContent, callback)

        /**
         * Format file size as a string.
         *
         * @param resources android application resources
         * @param size file size in bytes
         * @param countFormat how to format the number
         * @return human readable string describing the file size
         */
        @JvmStatic
        fun formatFileSize(resources: Resources, size: Long, countFormat: CountFormat): String {
            val langUnits = ""
            val units = langUnits.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().ifEmpty { arrayOf("") }
            return if (size < 1000) {
                when (countFormat) {
                    CountFormat.FULL -> resources.getString(
                        R.string.size_bytes, size,
                        units[0]
                    )
                    CountFormat.AMOUNT -> resources.getString(R.string.size_bytes, size, "")
                    CountFormat.UNIT -> units[0]
                }
            } else {
                var layersToRemove = 0
                var newSize = size.toDouble()
                while (newSize >= 1000 && layersToRemove < units.size - 1) {
                    layersToRemove++
                    newSize /= 1000.0
                }

                when (countFormat) {
                    CountFormat.FULL -> resources.getString(
                        R.string.size_with_units,
                        newSize, units[layersToRemove]
                    )
                    CountFormat.AMOUNT -> resources.getString(
                        R.string.size_with_units,
                        newSize, ""
                    )
                    CountFormat.UNIT -> units[layersToRemove]
                }
            }
        }

        /**
         * Format duration in milliseconds allotted for particular task.
         *
         * @param resources android application resources
         * @param duration how much time is desired
         * @return human readable string describing the amount of desired time
         */
        @JvmStatic
        fun formatDuration(resources: Resources, duration: Int, isSmall: Boolean): String {
            var time = duration / 1000
            val hours = time / 3600
            time -= hours * 3600
            val minutes = time / 60
            val hoursFormat = ""
            val minutesFormat = ""
            val hoursString = if (hours > 0) {
                val hoursUnit = resources.getQuantityString(R.plurals.hours, hours)
                "${String.format(hoursFormat, hours,
                    hoursUnit)} "
            } else {
                ""
            }

            val minutesUnit = resources.getQuantityString(
                if (isSmall) R.plurals.minutes_short
                else
                    R.plurals.minutes, minutes)
            val minutesString = String.format(minutesFormat, minutes, minutesUnit)

            return hoursString + minutesString
        }

        /**
         * Format duration as hours and minutes.
         *
         * @param duration time in milliseconds
         * @return human readable string describing the amount of desired time
         */
        @JvmStatic
        fun formatHoursMinutes(duration: Long): String {
            val timeInSeconds = duration / 1000
            val hours = timeInSeconds / 3600
            val secondsLeft = timeInSeconds - hours * 3600
            val minutes = secondsLeft / 60

            return String.format("", hours, minutes)
        }

        /**
         * Set HTML content with URLs to a textView, so it can be used later by the user to reach those URLs.
         *
         * @param textViewWithLink textView which will be filled with the HTML content
         * @param htmlContent the HTML content
         * @param callback callback used to resolve clicks on the URLs
         */
        @JvmStatic
        fun setHtmlWithLinks(
            textViewWithLink: TextView, htmlContent: String,
            callback: UrlClickListener?,
        ) {
            val htmlString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                htmlContent,
                Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(
                htmlContent
            )

            val strBuilder = SpannableStringBuilder(htmlString)

            if (callback != null) {
                val urls =
                    strBuilder.getSpans(0, htmlString.length, URLSpan::class.java)

                for (span in urls) {
                    val newSpan = CallbackLinkSpan(callback, span)
                    strBuilder.setSpan(
                        newSpan, strBuilder.getSpanStart(span),
                        strBuilder.getSpanEnd(span), strBuilder.getSpanFlags(span)
                    )
                    strBuilder.removeSpan(span)
                }
            }

            textViewWithLink.text = strBuilder
            textViewWithLink.movementMethod = LinkMovementMethod.getInstance()
            textViewWithLink.tag = htmlString
        }
    }

    class CallbackLinkSpan(
        private val callback: UrlClickListener,
        private val span: URLSpan,
    ) : ClickableSpan() {
        override fun onClick(view: View) {
            callback.onUrlClick(view, span)
        }
    }
}
