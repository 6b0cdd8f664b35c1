/*
 * Opens route planning in the AMap, Tencent and Baidu map apps by building their URI schemes and
 * starting a view intent. It also checks by package name whether each app is installed. The open
 * methods add most parameters only when they are non-empty, and they put every value into the URI
 * without encoding, so callers must pass URI-safe text. startActivity is called directly, and
 * Android throws ActivityNotFoundException when no app handles the URI, so callers should check
 * the matching is…Installed method first. openAmapShowMap is different: it shares a web link
 * instead of opening an app.
 */
package com.belrofen.anylocation.utis;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.wandersnail.commons.util.SysShareUtils;
import cn.wandersnail.commons.util.SystemUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class MapNavigator {
    public static String amapPackage = "com.autonavi.minimap";

    public static String tencentPackage = "com.tencent.map";

    public static String baiduPackage = "com.baidu.BaiduMap";

    /**
     * sid, sla, slon, sname and did are added only when non-empty; dlat, dlon, dname, dev and t
     * are always added, so a null dname becomes the literal text null.
     */
    public static void openAmapRoute(Context context, String src, String sid, String sla, String slon,
                                    String sname, String did, String dlat, String dlon, String dname,
                                    int dev, int t) {
        // src is concatenated even when it is empty, and a null src turns into the text null.
        StringBuilder uri = new StringBuilder("amapuri://route/plan?sourceApplication=" + src);
        
        if (!TextUtils.isEmpty(sid)) {
            uri.append("&sid=").append(sid);
        }
        if (!TextUtils.isEmpty(sla)) {
            uri.append("&sla=").append(sla);
        }
        if (!TextUtils.isEmpty(slon)) {
            uri.append("&slon=").append(slon);
        }
        if (!TextUtils.isEmpty(sname)) {
            uri.append("&sname=").append(sname);
        }
        if (!TextUtils.isEmpty(did)) {
            uri.append("&did=").append(did);
        }
        uri.append("&dlat=").append(dlat)
                .append("&dlon=").append(dlon)
                .append("&dname=").append(dname)
                .append("&dev=").append(dev)
                .append("&t=").append(t);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse(uri.toString()));
        context.startActivity(intent);
    }

    /**
     * Checks only whether the package is present, by its package name, not whether it can handle
     * the URI scheme.
     */
    public static boolean isAmapInstalled(@NonNull Context context) {
        return SystemUtils.isAppInstalled(context, amapPackage);
    }
    
    public static boolean isTencentMapInstalled(@NonNull Context context) {
        return SystemUtils.isAppInstalled(context, tencentPackage);
    }

    public static boolean isBaiduMapInstalled(@NonNull Context context) {
        return SystemUtils.isAppInstalled(context, baiduPackage);
    }

    /**
     * Checks AMap, then Baidu, then Tencent, and stops at the first app it finds.
     */
    public static boolean isAnyMapInstalled(@NonNull Context context) {
        return isAmapInstalled(context) || isBaiduMapInstalled(context) || isTencentMapInstalled(context);
    }

    /**
     * Only type has a default: a null or empty type becomes drive. Every other parameter is left
     * out when empty.
     */
    public static void openTencentRoute(Context context, String type, String from, String fromcoord, String to, String tocoord) {
        if (TextUtils.isEmpty(type)) {
            type = "drive";
        }
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=" + type);
        if (!TextUtils.isEmpty(from)) {
            uri.append("&from=").append(from);
        }
        if (!TextUtils.isEmpty(fromcoord)) {
            uri.append("&fromcoord=").append(fromcoord);
        }
        if (!TextUtils.isEmpty(to)) {
            uri.append("&to=").append(to);
        }
        if (!TextUtils.isEmpty(tocoord)) {
            uri.append("&tocoord=").append(tocoord);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse(uri.toString()));
        context.startActivity(intent);
    }

    /**
     * 跳转百度地图软件行进路线规划
     */
    public static void openBaiduRoute(Context context, String src, String origin, String destination, String mode,
                                     String region, String originRegion, String destinationRegion, String selectedTab,
                                     String index, String target, String coordType) {
        // Appends coord_type first when it is given, then the other optional parameters in a fixed
        // order; selectedTab is sent under the key sy.
        StringBuilder uri = new StringBuilder("baidumap://map/direction?src=" + src);
        if (!TextUtils.isEmpty(coordType)) {
            uri.append("&coord_type=").append(coordType);
        }
        if (!TextUtils.isEmpty(origin)) {
            uri.append("&origin=").append(origin);
        }
        if (!TextUtils.isEmpty(destination)) {
            uri.append("&destination=").append(destination);
        }
        if (!TextUtils.isEmpty(mode)) {
            uri.append("&mode=").append(mode);
        }
        if (!TextUtils.isEmpty(region)) {
            uri.append("&region=").append(region);
        }
        if (!TextUtils.isEmpty(originRegion)) {
            uri.append("&origin_region=").append(originRegion);
        }
        if (!TextUtils.isEmpty(destinationRegion)) {
            uri.append("&destination_region=").append(destinationRegion);
        }
        if (!TextUtils.isEmpty(selectedTab)) {
            uri.append("&sy=").append(selectedTab);
        }
        if (!TextUtils.isEmpty(index)) {
            uri.append("&index=").append(index);
        }
        if (!TextUtils.isEmpty(target)) {
            uri.append("&target=").append(target);
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse(uri.toString()));
        context.startActivity(intent);
    }

    /**
     * Opens no app: it passes name and an AMap web link to SysShareUtils.shareText.
     */
    public static void openAmapShowMap(@NonNull Context context, int showType, int mapType, double lon, double lat, @NonNull String name, @NonNull String address) {
        // The link puts latitude before longitude, the opposite of the parameter order, each with
        // six decimals. Locale.ENGLISH keeps the decimal separator a dot. For example, showType 1,
        // mapType 0, lat 39.9 and lon 116.4 give 1_0_39.900000_116.400000; only name and address
        // are URL-encoded.
        SysShareUtils.shareText(context, name, "https://lbs.amap.com/tools/showmap/?1_" + String.format(Locale.ENGLISH, "%d_%d_%.6f_%.6f&=%s&=%s&=&=&=", showType, mapType, lat, lon, encodeParam(name), encodeParam(address)));
    }

    /**
     * Every Java platform must support UTF-8, so the branch that returns s unencoded should not be
     * reached in practice.
     */
    private static String encodeParam(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return s;
        }
    }
}
