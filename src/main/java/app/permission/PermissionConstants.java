/*
 * Key names for the permission type and permission state extras.
 */
package app.permission;

public interface PermissionConstants {

    String EXTRA_PERMISSION_TYPE = "PermissionType";
    String EXTRA_PERMISSION_STATE = "PermissionState";

}
