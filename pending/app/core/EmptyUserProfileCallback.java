package app.core;

import app.core.ecc;
import app.core.eep;
import app.core.efs;

// Пустой обработчик если не удалось получить профиль пользователя
final class EmptyUserProfileCallback extends efs implements eep<ecc> {

    public static final EmptyUserProfileCallback INSTANCE = new EmptyUserProfileCallback();

    EmptyUserProfileCallback() {

        super(0);
    }

    // Возвращает пустой результат
    @Override
    public final ecc invoke() {

        return ecc.IconCompatParcelizer;
    }
}
