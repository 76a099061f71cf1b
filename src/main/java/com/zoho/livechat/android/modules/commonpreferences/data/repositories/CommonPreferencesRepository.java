/*
 * Repository over a CommonPreferences local data source. The data source is built lazily from the
 * Application on first use, and the repository is kept as one lock-guarded instance.
 * putPreferenceValue writes a single value into a SharedPreferences editor, choosing the typed put
 * method from the value's runtime type.
 */
package com.zoho.livechat.android.modules.commonpreferences.data.repositories;

import preferences.CommonPreferences;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.internal.mlkit_vision_barcode.m6_2;
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

import repositoryapi.CommonPreferencesRepositoryApi;

public final class CommonPreferencesRepository implements CommonPreferencesRepositoryApi {
    public static CommonPreferencesRepository instance;

    public static final Object lock = new Object();
    public final Lazy commonPreferencesLocalDataSource$delegate;

    public final CommonPreferences getLocalDataSource() {
        return (CommonPreferences)this.commonPreferencesLocalDataSource$delegate.getValue();
    }

    public CommonPreferencesRepository(Application application) {
        // Construction does not touch preferences; the data source is created on the first
        // getLocalDataSource call.
        this.commonPreferencesLocalDataSource$delegate = LazyKt.lazy(new CommonPreferencesRepository$commonPreferencesLocalDataSource$2(application));
    }

    /** One repository per process. */
    public static CommonPreferencesRepository getInstance(Application application) {
        // Only the first caller's Application is used; later arguments are ignored once the
        // instance exists.
        synchronized (lock) {
            if (instance == null) {
                instance = new CommonPreferencesRepository(application);
            }
            return instance;
        }
    }

    /**
     * A value of any other type, including null, is skipped and nothing is written. Applying or
     * committing the editor is left to the caller.
     */
    public static final void putPreferenceValue(SharedPreferences.Editor editor, PreferenceKey key, Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(m6_2.e(key), ((Boolean)value).booleanValue());
        } else if (value instanceof Integer) {
            // Integer and Long use separate put methods, so reading a value back needs the getter
            // that matches how it was stored.
            editor.putInt(m6_2.e(key), ((Number)value).intValue());
        } else if (value instanceof Long) {
            editor.putLong(m6_2.e(key), ((Number)value).longValue());
        } else if (value instanceof String) {
            editor.putString(m6_2.e(key), (String)value);
        } else if (value instanceof Float) {
            editor.putFloat(m6_2.e(key), ((Number)value).floatValue());
        } else if (value instanceof Set) {
            editor.putStringSet(m6_2.e(key), value instanceof Set ? (Set)value : null);
        }

    }
}
