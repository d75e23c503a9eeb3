/*
 * Koin definition that builds a CrashCollectionGate around a new LiveData holder seeded with the
 * device's API level. Unlike the other definitions here it resolves nothing from the scope.
 */
package app.core;

import android.os.Build;
import androidx.lifecycle.MediatorLiveData;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

final class ModuleDefinition12 extends Lambda implements Function2 {
   public static final ModuleDefinition12 INSTANCE = new ModuleDefinition12();

   @Override
   public final Object invoke(Object receiver, Object params) {
      Scope $receiver = (Scope) receiver;
      DefinitionParameters it = (DefinitionParameters) params;
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      // Each call creates a separate MediatorLiveData whose initial value is Build.VERSION.SDK_INT
      // boxed as an Integer, for example 33 on a device at API level 33; no sources are added to
      // it here.
      MediatorLiveData contextHolder = new MediatorLiveData<>(Integer.valueOf(Build.VERSION.SDK_INT));
      return new CrashCollectionGate(contextHolder);
   }

   ModuleDefinition12() {
      super(2);
   }
}
