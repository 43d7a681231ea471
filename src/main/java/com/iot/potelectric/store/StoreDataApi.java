/*
 * Persists settings and the signed-in user in a Preferences DataStore file named settings, behind
 * a lazily created singleton. Every public getter and setter goes through readString or
 * writeString, which block the calling thread until the DataStore read or write finishes. The user
 * is kept as one fastjson string under a single key, so saving, clearing the token and reading
 * each handle that whole object.
 */
package com.iot.potelectric.store;

import android.content.Context;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava2.RxDataStore;

import com.alibaba.fastjson.JSON;
import com.iot.potelectric.App;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * 本地存储接口
 */
public class StoreDataApi {
    private Context context;
    private RxDataStore<Preferences> dataStore;
    private String fileName = "settings";
    private final String usernameKey = "usernameKey";
    private final String RememberPasswordKey = "rememberPasswordKey";
    private final String ReadUserProtocolKey = "ReadUserProtocolKey";
    public static StoreDataApi instance;

    public StoreUser getUsername() {
        String jsontxt = readString(usernameKey);
        if (jsontxt == null) {
            return null;
        }
        StoreUser user = JSON.parseObject(jsontxt, StoreUser.class);
        return user;

    }

    public static StoreDataApi getInstance() {
        if (instance == null) {
            synchronized (StoreDataApi.class) {
                if (instance == null) {
                    // Built on first use; the constructor calls App.getInstance(), so the App must
                    // already exist.
                    instance = new StoreDataApi();
                }
            }
        }
        return instance;
    }

    public void remove() {
        StoreUser user = getUsername();
        if (user == null) {
            user = new StoreUser();
        }
        // Only the token is blanked and the rest of the saved user stays. With no user stored, a
        // fresh StoreUser with an empty token is written.
        user.setToken("");
        writeString(usernameKey,JSON.toJSONString(user));
    }


    // 保存用户信息
    public void saveUsername(StoreUser user) {
        writeString(usernameKey,JSON.toJSONString(user));
    }

    public  String getRememberState() {
        return readString(RememberPasswordKey);
    }

    public  void setRememberState(String value) {
        writeString(RememberPasswordKey, value);
    }



    private  void writeString(String key,String value) {
        try {
            Preferences.Key<String> preference_key = new Preferences.Key<>(key);
            dataStore
                    .updateDataAsync(prefsIn -> {
                        MutablePreferences mutablePreferences = prefsIn.toMutablePreferences();
                        mutablePreferences.set(preference_key, value);
                        return Single.just(mutablePreferences);
                    }).blockingGet();

        } catch (Exception ex) {

        }
    }

    /*
     *  读取字符串字段
     *
     *  key： 键值，出错时返回空字符串
     * */
    private  String readString(String key) {
        String text = "";
        try {
            Preferences.Key<String> preference_key = PreferencesKeys.stringKey(key);
            text = dataStore.data().map(new Function<Preferences, String>() {
                @Override
                public String apply(Preferences preferences) throws Exception {
                    // preferences.get returns null for a missing key; RxJava 2 map rejects a null
                    // result with an exception, which the catch below turns into an empty string.
                    String text=preferences.get(preference_key);
                    return text;
                }
            }).blockingFirst();
        } catch (Exception ex) {
            text = "";
        }
        return text;
    }


    // 读取协议阅读状态
    public String getReadUserProtocolState() {

        return readString(ReadUserProtocolKey);
    }
    // 写入协议阅读状态
    public void setReadUserProtocolState() {
        // Stored as the string "1"; LoginActivity treats any other value as not yet read.
        writeString(ReadUserProtocolKey,"1");
    }

    private StoreDataApi() {
        context = App.getInstance().getApplicationContext();
        dataStore = new RxPreferenceDataStoreBuilder(context, fileName).build();
    }

}
