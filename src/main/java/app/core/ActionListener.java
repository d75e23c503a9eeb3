/*
 * Single-callback contract: implementers run their action whenever onAction is called.
 */
package app.core;

public interface ActionListener {
     void onAction();
}
