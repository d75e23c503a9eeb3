/*
 * Holds one scan finding and passes it between Android components as a Parcelable. writeToParcel
 * and the private Parcel constructor must handle the fields in the same order. The icon is
 * preceded by a 1 or 0 marker so the reader knows whether Bitmap data follows. The CREATOR
 * companion object is what the platform uses to rebuild an instance from a Parcel.
 */
package com.telteno.ucf.interfaces.antivirus

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class InfectedFile(
    val absolutePath: String,
    val packageName: String?,
    val infectionName: String,
    val isPua: Boolean,
    val isInstalled: Boolean,
    val size: Long,
    @Transient
    val icon: Bitmap?, // transient keeps the image out of Java serialization; it is still written to parcels
    val fileName: String?
) : Parcelable {

    /**
     * Checks the filesystem each time it is called, so the result can change after the scan, for
     * example once the file is deleted.
     */
    fun exists(): Boolean {
        return File(absolutePath).exists()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(absolutePath)
            writeString(packageName)
            writeString(infectionName)
            writeInt(if (isPua) 1 else 0)
            writeInt(if (isInstalled) 1 else 0)
            writeLong(size)
            // The int marker lets the reader see 0 and skip the Bitmap; without it, a null icon
            // could not be told apart from bitmap bytes.
            if (icon != null) {
                writeInt(1)
                icon.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
            writeString(fileName)
        }
    }

    /**
     * absolutePath and infectionName are read with !!, so a parcel holding null in either slot
     * throws NullPointerException here.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readLong(),
        if (parcel.readInt() != 0) Bitmap.CREATOR.createFromParcel(parcel) else null,
            parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<InfectedFile> {
        override fun createFromParcel(parcel: Parcel): InfectedFile = InfectedFile(parcel)
        override fun newArray(size: Int): Array<InfectedFile?> = arrayOfNulls(size)
    }
}
