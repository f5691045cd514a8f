/*
 * Bottom sheet that shows a native ad with buttons to quit the activity or close the sheet. The
 * caller must set nativeAd and nativeAdView before the view is built, and set activity before the
 * quit button is tapped. When the view is built, each ad view is registered by id, filled from the
 * ad, or hidden when the ad lacks that asset. The ad view is then placed in the media container.
 */
package app.font;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorvenix.android.font.pal.xyz.R;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class NativeAdDialogFragment extends BottomSheetDialogFragment {
    public Activity activity;
    public NativeAd nativeAd;
    public NativeAdView nativeAdView;
    public FrameLayout mediaContainer;
    public TextView finishButton;
    public TextView dismissButton;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The cast holds because the base class builds a BottomSheetDialog; the show listener
        // expands it when it opens.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        dialog.setOnShowListener(new BottomSheetShowListener(dialog));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_native_ad, container, false);
        this.mediaContainer = (FrameLayout) view.findViewById(R.id.full_screen_media_contener);
        this.finishButton = (TextView) view.findViewById(R.id.quit_btn);
        this.dismissButton = (TextView) view.findViewById(R.id.dismiss_btn);
        this.finishButton.setOnClickListener(new CloseClickListener(this, 0));
        this.dismissButton.setOnClickListener(new CloseClickListener(this, 1));
        // Without both ad fields only the two buttons are set up, and the media container keeps
        // its layout visibility.
        if (this.nativeAd != null && this.nativeAdView != null) {
            NativeAd nativeAd2 = this.nativeAd;
            NativeAdView nativeAdView2 = this.nativeAdView;
            // The ad view layout must hold views with these ids, with a MediaView, a Button for
            // the call to action, an ImageView for the icon and a RatingBar for the stars, or the
            // casts below throw.
            nativeAdView2.setMediaView((MediaView) nativeAdView2.findViewById(R.id.ad_media));
            nativeAdView2.setHeadlineView(nativeAdView2.findViewById(R.id.ad_headline));
            nativeAdView2.setBodyView(nativeAdView2.findViewById(R.id.ad_text));
            nativeAdView2.setCallToActionView(nativeAdView2.findViewById(R.id.ad_call_to_action));
            nativeAdView2.setIconView(nativeAdView2.findViewById(R.id.ad_logo));
            nativeAdView2.setPriceView(nativeAdView2.findViewById(R.id.ad_price));
            nativeAdView2.setStarRatingView(nativeAdView2.findViewById(R.id.ad_stars));
            nativeAdView2.setStoreView(nativeAdView2.findViewById(R.id.ad_store));
            nativeAdView2.setAdvertiserView(nativeAdView2.findViewById(R.id.ad_advertiser));
            ((TextView) nativeAdView2.getHeadlineView()).setText(nativeAd2.getHeadline());
            nativeAdView2.getMediaView().setMediaContent(nativeAd2.getMediaContent());
            // Most missing assets use INVISIBLE, so the layout keeps their space; only the icon
            // uses GONE and gives its space up.
            if (nativeAd2.getBody() == null) {
                nativeAdView2.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView2.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView2.getBodyView()).setText(nativeAd2.getBody());
            }
            if (nativeAd2.getCallToAction() == null) {
                nativeAdView2.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView2.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) nativeAdView2.getCallToActionView()).setText(nativeAd2.getCallToAction());
            }
            if (nativeAd2.getIcon() == null) {
                nativeAdView2.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView2.getIconView()).setImageDrawable(nativeAd2.getIcon().getDrawable());
                nativeAdView2.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd2.getPrice() == null) {
                nativeAdView2.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView2.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView2.getPriceView()).setText(nativeAd2.getPrice());
            }
            if (nativeAd2.getStore() == null) {
                nativeAdView2.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView2.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView2.getStoreView()).setText(nativeAd2.getStore());
            }
            if (nativeAd2.getStarRating() == null) {
                nativeAdView2.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) nativeAdView2.getStarRatingView()).setRating(nativeAd2.getStarRating().floatValue());
                nativeAdView2.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd2.getAdvertiser() == null) {
                nativeAdView2.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) nativeAdView2.getAdvertiserView()).setText(nativeAd2.getAdvertiser());
                nativeAdView2.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            // The ad is attached after its views are registered and filled.
            nativeAdView2.setNativeAd(nativeAd2);
            VideoController videoController = nativeAd2.getMediaContent().getVideoController();
            // Video callbacks are set only when the media holds a video.
            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(new VideoLifecycleNoOp());
            }
            this.mediaContainer.setVisibility(View.VISIBLE);
            // addView throws if nativeAdView still has a parent, such as the container from an
            // earlier onCreateView, so it is taken out of that parent first.
            if (nativeAdView2.getParent() != null) {
                ((ViewGroup) nativeAdView2.getParent()).removeView(nativeAdView2);
            }
            // Clearing the container first keeps at most one ad view in it when the view is built
            // again.
            this.mediaContainer.removeAllViews();
            this.mediaContainer.addView(nativeAdView2);
        }
        // A tap outside the sheet cancels it; getDialog is not null here because the dialog is
        // made in onCreateDialog.
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }
}
