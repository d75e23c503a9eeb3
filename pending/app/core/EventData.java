package app.core;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzap;
import com.google.android.gms.measurement.internal.zzaq;

public final class EventData{
    public String name;
    public Bundle params;
    private String origin;
    private long  timestamp;

    private EventData(String name, String origin, Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        // Null params become an empty Bundle, so toEventParcel and toString never see a null
        // params.
        this.params = params == null?new Bundle():params;
        this.timestamp = timestamp;
    }

    public static EventData from(zzaq event){
        String name = event.read;
        String origin = event.IconCompatParcelizer;
        Bundle params = event.RemoteActionCompatParcelizer.MediaBrowserCompat$CustomActionResultReceiver();
        return new EventData(name, origin, params, event.MediaBrowserCompat$CustomActionResultReceiver);
    }

    public final zzaq toEventParcel(){
        // Params are copied into a new Bundle, so later changes to this event's params do not
        // reach the parcel.
        return new zzaq(name, new zzap(new Bundle(params)),origin,timestamp);
    }

    @Override
    public final String toString() {
        // String.valueOf turns a null origin or name into "null", so four characters are counted
        // for it.
        String str = this.origin;
        String str2 = this.name;
        String valueOf = String.valueOf(this.params);
        // 21 is the combined length of "origin=", ",name=" and ",params="
        return new StringBuilder((((String.valueOf(str).length() + 21) + String.valueOf(str2).length()) + String.valueOf(valueOf).length())).append("origin=").append(str).append(",name=").append(str2).append(",params=").append(valueOf).toString();
    }
}
