package app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;

public final class SessionStateRunnable implements Runnable {
        private ActionBundle.SessionHolder holder;
        private com.google.android.play.core.splitinstall.SplitInstallRequest request;

        SessionStateRunnable(ActionBundle.SessionHolder sessionHolder, com.google.android.play.core.splitinstall.SplitInstallRequest splitInstallRequest) {
            this.holder = sessionHolder;
            this.request = splitInstallRequest;
        }

        private SessionStateRunnable() {
        }

        @Override
        public final void run() {
            dln sessionState = this.holder.sessionState;
            List<String> list = this.request.read;
            List<String> languageNames = ActionBundle.SessionHolder.languageNames(this.request.write);
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", 0);
            bundle.putInt("status", 5);
            bundle.putInt("error_code", 0);
            if (!list.isEmpty()) {
                bundle.putStringArrayList("module_names", new ArrayList<>(list));
            }
            if (!languageNames.isEmpty()) {
                bundle.putStringArrayList("languages", new ArrayList<>(languageNames));
            }
            bundle.putLong("total_bytes_to_download", 0L);
            bundle.putLong("bytes_downloaded", 0L);
            sessionState.write(SplitInstallSessionState.IconCompatParcelizer(bundle));
        }
    }
