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

/**
 * Holds every module declaration as one fixed list. Each declaration runs once, when this class is
 * initialized.
 */
public final class AppModules {

    /**
     * Static fields initialize in the order written, so each one is built before the static block
     * below reads it. A field moved below that block would still be null when the list is built.
     */
    private static final apf.if_ profileModule = buildModule((Function1) ProfileBindingsRegistrar.INSTANCE);


    private static final apf.if_ contentModule = buildModule((Function1) ContentConfigBuilder.INSTANCE);


    private static final apf.if_ ifDescriptorModule = buildModule((Function1) IfDescriptorRegistrar.INSTANCE);


    private static final apf.if_ routeTableCModule = buildModule((Function1) RouteTableBuilderC.INSTANCE);


    private static final apf.if_ pairConfigModule = buildModule((Function1) PairConfigBuilder.INSTANCE);


    private static final apf.if_ routeTableDModule = buildModule((Function1) RouteTableBuilderD.INSTANCE);


    private static final apf.if_ itemConfigModule = buildModule((Function1) ItemConfigBuilder.INSTANCE);


    private static final apf.if_ coreModule = buildModule((Function1) CoreModule.INSTANCE);


    private static final apf.if_ listingModule = buildModule((Function1) ListingBindingsRegistrar.INSTANCE);


    private static final apf.if_ orderModule = buildModule((Function1) OrderBindingsRegistrar.INSTANCE);


    private static final apf.if_ reviewModule = buildModule((Function1) ReviewBindingsRegistrar.INSTANCE);


    private static final apf.if_ cartModule = buildModule((Function1) CartBindingsRegistrar.INSTANCE);


    private static final apf.if_ configSpecModule = buildModule((Function1) ConfigSpecProvider.INSTANCE);


    private static final apf.if_ mainModule = buildModule((Function1) MainModule.INSTANCE);


    private static final apf.if_ schemaModule = buildModule((Function1) SchemaRegistrar.INSTANCE);


    private static final apf.if_ reportScreenModule = buildModule((Function1) ReportScreenRegistry.INSTANCE);


    private static final apf.if_ projectionModule = buildModule((Function1) ProjectionRegistry.INSTANCE);


    private static final apf.if_ complianceScreenModule = buildModule((Function1) ComplianceScreenRegistry.INSTANCE);


    private static final apf.if_ provisioningModule = buildModule((Function1) ProvisioningModuleInit.INSTANCE);


    private static final apf.if_ actionModule = buildModule((Function1) ActionRegistrar.INSTANCE);


    private static final apf.if_ extraActionModule = buildModule((Function1) ExtraActionRegistrar.INSTANCE);


    private static final apf.if_ routeTableEModule = buildModule((Function1) RouteTableBuilderE.INSTANCE);


    private static final apf.if_ scanScreenModule = buildModule((Function1) ScanScreenRegistry.INSTANCE);


    private static final apf.if_ moreActionModule = buildModule((Function1) MoreActionRegistrar.INSTANCE);


    private static final List<apf.if_> modules;

    static {
        // The array order becomes the order of getModules(). The last declaration is built inline
        // and has no field of its own.
        apf.if_[] elements = {profileModule, contentModule, ifDescriptorModule, routeTableCModule, pairConfigModule, routeTableDModule, itemConfigModule, coreModule, listingModule, orderModule, reviewModule, cartModule, configSpecModule, mainModule, schemaModule, reportScreenModule, projectionModule, complianceScreenModule, provisioningModule, actionModule, extraActionModule, routeTableEModule, scanScreenModule, moreActionModule, buildModule((Function1) ContextProjectionRegistry.INSTANCE)};
        Intrinsics.RemoteActionCompatParcelizer(elements, "elements");
        Intrinsics.RemoteActionCompatParcelizer(elements, "$this$asList");
        // The list is a fixed-size view backed by this array. set works, but add and remove throw
        // UnsupportedOperationException.
        List<apf.if_> list = Arrays.asList(elements);
        Intrinsics.MediaBrowserCompat$CustomActionResultReceiver(list, "ArraysUtilJVM.asList(this)");
        modules = list;
    }

    // Applies a module declaration to a freshly created module.
    private static apf.if_ buildModule(Function1<apf.if_, Unit> moduleDeclaration) {
        Intrinsics.read(moduleDeclaration, "moduleDeclaration");
        // A new module is created on each call, so no two declarations share one.
        apf.if_ module = new apf.if_(false, false);
        moduleDeclaration.invoke(module);
        return module;
    }

    /**
     * Every call returns the same shared list, so replacing an element through it changes it for
     * all callers.
     */
    public static final List<apf.if_> getModules() {
        return modules;
    }
}
