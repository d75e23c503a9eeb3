/*
 * Iterates the keys of the key set that zzap.read returns for the given zzap, and offers only
 * hasNext and next to callers.
 */
package app.core;

import com.google.android.gms.measurement.internal.zzap;

import java.util.Iterator;

public final class BundleKeyIterator implements Iterator {
    private Iterator<String> keys;
    private final zzap source;

    public BundleKeyIterator(final zzap source) {
        super();
        this.source = source;
        this.keys = zzap.read(this.source).keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public final void remove() {
        // Removal is refused, so iterating never changes the source's keys.
        throw new UnsupportedOperationException("Remove not supported");
    }

    @Override
    public final Object next() {
        return this.keys.next();
    }
}
