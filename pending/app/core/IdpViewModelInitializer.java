package app.core;

final public class IdpViewModelInitializer extends LambdaBase implements Function0 {


    public final Object invoke() {
        LifecycleOwner1 owner = this.owner;
        ActionAux actionAux = this.actionAux;
        Function0 fallback = this.fallback;
        return androidx.appcompat.R.If.RemoteActionCompatParcelizer(owner, Reflection.getOrCreateKotlinClass(IdpLaunchViewModel.class), actionAux, fallback);
    }

    public IdpViewModelInitializer(LifecycleOwner1 owner, ActionAux actionAux, Function0 fallback) {
        super(0);
        this.owner = owner;
        this.actionAux = actionAux;
        this.fallback = fallback;
    }

    private Function0 fallback;
    private ActionAux actionAux;
    private LifecycleOwner1 owner;
}
