// Stand-in for PersistentCookieJar's SetCookieCache (not served): the cookies in memory, one per name, domain and path.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache : Iterable<Cookie> {

    private val cookies = LinkedHashMap<String, Cookie>()

    /** Adds [newCookies], each replacing a cookie of the same name, domain and path. */
    fun addAll(newCookies: Collection<Cookie>) {
        newCookies.forEach { cookies[key(it)] = it }
    }

    fun removeAll(old: Collection<Cookie>) {
        old.forEach { cookies.remove(key(it)) }
    }

    override fun iterator(): Iterator<Cookie> = cookies.values.toList().iterator()

    private fun key(cookie: Cookie) = "${cookie.name}|${cookie.domain}|${cookie.path}"
}
