// Stand-in for Firebase Analytics: keeps the logged events in memory (sends nothing).
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics private constructor() {
    /** Every event logged, oldest first: its name and parameters. */
    val loggedEvents: MutableList<Pair<String, Bundle?>> = mutableListOf()

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents.add(name to params)
    }

    object Param {
        const val VALUE = "value"
    }

    companion object {
        internal val instance = FirebaseAnalytics()
    }
}
