package com.telteno.spapi;

import android.os.Parcel;
import android.os.Parcelable;

/** One URL category of an NRS answer: its name and score, as OrspNrsTuple carries them over the binder. */
public class OrspNrsCategory implements Parcelable {

    public String name;
    public int value;

    public OrspNrsCategory() {
    }

    protected OrspNrsCategory(Parcel in) {
        name = in.readString();
        value = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(value);
    }

    public static final Parcelable.Creator<OrspNrsCategory> CREATOR = new Parcelable.Creator<OrspNrsCategory>() {
        public OrspNrsCategory createFromParcel(Parcel in) {
            return new OrspNrsCategory(in);
        }

        public OrspNrsCategory[] newArray(int size) {
            return new OrspNrsCategory[size];
        }
    };
}
