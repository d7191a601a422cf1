/*
 * Shows a live-event post passed in its intent as a Parcelable extra. The title goes into a
 * TextView, and the post's HTML content is loaded into a WebView, where an embedded player can
 * run.
 */
package com.obbetor.ikatsi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.obbetor.ikatsi.model.Posting;

/**
 * Plays a live event: its content, where the event's video is embedded, in a WebView.
 */
public class PlayVideoActivity extends Activity {

    static final String EXTRA_POSTING = "posting";

    public static void start(Context context, Posting posting) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra(EXTRA_POSTING, posting);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        Posting posting = getIntent().getParcelableExtra(EXTRA_POSTING);
        ((TextView) findViewById(R.id.tvTitle)).setText(posting.getTitle());
        WebView webView = findViewById(R.id.wvVideo);
        // Embedded players run on JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);
        // The post's link is the base URL, so relative URLs in the content resolve against the
        // post's own address; the final null leaves no history URL.
        webView.loadDataWithBaseURL(posting.getLink(), posting.getContent(), "text/html", "UTF-8", null);
    }
}
