package app.core

import android.os.Build
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Per-thread date format; the "XXX" zone pattern is used from API 24 on, "Z" before.
 */
class DateFormatHolder : ThreadLocal<DateFormat>() {
    override fun initialValue(): DateFormat =
        if (DeviceInfo2.sdkVersion() < Build.VERSION_CODES.N) {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        } else {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
        }
}
