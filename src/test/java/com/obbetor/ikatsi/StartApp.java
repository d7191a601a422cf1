package com.obbetor.ikatsi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its users would, under Robolectric, against the stand-in server: the
 * manifest's launcher screen, after its first load, printed as it shows. Not part of the test run:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Screens.pointAppAtStandIn();
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launch intent, so the screen printed is whichever one the manifest names.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        Screens.waitForLoad();

        // Prints the title line, e.g. "== News ==" for the launcher screen.
        System.out.println("== " + activity.getTitle() + " ==");
        for (View row : Screens.rows(activity)) {
            // Prints one line per row with its texts, minus button labels, joined by " | ", e.g.
            // "- Alumni Reunion 2026 | News | ...".
            System.out.println("- " + String.join(" | ", Screens.texts(row)));
        }
    }
}
