/*
 * Shows one page fetched by the about query. onCreate connects a PagesPresenter to this screen and
 * asks for the pages that match Constant.QUERY_ABOUT. onSuccess fills the title and content from
 * the first page, or puts the no_page text in the title when the list is empty. onDestroy detaches
 * the presenter, which clears its reference to this screen.
 */
package com.obbetor.ikatsi;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.obbetor.ikatsi.model.Pages;
import com.obbetor.ikatsi.presenter.PagesPresenter;
import com.obbetor.ikatsi.utils.Constant;

import java.util.List;

/**
 * The about page: the first page that the about query finds.
 */
public class AboutActivity extends BaseActivity implements PagesPresenter.PagesView {

    PagesPresenter presenter;
    TextView tvTitle, tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);

        presenter = new PagesPresenter();
        presenter.attachView(this);
        presenter.getPages(Constant.QUERY_ABOUT);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onSuccess(List<Pages> pages) {
        if (pages.isEmpty()) {
            tvTitle.setText(R.string.no_page);
        } else {
            tvTitle.setText(pages.get(0).getTitle());
            // Html.fromHtml turns the page's markup into styled text; on the empty branch above
            // the content view is left as it was.
            tvContent.setText(Html.fromHtml(pages.get(0).getContent()));
        }
    }
}
