package com.belrofen.anylocation.service

import android.os.Looper

import cn.wandersnail.commons.util.Logger

import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.belrofen.anylocation.entity.MapLocation
import com.belrofen.anylocation.utis.Util

import java.text.SimpleDateFormat
import java.util.Locale

import galbedex.lib.MKMP
import galbedex.lib.utils.AppUtils

import org.greenrobot.eventbus.EventBus

/**
 * 腾讯地图
 */
class TencentMapService : AbstractLocationService(), TencentLocationListener {
    private val locationManager by lazy {
        TencentLocationManager.getInstance(applicationContext)
    }
    private var lastLocation: TencentLocation? = null

    /**
     * Returns true only for a non-null location with errorCode 0. The later !! on location relies
     * on this.
     */
    private fun parseLocation(location: TencentLocation?, errorCode: Int, errorDesc: String?): Boolean {
        var success = false
        location?.apply {
            val sb = StringBuffer()
            if (errorCode == 0) {
                sb.append("定位成功").append("\n")
                sb.append("定位类型：" + coordinateType).append("\n")
                sb.append("经度：" + longitude).append("\n")
                sb.append("纬度：" + latitude).append("\n")
                sb.append("精度：" + accuracy).append("\n")
                sb.append("提供者：" + provider).append("\n")
                sb.append("速度：" + speed + "米/秒").append("\n")
                sb.append("角度：" + bearing).append("\n")
                sb.append("国家：" + nation).append("\n")
                sb.append("省：" + province).append("\n")
                sb.append("市：" + city).append("\n")
                sb.append("城市编码：" + cityCode).append("\n")
                sb.append("区：" + district).append("\n")
                sb.append("地址：" + address).append("\n")
                sb.append("定位时间：" + SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).format(time)).append("\n")
                success = true
            } else {
                sb.append("定位失败").append("\n")
                sb.append("错误码：" + errorCode).append("\n")
                sb.append("错误描述：" + errorDesc).append("\n")
            }
        }
        return success
    }

    override fun doOnDestroy() {
        stopLocation()
    }

    override val myLocation: MapLocation? get() {
        // Null until the first successful fix.
        val location = lastLocation ?: return null
        return Util.toMapLocation(location)
    }

    override fun onLocationChanged(location: TencentLocation?, errorCode: Int, errorDesc: String?) {
        if (parseLocation(location, errorCode, errorDesc)) {
            // City and address are stored only the first time, while no address is saved yet.
            if (AppUtils.getCurrentAddress().isNullOrEmpty()) {
                // When province and city are the same name, it is stored once rather than doubled.
                val province = if (location!!.province == location.city) {
                    ""
                } else {
                    location.province
                }
                AppUtils.setCurrentGeoCity("$province${location.city}")
                AppUtils.setCurrentAddress(location.address)
                Util.getAppConfig()
                Logger.d("LocationService", "腾讯地图定位成功：${location.address}")
            } else {
                // autoStopWhenSuccess applies only once an address is already stored, so the first
                // successful fix never stops updates.
                if (MKMP.getInstance().locationOption.autoStopWhenSuccess) {
                    stopLocation()
                }
            }
            // Cached for getMyLocation. Every successful fix is posted and offered for upload,
            // subject to the base class throttle.
            lastLocation = location
            val loc = Util.toMapLocation(location!!)
            EventBus.getDefault().post(loc)
            uploadCurrentLocation(loc)
        }
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
        Logger.d("LocationService", "onStatusUpdate：" + "name = $name, status = $status, desc = $desc")
    }

    override fun startLocation() {
        // Removes any earlier request first, so a restart replaces it instead of adding a second
        // one.
        stopLocation()
        val options = MKMP.getInstance().locationOption
        if (options.onceLocation) {
            // Gives one fix on the main looper. In continuous mode, the base timer calls this
            // again every tenth tick.
            locationManager.requestSingleFreshLocation(null, this, Looper.getMainLooper())
        } else {
            val request = TencentLocationRequest.create()
            // Asks for updates every 5000 ms. Whether GPS is used follows the location option.
            request.interval = 5000
            request.requestLevel = TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA
            request.isAllowGPS = options.gpsEnabled
            request.setLocMode(TencentLocationRequest.HIGH_ACCURACY_MODE)
            locationManager.requestLocationUpdates(request, this)
        }
        Logger.d("LocationService", "腾讯定位启动")
    }

    override fun stopLocation() {
        locationManager.removeUpdates(this)
    }
}
