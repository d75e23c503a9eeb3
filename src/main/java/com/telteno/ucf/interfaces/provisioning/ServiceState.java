/*
 * Seven named service states with no fields or behaviour attached.
 */
package com.telteno.ucf.interfaces.provisioning;

public enum ServiceState {
   Expired,
   Valid,
   Trial,
   Subscribed,
   Resigned,
   Undefined,
   Free;

}
