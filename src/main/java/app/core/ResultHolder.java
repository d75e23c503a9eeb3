/*
 * Holds ResultCallback, an empty nested class that implements Analytics.AnalyticsListener without
 * adding any members.
 */
package app.core;

public final class ResultHolder {
    static final class ResultCallback implements Analytics.AnalyticsListener {
    }
}
