/*
 * Singleton that builds the app's HTTP stack once: an OkHttp client passed through
 * RetrofitUrlManager with 30-second timeouts and logging, a Retrofit instance on the default
 * domain with a synchronous RxJava 3 adapter and Gson, and the API service created from it. init
 * separately gives the OkHttpUtils library a second client with the same settings.
 */
package com.dortavio.camera.network;

import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.log.LoggerInterceptor;
import com.dortavio.camera.network.request.PrilaLixAPI;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.utils.LogUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkManager {
    /**
     * Holder class: the instance is built on the first getInstance call, and the JVM's class
     * initialization makes that thread-safe.
     */
    private static class Factory {
        private static final NetWorkManager mInstance = new NetWorkManager();
    }

    public static final NetWorkManager getInstance() {
        return Factory.mInstance;
    }

    private NetWorkManager() {
        LogUtil.i("NetWorkManager", " private NetWorkManager()");
        // Java runs the field initializers, in their written order, before this body, so mRetrofit
        // is ready here even though it is declared below.
        mRequestRetrofitService = mRetrofit.create(PrilaLixAPI.class);
    }

    private PrilaLixAPI mRequestRetrofitService;

    public void init() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .addInterceptor(new LoggerInterceptor("HTTPS_TAG"))
                .build();
        OkHttpUtils.initClient(client);
    }

    private OkHttpClient mOkHttpClient =
            RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30000, TimeUnit.MILLISECONDS)
                    .addInterceptor(new LoggerInterceptor("HTTPS_TAG"))
                    .build();

    private Retrofit mRetrofit = new Retrofit.Builder()
            .baseUrl(Api.APP_DEFAULT_DOMAIN)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
            .addConverterFactory(GsonConverterFactory.create())
            .client(mOkHttpClient)
            .build();

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }
    public PrilaLixAPI getRequestRetrofitService() {
        return mRequestRetrofitService;
    }
}
