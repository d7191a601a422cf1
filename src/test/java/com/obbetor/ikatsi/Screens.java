package com.obbetor.ikatsi;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obbetor.ikatsi.utils.Constant;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/**
 * What the tests and the start share: the stand-in that the app is pointed at, waiting for a
 * screen's load, and reading its list.
 */
class Screens {

    /**
     * Static, so one server serves every test in the JVM.
     */
    private static StandInServer standIn;

    /** Starts the stand-in once and points the app's server addresses at it. */
    static void pointAppAtStandIn() throws IOException {
        // The server starts once per JVM, but the addresses are set again on every call, because
        // tests change them.
        if (standIn == null) {
            standIn = new StandInServer();
        }
        Constant.BASE_URL = standIn.wordPressBase();
        Constant.BASE_URL_SPREAD_SHEET = standIn.spreadSheetBase();
    }

    /**
     * Runs the main looper, with its clock, until the loading dialog has closed, for ten seconds
     * at the most.
     */
    static void waitForLoad() throws InterruptedException {
        // Call only after a screen has started a load. With no dialog shown yet, getLatestDialog
        // gives null.
        Dialog loading = ShadowDialog.getLatestDialog();
        for (long end = System.currentTimeMillis() + 10000;
                loading.isShowing() && System.currentTimeMillis() < end; ) {
            // The reply comes on a background thread, so real time must pass before each 10 ms
            // step of the main looper can deliver it.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    /** The rows that the screen's list shows. */
    static List<View> rows(Activity activity) {
        ViewGroup column = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.rvList)).getChildAt(0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i++) {
            rows.add(column.getChildAt(i));
        }
        return rows;
    }

    /** The text of one view in each row. */
    static List<String> texts(Activity activity, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(activity)) {
            // Trimmed, so leading and trailing spaces in a row's text do not affect comparisons.
            texts.add(((TextView) row.findViewById(id)).getText().toString().trim());
        }
        return texts;
    }

    /** Every text of a row but its buttons' words, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        } else if (view instanceof TextView && !(view instanceof Button)) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        return texts;
    }
}
