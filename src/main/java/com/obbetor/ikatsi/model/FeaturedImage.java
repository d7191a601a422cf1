/*
 * Holds a featured image record: identity, title and content, dates with their time-zone and GMT
 * forms, status fields, author, meta, a list of terms and attachment metadata. Getters expose the
 * fields, and no setters exist. Parcelable support lets a Posting include this object in its own
 * parcel. writeToParcel and the Parcel constructor walk the fields in one fixed order, so any new
 * field must be added at the same spot in both.
 */
package com.obbetor.ikatsi.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FeaturedImage implements Parcelable {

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
     * This class holds terms as a list, whereas Posting holds a single Terms. The list is parceled
     * as a typed list through Terms.CREATOR.
     */
    List<Terms> terms;
    String source;
    boolean is_image;
    AttachmentMeta attachment_meta;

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

    public List<Terms> getTerms() {
        return terms;
    }

    public String getSource() {
        return source;
    }

    public boolean is_image() {
        return is_image;
    }

    public AttachmentMeta getAttachment_meta() {
        return attachment_meta;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A mismatch would shift every
     * later read onto the wrong field or type.
     */
    protected FeaturedImage(Parcel in) {
        ID = in.readInt();
        title = in.readString();
        status = in.readString();
        type = in.readString();
        // Nested Parcelables are read with their own class loader. This pairs with
        // writeParcelable, which writes the class name ahead of the object's data.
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
        // Booleans travel as one byte, 1 for true and 0 for false. Reading treats any nonzero byte
        // as true.
        sticky = in.readByte() != 0;
        date_tz = in.readString();
        modified_tz = in.readString();
        date_gmt = in.readString();
        modified_gmt = in.readString();
        meta = in.readParcelable(Meta.class.getClassLoader());
        // createTypedArrayList rebuilds the list element by element through Terms.CREATOR. This
        // matches writeTypedList, which stores no class name per element.
        terms = in.createTypedArrayList(Terms.CREATOR);
        source = in.readString();
        is_image = in.readByte() != 0;
        attachment_meta = in.readParcelable(AttachmentMeta.class.getClassLoader());
    }

    /**
     * Returns 0 because none of the parceled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags in i are passed on to each nested writeParcelable call, so nested objects are
     * written under the same flags.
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
        parcel.writeByte((byte) (sticky ? 1 : 0));
        parcel.writeString(date_tz);
        parcel.writeString(modified_tz);
        parcel.writeString(date_gmt);
        parcel.writeString(modified_gmt);
        parcel.writeParcelable(meta, i);
        parcel.writeTypedList(terms);
        parcel.writeString(source);
        parcel.writeByte((byte) (is_image ? 1 : 0));
        parcel.writeParcelable(attachment_meta, i);
    }

    /**
     * Parcel readers look this static field up to rebuild instances. createFromParcel delegates to
     * the Parcel constructor, and newArray serves typed-array reads.
     */
    public static final Creator<FeaturedImage> CREATOR = new Creator<FeaturedImage>() {
        @Override
        public FeaturedImage createFromParcel(Parcel in) {
            return new FeaturedImage(in);
        }

        @Override
        public FeaturedImage[] newArray(int size) {
            return new FeaturedImage[size];
        }
    };
}
