package com.video.videochat.home.data

/**
 * A country of the anchor list's filter.
 */
class CountryListModel {
    var countryCode: String? = null
    var countryName: String? = null
}
