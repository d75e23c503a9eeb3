package app.core

import android.os.Bundle

/*
 * Copied library piece (a ResultReceiver handing results to an EventSink) that sat nested in
 * PermissionsViewModel, where nothing used it; moved here unchanged. EventSink/ResultReceiver are
 * still to be named by the copy's owner.
 */
class EventSinkResultCallback : ResultReceiver {
        private lateinit var eventSink: EventSink

        private constructor() {}

        internal constructor(eventSink: EventSink) {
            this.eventSink = eventSink
        }

        override fun onReceiveResult(
            name: String,
            resultData: Bundle
        ) {
            eventSink.send("", name, resultData)
        }

    }
