/*
 * Extends the mock page's view model and adds its own MockLocationExecutor, created on the first
 * toggle with the two adapters below. The settings adapter reads the inherited LiveData and
 * coordinates at each call, so changes made during a run apply from the next tick. The callback
 * adapter writes the running state and the pushed coordinates back into the inherited LiveData.
 */
package com.belrofen.anylocation.ui.main

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.belrofen.anylocation.ui.main.mock.MockLocationCallback
import com.belrofen.anylocation.ui.main.mock.MockLocationExecutor
import com.belrofen.anylocation.ui.main.mock.MockLocationSettingsProvider

import galbedex.lib.entity.Event

import java.util.Locale

/**
 * 模拟定位首页：地址、频率等沿用模拟页的数据，模拟由本页自己的执行器完成
 */
class HomePageViewModel : com.belrofen.anylocation.ui.main.mock.HomePageViewModel() {
    /**
     * 本应用未被选为模拟位置信息应用时发出
     */
    val errorEvent = MutableLiveData<Event<Unit>>()

    private var executor: MockLocationExecutor? = null

    private val callback = object : MockLocationCallback {
        override fun onStatusChange(isRunning: Boolean) {
            running.value = isRunning
        }

        override fun onDevelopmentRequired() {
            errorEvent.value = Event(Unit)
        }

        override fun onMockLocationChange(lat: Double, lng: Double) {
            // Five decimals with an English locale, so the separator is a dot: 39.9087234 becomes
            // 39.90872.
            this@HomePageViewModel.lat.value = String.format(Locale.ENGLISH, "%.5f", lat)
            this@HomePageViewModel.lng.value = String.format(Locale.ENGLISH, "%.5f", lng)
        }
    }

    private val settingsProvider = object : MockLocationSettingsProvider {
        override fun mockJitterEnabled(): Boolean = mockJitterEnabled.value == true

        override fun location(): DoubleArray = doubleArrayOf(latitude, longitude)

        // Unset values fall back to 10 for frequency and 0, GPS only, for mode. The executor uses
        // frequency as the tick delay in milliseconds.
        override fun frequency(): Int = frequency.value ?: 10

        override fun mockMode(): Int = mockMode.value ?: 0
    }

    /**
     * 未在模拟时开始模拟当前选中的地址，否则停止
     */
    fun toggleMocking(context: Context) {
        // The context matters only on the first call; later calls reuse the same executor.
        val executor = executor ?: MockLocationExecutor(context).also {
            it.setCallback(callback)
            it.setSettingsProvider(settingsProvider)
            executor = it
        }
        executor.changeMockStatus()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any run and removes its test providers when the model is cleared.
        executor?.destroy()
    }
}
