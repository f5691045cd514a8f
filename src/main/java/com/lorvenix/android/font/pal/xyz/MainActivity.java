/*
 * The launch hub: onCreate places a FontSizeFragment in fontContainer, starts the Mobile Ads SDK
 * and starts an OtherAppsLoadTask in mode 0 for this activity. The options menu offers two items
 * that open the other-apps screens, and pressing back shows a NativeAdDialogFragment sheet instead
 * of leaving.
 */
package com.lorvenix.android.font.pal.xyz;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lorvenix.android.font.pal.xyz.fragments.OtherAppsFragment;

import org.json.JSONArray;

import app.font.FontSizeFragment;
import app.font.NativeAdDialogFragment;
import app.ui.AdInitListener;
import app.ui.OtherAppsLoadTask;
import holder.ItemHolder;

/**
 * The hub: the font-size screen above the "more apps" list, an exit sheet on back, and a menu to
 * the two other-apps screens.
 */
public class MainActivity extends AppCompatActivity {
    public NativeAd nativeAd;
    public ItemHolder appHolder;
    public JSONArray appsJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start; after recreation the fragment manager restores the fragment, and
        // adding it again would stack two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fontContainer, new FontSizeFragment()).commit();
        }
        MobileAds.initialize(this, new AdInitListener(this));
        new OtherAppsLoadTask(this, 0).execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, R.string.more_apps);
        menu.add(0, 2, 0, R.string.apps_grid);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids 1 and 2 are the items added in onCreateOptionsMenu; any other id goes to the default
        // handling.
        if (item.getItemId() != 1 && item.getItemId() != 2) {
            return super.onOptionsItemSelected(item);
        }
        // Id 1 opens OtherAppsFragment and id 2 the OtherApps grid.
        startActivity(new Intent(this, item.getItemId() == 1 ? OtherAppsFragment.class : OtherApps.class));
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is never called here, so back does not close the activity; the sheet gets this
        // activity and the current nativeAd field.
        NativeAdDialogFragment sheet = new NativeAdDialogFragment();
        sheet.activity = this;
        sheet.nativeAd = nativeAd;
        // Inflated with a null parent, so the view has no layout params until the sheet attaches
        // it.
        sheet.nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_view, null);
        sheet.show(getSupportFragmentManager(), "exit");
    }
}
