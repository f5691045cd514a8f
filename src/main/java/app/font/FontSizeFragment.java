/*
 * A screen that shows the system font scale on a seek bar and offers a row of text-style cards
 * plus a preview input. onCreateView binds the views, builds the settings dialog and reads
 * Settings.System.FONT_SCALE into the seek bar. It also creates one FontTextView card per style
 * name and attaches a FontStyleFilter to the preview input. That filter reads selectedItem back
 * from this fragment. onActivityResult writes fontScale into the system setting once write
 * permission is granted, so it relies on the dialog built in onCreateView, and onResume re-syncs
 * the bar and the percentage label from the system value.
 */
package app.font;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.action.DialogAction;
import app.listener.SeekChangeListener;
import app.setup.ActivitySetup;
import app.ui.EmptyAdListener;
import app.ui.LoadingTask;
import app.widget.DialogActionListener;
import app.widget.FontTextView;
import app.widget.SettingsDialog;

import com.lorvenix.android.font.pal.xyz.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Fields are public so the listener, filter and runnable classes in this package that receive this
 * fragment can read and write them; FontStyleFilter, for one, reads selectedItem.
 */
public class FontSizeFragment extends Fragment {
    public LinearLayout sampleLayout;
    public LinearLayout resetLayout;

    public RelativeLayout resetRow;

    public NativeAd nativeAd;
    public RecyclerView recyclerView;
    public List items;
    public TextView manufacturerText;
    public ImageView manufacturerIcon;
    public RelativeLayout leftRow;
    public RelativeLayout rightRow;
    public SettingsDialog settingsDialog;
    public int fontMode;
    public int focusCount;
    public WindowFocusListener focusListener;

    /**
     * Scale factor written to FONT_SCALE in onActivityResult, where 1.0 is 100 percent and 1.3 is
     * 130 percent.
     */
    public float fontScale;
    public final Handler handler = new Handler();
    public final FontScaleRunnable leftListener = new FontScaleRunnable(this, 0);
    public final FontScaleRunnable rightListener = new FontScaleRunnable(this, 1);

    public IndicatorSeekBar fontSeekBar;
    public FrameLayout adFrame;

    public TextView valueText;
    public LinearLayout styleContainer;
    public String[] styleNames;
    /**
     * Holds each style card's FontTextView in the same order as styleNames.
     */
    public final ArrayList styleViews = new ArrayList<>();

    public TextView percentText;
    public TextView countText;
    public EditText previewInput;
    public TextView previewText;
    public ImageView infoIcon;

    /**
     * While this is null, FontStyleFilter leaves typed text untouched.
     */
    public FontTextView selectedItem;
    public Button applyButton;
    public TextView titleText;
    public TextView summaryText;
    public TextView hintText;

    /**
     * Builds a loader for the ad unit id in resources, registers NativeAdLoadedListener with the
     * inflater so it can inflate the ad layout, and sends one request; nativeAd is destroyed in
     * onDestroy if it was set.
     */
    public final void loadNativeAd(LayoutInflater layoutInflater, FragmentActivity activity) {
        String adUnitId = activity.getResources().getString(R.string.mn_native_ad_id);

        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);


        builder.forNativeAd(new NativeAdLoadedListener(this, layoutInflater));


        // Video ads start muted.
        com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        com.google.android.gms.ads.nativead.NativeAdOptions adOptions = new com.google.android.gms.ads.nativead.NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new EmptyAdListener()).build();

        // The request is asynchronous, so the result reaches the listener after this method has
        // returned.
        adLoader.loadAd(new AdManagerAdRequest.Builder().build());


    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results carrying request code 100 are handled here.
        int CODE_WRITE_SETTINGS_PERMISSION = 100;
        // Settings.System.canWrite exists only from API 23, so older devices just pass the result
        // to super.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The value is written only when the code matches and the permission is actually
            // granted now; any other combination is only logged.
            if (requestCode == CODE_WRITE_SETTINGS_PERMISSION && Settings.System.canWrite(getActivity())) {
                try {
                    // A refused write throws, and the catch then skips showing the dialog.
                    Settings.System.putFloat(getActivity().getContentResolver(), Settings.System.FONT_SCALE, fontScale);
                    View btnOk = settingsDialog.positiveButton;
                    // The positive button gets its action attached right before the dialog is
                    // shown; settingsDialog must already exist from onCreateView.
                    btnOk.setOnClickListener(new DialogActionListener(settingsDialog, new DialogAction(7)));
                    settingsDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.d("TAG", "CODE_WRITE_SETTINGS_PERMISSION Failed");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the fragment is being recreated, so the loading task runs only on a
        // first creation.
        if (savedInstanceState == null) {
            new LoadingTask(this, 1).execute(new String[]{""});
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_font_size, container, false);

        ActivitySetup.prepare(getActivity());

        fontSeekBar = view.findViewById(R.id.fontSeekBar);
        titleText = view.findViewById(R.id.titleText);
        summaryText = view.findViewById(R.id.summaryText);
        valueText = view.findViewById(R.id.valueText);
        percentText = view.findViewById(R.id.percentText);
        hintText = view.findViewById(R.id.hintText);
        styleContainer = view.findViewById(R.id.styleContainer);
        countText = view.findViewById(R.id.countText);
        previewInput = view.findViewById(R.id.previewInput);
        sampleLayout = view.findViewById(R.id.sampleLayout);
        resetLayout = view.findViewById(R.id.resetLayout);
        previewText = view.findViewById(R.id.previewText);
        infoIcon = view.findViewById(R.id.infoIcon);
        applyButton = view.findViewById(R.id.applyButton);
        manufacturerText = view.findViewById(R.id.manufacturerText);
        manufacturerIcon = view.findViewById(R.id.manufacturerIcon);
        leftRow = view.findViewById(R.id.leftRow);
        rightRow = view.findViewById(R.id.rightRow);
        adFrame = view.findViewById(R.id.frameLayout);

        String dialogMsg = this.getResources().getString(R.string.dialog_msg);
        FragmentActivity dialogActivity;
        // The dialog is assembled by hand: activity set, custom layout inflated, positive button
        // bound to tvYes and the message text filled in, ready for onActivityResult.
        SettingsDialog settingsDialog1 = new SettingsDialog(dialogActivity = getActivity());
        settingsDialog1.activity = dialogActivity;
        settingsDialog1.dialogView = settingsDialog1.getLayoutInflater().inflate(R.layout.custom_alert_dialog, null, false);
        settingsDialog1.positiveButton = settingsDialog1.dialogView.findViewById(R.id.tvYes);
        ImageView imageView = settingsDialog1.dialogView.findViewById(R.id.icon);
        ((TextView) settingsDialog1.dialogView.findViewById(R.id.tvText)).setText(dialogMsg);

        settingsDialog = settingsDialog1;

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Hand_Of_Sean_Demo.ttf");
        previewText.setTypeface(typeface);

        // The listener is kept in a field so onDestroyView can remove this exact instance.
        view.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener = new WindowFocusListener(this, view, inflater));

        recyclerView = view.findViewById(R.id.recyclerView);
        applyButton.setOnClickListener(new FontSettingsClickListener(this,3));

        // The default is 1.0 when the setting is absent; the bar works in percent, so 1.15 becomes
        // progress 115.
        float currentFontScale = Settings.System.getFloat(getContext().getContentResolver(), Settings.System.FONT_SCALE,1.0f);
        fontSeekBar.setProgress(currentFontScale * 100);


        fontSeekBar.setOnSeekChangeListener(new SeekChangeListener(this,16));

        resetRow = view.findViewById(R.id.resetRow);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Apply default at least size of 80 %
            fontSeekBar.setMin(80f);
            // Limit maximum of 250 % of device font.
            fontSeekBar.setMax(250f);
        }


        view.<Button>findViewById(R.id.resetBtn).setOnClickListener(new FontSettingsClickListener(this,4));

        styleNames = getActivity().getResources().getStringArray(R.array.array_styles);
        getActivity().getResources().getStringArray(R.array.array_styles_unicode_id);

        int uid = 0;

        // Each style name yields one card holding a FontTextView, added to styleContainer and
        // styleViews.
        for (String item : styleNames) {
            // nextInt(900) returns 0 to 899, so view ids fall between -350 and 549.
            int id = new Random().nextInt(900) - 350;

            CardView cv = new CardView(getActivity(),null);
            final ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins and padding here are raw pixels.
            lp.setMargins(20,25,0,20);
            cv.setRadius(5);
            cv.setCardElevation(10f);
            cv.setLayoutParams(lp);

            final FontTextView tv = new FontTextView(getActivity());
            final LinearLayout.LayoutParams fltbtnlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(16);
            tv.setPadding(35,16,35,16);
            tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

            tv.setLayoutParams(fltbtnlp);
            tv.setText(item);
            tv.setId(id);
            // uid is the card's position in styleNames, and FontStyleFilter switches on it to
            // choose a conversion, so reordering array_styles changes which conversion each card
            // applies.
            tv.setUnicodeId(uid);
            ++uid;

            cv.addView(tv);
            styleContainer.addView(cv);

            styleViews.add(tv);

            // Each card gets its own listener with selector 2, the same selector for every card.
            tv.setOnClickListener(new FontSettingsClickListener(this,2));


        }

        // The label is formatted with the style count; twelve names pass 12 to string_40.
        countText.setText(getActivity().getResources().getString(R.string.string_40,styleNames.length));
        InputFilter filter = new FontStyleFilter(this);
        // setFilters replaces any filters the layout gave previewInput, leaving only the style
        // filter.
        previewInput.setFilters( new InputFilter[] { filter });

        infoIcon.setOnClickListener(new FontSettingsClickListener(this,5));

        resetLayout.setOnClickListener(new FontSettingsClickListener(this,6));


        // The selector passed to each FontSettingsClickListener tells the actions apart: 0 sample,
        // 1 reset row, 3 apply, 4 reset button, 5 info, 6 reset layout.
        sampleLayout.setOnClickListener(new FontSettingsClickListener(this,0));
        resetRow.setOnClickListener(new FontSettingsClickListener(this,1));


        // Matching is exact on the upper-cased name, so "samsung" becomes "SAMSUNG" and takes the
        // alert branch.
        String manufacturer = Build.MANUFACTURER.toUpperCase();

        // Determine manufacturer and set icons/text accordingly
        if (manufacturer.equals("HUAWEI") ||
                manufacturer.equals("SAMSUNG") ||
                manufacturer.equals("OPPO")) {
            // The three listed makers get the not-supported text with a red alert icon, and every
            // other maker gets the not-tested text with a teal info icon.
            manufacturerText.setText(getActivity().getResources().getString(R.string.not_supported,manufacturer));
            manufacturerIcon.setImageDrawable(getActivity().getDrawable(android.R.drawable.ic_dialog_alert));
            manufacturerIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.ios_red));
        } else {
            manufacturerText.setText(getActivity().getResources().getString(R.string.not_tested,manufacturer));
            manufacturerIcon.setImageDrawable(getActivity().getDrawable(R.drawable.ic_info));
            manufacturerIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.teal_200));
        }

        // The ad load uses getActivity(), so it runs only while the fragment is attached.
        if (isAdded())
            loadNativeAd(inflater, getActivity());

        return view;
    }

    @Override
    public final void onDestroyView() {
        // A view made again later adds its own listener, so this view's one is removed.
        getView().getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        // nativeAd stays null when no ad was delivered.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The value is read again on resume because it may have changed while the fragment was
        // paused, for example on the system settings screen.
        float currentFontScale = Settings.System.getFloat(getActivity().getContentResolver(), Settings.System.FONT_SCALE, 1.0f);
        this.fontSeekBar.setProgress(currentFontScale * 100.0f);
        // The label is rounded to a whole percent: 1.149 gives 114.9, which is shown as 115%.
        this.percentText.setText(new StringBuilder().append(Math.round(100.0f * currentFontScale)).append("%") + "");
    }

}
