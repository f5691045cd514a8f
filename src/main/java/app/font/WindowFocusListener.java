/*
 * Counts each time the font size screen's window gains focus, in a counter kept on the
 * application, and loads a native ad on every second gain.
 */
package app.font;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lorvenix.android.font.pal.xyz.MyApp;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final FontSizeFragment fragment;
    public final View rootView;
    public final LayoutInflater inflater;

    public WindowFocusListener(FontSizeFragment fragment, View rootView, LayoutInflater inflater) {
        this.fragment = fragment;
        this.rootView = rootView;
        this.inflater = inflater;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Focus changes are ignored while the fragment is detached, because it would have no
        // activity to read.
        if (this.fragment.isAdded() && hasFocus) {
            this.fragment.focusCount = ((MyApp) this.fragment.getActivity().getApplication()).focusCount;
            MyApp application = (MyApp) this.fragment.getActivity().getApplication();
            int count = this.fragment.focusCount;
            application.focusCount = count + 1;
            // The value read before the increment decides. Counts 2, 4, 6 load an ad; 0 and odd
            // counts do not.
            if (count % 2 == 0 && count != 0) {
                this.fragment.loadNativeAd(this.inflater, this.fragment.getActivity());
            }
        }
    }
}
