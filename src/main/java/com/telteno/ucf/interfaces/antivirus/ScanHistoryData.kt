/*
 * Groups past scan jobs, each a Parcelable record of counts, status, date and found infections.
 * ScanHistoryJob writes itself into a Parcel field by field and nests each InfectedFile through
 * that class's own writeToParcel. Its private Parcel constructor reads the same sequence back, so
 * both sides must change together. The outer ScanHistoryData holder is not Parcelable itself.
 */
package com.telteno.ucf.interfaces.antivirus

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ScanHistoryData(val scanHistoryData: List<ScanHistoryJob>) {
    data class ScanHistoryJob(
        val jobType: FsmsScanJobType,
        val fileCount: Int,
        val scannedFilesCount: Int,
        val scannedFileName: String?,
        val scannedAppsCount: Int,
        val scanStatus: Int,
        val date: Date,
        val infections: List<InfectedFile>,
        val infectionCount: Int,
        val puaCount: Int
    ) : Parcelable {
        /**
         * Derived from the stored count, not from the infections list, so it can differ from that
         * list's contents.
         */
        val hasInfection: Boolean
            get() = infectionCount > 0

        val hasPua: Boolean
            get() = puaCount > 0

        /**
         * Walks the infections in order and stops at the first file still on disk. An empty list
         * gives false, and every call hits the filesystem.
         */
        val hasExistingInfections: Boolean
            get() {
                for (i in infections) {
                    if (i.exists())
                        return true
                }
                return false
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // The enum is stored by name, and the reader resolves it with enumValueOf, which
                // throws IllegalArgumentException for an unknown name.
                writeString(jobType.name)
                writeInt(fileCount)
                writeInt(scannedFilesCount)
                writeString(scannedFileName)
                writeInt(scannedAppsCount)
                writeInt(scanStatus)

                // convert Java Date to a serializable
                writeSerializable(date)

                // save saved infections
                writeInt(infections.size)
                // The size written just before tells the reader how many nested records follow,
                // since items carry no separators of their own.
                for (i in infections) {
                    i.writeToParcel(parcel, 0)
                }

                // Write the infection count
                writeInt(infectionCount)
                writeInt(puaCount)
            }
        }

        /**
         * Mirrors writeToParcel exactly: the Date comes back through readSerializable and a cast,
         * and the infections are rebuilt into a new ArrayList.
         */
        private constructor(parcel: Parcel) : this(
            enumValueOf<FsmsScanJobType>(parcel.readString()!!),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readSerializable() as Date,
            arrayListOf<InfectedFile>().apply {
                // Example: a stored count of 2 makes the loop call createFromParcel twice,
                // consuming both nested records before the two trailing counts are read.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    val infection = InfectedFile.CREATOR.createFromParcel(parcel)
                    add(infection)
                }

            },
            parcel.readInt(),
            parcel.readInt()
        )

        companion object CREATOR : Parcelable.Creator<ScanHistoryJob> {
            override fun createFromParcel(parcel: Parcel): ScanHistoryJob = ScanHistoryJob(parcel)
            override fun newArray(size: Int): Array<ScanHistoryJob?> = arrayOfNulls(size)
        }
    }

}
