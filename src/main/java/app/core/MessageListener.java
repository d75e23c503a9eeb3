/*
 * Callback that receives a single text message.
 */
package app.core;

public interface MessageListener {
    void onMessage(String str);
}
