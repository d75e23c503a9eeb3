/*
 * Five constant actions; declaration order fixes each constant's ordinal().
 */
package app.core;

public enum LoginAction {
   LOGIN,
   CREATE_ACCOUNT,
   UPGRADE,
   SWITCH_USER,
   RETRY_PROVISIONING;
}
