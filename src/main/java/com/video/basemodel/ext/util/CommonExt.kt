package com.video.basemodel.ext.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.Gson

/** Starts the activity [clazz]. */
fun Context.startActivity(clazz: Class<out Activity>) {
    val intent = Intent(this, clazz)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/** The value as JSON (Gson). */
fun Any?.toJson(): String = Gson().toJson(this)
