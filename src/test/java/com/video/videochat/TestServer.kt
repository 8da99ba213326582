package com.video.videochat

import stubs.server.BackendServer
import java.net.ServerSocket

/**
 * The server stand-in for tests: started once per test JVM on a free port, the app's base URL
 * setting (AppEnvConfig) pointed at it before any client is built. Its clock runs [clockOffset]
 * ahead of the real one.
 */
object TestServer {

    @Volatile
    var clockOffset = 0L

    @Synchronized
    fun start() {
        if (BackendServer.backend != null) return
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty(AppEnvConfig.API_URL_SETTING, "http://127.0.0.1:$port/")
        BackendServer.start(clock = { System.currentTimeMillis() + clockOffset })
    }
}
