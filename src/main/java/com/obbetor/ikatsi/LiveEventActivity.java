/*
 * Lists the posts of the live-event category. onCreate binds ListLiveEventAdapter to postingList
 * and asks PostingPresenter for Constant.CATEGORY_LIVE_EVENT. onSuccess swaps the list's contents
 * in place before notifying the adapter, and onDestroy detaches the presenter.
 */
package com.obbetor.ikatsi;

import android.os.Bundle;

import com.obbetor.ikatsi.adapter.ListLiveEventAdapter;
import com.obbetor.ikatsi.model.Posting;
import com.obbetor.ikatsi.presenter.PostingPresenter;
import com.obbetor.ikatsi.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * The live-event posts; a tap on one plays it.
 */
public class LiveEventActivity extends BaseActivity implements PostingPresenter.PostingView {

    List<Posting> postingList = new ArrayList<>();
    ListLiveEventAdapter adapter;
    PostingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        adapter = new ListLiveEventAdapter(this, postingList);
        setUpList(adapter);

        presenter = new PostingPresenter();
        presenter.attachView(this);
        presenter.getPosting(Constant.CATEGORY_LIVE_EVENT);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onSuccess(List<Posting> postings) {
        // Clear then addAll keeps the instance the adapter holds; an empty reply leaves the list
        // empty.
        postingList.clear();
        postingList.addAll(postings);
        adapter.notifyDataSetChanged();
    }
}
