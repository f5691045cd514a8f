/*
 * Handles the allow button of the write settings dialog by sending the user to grant the app
 * permission to change system settings.
 */
package app.font;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public final class WriteSettingsPermissionListener implements DialogInterface.OnClickListener {
    public final FontSettingsClickListener owner;

    public WriteSettingsPermissionListener(FontSettingsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The package URI opens the grant screen for this app only. Request code 100 routes
            // the result to the fragment's onActivityResult.
            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            intent.setData(Uri.parse("package:" + this.owner.fragment.getActivity().getPackageName()));
            this.owner.fragment.startActivityForResult(intent, 100);
        } else {
            // Older releases go through ActivityCompat with the same request code 100.
            ActivityCompat.requestPermissions(this.owner.fragment.getActivity(), new String[]{"android.permission.WRITE_SETTINGS"}, 100);
        }
    }
}
