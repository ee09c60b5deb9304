/*
 * The permission screen reads the type back from the name, so renaming a constant changes the
 * value that is passed.
 */
package app.permission;

/**
 * What a screen asks permission for. The name travels as a String extra to the permission screen
 * and back; the helper of this package maps each type to its runtime permissions.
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
