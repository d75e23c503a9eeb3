/*
 * Builds the provisioning Koin module once, in the static initializer, by running
 * ProvisioningBindings on a fresh Module. getModule returns that same instance on every call.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;

public final class ProvisioningModule {
    private static final Module module;

    static {
        Function1<Module, Unit> moduleDeclaration = (Function1) ProvisioningBindings.INSTANCE;
        Preconditions2.checkNotNullParameter(moduleDeclaration, "moduleDeclaration");
        Module object = new Module(false, false);
        moduleDeclaration.invoke(object);
        module = object;
    }

    public static final Module getModule() {
        return module;
    }
}
