package com.obbetor.ikatsi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetor.ikatsi.model.Posting;
import com.squareup.picasso.Picasso;

/**
 * One post in full: its title, its image and its HTML content as text.
 */
public class DetailPostingActivity extends Activity {

    /**
     * The key that start writes and onCreate reads. The tests read the extra by it too.
     */
    static final String EXTRA_POSTING = "posting";

    public static void start(Context context, Posting posting) {
        Intent intent = new Intent(context, DetailPostingActivity.class);
        intent.putExtra(EXTRA_POSTING, posting);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_posting);
        // Needs the Posting that start puts in. Opened without it, the next line fails with a
        // NullPointerException.
        Posting posting = getIntent().getParcelableExtra(EXTRA_POSTING);
        ((TextView) findViewById(R.id.tvTitle)).setText(posting.getTitle());
        ((TextView) findViewById(R.id.tvContent)).setText(Html.fromHtml(posting.getContent()));
        // As in the lists: without a featured image the posting's guid is its image.
        String imageUrl = posting.getFeatured_image() == null ? posting.getGuid() :
                posting.getFeatured_image().getGuid();
        // The news drawable shows while the image loads and stays if it fails to load.
        Picasso.with(this).load(imageUrl).placeholder(R.drawable.news)
                .error(R.drawable.news).into((ImageView) findViewById(R.id.ivDetailImage));
    }
}
