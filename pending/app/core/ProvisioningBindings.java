package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Registers ServiceStateSource and CompletionListener as single bindings.
final class ProvisioningBindings extends Lambda implements Function1 {
    public static final ProvisioningBindings INSTANCE = new ProvisioningBindings();

    ProvisioningBindings() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        // Declares two Single bindings on the module builder; ProvisioningModule runs this once in
        // its static initializer.
        PromotionEligibilityUseCase.EligibilityBuilder $receiver = (PromotionEligibilityUseCase.EligibilityBuilder) object;
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        ProvisioningManagerFactory anonymousClass1 = ProvisioningManagerFactory.INSTANCE;
        ActionAux actionAux = (ActionAux)null;
        ActionMode actionMode = ActionMode.DEFAULT;
        ActionFactoryKind actionFactoryKind = ActionFactoryKind.Single;
        // Keyed by ServiceStateSource with no qualifier; ProvisioningServiceFactory resolves
        // exactly this key.
        ActionBinding actionBinding = new ActionBinding(actionAux, actionAux, Reflection.classOf(ServiceStateSource.class));
        Preconditions2.checkNotNullParameter((Function2)anonymousClass1, "<set-?>");
        actionBinding.factory = (Function2)anonymousClass1;
        Preconditions2.checkNotNullParameter(actionFactoryKind, "<set-?>");
        actionBinding.kind = actionFactoryKind;
        // Uses the two-flag options constructor, unlike the byte form in ProvisioningModuleInit.
        $receiver.declareDefinition(actionBinding,new ActionOptions(false, false));

        ProvisioningServiceFactory anonymousClass2 = ProvisioningServiceFactory.INSTANCE;
        ActionMode actionMode2 = ActionMode.DEFAULT;
        ActionFactoryKind actionFactoryKind2 = ActionFactoryKind.Single;
        // The second binding follows the same steps, keyed by CompletionListener and built by
        // ProvisioningServiceFactory.
        ActionBinding actionBinding2 = new ActionBinding(actionAux, actionAux, Reflection.classOf(CompletionListener.class));
        Preconditions2.checkNotNullParameter((Function2)anonymousClass2, "<set-?>");
        actionBinding2.factory = (Function2)anonymousClass2;
        Preconditions2.checkNotNullParameter(actionFactoryKind2, "<set-?>");
        actionBinding2.kind = actionFactoryKind2;
        $receiver.declareDefinition(actionBinding2,new ActionOptions(false, false));
        return Unit.INSTANCE;
    }
}
