package app.core;

final class FlagFactory extends Lambda implements Function0 {
    public static final FlagFactory INSTANCE = new FlagFactory();

    FlagFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ContextHolder holder = new LiveDataHolder<>();
        Boolean initial = Boolean.FALSE;
        Intrinsics.checkNotNullParameter(holder, "$this$default");
        holder.setValue(initial);
        return holder;
    }
}
