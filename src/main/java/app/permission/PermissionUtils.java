/*
 * Turns Android permission name strings into a short, deduplicated list of readable group labels
 * taken from string resources, and joins such labels into one display string. Callers pass a list,
 * varargs names or several arrays from PermissionGroups; the two wrappers flatten their input into
 * a list and hand it to toPermissionLabels, whose result can go to joinNames. Labels keep the
 * order in which their first permission appears, and no state is kept between calls.
 */
package app.permission;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.syvivex.welfare.R;

public class PermissionUtils {

    /**
     * The names are string literals, so they are compile-time constants and can serve as case
     * labels in the switch of toPermissionLabels.
     */
    public static final String READ_CELL_BROADCASTS = "android.permission.READ_CELL_BROADCASTS";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";
    public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";
    public static final String READ_MEDIA_VISUAL_USER_SELECTED = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";
    public static final String BLUETOOTH_CONNECT = "android.permission.BLUETOOTH_CONNECT";
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    public static final String REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES";

    // CALENDAR
    public static final String READ_CALENDAR = "android.permission.READ_CALENDAR";
    public static final String WRITE_CALENDAR = "android.permission.WRITE_CALENDAR";

    // CAMERA
    public static final String CAMERA = "android.permission.CAMERA";

    // CONTACTS
    public static final String READ_CONTACTS = "android.permission.READ_CONTACTS";
    public static final String WRITE_CONTACTS = "android.permission.WRITE_CONTACTS";
    public static final String GET_ACCOUNTS = "android.permission.GET_ACCOUNTS";

    // LOCATION
    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    /**
     * Has no case in toPermissionLabels, so on its own it falls to the default branch and yields
     * no label.
     */
    public static final String ACCESS_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    // MICROPHONE
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";

    // PHONE
    public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String CALL_PHONE = "android.permission.CALL_PHONE";
    public static final String USE_SIP = "android.permission.USE_SIP";
    public static final String READ_PHONE_NUMBERS = "android.permission.READ_PHONE_NUMBERS";
    public static final String ANSWER_PHONE_CALLS = "android.permission.ANSWER_PHONE_CALLS";
    /**
     * Unlike the others this name carries the com.android.voicemail prefix; the switch still maps
     * it to the phone label.
     */
    public static final String ADD_VOICEMAIL = "com.android.voicemail.permission.ADD_VOICEMAIL";

    // CALL LOG
    public static final String READ_CALL_LOG = "android.permission.READ_CALL_LOG";
    public static final String WRITE_CALL_LOG = "android.permission.WRITE_CALL_LOG";
    /**
     * Grouped with the call log permissions, whose label depends on the device SDK level (see
     * toPermissionLabels).
     */
    public static final String PROCESS_OUTGOING_CALLS = "android.permission.PROCESS_OUTGOING_CALLS";

    // SENSOR
    public static final String BODY_SENSORS = "android.permission.BODY_SENSORS";
    public static final String ACTIVITY_RECOGNITION = "android.permission.ACTIVITY_RECOGNITION";

    // SMS
    public static final String SEND_SMS = "android.permission.SEND_SMS";
    public static final String RECEIVE_SMS = "android.permission.RECEIVE_SMS";
    public static final String READ_SMS = "android.permission.READ_SMS";
    public static final String RECEIVE_WAP_PUSH = "android.permission.RECEIVE_WAP_PUSH";
    public static final String RECEIVE_MMS = "android.permission.RECEIVE_MMS";

    /**
     * 将权限标签列表拼接为友好字符串
     */
    public static String joinNames(List<String> groupNames) {
        // 复制一份
        List<String> names = new ArrayList<>();
        // The caller's list is only read; a null list throws NullPointerException at addAll.
        names.addAll(groupNames);

        String message = "";
        // The separator is the ideographic enumeration comma, e.g. ["Camera", "Location"] gives
        // "Camera、Location"; an empty list gives "" and a single label is returned unchanged.
        message += TextUtils.join("、", names);
        return message;
    }

    /**
     * 将权限名称映射为用户可读的分组标签
     * 同一组权限的不同子权限映射为同一标签，避免重复显示
     */
    public static List<String> toPermissionLabels(Context context, List<String> permissions) {
        // Receives each label once, in order of first appearance; permissions that share a group
        // label add nothing after the first.
        List<String> labels = new ArrayList<>();

        // A null list throws here, and a null element throws NullPointerException at the switch,
        // since switching on a null String is not allowed.
        for (String permission : permissions) {
            // Every labelled case follows one pattern: read the resource, add it only if the list
            // lacks it. Example: [READ_CALENDAR, WRITE_CALENDAR, CAMERA] becomes [calendar label,
            // camera label].
            switch (permission) {
                // 日历
                case READ_CALENDAR:
                case WRITE_CALENDAR:
                    String readWriteCalendar = context.getString(R.string.CALENDAR);
                    if (!labels.contains(readWriteCalendar)) {
                        labels.add(readWriteCalendar);
                    }
                    break;

                // 联系人 & 账户
                case READ_CONTACTS:
                case WRITE_CONTACTS:
                case GET_ACCOUNTS:
                    String readWriteContactsGetAccount = context.getString(R.string.CONTACTS);
                    if (!labels.contains(readWriteContactsGetAccount)) {
                        labels.add(readWriteContactsGetAccount);
                    }
                    break;

                // 通话记录
                case READ_CALL_LOG:
                case WRITE_CALL_LOG:
                case PROCESS_OUTGOING_CALLS:
                    // On API 29 (Q) and later the call log permissions get their own label; below
                    // that they get the phone label, so on API 28 [READ_CALL_LOG, CALL_PHONE]
                    // yields a single phone label.
                    String readWriteProcessOutCallLog = context.getString(
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                                    R.string.CALL_LOG : R.string.PHONE);
                    if (!labels.contains(readWriteProcessOutCallLog)) {
                        labels.add(readWriteProcessOutCallLog);
                    }
                    break;

                // 位置
                case ACCESS_FINE_LOCATION:
                // Only fine and coarse location are matched; the background location name reaches
                // the default branch.
                case ACCESS_COARSE_LOCATION:
                    String accessLocation = context.getString(R.string.LOCATION);
                    if (!labels.contains(accessLocation)) {
                        labels.add(accessLocation);
                    }
                    break;

                case BLUETOOTH_CONNECT:
                    String bluetoothConnect = context.getString(R.string.BLUETOOTH);
                    if (!labels.contains(bluetoothConnect)) {
                        labels.add(bluetoothConnect);
                    }
                    break;

                // 麦克风
                case RECORD_AUDIO:
                    String recordAudio = context.getString(R.string.MICROPHONE);
                    if (!labels.contains(recordAudio)) {
                        labels.add(recordAudio);
                    }
                    break;

                // 电话
                case READ_PHONE_STATE:
                case CALL_PHONE:
                case ADD_VOICEMAIL:
                case USE_SIP:
                case READ_PHONE_NUMBERS:
                case ANSWER_PHONE_CALLS:
                    String phoneNumber = context.getString(R.string.PHONE);
                    if (!labels.contains(phoneNumber)) {
                        labels.add(phoneNumber);
                    }
                    break;

                case CAMERA:
                    String camera = context.getString(R.string.CAMERA);
                    if (!labels.contains(camera)) {
                        labels.add(camera);
                    }
                    break;

                case BODY_SENSORS:
                    String bodySensors = context.getString(R.string.BODY_SENSORS);
                    if (!labels.contains(bodySensors)) {
                        labels.add(bodySensors);
                    }
                    break;

                // 短信
                case SEND_SMS:
                case RECEIVE_SMS:
                case READ_SMS:
                case RECEIVE_WAP_PUSH:
                case RECEIVE_MMS:
                    // 带 SMS 字样的统一为短信
                    String smsLetter = context.getString(R.string.SMS);
                    if (!labels.contains(smsLetter)) {
                        labels.add(smsLetter);
                    }
                    break;

                // 存储权限
                case READ_EXTERNAL_STORAGE:
                case WRITE_EXTERNAL_STORAGE:
                    // Storage and the media permissions yield separate labels, so a request
                    // holding both READ_EXTERNAL_STORAGE and READ_MEDIA_IMAGES shows two entries.
                    String readWriteExternalStorage = context.getString(R.string.STORAGE);
                    if (!labels.contains(readWriteExternalStorage)) {
                        labels.add(readWriteExternalStorage);
                    }
                    break;

                // 图片与视频
                case READ_MEDIA_IMAGES:
                case READ_MEDIA_VIDEO:
                    String mediaImagesVideo = context.getString(R.string.MEDIA_IMAGES_VIDEO);
                    if (!labels.contains(mediaImagesVideo)) {
                        labels.add(mediaImagesVideo);
                    }
                    break;

                case READ_MEDIA_AUDIO:
                    String readMediaAudio = context.getString(R.string.MEDIA_AUDIO);
                    if (!labels.contains(readMediaAudio)) {
                        labels.add(readMediaAudio);
                    }
                    break;

                case READ_MEDIA_VISUAL_USER_SELECTED:
                    // 只读取标签，不加入列表
                    context.getString(R.string.VISUAL_MEDIA_SELECTED);
                    break;

                // 通知
                case POST_NOTIFICATIONS:
                    String postNotifications = context.getString(R.string.NOTIFICATION);
                    if (!labels.contains(postNotifications)) {
                        labels.add(postNotifications);
                    }
                    break;

                // 安装应用
                case REQUEST_INSTALL_PACKAGES:
                    String requestInstallPackages = context.getString(R.string.PACKAGE_INSTALL);
                    if (!labels.contains(requestInstallPackages)) {
                        labels.add(requestInstallPackages);
                    }
                    break;

                case ACTIVITY_RECOGNITION:
                    String activityRecognition = context.getString(R.string.ACTIVITY_RECOGNITION);
                    if (!labels.contains(activityRecognition)) {
                        labels.add(activityRecognition);
                    }
                    break;

                // This name, and any string not matched above, produces no label and is silently
                // skipped; a list holding only such names returns an empty list.
                case READ_CELL_BROADCASTS:
                default:
                    break;
            }
        }

        return labels;
    }

    public static List<String> toLabelsFromNames(Context context, String... permissionNames) {
        // Arrays.asList wraps the varargs array; calling with no names gives an empty list and so
        // an empty result.
        return toPermissionLabels(context, Arrays.asList(permissionNames));
    }

    public static List<String> toLabelsFromGroups(Context context, String[] ...permissionGroup) {
        // Groups are appended in argument order, and permissions that repeat across groups are
        // collapsed later by toPermissionLabels, e.g. CALL_LOG plus PHONE below API 29 gives one
        // phone label.
        List<String> names = new ArrayList<>();
        for (String[] group : permissionGroup) {
            names.addAll(Arrays.asList(group));
        }
        return toPermissionLabels(context, names);
    }

    /**
     * Arrays of permission names bundled by the group they are shown under, meant as arguments to
     * toLabelsFromGroups; no array exists here for the media, notification or install permissions.
     */
    public static final class PermissionGroups {
        public static final String[] CALENDAR = {
                READ_CALENDAR,
                WRITE_CALENDAR,
        };

        /**
         * Qualified because inside this nested class the simple name CAMERA would resolve to the
         * array being declared, not to the outer string.
         */
        public static final String[] CAMERA = {
                PermissionUtils.CAMERA
        };

        public static final String[] CONTACTS = {
                READ_CONTACTS,
                WRITE_CONTACTS,
                GET_ACCOUNTS
        };

        /**
         * Yields only the location label, since the background entry has no case in the switch.
         */
        public static final String[] LOCATION = {
                ACCESS_FINE_LOCATION,
                ACCESS_COARSE_LOCATION,
                ACCESS_BACKGROUND_LOCATION
        };

        public static final String[] MICROPHONE = {
                RECORD_AUDIO
        };

        /**
         * Every entry maps to the same phone label, so the whole group produces one label.
         */
        public static final String[] PHONE = {
                READ_PHONE_STATE,
                CALL_PHONE,
                USE_SIP,
                READ_PHONE_NUMBERS,
                ANSWER_PHONE_CALLS,
                ADD_VOICEMAIL
        };

        /**
         * Produces the call log label on API 29 and later and the phone label below it.
         */
        public static final String[] CALL_LOG = {
                READ_CALL_LOG,
                WRITE_CALL_LOG,
                PROCESS_OUTGOING_CALLS
        };
        /**
         * Qualified for the same reason as CAMERA: the array's own name would otherwise shadow the
         * outer constant.
         */
        public static final String[] BODY_SENSORS = {
                PermissionUtils.BODY_SENSORS
        };

        /**
         * Qualified like the other single-entry groups whose array name matches the outer
         * constant.
         */
        public static final String[] ACTIVITY_RECOGNITION = {
                PermissionUtils.ACTIVITY_RECOGNITION
        };

        public static final String[] SMS = {
                PermissionUtils.SEND_SMS,
                PermissionUtils.RECEIVE_SMS,
                PermissionUtils.READ_SMS,
                PermissionUtils.RECEIVE_WAP_PUSH,
                PermissionUtils.RECEIVE_MMS
        };

        /**
         * Both entries share the storage label, so this group produces one label.
         */
        public static final String[] STORAGE = {
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE
        };

        /**
         * Contains only BLUETOOTH_CONNECT, which maps to the bluetooth label.
         */
        public static final String[] BLUETOOTH = {
                PermissionUtils.BLUETOOTH_CONNECT
        };

    }

}
