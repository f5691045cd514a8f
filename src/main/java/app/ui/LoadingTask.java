/*
 * Background task with three modes: two load font entries and one drives a splash progress bar.
 * Modes 0 and 1 show an indeterminate progress dialog, then parse every file under the xml asset
 * folder with FontXmlParser on the worker thread. They store the parsed list on the owning
 * activity or fragment, build a list or card adapter on the UI thread, and dismiss the dialog.
 * Mode 2 publishes ten progress steps to a ProgressBar about 60 ms apart, then starts MainActivity
 * from the splash screen. The view field is shared between callbacks: onPreExecute creates the
 * dialog there, and onPostExecute dismisses and clears it.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.font.FontSizeFragment;

import app.listener.SeekChangeListener;

import com.lorvenix.android.font.pal.xyz.FontListActivity;
import com.lorvenix.android.font.pal.xyz.MainActivity;
import com.lorvenix.android.font.pal.xyz.SplashActivity;
import com.lorvenix.android.font.pal.xyz.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import listing.FontCardAdapter;
import listing.FontListAdapter;

import splash.SplashHost;

import support.FontXmlParser;

public final class LoadingTask extends AsyncTask {
    // 0: font list screen, 1: font fragment, 2: splash progress
    public final int taskType;
    /**
     * Holds the ProgressDialog for modes 0 and 1, set in onPreExecute, or the ProgressBar for mode
     * 2, set by the constructor. Its loose type lets either one fit.
     */
    public KeyEvent.Callback view;
    /**
     * The owner is a FontListActivity for mode 0 and a FontSizeFragment for mode 1. For mode 2 it
     * is a SplashHost that must also be a SplashActivity.
     */
    public final Object owner;

    /**
     * Use this constructor for modes 0 and 1. Mode 2 needs the other constructor, because progress
     * updates cast view to ProgressBar.
     */
    public LoadingTask(Object owner, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
    }

    public LoadingTask(ProgressBar view, SplashHost sliderListener) {
        this.taskType = 2;
        this.view = view;
        this.owner = sliderListener;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String[] fileArray;
        Object attrs = owner;
        switch (taskType) {
            // Parses on the worker thread using the activity's assets. Touching any views here
            // would be off the UI thread.
            case 0: {
                FontListActivity activity = (FontListActivity) attrs;
                FontXmlParser helper = new FontXmlParser(6);
                // An IOException stops the loop, leaving only the files parsed so far; the list is
                // stored either way.
                try {
                    fileArray = activity.getAssets().list("xml");
                    for (String fileName : fileArray) {
                        System.out.println(fileName);
                        InputStream stream = activity.getAssets().open("xml/" + fileName);
                        helper.parse(stream);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // onPostExecute reads this list back after the method returns, and AsyncTask runs
                // it on the UI thread.
                activity.fonts = (ArrayList) helper.items;
                return null;
            }
            case 1: {
                FontSizeFragment fragment = (FontSizeFragment) attrs;
                FontXmlParser parser = new FontXmlParser(7);
                try {
                    // The dialog keeps the activity's context, which the fragment drops if it is
                    // left while this runs.
                    AssetManager assets = ((ProgressDialog) view).getContext().getAssets();
                    fileArray = assets.list("xml");
                    for (String fileName : fileArray) {
                        InputStream stream = assets.open("xml/" + fileName);
                        parser.parse(stream);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fragment.items = (ArrayList) parser.items;
                return null;
            }
            default: {
                // Step i publishes (int)(i / 10f * 100). So i = 5 gives 50, and the last step, i =
                // 9, gives 90, meaning the bar never shows 100 before the screen changes. Ten 60
                // ms sleeps take about 600 ms in all.
                for (int i = 0; i < 10; i++) {
                    Integer[] progress = new Integer[1];
                    progress[0] = (int) ((float) (i) / 10 * 100);
                    publishProgress(progress);
                    // An interrupt only cuts one sleep short; the loop keeps going.
                    try {
                        Thread.sleep(60L);
                    } catch (InterruptedException e) {}
                }
                // The result only has to be an Integer, because onPostExecute casts it and uses it
                // for nothing else.
                return 1234;
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (taskType) {
            case 0: {
                Void value = (Void) result;
                FontListActivity activity = (FontListActivity) owner;
                super.onPostExecute(value);
                try {
                    ArrayList items = activity.fonts;
                    // The adapter gets the same list that the click listener indexes into.
                    FontListAdapter adapter = new FontListAdapter(activity, R.layout.font_list_row, items);
                    adapter.context = activity;
                    adapter.fonts = items;
                    adapter.inflater = (android.view.LayoutInflater) activity.getSystemService("layout_inflater");
                    activity.fontList.setAdapter(adapter);
                    // The listener reaches the activity and its fonts list through this task's
                    // owner.
                    activity.fontList.setOnItemClickListener(new ListItemClickListener(this, 0));
                    ((ProgressDialog) view).dismiss();
                    // An exception earlier in this block skips the dismissal, so the dialog stays
                    // open.
                    view = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                Void value = (Void) result;
                FontSizeFragment fragment = (FontSizeFragment) owner;
                super.onPostExecute(value);
                try {
                    // The dialog is dismissed first, so it closes even when the fragment has left
                    // its activity and the lines below fail.
                    ((ProgressDialog) view).dismiss();
                    view = null;
                    // A count of 42 gives "42 " followed by the label's text.
                    String countCaption = fragment.items.size() + " " + fragment.getActivity().getResources().getString(R.string.fonts_count_label);
                    fragment.hintText.setText(countCaption);
                    FragmentActivity activity = fragment.getActivity();
                    SeekChangeListener listener = new SeekChangeListener(this, 17);
                    FontCardAdapter adapter = new FontCardAdapter();
                    adapter.fonts = fragment.items;
                    adapter.context = activity;
                    adapter.inflater = LayoutInflater.from(activity);
                    adapter.listener = listener;
                    fragment.recyclerView.setAdapter(adapter);
                    // Cards scroll horizontally. setHasFixedSize tells the RecyclerView that
                    // changes to its items do not change its own size.
                    fragment.recyclerView.setHasFixedSize(true);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    fragment.recyclerView.setLayoutManager(layoutManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                Integer value = (Integer) result;
                SplashHost sliderListener = (SplashHost) owner;
                super.onPostExecute(value);
                // This cast requires the SplashHost given to the constructor to be a
                // SplashActivity.
                SplashActivity activity = (SplashActivity) sliderListener;
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing the splash screen removes it from the back stack, so pressing back in
                // MainActivity does not return to it.
                activity.finish();
                return;
            }
        }
    }

    @Override
    public void onPreExecute() {
        switch (taskType) {
            case 0: {
                super.onPreExecute();
                FontListActivity activity = (FontListActivity) owner;
                // The dialog is created on the UI thread before doInBackground runs. In mode 1,
                // doInBackground reads assets through this dialog's context.
                view = new ProgressDialog(activity);
                ((ProgressDialog) view).setIndeterminateDrawable(activity.getResources().getDrawable(R.drawable.progress_indeterminate));
                ((ProgressDialog) view).setIndeterminate(true);
                ((ProgressDialog) view).setMessage(activity.getResources().getString(R.string.loading));
                ((ProgressDialog) view).show();
                return;
            }
            case 1: {
                super.onPreExecute();
                FontSizeFragment fragment = (FontSizeFragment) owner;
                view = new ProgressDialog(fragment.getActivity());
                ((ProgressDialog) view).setIndeterminateDrawable(fragment.getResources().getDrawable(R.drawable.progress_indeterminate));
                ((ProgressDialog) view).setIndeterminate(true);
                ((ProgressDialog) view).setMessage(fragment.getResources().getString(R.string.loading));
                ((ProgressDialog) view).show();
                return;
            }
            // Mode 2 needs no setup, because its ProgressBar came from the constructor.
            default:
                super.onPreExecute();
        }
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        switch (taskType) {
            // Only mode 2 publishes progress. The values array is the Integer[] passed to
            // publishProgress, so the cast holds.
            case 2: {
                Integer[] value = (Integer[]) values;
                super.onProgressUpdate(value);
                int progress = value[0];
                ((ProgressBar) view).setProgress(progress);
                return;
            }
            default:
                super.onProgressUpdate(values);
        }
    }
}
