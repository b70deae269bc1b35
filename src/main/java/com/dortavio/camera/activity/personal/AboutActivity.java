/*
 * Shows the About screen: the app version, links to the ping, privacy, terms, contact and settings
 * pages, and an update entry. On creation it builds a CheckUpdateHelper that reports through
 * callbackOnSucc. When an update is found, the update text becomes tappable, and a tap downloads
 * the package in the background with progress notifications and then launches the system
 * installer. The global Constants.isUpdateApk flag marks a download in progress, so this screen
 * does not start a second one. Repeated taps on one image open the server address screen.
 */
package com.dortavio.camera.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.OnDownloadListener;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.UpdateAppBean;
import com.dortavio.camera.presenter.CheckUpdateHelper;
import com.dortavio.camera.presenter.viewinface.CheckUpdateView;
import com.dortavio.camera.tools.NotificationTools;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;

import java.io.File;

public class AboutActivity extends BaseActivity implements CheckUpdateView {

	@BindView(R.id._ping)
	RelativeLayout Ping;
	@BindView(R.id._web)
	RelativeLayout Web;
	@BindView(R.id.SIX)
	ImageView SIX;
	@BindView(R.id.ab_ban)
	TextView abBan;
	@BindView(R.id.right_ab)
	ImageView rightAb;
	@BindView(R.id.set_pri)
	RelativeLayout setPri;
	@BindView(R.id.about_top)
	RelativeLayout aboutTop;
	@BindView(R.id.app_version)
	RelativeLayout appVersion;
	@BindView(R.id.ab_server)
	TextView abServer;
	@BindView(R.id.rl_server)
	RelativeLayout rlServer;
	@BindView(R.id.activity_about)
	RelativeLayout activityAbout;
	@BindView(R.id.versionName)
	TextView versionNames;
	@BindView(R.id.rights_reserved)
	TextView rightsReserved;
	@BindView(R.id.tv_update)
	TextView tvUpdate;
	@BindView(R.id.rl_contact_us_lay)
	RelativeLayout rlContactUsLay;
	@BindView(R.id.rl_server_agreement_lay)
	RelativeLayout rlServerAgreementLay;

	private Context context;
	String versionName=null;
	boolean isFirst=true;
	/**
	 * Tap counter for the SIX image. It starts at 1, so the server-address screen opens on the
	 * sixth tap.
	 */
	int i=1;

	/**
	 * Update info from the last successful check; onUploadOk reads its download URL and force
	 * version.
	 */
	private UpdateAppBean mUpdateAppBean;
	CheckUpdateHelper checkUpdateHelper;
	NotificationTools notificationTools;
	/**
	 * Becomes true only when callbackOnSucc receives an update, and it gates the tv_update tap.
	 */
	boolean isClick = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setView(R.layout.activity_about);
		setTvTitle(getResources().getString(R.string.about_niuniu));

		context = this;
		checkUpdateHelper =new CheckUpdateHelper(this);
		notificationTools = new NotificationTools(this);

		// clickUpdate sends this same fixed version string when it checks for updates.
		versionNames.setText(getResources().getString(R.string.about_prilalix_version) + "V 5.1.1");

		rightsReserved.setVisibility(View.GONE);
		Web.setVisibility(View.GONE);
	}
	/**
	 * 跳转到googl play 当前app的详情页面
	 *
	 * @param appPkg 应用包名
	 */
	public void launchAppDetail(String appPkg) {
		try {
			LogUtil.i(DevApi.HJZLOG, "google play launchAppDetail appPkg:::"+ appPkg);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Builds a store details URL for the package and limits the intent to the Play Store
			// app. If that app is absent, startActivity throws and the catch only logs it.
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPkg));
			intent.setPackage("com.android.vending");// 使用Google Play打开
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.i(DevApi.HJZLOG, "google play launchAppDetail:::" + e.getMessage());
		}
	}



	@OnClick({R.id._web, R.id._ping, R.id.app_version,
			R.id.set_pri,R.id.rl_server, R.id.SIX,
			R.id.tv_update,R.id.rl_contact_us_lay, R.id.rl_server_agreement_lay
	})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_update:
				if (Utils.isFastClick())
					return;
				// Taps are ignored until a check has reported an update.
				if (!isClick)
					return;

				if (Constants.isUpdateApk){//正在下载更新
					ToastUtils.MyToastCenter(getString(R.string.update_app_loading));
				}else {
					onUploadOk();
				}
				break;
			case R.id.SIX:
				//连续点击7次进入服务器地址设置
				i++;
				// Example: i goes 2, 3, 4, 5, 6, 7 over six taps. At 7 the screen opens and the
				// counter returns to 1 for the next round.
				if (i==7){
					startActivity(new Intent(AboutActivity.this,SeverIpActivity.class));
					i=1;
				}
				break;
			case R.id._ping:
				if (Utils.isFastClick())
					return;
				startActivity(new Intent(AboutActivity.this, PingActivity.class));
				break;
			case R.id._web:
				if (Utils.isFastClick())
					return;
				gotoSiteOficial();
				break;
			case R.id.app_version:
				if (Utils.isFastClick())
					return;
				UMenEventManager.setClickInfoUp();//友盟
				clickUpdate();
				break;
			case R.id.rl_contact_us_lay:
				if (Utils.isFastClick())
					return;
				startActivity(new Intent(this, HelpAActivity.class));
				break;

			case R.id.rl_server:
				if (Utils.isFastClick())
					return;
				ShopH5Activity.gotoPrivacyPolicy(AboutActivity.this);
				break;
			case R.id.set_pri:
				if (Utils.isFastClick())
					return;
				startActivity(new Intent(this,SetPriActivity.class));
				break;
			case R.id.rl_server_agreement_lay:
				if (Utils.isFastClick())
					return;
				ShopH5Activity.gotoTermsOfService(AboutActivity.this);
				break;
			default:
				break;
		}
	}

	/**
	 * Starts an update check with the fixed version string unless a download is already running,
	 * in which case it only shows a toast. The result arrives in callbackOnSucc or callbackError.
	 */
	public void clickUpdate(){
		if (Constants.isUpdateApk){//正在下载更新
			ToastUtils.MyToastCenter(getString(R.string.update_app_loading));
		}else {
			if (checkUpdateHelper!=null){
				checkUpdateHelper.checkUpdate("5.1.1");
			}
		}
	}

	public void onUploadOk() {
		// Without a checked update there is no URL or version to use, so nothing happens.
		if (mUpdateAppBean==null||mUpdateAppBean.getApp()==null){
			return;
		}

		ToastUtils.MyToastCenter(getString(R.string.downloading_background));
		// The flag is set before any file work so that taps during the download see it as running;
		// every exit below clears it again.
		Constants.isUpdateApk = true;
		// Both names share one stem: the update directory, the app name and the force version. For
		// a force version of 6.0, the two files differ only in their .mapp and .apk endings.
		String mappEname = LocalStorageUtils.getUpdateApkDir() + getString(R.string.app_mn_name)+mUpdateAppBean.getApp().getForce_version()+".mapp";
		String strApkName = LocalStorageUtils.getUpdateApkDir() +  getString(R.string.app_mn_name)+mUpdateAppBean.getApp().getForce_version()+".apk";

		/**如果存在mapp删除重新下载*/
		File mappFile = new File(mappEname);
		// The download always writes to the .mapp name, so any leftover file is deleted and the
		// new download starts fresh.
		if (mappFile.exists()) {
			LogUtil.i("onUploadOk","mappFile.exists() 删除mapp");
			FileUtil.deleteFile(mappEname);
		}
		/**如果apk已存在直接安装*/
		File mFile = new File(strApkName);
		// In this class a file gets the .apk name only after a finished download is renamed, so an
		// existing one is installed without downloading again.
		if (mFile.exists()) {
			LogUtil.i("onUploadOk","apkFile.exists() 直接升级APP");
			installApk(mFile);
			Constants.isUpdateApk =false;
			return;
		}

		// Shows the notification at 0 before the first progress callback arrives.
		notificationTools.showSysProgressNotify(getString(R.string.ready_to_download),0);

		OkHttpUtils.getInstance().download(mUpdateAppBean.getApp().getUrl(), mappFile, new OnDownloadListener() {
			@Override
			public void onDownloadSuccess(File file) {
				notificationTools.cacelNotify();

				// Renaming the file to the .apk name after success is what marks the package as
				// complete for the next call.
				file.renameTo(mFile);
				installApk(mFile);
				Constants.isUpdateApk =false;
			}

			@Override
			public void onDownloading(int progress) {
				notificationTools.showSysProgressNotify(getString(R.string.st_download_data2),progress);
			}

			@Override
			public void onDownloadFailed(String message) {
				notificationTools.cacelNotify();
				// On failure the .mapp file stays in place, and it is deleted on the next attempt.
				Constants.isUpdateApk =false;
			}
		});


	}


	// 跳转官网
	public void gotoSiteOficial() {
		Intent i = new Intent();
		i.setAction(Intent.ACTION_VIEW);

		i.setData(Uri.parse(""));
		startActivity(i);
	}

	@Override
	public void onBackPressed() {
		this.finish();
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clears the shared Constants.isAbout flag whenever this screen leaves the foreground.
		Constants.isAbout = false;
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		LogUtil.i("hjz", "onConfigurationChanged");
		if (newConfig.fontScale != 1) {
			LogUtil.i("hjz", "newConfig.fontScale!=1");

		}
	}

	@Override
	public void callbackOnSucc(UpdateAppBean appBean) {
		// With no update, it shows the up-to-date text and makes it unclickable, leaving isClick
		// false.
		if (appBean==null||appBean.getApp()==null){
			tvUpdate.setText(getResources().getString(R.string.app_mostnew));
			tvUpdate.setClickable(false);
		}else {
			// Stores the result so a later tap on tv_update can download it.
			isClick = true;
			mUpdateAppBean = appBean;
			tvUpdate.setText(getResources().getString(R.string.app_newab_version));
			tvUpdate.setTextColor(getResources().getColor(R.color.style_blue_2_color));
		}
	}

	@Override
	public void callbackError(String error) {

	}
	/**
	 * 安装应用
	 *
	 * @param file apk文件
	 */
	private void installApk(File file) {
		// Returns quietly if the file is missing, for example after the rename did not happen.
		if (!file.exists()){
			return;
		}
		BaseApplication.getInstance().getSharedPreferences("Info_Login", MODE_PRIVATE).edit().clear();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// From Android N onward a file Uri cannot be passed to another app, so a FileProvider
		// content Uri with a temporary read grant is used. The authority string must match the
		// declared provider.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			LogUtil.i("installApk","Build.VERSION.SDK_INT >= Build.VERSION_CODES.N");
			Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), "com.dortavio.camera.fileprovider", file);
			intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
		} else {
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			LogUtil.i("installApk","else version");
		}

		// The package MIME type makes the system open its installer for this file.
		startActivity(intent);

	}


}
