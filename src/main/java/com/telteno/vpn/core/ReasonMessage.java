/*
 * Wraps a reason JSON object and exposes it through the same client-message interface as the
 * message of the day, but reads its text and title from "reason-string" and "reason-title". The
 * link fields and upgrade check use the same keys as MotdMessage. Acknowledging stores nothing,
 * and a message is parcelled as its JSON text.
 */
package com.telteno.vpn.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.telteno.vpn.sdk.FSVpn;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReasonMessage implements FSVpn.ClientMessage {
    /**
     * Accessed only under the instance lock; missing keys make the getters return "".
     */
    private final JSONObject json;

    @Override // com.telteno.vpn.sdk.FSVpn.ClientMessage
    public final String getText() {
        String optString;
        synchronized (this) {
            optString = this.json.optString("reason-string");
        }
        return optString;
    }

    @Override // com.telteno.vpn.sdk.FSVpn.ClientMessage
    public final String getTitle() {
        String optString;
        synchronized (this) {
            optString = this.json.optString("reason-title");
        }
        return optString;
    }

    @Override // com.telteno.vpn.sdk.FSVpn.ClientMessage
    public final String getLinkText() {
        String optString;
        synchronized (this) {
            optString = this.json.optString("reason-url-text");
        }
        return optString;
    }

    @Override // com.telteno.vpn.sdk.FSVpn.ClientMessage
    public final String getLinkURL() {
        String optString;
        synchronized (this) {
            optString = this.json.optString("reason-url");
        }
        return optString;
    }

    @Override // com.telteno.vpn.sdk.FSVpn.ClientMessage
    public final boolean isUpgradeRequired() {
        boolean equals;
        synchronized (this) {
            // True only for an exact "upgrade-required" value of "reason".
            equals = "upgrade-required".equals(this.json.optString("reason"));
        }
        return equals;
    }

    @Override // com.telteno.vpn.sdk.FSVpn.ClientMessage
    public final void onAcknowledge() {
        // Takes the lock and does nothing else, so acknowledging a reason message has no lasting
        // effect and it can be shown again.
        synchronized (this) {
        }
    }

    public ReasonMessage(JSONObject jSONObject) {
        this.json = jSONObject;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        synchronized (this) {
            // The parcel holds only the JSON text; CREATOR parses it back into a new instance.
            parcel.writeString(this.json.toString());
        }
    }

    public static final Parcelable.Creator<ReasonMessage> CREATOR = new Parcelable.Creator<ReasonMessage>() {
        @Override // android.os.Parcelable.Creator
        public final ReasonMessage createFromParcel(Parcel parcel) {
            try {
                return new ReasonMessage(new JSONObject(parcel.readString()));
            } catch (JSONException unused) {
                // Invalid JSON text yields an empty message rather than an exception.
                return new ReasonMessage(new JSONObject());
            }
        }

        @Override // android.os.Parcelable.Creator
        public final ReasonMessage[] newArray(int i) {
            return new ReasonMessage[i];
        }
    };
}
