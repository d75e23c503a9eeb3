package app.core;

import android.content.Context;

import androidx.work.WorkManager;

import com.telteno.ucf.services.ups.UpsWorker;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileSyncManager implements ConfigChangeListener, LifecycleOwner {
    // Branch counters: evenCounter always holds an even value, oddCounter an odd one.
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    // Key used to decode the encoded string constants.
    private static long decodeKey = -5943617485183241113L;
    
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final SettingsController settingsController;
    private final String upsUrl;
    private final ProfilePreferences profilePreferences;
    private String tenantId;
    private final Context context;

    public ProfileSyncManager(Context context, String upsUrl, String tenantId, SettingsController settingsController) {
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        this.upsUrl = upsUrl;
        this.tenantId = tenantId;
        this.settingsController = settingsController;
        this.context = context;
        this.profilePreferences = new ProfilePreferences(this.context);
    }

    @Override
    public final void onConfigChanged(String input) {
        unscramble(new char[]{}).intern();
        String currentTenantId = this.tenantId;
        if (currentTenantId != null) {
            int next = evenCounter + 33;
            oddCounter = next % 128;
            int branch = next % 2 == 0 ? 34 : 21;
            int one = 1;
            int zero = 0;
            boolean empty = currentTenantId.isEmpty();
            if (branch != 34) {
                if ((empty ? 1 : zero) == 1) {
                    return;
                }
            } else {
                int notEmpty;
                try {
                    notEmpty = empty ? 0 : one;
                } catch (Throwable e) {
                    throw e;
                }
                if (notEmpty == 0) {
                    return;
                }
            }
            int step = oddCounter + 3;
            evenCounter = step % 128;
            int parity = step % 2;
            if (this.settingsController.hasCredentials()) {
                Constraints.Builder constraintsBuilder = new Constraints.Builder();
                constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                Constraints constraints = constraintsBuilder.build();
                Data.Builder dataBuilder = new Data.Builder();
                dataBuilder.putString("", input);
                dataBuilder.putString("key_action_name", "");
                String tenant = this.tenantId;
                dataBuilder.putString("key_tenant_id", tenant);
                String url = this.upsUrl;
                dataBuilder.putString("key_ups_url", url);
                Data inputData = dataBuilder.build();
                Data.toByteArrayInternal(inputData);
                OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(UpsWorker.class);
                requestBuilder.setConstraints(constraints);
                OneTimeWorkRequest.Builder backoffBuilder = requestBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS);
                backoffBuilder.setInputData(inputData);
                WorkRequest request = backoffBuilder.build();
                WorkManager.getInstance(this.context)
                        .beginUniqueWork("", ExistingWorkPolicy.REPLACE, Collections.singletonList((OneTimeWorkRequest) request))
                        .enqueue();
                LiveDataExtensionsKt.observeOnMainThread(WorkManager.getInstance(this.context)
                        .getWorkInfoByIdLiveData(request.getId()), this, new Observer() {
                    // Branch counters: oddCounter always holds an odd value, evenCounter an even one.
                    private static int oddCounter = 1;
                    private static int evenCounter = 0;
                    private static char[] encodedChars = new char[]{};
                    
                    private ProfileSyncManager outer;
                    
                    {
                        this.outer = ProfileSyncManager.this;
                    }
                    
                    @Override
                    public final void onChanged(Object value) {
                        int next = oddCounter + 31;
                        evenCounter = next % 128;
                        int parity = next % 2;
                        int zero = 0;
                        WorkInfo workInfo;
                        if ((parity != 0 ? 0 : 1) != 1) {
                            workInfo = (WorkInfo) value;
                            if (workInfo == null) {
                                return;
                            }
                        } else {
                            workInfo = (WorkInfo) value;
                            if ((workInfo == null ? 1 : zero) != 0) {
                                return;
                            }
                        }
                        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                            Object profileNameValue = workInfo.getOutputData().getKeyValueMap().get("profile_name");
                            String profileName;
                            if (profileNameValue instanceof String) {
                                profileName = (String) profileNameValue;
                            } else {
                                profileName = null;
                            }
                            if (profileName != null) {
                                int step = evenCounter + 79;
                                oddCounter = step % 128;
                                int stepParity = step % 2;
                                if (!profileName.isEmpty()) {
                                    unscrambleChars(true, new int[]{}, new byte[]{}).intern();
                                    ProfilePreferences preferences = this.outer.profilePreferences;
                                    Intrinsics.checkNotNullParameter(profileName, "name");
                                    preferences.putString(ProfilePreferences.ProfileKey.SAFE_PROFILE_NAME, profileName);
                                }
                            }
                        }
                    }

                    // Decodes an encoded string constant taken from encodedChars.
                    private static String unscrambleChars(boolean reverse, int[] layout, byte[] bits) {
                        if (layout.length == 0) return "";
                        int offset = layout[0];
                        int length = layout[1];
                        int shift = layout[2];
                        int rotation = layout[3];
                        char[] source = encodedChars;
                        char[] chars = new char[length];
                        System.arraycopy(source, offset, chars, 0, length);
                        if ((bits != null ? 1 : 0) != 0) {
                            char[] decoded = new char[length];
                            char previous = '\u0000';
                            for (int index = 0; (index < length ? 0 : 1) != 1; index++) {
                                int step = evenCounter + 1;
                                oddCounter = step % 128;
                                int parity = step % 2;
                                if (bits[index] == 1) {
                                    decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                                } else {
                                    decoded[index] = (char) ((chars[index] << 1) - previous);
                                }
                                previous = decoded[index];
                            }
                            try {
                                int step = evenCounter + 57;
                                oddCounter = step % 128;
                                int parity = step % 2;
                                chars = decoded;
                            } catch (Exception e) {
                                throw e;
                            }
                        }
                        if ((rotation > 0 ? 0 : 13) == 0) {
                            char[] copy = new char[length];
                            System.arraycopy(chars, 0, copy, 0, length);
                            int split = length - rotation;
                            System.arraycopy(copy, 0, chars, split, rotation);
                            System.arraycopy(copy, rotation, chars, 0, split);
                        }
                        if (reverse) {
                            int step = oddCounter + 85;
                            evenCounter = step % 128;
                            char[] reversed;
                            int position;
                            if ((step % 2 != 0 ? 16 : 26) != 16) {
                                reversed = new char[length];
                                position = 0;
                            } else {
                                reversed = new char[length];
                                position = 1;
                            }
                            while (position < length) {
                                int loopStep = oddCounter + 111;
                                evenCounter = loopStep % 128;
                                if (loopStep % 2 != 0) {
                                    reversed[position] = chars[length * position >>> 0];
                                    position += 105;
                                    continue;
                                }
                                reversed[position] = chars[length - position - 1];
                                position++;
                            }
                            chars = reversed;
                        }
                        if ((shift > 0 ? 84 : 23) != 23) {
                            int step = oddCounter + 49;
                            evenCounter = step % 128;
                            int parity = step % 2;
                            for (int index = 0; (index < length ? 1 : 0) == 1; index++) {
                                chars[index] -= layout[2];
                            }
                        }
                        return new String(chars);
                    }
                });
            }
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        int next = oddCounter + 13;
        evenCounter = next % 128;
        LifecycleRegistry registry;
        if ((next % 2 != 0 ? 73 : 61) != 73) {
            try {
                registry = this.lifecycleRegistry;
            } catch (Exception e) {
                throw e;
            }
        } else {
            try {
                registry = this.lifecycleRegistry;
            } catch (Exception e) {
                throw e;
            }
        }
        return registry;
    }

    @Override
    public final void setTenantId(String tenantId) {
        int next = evenCounter + 17;
        oddCounter = next % 128;
        int parity = next % 2;
        this.tenantId = tenantId;
        int branch;
        try {
            int step = oddCounter + 119;
            evenCounter = step % 128;
            branch = step % 2 != 0 ? 14 : 10;
        } catch (Exception e) {
            throw e;
        }
        if (branch != 10) {
            return;
        }
    }

    @Override
    public final void onStateChanged(VpnSession session) {
        int current = oddCounter;
        int fallback = 13;
        int next = current + 13;
        evenCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            unscramble(new char[]{}).intern();
            if (!session.needsUpgrade()) {
                int step = oddCounter + 53;
                evenCounter = step % 128;
                int parity = step % 2;
                return;
            }
        } else {
            unscramble(new char[]{}).intern();
            boolean authenticated = session.needsUpgrade();
            if (!authenticated) {
                int step = oddCounter + 53;
                evenCounter = step % 128;
                int parity = step % 2;
                return;
            }
        }
        LegacySettingsData profile = session.getSettings();
        if (profile != null) {
            int step = evenCounter + 113;
            oddCounter = step % 128;
            if (step % 2 == 0) {
                String name = profile.safeProfileName;
                int marker;
                try {
                    marker = name != null ? 4 : fallback;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker != 4) {
                    int returnStep = oddCounter + 53;
                    evenCounter = returnStep % 128;
                    int returnParity = returnStep % 2;
                    return;
                }
            } else if (profile.safeProfileName == null) {
                int returnStep = oddCounter + 53;
                evenCounter = returnStep % 128;
                int returnParity = returnStep % 2;
                return;
            }
            int nameStep = oddCounter + 93;
            evenCounter = nameStep % 128;
            int nameParity = nameStep % 2;
            ProfilePreferences preferences = this.profilePreferences;
            String name = profile.safeProfileName;
            Intrinsics.checkNotNullParameter(name, "name");
            preferences.putString(ProfilePreferences.ProfileKey.SAFE_PROFILE_NAME, name);
        }
        int step = oddCounter + 53;
        evenCounter = step % 128;
        int parity = step % 2;
    }

    // Decodes an encoded string constant; the first char is the seed.
    private static String unscramble(char[] encoded) {
        if (encoded.length == 0) return "";
        int next = oddCounter + 19;
        evenCounter = next % 128;
        int branch = next % 2 != 0 ? 74 : 67;
        int index = 1;
        char seed;
        int length;
        if (branch != 67) {
            seed = encoded[0];
            length = encoded.length >>> 0;
        } else {
            seed = encoded[0];
            length = encoded.length - 1;
        }
        char[] decoded = new char[length];
        for (; index < encoded.length; index++) {
            int step = oddCounter + 55;
            evenCounter = step % 128;
            int parity = step % 2;
            decoded[index - 1] = (char) (int) (encoded[index] ^ index * seed ^ decodeKey);
        }
        String result = new String(decoded);
        int step = evenCounter + 121;
        oddCounter = step % 128;
        if ((step % 2 == 0 ? 61 : 11) != 11) {
            return result;
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
