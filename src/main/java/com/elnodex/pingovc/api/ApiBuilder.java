/*
 * Builds Retrofit ApiService instances for the app's backend. Each call creates a new OkHttpClient
 * whose interceptor captures the given token and language. The interceptor adds them as headers
 * along with fixed platform, device, OS and app-version headers. The Context overload reads the
 * language from PreferenceStore first, and the base URL comes from baseUrl, so a system property
 * can replace the default host.
 */
package com.elnodex.pingovc.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elnodex.pingovc.helper.PreferenceStore;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class ApiBuilder {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final ApiService getApiService(Context context, String token) {
            // Reads the stored app language at call time. A language change takes effect only for
            // services built after it.
            return getApiService(token, PreferenceStore.Companion.getAppLanguage(context));
        }

        public final ApiService getApiService(final String token, final String lang) {
            // Nothing is cached: every call builds a new client and Retrofit. A service built with
            // an old token keeps sending that token, so callers need a new service after the token
            // changes.
            OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
            // Adds auth, language and device headers to every request
            clientBuilder.addInterceptor(new Interceptor() {
                @Override
                public final Response intercept(Interceptor.Chain chain) throws IOException {
                    Request request = chain.request();
                    Request.Builder requestBuilder = request.newBuilder();
                    // Rebuilds the request with its own method and body, so the interceptor only
                    // adds headers and changes nothing else.
                    requestBuilder.method(request.method(), request.body());
                    // TextUtils.isEmpty is true for both null and "", so a missing token or
                    // language simply leaves that header out instead of sending an empty value.
                    if (!TextUtils.isEmpty(token)) {
                        // The token is sent exactly as given; no scheme prefix is added here.
                        requestBuilder.addHeader("Authorization", token);
                    }
                    if (!TextUtils.isEmpty(lang)) {
                        requestBuilder.addHeader("Accept-Language", lang);
                    }
                    requestBuilder.addHeader("platform", "android");
                    requestBuilder.addHeader("device-type", Build.MODEL);
                    requestBuilder.addHeader("versionOS", String.valueOf(Build.VERSION.SDK_INT));
                    requestBuilder.addHeader("app-version-name", "4.0.8");
                    requestBuilder.addHeader("app-version-code", "120");
                    return chain.proceed(requestBuilder.build());
                }
            });
            // Each of the read and connect timeouts is 60 seconds, so a stalled request can take
            // that long before it fails.
            clientBuilder.readTimeout(60, TimeUnit.SECONDS);
            clientBuilder.connectTimeout(60, TimeUnit.SECONDS);
            OkHttpClient client = clientBuilder.build();
            // Lenient Gson accepts some JSON that strict parsing rejects, such as unquoted names
            // or single-quoted strings.
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(baseUrl("https://api.jobs-backend.example/api/"));
            retrofitBuilder.client(client);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            // Lets ApiService methods return RxJava 2 types instead of Retrofit Call objects.
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            Object service = retrofitBuilder.build().create(ApiService.class);
            return (ApiService) service;
        }
    }

    /**
     * The setting "pingo.api.url" (a system property) points the app at its backend; where it is
     * not set, each caller keeps the host it names.
     */
    public static String baseUrl(String defaultUrl) {
        // Returns defaultUrl when the property is not set. Retrofit requires the URL to end in "/"
        // for relative paths.
        return System.getProperty("pingo.api.url", defaultUrl);
    }

    // Static bridges: Kotlin callers reach the Companion members through these.
    public static ApiService getApiService(Context context, String token) {
        return Companion.getApiService(context, token);
    }

    public static ApiService getApiService(String token, String lang) {
        return Companion.getApiService(token, lang);
    }
}
