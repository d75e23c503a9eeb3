/*
 * Parcelable holding ttl, flags and a key/value pair of byte arrays, written and read back in that
 * order. The fields are private and are only set when rebuilt from a Parcel; the public no-arg
 * constructor leaves them zero and null.
 */
package com.telteno.spapi;

import android.os.Parcel;
import android.os.Parcelable;

public class OrspTuple implements Parcelable {

    private int ttl;
    private int flags;
    private byte keyBytes[];
    private byte valueBytes[];

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ttl);
        dest.writeInt(this.flags);
        dest.writeByteArray(keyBytes);
        dest.writeByteArray(valueBytes);
    }

    public static final Parcelable.Creator<OrspTuple> CREATOR
            = new Parcelable.Creator<OrspTuple>() {
        public OrspTuple createFromParcel(Parcel in) {
            return new OrspTuple(in);
        }

        public OrspTuple[] newArray(int size) {
            return new OrspTuple[size];
        }
    };

    private OrspTuple(Parcel in) {
        ttl = in.readInt();
        flags = in.readInt();
        // createByteArray gives null where null was written, so an unset key or value survives the
        // round trip.
        keyBytes = in.createByteArray();
        valueBytes = in.createByteArray();
    }

    public OrspTuple() {}
}
