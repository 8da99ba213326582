// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (not served): cookies kept as Set-Cookie text in SharedPreferences.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl

class SharedPrefsCookiePersistor(context: Context) {

    private val prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    fun loadAll(): List<Cookie> = prefs.all.mapNotNull { (key, value) ->
        Cookie.parse(key.substringBefore('|').toHttpUrl(), value as String)
    }

    fun saveAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        // Stores each cookie as its Set-Cookie text, where the library stores an encoded
        // serialized cookie, so the saved values differ in form.
        cookies.forEach { editor.putString(key(it), it.toString()) }
        editor.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        cookies.forEach { editor.remove(key(it)) }
        editor.apply()
    }

    private fun key(cookie: Cookie) =
        "${if (cookie.secure) "https" else "http"}://${cookie.domain}${cookie.path}|${cookie.name}"
}
