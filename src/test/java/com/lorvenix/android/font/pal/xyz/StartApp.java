/*
 * Launches the app under Robolectric as a home-screen tap would. start() resolves this package's
 * launcher activity and resumes it, then follows the first activity it opens into MainActivity. It
 * then prints that window's visible text and the rows of its apps list. Nothing is asserted, so
 * only an exception fails the run.
 */
package com.lorvenix.android.font.pal.xyz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: starts the app in its host here, from the manifest's launcher activity, and prints
 * what the main screen shows. Run by the README's start command only.
 */
public class StartApp extends AppTestCase {
    @Test
    public void start() throws Exception {
        // Limiting the intent to this package makes resolveActivity pick this app's launcher entry
        // rather than one from another installed app.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name;
        Activity splash = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
        idle();
        // This is null if the splash opened nothing during setup() and idle(), and
        // next.getComponent() would then throw.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println(name + " opened " + next.getComponent().getClassName()
                + (splash.isFinishing() ? " and finished" : ""));
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        idle();
        System.out.println("Main screen (" + main.getTitle() + "):");
        print(main.getWindow().getDecorView());
        // print() does not descend into a ListView, so the rows are built here from the adapter
        // instead. Each row must hold an android.R.id.text1 TextView.
        ListView apps = main.findViewById(R.id.main_apps_list);
        for (int i = 0; i < apps.getAdapter().getCount(); i++) {
            System.out.println("  more apps: " + apps.getAdapter().getView(i, null, apps).<TextView>findViewById(android.R.id.text1).getText());
        }
    }

    /**
     * Walks depth-first. A view that is not VISIBLE hides its whole subtree, and every TextView
     * with text, buttons included, prints one indented line.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup && !(view instanceof ListView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
