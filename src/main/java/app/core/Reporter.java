/*
 * Contract that takes a string and a registration listener and returns an int.
 */
package app.core;

public interface Reporter {
    int report(String str, RegistrationListener registrationListener);
}
