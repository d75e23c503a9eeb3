package app.core

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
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
     * Restored in stopAlarm; left at these defaults, stopping turns the speaker off and applies
     * mode 0.
     */
    private var speakerOn = false
    private var audioMode = 0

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


    fun stopAlarm(manuallyStopped: Boolean) {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        // Released even when not playing, so the player cannot be reused after stopping.
        mediaPlayer.release()

        try {
            (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).apply {
                mode = audioMode
                isSpeakerphoneOn = speakerOn
            }
        } catch (exc: NullPointerException) {
            // The audio state could not be restored; the callback is still notified.
        }
        callback.invoke(manuallyStopped)
    }

}
