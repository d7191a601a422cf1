/*
 * Holds an attachment's width, height, file name and a set of named image sizes, and implements
 * Parcelable. Only width, height and file are written to and read from the parcel, and both sides
 * use that same order.
 */
package com.obbetor.ikatsi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AttachmentMeta implements Parcelable {

    int width;
    int height;
    String file;
    SizeEntity sizes;

    protected AttachmentMeta(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        file = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeString(file);
    }

    public static final Creator<AttachmentMeta> CREATOR = new Creator<AttachmentMeta>() {
        @Override
        public AttachmentMeta createFromParcel(Parcel in) {
            return new AttachmentMeta(in);
        }

        @Override
        public AttachmentMeta[] newArray(int size) {
            return new AttachmentMeta[size];
        }
    };

    private static class SizeEntity {

        Size medium;
        Size thumbnail;
        Size testimonials;
        @SerializedName("clients-slider")
        Size client_slider;
        @SerializedName("site_icon-270")
        Size site_icon_270;
        @SerializedName("post-thumbnail")
        Size post_thumbnail;
    }
}
