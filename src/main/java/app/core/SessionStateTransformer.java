/*
 * Takes one session state and returns a session state derived from it.
 */
package app.core;

public interface SessionStateTransformer {
    ProfileConfig transform(ProfileConfig profileConfig);
}
