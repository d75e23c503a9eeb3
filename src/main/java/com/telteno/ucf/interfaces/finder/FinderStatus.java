/*
 * Packs four Finder status booleans into an immutable value that can cross Android process
 * boundaries as a Parcel, with value equality, a matching hash and a readable toString.
 * writeToParcel stores each flag as an int, and Creator reads them back in the same order into the
 * public constructor.
 */
package com.telteno.ucf.interfaces.finder;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.Preconditions2;

/**
 * FinderStatus holds Finder's status flags:
 * finderActive, locateAvailable, deviceAdminEnabled and sufficientScreenLock.
 */
public final class FinderStatus implements Parcelable
{
    /**
     * Declared with the raw Parcelable.Creator type; the nested Creator returns FinderStatus
     * instances.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    public final boolean finderActive;
    public final boolean locateAvailable;
    public final boolean deviceAdminEnabled;
    public final boolean sufficientScreenLock;

    public FinderStatus(boolean finderActive, boolean locateAvailable, boolean deviceAdminEnabled, boolean sufficientScreenLock)
    {
        this.finderActive = finderActive;
        this.locateAvailable = locateAvailable;
        this.deviceAdminEnabled = deviceAdminEnabled;
        this.sufficientScreenLock = sufficientScreenLock;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }


    @Override
    public boolean equals(Object obj)
    {
        if( this == obj )
        {
            return true;
        }
        if( !(obj instanceof FinderStatus) )
        {
            return false;
        }
        FinderStatus other = (FinderStatus)obj;
        // Compares all four flags, which keeps equals consistent with hashCode.
        return this.finderActive == other.finderActive && this.locateAvailable == other.locateAvailable && this.deviceAdminEnabled == other.deviceAdminEnabled && this.sufficientScreenLock == other.sufficientScreenLock;
    }


    @Override
    public int hashCode()
    {
        // Builds a base-31 polynomial of the flags in declaration order; with all four true it
        // goes 1, then 32, then 993, and finally 30784.
        int result = this.finderActive ? 1 : 0;
        result = result * 31 + (this.locateAvailable ? 1 : 0);
        result = result * 31 + (this.deviceAdminEnabled ? 1 : 0);
        result = result * 31 + (this.sufficientScreenLock ? 1 : 0);
        return result;
    }


    @Override
    public String toString()
    {
        return "FinderStatus(finderActive=" + this.finderActive + ", locateAvailable=" + this.locateAvailable + ", deviceAdminEnabled=" + this.deviceAdminEnabled + ", sufficientScreenLock=" + this.sufficientScreenLock + ")";
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        Preconditions2.checkNotNullParameter(parcel, "parcel");
        // Flags go out as 1 or 0 in the same order the Creator reads them; reordering either side
        // would swap flags on the receiving end.
        parcel.writeInt((this.finderActive ? 1 : 0));
        parcel.writeInt((this.locateAvailable ? 1 : 0));
        parcel.writeInt((this.deviceAdminEnabled ? 1 : 0));
        parcel.writeInt((this.sufficientScreenLock ? 1 : 0));
    }


    public static final class Creator implements Parcelable.Creator
    {
        @Override
        public FinderStatus createFromParcel(Parcel in)
        {
            Preconditions2.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the four reads land in constructor order,
            // and any non-zero int reads as true.
            return new FinderStatus(in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public FinderStatus[] newArray(int size)
        {
            return new FinderStatus[size];
        }
    }
}
