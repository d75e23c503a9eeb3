package app.core;

import android.os.Bundle;

public interface Preferences {
    int getResultCode();

    void onResult(Bundle bundle);

    void read(String value);

    void write(String value, boolean firstFlag, boolean secondFlag);
}
