/*
 * Wraps SharedPreferences for two jobs: string and boolean values in a file the caller names, and
 * three daily counters in the "config_setting" file. Each counter is a pair of keys, a count and
 * the time it was stored. A get*Count method returns the count only while that time is not older
 * than DateUtil.startOfDay of the current time, and otherwise zeroes the pair. To record an
 * attempt, the caller must store the new count together with the current time through the matching
 * reset*Count, because a stored time of 0 reads back as 0.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class RequestCountStore {
    /**
     * 保存键值对到本地SharedPreferences中。
     * */
    public static void putString2(Context context, String fileName, String key, String value) {
        // apply() updates the in-memory copy at once and writes the file in the background, so an
        // immediate read sees the new value.
        SharedPreferences sharedPref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        sharedPref.edit().putString(key, value).apply();
    }

    /**
     * 保存键值对到本地SharedPreferences中。
     * */
    public static void putBoolean2(Context context, String fileName, String key, boolean value) {
        SharedPreferences sharedPref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        sharedPref.edit().putBoolean(key, value).apply();
    }

    /**
     * 读取本地SharedPreferences中的值。
     * */
    public static String getString2(Context context, String fileName, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // A missing key yields "", so an absent key and a stored empty string look the same to
        // callers.
        String restoredText = sharedPref.getString(key, "");
        return restoredText;
    }

    /**
     * 读取本地SharedPreferences中的值。
     * */
    public static boolean getBoolean2(Context context, String fileName, String key, boolean usedDefValue) {
        SharedPreferences sharedPref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        boolean restoredText = sharedPref.getBoolean(key, usedDefValue);
        return restoredText;
    }

    /**
     * 清除本地SharedPreferences中的信息。
     * */
    public static void clearPreferences(Context context, String fileName) {
        SharedPreferences sharedPref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Removes every key in the named file, not just the ones written through this class.
        sharedPref.edit().clear().apply();
    }

    public static void resetSendAuthCodeCount(Context context,int times,long time){
        // Count and time go into one edit, so they are applied together.
        SharedPreferences sharedPreferences = context.getSharedPreferences("config_setting", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt("send_auth_code_count",times)
                .putLong("send_auth_code_count_last_time",time)
                .apply();
    }

    public static void resetLoginFaceCount(Context context,int times,long time){
        SharedPreferences sharedPreferences = context.getSharedPreferences("config_setting", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt("login_face_count",times)
                .putLong("login_face_count_last_time",time)
                .apply();
    }

    public static void resetRegisterFaceCount(Context context,int times,long time){
        SharedPreferences sharedPreferences = context.getSharedPreferences("config_setting", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt("register_face_count",times)
                .putLong("register_face_count_last_time",time)
                .apply();
    }

    //获得当天发送验证码次数，跨天则清零
    public static int getSendAuthCodeCount(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("config_setting", Context.MODE_PRIVATE);
        // Missing keys read as count 0 and time 0, which lies before any start of day, so a
        // counter that was never written reports 0.
        int count = sharedPreferences.getInt("send_auth_code_count",0);
        long lastTime = sharedPreferences.getLong("send_auth_code_count_last_time",0);
        int result = 0;
        // Example: a count of 3 stored yesterday evening is older than the start of today, so this
        // returns 0 and writes 0 and 0; if it was stored this morning, it returns 3.
        if(DateUtil.startOfDay(System.currentTimeMillis()) > lastTime){
            // The zeroing write is skipped when the count is already 0, which avoids a write on
            // every call.
            if(count > 0){
                resetSendAuthCodeCount(context,0,0);
            }
        }else {
            result = count;
        }
        return result;
    }


    //获得当天人脸登录次数，跨天则清零
    public static int getLoginFaceCount(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("config_setting", Context.MODE_PRIVATE);
        int count = sharedPreferences.getInt("login_face_count",0);
        long lastTime = sharedPreferences.getLong("login_face_count_last_time",0);
        int result = 0;
        // Same rule as getSendAuthCodeCount, applied to the face-login keys.
        if(DateUtil.startOfDay(System.currentTimeMillis()) > lastTime){
            if(count > 0){
                resetLoginFaceCount(context,0,0);
            }
        }else {
            result = count;
        }

        return result;
    }

    //获得当天人脸注册次数，跨天则清零
    public static int getRegisterFaceCount(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("config_setting", Context.MODE_PRIVATE);
        int count = sharedPreferences.getInt("register_face_count",0);
        long lastTime = sharedPreferences.getLong("register_face_count_last_time",0);
        int result = 0;
        // Same rule again, applied to the face-register keys.
        if(DateUtil.startOfDay(System.currentTimeMillis()) > lastTime){
            if(count > 0){
                resetRegisterFaceCount(context,0,0);
            }
        }else {
            result = count;
        }

        return result;
    }
}
