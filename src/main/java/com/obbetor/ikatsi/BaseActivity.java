package com.obbetor.ikatsi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.obbetor.ikatsi.presenter.view.MvpView;

/**
 * Loading and failure for every screen that a presenter serves: a progress dialog while a request
 * runs, and a toast with the failure's message.
 */
public abstract class BaseActivity extends Activity implements MvpView {

    private ProgressDialog progressDialog;

    @Override
    public void onShowLoading() {
        // Each screen has one dialog. It is made at the first load and shown again for every later
        // request.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
        }
        progressDialog.show();
    }

    @Override
    public void onDismissLoading() {
        // Expects onShowLoading to have run first, because the dialog is created only there.
        progressDialog.dismiss();
    }

    @Override
    public void onFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the adapter's rows in the layout's list.
     */
    protected void setUpList(RecyclerView.Adapter adapter) {
        // Every layout passed to setUpList needs a RecyclerView with the id rvList.
        RecyclerView recyclerView = findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
