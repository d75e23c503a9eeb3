/*
 * Assembles the app's Koin modules into two fixed lists, built once when the class loads. One list
 * combines several module providers and the other holds only the service module. Both getters
 * return the same list instances on every call.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;
import org.koin.core.module.Module;

public final class EligibilityBuilders {
    /**
     * Each plus call appends to the result of the one before, so modules keep provider order, from
     * the AppModules list through to the Frea module.
     */
    private static final List<Module> builders = CollectionsKt.plus((Collection<? extends Module>) CollectionsKt.plus((Collection<? extends Module>) CollectionsKt.plus((Collection<? extends Module>) CollectionsKt.plus((Collection<? extends Module>) CollectionsKt.plus((Collection<? extends Module>) CollectionsKt.plus((Collection<? extends Module>) CollectionsKt.plus((Collection<? extends Module>) AppModules.getModules(), LicenceModuleKt.getLicenceModule()), BrowserModule.getModule()), (Iterable<? extends Module>) AppModules2.getModules()), ProvisioningModule.getModule()), ServiceModule2.getModuleDeclaration()), PrivacyModuleKt.getPrivacyModule()), FreaModuleKt.getFreaModule());
    private static final List<Module> singleton;

    public static final List<Module> getBuilders() {
        return builders;
    }

    public static final List<Module> getSingletonBuilders() {
        return singleton;
    }

    static {
        // Collections.singletonList returns an immutable list holding exactly one module.
        List<Module> list = Collections.singletonList(ServiceModule.getModule());
        Preconditions2.checkNotNull(list, "java.util.Collections.singletonList(element)");
        singleton = list;
    }
}
