package app.core

import android.graphics.Color
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.telteno.ucf.appcontrol.ResetWorker
import app.core.CipherGrid as StringCipher
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.min

/** Logic on top of [ApplicationControlStore] */
class AppTimeLimiter (@JvmField val appRepo: ApplicationControlStore, val fClock: ScheduleStatus, private val mApplicationControlSettings: AppControlSettings) : LifecycleOwner {

    private val registry: LifecycleRegistry = LifecycleRegistry(this)

    init {
        registry.currentState = Lifecycle.State.STARTED
    }

    override val lifecycle: Lifecycle get() = registry

    /** How many milliseconds does user have left from the daily allowance. */
    fun remainingMillis(): Int {
        synchronized(this) {
            val now = fClock.now()
            val dayLimit = appRepo.policyFor(now.get(Calendar.DAY_OF_WEEK))?.let {
                // Daily limit plus extra time, capped at one day
                min(it.limitMillis + it.extraMillis, 86400000)
            } ?: 0
            return dayLimit - appRepo.usedMillis()
        }
    }

    fun resetUsageIfNewDay(): Boolean {
        synchronized(this) {
            // On a new day, reset usage
            val now = fClock.now()
            val lastDate = obtainLastUsageDate()
            return if (lastDate == null || !DateTimeUtils.isSameMonthOtherDay(now.time, lastDate)) {
                synchronized(this) {
                    appRepo.delete("app_usage", null, null)
                    // Also wipe out spare time
                    mApplicationControlSettings.putInt(AppControlKey.AD_HOC_TIME, 0)
                    true
                }
            } else false
        }
    }

    private fun obtainLastUsageDate(): Date? {
        synchronized(this) {
            var lastUsage: Date? = null
            appRepo
                .query(
                    "app_usage", null, null,
                    "c2 DESC"
                )?.run {
                    val time = getColumnIndex("").let { if (it < 0) 0L else getLong(it) } // blanked column name: no date, so the day is over
                    close()

                    lastUsage = Date(time)
                }

            return lastUsage
        }
    }
    /**
     * Gets whether the given time is blocked.
     */
    fun isBlockedAt(time: Calendar): Boolean {
        val js = time.get(Calendar.HOUR_OF_DAY) * 3600 + time.get(Calendar.MINUTE) * 60 + time.get(Calendar.SECOND)
        val policy = appRepo.policyFor(time.get(Calendar.DAY_OF_WEEK))
        val blocked = policy?.blockedTimes ?: emptyList()

        return blocked.any {js >= it.start && js <= it.end}
    }

    /**
     * Gets the seconds until the next block starts. Returns -1 if the time is already blocked or no block is found.
     */
    fun timeUntilNextBlock(fromTime: Calendar): Int {
        if (isBlockedAt(fromTime))
            return -1

        val startDay = fromTime.get(Calendar.DAY_OF_WEEK)
        val startTime = fromTime.get(Calendar.HOUR_OF_DAY) * 3600 + fromTime.get(Calendar.MINUTE) * 60 + fromTime.get(Calendar.SECOND)
        var afterSeconds = 0

        for (i in 0..6) {
            var day = startDay + i
            if (day > Calendar.SATURDAY) day -= Calendar.SATURDAY

            val policy = appRepo.policyFor(day)
            val blocked = policy?.blockedTimes ?: emptyList()

            if (startDay == day) {
                for (time in blocked) {
                    if (time.start > startTime)
                        return time.start - startTime + afterSeconds
                }
                afterSeconds += 86400 - startTime
            }
            else if (!blocked.isEmpty()) {
                return blocked[0].start + afterSeconds
            }
            else
                afterSeconds += 86400
        }

        return -1
    }

    /**
     * Checks if there's a blocked time tomorrow that starts at the beginning of the day.
     */
    private fun hasBlockedTimeTomorrow(calendar: Calendar): Boolean {
        val tomorrow = calendar.get(Calendar.DAY_OF_WEEK).let {
            if (it + 1 > Calendar.SATURDAY) it + 1 - Calendar.SATURDAY else it + 1
        }
        val blocked = appRepo.policyFor(tomorrow)?.blockedTimes ?: emptyList<TimeRange2>()
        return blocked.isEmpty().not() && blocked.first().start == 0
    }

    /**
     * Gets the seconds until the current block ends, including a block at the start of the next day.
     * Returns -1 if the time isn't blocked.
     */
    private fun remainingSecondsOf(fromTime: Calendar): Int {
        if (isBlockedAt(fromTime).not())
            return -1

        val startDay = fromTime.get(Calendar.DAY_OF_WEEK)
        val startTime = fromTime.get(Calendar.HOUR_OF_DAY) * 3600 + fromTime.get(Calendar.MINUTE) * 60 + fromTime.get(Calendar.SECOND)
        var blockedSeconds = 0

        for (i in 0..6) {
            var day = startDay + i
            if (day > Calendar.SATURDAY) day -= Calendar.SATURDAY

            val policy = appRepo.policyFor(day)
            val blocked = policy?.blockedTimes ?: emptyList()

            if (startDay == day) {
                for (time in blocked) {
                    if (time.end > startTime) {
                        blockedSeconds = time.end - startTime
                        if (time.start == 0 || time !== blocked.last()) // Has a block start from the beginning of the day, or ends before a later block today.
                            return blockedSeconds
                    }
                }
            }
            else { // next day
                if (hasBlockedTimeTomorrow(fromTime))
                    blockedSeconds += blocked[0].end
                return blockedSeconds
            }
        }
        return -1
    }

    /**
     * Gets whether the user is currently not blocked and no block starts later today.
     */
    private fun isFreeNow(): Boolean {
        val calendar = fClock.now()
        if (isBlockedAt(calendar))
            return false
        val nextBlock = calendar.clone() as Calendar
        nextBlock.add(Calendar.SECOND, timeUntilNextBlock(calendar.clone() as Calendar))
        return nextBlock.get(Calendar.DAY_OF_WEEK) != calendar.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * Gets the fraction of today's limit that the user has remaining.
     */
    fun remainingFraction(): Float {
        val calendar = fClock.now()
        val dayLimit = appRepo.policyFor(calendar.get(Calendar.DAY_OF_WEEK))!!.limitMillis.toFloat()
        val limit = min(dayLimit, remainingMillis().toFloat())
        return if (dayLimit > 0) limit / dayLimit else 1f
    }

    /**
     * Gets the current blocked range in milliseconds of the day, or null if no block applies for the rest of the day.
     */
    fun currentLimitRange(): TimeRange? {
        val now = fClock.now()
        val tomorrow = fClock.now().apply { this.add(Calendar.DAY_OF_WEEK, 1) }
        var startEnd = AppTimeLimiter.blockedRangeOf(appRepo.policyFor(fClock.now().let { it.get(Calendar.DAY_OF_WEEK) })!!)
        val calendar = fClock.now()
        if (isFreeNow()) {
            // The decoded text is discarded
            decodeString((84 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte(), charArrayOf(), 15 - Gravity.getAbsoluteGravity(0, 0)).intern()
            return null
        }
        // We declare that, momentarily, the current block ends at the same day if currently blocked inside a day.
        val becauseInsideTheDay = isBlockedWithinDay(calendar)
        val endStart = blockedRangeOf(appRepo.policyFor(tomorrow.get(Calendar.DAY_OF_WEEK))!!)

        startEnd?.let { endTime ->
            // If not inside the day or the time exceeds the end time, the range ends with today's second block.
            if (!becauseInsideTheDay || ((now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND)) * 1000 > endTime.end)) {
                val blockedToday = appRepo.policyFor(fClock.now().let { it.get(Calendar.DAY_OF_WEEK) })!!.blockedTimes
                if (blockedToday != null && blockedToday.size == 2)
                    startEnd = TimeRange(endTime.start, appRepo.policyFor(fClock.now().let { it.get(Calendar.DAY_OF_WEEK) })!!.blockedTimes!![1].end * 1000)
            }
        }
        val range = startEnd
        // The block continues into a block at the start of tomorrow
        if (!becauseInsideTheDay && hasBlockedTimeTomorrow(now) && range != null && endStart != null)
            return TimeRange(range.start, endStart.end)

        return range
    }

    /**
     * Schedules a [ResetWorker] run at one minute past the next midnight, or cancels it when [forceScheduling] is false.
     */
    fun scheduleReset(forceScheduling: Boolean) {
        // The decoded text is discarded
        decodeString((84 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte(), charArrayOf(), 15 - (KeyEvent.getMaxKeyCode() shr 16)).intern()
        if (forceScheduling.not()) {
            WorkManager.getInstance().cancelUniqueWork("action_reset_app_times")
            return
        }
        val currentDate = fClock.now()
        val cloneDate = currentDate.clone() as Calendar

        cloneDate.add(Calendar.DAY_OF_YEAR, 1)
        cloneDate.set(Calendar.HOUR_OF_DAY, 0)
        cloneDate.set(Calendar.MINUTE, 1)
        cloneDate.set(Calendar.SECOND, 0)
        cloneDate.set(Calendar.MILLISECOND, 0)

        val diff = cloneDate.timeInMillis - currentDate.timeInMillis

        val length = PointF.length(0.0f, 0.0f)
        decodeString((TextUtils.indexOf("", '0') + 85).toByte(), charArrayOf(), (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 15).intern()

        val workRequest = OneTimeWorkRequest.Builder(ResetWorker::class.java)
            .setInitialDelay(diff, TimeUnit.MILLISECONDS)
            .build()

        WorkManager
            .getInstance()
            .beginUniqueWork(
                "action_reset_app_times",
                ExistingWorkPolicy.REPLACE, Collections.singletonList(workRequest)
            )
            .enqueue()

        val workInfo: LiveData<WorkInfo> = WorkManager.getInstance().getWorkInfoByIdLiveData(workRequest.id)
        LiveDataExtensionsKt.observeOnMainThread(workInfo, this, Observer<WorkInfo?> {
            if (it?.state == WorkInfo.State.SUCCEEDED) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                decodeStatusString(
                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toShort(),
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) - 313879491,
                    (-16777216 - Color.rgb(0, 0, 0)).toByte(),
                    Color.rgb(0, 0, 0) + 16777145,
                    ExpandableListView.getPackedPositionGroup(0L) - 882175463
                ).intern()
                resetUsageIfNewDay()
                scheduleReset(true)
            } else if (it?.state == WorkInfo.State.FAILED) {
                Logger2.log(
                    "",
                    decodeStatusString(
                        Color.blue(0).toShort(),
                        -313879492 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (MotionEvent.axisFromString("") + 1).toByte(),
                        TextUtils.indexOf("", '0', 0) - 70,
                        -882175463 - TextUtils.indexOf("", "")
                    ).intern(),
                    "ResetWorker failed",
                    true
                )
            }
        })
    }

    /**
     * Gets whether the given time is blocked and that block ends within the same day.
     */
    fun isBlockedWithinDay(time: Calendar): Boolean {
        val blocked = isBlockedAt(time)

        if (blocked) {
            val nextDay = (time.clone() as Calendar).apply {
                add(Calendar.SECOND, remainingSecondsOf(time.clone() as Calendar) - 2)
            }
            return nextDay.get(Calendar.DAY_OF_WEEK) == time.get(Calendar.DAY_OF_WEEK)
        }
        else
            return false
    }

    /** Read by [AppControlController] as the limiter's clock. */
    @JvmField val clockSource: ScheduleStatus = fClock

    /** App control on or off: schedules the daily reset of the used time, or cancels it. */
    fun setActive(active: Boolean) = scheduleReset(active)

    /** Seconds until the next bed time starts; -1 while it is bed time. */
    fun getRemainingSeconds(time: Calendar): Int = timeUntilNextBlock(time)

    /** Today's bed time range in milliseconds of the day, null if none applies for the rest of the day. */
    fun getCurrentSchedule(): TimeRange? = currentLimitRange()

    /** Milliseconds left of today's allowance. */
    fun getUsedTime(): Int = remainingMillis()

    fun getUsageRatio(): Float = remainingFraction()

    fun isBedtime(time: Calendar): Boolean = isBlockedAt(time)

    /** Bed time now, and it ends today. */
    fun isLimitReached(time: Calendar): Boolean = isBlockedWithinDay(time)

    companion object Limits {
        @JvmStatic
        fun getDuration(range: TimeRange?): Int = limitMillisOf(range)

        @JvmStatic
        fun getSchedule(policy: TimeLimitPolicy): TimeRange? = blockedRangeOf(policy)

        private val cipherTable = charArrayOf()
        private const val CIPHER_KEY = '\u0004'

        private const val STATUS_LENGTH_BIAS = 70
        private const val STATUS_CHAR_BIAS = 313879575
        private const val STATUS_INDEX_BIAS = 882175463
        private val statusBytes: ByteArray? = byteArrayOf()
        private val statusShorts: ShortArray? = null

        internal fun blockedRangeOf(policy: TimeLimitPolicy): TimeRange? {
            // Range from the start of the last blocked time to the end of the first one, in milliseconds.
            val blockedTime = policy.blockedTimes ?: emptyList()
            var start = 0
            var end = 0
            when (blockedTime.size) {
                0 -> return null
                1 -> {
                    end = blockedTime[0].end
                    start = blockedTime[0].start
                }
                2 -> {
                    end = blockedTime[0].end
                    start = blockedTime[1].start
                }
                else -> {
                    val message = "Unsupported amount of blocked times:${blockedTime.size}"
                    Logger2.log(
                        "",
                        decodeString((TextUtils.indexOf("", "", 0) + 84).toByte(), charArrayOf(), View.resolveSizeAndState(0, 0, 0) + 15).intern(),
                        message,
                        true
                    )
                    end = blockedTime[0].end
                }
            }

            return TimeRange(start * 1000, end * 1000)
        }

        fun limitMillisOf(range: TimeRange?): Int {
            return if (range != null) {
                if (range.start > range.end)
                    range.start - range.end
                else return 24*3600000 - (range.end - range.start)
            }
            else 24*3600000
        }

        /** Decodes text stored as pairs of characters looked up in a cipher grid. */
        private fun decodeString(delta: Byte, data: CharArray, length: Int): String {
            if (data.isEmpty()) return "" // blank table: nothing to decode
            val table = cipherTable
            val key = CIPHER_KEY
            val result = CharArray(length)
            var count = length
            if (count % 2 != 0) {
                count--
                result[count] = data[count] - delta.toInt()
            }
            if (count > 1) {
                for (i in 0 until count step 2) {
                    val first = data[i]
                    val second = data[i + 1]
                    if (first == second) {
                        result[i] = first - delta.toInt()
                        result[i + 1] = second - delta.toInt()
                    } else {
                        val firstRow = StringCipher.rowOf(first, key)
                        val firstColumn = StringCipher.columnOf(first, key)
                        val secondRow = StringCipher.rowOf(second, key)
                        val secondColumn = StringCipher.columnOf(second, key)
                        if (firstColumn == secondColumn) {
                            val nextFirstRow = StringCipher.shift(firstRow, key)
                            val nextSecondRow = StringCipher.shift(secondRow, key)
                            result[i] = table[StringCipher.cellIndex(nextFirstRow, firstColumn, key)]
                            result[i + 1] = table[StringCipher.cellIndex(nextSecondRow, secondColumn, key)]
                        } else if (firstRow == secondRow) {
                            val nextFirstColumn = StringCipher.shift(firstColumn, key)
                            val nextSecondColumn = StringCipher.shift(secondColumn, key)
                            result[i] = table[StringCipher.cellIndex(firstRow, nextFirstColumn, key)]
                            result[i + 1] = table[StringCipher.cellIndex(secondRow, nextSecondColumn, key)]
                        } else {
                            result[i] = table[StringCipher.cellIndex(firstRow, secondColumn, key)]
                            result[i + 1] = table[StringCipher.cellIndex(secondRow, firstColumn, key)]
                        }
                    }
                }
            }
            return String(result)
        }

        /** Decodes text stored as character differences, read backwards from the data array. */
        private fun decodeStatusString(delta: Short, first: Int, mask: Byte, length: Int, offset: Int): String {
            if (statusBytes != null && statusBytes.isEmpty()) return "" // blank table: nothing to decode
            val builder = StringBuilder()
            var count = length + STATUS_LENGTH_BIAS
            // A length of -1 means the real length is stored in the data
            val lengthStored = count == -1
            if (lengthStored) {
                val bytes = statusBytes
                count = if (bytes != null)
                    (bytes[STATUS_INDEX_BIAS + offset] + STATUS_LENGTH_BIAS).toByte().toInt()
                else
                    (statusShorts!![STATUS_INDEX_BIAS + offset] + STATUS_LENGTH_BIAS).toShort().toInt()
            }
            if (count > 0) {
                var index = offset + count - 2 + STATUS_INDEX_BIAS + (if (lengthStored) 1 else 0)
                var c = (first + STATUS_CHAR_BIAS).toChar()
                builder.append(c)
                var i = 1
                while (i < count) {
                    val bytes = statusBytes
                    val value: Short = if (bytes != null)
                        (bytes[index] + delta).toByte().toShort()
                    else
                        (statusShorts!![index] + delta).toShort()
                    index--
                    c = (c.code + (value.toInt() xor mask.toInt())).toChar()
                    builder.append(c)
                    i++
                }
            }
            return builder.toString()
        }
    }
}

// The names this file reads, on the Java classes that hold them.
private fun ScheduleStatus.now(): Calendar = calendar
private fun ApplicationControlStore.policyFor(day: Int): TimeLimitPolicy? = getTimeLimitPolicy(day)
private fun ApplicationControlStore.usedMillis(): Int = totalUsage
private val TimeLimitPolicy.limitMillis: Int get() = dailyLimit
private val TimeLimitPolicy.extraMillis: Int get() = adHocTime
private val TimeLimitPolicy.blockedTimes: List<TimeRange2>? get() = timeRanges
private val TimeRange.start: Int get() = startTime
private val TimeRange.end: Int get() = endTime
