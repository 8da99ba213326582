package com.video.videochat

/**
 * Where the app's server is. The base URL is the setting "videochat.api.url" (a system property,
 * set by the start command and by tests), else the server stand-in on this machine.
 */
object AppEnvConfig {

    const val API_URL_SETTING = "videochat.api.url"

    const val DEFAULT_API_URL = "http://127.0.0.1:18080/"

    val API_ENV_URL: String
        get() = System.getProperty(API_URL_SETTING) ?: DEFAULT_API_URL

    /** The AES key (16 bytes) of the request and response bodies; the server holds the same. */
    const val BODY_AES_KEY = "vc-body-key-2024"

    /**
     * The app's Adjust token (12 characters, as the SDK checks). This build has no Adjust app of
     * its own: a placeholder until the real token is set here, so Adjust runs in its sandbox.
     */
    const val ADJUST_APP_TOKEN = "placeholder0"
}
