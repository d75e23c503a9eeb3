package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Module body that registers ten bindings on the builder. Each binding pairs a target class with
 * one ProjectionRegistrar creator. It returns Unit, so callers get no result to use.
 */
final class ProjectionRegistry extends Lambda implements Function1 {

    public static final ProjectionRegistry INSTANCE = new ProjectionRegistry();

    @Override
    public final Object invoke(Object object) {
        PromotionEligibilityUseCase.EligibilityBuilder builder = (PromotionEligibilityUseCase.EligibilityBuilder) object;
        Preconditions2.checkNotNullParameter(builder, "$receiver");
        // Each block follows the same order: create the binding, set the creator and the kind,
        // then register it. The null checks throw before registration if a creator or kind is
        // null.
        Function2 function2 = ProjectionRegistrarThree.INSTANCE;
        Hooks.ActionAux qualifier = (Hooks.ActionAux) null;
        ActionMode2 mode2 = ActionMode2.DEFAULT;
        ActionFactoryKind kind = ActionFactoryKind.Factory;
        // Both leading constructor arguments are the null qualifier. Within this module, only the
        // target class tells one binding apart from another.
        ActionBinding binding = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ProvisioningRatingSource.class));
        Preconditions2.checkNotNullParameter(function2, "<set-?>");
        binding.creator = function2;
        Preconditions2.checkNotNullParameter(kind, "<set-?>");
        binding.kind = kind;
        // Factory bindings here all pass the single-byte ActionOptions constructor with zero.
        builder.register(binding, new ActionOptions((byte) 0));
        Function2 function22 = ProjectionRegistrarFour.INSTANCE;
        ActionMode2 mode22 = ActionMode2.DEFAULT;
        ActionFactoryKind kind2 = ActionFactoryKind.Factory;
        ActionBinding binding2 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ActivationController.class));
        Preconditions2.checkNotNullParameter(function22, "<set-?>");
        binding2.creator = function22;
        Preconditions2.checkNotNullParameter(kind2, "<set-?>");
        binding2.kind = kind2;
        builder.register(binding2, new ActionOptions((byte) 0));
        Function2 function23 = ProjectionRegistrarFive.INSTANCE;
        ActionMode2 mode23 = ActionMode2.DEFAULT;
        ActionFactoryKind kind3 = ActionFactoryKind.Factory;
        ActionBinding binding3 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(VpnServiceController.class));
        Preconditions2.checkNotNullParameter(function23, "<set-?>");
        binding3.creator = function23;
        Preconditions2.checkNotNullParameter(kind3, "<set-?>");
        binding3.kind = kind3;
        builder.register(binding3, new ActionOptions((byte) 0));
        Function2 function24 = ProjectionRegistrarSix.INSTANCE;
        ActionMode2 mode24 = ActionMode2.DEFAULT;
        ActionFactoryKind kind4 = ActionFactoryKind.Factory;
        ActionBinding binding4 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(GetSubscriptionNumberUseCase.class));
        Preconditions2.checkNotNullParameter(function24, "<set-?>");
        binding4.creator = function24;
        Preconditions2.checkNotNullParameter(kind4, "<set-?>");
        binding4.kind = kind4;
        builder.register(binding4, new ActionOptions((byte) 0));
        // Creators are not registered in numeric order; this fifth binding uses RegistrarTen. Pair
        // creators with bindings by target class, not by name.
        Function2 function25 = ProjectionRegistrarTen.INSTANCE;
        ActionMode2 mode25 = ActionMode2.DEFAULT;
        ActionFactoryKind kind5 = ActionFactoryKind.Factory;
        ActionBinding binding5 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ProvisioningController.class));
        Preconditions2.checkNotNullParameter(function25, "<set-?>");
        binding5.creator = function25;
        Preconditions2.checkNotNullParameter(kind5, "<set-?>");
        binding5.kind = kind5;
        builder.register(binding5, new ActionOptions((byte) 0));
        Function2 function26 = ProjectionRegistrarSeven.INSTANCE;
        ActionMode2 mode26 = ActionMode2.DEFAULT;
        ActionFactoryKind kind6 = ActionFactoryKind.Factory;
        ActionBinding binding6 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(SubscriptionSyncer.class));
        Preconditions2.checkNotNullParameter(function26, "<set-?>");
        binding6.creator = function26;
        Preconditions2.checkNotNullParameter(kind6, "<set-?>");
        binding6.kind = kind6;
        builder.register(binding6, new ActionOptions((byte) 0));
        Function2 function27 = ProjectionRegistrarNine.INSTANCE;
        ActionMode2 mode27 = ActionMode2.DEFAULT;
        ActionFactoryKind kind7 = ActionFactoryKind.Factory;
        ActionBinding binding7 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ProvisioningAction.class));
        Preconditions2.checkNotNullParameter(function27, "<set-?>");
        binding7.creator = function27;
        Preconditions2.checkNotNullParameter(kind7, "<set-?>");
        binding7.kind = kind7;
        builder.register(binding7, new ActionOptions((byte) 0));
        Function2 function28 = ProjectionRegistrarEight.INSTANCE;
        ActionMode2 mode28 = ActionMode2.DEFAULT;
        // SubscriptionController is the only binding of the Single kind in this module. It is also
        // the only one registered with the two-boolean ActionOptions constructor, passing false,
        // false.
        ActionFactoryKind kind8 = ActionFactoryKind.Single;
        ActionBinding binding8 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(SubscriptionController.class));
        Preconditions2.checkNotNullParameter(function28, "<set-?>");
        binding8.creator = function28;
        Preconditions2.checkNotNullParameter(kind8, "<set-?>");
        binding8.kind = kind8;
        builder.register(binding8, new ActionOptions(false, false));
        Function2 function29 = ProjectionRegistrarTwo.INSTANCE;
        ActionMode2 mode29 = ActionMode2.DEFAULT;
        ActionFactoryKind kind9 = ActionFactoryKind.Factory;
        ActionBinding binding9 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(SubscriptionChecker.class));
        Preconditions2.checkNotNullParameter(function29, "<set-?>");
        binding9.creator = function29;
        Preconditions2.checkNotNullParameter(kind9, "<set-?>");
        binding9.kind = kind9;
        builder.register(binding9, new ActionOptions((byte) 0));
        Function2 function210 = ProjectionRegistrarOne.INSTANCE;
        ActionMode2 mode210 = ActionMode2.DEFAULT;
        ActionFactoryKind kind10 = ActionFactoryKind.Factory;
        // The ExpirationViewModel creator looks up SubscriptionSyncer. That type is bound earlier
        // in this same module, by the sixth block.
        ActionBinding binding10 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ExpirationViewModel.class));
        Preconditions2.checkNotNullParameter(function210, "<set-?>");
        binding10.creator = function210;
        Preconditions2.checkNotNullParameter(kind10, "<set-?>");
        binding10.kind = kind10;
        builder.register(binding10, new ActionOptions((byte) 0));
        return Unit.INSTANCE;
    }

    ProjectionRegistry() {
        super(1);
    }
}
