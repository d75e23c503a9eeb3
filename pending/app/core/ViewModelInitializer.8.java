package app.core;

public final class ViewModelInitializer extends ArityLambda implements Producer {
    private ViewModelOwner owner;
    private Qualifiers.Key qualifier;
    private Producer parameters;

    @Override
    public final Object invoke() {
        ViewModelOwner owner = this.owner;
        Qualifiers.Key qualifier = this.qualifier;
        Producer parameters = this.parameters;
        return androidx.appcompat.R.If.RemoteActionCompatParcelizer(owner, KotlinReflection.getKotlinClass(AccessibilityViewModel.class), qualifier, parameters);
    }

    public ViewModelInitializer(ViewModelOwner viewModelOwner, Qualifiers.Key key, Producer producer) {
        super(0);
        this.owner = viewModelOwner;
        this.qualifier = key;
        this.parameters = producer;
    }
}
