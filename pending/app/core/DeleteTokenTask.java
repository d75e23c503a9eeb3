package app.core;

import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DeleteTokenTask implements Runnable {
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
