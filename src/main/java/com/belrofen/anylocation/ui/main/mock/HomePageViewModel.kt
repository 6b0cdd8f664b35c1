/*
 * Holds the home screen's state as LiveData: the selected mock location's name, address and
 * coordinates, the saved mock settings, a running flag and the VIP flag. The settings are read
 * from MMKV once, when the model is created. updateLocation copies the checked entry from the
 * user's saved locations into the display fields. If there are no saved locations, it uses a
 * built-in default instead.
 */
package com.belrofen.anylocation.ui.main.mock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.data.entity.MockLocation
import com.belrofen.anylocation.data.source.DataSourceManager
import com.belrofen.anylocation.data.source.MockLocationDataSource
import com.belrofen.anylocation.ui.main.MapLocationProvider
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

open class HomePageViewModel : BaseViewModel() {
    private lateinit var locationProvider: MapLocationProvider

    fun init(locationProvider: MapLocationProvider) {
        this.locationProvider = locationProvider
    }

    private val defaultMock = MockLocation().apply {
        lat = 26.25680
        lng = 118.03500
        name = "默认模拟位置"
        address = "福建省三明市尤溪县西城镇001乡道"
    }
    val address = MutableLiveData(defaultMock.address)

    val name = MutableLiveData(defaultMock.name)

    val frequency = MutableLiveData(MyApplication.mmkv().decodeInt("frequency", 10))

    val running = MutableLiveData(false)

    val lat = MutableLiveData<String>()

    val lng = MutableLiveData<String>()

    /**
     * A property initialiser writes the backing field without calling the setter. So lat and lng
     * stay empty until latitude or longitude is first assigned, for example by updateLocation.
     */
    var latitude: Double = defaultMock.lat
        set(value) {
            field = value
            // Example: 26.2568 becomes "26.25680".
            lat.value = "%.5f".format(value)
        }

    var longitude: Double = defaultMock.lng
        set(value) {
            field = value
            lng.value = "%.5f".format(value)
        }


    private val mockLocationDataSource: MockLocationDataSource = DataSourceManager.getMockLocationDataSource(MyApplication.instance)
    /**
     * The !! throws if no user id is available when the model is built.
     */
    val locations: LiveData<List<MockLocation>> = mockLocationDataSource.findList(AppUtils.getUserId()!!)

    val vip = MutableLiveData(AppUtils.isVip())

    fun updateLocation() {
        if (locations.value.isNullOrEmpty()) {
            address.value = defaultMock.address
            latitude = defaultMock.lat
            longitude = defaultMock.lng
            name.value = defaultMock.name
        } else {
            // Each checked entry overwrites the fields, so the last checked one wins. If none is
            // checked, the previous values stay.
            locations.value?.forEach {
                if (it.checked) {
                    address.value = it.address
                    latitude = it.lat
                    longitude = it.lng
                    name.value = it.name
                }
            }
        }
    }

    val mockMode = MutableLiveData(MyApplication.mmkv().decodeInt("mock_mode", 0))

    val mockJitterEnabled = MutableLiveData(MyApplication.mmkv().decodeBool("mock_jitter_enabled", true))

    val backgroundMockEnabled = MutableLiveData(MyApplication.mmkv().decodeBool("background_mock_enabled", false))
}
