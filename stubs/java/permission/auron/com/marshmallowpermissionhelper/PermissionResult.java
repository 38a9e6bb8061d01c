// Stand-in for the MarshmallowPermissionHelper library (not served here): the answers to a permission request.
package permission.auron.com.marshmallowpermissionhelper;

public interface PermissionResult {
    void permissionGranted();

    void permissionDenied();

    void permissionForeverDenied();
}
