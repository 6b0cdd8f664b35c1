/*
 * Holds the location screen's state: the user's and the partner's addresses and times, the pairing
 * state and a route end point. Continuous location is switched on in onCreate and off in
 * onDestroy. queryFriendLatestLocation writes the partner's latest position into the shared
 * MyApplication.halfInfo and raises onFriendLocationUpdate. update() then copies the MyApplication
 * state into the LiveData fields, and into the end point while isEndFriendLocation is true. unbind
 * clears the global pairing and calls update itself.
 */
package com.belrofen.anylocation.ui.main

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.DateUtils
import cn.wandersnail.commons.util.ToastUtils

import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.entity.MockLocationEvent
import com.belrofen.anylocation.utis.Util

import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.LatestLocation
import galbedex.lib.entity.RealtimeLocation
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel

class LocationViewModel : BaseViewModel() {
    val meChecked = MutableLiveData(true)
    val showShareLocation = MutableLiveData(true)
    val myAddress = MutableLiveData("")
    val myLocationTime = MutableLiveData<String>()
    val friendAddress = MutableLiveData("")
    val friendLocationTime = MutableLiveData<String>()
    /**
     * These two values are read once at construction; only update() refreshes them.
     */
    val bound = MutableLiveData(MyApplication.instance.couple != null)
    val friendUsername = MutableLiveData(Util.hidePhone(MyApplication.instance.halfInfo?.username))
    val loading = MutableLiveData<Boolean>()
    val onFriendLocationUpdate = MutableLiveData<Event<Unit>>()
    /**
     * While this is true, update() overwrites the end address and coordinates with the partner's
     * location.
     */
    val isEndFriendLocation = MutableLiveData(true)
    val endAddress = MutableLiveData<String>()
    /**
     * These are plain vars rather than LiveData, so setting them notifies no observer.
     */
    var endLat: Double? = null
    var endLng: Double? = null
    var mockLocationEvent: MockLocationEvent? = null

    // The route end point as LocationFragment reads and writes it.
    fun address() = endAddress
    fun getLatitude() = endLat
    fun getLongitude() = endLng
    fun setLatitude(lat: Double?) { endLat = lat }
    fun setLongitude(lng: Double?) { endLng = lng }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // If no location service is available, the safe call does nothing.
        Util.getLocationService()?.enableContinuousLocation = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Util.getLocationService()?.enableContinuousLocation = false
    }

    /**
     * 查询对方最新的位置信息
     */
    fun queryFriendLatestLocation() {
        // Without a partner or a partner id, no request is made and no event fires.
        MyApplication.instance.halfInfo?.let {
            it.id?.let { id ->
                MKMP.getInstance().api().getLatestLocation(id, object : RespDataCallback<LatestLocation> {
                    override fun onResponse(success: Boolean, code: Int, msg: String, data: LatestLocation?) {
                        data?.let { latest ->
                            val json = MyApplication.gson.toJson(latest)
                            // The JSON round trip turns a LatestLocation into a RealtimeLocation,
                            // carrying over only fields whose serialized names match. It changes
                            // the halfInfo object captured before the request.
                            it.location = MyApplication.gson.fromJson(json, RealtimeLocation::class.java)
                            onFriendLocationUpdate.value = Event(Unit)
                        }
                    }
                })
            }
        }
    }

    fun unbind() {
        // With no couple id nothing happens, and loading is not touched.
        MyApplication.instance.couple?.id?.also { id ->
            loading.value = true
            MKMP.getInstance().api().unbindCouple(id, object : SimpleRespCallback() {
                override fun onResponse(success: Boolean, code: Int, msg: String) {
                    loading.value = false
                    ToastUtils.showShort(if (success) {
                        MyApplication.instance.couple = null
                        MyApplication.instance.halfInfo = null
                        // update() then sets bound to false; because halfInfo is now null, the
                        // friend fields keep their old values.
                        update()
                        "解绑成功"
                    } else {
                        "解绑失败"
                    })
                }
            })
        }
    }

    fun update() {
        bound.value = MyApplication.instance.couple != null
        MyApplication.instance.halfInfo?.let { half ->
            friendUsername.value = Util.hidePhone(half.username)
            // Without a location, only the username is refreshed and the end point is left as it
            // was.
            half.location?.let { location ->
                friendAddress.value = location.address
                friendLocationTime.value = DateUtils.formatDate(location.time, "yyyy-MM-dd HH:mm")
                if (isEndFriendLocation.value!!) {
                    endAddress.value = location.address
                    endLat = location.lat
                    endLng = location.lng
                }
            }
        }
    }
}
