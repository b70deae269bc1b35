/*
 * Fetches advert and notice data from the server for the splash screen, the banner above the home
 * list and server notices. loadGuideData and loadGuideBannerData parse a SplashGuideBean, hand
 * resource files to a downloader and store the response JSON in shared preferences, so cached data
 * outlives the request. The two notice methods forward their replies to a CameraHeaderAdView
 * without caching. The splash cache lives in the "appLoading" preference file and the banner cache
 * in "bannerFile"; a reply that lacks an advert clears the matching cache. All requests are
 * asynchronous, and the view may be null, in which case results are only logged or cached.
 */
package com.dortavio.camera.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.prilalix.okhttp.callback.OnDownloadListener;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.activity.enter.login.response.ServerFailureResponse;
import com.dortavio.camera.bean.SplashGuideBean;
import com.dortavio.camera.presenter.viewinface.CameraHeaderAdView;
import com.dortavio.camera.tools.AdDownloadMannager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LoadAdHelper {
    /**
     * Used both as the preference file name and as the key for the cached splash JSON inside it.
     * The same file also holds "appLoadingKey", plus one entry per downloaded key that maps it to
     * its file path.
     */
    private static String APPLOADING = "appLoading";
    CameraHeaderAdView cameraHeaderAdView;
    /**
     * Shared between calls of loadGuideBannerData and cleared at the start of each parse, so it
     * holds only the adverts of the latest banner reply that had a list entry.
     */
    List<SplashGuideBean.ListBean.AdvertsBean> adListNew = new ArrayList<>();
    AdDownloadMannager adDownloadMannager = new AdDownloadMannager();

    public LoadAdHelper(CameraHeaderAdView cameraHeaderAdView) {
        this.cameraHeaderAdView = cameraHeaderAdView;
    }

    /**
     * With this constructor the view stays null, so view callbacks in the banner and notice
     * methods are skipped; loadGuideData never touches the view.
     */
    public LoadAdHelper() {

    }

    /**
     * 获得广告信息
     */
    public void loadGuideData() {
        OkHttpUtils.get()
                .url(ServerApi.SPLASH_GUIDE)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addParams("category_codes", "app_loading")
                .addParams("locale", Constants.system_language)
                .build()
                .execute(new GenericsCallback<SplashGuideBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(SplashGuideBean response, int id) {
                        LogUtil.i("SplashActivity", "SPLASH_GUIDE::onResponse:" + new Gson().toJson(response));
                        String appLoadingValue = "";
                        if (null != response) {
                            // Only code 2000 is treated as data. Every other branch below, down to
                            // a null advert, clears both the stored key and the cached JSON.
                            if (response.getCode() == 2000) {
                                List<SplashGuideBean.ListBean> list = response.getList();
                                if (list != null && list.size() > 0) {
                                    List<SplashGuideBean.ListBean.AdvertsBean> adverts = list.get(0).getAdverts();
                                    if (adverts != null && adverts.size() > 0) {
                                        // Only the first advert of the first list entry drives the
                                        // splash cache; any further adverts are ignored.
                                        SplashGuideBean.ListBean.AdvertsBean advertsBean = adverts.get(0);
                                        if (advertsBean != null) {
                                            // The full reply is cached before the version
                                            // comparison, so it is refreshed even when no new
                                            // download is needed.
                                            appLoadingValue = new Gson().toJson(response);
                                            SharedPreferUtils.writeApply(APPLOADING, APPLOADING, appLoadingValue);
                                            String oldAppLoadingKey = SharedPreferUtils.read(APPLOADING, "appLoadingKey", "");
                                            String newAppLoadingValue = advertsBean.getResource_ver();
                                            // The key is resource_id followed by resource_ver as
                                            // text: id 12 and version "3" give "123". A null
                                            // version yields "12null" by string concatenation.
                                            String newAppLoadingKey = advertsBean.getResource_id() + newAppLoadingValue + "";
                                            LogUtil.i("SplashActivity", "SPLASH_GUIDE appLoadingKey" + newAppLoadingKey);
                                            // A download starts only when no key is stored yet or
                                            // the key differs, so a repeated reply with the same
                                            // id and version downloads nothing. The stored key
                                            // changes only after a successful download, so a
                                            // failed download is attempted again on the next call.
                                            if ("".equals(oldAppLoadingKey) || !newAppLoadingKey.equals(oldAppLoadingKey)) {
                                                if (advertsBean.getResource_path() != null && !"".equals(advertsBean.getResource_path())) {
                                                    initDowndad(advertsBean.getResource_path(), newAppLoadingKey);
                                                } else {
                                                    LogUtil.i("SplashActivity", "SPLASH_GUIDE 没有新广告,删除缓存1");
                                                    SharedPreferUtils.writeApply(APPLOADING, "appLoadingKey", "");
                                                    SharedPreferUtils.writeApply(APPLOADING, APPLOADING, "");
                                                }
                                            }
                                        } else {
                                            LogUtil.i("SplashActivity", "SPLASH_GUIDE 没有新广告,删除缓存2");
                                            SharedPreferUtils.writeApply(APPLOADING, "appLoadingKey", "");
                                            SharedPreferUtils.writeApply(APPLOADING, APPLOADING, "");
                                        }
                                    } else {
                                        LogUtil.i("SplashActivity", "SPLASH_GUIDE 没有新广告,删除缓存3");
                                        SharedPreferUtils.writeApply(APPLOADING, "appLoadingKey", "");
                                        SharedPreferUtils.writeApply(APPLOADING, APPLOADING, "");
                                    }
                                } else {
                                    LogUtil.i("SplashActivity", "SPLASH_GUIDE 没有新广告,删除缓存4");
                                    SharedPreferUtils.writeApply(APPLOADING, "appLoadingKey", "");
                                    SharedPreferUtils.writeApply(APPLOADING, APPLOADING, "");
                                }
                            } else {
                                LogUtil.i("SplashActivity", "SPLASH_GUIDE 没有新广告,删除缓存5");
                                SharedPreferUtils.writeApply(APPLOADING, "appLoadingKey", "");
                                SharedPreferUtils.writeApply(APPLOADING, APPLOADING, "");
                            }
                        } else {
                            LogUtil.i("SplashActivity", "SPLASH_GUIDE 没有新广告,删除缓存5");
                            SharedPreferUtils.writeApply(APPLOADING, "appLoadingKey", "");
                            SharedPreferUtils.writeApply(APPLOADING, APPLOADING, "");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are only logged, leaving any earlier cached splash data
                        // untouched.
                        LogUtil.i("SplashActivity", "SPLASH_GUIDE::onError:" + e.getMessage());
                    }


                });
    }

    // 下载广告
    private void initDowndad(String downloadUrl, final String newAppLoadingKey) {
        // Saves the file as the splash directory plus the key plus the URL's extension. A path
        // ending in /ads/pic.jpg with key "123" gives "123.jpg" in that directory.
        try {
            String[] urlSegments = downloadUrl.split("/");
            String fileName = urlSegments[urlSegments.length - 1];
            String[] fileNameParts = fileName.split("\\.");
            // The extension is the second dot-separated part of the last path segment. A name
            // without a dot makes this index throw; the catch below prints the exception and no
            // download starts.
            String extension = fileNameParts[1];
            File file = new File(LocalStorageUtils.getSplashDir() + newAppLoadingKey + "." + extension);
            OkHttpUtils.getInstance().download(downloadUrl, file, new OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // Key and path are written only here, once the file exists. That is what lets
                    // loadGuideData skip unchanged adverts, and the key entry then maps to the
                    // file's path in the same preference file.
                    SharedPreferUtils.writeApply(APPLOADING, "appLoadingKey", newAppLoadingKey);
                    SharedPreferUtils.writeApply(APPLOADING, newAppLoadingKey, file.getPath());
                    LogUtil.i("SplashActivity", "SPLASH_GUIDE::onDownloadSuccess:" + file.getPath());
                }

                @Override
                public void onDownloading(int progress) {
                    LogUtil.i("SplashActivity", "SPLASH_GUIDE::onDownloading:" + progress);
                }

                @Override
                public void onDownloadFailed(String errorInfo) {
                    // A failed download stores nothing, so the stored key stays as it was and the
                    // next loadGuideData call downloads again.
                    LogUtil.i("SplashActivity", "SPLASH_GUIDE::onDownloadFailed:");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页列表上面的广告
     */
    public void loadGuideBannerData() {
        // Unlike the splash request, this one sends the access token, and the reply's code is
        // never checked; only the presence of adverts decides what happens.
        OkHttpUtils.get()
                .url(ServerApi.SPLASH_GUIDE)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .addParams("category_codes", "app_banner")
                .addParams("locale", Constants.system_language)
                .build()
                .execute(new GenericsCallback<SplashGuideBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onResponse(SplashGuideBean splashGuideBean, int id) {
                        // The view is not notified from this callback; any exception while parsing
                        // or starting downloads is printed and dropped.
                        try {
                            LogUtil.i("SplashActivity", "AdDownloadMannager onResponse::首页列表上的广告数据请求::" + new Gson().toJson(splashGuideBean));
                            if (splashGuideBean != null) {
                                List<SplashGuideBean.ListBean> list = splashGuideBean.getList();
                                if (list != null && list.size() > 0) {
                                    SplashGuideBean.ListBean listBean = list.get(0);
                                    if (listBean != null) {
                                        adListNew.clear();
                                        List<SplashGuideBean.ListBean.AdvertsBean> adverts = listBean.getAdverts();
                                        if (adverts != null && adverts.size() > 0) {
                                            SharedPreferUtils.read("bannerFile", "bannerFileKey", "");
                                            for (int i = 0; i < adverts.size(); i++) {
                                                SplashGuideBean.ListBean.AdvertsBean advertsBean = adverts.get(i);
                                                // Adverts with an empty or null resource path are
                                                // left out of the download list; an empty list is
                                                // still passed to the downloader.
                                                if (!TextUtils.isEmpty(advertsBean.getResource_path())) {
                                                    adListNew.add(advertsBean);
                                                }
                                            }
                                            LogUtil.i("SplashActivity", "广告下载 ： " + new Gson().toJson(adListNew));
                                            adDownloadMannager.downloadAd(adListNew, new AdDownloadMannager.DownLoadResultListener() {
                                                @Override
                                                public void OnLoadAdResult(List<String> successfulList) {

                                                }

                                                @Override
                                                public void OnDownloadAdSuc() {
                                                    LogUtil.i("SplashActivity", "AdDownloadMannager OnDownloadAdSuc ");
                                                    // 广告下载成功，缓存广告数据
                                                    SharedPreferUtils.writeApply("bannerFile", "bannerFileKey", new Gson().toJson(splashGuideBean));

                                                }
                                            });

                                        } else {
                                            LogUtil.i("SplashActivity", "真的没广告。。。");
                                            // An empty advert list clears the banner cache, as
                                            // does a missing list or entry below.
                                            SharedPreferUtils.writeApply("bannerFile", "bannerFileKey", "");
                                        }
                                    } else {
                                        SharedPreferUtils.writeApply("bannerFile", "bannerFileKey", "");
                                    }
                                } else {
                                    SharedPreferUtils.writeApply("bannerFile", "bannerFileKey", "");
                                }
                            } else {
                                SharedPreferUtils.writeApply("bannerFile", "bannerFileKey", "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("SplashActivity", "onError::::" + e.getMessage());
                        if (cameraHeaderAdView != null) {
                            // Only errors reach the view from this request; a successful reply is
                            // cached but not forwarded.
                            cameraHeaderAdView.onCameraHeaderAdERROR(e.getMessage());
                        }

                    }

                });
    }


    /**
     * Requests the app_servernotice category from the same endpoint as the ads. It passes the
     * reply straight to onCameraHeaderAdSucc, possibly null and with any code; errors are only
     * logged.
     */
    public void loadSeverNoticeData() {

        OkHttpUtils.get()
                .url(ServerApi.SPLASH_GUIDE)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .addParams("category_codes", "app_servernotice")
                .addParams("locale", Constants.system_language)
                .build()
                .execute(new GenericsCallback<SplashGuideBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("LoadAdHelper", "loadSeverNoticeData onError::::" + e.getMessage());
                    }

                    @Override
                    public void onResponse(SplashGuideBean cameraHeaderAddNews, int id) {
                        LogUtil.i("LoadAdHelper", "loadSeverNoticeData onResponse::::" + new Gson().toJson(cameraHeaderAddNews));
                        if (cameraHeaderAdView != null) {
                            cameraHeaderAdView.onCameraHeaderAdSucc(cameraHeaderAddNews);
                        }
                    }
                });
    }


    /**
     * Posts a JSON body to the failure URL rather than the ad endpoint, without the app headers or
     * access token. It hands the parsed ServerFailureResponse to onCameraHeaderServerFailSucc.
     */
    public void loadSeverNoticeDataNew() {
        JSONObject body = new JSONObject();
        body.put("type", 2);
        body.put("locale", Constants.system_language);
        // The user name comes from the "Info_Login" preference file and falls back to an empty
        // string, so the request is still sent when no name is stored.
        body.put("username", SharedPreferUtils.read("Info_Login", "user0", ""));
        body.put("firm_id", "YOUR_FIRM_ID");
        String bodyJson = body.toJSONString();
        LogUtil.i("LoadAdHelper", "loadSeverNoticeDataNew FAILURE_URL_SCOOL::::" + ServerApi.FAILURE_URL + ",,,bodyJson:" + bodyJson);


        OkHttpUtils.postString().mediaType(BaseHelper.jsonType).url(ServerApi.FAILURE_URL).content(bodyJson).build()
                .execute(new GenericsCallback<ServerFailureResponse>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are logged only; the view is not told.
                        LogUtil.i("LoadAdHelper", "loadSeverNoticeDataNew onError::::" + e.getMessage());
                    }

                    @Override
                    public void onResponse(ServerFailureResponse serverFailureResponse, int id) {
                        LogUtil.i("LoadAdHelper", "loadSeverNoticeDataNew onResponse::::" + new Gson().toJson(serverFailureResponse));
                        if (cameraHeaderAdView != null) {
                            cameraHeaderAdView.onCameraHeaderServerFailSucc(serverFailureResponse);
                        }
                    }
                });
    }
}
