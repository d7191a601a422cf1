/*
 * Represents one posting as used by the list adapters: title, content, guid, dates, status fields,
 * author, meta, an optional featured image and a single Terms holding its categories. The adapters
 * pass instances to PlayVideoActivity.start and DetailPostingActivity.start. For Parcel transport,
 * the whole object, including its nested featured image and terms, is flattened by writeToParcel
 * and rebuilt by the Parcel constructor in one shared field order.
 */
package com.obbetor.ikatsi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Posting implements Parcelable {

    /**
     * Parcel readers locate this field to rebuild a Posting. createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<Posting> CREATOR = new Creator<Posting>() {
        @Override
        public Posting createFromParcel(Parcel in) {
            return new Posting(in);
        }

        @Override
        public Posting[] newArray(int size) {
            return new Posting[size];
        }
    };
    int ID;
    String title;
    String status;
    String type;
    Author author;
    String content;
    String parent;
    String link;
    String date;
    String modified;
    String format;
    String slug;
    String guid;
    String excerpt;
    int menu_order;
    String comment_status;
    String ping_status;
    boolean sticky;
    String date_tz;
    String modified_tz;
    String date_gmt;
    String modified_gmt;
    Meta meta;
    /**
     * Can be null. The adapters then take the posting's own guid as the image address.
     */
    FeaturedImage featured_image;
    /**
     * Held as one Terms object, which the news list asks for its category list.
     */
    Terms terms;

    /**
     * Reads the fields in the same order that writeToParcel writes them, ending with meta, the
     * featured image and terms.
     */
    protected Posting(Parcel in) {
        ID = in.readInt();
        title = in.readString();
        status = in.readString();
        type = in.readString();
        author = in.readParcelable(Author.class.getClassLoader());
        content = in.readString();
        parent = in.readString();
        link = in.readString();
        date = in.readString();
        modified = in.readString();
        format = in.readString();
        slug = in.readString();
        guid = in.readString();
        excerpt = in.readString();
        menu_order = in.readInt();
        comment_status = in.readString();
        ping_status = in.readString();
        sticky = in.readByte() != 0;
        date_tz = in.readString();
        modified_tz = in.readString();
        date_gmt = in.readString();
        modified_gmt = in.readString();
        meta = in.readParcelable(Meta.class.getClassLoader());
        // A null written by writeParcelable reads back as null here, so a posting without a
        // featured image keeps that state after parceling.
        featured_image = in.readParcelable(FeaturedImage.class.getClassLoader());
        terms = in.readParcelable(Terms.class.getClassLoader());
    }

    public int getID() {
        return ID;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public Author getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getParent() {
        return parent;
    }

    public String getLink() {
        return link;
    }

    public String getDate() {
        return date;
    }

    public String getModified() {
        return modified;
    }

    public String getFormat() {
        return format;
    }

    public String getSlug() {
        return slug;
    }

    public String getGuid() {
        return guid;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public int getMenu_order() {
        return menu_order;
    }

    public String getComment_status() {
        return comment_status;
    }

    public String getPing_status() {
        return ping_status;
    }

    public boolean isSticky() {
        return sticky;
    }

    public String getDate_tz() {
        return date_tz;
    }

    public String getModified_tz() {
        return modified_tz;
    }

    public String getDate_gmt() {
        return date_gmt;
    }

    public String getModified_gmt() {
        return modified_gmt;
    }

    public Meta getMeta() {
        return meta;
    }

    /**
     * Returns null when the posting has no featured image. Callers check for that before asking
     * for its guid.
     */
    public FeaturedImage getFeatured_image() {
        return featured_image;
    }

    /**
     * The news adapter calls getCategory().get(0) on this value, so it needs at least one category
     * there.
     */
    public Terms getTerms() {
        return terms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the primitives and strings first, then the nested Parcelables, passing flags i on to
     * each of them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ID);
        parcel.writeString(title);
        parcel.writeString(status);
        parcel.writeString(type);
        parcel.writeParcelable(author, i);
        parcel.writeString(content);
        parcel.writeString(parent);
        parcel.writeString(link);
        parcel.writeString(date);
        parcel.writeString(modified);
        parcel.writeString(format);
        parcel.writeString(slug);
        parcel.writeString(guid);
        parcel.writeString(excerpt);
        parcel.writeInt(menu_order);
        parcel.writeString(comment_status);
        parcel.writeString(ping_status);
        // Stored as a byte, 1 for true and 0 for false, because the reading side uses readByte.
        parcel.writeByte((byte) (sticky ? 1 : 0));
        parcel.writeString(date_tz);
        parcel.writeString(modified_tz);
        parcel.writeString(date_gmt);
        parcel.writeString(modified_gmt);
        parcel.writeParcelable(meta, i);
        parcel.writeParcelable(featured_image, i);
        // Terms is written last and is read last in the Parcel constructor.
        parcel.writeParcelable(terms, i);
    }
}
