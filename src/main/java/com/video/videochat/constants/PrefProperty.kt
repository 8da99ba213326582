/*
 * Delegates a property's reads and writes straight to a SharedPreferences file, keyed by the
 * property's name, so the holder keeps no copy and values outlive the process.
 */
package com.video.videochat.constants

import android.content.Context
import android.content.SharedPreferences
import com.video.basemodel.base.appContext
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property kept in the SharedPreferences file [fileName] under its own name; null removes it. */
internal class PrefProperty<T>(private val fileName: String, private val default: T) :
    ReadWriteProperty<Any, T> {

    private val prefs: SharedPreferences
        get() = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    /**
     * Checks contains first so an absent key yields the default; the cast is unchecked, so a
     * mismatched stored type fails only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        if (prefs.contains(property.name)) prefs.all[property.name] as T else default

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        // Types not listed, Float among them, are saved as text.
        when (value) {
            null -> editor.remove(property.name)
            is Int -> editor.putInt(property.name, value)
            is Long -> editor.putLong(property.name, value)
            is Boolean -> editor.putBoolean(property.name, value)
            else -> editor.putString(property.name, value.toString())
        }
        editor.apply()
    }
}
