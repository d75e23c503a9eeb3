/*
 * Checked exception carrying a list of FreaError values, stored as given, and reporting all of
 * them in toString after the standard throwable text.
 */
package com.telteno.ucf.interfaces.frea;

import java.util.Iterator;
import java.util.List;

import app.core.FreaError;
import app.core.Preconditions2;

public final class FreaException extends Exception {
   private final List<FreaError> errors;

   public FreaException(List<FreaError> freaErrors) {
      super("FreaException");
      Preconditions2.checkNotNull(freaErrors, "freaErrors");
      this.errors = freaErrors;
   }

   @Override
   public final String toString() {
      // Throwable's text (class name, a colon and the fixed message) is followed by each error's
      // toString, with no separator between them.
      String result = super.toString();
      Iterator<FreaError> iterator = this.errors.iterator();

      while(iterator.hasNext()) {
         FreaError error = iterator.next();
         result = result + error.toString();
      }

      return result;
   }
}
