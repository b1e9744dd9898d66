/*
 * Keeps the user's chat-notification, notification and invisible flags and syncs them with the
 * server. fetchConfigs loads them, and updateConfigs sends back the three flags as this object
 * currently holds them. Neither call stores its response here, so the caller must pass the result
 * to setConfig for the getters to reflect it. Requests run on the io scheduler, report on the main
 * thread, and are registered so that clear cancels them.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ConfigModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public final class ConfigRepository extends ContextViewModel {
    private ConfigModel config;

    public ConfigRepository(Context context) {
        super(context);
    }
    public final void setConfig(ConfigModel config) {
        this.config = config;
    }

    public final void fetchConfigs(String token, DisposableObserver<BaseResponse<ConfigModel>> disposableObserver) {
        ApiBuilder.Companion.getApiService(getContext(), token)
                .getConfigs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }

    /**
     * Each getter returns false until a config is set. Calling updateConfigs before any setConfig
     * therefore sends all three flags as false.
     */
    public final boolean isOnNotifyChat() {
        if (config != null) {
            return config.getOnNotifyChat();
        }
        return false;
    }

    public final boolean isReceiveNotify() {
        if (config != null) {
            return config.getReceiveNotify();
        }
        return false;
    }

    public final boolean isInvisible() {
        if (config != null) {
            return config.getInvisible();
        }
        return false;
    }

    public final void updateConfigs(String token, DisposableObserver<BaseResponse<ConfigModel>> disposableObserver) {
        ApiBuilder.Companion.getApiService(getContext(), token)
                .updateConfigs(isOnNotifyChat(), isReceiveNotify(), isInvisible())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
        addDisposable(disposableObserver);

    }

    /**
     * The setters change the held config in place and do nothing while none is set. A change
     * reaches the server only on the next updateConfigs.
     */
    public final void setOnNotifyChat(boolean state) {
        if (config != null) {
            config.setOnNotifyChat(state);
        }
    }

    public final void setReceiveNotify(boolean state) {
        if (config != null) {
            config.setReceiveNotify(state);
        }
    }
}
