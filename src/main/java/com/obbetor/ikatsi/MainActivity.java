/*
 * The news screen and menu hub. At start it loads the Constant.CATEGORY_NEWS posts into the list.
 * The search button sends a new query through the same presenter: over every category when the
 * checkbox is ticked, otherwise within news only. Every reply goes to onSuccess, which replaces
 * the list's contents, so a search result replaces whatever was shown before. The menu items open
 * the live-event, about and alumni-sheet screens.
 */
package com.obbetor.ikatsi;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.obbetor.ikatsi.adapter.MyListAdapter;
import com.obbetor.ikatsi.model.Posting;
import com.obbetor.ikatsi.presenter.PostingPresenter;
import com.obbetor.ikatsi.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the news posts, a search over them or over all categories, and the menu to the
 * other screens.
 */
public class MainActivity extends BaseActivity implements PostingPresenter.PostingView {

    List<Posting> postingList = new ArrayList<>();
    MyListAdapter adapter;
    PostingPresenter presenter;
    EditText etSearch;
    CheckBox cbAllCategories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle(Constant.TITLE_ACTIVITY);
        adapter = new MyListAdapter(this, postingList);
        setUpList(adapter);
        etSearch = findViewById(R.id.etSearch);
        cbAllCategories = findViewById(R.id.cbAllCategories);
        // The listener reads the presenter field only when clicked, and the field is assigned
        // below before onCreate returns, so a click never finds it null.
        findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is sent exactly as typed; an empty box still sends a request, with an
                // empty query.
                String q = etSearch.getText().toString();
                if (cbAllCategories.isChecked()) {
                    presenter.getSearchAll(q);
                } else {
                    presenter.getSearchByCategory(Constant.CATEGORY_NEWS, q);
                }
            }
        });

        presenter = new PostingPresenter();
        presenter.attachView(this);
        presenter.getPosting(Constant.CATEGORY_NEWS);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onSuccess(List<Posting> postings) {
        // Replaced in place because the adapter keeps a reference to postingList.
        postingList.clear();
        postingList.addAll(postings);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids not listed here fall through to the platform's default handling.
        switch (item.getItemId()) {
            case R.id.action_live_event:
                startActivity(new Intent(this, LiveEventActivity.class));
                return true;
            case R.id.action_about:
                startActivity(new Intent(this, AboutActivity.class));
                return true;
            case R.id.action_database:
                startActivity(new Intent(this, DatabaseActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
