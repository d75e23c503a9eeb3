/*
 * Holds the title, message, image, button text, callbacks and cancellable flag for an error
 * dialog, and lets it cross a Parcel. The text fields, the image id and the flag are written and
 * read back field by field. The two Runnables come back only when they are Parcelable or
 * Serializable. writeToParcel and ParamsCreator must keep the same field order.
 */
package com.telteno.ui.peopleview;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import app.core.Preconditions2;

public final class PeopleViewErrorDialogParams implements Parcelable {
    /**
     * Android's Parcelable machinery looks this static field up by name to rebuild instances from
     * a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator();
    public final String title;
    public final String message;
    public final int imageResourceId;
    public final String actionButtonText;
    /**
     * transient only affects Java serialization. Parcel handling is written out by hand in
     * writeToParcel, so these two fields still go through writeValue there.
     */
    public final transient Runnable actionButtonAction;
    public final transient Runnable retryButtonAction;
    public final boolean cancellable;
    
    /**
     * title, message and retryButtonAction are passed to checkNotNull. actionButtonText and
     * actionButtonAction are not checked, so they may be null, which equals, hashCode and toString
     * all allow for.
     */
    public PeopleViewErrorDialogParams(final String title, final String message, final int imageResourceId, final String actionButtonText, final Runnable actionButtonAction, final Runnable retryButtonAction, final boolean cancellable) {
        Preconditions2.checkNotNull((Object)title, "title");
        Preconditions2.checkNotNull((Object)message, "message");
        Preconditions2.checkNotNull((Object)retryButtonAction, "retryButtonAction");
        this.title = title;
        this.message = message;
        this.imageResourceId = imageResourceId;
        this.actionButtonText = actionButtonText;
        this.actionButtonAction = actionButtonAction;
        this.retryButtonAction = retryButtonAction;
        this.cancellable = cancellable;
    }
    
    @Override
    public final int describeContents() {
        // Returns 0 because the flattened form never carries file descriptors.
        return 0;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // The same reference returns true at once. Otherwise the other object must be this class
        // and all seven fields must match. The Runnables are compared by their own equals, so two
        // distinct lambda instances make the objects unequal.
        if (this != o) {
            if (o instanceof PeopleViewErrorDialogParams) {
                final PeopleViewErrorDialogParams peopleViewErrorDialogParams = (PeopleViewErrorDialogParams)o;
                if (Preconditions2.areEqual((Object)this.title, (Object)peopleViewErrorDialogParams.title) && Preconditions2.areEqual((Object)this.message, (Object)peopleViewErrorDialogParams.message) && this.imageResourceId == peopleViewErrorDialogParams.imageResourceId && Preconditions2.areEqual((Object)this.actionButtonText, (Object)peopleViewErrorDialogParams.actionButtonText) && Preconditions2.areEqual((Object)this.actionButtonAction, (Object)peopleViewErrorDialogParams.actionButtonAction) && Preconditions2.areEqual((Object)this.retryButtonAction, (Object)peopleViewErrorDialogParams.retryButtonAction) && this.cancellable == peopleViewErrorDialogParams.cancellable) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Folds the same seven fields that equals compares, multiplying by 31 at each step, with
        // null references counting as 0. Objects that equals treats as equal therefore hash alike.
        final String title = this.title;
        int retryButtonActionHash = 0;
        int titleHash;
        if (title != null) {
            titleHash = title.hashCode();
        }
        else {
            titleHash = 0;
        }
        final String message = this.message;
        int messageHash;
        if (message != null) {
            messageHash = message.hashCode();
        }
        else {
            messageHash = 0;
        }
        final int imageResourceId = this.imageResourceId;
        final String actionButtonText = this.actionButtonText;
        int actionButtonTextHash;
        if (actionButtonText != null) {
            actionButtonTextHash = actionButtonText.hashCode();
        }
        else {
            actionButtonTextHash = 0;
        }
        final Runnable actionButtonAction = this.actionButtonAction;
        int actionButtonActionHash;
        if (actionButtonAction != null) {
            actionButtonActionHash = actionButtonAction.hashCode();
        }
        else {
            actionButtonActionHash = 0;
        }
        final Runnable retryButtonAction = this.retryButtonAction;
        if (retryButtonAction != null) {
            retryButtonActionHash = retryButtonAction.hashCode();
        }
        final boolean cancellable = this.cancellable;
        int cancellableHash;
        // The boolean contributes 1 when true and 0 when false.
        if ((cancellableHash = (cancellable ? 1 : 0)) != 0) {
            cancellableHash = 1;
        }
        // imageResourceId is multiplied by 31 four more times, so it adds 5 × 923521 = 4617605
        // when it is 5. cancellable adds its 1 or 0 last, unscaled. Sums wrap on int overflow.
        return (((((titleHash * 31 + messageHash) * 31 + imageResourceId) * 31 + actionButtonTextHash) * 31 + actionButtonActionHash) * 31 + retryButtonActionHash) * 31 + cancellableHash;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("PeopleViewErrorDialogParams(");
        sb.append("title=");
        sb.append(this.title);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", imageResourceId=");
        sb.append(this.imageResourceId);
        sb.append(", actionButtonText=");
        sb.append(this.actionButtonText);
        sb.append(", actionButtonAction=");
        // The Runnables print through their own toString, usually a class name and hash.
        sb.append(this.actionButtonAction);
        sb.append(", retryButtonAction=");
        sb.append(this.retryButtonAction);
        sb.append(", cancellable=");
        sb.append(this.cancellable);
        sb.append(")");
        return sb.toString();
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The write order here is title, message, image id, button text, action, retry, then flag.
        // createFromParcel reads back in exactly this order, so a new field must be added at the
        // same position in both.
        Preconditions2.checkNotNull((Object)parcel, "parcel");
        parcel.writeString(this.title);
        parcel.writeString(this.message);
        parcel.writeInt(this.imageResourceId);
        parcel.writeString(this.actionButtonText);
        // A Runnable that a Parcel cannot hold (a lambda) is written as null and read back as such.
        parcel.writeValue((Object)(this.actionButtonAction instanceof Parcelable || this.actionButtonAction instanceof Serializable ? this.actionButtonAction : null));
        parcel.writeValue((Object)(this.retryButtonAction instanceof Parcelable || this.retryButtonAction instanceof Serializable ? this.retryButtonAction : null));
        // The flag goes in as 1 or 0 because Parcel is given an int here, and it is decoded with
        // != 0.
        parcel.writeInt((int)(this.cancellable ? 1 : 0));
    }
    
    public static final class ParamsCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            Preconditions2.checkNotNull((Object)parcel, "in");
            // The reads mirror writeToParcel's order one for one. A mismatch would shift every
            // later value.
            final String title = parcel.readString();
            final String message = parcel.readString();
            final int imageResourceId = parcel.readInt();
            final String actionButtonText = parcel.readString();
            final Runnable actionButtonAction = (Runnable)parcel.readValue(Runnable.class.getClassLoader());
            final Runnable retryButtonAction = (Runnable)parcel.readValue(Runnable.class.getClassLoader());
            // Any nonzero int reads as true.
            final boolean cancellable = parcel.readInt() != 0;
            // A retry action not carried by the Parcel only dismisses the dialog.
            return new PeopleViewErrorDialogParams(title, message, imageResourceId, actionButtonText, actionButtonAction, retryButtonAction != null ? retryButtonAction : () -> { }, cancellable);
        }
        
        @Override
        public final Object[] newArray(final int size) {
            // Supplies a correctly typed array when Parcel reads arrays of these objects.
            return new PeopleViewErrorDialogParams[size];
        }
    }
}
