package app.core;

import java.util.Arrays;
import java.util.List;
import app.core.apf;
import app.core.ecc;
import app.core.een;
import app.core.efr;

/**
 * Holds every module declaration as one fixed list. Each declaration runs once, when this class is
 * initialized.
 */
public final class AppModules {

    /**
     * Static fields initialize in the order written, so each one is built before the static block
     * below reads it. A field moved below that block would still be null when the list is built.
     */
    private static final apf.if_ profileModule = buildModule((een) ProfileBindingsRegistrar.INSTANCE);


    private static final apf.if_ contentModule = buildModule((een) ContentConfigBuilder.INSTANCE);


    private static final apf.if_ ifDescriptorModule = buildModule((een) IfDescriptorRegistrar.INSTANCE);


    private static final apf.if_ routeTableCModule = buildModule((een) RouteTableBuilderC.INSTANCE);


    private static final apf.if_ pairConfigModule = buildModule((een) PairConfigBuilder.INSTANCE);


    private static final apf.if_ routeTableDModule = buildModule((een) RouteTableBuilderD.INSTANCE);


    private static final apf.if_ itemConfigModule = buildModule((een) ItemConfigBuilder.INSTANCE);


    private static final apf.if_ coreModule = buildModule((een) CoreModule.INSTANCE);


    private static final apf.if_ listingModule = buildModule((een) ListingBindingsRegistrar.INSTANCE);


    private static final apf.if_ orderModule = buildModule((een) OrderBindingsRegistrar.INSTANCE);


    private static final apf.if_ reviewModule = buildModule((een) ReviewBindingsRegistrar.INSTANCE);


    private static final apf.if_ cartModule = buildModule((een) CartBindingsRegistrar.INSTANCE);


    private static final apf.if_ configSpecModule = buildModule((een) ConfigSpecProvider.INSTANCE);


    private static final apf.if_ mainModule = buildModule((een) MainModule.INSTANCE);


    private static final apf.if_ schemaModule = buildModule((een) SchemaRegistrar.INSTANCE);


    private static final apf.if_ reportScreenModule = buildModule((een) ReportScreenRegistry.INSTANCE);


    private static final apf.if_ projectionModule = buildModule((een) ProjectionRegistry.INSTANCE);


    private static final apf.if_ complianceScreenModule = buildModule((een) ComplianceScreenRegistry.INSTANCE);


    private static final apf.if_ provisioningModule = buildModule((een) ProvisioningModuleInit.INSTANCE);


    private static final apf.if_ actionModule = buildModule((een) ActionRegistrar.INSTANCE);


    private static final apf.if_ extraActionModule = buildModule((een) ExtraActionRegistrar.INSTANCE);


    private static final apf.if_ routeTableEModule = buildModule((een) RouteTableBuilderE.INSTANCE);


    private static final apf.if_ scanScreenModule = buildModule((een) ScanScreenRegistry.INSTANCE);


    private static final apf.if_ moreActionModule = buildModule((een) MoreActionRegistrar.INSTANCE);


    private static final List<apf.if_> modules;

    static {
        // The array order becomes the order of getModules(). The last declaration is built inline
        // and has no field of its own.
        apf.if_[] elements = {profileModule, contentModule, ifDescriptorModule, routeTableCModule, pairConfigModule, routeTableDModule, itemConfigModule, coreModule, listingModule, orderModule, reviewModule, cartModule, configSpecModule, mainModule, schemaModule, reportScreenModule, projectionModule, complianceScreenModule, provisioningModule, actionModule, extraActionModule, routeTableEModule, scanScreenModule, moreActionModule, buildModule((een) ContextProjectionRegistry.INSTANCE)};
        efr.RemoteActionCompatParcelizer(elements, "elements");
        efr.RemoteActionCompatParcelizer(elements, "$this$asList");
        // The list is a fixed-size view backed by this array. set works, but add and remove throw
        // UnsupportedOperationException.
        List<apf.if_> list = Arrays.asList(elements);
        efr.MediaBrowserCompat$CustomActionResultReceiver(list, "ArraysUtilJVM.asList(this)");
        modules = list;
    }

    // Applies a module declaration to a freshly created module.
    private static apf.if_ buildModule(een<apf.if_, ecc> moduleDeclaration) {
        efr.read(moduleDeclaration, "moduleDeclaration");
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
