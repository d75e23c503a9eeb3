package app.core;

import android.content.Context;

import java.io.File;

public final class CrashDirProvider implements Storage{
        private Context context;

        private CrashDirProvider() {}

        public CrashDirProvider (Context context1){
            this.context = context1;
        }

        @Override
        public final File getDir() {
            File dir = new File(this.context.getFilesDir(), ".com.google.firebase.crashlytics");
            boolean exists = dir.exists();
            if(exists || dir.mkdirs()) {
                return dir;
            }
            Log2.log();
            return null;
        }

        @Override
        public final String getPath() {
            return new File(this.context.getFilesDir(), ".com.google.firebase.crashlytics").getPath();
        }
    }
