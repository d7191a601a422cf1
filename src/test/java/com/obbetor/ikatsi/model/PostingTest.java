/*
 * Checks that a Posting parsed by Gson survives writeToParcel and CREATOR.createFromParcel with
 * its nested featured image, terms and categories intact. It also checks that a post without a
 * featured image comes back with null in that field.
 */
package com.obbetor.ikatsi.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostingTest {

    private static Posting roundTrip(String json) {
        Parcel parcel = Parcel.obtain();
        new Gson().fromJson(json, Posting.class).writeToParcel(parcel, 0);
        // Rewinds the parcel so that reading starts at the first written byte; otherwise it would
        // start after the written data.
        parcel.setDataPosition(0);
        return Posting.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void postingSurvivesAParcelRoundTrip() {
        // The featured image's "terms" is an array of objects, unlike the post's single terms
        // object, and "author" is empty, so both shapes must parse and parcel.
        Posting posting = roundTrip("{\"ID\": 1, \"title\": \"Reunion\", \"content\": \"<p>Meet</p>\", \"sticky\": true,"
                + " \"author\": {}, \"featured_image\": {\"ID\": 11, \"guid\": \"http://host/reunion.png\","
                + " \"terms\": [{\"category\": [{\"name\": \"Photos\"}]}], \"is_image\": true,"
                + " \"attachment_meta\": {\"width\": 64, \"file\": \"reunion.png\"}, \"source\": \"camera\"},"
                + " \"terms\": {\"category\": [{\"name\": \"News\"}, {\"name\": \"Events\"}]}}");

        assertEquals("Reunion", posting.getTitle());
        assertEquals("<p>Meet</p>", posting.getContent());
        assertEquals(true, posting.isSticky());
        assertEquals("http://host/reunion.png", posting.getFeatured_image().getGuid());
        assertEquals("Photos", posting.getFeatured_image().getTerms().get(0).getCategory().get(0).getName());
        assertEquals("camera", posting.getFeatured_image().getSource());
        assertEquals(true, posting.getFeatured_image().is_image());
        assertEquals(2, posting.getTerms().getCategory().size());
        assertEquals("Events", posting.getTerms().getCategory().get(1).getName());
    }

    @Test
    public void postingWithoutFeaturedImageComesBackWithNone() {
        // No ID, sticky or featured_image here: the missing image must come back null, while the
        // post's own guid, which the screens then use as the image, stays available.
        Posting posting = roundTrip("{\"title\": \"Library\", \"guid\": \"http://host/campus.png\","
                + " \"terms\": {\"category\": [{\"name\": \"News\"}]}}");

        assertNull(posting.getFeatured_image());
        assertEquals("http://host/campus.png", posting.getGuid());
        assertEquals("News", posting.getTerms().getCategory().get(0).getName());
    }
}
