package com.video.basemodel.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The base of every view model. The request helpers (ext.request) run in its viewModelScope and
 * tell the screen through [loadingChange] when to show and dismiss its loading indicator.
 */
open class BaseViewModel : ViewModel() {

    /** true while a request that asked for the loading indicator runs, false when it ends. */
    val loadingChange = MutableLiveData<Boolean>()
}
