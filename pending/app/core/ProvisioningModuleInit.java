package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

// Registers OpenLinkUseCase and ImageLoadAction as factory bindings.
final class ProvisioningModuleInit extends Lambda implements Function1 {
    public static final ProvisioningModuleInit INSTANCE = new ProvisioningModuleInit();

    ProvisioningModuleInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        // The builder passed in is the module being declared; the null check rejects a missing
        // receiver before any binding is added to it.
        PromotionEligibilityUseCase.EligibilityBuilder $receiver = (PromotionEligibilityUseCase.EligibilityBuilder) object;
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        Function2<InjectionScope, DefinitionParameters, OpenLinkUseCase> anonymousClass1 = (Function2) ProjectionFactoryThree.INSTANCE;
        ActionAux actionAux = (ActionAux)null;
        ActionMode actionMode = ActionMode.DEFAULT;
        ActionFactoryKind actionFactoryKind = ActionFactoryKind.Factory;
        // Both qualifier slots are null, so this binding is keyed by the OpenLinkUseCase class
        // alone.
        ActionBinding actionBinding = new ActionBinding(actionAux, actionAux, Reflection.classOf(OpenLinkUseCase.class));
        Preconditions2.checkNotNullParameter((Function2)anonymousClass1, "<set-?>");
        actionBinding.factory = (Function2)anonymousClass1;
        Preconditions2.checkNotNullParameter(actionFactoryKind, "<set-?>");
        // Declared with the Factory kind, unlike the Single bindings in ProvisioningBindings.
        actionBinding.kind = actionFactoryKind;
        $receiver.declareDefinition(actionBinding,new ActionOptions((byte) 0));
        // ImageLoadAction follows the same steps and reuses the null qualifier from the first
        // binding.
        Function2<InjectionScope, DefinitionParameters, ImageLoadAction> anonymousClass2 = (Function2) ProjectionFactoryTwo.INSTANCE;
        ActionMode actionMode2 = ActionMode.DEFAULT;
        ActionFactoryKind actionFactoryKind2 = ActionFactoryKind.Factory;
        ActionBinding actionBinding2 = new ActionBinding(actionAux, actionAux, Reflection.classOf(ImageLoadAction.class));
        Preconditions2.checkNotNullParameter((Function2)anonymousClass2, "<set-?>");
        actionBinding2.factory = (Function2)anonymousClass2;
        Preconditions2.checkNotNullParameter(actionFactoryKind2, "<set-?>");
        actionBinding2.kind = actionFactoryKind2;
        $receiver.declareDefinition(actionBinding2,new ActionOptions((byte) 0));
        return Unit.INSTANCE;
    }
}
