package app.core;

import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class InstanceIdDeleteUseCase extends UseCase {
    private final PrivacySettings privacySettings;

    public InstanceIdDeleteUseCase(PrivacySettings privacy) {
        Intrinsics.checkNotNullParameter((Object) privacy, "privacy");
        this.privacySettings = privacy;
    }

    @Override
    public final Object execute(Object parameters) {
        int i = counterB + 93;
        counterA = i % 128;
        boolean even = true;
        if (!(i % 2 == 0)) {
            even = false;
        }
        Intrinsics.checkNotNullParameter((Object) (Unit) parameters, "parameters");
        if (even) {
            decode(new char[0]).intern();
            this.privacySettings.getContext();
            Unit instance = Unit.INSTANCE;
            try {
                ((Object[]) null).getClass();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            decode(new char[0]).intern();
            this.privacySettings.getContext();
            return Unit.INSTANCE;
        }
        return null;
    }

    private static int counterA = 1;
    private static int counterB = 0;

    private static String decode(char[] input) {
        int i = counterA + 57;
        counterB = i % 128;
        int parity = i % 2;
        char seed = input[0];
        char[] output = new char[(input.length - 1)];
        int index = 1;
        while (index < input.length) {
            output[index - 1] = (char) ((int) (((long) (input[index] ^ (index * seed))) ^ key));
            index++;
            int step = counterA + 11;
            counterB = step % 128;
            int stepParity = step % 2;
        }
        String str = new String(output);
        int last = counterB + 41;
        counterA = last % 128;
        if (last % 2 != 0) {
            return str;
        }
        try {
            int length = 27 / 0;
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    private static long key;

    static void initKey() {
        key = 1093018402283382452L;
    }

    static {
        initKey();
        int i = counterB + 39;
        counterA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public static final class DeleteTokenTask implements Runnable {
        private TokenRequest tokenRequest;
        private TaskCompletionSource completionSource;

        private DeleteTokenTask() {
        }

        public DeleteTokenTask(TokenRequest tokenRequest, TaskCompletionSource completionSource) {
            this.tokenRequest = tokenRequest;
            this.completionSource = completionSource;
        }

        @Override
        public final void run() {
            TokenRequest tokenRequest = this.tokenRequest;
            TaskCompletionSource completionSource = this.completionSource;
            try {
                FirebaseInstanceId firebaseInstanceId = tokenRequest.instanceId;
                String scope = InstanceIdUtils.PlayServicesInfo.resolve(tokenRequest.sender);
                FirebaseInstanceId.read(firebaseInstanceId.write);
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    throw new IOException("MAIN_THREAD");
                }
                String subtype = FirebaseInstanceId.read("");
                String identifier = firebaseInstanceId.write();
                InstanceIdRpc.AppStore appStore = firebaseInstanceId.MediaBrowserCompat$SearchResultReceiver;
                Bundle bundle = new Bundle();
                bundle.putString("delete", "1");
                firebaseInstanceId.IconCompatParcelizer(appStore.sendRequest(identifier, scope, subtype, bundle).continueWith(dtg.IconCompatParcelizer(), new RpcContinuations.RegistrationTokenParser(appStore)));
                Registration2 registration2 = FirebaseInstanceId.read;
                FirebaseApp firebaseApp = firebaseInstanceId.write;
                if (!firebaseApp.write.get()) {
                    registration2.deleteToken("[DEFAULT]".equals(firebaseApp.MediaBrowserCompat$ItemReceiver) ? "" : firebaseInstanceId.write.write(), scope, subtype);
                    completionSource.task.setResult((Object) null);
                    return;
                }
                throw new IllegalStateException("FirebaseApp was deleted");
            } catch (Exception e) {
                completionSource.task.setException(e);
            }
        }
    }
}
