/*
 * Holds what a review request needs: the context, this app's package name and a ServiceClient. The
 * client, and with it its handler thread, exists only when the Play Store package is found at
 * construction. Callers must check it for null before binding.
 */
package reviewcore;

import android.content.Context;
import android.content.pm.PackageManager;

import playcore.PlayLogger;
import playservice.ServiceClient;

/**
 * The review requests of one app. client is null when the Play Store app is not installed.
 */
public class ReviewService {
    public static final String STORE_PACKAGE = "com.android.vending";
    public static final PlayLogger LOGGER = new PlayLogger("ReviewService");

    public final Context context;
    public final String packageName;
    public final ServiceClient client;

    public ReviewService(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
        this.client = storeInstalled(context) ? new ServiceClient(context) : null;
    }

    private static boolean storeInstalled(Context context) {
        try {
            // Flags 0 asks only whether the package exists; NameNotFoundException means it does
            // not.
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
