package app.core;

import app.core.een;
import app.core.efr;
import app.core.efs;

final class IdentityStringMapper extends efs implements een {
    public static final IdentityStringMapper INSTANCE = new IdentityStringMapper();

    IdentityStringMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String)value;
        efr.read(text, "");
        return text;
    }
}
