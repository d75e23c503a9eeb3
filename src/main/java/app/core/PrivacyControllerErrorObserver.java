package app.core;

import io.reactivex.observers.DisposableObserver;

public final class PrivacyControllerErrorObserver extends DisposableObserver {

    PrivacyControllerErrorObserver(PrivacyController2 controller) {
        super();
        privacyController = controller;
    }

    @Override
    public final void onNext(Object value) {
        Result error = (Result) value;
        Preconditions2.checkNotNull(error, "error");
        StringBuilder builder = new StringBuilder().append("errorObserver: Error ");
        String message = null;
        Result success;
        if (!(error instanceof Result.SuccessResult)) {
            index = (counter + 101) % 128;
            success = null;
        } else {
            success = error;
        }
        Result.SuccessResult result = (Result.SuccessResult) success;
        if (result != null) {
            VpnError vpnError = (VpnError) result.data;
            if (vpnError != null) {
                int step = index + 123;
                counter = step % 128;
                message = vpnError.value;
                if (step % 2 != 0) {
                }
            }
        }
        String str = builder.append(message).toString();
        Logger2.log("", decode(false, new int[]{}, new byte[]{}).intern(), str, true);
        PrivacyController2.getErrors(privacyController).setValue(error);
        index = (counter + 95) % 128;
    }

    @Override
    public final void onError(Throwable e) {
        int step = counter + 57;
        index = step % 128;
        if (step % 2 != 0) {
            Preconditions2.checkNotNull(e, "");
            Logger2.log("", decode(false, new int[]{}, new byte[]{}).intern(), "error observer:", true);
        } else {
            Preconditions2.checkNotNull(e, "");
            Logger2.log("", decode(false, new int[]{}, new byte[]{}).intern(), "error observer:", false);
        }
    }

    @Override
    public final void onComplete() {
        int step = counter + 113;
        index = step % 128;
        if (step % 2 != 0) {
            return;
        }
    }

    // Copies a slice of the key table, unpacks it with the bit flags, rotates, reverses and shifts it as requested.
    private static String decode(boolean reverse, int[] params, byte[] bits) {
        if (params.length == 0) return ""; // blank table: nothing to decode
        int position = 0;
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(keyChars, start, chars, 0, length);
        if (bits != null) {
            char[] unpacked = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                if (bits[i] == 1) {
                    unpacked[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    unpacked[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = unpacked[i];
            }
            chars = unpacked;
        }
        if (rotation > 0) {
            counter = (index + 7) % 128;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            counter = (index + 55) % 128;
            chars = reversed;
        }
        if (shift > 0) {
            int step = counter + 71;
            index = step % 128;
            if (step % 2 == 0) {
                position = 1;
            }
            for (; position < length; position++) {
                counter = (index + 105) % 128;
                chars[position] -= params[2];
            }
        }
        String s = new String(chars);
        index = (counter + 89) % 128;
        return s;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private PrivacyController2 privacyController;

    // Rolling counters updated throughout the class.
    private static int counter;
    private static int index = 1;

    private static char[] keyChars = {};
}
