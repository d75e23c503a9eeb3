/*
 * Parcelable record of a reputation entry (lookup count, key byte arrays, ttl, flags, action,
 * categories, domain), so it can be passed through a Parcel. writeToParcel and the private Parcel
 * constructor must use the same field order, and CREATOR is how the platform rebuilds instances on
 * the receiving side.
 */
package com.telteno.spapi;

import android.os.Parcel;
import android.os.Parcelable;

public class OrspNrsTuple implements Parcelable {

    public int lookups;
    public byte[][] keys;
    public int ttl;
    public int flags;
    public int action;
    public OrspNrsCategory[] cats;
    public String domain;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(lookups);
        // The key count goes first so the reader knows how many byte arrays follow; keys must not
        // be null here.
        dest.writeInt(keys.length);
        for (int i = 0; i < keys.length; i++) {
            dest.writeByteArray(keys[i]);
        }
        dest.writeInt(ttl);
        // this.flags is the field; the flags parameter only shadows it and is not written.
        dest.writeInt(this.flags);
        dest.writeInt(action);
        dest.writeTypedArray(cats, 0);
        dest.writeString(domain);
    }

    public static final Parcelable.Creator<OrspNrsTuple> CREATOR
            = new Parcelable.Creator<OrspNrsTuple>() {
        public OrspNrsTuple createFromParcel(Parcel in) {
            return new OrspNrsTuple(in);
        }

        public OrspNrsTuple[] newArray(int size) {
            return new OrspNrsTuple[size];
        }
    };

    private OrspNrsTuple(Parcel in) {
        lookups = in.readInt();
        int keyNum = in.readInt();
        keys = new byte[keyNum][];
        for (int idx = 0; idx < keyNum; idx++) {
            keys[idx] = in.createByteArray();
        }
        ttl = in.readInt();
        flags = in.readInt();
        action = in.readInt();
        cats = in.createTypedArray(OrspNrsCategory.CREATOR);
        domain = in.readString();
    }

    public OrspNrsTuple() {}
}
