/*
 * Assembles the application's Koin modules once, during class initialization, and exposes them as
 * one list. Each static field runs a registrar's declaration against a new Module through
 * buildModule, in the order the fields appear; the static block then collects those 24 modules
 * plus one more built inline into a 25-element list. getModules hands out that same list on every
 * call, so all callers share it and see the modules in the fixed order of the array.
 */
package app.core;

import java.util.Arrays;
import java.util.List;
import org.koin.core.module.Module;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppModules {

    /**
     * Static field initializers run in textual order before the static block below, so every field
     * is already built when the array is formed.
     */
    private static final Module profileModule = buildModule((Function1) ProfileBindingsRegistrar.INSTANCE);


    private static final Module contentModule = buildModule((Function1) ContentConfigBuilder.INSTANCE);


    private static final Module ifDescriptorModule = buildModule((Function1) IfDescriptorRegistrar.INSTANCE);


    private static final Module routeTableCModule = buildModule((Function1) AppControlRouteTableBuilder.INSTANCE);


    private static final Module pairConfigModule = buildModule((Function1) PairConfigBuilder.INSTANCE);


    private static final Module routeTableDModule = buildModule((Function1) ConfigRouteTableBuilder.INSTANCE);


    private static final Module itemConfigModule = buildModule((Function1) ItemConfigBuilder.INSTANCE);


    private static final Module coreModule = buildModule((Function1) CoreModule.INSTANCE);


    private static final Module listingModule = buildModule((Function1) ListingBindingsRegistrar.INSTANCE);


    private static final Module orderModule = buildModule((Function1) OrderBindingsRegistrar.INSTANCE);


    private static final Module reviewModule = buildModule((Function1) ReviewBindingsRegistrar.INSTANCE);


    private static final Module cartModule = buildModule((Function1) CartBindingsRegistrar.INSTANCE);


    private static final Module configSpecModule = buildModule((Function1) ConfigSpecProvider.INSTANCE);


    private static final Module mainModule = buildModule((Function1) MainModule.INSTANCE);


    private static final Module schemaModule = buildModule((Function1) SchemaRegistrar.INSTANCE);


    private static final Module reportScreenModule = buildModule((Function1) ReportScreenRegistry.INSTANCE);


    private static final Module projectionModule = buildModule((Function1) ProjectionRegistry.INSTANCE);


    private static final Module complianceScreenModule = buildModule((Function1) ComplianceScreenRegistry.INSTANCE);


    private static final Module provisioningModule = buildModule((Function1) ProvisioningModuleInit.INSTANCE);


    private static final Module actionModule = buildModule((Function1) ActionRegistrar.INSTANCE);


    private static final Module extraActionModule = buildModule((Function1) ExtraActionRegistrar.INSTANCE);


    private static final Module routeTableEModule = buildModule((Function1) SublicenseRouteTableBuilder.INSTANCE);


    private static final Module scanScreenModule = buildModule((Function1) ScanScreenRegistry.INSTANCE);


    private static final Module moreActionModule = buildModule((Function1) MoreActionRegistrar.INSTANCE);


    private static final List<Module> modules;

    static {
        // The last element is built inline rather than held in a field, so the list has 25 entries
        // while only 24 module fields exist; reordering this array changes the order in which
        // callers receive the modules.
        Module[] elements = {profileModule, contentModule, ifDescriptorModule, routeTableCModule, pairConfigModule, routeTableDModule, itemConfigModule, coreModule, listingModule, orderModule, reviewModule, cartModule, configSpecModule, mainModule, schemaModule, reportScreenModule, projectionModule, complianceScreenModule, provisioningModule, actionModule, extraActionModule, routeTableEModule, scanScreenModule, moreActionModule, buildModule((Function1) ContextProjectionRegistry.INSTANCE)};
        Intrinsics.checkNotNullParameter(elements, "elements");
        Intrinsics.checkNotNullParameter(elements, "$this$asList");
        // Arrays.asList wraps the array itself, so the list is fixed-size: set works, but add or
        // remove throw UnsupportedOperationException.
        List<Module> list = Arrays.asList(elements);
        Intrinsics.checkNotNullExpressionValue(list, "ArraysUtilJVM.asList(this)");
        modules = list;
    }

    // Applies a module declaration to a freshly created module.
    private static Module buildModule(Function1<Module, Unit> moduleDeclaration) {
        Intrinsics.checkNotNullParameter(moduleDeclaration, "moduleDeclaration");
        // Both boolean options are passed as false for every module built here.
        Module module = new Module(false, false);
        // The declaration fills the empty module with its definitions before it is returned;
        // buildModule returns no module until the declaration has run.
        moduleDeclaration.invoke(module);
        return module;
    }

    /**
     * Returns the shared list built during class initialization, not a copy.
     */
    public static final List<Module> getModules() {
        return modules;
    }
}
