package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import java.io.FileDescriptor;
import java.io.PrintWriter;

    public class HostActivityCallbacks {
        public ActivityHolder activityHolder;

        private HostActivityCallbacks() {
        }

        public void onStart() {
        }

        public void onStop() {
        }

        public void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        }

        public void onResume() {
        }

        public void onPause() {
        }

        public void onSaveInstanceState(Bundle bundle) {
        }

        public void onCreate(Bundle bundle) {
        }

        public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        }

        public Activity getActivity() {
            return this.activityHolder.getActivity();
        }
    }
