/*
 * Wraps a message-of-the-day JSON object and exposes its title, text, link and upgrade flag
 * through optString lookups, which return an empty string for missing keys. A message is parcelled
 * as its JSON text and rebuilt from it by CREATOR. Acknowledging a message adds its "motd-id" to a
 * stored string set under the key "MotdID", and isAcknowledged checks that set. Every access to
 * the JSON is made while holding this object's lock.
 */
package com.telteno.vpn.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.telteno.vpn.sdk.FSVpn;

import java.util.HashSet;

import app.core.ScanDateProvider;
import app.core.VpnApplication;

import org.json.JSONException;
import org.json.JSONObject;

public final class MotdMessage implements FSVpn.ClientMessage {
    public static final Parcelable.Creator<MotdMessage> CREATOR = new Parcelable.Creator() {
        public final Object createFromParcel(Parcel source) {
            return readMessage(source);
        }

        private MotdMessage readMessage(Parcel source) {
            try {
                // If the parcelled text is not valid JSON, an empty message is built instead; its
                // getters return "" and, having no id, it reports itself as already acknowledged.
                return new MotdMessage(new JSONObject(source.readString()));
            } catch (JSONException exception) {
                return new MotdMessage(new JSONObject());
            }
        }

        public final Object[] newArray(int size) {
            return new MotdMessage[size];
        }
    };
    /**
     * Only read after construction, and always under the instance lock.
     */
    private final JSONObject json;

    public MotdMessage(JSONObject json) {
        this.json = json;
    }

    public final int describeContents() {
        return 0;
    }

    public final String getTitle() {
        synchronized (this) {
            return this.json.optString("title");
        }
    }

    public final String getText() {
        synchronized (this) {
            return this.json.optString("message");
        }
    }

    public final String getLinkText() {
        synchronized (this) {
            return this.json.optString("reason-url-text");
        }
    }

    public final String getLinkURL() {
        synchronized (this) {
            return this.json.optString("reason-url");
        }
    }

    /**
     * Only an exact "upgrade-required" value counts; a missing "reason" key yields "" and so
     * false.
     */
    public final boolean isUpgradeRequired() {
        boolean equals;
        synchronized (this) {
            equals = "upgrade-required".equals(this.json.optString("reason"));
        }
        return equals;
    }

    public final void onAcknowledge() {
        synchronized (this) {
            synchronized (this) {
                // A message without an id is never recorded.
                if (!TextUtils.isEmpty(motdId())) {
                    String motdId = motdId();
                    // The stored set is copied into a new HashSet before adding, so the instance
                    // returned by getStringSet is not changed in place and putStringSet receives a
                    // new set.
                    HashSet hashSet = new HashSet(ScanDateProvider.Prefs.instance.preferences.getStringSet("MotdID", new HashSet()));
                    // add returns false when the id is already present, which skips a redundant
                    // write.
                    if (hashSet.add(motdId)) {
                        ScanDateProvider.Prefs.instance.preferences.edit().putStringSet("MotdID", hashSet).apply();
                    }
                }
            }
        }
    }

    public final void writeToParcel(Parcel parcel, int i) {
        synchronized (this) {
            parcel.writeString(this.json.toString());
        }
    }

    public final String motdId() {
        String optString;
        synchronized (this) {
            optString = this.json.optString("motd-id");
        }
        return optString;
    }

    public final boolean isAcknowledged() {
        synchronized (this) {
            // With no id there is nothing to look up, so the message counts as acknowledged.
            if (TextUtils.isEmpty(motdId())) {
                return true;
            }
            // Reads the same "MotdID" key through VpnApplication.getPreferences() and checks
            // whether this message's id is in it.
            boolean contains = VpnApplication.getPreferences().getStringSet("MotdID", new HashSet()).contains(motdId());
            return contains;
        }
    }
}
