package app.core;

import android.os.Process;
import app.core.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

   public final class ResolvedValueHolder implements ValueResolver {
      private Object value;

      private ResolvedValueHolder() {
      }

      public ResolvedValueHolder(Object value) {
         this.value = value;
      }

      @Override
      public final Object resolve(ResolveContext context) {
         return this.value;
      }
   }
