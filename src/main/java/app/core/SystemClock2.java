package app.core;

public final class SystemClock2 implements ValueSupplier {
    /**
     * Wall-clock milliseconds since the epoch, so it can jump if the device clock changes.
     */
    @Override
    public final long get() {
        return System.currentTimeMillis();
    }

}
