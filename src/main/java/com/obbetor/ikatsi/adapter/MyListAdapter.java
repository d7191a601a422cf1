/*
 * Shows Posting entries as news rows with a title, a plain-text description, the first category
 * name and an image, plus read and share buttons. onCreateViewHolder inflates the row, and each
 * holder finds its views and registers a whole-row click once. onBindViewHolder fills the views
 * and attaches new read and share listeners on every bind. Both the row click and the read button
 * open DetailPostingActivity with the posting. Share passes a bracketed title and the content to
 * Utils.
 */
package com.obbetor.ikatsi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetor.ikatsi.DetailPostingActivity;
import com.obbetor.ikatsi.R;
import com.obbetor.ikatsi.model.Posting;
import com.obbetor.ikatsi.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyListAdapter extends RecyclerView.Adapter<MyListAdapter.MyListView> {

    Context mContext;
    List<Posting> postingList;

    public MyListAdapter(Context context, List<Posting> postingList) {
        mContext = context;
        this.postingList = postingList;
    }

    @Override
    public MyListView onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list_news, parent, false);
        return new MyListView(v, mContext);
    }

    @Override
    public void onBindViewHolder(MyListView holder, final int position) {
        //Bind
        holder.tvTitle.setText(postingList.get(position).getTitle());
        // Html.fromHtml parses the stored HTML, and toString keeps only its text, so tags never
        // reach the description view.
        holder.tvDesc.setText(Html.fromHtml(postingList.get(position).getContent()).toString());
        // Only the first category is shown. The posting needs terms with at least one category,
        // because get(0) on an empty list throws.
        holder.tvCategory.setText(postingList.get(position).getTerms().getCategory().get(0).getName());

        // Uses the posting's own guid when there is no featured image, and otherwise the featured
        // image's guid.
        String imageUrl =
                postingList.get(position).getFeatured_image() == null ? postingList.get(position).getGuid() :
                        postingList.get(position).getFeatured_image().getGuid();
        // The news drawable is shown while the image loads and stays in place if the load fails.
        Picasso.with(mContext).load(imageUrl).placeholder(R.drawable.news)
                .error(R.drawable.news).into(holder.ivImage);

        // These listeners capture the position passed to this bind call. The row listener in the
        // holder reads getAdapterPosition at click time instead.
        holder.btnRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailPostingActivity.start(mContext, postingList.get(position));
            }
        });

        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a title of "Budget" the shared title becomes "[Budget]". The content is
                // shared as stored, without the HTML-to-text step used for the description.
                String title = "[" + postingList.get(position).getTitle() + "]";
                String desc = postingList.get(position).getContent();
                Utils.shareContent(mContext, Utils.getContentShare(title, desc));
            }
        });
    }

    @Override
    public int getItemCount() {
        return postingList.size();
    }

    public class MyListView extends RecyclerView.ViewHolder {

        TextView tvTitle, tvDesc, tvCategory;
        ImageView ivImage;
        Button btnRead, btnShare;

        public MyListView(View itemView, final Context mContext) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitleNews);
            tvDesc = itemView.findViewById(R.id.tvDescriptionNews);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            ivImage = itemView.findViewById(R.id.ivImageNews);
            btnRead = itemView.findViewById(R.id.btnRead);
            btnShare = itemView.findViewById(R.id.btnShare);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DetailPostingActivity.start(mContext, postingList.get(getAdapterPosition()));
                }
            });
        }
    }
}
