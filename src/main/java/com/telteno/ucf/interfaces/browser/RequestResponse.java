/*
 * Carries a request's outcome as two ints and two strings, packed into an Android Parcel by
 * writeToParcel and rebuilt by CREATOR through the private Parcel constructor.
 */
package com.telteno.ucf.interfaces.browser;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestResponse implements Parcelable
{

    public int status;
    public int code;
    public String message;
    public String body;

    public static final Creator<RequestResponse> CREATOR = new Creator<RequestResponse>()
    {
        @Override
        public RequestResponse createFromParcel(Parcel parcel)
        {
            return new RequestResponse(parcel);
        }

        @Override
        public RequestResponse[] newArray(int size)
        {
            return new RequestResponse[size];
        }
    };

    public RequestResponse(int status, int code, String message, String body)
    {
        super();
        this.status = status;
        this.code = code;
        this.message = message;
        this.body = body;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i )
    {
        // Parcel fields are read by position, so this order (status, code, message, body) must
        // stay the same as the read order in the Parcel constructor.
        parcel.writeInt(status);
        parcel.writeInt(code);
        parcel.writeString(message);
        parcel.writeString(body);
    }

    private RequestResponse( Parcel in )
    {
        this.status = in.readInt();
        this.code = in.readInt();
        this.message = in.readString();
        this.body = in.readString();
    }

}
