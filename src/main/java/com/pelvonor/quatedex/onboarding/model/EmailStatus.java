package com.pelvonor.quatedex.onboarding.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Whether a business's email has been confirmed through the link the server mails. Parcelled by
 * name, as part of the Business it belongs to.
 */
public enum EmailStatus implements Parcelable {
    UNVERIFIED,
    VERIFIED;

    public static final Parcelable.Creator<EmailStatus> CREATOR = new Parcelable.Creator<EmailStatus>() {
        @Override
        public EmailStatus createFromParcel(Parcel parcel) {
            return EmailStatus.valueOf(parcel.readString());
        }

        @Override
        public EmailStatus[] newArray(int size) {
            return new EmailStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name());
    }
}
