// Stand-in for Firebase Analytics (ktx): the analytics instance and the parameter builder.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance

/** Each param returns the builder, as FirebaseEventUtils chains `.param(...).bundle`. */
class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: Long) = apply { bundle.putLong(key, value) }

    fun param(key: String, value: Double) = apply { bundle.putDouble(key, value) }
}
