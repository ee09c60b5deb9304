/*
 * Turns a PermissionType into the Android runtime permission names that apply on the running API
 * level, checks those names against the current process, and builds the localized title,
 * explanation, tip and dialog strings shown for that type. getPermissions is the one mapping that
 * hasPermissions and getDeniedPermissions walk through. getPermissionTexts mirrors several of its
 * API-level branches so that titles name the same groups that get requested. Every method is
 * static and keeps no state: each call reads Build.VERSION.SDK_INT afresh and resolves strings
 * through the given Context. createAuthIntent hands a type string to PermissionAuthActivity under
 * the EXTRA_PERMISSION_TYPE key.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lqr.permission.PermissionAuthActivity;

import java.util.ArrayList;
import java.util.List;

import com.syvivex.welfare.R;

/**
 * Holds only static helpers with no shared fields, so its methods can be called in any order and
 * from any caller holding a Context.
 */
public class PermissionHelper {

    /**
     * Builds an explicit Intent aimed at PermissionAuthActivity and returns it without starting
     * it; the caller decides when to launch.
     */
    public static Intent createAuthIntent(Context context, String permissionType) {
        Intent i = new Intent(context, PermissionAuthActivity.class);
        // The value is stored as a plain String rather than a PermissionType, under the shared key
        // from PermissionConstants.
        i.putExtra(PermissionConstants.EXTRA_PERMISSION_TYPE, permissionType);
        return i;
    }

    /**
     * Returns true only when every name from getPermissions(type) is granted, and stops at the
     * first one that is not. A type with nothing to request on this API level counts as granted.
     * For example, WriteStorage on API 29 maps to null, so the loop is skipped and the result is
     * true.
     */
    public static boolean hasPermissions(Context context, PermissionType type) {
        String[] ps = getPermissions(type);
        if (ps != null && ps.length > 0) {
            for (int i = 0; i < ps.length; i++) {
                // checkCallingOrSelfPermission checks the process on the other side of an IPC
                // call. When no IPC call is in progress, it checks this app's own grant.
                int referrerPermission = context.checkCallingOrSelfPermission(ps[i]);
                if (referrerPermission != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Collects the names that are not yet granted, keeping the order getPermissions gives them. A
     * null or empty mapping yields an empty list, never null. Example: RecordVideo on API 30 with
     * only CAMERA granted returns [RECORD_AUDIO].
     */
    public static List<String> getDeniedPermissions(Context context, PermissionType type) {
        List<String> list = new ArrayList<>();
        String[] ps = getPermissions(type);
        if (ps != null && ps.length > 0) {
            for (int i = 0; i < ps.length; i++) {
                int referrerPermission = context.checkCallingOrSelfPermission(ps[i]);
                if (referrerPermission != PackageManager.PERMISSION_GRANTED) {
                    list.add(ps[i]);
                }
            }
        }
        return list;
    }

    /**
     * Maps a type to the permission names to request on the running API level. It returns null
     * when none apply: WriteStorage outside API 23–28, InstallPackages below 26, PostNotifications
     * below 33, and any type not tested here. Each branch assigns a default array and then
     * replaces it for specific API ranges, so the last matching assignment wins.
     */
    public static String[] getPermissions(PermissionType type) {
        // Staying null means nothing to request: hasPermissions treats it as granted and
        // getDeniedPermissions as an empty list.
        String[] ps = null;
        if (type == PermissionType.CallPhone) {
            ps = new String[]{Manifest.permission.CALL_PHONE};
        } else if (type == PermissionType.TakePhoto) {
            ps = new String[]{Manifest.permission.CAMERA};
            // On API 23–28 the request also carries WRITE_EXTERNAL_STORAGE, listed before CAMERA.
            // At every other level only CAMERA is asked.
            if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 29) {
                ps = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            }
        } else if (type == PermissionType.Album || type == PermissionType.AlbumAndPhoto) {
            // AlbumAndPhoto appends CAMERA after the storage or media names. The else branch
            // handles Album, which asks for storage or media only.
            if (type == PermissionType.AlbumAndPhoto) {
                // This default survives only on API 29–32, where none of the following tests
                // match: READ_EXTERNAL_STORAGE plus CAMERA.
                ps = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                // Below 29 the write permission joins the read permission, giving three names.
                if (Build.VERSION.SDK_INT < 29) {
                    ps = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                } else if (Build.VERSION.SDK_INT >= 34) {
                    ps = new String[]{Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA};
                } else if (Build.VERSION.SDK_INT == 33) {
                    ps = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA};
                }
            } else {
                // Album below 33 keeps just READ_EXTERNAL_STORAGE. Levels 33 and 34+ switch to the
                // media permissions.
                ps = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                if (Build.VERSION.SDK_INT < 29) {
                    if (type == PermissionType.AlbumAndPhoto) {
                        ps = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    }
                } else if (Build.VERSION.SDK_INT >= 34) {
                    ps = new String[]{Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                } else if (Build.VERSION.SDK_INT == 33) {
                    ps = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                }
            }
        } else if (type == PermissionType.RecordAudio) {
            ps = new String[]{Manifest.permission.RECORD_AUDIO};
            // On API 23–28 WRITE_EXTERNAL_STORAGE is listed before RECORD_AUDIO. This matches the
            // storage name that getPermissionTexts adds to the title for that range.
            if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 29) {
                ps = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
            }
        } else if (type == PermissionType.RecordVideo) {
            ps = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            // Same storage rule as RecordAudio: three names on 23–28 and two elsewhere.
            if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 29) {
                ps = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            }
        } else if (type == PermissionType.FineLocation) {
            // Fine and coarse location are requested together at every API level.
            ps = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        } else if (type == PermissionType.WriteStorage) {
            // Outside 23–28 ps stays null. hasPermissions then reports WriteStorage as granted,
            // and getPermissionTexts returns null for it.
            if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 29) {
                ps = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            }
        } else if (type == PermissionType.AVCallAudio) {
            // Both call types start with MODIFY_AUDIO_SETTINGS and RECORD_AUDIO. API 31 and later
            // append BLUETOOTH_CONNECT last.
            ps = new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO};
            if (Build.VERSION.SDK_INT >= 31) {
                ps = new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT};
            }
        } else if (type == PermissionType.AVCallVideo) {
            // The video call adds CAMERA: three names below 31 and four from 31.
            ps = new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
            if (Build.VERSION.SDK_INT >= 31) {
                ps = new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT};
            }
        } else if (type == PermissionType.PostNotifications || type == PermissionType.NotificationPhone) {
            // Below 33 only NotificationPhone gets a permission, READ_PHONE_STATE;
            // PostNotifications stays null.
            if (type == PermissionType.NotificationPhone) {
                ps = new String[]{Manifest.permission.READ_PHONE_STATE};
            }

            // From 33, POST_NOTIFICATIONS replaces the earlier assignment and comes first.
            // NotificationPhone then adds READ_PHONE_STATE after it.
            if (Build.VERSION.SDK_INT >= 33) {
                ps = new String[]{Manifest.permission.POST_NOTIFICATIONS};
                if (type == PermissionType.NotificationPhone) {
                    ps = new String[]{Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE};
                }
            }
        } else if (type == PermissionType.Camera) {
            ps = new String[]{Manifest.permission.CAMERA};
        } else if (type == PermissionType.SendSms) {
            ps = new String[]{Manifest.permission.SEND_SMS};
        } else if (type == PermissionType.ReadContacts) {
            ps = new String[]{Manifest.permission.READ_CONTACTS};
        } else if (type == PermissionType.InstallPackages) {
            // REQUEST_INSTALL_PACKAGES is listed only from API 26; earlier levels fall through to
            // null.
            if (Build.VERSION.SDK_INT >= 26) {
                ps = new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES};
            }
        }
        // Each call allocates a new array, so a caller that changes it does not affect later
        // results.
        return ps;
    }

    /**
     * Returns {title, content} for the explanation of a type. The title fills
     * permission_title_format with app_name and one or more permission display names joined by
     * "、". The content fills permission_content_format with a prefix and a description. Types not
     * tested here give two empty strings. WriteStorage outside API 23–28 returns null instead of
     * an array, so callers must check for null.
     */
    public static String[] getPermissionTexts(Context context, PermissionType type) {
        // These empty defaults are what an untested type returns.
        String title = "";
        String content = "";
        if (type == PermissionType.CallPhone) {
            String phoneText = context.getString(R.string.call_phone_description);
            title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.phone_permission_name));
            content = context.getString(R.string.permission_content_format, context.getString(R.string.permission_content_prefix), phoneText);
        } else if (type == PermissionType.TakePhoto) {
            title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.camera_permission_name));
            content = context.getString(R.string.permission_content_format, context.getString(R.string.permission_content_prefix), context.getString(R.string.take_photo_description));
            // The storage name is added here because getPermissions adds WRITE_EXTERNAL_STORAGE on
            // these levels.
            if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 29) {
                // Android 6 至 9 标题中加上存储权限
                title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.storage_permission_name) + "、" + context.getString(R.string.camera_permission_name));
            }
        } else if (type == PermissionType.Album || type == PermissionType.AlbumAndPhoto) {
            // Both album types start with the storage name only, even on 33 and later where media
            // permissions are requested.
            title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.storage_permission_name));
            content = context.getString(R.string.permission_content_format, context.getString(R.string.permission_content_prefix), context.getString(R.string.album_description));
            // From API 34 the content swaps in permission_content_prefix_v34 for the usual prefix.
            if (Build.VERSION.SDK_INT >= 34) {
                content = context.getString(R.string.permission_content_format, context.getString(R.string.permission_content_prefix_v34), context.getString(R.string.album_description));
            }
            // AlbumAndPhoto checks CAMERA at display time. If the camera is already granted, the
            // storage-only title and album text stay as they are. Otherwise the title names
            // storage and camera, and the content switches to album_camera_description with the
            // regular prefix, which also replaces the v34 prefix on API 34 and later.
            if (type == PermissionType.AlbumAndPhoto) {
                if (context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.storage_permission_name) + "、" + context.getString(R.string.camera_permission_name));
                    String albumText1 = context.getString(R.string.album_camera_description);
                    content = context.getString(R.string.permission_content_format, context.getString(R.string.permission_content_prefix), albumText1);
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (Build.VERSION.SDK_INT >= 34) {
                            content = context.getString(R.string.permission_content_format, context.getString(R.string.permission_content_prefix), context.getString(R.string.album_camera_description));
                        }
                    }
                }
            }
        } else if (type == PermissionType.RecordAudio) {
            title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.microphone_permission_name));
            // The description string takes app_name as its own format argument, nested inside the
            // content format.
            content = context.getString(R.string.permission_content_format, context.getString(R.string.permission_content_prefix), context.getString(R.string.record_audio_description, context.getString(R.string.app_name)));
            // On 23–28 the title also names storage, in step with the WRITE_EXTERNAL_STORAGE entry
            // from getPermissions.
            if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 29) {
                // Android 6 至 9 标题中加上存储权限
                title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.storage_permission_name) + "、" + context.getString(R.string.microphone_permission_name));
            }
        } else if (type == PermissionType.RecordVideo) {
            title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.camera_permission_name) + "、" + context.getString(R.string.microphone_permission_name));
            content = context.getString(R.string.permission_content_format, context.getString(R.string.permission_content_prefix), context.getString(R.string.record_video_description, context.getString(R.string.app_name)));
            // The title order is storage, camera, microphone, the same order getPermissions uses
            // for this range.
            if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 29) {
                // Android 6 至 9 标题中加上存储权限
                title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.storage_permission_name) + "、" + context.getString(R.string.camera_permission_name) + "、" + context.getString(R.string.microphone_permission_name));
            }
        } else if (type == PermissionType.FineLocation) {
            // The title names one location group although getPermissions requests both fine and
            // coarse location.
            title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.location_permission_name));
            content = context.getString(R.string.permission_content_format, context.getString(R.string.permission_content_prefix), context.getString(R.string.location_description, context.getString(R.string.app_name)));
        } else if (type == PermissionType.WriteStorage) {
            // Same API window as the WriteStorage branch of getPermissions. Outside it the method
            // returns null rather than the empty pair.
            if (Build.VERSION.SDK_INT < 23 || Build.VERSION.SDK_INT >= 29) {
                // 仅 Android 6 至 9 需要存储权限
                return null;
            }
            title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.storage_permission_name));
            content = context.getString(R.string.permission_content_format, context.getString(R.string.permission_content_prefix), context.getString(R.string.storage_description, context.getString(R.string.app_name)));
        } else if (type == PermissionType.AVCallAudio) {
            // On API 31 and later the title adds bluetooth and the content uses
            // av_call_audio_description. Below 31 it reuses the RecordAudio title and text.
            if (Build.VERSION.SDK_INT >= 31) {
                title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.microphone_permission_name) + "、" + context.getString(R.string.bluetooth_permission_name));
                content = context.getString(R.string.permission_content_format, context.getString(R.string.permission_content_prefix), context.getString(R.string.av_call_audio_description, context.getString(R.string.app_name)));
            } else {
                title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.microphone_permission_name));
                content = context.getString(R.string.permission_content_format, context.getString(R.string.permission_content_prefix), context.getString(R.string.record_audio_description, context.getString(R.string.app_name)));
            }
        } else if (type == PermissionType.AVCallVideo) {
            // On 31 and later the title lists microphone, camera, then bluetooth. Below 31 the
            // content reuses record_video_description.
            if (Build.VERSION.SDK_INT >= 31) {
                title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.microphone_permission_name) + "、" + context.getString(R.string.camera_permission_name) + "、" + context.getString(R.string.bluetooth_permission_name));
                content = context.getString(R.string.permission_content_format, context.getString(R.string.permission_content_prefix), context.getString(R.string.av_call_video_description, context.getString(R.string.app_name)));
            } else {
                title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.microphone_permission_name) + "、" + context.getString(R.string.camera_permission_name));
                content = context.getString(R.string.permission_content_format, context.getString(R.string.permission_content_prefix), context.getString(R.string.record_video_description, context.getString(R.string.app_name)));
            }
        } else if (type == PermissionType.PostNotifications || type == PermissionType.NotificationPhone) {
            // Both notification types share this content, and only the title differs. The texts
            // are built on every API level, including below 33, where PostNotifications maps to
            // null in getPermissions.
            content = context.getString(R.string.permission_content_format, context.getString(R.string.permission_content_prefix), context.getString(R.string.notification_description));
            if (type == PermissionType.NotificationPhone) {
                title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.notification_permission_name) + "、" + context.getString(R.string.phone_permission_name));
            } else {
                title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.notification_permission_name));
            }
        } else if (type == PermissionType.Camera) {
            title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.camera_permission_name));
            // Camera uses camera_description, while TakePhoto uses take_photo_description under
            // the same camera title.
            content = context.getString(R.string.permission_content_format, context.getString(R.string.permission_content_prefix), context.getString(R.string.camera_description));
        } else if (type == PermissionType.SendSms) {
            title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.sms_permission_name));
            content = context.getString(R.string.permission_content_format, context.getString(R.string.permission_content_prefix), context.getString(R.string.send_sms_description));
        } else if (type == PermissionType.ReadContacts) {
            title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.contacts_permission_name));
            content = context.getString(R.string.permission_content_format, context.getString(R.string.permission_content_prefix), context.getString(R.string.contacts_description, context.getString(R.string.app_name)));
        } else if (type == PermissionType.InstallPackages) {
            title = context.getString(R.string.permission_title_format, context.getString(R.string.app_name), context.getString(R.string.install_permission_name));
            content = context.getString(R.string.permission_content_format, context.getString(R.string.permission_content_prefix), context.getString(R.string.install_packages_description, context.getString(R.string.app_name)));
        }
        // Index 0 holds the title and index 1 the content.
        return new String[]{title, content};
    }

    /**
     * Builds a one-line tip from permission_tip_format, using the caller's appName rather than
     * R.string.app_name, plus a usage string for the type. Album types always get null. AV call
     * types get null unless state is PermissionState.ProcessState, and state changes nothing for
     * other types. Notification types use notification_tip_format, and untested types return the
     * empty string.
     */
    public static String getPermissionTip(Context context, PermissionType type, PermissionState state, String appName) {
        String tip = "";
        if (type == PermissionType.CallPhone) {
            tip = context.getString(R.string.permission_tip_format, appName, context.getString(R.string.call_phone_usage));
        } else if (type == PermissionType.TakePhoto) {
            tip = context.getString(R.string.permission_tip_format, appName, context.getString(R.string.camera_usage));
        } else if (type == PermissionType.Album || type == PermissionType.AlbumAndPhoto) {
            // Album and AlbumAndPhoto never have a tip, whatever the state.
            tip = null;
        } else if (type == PermissionType.RecordAudio) {
            tip = context.getString(R.string.permission_tip_format, appName, context.getString(R.string.record_audio_usage));
        } else if (type == PermissionType.RecordVideo) {
            tip = context.getString(R.string.permission_tip_format, appName, context.getString(R.string.record_video_usage));
        } else if (type == PermissionType.FineLocation) {
            tip = context.getString(R.string.permission_tip_format, appName, context.getString(R.string.location_usage));
        } else if (type == PermissionType.WriteStorage) {
            tip = context.getString(R.string.permission_tip_format, appName, context.getString(R.string.storage_usage));
        } else if (type == PermissionType.AVCallAudio || type == PermissionType.AVCallVideo) {
            // The audio usage is set first and replaced for video, so AVCallVideo ends with
            // av_call_video_usage.
            tip = context.getString(R.string.permission_tip_format, appName, context.getString(R.string.av_call_audio_usage));
            if (type == PermissionType.AVCallVideo) {
                tip = context.getString(R.string.permission_tip_format, appName, context.getString(R.string.av_call_video_usage));
            }
            // 音视频通话只在 ProcessState 下返回提示
            if (state != PermissionState.ProcessState) {
                tip = null;
            }
        } else if (type == PermissionType.PostNotifications || type == PermissionType.NotificationPhone) {
            // Notification types use their own format string with the same two arguments.
            tip = context.getString(R.string.notification_tip_format, appName, context.getString(R.string.notification_usage));
        } else if (type == PermissionType.Camera) {
            // Camera shares camera_usage with TakePhoto, so both produce the same tip.
            tip = context.getString(R.string.permission_tip_format, appName, context.getString(R.string.camera_usage));
        } else if (type == PermissionType.SendSms) {
            tip = context.getString(R.string.permission_tip_format, appName, context.getString(R.string.send_sms_usage));
        } else if (type == PermissionType.ReadContacts) {
            tip = context.getString(R.string.permission_tip_format, appName, context.getString(R.string.contacts_usage));
        } else if (type == PermissionType.InstallPackages) {
            tip = context.getString(R.string.permission_tip_format, appName, context.getString(R.string.install_packages_usage));
        }
        // The result can be null, empty or formatted, and callers must handle all three.
        return tip;
    }

    /**
     * Builds dialog text the same way getPermissionTip builds a tip, but permission_dialog_format
     * takes three arguments: R.string.app_name, then the passed appName, then the usage string. It
     * returns null for album types and for AV call types outside ProcessState, and an empty string
     * for untested types.
     */
    public static String getPermissionDialogMessage(Context context, PermissionType type, PermissionState state, String appName) {
        String tipText = "";
        if (type == PermissionType.CallPhone) {
            tipText = context.getString(R.string.permission_dialog_format, context.getString(R.string.app_name), appName, context.getString(R.string.call_phone_usage));
        } else if (type == PermissionType.TakePhoto) {
            tipText = context.getString(R.string.permission_dialog_format, context.getString(R.string.app_name), appName, context.getString(R.string.camera_usage));
        } else if (type == PermissionType.Album || type == PermissionType.AlbumAndPhoto) {
            // Album types get no dialog message, as in getPermissionTip.
            tipText = null;
        } else if (type == PermissionType.RecordAudio) {
            tipText = context.getString(R.string.permission_dialog_format, context.getString(R.string.app_name), appName, context.getString(R.string.record_audio_usage));
        } else if (type == PermissionType.RecordVideo) {
            tipText = context.getString(R.string.permission_dialog_format, context.getString(R.string.app_name), appName, context.getString(R.string.record_video_usage));
        } else if (type == PermissionType.FineLocation) {
            tipText = context.getString(R.string.permission_dialog_format, context.getString(R.string.app_name), appName, context.getString(R.string.location_usage));
        } else if (type == PermissionType.WriteStorage) {
            tipText = context.getString(R.string.permission_dialog_format, context.getString(R.string.app_name), appName, context.getString(R.string.storage_usage));
        } else if (type == PermissionType.AVCallAudio || type == PermissionType.AVCallVideo) {
            // Same audio-then-video overwrite as getPermissionTip, followed by the same
            // ProcessState check.
            tipText = context.getString(R.string.permission_dialog_format, context.getString(R.string.app_name), appName, context.getString(R.string.av_call_audio_usage));
            if (type == PermissionType.AVCallVideo) {
                tipText = context.getString(R.string.permission_dialog_format, context.getString(R.string.app_name), appName, context.getString(R.string.av_call_video_usage));
            }
            // 音视频通话只在 ProcessState 下返回提示
            if (state != PermissionState.ProcessState) {
                tipText = null;
            }
        } else if (type == PermissionType.PostNotifications || type == PermissionType.NotificationPhone) {
            // notification_dialog_format receives the same three arguments as the general dialog
            // format.
            tipText = context.getString(R.string.notification_dialog_format, context.getString(R.string.app_name), appName, context.getString(R.string.notification_usage));
        } else if (type == PermissionType.Camera) {
            tipText = context.getString(R.string.permission_dialog_format, context.getString(R.string.app_name), appName, context.getString(R.string.camera_usage));
        } else if (type == PermissionType.SendSms) {
            tipText = context.getString(R.string.permission_dialog_format, context.getString(R.string.app_name), appName, context.getString(R.string.send_sms_usage));
        } else if (type == PermissionType.ReadContacts) {
            tipText = context.getString(R.string.permission_dialog_format, context.getString(R.string.app_name), appName, context.getString(R.string.contacts_usage));
        } else if (type == PermissionType.InstallPackages) {
            // InstallPackages uses permission_tip_format with two arguments, so its dialog message
            // is the same text getPermissionTip returns for that type.
            tipText = context.getString(R.string.permission_tip_format, appName, context.getString(R.string.install_packages_usage));
        }
        // As with the tip, the caller may receive null, an empty string or formatted text.
        return tipText;
    }
}
