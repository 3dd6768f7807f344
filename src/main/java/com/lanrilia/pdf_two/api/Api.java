/*
 * Builds and caches Retrofit ApiService instances for two hosts, and rewrites URLs when the
 * pdf_two.server system property is set. getDefault picks a host by hostType, passes it through
 * url, and keys the cache by the rewritten base URL. Every service it makes shares the one
 * OkHttpClient from getClient. url keeps the path, query and fragment of the given URL and
 * replaces everything before them with the property value.
 */
package com.lanrilia.pdf_two.api;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口
 */
public class Api {
    //服务器地址设置（系统属性），未设置时使用代码中的地址
    public static final String SERVER_PROPERTY = "pdf_two.server";

    private static final String HOST_API = "https://api.example/";
    private static final String HOST_STAT = "https://stat.example/";

    //不使用缓存
    private static final String CACHE_CONTROL_AGE = "max-age=0";

    /**
     * Keyed by the final base URL after url(), so a changed server property yields a new entry
     * instead of reusing the old host.
     */
    private static final Map<String, ApiService> services = new HashMap<>();
    /**
     * Created lazily by getClient, whose only caller is the synchronized getDefault, so creation
     * happens under that lock.
     */
    private static OkHttpClient okHttpClient;

    public static synchronized ApiService getDefault(int hostType) {
        // Type 3 selects HOST_STAT; any other value, including 1, selects HOST_API.
        String baseUrl = url(hostType == 3 ? HOST_STAT : HOST_API);
        ApiService service = services.get(baseUrl);
        if (service == null) {
            service = new Retrofit.Builder()
                    .client(getClient())
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(baseUrl, service);
        }
        return service;
    }

    public static String getCacheControl() {
        return CACHE_CONTROL_AGE;
    }

    /**
     * 设置了服务器地址时，替换 given 的协议、主机和端口，保留路径和参数
     */
    public static String url(String given) {
        String server = System.getProperty(SERVER_PROPERTY);
        // No property, a blank one, or a null input returns the input unchanged.
        if (server == null || server.trim().isEmpty() || given == null) {
            return given;
        }
        server = server.trim();
        // Drops one trailing slash, because the kept part of given starts with its own '/'.
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        int hostStart = given.indexOf("://");
        // Without a scheme, the host is taken to start at index 0.
        hostStart = hostStart < 0 ? 0 : hostStart + 3;
        int rest = given.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int i = given.indexOf(c, hostStart);
            if (i >= 0 && i < rest) {
                rest = i;
            }
        }
        // A given URL with no path returns the server alone; HOST_API keeps its trailing '/',
        // which a Retrofit baseUrl needs.
        return server + given.substring(rest);
    }

    private static OkHttpClient getClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }
}
