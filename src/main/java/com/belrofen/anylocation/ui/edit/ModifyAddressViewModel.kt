/*
 * Holds the current user's mock locations as LiveData from the data source and writes changes back
 * through that source. add, delete and save run in GlobalScope coroutines, so their writes outlive
 * the screen, and the list changes only when the source republishes. check edits items in memory
 * and fires onDataSetChange so the list redraws.
 */
package com.belrofen.anylocation.ui.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.data.entity.MockLocation
import com.belrofen.anylocation.data.source.DataSourceManager
import com.belrofen.anylocation.data.source.MockLocationDataSource
import com.belrofen.anylocation.entity.PickLocation

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import galbedex.lib.entity.Event
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class ModifyAddressViewModel : BaseViewModel() {
    internal val dataSource: MockLocationDataSource =
        DataSourceManager.getMockLocationDataSource(MyApplication.instance)
    private val userId = AppUtils.getUserId()!!
    val locations: LiveData<List<MockLocation>> = dataSource.findList(userId)
    val onDataSetChange = MutableLiveData<Event<Unit>>()

    fun add(name: String, location: PickLocation) {
        val mockLocation = MockLocation()
        // The first location added to an empty or unloaded list becomes the checked one.
        mockLocation.checked = locations.value.isNullOrEmpty()
        mockLocation.address = location.address ?: ""
        mockLocation.lat = location.lat
        mockLocation.lng = location.lng
        mockLocation.userId = userId
        mockLocation.name = name
        GlobalScope.launch {
            dataSource.insert(mockLocation)
        }
    }

    fun check(location: MockLocation) {
        locations.value?.forEach {
            // Exactly the items equal to location become checked and every other item is
            // unchecked.
            it.checked = it == location
        }
        onDataSetChange.value = Event(Unit)
    }

    fun delete(location: MockLocation) {
        GlobalScope.launch {
            // 删除已选中的地址时，改为选中另一个地址
            if (location.checked) {
                // Picks the first item with a different id, and when none remains no item is left
                // checked.
                locations.value?.find { it.id != location.id }?.let {
                    it.checked = true
                    dataSource.update(it)
                }
            }
            dataSource.delete(location)
        }
    }

    fun save() {
        GlobalScope.launch {
            locations.value?.find { it.checked }?.let {
                // Clears every checked flag for the user in storage, then rewrites the checked
                // item so that only it stays checked. Nothing is written when no item is checked.
                dataSource.clearChecked(userId)
                dataSource.update(it)
            }
        }
    }
}
