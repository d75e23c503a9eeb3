/*
 * Keeps the owner, aux and factory values passed to the constructor. On each invoke it hands them
 * to androidx.appcompat.R.If.RemoteActionCompatParcelizer together with
 * egf.read(DashboardViewModel.class), and returns whatever that call yields.
 */
package app.core;

import app.core.eep;
import app.core.efs;
import app.core.egf;
import app.core.it;

public final class ViewModelInitializer extends efs implements eep {
   private it owner;
   private ActionAux aux;
   private eep factory;

   @Override
   public final Object invoke() {
      // The fields are read when invoke runs, not when the object is built, so each call passes
      // the current field values.
      it owner = this.owner;
      ActionAux aux = this.aux;
      eep factory = this.factory;
      return androidx.appcompat.R.If.RemoteActionCompatParcelizer(owner, egf.read(DashboardViewModel.class), aux, factory);
   }

   public ViewModelInitializer(it owner, ActionAux aux, eep factory) {
      super(0);
      this.owner = owner;
      this.aux = aux;
      this.factory = factory;
   }
}
