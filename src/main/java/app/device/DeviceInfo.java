/*
 * Collects device identifiers and network details through static methods, each of which returns
 * null, 0 or a fixed default instead of throwing when the context, system service, permission or
 * API level does not allow a read. Most methods take the caller's Context, but the operator lookup
 * takes its context from the QiMingADXSDK singleton. The MAC lookup chooses between a
 * network-interface scan and the WifiManager by API level, and the IMSI and IMEI reads return null
 * from Android 10 on.
 */
package app.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.ja.adx.qiming.QiMingADXSDK;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device related information
 */
public abstract class DeviceInfo {

    // Get ANDROID_ID
    public static String getAndroidId(Context context) {
        if (context == null) {
            return null;
        }

        try {
            // Returns the secure-settings value, or the system-settings value when the first is
            // null or empty; an exception from either read is printed and turned into null.
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                // Fall back to the deprecated Settings.System value
                id = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
            }
            return id;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get mobile operator type


     @return Operator type, 1: China Mobile 2: China Telecom 3: China Unicom 0：Unknown*/
    public static int getMobileOperatorType() {

        // The context comes from the SDK singleton rather than a parameter, so the result is 0
        // until that singleton holds a context.
        Context context = QiMingADXSDK.getInstance().getContext();

        if (context == null) {
            return 0;
        }

        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

        if (telephonyManager == null) {
            return 0;
        }
        String networkOperator = telephonyManager.getNetworkOperator();

        // The operator string is matched exactly against fixed lists; an empty or unlisted value
        // falls through to 0.
        switch (networkOperator){
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
            case "46013":
                return 1;

            case "46011":
            case "46003":
            case "46012":
                return 2;

            case "46006":
            case "46001":
            case "46010":
            case "46009":
                return 3;

            default:
                return 0;

        }

    }


    /**
     * Get the first five characters of the IMSI
     */
    public static String getImsi(Context context) {
        if (context == null) {
            return null;
        }
        // From Android 10 the method returns null without touching the TelephonyManager, and it
        // also returns null when READ_PHONE_STATE is not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (null == telephonyManager) return null;

            String imsi = null;
            // getSubscriberId is read on every API from 21 (the SDK's minimum) up to 28.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    imsi = telephonyManager.getSubscriberId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // An unavailable subscriber id becomes an empty string, so from here the method
            // returns a string of at most five characters; for a 15-character id only the first
            // five are kept.
            if (imsi == null) {
                imsi = "";
            }

            if (imsi.length() > 5) {
                imsi = imsi.substring(0, 5);
            }
            return imsi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Get MAC address
     */
    public static String getMacAddress(Context context) {
        if (context == null) {
            return null;
        }
        // From Android 6 the address is read from the wlan0 network interface, and below that from
        // the WifiManager connection info.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getWlanMacAddress();
        } else {
            return getWifiMacAddress(context);
        }
    }

    private static String getWifiMacAddress(Context context) {
        // Starts from the fixed default, which is also returned when the permission, the
        // WifiManager or its connection info is missing, or when the reported address is empty; an
        // exception keeps the value held at that point.
        String macAddress = "02:00:00:00:00:00";

        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                return macAddress;
            }

            WifiManager wifiMan = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiMan == null) {
                return macAddress;
            }
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            if (wifiInfo == null) {
                return macAddress;
            }
            macAddress = wifiInfo.getMacAddress();
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = "02:00:00:00:00:00";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return macAddress;
    }

    private static String getWlanMacAddress() {
        String mac = "02:00:00:00:00:00";
        try {
            // Only the interface named wlan0, compared ignoring case, is read; if none exists or
            // the enumeration throws, the default is returned.
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(intf.getName())) {
                    continue;
                }

                byte[] buf = intf.getHardwareAddress();

                // An interface with no hardware address yields an empty string, not the default.
                if (buf == null) {
                    return "";
                }

                StringBuilder buffer = new StringBuilder();
                for (byte b : buf) {
                    // Each byte becomes two uppercase hex digits and a colon, so bytes 0x1A and
                    // 0x2B build 1A:2B: and the trailing colon is removed below to give 1A:2B.
                    buffer.append(String.format("%02X:", b));
                }

                if (buffer.length() > 0) {
                    buffer.deleteCharAt(buffer.length() - 1);
                }
                mac = buffer.toString();

                // Stops after the first wlan0 match.
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac;
    }

    public static String getImei(Context context) {
        if (context == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }
        try {
            String imei = null;
            // Without READ_PHONE_STATE the result stays null.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager == null) {
                    return null;
                }

                // On Android 8 and 9 getImei is tried first; if it throws or gives an empty value,
                // getDeviceId is tried, which is also the only source below Android 8.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        imei = telephonyManager.getImei();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (TextUtils.isEmpty(imei)) {
                    try {
                        imei = telephonyManager.getDeviceId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return imei;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
