package app.core;

import app.core.ecc;
import app.core.eep;
import app.core.efs;

// Пустой обработчик если не удалось получить состояние активации приложения "Локатор"
final class EmptyFinderActiveCallback extends efs implements eep<ecc> {

    public static final EmptyFinderActiveCallback INSTANCE = new EmptyFinderActiveCallback();

    EmptyFinderActiveCallback() {

        super(0);
    }

    @Override
    public final ecc invoke() {

        return ecc.IconCompatParcelizer;
    }
}
