/*
 * Loads a catalog of other apps as a JSON array off the UI thread and shows it in one of three
 * places, chosen by mode. doInBackground fetches the array through StyleCipher.fetchJsonArray and
 * turns each object into an AppEntry with a name, thumbnail URL and store URL. It stores both the
 * raw array and an ItemHolder on the owner. onPostExecute then binds an AppListAdapter to a list
 * or grid, and in modes 0 and 2 it routes taps to ListItemClickListener. In modes 1 and 2,
 * onPreExecute shows a progress dialog that onPostExecute dismisses.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvenix.android.font.pal.xyz.MainActivity;
import com.lorvenix.android.font.pal.xyz.OtherApps;
import com.lorvenix.android.font.pal.xyz.fragments.OtherAppsFragment;
import com.lorvenix.android.font.pal.xyz.R;

import holder.ItemHolder;

import listing.AppEntry;
import listing.AppListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.style.StyleCipher;

public final class OtherAppsLoadTask extends AsyncTask {
    // 0: main screen, 1: other apps grid, 2: other apps list
    public final int mode;
    /**
     * Cast to MainActivity, OtherApps or OtherAppsFragment according to mode. The wrong type
     * throws ClassCastException in the first callback that casts it.
     */
    public final AppCompatActivity owner;

    public OtherAppsLoadTask(AppCompatActivity activity, int id) {
        this.mode = id;
        this.owner = activity;
    }

    @Override
    public final Object doInBackground(Object[] args) {
        switch (mode) {
            case 0:
                MainActivity activity = (MainActivity) owner;
                // The holder is created before fetching, so even a failed fetch leaves an empty
                // holder that is not null.
                activity.appHolder = new ItemHolder(2);
                try {
                    // Mode 0 reads the catalog address from a string resource, while the other
                    // modes use a fixed address.
                    String link = activity.getResources().getString(R.string.catalog_url);
                    JSONArray array = StyleCipher.fetchJsonArray(link);
                    activity.appsJson = array;
                    // When the fetch returns null, the holder stays empty and onPostExecute leaves
                    // the list untouched.
                    if (array != null) {
                        for (int i = 0; i < activity.appsJson.length(); i++) {
                            JSONObject data = activity.appsJson.getJSONObject(i);
                            AppEntry app = new AppEntry();
                            // optString does not throw on a missing key, so an incomplete entry
                            // does not end the loop; only getJSONObject can throw here.
                            app.name = data.optString("app_name");
                            app.thumbUrl = data.optString("app_thumb_url");
                            app.playUrl = data.optString("app_play_url");
                            activity.appHolder.items.add(app);
                        }
                    }
                } catch (JSONException e) {
                    // A JSONException stops the loop but keeps the entries already added.
                    e.printStackTrace();
                }
                return null;
            case 1: {
                OtherApps activity2 = (OtherApps) owner;
                JSONArray array2 = StyleCipher.fetchJsonArray("https://apps.example/catalog/apps.json");
                activity2.appsJson = array2;
                activity2.appHolder = new ItemHolder(2);
                try {
                    if (activity2.appsJson != null) {
                        for (int i = 0; i < activity2.appsJson.length(); i++) {
                            JSONObject data = activity2.appsJson.getJSONObject(i);
                            AppEntry app = new AppEntry();
                            app.name = data.optString("app_name");
                            app.thumbUrl = data.optString("app_thumb_url");
                            app.playUrl = data.optString("app_play_url");
                            activity2.appHolder.items.add(app);
                        }
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                return null;
            }
            default: {
                OtherAppsFragment fragment = (OtherAppsFragment) owner;
                JSONArray array3 = StyleCipher.fetchJsonArray("https://apps.example/catalog/apps.json");
                fragment.appList = array3;
                fragment.adapter = new ItemHolder(2);
                try {
                    // There is no null check on the array here. A null array throws
                    // NullPointerException, and the catch below handles it.
                    for (int i = 0; i < fragment.appList.length(); i++) {
                        JSONObject data = fragment.appList.getJSONObject(i);
                        AppEntry app = new AppEntry();
                        // Only this mode strips newlines from app names.
                        app.name = data.optString("app_name").replace("\n", "");
                        app.thumbUrl = data.optString("app_thumb_url");
                        app.playUrl = data.optString("app_play_url");
                        fragment.adapter.items.add(app);
                    }
                } catch (JSONException | NullPointerException e3) {
                    // Any failure discards the partly filled holder, so the fragment ends up with
                    // either the full list or no adapter at all.
                    fragment.adapter = null;
                    e3.printStackTrace();
                } catch (Exception e4) {
                    fragment.adapter = null;
                    e4.printStackTrace();
                }
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object value) {
        switch (mode) {
            case 0:
                MainActivity activity = (MainActivity) owner;
                try {
                    ItemHolder list = activity.appHolder;
                    // The main list is only bound when at least one app was parsed, so an empty
                    // catalog leaves it as it was.
                    if (list != null && list.items.size() > 0) {
                        ListView listView = (ListView) activity.findViewById(R.id.main_apps_list);
                        listView.setAdapter(new AppListAdapter(activity, activity.appHolder, 0));
                        // Mode 1 of ListItemClickListener reads the tapped entry from this
                        // activity's appHolder.
                        listView.setOnItemClickListener(new ListItemClickListener(this, 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1: {
                OtherApps activity2 = (OtherApps) owner;
                GridView grid = (GridView) activity2.findViewById(R.id.apps_list);
                // The grid is bound even when the holder is empty, and then the dialog from
                // onPreExecute is closed.
                grid.setAdapter(new AppListAdapter(activity2, activity2.appHolder, 1));
                activity2.progressDialog.dismiss();
                return;
            }
            default: {
                OtherAppsFragment fragment = (OtherAppsFragment) owner;
                // When an array came back, the container is hidden and the subtitle and list are
                // shown. When none did, the container stays visible and the subtitle is hidden.
                if (fragment.appList != null) {
                    fragment.container.setVisibility(View.GONE);
                    fragment.subtitleView.setVisibility(View.VISIBLE);
                    ListView listView = (ListView) fragment.findViewById(R.id.apps_list);
                    listView.setAdapter(new AppListAdapter(fragment, fragment.adapter, 1));
                    listView.setOnItemClickListener(new ListItemClickListener(this, 2));
                } else {
                    fragment.container.setVisibility(View.VISIBLE);
                    fragment.subtitleView.setVisibility(View.GONE);
                }
                // The dialog is closed on both paths.
                fragment.progressDialog.dismiss();
                return;
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            // Mode 0 loads without showing a progress dialog.
            case 0:
                super.onPreExecute();
                return;
            case 1: {
                super.onPreExecute();
                OtherApps activity = (OtherApps) owner;
                // The dialog is stored on the activity so that onPostExecute can dismiss it.
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setIndeterminateDrawable(activity.getResources().getDrawable(R.drawable.progress_indeterminate));
                activity.progressDialog.setIndeterminate(true);
                activity.progressDialog.setMessage(activity.getResources().getString(R.string.loading));
                activity.progressDialog.show();
                return;
            }
            default: {
                super.onPreExecute();
                OtherAppsFragment fragment = (OtherAppsFragment) owner;
                // The container is shown while loading and stays visible only if no array comes
                // back. Its icon and message views are hidden.
                fragment.container.setVisibility(View.VISIBLE);
                fragment.progressDialog = new ProgressDialog(fragment);
                fragment.progressDialog.setIndeterminateDrawable(fragment.getResources().getDrawable(R.drawable.progress_indeterminate));
                fragment.progressDialog.setIndeterminate(true);
                fragment.progressDialog.setMessage(fragment.getResources().getString(R.string.loading));
                fragment.progressDialog.show();
                fragment.iconView.setVisibility(View.GONE);
                fragment.messageView.setVisibility(View.GONE);
                return;
            }
        }
    }
}
