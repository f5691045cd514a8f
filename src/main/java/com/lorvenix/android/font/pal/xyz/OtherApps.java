/*
 * Sets the other-apps layout and starts OtherAppsLoadTask in mode 1 with this activity; appsJson,
 * appHolder and progressDialog are not set in this class, so they start null.
 */
package com.lorvenix.android.font.pal.xyz;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;

import app.ui.OtherAppsLoadTask;
import holder.ItemHolder;

/**
 * The other apps of the catalogue in a grid.
 */
public class OtherApps extends AppCompatActivity {
    public JSONArray appsJson;
    public ItemHolder appHolder;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_apps);
        new OtherAppsLoadTask(this, 1).execute();
    }
}
