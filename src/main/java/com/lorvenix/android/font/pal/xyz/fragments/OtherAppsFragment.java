/*
 * Despite its name, this is an activity. On create it checks for an active network connection. If
 * one is found, it starts a background load task with this activity and code 2. Otherwise it shows
 * a no-wifi icon and the message "No internet connection!", and hides the subheading.
 */
package com.lorvenix.android.font.pal.xyz.fragments;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lorvenix.android.font.pal.xyz.R;

import holder.ItemHolder;

import org.json.JSONArray;

import app.ui.OtherAppsLoadTask;

public class OtherAppsFragment extends AppCompatActivity {
    public JSONArray appList;
    public ItemHolder adapter;
    public ViewGroup container;
    public ImageView iconView;
    public TextView messageView;
    public TextView subtitleView;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_other_apps_list);
        this.container = (ViewGroup) findViewById(R.id.container);
        this.iconView = (ImageView) findViewById(R.id.infoIconView);
        this.messageView = (TextView) findViewById(R.id.infoMessageView);
        this.subtitleView = (TextView) findViewById(R.id.tv_sub_heading);
        NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network. A network that is
        // still connecting counts as connected here.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            new OtherAppsLoadTask(this, 2).execute(new Void[0]);
        } else {
            this.iconView.setVisibility(View.VISIBLE);
            this.messageView.setVisibility(View.VISIBLE);
            this.subtitleView.setVisibility(View.GONE);
            this.iconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_no_wifi));
            this.messageView.setText("No internet connection!");
        }

    }
}
