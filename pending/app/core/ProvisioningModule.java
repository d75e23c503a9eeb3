package app.core;

public final class ProvisioningModule {
    private static final PromotionEligibilityUseCase.EligibilityBuilder module;

    static {
        // Built once in the static initializer: ProvisioningBindings fills a fresh builder before
        // it is stored, so getModule returns the populated instance.
        Function1<PromotionEligibilityUseCase.EligibilityBuilder, Unit> moduleDeclaration = (Function1) ProvisioningBindings.INSTANCE;
        Preconditions2.checkNotNullParameter(moduleDeclaration, "moduleDeclaration");
        PromotionEligibilityUseCase.EligibilityBuilder object = new PromotionEligibilityUseCase.EligibilityBuilder(false, false);
        moduleDeclaration.invoke(object);
        module = object;
    }

    public static final PromotionEligibilityUseCase.EligibilityBuilder getModule() {
        return module;
    }
}
