/*
 * A one-argument function bound to a BrowserResultObserver: given a Unit, it switches the
 * clear-browsing-history setting off through the owner's controller and returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ForwardHandler extends Lambda implements Function1 {
    private BrowserResultObserver owner;

    @Override
    public final Object invoke(Object p1) {
        Preconditions2.read((Unit) p1, "");
        BrowserController.getSettings(this.owner.controller).setClearBrowsingHistory(false);
        return Unit.INSTANCE;
    }


    ForwardHandler(BrowserResultObserver con) {
        super(1);
        this.owner = con;
    }
}
