/*
 * Checked exception with no message, cause or extra state.
 */
package com.telteno.ucf.interfaces.provisioning;

public final class ProvisioningException extends Exception {
   public ProvisioningException() {
      super();
   }
}
