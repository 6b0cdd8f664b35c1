package com.belrofen.anylocation.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import cn.wandersnail.commons.base.entity.AbstractTimer
import cn.wandersnail.commons.util.Logger

import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.entity.MapLocation

import galbedex.lib.MKMP
import galbedex.lib.entity.RealtimeLocation
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils

/**
 * 定位服务基类
 */
abstract class AbstractLocationService : Service() {
    private val myTimer = object : AbstractTimer(false) {
        override fun onTick() {
            // Nothing happens before the policy is agreed, and timerCount does not advance
            // meanwhile.
            if (!MyApplication.instance.agreePolicy) return
            timerCount++
            if (enableContinuousLocation && MKMP.getInstance().locationOption.onceLocation) {
                onTimerTick()
            }
            val myLocation = this@AbstractLocationService.myLocation
            // This path uploads only while no upload has ever succeeded. Later uploads come from
            // location callbacks.
            if (lastUploadCurrentTime == 0L && myLocation != null) {
                uploadCurrentLocation(myLocation)
            }
        }
    }
    private var inited = false
    private var timerCount = 0
    protected var lastUploadCurrentUser = ""
    protected var lastUploadCurrentTime = 0L
    /**
     * 是否模拟了位置
     */
    var mockRunning = false

    /**
     * 连续追踪
     */
    var enableContinuousLocation = false

    private fun onTimerTick() {
        if (timerCount % 10 == 0) {
            startLocation()
        }
    }

    /**
     * 当前用户位置
     */
    abstract val myLocation: MapLocation?

    fun init() {
        synchronized(this) {
            if (inited) {
                return
            }
        }
        // inited is set only after starting, and onDestroy clears it so a later onCreate can start
        // again.
        myTimer.start(0, 2000)
        startLocation()
        inited = true
    }

    override fun onBind(intent: Intent?): IBinder {
        return MyBinder(this)
    }

    override fun onCreate() {
        // Without policy agreement nothing starts here, so init has to be called explicitly later.
        if (MyApplication.instance.agreePolicy) {
            init()
        }
    }

    override fun onDestroy() {
        myTimer.stop()
        stopLocation()
        inited = false
        doOnDestroy()
    }

    abstract fun doOnDestroy()
    abstract fun startLocation()
    abstract fun stopLocation()

    /**
     * 实时上报地理位置到服务器
     */
    fun uploadCurrentLocation(location: MapLocation, force: Boolean = false) {
        // Positions are never uploaded while a mock is running.
        if (mockRunning) return
        val userInfo = AppUtils.getLoginRespData()?.userInfo ?: return
        val userId = userInfo.id ?: return
        // Throttles uploads to one per five minutes (300000 ms) unless the user changed or force
        // is set.
        if ((System.currentTimeMillis() - lastUploadCurrentTime > 5 * 60 * 1000L || userId != lastUploadCurrentUser || force) && AppUtils.isLoggedIn()) {
            val currentLoc = RealtimeLocation()
            currentLoc.apply {
                this.userId = userId
                time = System.currentTimeMillis()
                accuracy = location.accuracy
                lat = location.latitude
                lng = location.longitude
                speed = location.speed
                address = location.address
            }
            MKMP.getInstance().api().uploadCurrentLocation(currentLoc, object : SimpleRespCallback() {
                override fun onResponse(success: Boolean, code: Int, msg: String) {
                    if (success) {
                        // Time and user advance only on success, so a failed upload is tried again
                        // on the next call.
                        lastUploadCurrentTime = System.currentTimeMillis()
                        lastUploadCurrentUser = userId
                        Logger.d("LocationService", "实时定位上报成功")
                    }
                }
            })
        }
    }

    /**
     * Lets a bound client reach the service instance, for example to call init.
     */
    class MyBinder(val service: AbstractLocationService) : Binder()
}
