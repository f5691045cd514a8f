/*
 * Ad listener that overrides nothing, so every ad event gets the base class's empty handling.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;

public final class EmptyAdListener extends AdListener {
}
