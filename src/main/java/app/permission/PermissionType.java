package app.permission;

/**
 * What a screen asks permission for. The name travels as a String extra
 * ({@link PermissionConstants#EXTRA_PERMISSION_TYPE}) to the permission screen and back, and
 * {@link PermissionHelper} maps each type to its runtime permissions.
 */
public enum PermissionType {
    CallPhone,
    TakePhoto,
    Album,
    AlbumAndPhoto,
    RecordAudio,
    RecordVideo,
    FineLocation,
    WriteStorage,
    AVCallAudio,
    AVCallVideo,
    PostNotifications,
    NotificationPhone,
    Camera,
    SendSms,
    ReadContacts,
    InstallPackages
}
