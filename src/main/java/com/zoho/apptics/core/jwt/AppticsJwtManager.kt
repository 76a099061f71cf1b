package com.zoho.apptics.core.jwt

import android.content.SharedPreferences

/** Keeps the token the server gave each registered device (by its row id). */
class AppticsJwtManager(private val preferences: SharedPreferences) {
    fun getToken(deviceRowId: Int): String? = preferences.getString("jwt_$deviceRowId", null)

    fun saveToken(deviceRowId: Int, token: String) {
        preferences.edit().putString("jwt_$deviceRowId", token).apply()
    }

    fun clearToken(deviceRowId: Int) {
        preferences.edit().remove("jwt_$deviceRowId").apply()
    }
}
