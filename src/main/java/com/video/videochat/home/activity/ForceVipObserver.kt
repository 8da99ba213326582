/*
 * Copies the forceVip flag from a received configuration into the app-wide AppConfigData.
 */
package com.video.videochat.home.activity

import com.video.videochat.constants.AppConfigData
import com.video.videochat.home.data.ForceVipConfigurationResBean

val forceVipObserver = { it: ForceVipConfigurationResBean ->
    AppConfigData.forceVip = it.forceVip
}
