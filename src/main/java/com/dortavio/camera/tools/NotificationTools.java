/*
 * Posts and updates one ongoing progress notification, either with a custom RemoteViews layout or
 * with the builder's standard progress bar. The constructor gets the system NotificationManager,
 * registers the channel on Android O and later, and then prepares a single shared builder. Both
 * show methods change that builder and post under the same id, so each call replaces the previous
 * notification, and settings left by one method carry into the next. For the custom layout, text
 * colour is chosen by inflating the builder's current content layout, reading its text colour, and
 * comparing it with black.
 */
package com.dortavio.camera.tools;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dortavio.camera.R;

import java.util.Date;
import java.util.LinkedList;

/**
 * 通知栏工具类
 */
public class NotificationTools {
    Context mContext;

    /**
     * One fixed id is used for every post and cancel, so updates replace the notification instead
     * of stacking new ones.
     */
    private final int notifyId = 1002;
    // 创建 通知栏管理工具
    public NotificationManager mNotificationManager;
    // 通知栏样式构造器
    NotificationCompat.Builder mBuilder;

    // 初始化通知栏配置
    public NotificationTools(Context context) {
        // Order matters: the manager must be set before the channel is created. The builder uses
        // the channel id, a static constant that is already set even though it is declared further
        // down.
        this.mContext = context;
        // 获取系统通知栏管理
        mNotificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O (API 26); on earlier versions NotificationCompat
        // ignores the channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initNotificationChannel(mContext);
        }
        initNotify();
    }

    // 创建通知渠道
    @RequiresApi(Build.VERSION_CODES.O)
    public void initNotificationChannel(Context context) {
        // 创建分组
        NotificationChannelGroup group = new NotificationChannelGroup("prilalix", "prilalix");
        mNotificationManager.createNotificationChannelGroup(group);
        //创建渠道
        NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
        // The channel may bypass Do Not Disturb, has lights on, and has no vibration and no sound,
        // so progress updates stay silent. The system keeps an existing channel's behaviour, so
        // changing these values later does not affect a channel already created with this id.
        channel.setBypassDnd(true);
        channel.enableLights(true);
        channel.enableVibration(false);
        channel.setSound(null, null);
        mNotificationManager.createNotificationChannel(channel);
    }

    /** 渠道id **/
    private static final String channelId = "1000";

    /** 初始化通知栏样式 */
    private void initNotify() {
        // The notification is marked ongoing and not auto-cancelled, so tapping it does not
        // dismiss it; its time is stamped once, when the builder is created.
        mBuilder = new NotificationCompat.Builder(mContext, channelId);
        mBuilder.setWhen(System.currentTimeMillis())//时间为当前系统时间
                .setContentIntent(getDefalutIntent())
                .setContentTitle(mContext.getString(R.string.app_mn_name))
                .setPriority(Notification.PRIORITY_DEFAULT)// 设置该通知的优先级
                //常驻通知，不可自动取消
                .setAutoCancel(false)
                .setOngoing(true)
                .setDefaults(4)
                .setSmallIcon(R.mipmap.icon_logos);
    }

    /** 显示自定义进度通知样式 **/
    @SuppressLint("WrongConstant")
    public void showCustomProgressNotify(String text, int progress) {
        // If the user has turned off notifications for the app, only a short toast appears and
        // nothing is posted.
        NotificationManagerCompat notifyCompat = NotificationManagerCompat.from(mContext);
        boolean areNotificationsEnabled = notifyCompat.areNotificationsEnabled();
        if (!areNotificationsEnabled) {
            Toast.makeText(mContext, ",", Toast.LENGTH_SHORT).show();
            return;
        }
        // 自定义布局 模块
        RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.view_custom_progress);
        //设置自定义图标
        remoteViews.setImageViewResource(R.id.custom_progress_icon, R.mipmap.icon_logos);
        //设置标题
        remoteViews.setTextViewText(R.id.tv_custom_progress_title, mContext.getString(R.string.app_mn_name));
        // The time label is the local time as HH:mm at the moment of this call.
        remoteViews.setTextViewText(R.id.tv_custom_time_title, getTime());
        //设置文本
        remoteViews.setTextViewText(R.id.tv_custom_progress_status, text + "\t\t" + progress + "%");
        //设置进度
        remoteViews.setProgressBar(R.id.custom_progressbar, 100, progress, false);
        // The bar's maximum is 100, so progress is a percent. For example, text "Saving" with
        // progress 42 shows "Saving\t\t42%" and a bar 42/100 full.
        remoteViews.setViewVisibility(R.id.custom_progressbar, View.VISIBLE);

        //设置字体颜色
        remoteViews.setInt(R.id.tv_custom_progress_title, "setTextColor", isDarkNotificationTheme(mContext) ? Color.WHITE : Color.BLACK);
        // Each of these three lines runs the full theme detection again, building and inflating
        // each time. Text is white when the detected colour is far from black, and black
        // otherwise.
        remoteViews.setInt(R.id.tv_custom_time_title, "setTextColor", isDarkNotificationTheme(mContext) ? Color.WHITE : Color.BLACK);
        remoteViews.setInt(R.id.tv_custom_progress_status, "setTextColor", isDarkNotificationTheme(mContext) ? Color.WHITE : Color.BLACK);

        mBuilder.setContent(remoteViews)
                .setContentIntent(getDefalutIntent())
                .setTicker("");
        Notification notification = mBuilder.build();
        // The built Notification's contentView is set again to the same RemoteViews, so the posted
        // object carries this layout as its collapsed view.
        notification.contentView = remoteViews;
        mNotificationManager.notify(notifyId, notification);
    }

    /**
     * Zero-pads the local hour (0–23) and minute to HH:mm. For example, 9:05 gives "09:05", 10:07
     * gives "10:07" and 14:30 gives "14:30"; the four branches only add the padding.
     */
    public static String getTime() {
        Date date = new Date(System.currentTimeMillis());

        int hour = date.getHours();
        int minute = date.getMinutes();

        String time;
        if (hour < 10) {
            if (minute < 10) {
                time = "0" + hour + ":0" + minute;
            } else {
                time = "0" + hour + ":" + minute;
            }
        } else {
            if (minute < 10) {
                time = hour + ":0" + minute;
            } else {
                time = hour + ":" + minute;
            }
        }
        return time;
    }

    /** 显示带进度条通知 **/
    public void showSysProgressNotify(String text, int progress) {
        // Uses the builder's own determinate bar with maximum 100, with content text such as
        // "Saving\t\t42%". A custom content view set earlier by showCustomProgressNotify stays on
        // the shared builder.
        mBuilder.
                setContentText(text + "\t\t" + progress + "%").
                setTicker("");
        //设置进度
        mBuilder.setProgress(100, progress, false);
        mNotificationManager.notify(notifyId, mBuilder.build());
    }

    /** 删除 id=notifyId 的通知栏消息 **/
    public void cacelNotify() {
        // Removes the notification under the shared id, whichever show method posted it.
        mNotificationManager.cancel(notifyId);
    }

    /** 简单-默认通知 **/
    public PendingIntent getDefalutIntent() {
        // Builds an activity PendingIntent around an empty Intent with request code 1; the
        // immutable flag is added only from Android M (API 23), where it exists.
        return PendingIntent.getActivity(mContext, 1, new Intent(),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
    }

    /** 判断通知栏是否是黑色背景 **/
    public boolean isDarkNotificationTheme(Context context) {
        // Light text is taken to mean a dark background, so this returns true when the detected
        // colour is not close to black. Any exception during detection gives false.
        try {
            return !isSimilarColor(Color.BLACK, getNotificationColor(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getNotificationColor(Context context) throws Exception {
        // Inflates the layout of the builder's currently built content view. It prefers the colour
        // of android.R.id.title and otherwise scans every TextView. If the built notification has
        // no content view, the exception reaches the caller.
        int layoutId = mBuilder.build().contentView.getLayoutId();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findColor(viewGroup);
    }

    private static boolean isSimilarColor(int baseColor, int color) {
        // Alpha is forced to opaque so only RGB counts, and a Euclidean distance under 180 counts
        // as similar. Black against 0x555555 gives sqrt(3·85²) ≈ 147, which is similar; against
        // 0x808080 it gives ≈ 222, which is not.
        int simpleBaseColor = baseColor | 0xff000000;
        int simpleColor = color | 0xff000000;
        int baseRed = Color.red(simpleBaseColor) - Color.red(simpleColor);
        int baseGreen = Color.green(simpleBaseColor) - Color.green(simpleColor);
        int baseBlue = Color.blue(simpleBaseColor) - Color.blue(simpleColor);
        double value = Math.sqrt(baseRed * baseRed + baseGreen * baseGreen + baseBlue * baseBlue);
        return value < 180.0;
    }

    private static int findColor(ViewGroup parent) {
        // Walks the tree breadth first, using the list as a queue: child ViewGroups are appended
        // and TextViews are checked. The last TextView visited whose colour is not -1 (opaque
        // white as an ARGB int) wins. If none matches, the result stays TRANSPARENT (0), which
        // isSimilarColor reads as black once alpha is forced.
        int color = Color.TRANSPARENT;
        LinkedList<ViewGroup> viewTree = new LinkedList<ViewGroup>();
        viewTree.add(parent);

        while (viewTree.size() > 0) {
            ViewGroup viewGroup = viewTree.getFirst();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                    viewTree.add((ViewGroup) viewGroup.getChildAt(i));

                } else if (viewGroup.getChildAt(i) instanceof TextView) {
                    if (((TextView) viewGroup.getChildAt(i)).getCurrentTextColor() != -1) {
                        color = ((TextView) viewGroup.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // Removes the head just processed, which completes the dequeue; the loop ends when no
            // groups are left.
            viewTree.remove(viewGroup);
        }
        return color;
    }
}
