package com.video.basemodel.base

import android.app.Application

/**
 * The application context for code that has none at hand (network clients, resources). The
 * Application sets it first thing in onCreate, before any of that code runs.
 */
lateinit var appContext: Application
