package app.core;

import android.text.AndroidCharacter;
import android.view.MotionEvent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import com.google.firebase.iid.InstanceIdResult;
import kotlin.Unit;

    public final class InstanceIdTokenPair implements InstanceIdResult {
        private String authToken;
        private String registrationToken;

        private InstanceIdTokenPair() {
        }

        public InstanceIdTokenPair(String str, String str2) {
            this.registrationToken = str;
            this.authToken = str2;
        }

        @Override
        public final String getFirst() {
            return this.registrationToken;
        }

        @Override
        public final String getSecond() {
            return this.authToken;
        }
    }
