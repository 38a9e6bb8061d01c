// Stand-in for the MarshmallowPermissionHelper library (not served here): asks for runtime permissions through
// the platform and tells the PermissionResult whether they were granted, denied, or denied for good.
package permission.auron.com.marshmallowpermissionhelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

public class ActivityManagePermission extends Activity {
    private PermissionResult permissionResult;

    public boolean isPermissionsGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void askCompactPermissions(String[] permissions, PermissionResult permissionResult) {
        this.permissionResult = permissionResult;
        requestPermissions(permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0, askAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                askAgain |= shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        if (granted) {
            permissionResult.permissionGranted();
        } else if (askAgain) {
            permissionResult.permissionDenied();
        } else {
            permissionResult.permissionForeverDenied();
        }
    }

    public void openSettingsApp(Context context) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName())));
    }
}
