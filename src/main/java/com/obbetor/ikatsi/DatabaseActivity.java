/*
 * Lists alumni entries read from a spreadsheet, using three cells of each row as name, address and
 * period. onCreate binds an adapter over databaseList and asks the presenter for the sheet under
 * Constant.KEY_SPREAD_SHEET. An answer can arrive as a raw JSON table through onSuccess or as
 * typed rows through onSuccessExcel. Both callbacks rebuild the same list in place and then notify
 * the adapter, so the adapter must keep the list it was given.
 */
package com.obbetor.ikatsi;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.obbetor.ikatsi.adapter.DatabaseAdapater;
import com.obbetor.ikatsi.model.Database;
import com.obbetor.ikatsi.model.SpreadSheets;
import com.obbetor.ikatsi.presenter.SpreadSheetsPresenter;
import com.obbetor.ikatsi.utils.Constant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The alumni sheet, one entry a row with its cells in the columns name, address and period.
 */
public class DatabaseActivity extends BaseActivity implements SpreadSheetsPresenter.SpreadSheetsView {

    /**
     * Shared with the adapter: the callbacks clear and refill this same instance instead of
     * replacing it.
     */
    List<Database> databaseList = new ArrayList<>();
    DatabaseAdapater adapter;
    SpreadSheetsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        adapter = new DatabaseAdapater(this, databaseList);
        setUpList(adapter);

        presenter = new SpreadSheetsPresenter();
        presenter.attachView(this);
        presenter.getSpreadSheets(Constant.KEY_SPREAD_SHEET);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Reads the sheet's table object: rows, each with its cells under "c" and a cell's value
     * under "v".
     */
    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Cleared first so that a repeated answer replaces the rows instead of appending to them.
        databaseList.clear();
        try {
            JSONArray rows = jsonObject.getJSONArray("rows");
            for (int i = 0; i < rows.length(); i++) {
                JSONArray cells = rows.getJSONObject(i).getJSONArray("c");
                // Cells are read by position 0, 1 and 2; a row with fewer than three cells, or a
                // cell without "v", throws, which ends the loop but keeps the rows read so far.
                databaseList.add(new Database(cells.getJSONObject(0).getString("v"),
                        cells.getJSONObject(1).getString("v"), cells.getJSONObject(2).getString("v")));
            }
        } catch (JSONException e) {
            // A malformed table is only logged; the adapter is still notified below and shows
            // whatever rows were added before the exception.
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessExcel(List<SpreadSheets.Table.Row> rows) {
        databaseList.clear();
        for (SpreadSheets.Table.Row row : rows) {
            List<SpreadSheets.Table.Cell> cells = row.getC();
            // Same positional mapping as onSuccess, so each row needs at least three cells.
            databaseList.add(new Database(cells.get(0).getV(), cells.get(1).getV(), cells.get(2).getV()));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_database, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            // Refresh uses getExcel, not the getSpreadSheets call made in onCreate.
            presenter.getExcel(Constant.KEY_SPREAD_SHEET);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
