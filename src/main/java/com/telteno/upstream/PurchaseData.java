/*
 * Pairs eight message-list keys with default values kept in a parallel array of the same length,
 * matched by index. Every default is an empty string except the frequency entry. The nested
 * exception carries no data.
 */
package com.telteno.upstream;

public final class PurchaseData {
    public String[] keys = {"messagelist_message_content", "messagelist_message_url", "messagelist_message_startdate", "messagelist_message_enddate", "messagelist_message_frequency", "messagelist_message_type", "messagelist_message_showninclientat", "messagelist_version"};
    public String[] defaults;

    public PurchaseData() {
        int length = this.keys.length;
        this.defaults = new String[length];
        for (int i = 0; i < length; i++) {
            this.defaults[i] = "";
        }
        // frequency defaults to "0"
        this.defaults[4] = "0";
    }

    public static class PurchaseException extends Exception {
    }
}
