package app.core

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.PowerManager

/**
 * Represents an alarm player.
 *
 * When the alarm is stopped, the media player is released and the audio mode and
 * speakerphone state are restored from [audioMode] and [speakerOn].
 */
class AlarmPlayer(
    private val context: Context,
    private val alarmFileName: String,
    private val callback: ((Boolean) -> Unit)
) {

    /**
     * Saved in start and restored in stopAlarm.
     */
    private var speakerOn = false
    private var audioMode = 0

    private var playerReleased = false

    private val mediaPlayer by lazy {
        MediaPlayer()
    }

    private val wakeLock by lazy {
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager?)?.run {
            return@run newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "finder:alarm.wakelock")?.apply {
                // Not reference counted, so one release frees the lock however often it was
                // acquired.
                setReferenceCounted(false)
            }
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Plays the asset [alarmFileName] in a loop at full alarm volume through the speaker until
     * [stop] is called or [ALARM_DURATION_MS] has passed.
     */
    fun start() {
        try {
            (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).apply {
                audioMode = mode
                speakerOn = isSpeakerphoneOn
                isSpeakerphoneOn = true
                setStreamVolume(AudioManager.STREAM_ALARM, getStreamMaxVolume(AudioManager.STREAM_ALARM), 0)
            }
            wakeLock?.acquire(ALARM_DURATION_MS)
            context.assets.openFd(alarmFileName).use { fd ->
                mediaPlayer.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
            }
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
            )
            mediaPlayer.isLooping = true
            mediaPlayer.prepare()
            mediaPlayer.start()
            handler.postDelayed({ stopAlarm(false) }, ALARM_DURATION_MS)
        } catch (exc: Exception) {
            stopAlarm(false)
        }
    }

    /** Stops the alarm at the user's request. */
    fun stop() {
        handler.removeCallbacksAndMessages(null)
        stopAlarm(true)
    }

    fun stopAlarm(manuallyStopped: Boolean) {
        if (!playerReleased) {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            // Released even when not playing, so the player cannot be reused after stopping.
            mediaPlayer.release()
            playerReleased = true
        }

        try {
            (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).apply {
                mode = audioMode
                isSpeakerphoneOn = speakerOn
            }
        } catch (exc: NullPointerException) {
            // The audio state could not be restored; the callback is still notified.
        }
        wakeLock?.release()
        callback.invoke(manuallyStopped)
    }

    companion object {
        private const val ALARM_DURATION_MS = 5 * 60 * 1000L
    }

}
