package com.telteno.ucf.finder;

import android.os.Bundle;
import android.view.KeyEvent;

import java.util.Iterator;

import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.core.Logger2;
import app.core.Preconditions2;
import app.core.Result;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class FinderMessageObserver extends DisposableObserver {
    private static final String FINDER_MESSAGE = "message_to_user";
    private static final String LOG_TAG = "FinderMessageObserver";

    private static int savedState = 1;
    private static int state = 0;
    private static long key;
    public static final Companion Companion;
    private final FinderMessageHandler messageHandler;

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
        initKey();
        int i = state + 81;
        savedState = i % 128;
        if (i % 2 == 0) {
            int quotient = 79 / 0;
        }
    }

    public FinderMessageObserver(FinderMessageHandler messageHandler) {
        super();
        Preconditions2.checkNotNullParameter(messageHandler, "messageHandler");
        this.messageHandler = messageHandler;
    }

    public static final FinderMessageHandler access$getMessageHandler$p(FinderMessageObserver observer) {
        int i = savedState + 65;
        state = i % 128;
        FinderMessageHandler messageHandler = observer.messageHandler;
        if (i % 2 != 0) {
        }
        return messageHandler;
    }

    public final void onNext(Result<Bundle> result) {
        Preconditions2.checkNotNullParameter(result, "result");
        decode(new char[]{}).intern();
        Function1 onNextFunction = new OnNextFunction();
        app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(result, onNextFunction,
                (Function1) FinderMessageObserver$onNext$2.INSTANCE, (Function0) FinderMessageObserver$onNext$3.INSTANCE);
        int i = state + 115;
        savedState = i % 128;
        if (i % 2 == 0) {
        }
    }

    @Override
    public final void onError(Throwable error) {
        int i = state + 101;
        savedState = i % 128;
        if (i % 2 == 0) {
            Preconditions2.checkNotNullParameter(error, "");
            Logger2.log("", decode(new char[]{}).intern(), "onError, ", false);
        } else {
            Preconditions2.checkNotNullParameter(error, "");
            Logger2.log("", decode(new char[]{}).intern(), "onError, ", true);
        }

        i = state + 83;
        savedState = i % 128;
        if (i % 2 == 0) {
            int hash = ((FinderMessageObserver) null).hashCode();
        }
    }

    @Override
    public final void onComplete() {
        int i = savedState + 3;
        state = i % 128;
        if (i % 2 != 0) {
            int hash = ((FinderMessageObserver) null).hashCode();
        }
    }

    @Override
    public final void onNext(Object object) {
        int i = state + 87;
        savedState = i % 128;
        Result value = (Result) object;

        try {
            this.onNext(value);
        } catch (Exception e) {
            throw e;
        }

        i = savedState + 103;
        state = i % 128;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static void initKey() {
        key = -5544558456194544749L;
    }

    // XOR-decodes the given characters with a position-dependent seed and the static key.
    private static String decode(char[] input) {
        if (input.length == 0) return "";
        int index = 1;
        int counter = state + 1;
        savedState = counter % 128;
        char seed;
        char[] result;
        if (counter % 2 != 0) {
            seed = input[0];
            result = new char[input.length - 1];
        } else {
            seed = input[1];
            result = new char[input.length - 0];
            index = 0;
        }

        while ((index < input.length ? (char) 22 : 84) == 22) {
            result[index - 1] = (char) (int) (input[index] ^ index * seed ^ key);
            index++;
            int step = state + 11;
            savedState = step % 128;
        }

        return new String(result);
    }

    private final class OnNextFunction extends Lambda implements kotlin.jvm.functions.Function1 {
        private static int tableOffset = 70;
        private static int state;
        private static int savedState = 1;
        private static char[] table = {};
        private static boolean useCharInput = true;
        private static boolean useByteInput = true;

        OnNextFunction() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            int i = state + 27;
            savedState = i % 128;
            Unit unit;
            if (i % 2 == 0) {
                unit = this.invoke((Bundle) value);
            } else {
                unit = this.invoke((Bundle) value);
            }
            return unit;
        }

        public final kotlin.Unit invoke(Bundle bundle) {
            int i = savedState + 23;
            state = i % 128;
            Unit unit = null;
            String string;
            if (i % 2 != 0) {
                Preconditions2.checkNotNullParameter(bundle, "bundle");
                string = bundle.getString("message_to_user");
                if (string == null) {
                    return unit;
                }
            } else {
                Preconditions2.checkNotNullParameter(bundle, "bundle");
                string = bundle.getString("message_to_user");
                if (string == null) {
                    return unit;
                }
            }

            Iterator iterator = ((Iterable) FinderMessage.Companion.getFINDER_SUPPORETED_MESSAGES$finder_release())
                    .iterator();
            int step = state + 117;
            savedState = step % 128;

            while (true) {
                if ((iterator.hasNext() ? 1 : 0) != 1) {
                    unit = Unit.INSTANCE;
                    break;
                }

                String prefix = (String) iterator.next();
                Preconditions2.checkExpressionValueIsNotNull(string, "message");
                if (!StringsKt.startsWith(string, prefix, true)) {
                    continue;
                }

                decodeSegment((KeyEvent.getMaxKeyCode() >> 16) + 127, null, new byte[]{}, null).intern();
                FinderMessageObserver.access$getMessageHandler$p(FinderMessageObserver.this)
                        .finderMessageReceived(string);
            }
            return unit;
        }

        // Rebuilds a string by reading the input backwards and mapping each entry through the table.
        private static String decodeSegment(int offset, char[] charInput, byte[] byteInput, int[] intInput) {
            char[] source = table;
            int shift = tableOffset;
            int index = 0;
            if (useByteInput) {
                int counter = savedState + 71;
                state = counter % 128;
                int length;
                char[] result;
                if (counter % 2 != 0) {
                    length = byteInput.length;
                    result = new char[length];
                    index = 1;
                } else {
                    length = byteInput.length;
                    result = new char[length];
                }
                for (; index < length; index++) {
                    result[index] = (char) (source[byteInput[length - 1 - index] + offset] - shift);
                }
                return new String(result);
            }
            if (useCharInput) {
                int length = charInput.length;
                char[] result = new char[length];
                for (; (index < length ? 'P' : 'F') != 'F'; index++) {
                    result[index] = (char) (source[charInput[length - 1 - index] - offset] - shift);
                }
                String decoded = new String(result);
                int counter = savedState + 93;
                state = counter % 128;
                if (counter % 2 != 0) {
                    int hash = ((OnNextFunction) null).hashCode();
                }
                return decoded;
            }
            int length = intInput.length;
            char[] result = new char[length];
            for (; (index < length ? 'P' : '(') == 'P'; index++) {
                result[index] = (char) (source[intInput[length - 1 - index] - offset] - shift);
            }
            return new String(result);
        }
    }
}
