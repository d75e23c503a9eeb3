/*
 * Supplies a shared no-argument callback whose invoke does nothing except return the
 * ecc.IconCompatParcelizer constant, reached through INSTANCE.
 */
package app.core;

import app.core.ecc;
import app.core.eep;
import app.core.efs;

// Пустой обработчик
final class EmptyCallback extends efs implements eep<ecc> {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    EmptyCallback() {

        super(0);
    }

    // Возвращает пустой результат
    @Override
    public final ecc invoke() {

        return ecc.IconCompatParcelizer;
    }
}
