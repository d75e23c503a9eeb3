/*
 * Makes SafeSearchSetting Parcelable: writeToParcel delegates to the companion's write extension,
 * while CREATOR rebuilds an instance through create and the private constructor, reading the five
 * nullable strings in the order write stores them.
 */
package com.telteno.ucf.interfaces.browser

import android.os.Parcel
import android.os.Parcelable

data class SafeSearchSetting(var domain: String? = null,
                             var domain_regex: String? = null,
                             var domain_safesearch_parameter: String? = null,
                             var domain_safesearch_parameter_value: String? = null,
                             var domain_cookie: String? = null) : Parcelable {

    /**
     * Reads must follow write's field order exactly, since swapping two lines in either place
     * assigns values to the wrong properties.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(),
                                               parcel.readString(),
                                               parcel.readString(),
                                               parcel.readString(),
                                               parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) = write(parcel, flags)

    /**
     * Zero means no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int = 0

    // Writes and reads the fields in declaration order
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SafeSearchSetting> {
            override fun createFromParcel(parcel: Parcel): SafeSearchSetting = create(parcel)

            // Every slot of the returned array starts as null.
            override fun newArray(size: Int): Array<SafeSearchSetting?> = arrayOfNulls(size)
        }

        /**
         * flags is ignored, and null properties are written too, because writeString accepts null.
         */
        fun SafeSearchSetting.write(parcel: Parcel, flags: Int) {
            parcel.writeString(domain)
            parcel.writeString(domain_regex)
            parcel.writeString(domain_safesearch_parameter)
            parcel.writeString(domain_safesearch_parameter_value)
            parcel.writeString(domain_cookie)
        }

        fun create(parcel: Parcel): SafeSearchSetting {
            return SafeSearchSetting(parcel)
        }
    }
}
