/*
 * States a permission request passes through; constant names are sent between screens.
 */
package app.permission;

/**
 * Where a permission request stands. The permission screen returns the name as a String extra:
 * AllowComplete with RESULT_OK, RefuseToAuth or RefuseToSetting with RESULT_CANCELED.
 */
public enum PermissionState {
    EmptyState,
    ProcessState,
    AllowComplete,
    RefuseToAuth,
    RefuseToSetting
}
