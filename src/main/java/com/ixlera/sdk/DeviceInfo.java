/*
 * Gathers device and app facts for the SDK from Android system services, the package manager and
 * Ixlera's application context. These cover app name and version, Android ID, screen size,
 * notification and background state, dark mode, platform and device type. Most values are read
 * fresh on each call through static methods. DeviceConstants instead holds values computed once,
 * when that interface is first initialized. SystemInfo wraps a few of the same reads as live
 * static methods.
 */
package com.ixlera.sdk;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.MessagingServiceType;

import pl.express.traficar.R;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class DeviceInfo {

    public static String getAppName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means the label has no string resource, so the raw nonLocalizedLabel is
        // used; otherwise the resource is resolved, giving the localized name.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Reports false when the notification service is missing, when app notifications are off, or
     * when the default or alternate channel ID from NotificationChannelIds is set to
     * IMPORTANCE_NONE. Other channels are not checked, and an empty channel list gives true.
     */
    private static boolean hasNotificationChannelsEnabled() {

        NotificationManager notificationManager = (NotificationManager) Ixlera.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return false;
        }

        if (!notificationManager.areNotificationsEnabled()) {
            return false;
        }

        List<NotificationChannel> list = notificationManager.getNotificationChannels();
        for (NotificationChannel notificationChannel : list) {
            if ((Objects.equals(NotificationChannelIds.getInstance().getDefaultChannelId(), notificationChannel.getId()) || Objects.equals(NotificationChannelIds.getInstance().getAlternateChannelId(), notificationChannel.getId())) &&
                    notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }
        return true;
    }

    @Nullable
    public static String getVersionName() {
        try {
            // Any failure in the package lookup, including a missing context, returns null rather
            // than throwing.
            return Ixlera.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(Ixlera.getApplicationContext().getPackageName(), 0).versionName;
        } catch (Exception ignored) {
            return null;
        }
    }

    @Nullable
    public static String getVersionCode() {
        try {
            // String concatenation turns the int versionCode into text, so 42 becomes "42".
            return Ixlera.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(Ixlera.getApplicationContext().getPackageName(), 0).versionCode + "";
        } catch (Exception ignored) {
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        return Settings.Secure.getString(Ixlera.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static String resolvePlatform() {
        // GMS and a null or unrecognized service all give "android"; only HMS gives "harmony_os".
        MessagingServiceType messagingService = Ixlera.getMessagingService();
        if (messagingService != null) {
            if (messagingService == MessagingServiceType.GMS) {
                return "android";
            } else if (messagingService == MessagingServiceType.HMS) {
                return "harmony_os";
            }
        }
        return "android";
    }

    private static String resolveDeviceTypeName() {
        // Decided by the app's R.bool.isTablet resource, not by screen measurements.
        boolean isTablet = Ixlera.getApplicationContext().getResources().getBoolean(R.bool.isTablet);
        if (isTablet) {
            return "TABLET";
        } else {
            return "SMARTPHONE";
        }
    }

    @NonNull
    public static Point getScreenSize() {
        // Stays (0, 0) when the window manager or default display is unavailable, so callers
        // should treat zero as unknown.
        Point point = new Point();
        WindowManager windowManager = (WindowManager) Ixlera.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            if (display != null) {
                display.getSize(point);
            }
        }
        return point;
    }

    @NonNull
    public static String getNotificationStatus() {
        return hasNotificationChannelsEnabled() ? "enabled" : "disabled";
    }

    /**
     * @return True, if background data is restricted for the device
     */
    public static boolean isBackgroundRestricted2() {
        // isBackgroundRestricted exists only from Android P (API 28); older versions report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ActivityManager activityManager = (ActivityManager) Ixlera.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            return activityManager.isBackgroundRestricted();
        }
        return false;
    }

    @SuppressLint("ConstantLocale")
    public interface DeviceConstants {
        String model = android.os.Build.MODEL;
        String manufacturer = android.os.Build.MANUFACTURER;
        String deviceType = getDeviceType();
        String platform = getPlatform();
        String osVersion = android.os.Build.VERSION.RELEASE;
        String language = Locale.getDefault().getLanguage();
        String notificationStatus = getNotificationStatus();
        Boolean darkMode = isDarkMode();

    }

    @SuppressLint("ConstantLocale")
    public interface SystemInfo {

        static String getOsVersion() {
            return Build.VERSION.RELEASE;
        }

        static String getPlatformName() {
            return DeviceInfo.getPlatform();
        }

        static boolean isDarkModeEnabled() {
            return DeviceInfo.isDarkMode();
        }

        /**
         * @return device's language
         */
        static String getLanguage2() {
            return Locale.getDefault().getLanguage();
        }
    }

    /**
     * @return True, if dark mode is enabled on the device
     */
    public static Boolean isDarkMode() {
        // Masks uiMode to its night bits and compares the result with NIGHT_YES: 0x21 & 0x30 gives
        // 0x20, so true; 0x11 & 0x30 gives 0x10, so false. Reads the system Resources, not the
        // app's.
        return (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    @NonNull
    public static String getPlatform() {
        return resolvePlatform();
    }

    @NonNull
    public static String getDeviceType() {
        return resolveDeviceTypeName();
    }
}
