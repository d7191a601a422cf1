package com.obbetor.ikatsi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A post's author. No screen reads its fields, so it parcels nothing but its presence.
 */
public class Author implements Parcelable {

    public static final Creator<Author> CREATOR = new Creator<Author>() {
        @Override
        public Author createFromParcel(Parcel in) {
            // Reads nothing because writeToParcel writes nothing. Any field added must be written
            // and read in the same order in both.
            return new Author();
        }

        @Override
        public Author[] newArray(int size) {
            return new Author[size];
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
