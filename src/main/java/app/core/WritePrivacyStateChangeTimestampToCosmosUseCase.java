package app.core;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

/**
 * Reports the time privacy protection was turned on or off to the remote settings (Cosmos).
 * The setting names follow PrivacySettings' LAST_TURN_ON_TIME / LAST_TURN_OFF_TIME.
 */
public final class WritePrivacyStateChangeTimestampToCosmosUseCase extends LiveTaskRunner<Boolean, Unit> {
    private final CosmosSyncController cosmos;
    private final ScheduleStatus clock;

    public WritePrivacyStateChangeTimestampToCosmosUseCase(CosmosSyncController cosmos, ScheduleStatus clock) {
        Preconditions2.checkNotNullParameter(cosmos, "cosmos");
        Preconditions2.checkNotNullParameter(clock, "clock");
        this.cosmos = cosmos;
        this.clock = clock;
    }

    @Override
    public final Unit execute(Boolean turnedOn) {
        PrivacySettings.PrivacyKey key = Boolean.TRUE.equals(turnedOn)
                ? PrivacySettings.PrivacyKey.LAST_TURN_ON_TIME : PrivacySettings.PrivacyKey.LAST_TURN_OFF_TIME;
        try {
            JSONObject values = new JSONObject().put(key.name().toLowerCase(java.util.Locale.ROOT), clock.getTimeMillis());
            cosmos.writeSettings(values.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
