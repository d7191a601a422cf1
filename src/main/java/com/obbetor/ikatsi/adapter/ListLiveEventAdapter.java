/*
 * Shows Posting entries as RecyclerView rows with a title and an image, and opens
 * PlayVideoActivity for the posting whose row is tapped. onBindViewHolder sets the title and
 * starts an image load through Picasso. Each holder registers its click listener once, in its
 * constructor, and looks up the posting only when a tap happens. The same list therefore backs the
 * item count, the binding and the clicks.
 */
package com.obbetor.ikatsi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetor.ikatsi.PlayVideoActivity;
import com.obbetor.ikatsi.R;
import com.obbetor.ikatsi.model.Posting;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ListLiveEventAdapter extends RecyclerView.Adapter<ListLiveEventAdapter.LiveEventView> {

    /**
     * The empty list is replaced by the constructor argument, so it only matters if that argument
     * goes unused.
     */
    List<Posting> postingList = new ArrayList<>();
    Context mContext;

    public ListLiveEventAdapter(Context context, List<Posting> postingList) {
        mContext = context;
        this.postingList = postingList;
    }

    @Override
    public LiveEventView onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list_live_event, parent, false);
        return new LiveEventView(v, mContext);
    }

    @Override
    public void onBindViewHolder(LiveEventView holder, int position) {
        //Bind
        holder.tvTitle.setText(postingList.get(position).getTitle());
        // When the posting has no featured image, the posting's own guid becomes the image
        // address. Otherwise the featured image's guid is used.
        String imageUrl =
                postingList.get(position).getFeatured_image() == null ? postingList.get(position).getGuid() :
                        postingList.get(position).getFeatured_image().getGuid();

        // Picasso loads the image asynchronously into the view. No placeholder or error drawable
        // is set here, so the view keeps whatever it held until the load finishes.
        Picasso.with(mContext).load(imageUrl).into(holder.ivLiveImage);
    }

    @Override
    public int getItemCount() {
        return postingList.size();
    }

    public class LiveEventView extends RecyclerView.ViewHolder {

        ImageView ivLiveImage;
        TextView tvTitle;

        public LiveEventView(View itemView, final Context mContext) {
            super(itemView);
            ivLiveImage = itemView.findViewById(R.id.ivLiveImage);
            tvTitle = itemView.findViewById(R.id.tvTitleLiveEvent);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, so a holder recycled for another row
                    // opens the posting it currently shows, not the one it first displayed.
                    PlayVideoActivity.start(mContext, postingList.get(getAdapterPosition()));
                }
            });
        }
    }
}
