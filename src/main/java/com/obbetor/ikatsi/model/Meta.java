package com.obbetor.ikatsi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A post's meta links. No screen reads its fields, so it parcels nothing but its presence.
 */
public class Meta implements Parcelable {

    public static final Creator<Meta> CREATOR = new Creator<Meta>() {
        @Override
        public Meta createFromParcel(Parcel in) {
            // Reads nothing because writeToParcel writes nothing. The two must stay in step if
            // fields are added.
            return new Meta();
        }

        @Override
        public Meta[] newArray(int size) {
            return new Meta[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }
}
