package com.telteno.ucf.finder

import java.util.Locale
import java.util.UUID

/**
 * A finder command received as a push message text: "<command> <keyword> [<password>]".
 * [type] names the command and the [com.telteno.ucf.finder.actions.FinderActionWorker] action it
 * runs; [keyword] must match the finder keyword of the subscription; [password] is only read by
 * the lock command.
 */
data class FinderMessage(
    val messageId: String,
    val type: Type,
    val keyword: String,
    val password: String?
) {

    enum class Type(val command: String, val actionName: String) {
        LOCATE("locate", "action_locate"),
        LOCK("lock", "action_lock"),
        UNLOCK("unlock", "action_unlock"),
        WIPE("wipe", "action_wipe"),
        ALARM("alarm", "action_alarm")
    }

    companion object {
        /** The command words a push message text may start with. */
        @get:JvmName("getFINDER_SUPPORETED_MESSAGES\$finder_release")
        val FINDER_SUPPORETED_MESSAGES: List<String> = Type.values().map { it.command }

        /**
         * Reads a message text. The keyword is not checked here.
         *
         * @throws FinderTypeNotFoundException when the first word names no command
         * @throws FinderVerificationException when the keyword is missing
         */
        @JvmStatic
        @Throws(FinderTypeNotFoundException::class, FinderVerificationException::class)
        fun parse(text: String): FinderMessage {
            val words = text.trim().split(Regex("\\s+"))
            val command = words[0].lowercase(Locale.ROOT)
            val type = Type.values().firstOrNull { it.command == command }
                ?: throw FinderTypeNotFoundException(words[0])
            if (words.size < 2 || words[1].isEmpty()) {
                throw FinderVerificationException()
            }
            return FinderMessage(UUID.randomUUID().toString(), type, words[1], words.getOrNull(2))
        }
    }
}
