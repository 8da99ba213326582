/*
 * The response listing the countries offered by the anchor list's filter.
 */
package com.video.videochat.home.data

import com.video.videochat.api.bean.BaseResBean

class CountryModel : BaseResBean() {
    var countryList: List<CountryListModel>? = null
}
