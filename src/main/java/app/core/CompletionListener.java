package app.core;

/**
 * The provisioning push receiver (PushMessageHandler): started once the service state is known.
 */
public interface CompletionListener {

    /** Starts listening (the provisioning push receiver: MSP push messages). */
    void startListening();
}
