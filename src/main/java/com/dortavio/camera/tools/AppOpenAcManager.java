/*
 * Sends advert links to an installed app through an ACTION_VIEW intent with the app's own URI
 * scheme, falling back to AdWebActivity or a system browser. Every app launch is gated by
 * checkPackage, which answers false whenever MyPreferences.hasAgreePrivacyAgreement is false, so
 * the fallbacks run then. openWebView turns app schemes back into https before handing the link to
 * AdWebActivity.
 */
package com.dortavio.camera.tools;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dortavio.camera.activity.homepage.AdWebActivity;
import com.dortavio.camera.push.MyPreferences;
import com.dortavio.camera.utils.LogUtil;

public class AppOpenAcManager {

    /**
     * 检查某一应用包是否存在
     */
    public static boolean checkPackage(Context context, String packageName) {
        // Checked first, so no package lookup happens before consent.
        if (!MyPreferences.getInstance(context).hasAgreePrivacyAgreement()){
            return false;
        }

        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // An unknown package throws NameNotFoundException, which maps to false.
            // GET_UNINSTALLED_PACKAGES also matches apps removed with their data kept.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts an explicit component by package and class name. NEW_TASK allows a non-Activity
     * context, and a missing component throws to the caller because nothing is caught.
     */
    public static void openApp(Context context, String packname, String appName) {
        ComponentName componentName = new ComponentName(packname, appName);
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * openType 2 opens AdWebActivity and 3 returns without opening anything. Any other value tries
     * the app and, when it is absent, the system browser.
     */
    public static void openTaoBaoApp(int openType, final Context context, String resource_Name, String resource_href) { //一般Url
        LogUtil.i("LoadAdHelper", "===openTaoBaoApp url===" + resource_href);

        if (openType == 2) { //1.APP打开，2H5打开，3系统浏览器打开
            openWebView(context, resource_Name, resource_href);
        } else if (openType == 3) {
            return;
        } else {
            //查询是否安装淘宝app
            if (AppOpenAcManager.checkPackage(context, "com.taobao.taobao")) {
                //样例链接:
                // taobao://h5.m.taobao.com/app/topic/pages/index?wh_weex=true&name=shop_template_2018&topicId=1592
                if (resource_href.startsWith("https://")) {
                    // Only the scheme is swapped, and host and path are kept. Once one prefix is
                    // replaced the later checks cannot match, so at most one rewrite happens.
                    resource_href = resource_href.replaceFirst("https://", "taobao://");
                }
                if (resource_href.startsWith("http://")) {
                    resource_href = resource_href.replaceFirst("http://", "taobao://");
                }
                if (resource_href.startsWith("tbopen://")) {
                    resource_href = resource_href.replaceFirst("tbopen://", "taobao://");
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                LogUtil.i("LoadAdHelper", "===openTaoBaoApp url1111111===" + resource_href);
                intent.setData(Uri.parse(resource_href));
                // Unlike the other app branches, this intent sets no NEW_TASK flag, so the caller
                // must pass an Activity context.
                context.startActivity(intent);
            } else {
                // 打开系统浏览器
                openSystemWeb(context, resource_href);
            }
        }

    }

    /**
     * Routes by openType like openTaoBaoApp, but a missing app falls back to AdWebActivity. Only
     * an https prefix is rewritten, so http links reach the app unchanged.
     */
    public static void openTianMaoApp(int openType, Context context, String resource_Name, String resource_href) {
        LogUtil.i("LoadAdHelper", "===openTianMaoApp url===" + resource_href);

        if (openType == 2) { //1.APP打开，2H5打开，3系统浏览器打开
            openWebView(context, resource_Name, resource_href);
        } else if (openType == 3) {
            return;
        } else {
            if (AppOpenAcManager.checkPackage(context, "com.tmall.wireless")) {
                // 唤起天猫APP
                //样例链接：tmall://page.tm/itemDetail?id=564215644547
                if (resource_href.startsWith("https://")) {
                    resource_href = resource_href.replaceFirst("https://", "tmall://");
                }

                LogUtil.i("LoadAdHelper", "===openTianMaoApp url1111111===" + resource_href);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(resource_href));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // 打开WebView。
                openWebView(context, resource_Name, resource_href);
            }
        }

    }

    /**
     * Same openType routing. The link goes to the app unchanged, or to AdWebActivity when the app
     * is absent.
     */
    public static void openJingDongApp(int openType, Context context, String resource_Name, String resource_href) {
        LogUtil.i("LoadAdHelper", "===openJingDongApp url===" + resource_href);
        if (openType == 2) { //1.APP打开，2H5打开，3系统浏览器打开
            openWebView(context, resource_Name, resource_href);
        } else if (openType == 3) {
            return;
        } else {
            //可以唤醒京东
            if (AppOpenAcManager.checkPackage(context, "com.jingdong.app.mall")) {
                LogUtil.i("LoadAdHelper", "===openJingDongApp url1111111===" + resource_href);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(resource_href));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                openWebView(context, resource_Name, resource_href);
            }
        }

    }

    public static void openPinDuoDuoApp(int openType, Context context, String resource_Name, String resource_href) { //一般Url
        LogUtil.i("LoadAdHelper", "===openPinDuoDuoApp url===" + resource_href);
        // openType is never read here; only whether the app is installed decides the route.
        boolean bInstalled = checkPackage(context, "com.xunmeng.pinduoduo");
        if (bInstalled) {
            if (resource_href.startsWith("https://mobile.yangkeduo.com/app.html?launch_url=")) {
                // The web launch prefix is removed here; the app prefix is added once below when
                // the intent data is built.
                resource_href = resource_href.substring("https://mobile.yangkeduo.com/app.html?launch_url=".length());
            }
            LogUtil.i("LoadAdHelper", "===openPinDuoDuoApp url1111111===" + resource_href);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // A stripped launch_url value such as goods.html?id=1 is appended after the app
            // prefix. Any other link is appended whole, scheme included.
            intent.setData(Uri.parse("pinduoduo://com.xunmeng.pinduoduo/" + resource_href));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // 打开WebView。
            openWebView(context, resource_Name, resource_href);
        }

    }

    /**
     * Each app scheme becomes https with host and path kept, so AdWebActivity gets a web link;
     * other schemes pass unchanged. The name and link travel as the title and resource_href
     * extras.
     */
    public static void openWebView(Context context, String resource_Name, String resource_href) {
        LogUtil.i("LoadAdHelper", "===openWebView url===" + resource_href);
        if (resource_href.startsWith("taobao://")) {
            resource_href = resource_href.replaceFirst("taobao://", "https://");
        }
        if (resource_href.startsWith("tbopen://")) {
            resource_href = resource_href.replaceFirst("tbopen://", "https://");
        }
        if (resource_href.startsWith("tmall://")) {
            resource_href = resource_href.replaceFirst("tmall://", "https://");
        }
        if (resource_href.startsWith("yangkeduo://")) {
            resource_href = resource_href.replaceFirst("yangkeduo://", "https://");
        }
        if (resource_href.startsWith("pinduoduo://")) {
            resource_href = resource_href.replaceFirst("pinduoduo://", "https://");
        }
        // No NEW_TASK flag here either, so this start also needs an Activity context.
        Intent intent = new Intent(context, AdWebActivity.class);
        intent.putExtra("title", resource_Name);
        intent.putExtra("resource_href", resource_href);
        context.startActivity(intent);

    }

    /**
     * Any failure to start, such as no app handling the URI, is caught and only printed.
     */
    public static void openSystemWeb(Context context, String url){
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
