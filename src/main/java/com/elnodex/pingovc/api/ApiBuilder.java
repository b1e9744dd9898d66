package com.elnodex.pingovc.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import c.c.a.a.a.g_2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elnodex.pingovc.helper.PreferenceStore;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class ApiBuilder {

    public static final Companion Companion = new Companion();

    /**
     * The private constructor leaves the static Companion field as the only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The language is read once, when this method is called. The service keeps that value, so
         * a later language change needs a new service.
         */
        public final ApiService getApiService(Context context, String token) {
            return getApiService(token, PreferenceStore.Companion.getLanguage(context));
        }

        /**
         * Each call builds a new client and a new Retrofit instance. Token and lang are captured
         * for the life of the returned service.
         */
        public final ApiService getApiService(final String token, final String lang) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
            // Adds auth, language and device headers to every request
            clientBuilder.a(new Interceptor() {
                @Override
                public final Response intercept(Interceptor.Chain chain) throws IOException {
                    Request request = chain.request();
                    Request.Builder requestBuilder = request.newBuilder();
                    // Keeps the original method and body unchanged.
                    requestBuilder.method(request.method(), request.body());
                    // TextUtils.isEmpty treats null as empty, so a null or empty token or lang is
                    // skipped.
                    if (!TextUtils.isEmpty(token)) {
                        requestBuilder.a("Authorization", token);
                    }
                    if (!TextUtils.isEmpty(lang)) {
                        requestBuilder.a("Accept-Language", lang);
                    }
                    requestBuilder.a("platform", "android");
                    requestBuilder.a("device-type", Build.MODEL);
                    requestBuilder.a("versionOS", String.valueOf(Build.VERSION.SDK_INT));
                    // These version values are fixed strings and are not read from the build.
                    requestBuilder.a("app-version-name", "4.0.8");
                    requestBuilder.a("app-version-code", "120");
                    return chain.proceed(requestBuilder.build());
                }
            });
            clientBuilder.b(60, TimeUnit.SECONDS);
            clientBuilder.a(60, TimeUnit.SECONDS);
            OkHttpClient client = clientBuilder.build();
            // Lenient mode lets Gson accept JSON that strict parsing would reject.
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // Retrofit requires the base URL to end in a slash. Relative endpoint paths resolve
            // under it.
            retrofitBuilder.baseUrl("https://api.jobs-backend.example/api/");
            retrofitBuilder.client(client);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.a(g_2.a());
            Object service = retrofitBuilder.build().create(ApiService.class);
            return (ApiService) service;
        }
    }

    // Static bridges: Kotlin callers reach the Companion members through these.
    public static ApiService getApiService(Context context, String token) {
        return Companion.getApiService(context, token);
    }

    public static ApiService getApiService(String token, String lang) {
        return Companion.getApiService(token, lang);
    }
}
