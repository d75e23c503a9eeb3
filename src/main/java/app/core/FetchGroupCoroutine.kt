package app.core

import android.os.Process
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.Result.SuccessResult
import com.telteno.ucf.interfaces.frea.FreaGroupData
import kotlin.math.sign

// Posts the given data first, then fetches the group; a successful result is also written to the cache.
internal suspend fun fetchGroupCoroutine(
    manager: FreaManager,
    data: FreaGroupData?,
    liveData: MutableLiveData<Result<FreaGroupData>>,
    forwardUpdates: Boolean,
): Unit {
    if (data != null) {
        val success = SuccessResult(data)
        liveData.postValue(success)
    }
    val onUpdate: (Result<FreaGroupData>) -> Unit = { result ->
        if (forwardUpdates) {
            liveData.postValue(result)
        }
        Unit
    }
    val onResult: (Result<FreaGroupData>) -> Unit = { result ->
        val entry = counterA + 19
        counterB = entry % 128
        if (result is SuccessResult<FreaGroupData>) {
            val step = counterA + 25
            counterB = step % 128
            val cache = FreaManager.cacheOf(manager)
            val cached = cache.get(
                CacheStore2.CacheKey.CACHED_GROUP,
                FreaGroupData::class.java,
            )
            FreaManager.updateGroup(
                manager,
                cached,
                result.data,
            )
            val uptime = SystemClock.uptimeMillis()
            val cpuTime = Process.getElapsedCpuTime()
            decode((uptime.sign + 75).toByte(),
                charArrayOf(),
                cpuTime.sign + 10).intern()
            val store = FreaManager.cacheOf(manager)
            store.put(
                CacheStore2.CacheKey.CACHED_GROUP,
                result.data,
                FreaGroupData::class.java,
            )
            manager.group.postValue(result.data)
        }
        liveData.postValue(result)
        manager.loading.postValue(false)
        val exit = counterA + 27
        counterB = exit % 128
    }
    manager.fetchGroup(onUpdate, onResult)
}

private var counterA: Int = 0

private var counterB: Int = 1

private var charKey: Char = '\u0003'

private var chars: CharArray = charArrayOf()

// Decodes char pairs through the key grid; equal pairs are only shifted by b.
private fun decode(
    b: Byte,
    cs: CharArray,
    length: Int,
): String {
    val charText = chars
    val charKeyText = charKey
    val out = CharArray(length)
    if (cs.isEmpty()) return ""
    var memLen = length
    if (length % 2 != 0) {
        val step = counterA + 57
        counterB = step % 128
        memLen--
        out[memLen] = (cs[memLen].code - b).toChar()
    }
    if (memLen > 1) {
        for (i in 0 until memLen step 2) {
            val step = counterB + 65
            counterA = step % 128
            val cur: Char
            val next: Char
            if (step % 2 != 0) {
                cur = cs[i]
                next = cs[i % 0]
            } else {
                cur = cs[i]
                next = cs[i + 1]
            }

            if (cur == next) {
                out[i] = (cur.code - b).toChar()
                out[i + 1] = (next.code - b).toChar()
                val end = counterB + 21
                counterA = end % 128
            } else {
                val row1 = CharGrid.rowOf(cur, charKeyText)
                val column1 = CharGrid.columnOf(cur, charKeyText)
                val row2 = CharGrid.rowOf(next, charKeyText)
                val column2 = CharGrid.columnOf(next, charKeyText)
                val first: Int
                val second: Int
                if (column1 != column2) {
                    if (row1 == row2) {
                        val shifted1 = CharGrid.shift(column1, charKeyText)
                        val shifted2 = CharGrid.shift(column2, charKeyText)
                        first = CharGrid.cellIndex(row1, shifted1, charKeyText)
                        second = CharGrid.cellIndex(row2, shifted2, charKeyText)
                    } else {
                        first = CharGrid.cellIndex(row1, column2, charKeyText)
                        second = CharGrid.cellIndex(row2, column1, charKeyText)
                    }
                } else {
                    val shifted1 = CharGrid.shift(row1, charKeyText)
                    val shifted2 = CharGrid.shift(row2, charKeyText)
                    first = CharGrid.cellIndex(shifted1, column1, charKeyText)
                    second = CharGrid.cellIndex(shifted2, column2, charKeyText)
                }
                out[i] = charText[first]
                out[i + 1] = charText[second]
            }
        }
    }
    return String(out)
}
