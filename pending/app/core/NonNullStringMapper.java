package app.core;

import app.core.een;
import app.core.efr;
import app.core.efs;

final class NonNullStringMapper extends efs implements een {
    public static final NonNullStringMapper INSTANCE = new NonNullStringMapper();

    NonNullStringMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String)value;
        efr.read(text, "");
        return text;
    }
}
