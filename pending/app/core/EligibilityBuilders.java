package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class EligibilityBuilders {
    private static final List<Eligibility.EligibilityBuilder> builders = CollectionUtils.plus((Collection<? extends Eligibility.EligibilityBuilder>) CollectionUtils.plus((Collection<? extends Eligibility.EligibilityBuilder>) CollectionUtils.plusAll((Collection<? extends Eligibility.EligibilityBuilder>) CollectionUtils.plus((Collection<? extends Eligibility.EligibilityBuilder>) CollectionUtils.plus((Collection<? extends Eligibility.EligibilityBuilder>) AppModules.builders(), AppModule.builder()), BrowserModule.builder()), (Iterable<? extends Eligibility.EligibilityBuilder>) AppModules2.builders()), ProvisioningModule.builder()), ServiceModule2.builder());
    private static final List<Eligibility.EligibilityBuilder> singleton;

    public static final List<Eligibility.EligibilityBuilder> getBuilders() {
        return builders;
    }

    public static final List<Eligibility.EligibilityBuilder> getSingletonBuilders() {
        return singleton;
    }

    static {
        List<Eligibility.EligibilityBuilder> list = Collections.singletonList(ServiceModule.builder());
        Preconditions2.checkNotNull(list, "java.util.Collections.singletonList(element)");
        singleton = list;
    }
}
