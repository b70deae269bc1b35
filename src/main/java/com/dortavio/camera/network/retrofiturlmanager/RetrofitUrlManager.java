/*
 * Process-wide singleton reached through getInstance. Its single field is written by
 * setGlobalDomain and read on OkHttp's request threads. Only clients whose builders went through
 * with() before build get their requests rewritten.
 */
package com.dortavio.camera.network.retrofiturlmanager;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 运行时切换 Retrofit 的服务器: with() 给客户端加上拦截器, 设置了全局域名 (setGlobalDomain) 后,
 * 每个请求的协议、主机和端口换成全局域名的, 全局域名的路径加在请求路径前面
 */
public class RetrofitUrlManager {

    /**
     * volatile, so a domain set on one thread is seen by request threads without locking.
     */
    private volatile HttpUrl globalDomain;

    /**
     * Holder class: the JVM creates INSTANCE on the first call to getInstance, exactly once and
     * thread-safely.
     */
    private static class Factory {
        private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    }

    public static RetrofitUrlManager getInstance() {
        return Factory.INSTANCE;
    }

    private RetrofitUrlManager() {
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
                return chain.proceed(processRequest(chain.request()));
            }
        });
    }

    /**
     * 全局域名, 没设置时为 null
     */
    public HttpUrl getGlobalDomain() {
        return globalDomain;
    }

    /**
     * 设置全局域名 (如 https://rest&lt;域名&gt;/), 地址不合法时抛出 IllegalArgumentException
     */
    public void setGlobalDomain(String globalDomain) {
        this.globalDomain = HttpUrl.get(globalDomain);
    }

    private Request processRequest(Request request) {
        // Read once into a local, so a whole rewrite uses one domain even if it changes meanwhile.
        HttpUrl domain = globalDomain;
        if (domain == null) {
            return request;
        }
        HttpUrl url = request.url();
        HttpUrl.Builder builder = url.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port());
        List<String> prefix = domain.pathSegments();
        // A domain with no path beyond "/" has a single empty segment. In that case only the
        // scheme, host and port change and the request path stays as it is.
        if (!(prefix.size() == 1 && prefix.get(0).isEmpty())) {
            // 域名带路径时: 先清空原路径, 再按 "域名路径 + 原路径" 重新拼
            for (int i = url.pathSize() - 1; i >= 0; i--) {
                builder.removePathSegment(i);
            }
            for (String segment : prefix) {
                // Skips the empty segment a trailing slash leaves; for example, domain path /api/
                // and request path /v1/users give /api/v1/users.
                if (!segment.isEmpty()) builder.addEncodedPathSegment(segment);
            }
            for (String segment : url.encodedPathSegments()) {
                builder.addEncodedPathSegment(segment);
            }
        }
        // The request's query, fragment, method and headers are kept; only the URL changes.
        return request.newBuilder().url(builder.build()).build();
    }
}
