/*
 * Three health states a device can have, held by DeviceInfo3.
 */
package app.core;

public enum DeviceStatus {
    OK,
    WARNING,
    UNKNOWN
}
