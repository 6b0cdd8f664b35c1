/*
 * Runs AMap location updates: startLocation builds client options from the shared location
 * settings and starts a client that reports to onLocationChanged. Each successful fix is cached
 * for myLocation, converted to a MapLocation, posted on EventBus and uploaded; failures are only
 * logged. A fix that arrives while no address is saved also stores the geo city and address and
 * calls Util.getAppConfig. Later fixes can stop updates when autoStopWhenSuccess is set.
 */
package com.belrofen.anylocation.service

import cn.wandersnail.commons.util.Logger

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.belrofen.anylocation.entity.MapLocation
import com.belrofen.anylocation.utis.Util

import galbedex.lib.MKMP
import galbedex.lib.utils.AppUtils

import org.greenrobot.eventbus.EventBus

/**
 * 高德地图
 */
class AMapLocationService : AbstractLocationService(), AMapLocationListener {
    private var client: AMapLocationClient? = null
    private var lastLocation: AMapLocation? = null

    override fun doOnDestroy() {
        stopLocation()
    }

    // Null until the first successful fix.
    override val myLocation: MapLocation?
        get() = lastLocation?.let { Util.toMapLocation(it) }

    override fun onLocationChanged(location: AMapLocation?) {
        if (location == null || location.errorCode != AMapLocation.LOCATION_SUCCESS) {
            Logger.w("LocationService", "高德定位失败：${location?.errorCode}，${location?.errorInfo}")
            return
        }
        // City and address are stored only the first time, while no address is saved yet.
        if (AppUtils.getCurrentAddress().isNullOrEmpty()) {
            // The province is dropped when it equals the city. Province and city both 上海市 give
            // 上海市, while 广东省 and 深圳市 give 广东省深圳市.
            val province = if (location.province == location.city) "" else location.province
            AppUtils.setCurrentGeoCity("$province${location.city}")
            AppUtils.setCurrentAddress(location.address)
            Util.getAppConfig()
            Logger.d("LocationService", "高德地图定位成功：${location.address}")
        } else if (MKMP.getInstance().locationOption.autoStopWhenSuccess) {
            // Stopping is checked only when an address was already saved, so the fix that first
            // saves the address keeps updates running.
            stopLocation()
        }
        lastLocation = location
        val loc = Util.toMapLocation(location)
        EventBus.getDefault().post(loc)
        uploadCurrentLocation(loc)
    }

    override fun startLocation() {
        // A restart replaces the running client instead of adding a second one.
        stopLocation()
        val options = MKMP.getInstance().locationOption
        val option = AMapLocationClientOption()
        option.setLocationMode(
            if (options.gpsEnabled) AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            else AMapLocationClientOption.AMapLocationMode.Battery_Saving
        )
        option.setOnceLocation(options.onceLocation)
        // Five seconds separate fixes; this only matters when onceLocation is false.
        option.setInterval(5000)
        // Addresses are requested because onLocationChanged reads province, city and address.
        option.setNeedAddress(true)
        // The client refuses to be created before the privacy policy is agreed.
        client = try {
            AMapLocationClient(applicationContext)
        } catch (e: Exception) {
            Logger.w("LocationService", "高德定位启动失败：${e.message}")
            // On failure, client stays null because stopLocation above already cleared it, and
            // nothing is started.
            return
        }.also {
            it.setLocationOption(option)
            it.setLocationListener(this)
            it.startLocation()
        }
        Logger.d("LocationService", "高德定位启动")
    }

    override fun stopLocation() {
        client?.also {
            it.stopLocation()
            it.onDestroy()
        }
        // Clearing the field means a second call finds no client and does nothing.
        client = null
    }
}
