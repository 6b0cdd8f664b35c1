/*
 * A bound AMap location service. startLocation replaces any running client with one configured
 * from the shared location settings, and onLocationChanged keeps each successful fix, posts it and
 * uploads it. Callers reach the service object through the LocationBinder that onBind returns.
 * From there they can read lastLocation or force an upload with dispatchLocation. Failed fixes and
 * a client that cannot be created are only logged.
 */
package com.belrofen.anylocation.service

import android.content.Intent
import android.os.Binder
import android.os.IBinder

import cn.wandersnail.commons.util.Logger

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.belrofen.anylocation.entity.MapLocation
import com.belrofen.anylocation.utis.Util

import galbedex.lib.MKMP

import org.greenrobot.eventbus.EventBus

/**
 * 高德定位服务：每次定位成功都以AMapLocation发到EventBus
 */
class LocationService : AbstractLocationService(), AMapLocationListener {
    private var client: AMapLocationClient? = null

    /**
     * 本服务最近一次定位成功的结果，还没有定位成功时为null
     */
    var latestLocation: AMapLocation? = null
        private set

    override val myLocation: MapLocation?
        get() = latestLocation?.let { Util.toMapLocation(it) }

    /**
     * 最近一次定位成功的结果，没有时取设备最后已知的位置
     */
    fun lastLocation(): AMapLocation? = latestLocation ?: client?.lastKnownLocation

    /**
     * Each bind gets a new binder wrapping this same service instance.
     */
    override fun onBind(intent: Intent?): IBinder = LocationBinder(this)

    override fun onLocationChanged(location: AMapLocation?) {
        if (location == null || location.errorCode != AMapLocation.LOCATION_SUCCESS) {
            Logger.w("LocationService", "定位失败：${location?.errorCode}，${location?.errorInfo}")
            return
        }
        latestLocation = location
        EventBus.getDefault().post(location)
        // Routine fixes pass false, so the upload interval still applies to them.
        dispatchLocation(location, false)
    }

    /**
     * 上报位置到服务器，force为true时不受上报间隔限制
     */
    fun dispatchLocation(location: AMapLocation, force: Boolean) {
        // The given fix is converted afresh on each call without reading latestLocation, so any
        // fix, even an older one, can be sent.
        uploadCurrentLocation(Util.toMapLocation(location), force)
    }

    override fun startLocation() {
        // Stopping first means a restart never leaves two clients reporting to this listener.
        stopLocation()
        val options = MKMP.getInstance().locationOption
        // Each setter returns the option, so all settings chain into one expression.
        val option = AMapLocationClientOption()
            .setLocationMode(
                if (options.gpsEnabled) AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                else AMapLocationClientOption.AMapLocationMode.Battery_Saving
            )
            .setOnceLocation(options.onceLocation)
            .setInterval(5000)
            .setNeedAddress(true)
        // The client refuses to start before the privacy policy was agreed.
        client = try {
            AMapLocationClient(applicationContext).also {
                it.setLocationOption(option)
                it.setLocationListener(this)
                it.startLocation()
            }
        } catch (e: Exception) {
            Logger.w("LocationService", "定位启动失败：${e.message}")
            // A failed start leaves client null, so lastLocation can then only return
            // latestLocation.
            null
        }
    }

    override fun stopLocation() {
        client?.also {
            it.stopLocation()
            it.onDestroy()
        }
        // With no client this does nothing, so repeated calls change nothing further.
        client = null
    }

    override fun doOnDestroy() {
        stopLocation()
    }

    /**
     * Holds the service so that in-process callers that bind can call its methods directly.
     */
    class LocationBinder(val service: LocationService) : Binder()
}
