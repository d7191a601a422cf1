/*
 * Shares text through the system share chooser, and builds share text by rendering HTML content
 * with a fixed footer appended.
 */
package com.obbetor.ikatsi.utils;

import android.content.Context;
import android.content.Intent;
import android.text.Html;

public class Utils {

    public static void shareContent(Context mContext, String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/html");
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        share.putExtra(Intent.EXTRA_TEXT, text);

        mContext.startActivity(Intent.createChooser(share, "Share To"));
    }

    public static String getContentShare(String title, String content) {
        // Concatenation calls toString on the result of fromHtml, so the markup is dropped and
        // only the text is kept.
        return title + "\n\n" + Html.fromHtml(content) + "\n\nShared from Alumni Portal Android App\nhttps://www.alumni-portal.example";
    }
}
