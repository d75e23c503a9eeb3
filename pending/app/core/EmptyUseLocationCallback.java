package app.core;

import app.core.ecc;
import app.core.eep;
import app.core.efs;

// Пустой обработчик определения местоположения для функции Локатор
final class EmptyUseLocationCallback extends efs implements eep<ecc> {

    public static final EmptyUseLocationCallback INSTANCE = new EmptyUseLocationCallback();

    EmptyUseLocationCallback() {

        super(0);
    }

    // Возвращает пустой результат
    @Override
    public final ecc invoke() {

        return ecc.IconCompatParcelizer;
    }
}
