/*
 * Carries a post's category list through a Parcel as part of a Posting. writeToParcel writes the
 * categories as a typed list, and the Parcel constructor reads them back with
 * CategoryEntity.CREATOR, so the two must stay in step. Each CategoryEntity parcels only its name.
 */
package com.obbetor.ikatsi.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A post's taxonomy terms, as the "terms" object of the posts endpoint gives them; only the
 * categories are kept.
 */
public class Terms implements Parcelable {

    public static final Creator<Terms> CREATOR = new Creator<Terms>() {
        @Override
        public Terms createFromParcel(Parcel in) {
            return new Terms(in);
        }

        @Override
        public Terms[] newArray(int size) {
            return new Terms[size];
        }
    };
    /**
     * Left null by Gson when the JSON has no categories; writeTypedList and createTypedArrayList
     * carry that null through as null.
     */
    List<CategoryEntity> category;

    protected Terms(Parcel in) {
        category = in.createTypedArrayList(CategoryEntity.CREATOR);
    }

    public List<CategoryEntity> getCategory() {
        return category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(category);
    }

    public static class CategoryEntity implements Parcelable {

        public static final Creator<CategoryEntity> CREATOR = new Creator<CategoryEntity>() {
            @Override
            public CategoryEntity createFromParcel(Parcel in) {
                return new CategoryEntity(in);
            }

            @Override
            public CategoryEntity[] newArray(int size) {
                return new CategoryEntity[size];
            }
        };
        String name;

        protected CategoryEntity(Parcel in) {
            // Reads back the single string that writeToParcel below writes.
            name = in.readString();
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(name);
        }
    }
}
