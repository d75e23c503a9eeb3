/*
 * Decides whether the current tenant ID is one of a fixed set of values. execute first reads the
 * ID from the application settings provider. It passes that value, with NonNullStringMapper,
 * CharPairDecoder and NullSupplier, to
 * app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver. Only if that yields null or an
 * empty string does it repeat the read from the build configuration provider with the other three
 * function objects. Membership in the list is returned as a Boolean.
 */
package app.core;

import android.database.Cursor;
import android.view.ViewConfiguration;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TenantIdFilter extends LiveTaskRunner {
    private final AppSettingsCursorProvider appSettingsProvider;
    private final BuildConfigCursorProvider buildConfigProvider;

    /**
     * Both providers are required; a null one throws at construction, not when execute runs.
     */
    public TenantIdFilter(AppSettingsCursorProvider getTenantIdFromApplicationSettingsUseCase, BuildConfigCursorProvider getTenantIdFromBuildConfigurationUseCase) {
        super();
        Intrinsics.checkNotNullParameter(getTenantIdFromApplicationSettingsUseCase, "getTenantIdFromApplicationSettingsUseCase");
        Intrinsics.checkNotNullParameter(getTenantIdFromBuildConfigurationUseCase, "getTenantIdFromBuildConfigurationUseCase");
        appSettingsProvider = getTenantIdFromApplicationSettingsUseCase;
        buildConfigProvider = getTenantIdFromBuildConfigurationUseCase;
    }

    private static String decodeString(char c1, char[] cs, int i, char[] cs1, char[] cs2) {
        // An empty cs2 returns "" before the clones and index writes. Non-empty input needs at
        // least four entries in cs1 and three in cs. The clones keep the callers' arrays unchanged
        // while tbl and cs4 are mutated.
        if (cs2.length == 0) return "";
        char[] tbl = (char[]) cs1.clone();
        char[] cs4 = (char[]) cs.clone();
        tbl[0] = (char) (tbl[0] ^ c1);
        cs4[2] = (char) (cs4[2] + i);
        char[] out = new char[cs2.length];
        int i2 = 0;
        while (i2 < cs2.length) {
            CharMixer.advance(tbl, cs4, i2);
            // Each output char XORs the input with one of four table entries, chosen in turn by
            // (i2 + 3) % 4, so index 0 uses tbl[3] and index 1 uses tbl[0].
            out[i2] = (char) (cs2[i2] ^ tbl[(i2 + 3) % 4] ^ seed ^ salt ^ key);
            i2++;
        }
        return new String(out);
    }

    private static long seed;
    private static int salt;
    private static char key;

    static {
        initKeys();
    }

    static void initKeys() {
        key = 0xF81C;
        seed = 0L;
        salt = 0;
    }


    @Override
    public final Object execute(Object params) {
        final Unit unit = (Unit) params;
        
        Intrinsics.checkNotNullParameter(unit, "parameters");
        decodeString((char)(ViewConfiguration.getKeyRepeatTimeout() >> 16), new char[0], (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 0, new char[0], new char[0]).intern();
        
        String tenantId = (String)app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(this.appSettingsProvider.invoke(Unit.INSTANCE), (Function1)NonNullStringMapper.INSTANCE, (Function1)CharPairDecoder.INSTANCE, (Function0)NullSupplier.INSTANCE);
        // The build configuration is only a fallback; a non-empty settings value is used as it
        // stands.
        if (tenantId == null || tenantId.length() == 0) {
            
            tenantId = (String)app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(this.buildConfigProvider.invoke(Unit.INSTANCE), (Function1)IdentityStringMapper.INSTANCE, (Function1)ObfuscatedStringBuilder.INSTANCE, (Function0)EmptySupplier.INSTANCE);
        }

        // The list contains "", so an empty ID from both sources counts as a match; a null ID
        // matches nothing, since no entry is null.
        String[] tenantIds = {"", "666666", "699", "123", "555", "77040"};
        Intrinsics.checkNotNullParameter(tenantIds, "$this$contains");
        return ArraysKt.indexOf(tenantIds, tenantId) >= 0;
    }
}
