/*
 * Holds the free home page's bound state. Setting lat or lng also publishes the value to latitude
 * or longitude as text with four decimals, so 39.90421 becomes 39.9042. The picked flag marks that
 * the shown point was chosen by the user.
 */
package com.belrofen.anylocation.ui.main

import androidx.lifecycle.MutableLiveData

import galbedex.lib.ui.BaseViewModel

class FreeHomePageViewModel : BaseViewModel(){
    val title = MutableLiveData("我的位置")
    val address = MutableLiveData<String>()
    val distance = MutableLiveData("0m")
    val latitude = MutableLiveData<String>()
    val longitude = MutableLiveData<String>()
    val hasPermission = MutableLiveData(true)

    var picked = false
    var lat = 0.0
        set(value) {
            field = value
            latitude.value = "%.4f".format(value)
        }
    var lng = 0.0
        set(value) {
            field = value
            longitude.value = "%.4f".format(value)
        }
}
