/*
 * Lets the user pick a map coordinate with the AMap SDK and return it, with a looked-up address,
 * to the calling activity. The point can come from the device's current location, a tapped
 * input-tip suggestion, a keyboard POI search, or dragging the marker. Each of these goes through
 * markLocation or onMarkerDragEnd, which keep the shared latLng field and the view model's point
 * text in step. Confirming runs a reverse geocode on latLng and finishes with a PickLocation under
 * "pick_location". The view model's city scopes both suggestion and POI searches.
 */
package com.belrofen.anylocation.ui.pickup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.reflect.TypeToken
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.AddressTipItemBinding
import com.belrofen.anylocation.databinding.AmapPickupPointActivityBinding
import com.belrofen.anylocation.entity.PickLocation
import com.belrofen.anylocation.entity.ProvinceBean
import com.belrofen.anylocation.ui.dialog.LoadDialog
import com.belrofen.anylocation.utis.Util
import kotlin.jvm.JvmStatic
import galbedex.lib.ui.BaseBindingActivity

class AMapPickupPointActivity : BaseBindingActivity<AMapPickupPointViewModel, AmapPickupPointActivityBinding>(),
    AMap.OnMarkerDragListener {
    /**
     * The "tips" binding only tells the adapter to redraw; TipsAdapter reads rows from
     * viewModel.tipList, so the list argument is not used here.
     */
    companion object {
        @BindingAdapter(value = ["tips"], requireAll = false)
        @JvmStatic
        fun updateTipsAdapter(recyclerView: RecyclerView, list: List<Tip>?) {
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }
    /**
     * Set in onCreate from the MapView and used with !! afterwards, so map calls need onCreate to
     * have run first.
     */
    private var aMap: AMap? = null
    private val options1Items: ArrayList<ProvinceBean> = ArrayList()
    /**
     * Index i holds the cities of province i in options1Items; the picker relies on this
     * alignment.
     */
    private val options2Items = ArrayList<ArrayList<ProvinceBean.CityBean>>()
    /**
     * The chosen point; markLocation and onMarkerDragEnd write it and the confirm button reads it.
     */
    private var latLng: LatLng? = null
    /**
     * Time of the last input-tip request, used to throttle requests to one per second.
     */
    private var lastQueryTime = 0L
    /**
     * One dialog shared by the POI search and the confirm lookup; each shows it and dismisses it
     * in its callback.
     */
    private val loadDialog by lazy { LoadDialog(this) }

    override fun getLayoutId(): Int = R.layout.amap_pickup_point_activity


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // A missing extra gives -1 and closes the screen. Values 0 to 2 set the title and button
        // text. Other non-negative values keep the layout defaults.
        val type = intent.getIntExtra("type", -1)
        if (type < 0) {
            finish()
            return
        }
        binding.titleBar.ivBack.setOnClickListener {
            onBackPressed()
        }
        when (type) {
            0 -> {
                binding.titleBar.tvTitle.text = "选择位置"
                viewModel.okText.value = "选择"
            }

            1 -> {
                binding.titleBar.tvTitle.text = "新增模拟定位"
                viewModel.okText.value = "添加"
            }

            2 -> {
                binding.titleBar.tvTitle.text = "选择终点"
                viewModel.okText.value = "确定"
            }
        }
        // MapView needs its lifecycle calls forwarded, starting with onCreate before the map is
        // used.
        binding.mapView.onCreate(savedInstanceState)
        aMap = binding.mapView.map

        aMap!!.uiSettings.isZoomControlsEnabled = false
        binding.tvApprovalNumber.text = "北京高德图强科技有限公司\n${aMap!!.mapContentApprovalNumber}"
        aMap!!.setOnMarkerDragListener(this)

        viewModel.searchAddress.observe(this) {
            if (it == null || it.isEmpty()) {
                viewModel.tipList.value = emptyList()
                return@observe
            }
            // Example: a request at t=0 ms, then a change at 800 ms is skipped and a change at
            // 1200 ms is sent. A skipped text is not retried later.
            if (System.currentTimeMillis() - lastQueryTime <= 1000) {
                return@observe
            }
            lastQueryTime = System.currentTimeMillis()
            val inputQuery = InputtipsQuery(it, viewModel.city.value)
            val inputTips = Inputtips(this, inputQuery)
            inputTips.setInputtipsListener { tips, rCode ->
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    // 结果转换
                    val addressList = ArrayList<Tip>()
                    for (tip in tips) {
                        // Only tips with an address and a point are kept. Tapping a row passes
                        // tip.point straight to markLocation.
                        if (tip.address?.isNotEmpty() == true && tip.point != null) {
                            addressList.add(tip)
                        }
                    }
                    // If nothing passes the filter, the previous suggestions stay on screen.
                    if (addressList.isNotEmpty()) {
                        viewModel.tipList.value = addressList
                    }
                }
            }
            inputTips.requestInputtipsAsyn()
        }
        binding.pointsRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.pointsRecycler.adapter = TipsAdapter()
        binding.tvConfirm.setOnClickListener {
            // Does nothing until a point has been marked.
            latLng?.let {
                val geocoderSearch = GeocodeSearch(this)
                geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}
                    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                        // Runs whatever rCode is; a failed or empty lookup returns an empty
                        // address. latLng is read when the result arrives, so a drag made in the
                        // meantime is what gets returned.
                        loadDialog.dismiss()
                        val intent = Intent()
                        val pickLocation = PickLocation()
                        pickLocation.lat = latLng!!.latitude
                        pickLocation.lng = latLng!!.longitude
                        pickLocation.address = result?.regeocodeAddress?.formatAddress ?: ""
                        intent.putExtra("pick_location", pickLocation)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                })
                loadDialog.setText("坐标拾取中...")
                loadDialog.show()
                // Searches within 200 m of the point, with AMap coordinates.
                val query = RegeocodeQuery(LatLonPoint(latLng!!.latitude, latLng!!.longitude), 200f, GeocodeSearch.AMAP)
                geocoderSearch.getFromLocationAsyn(query)
            }
        }
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                UiUtils.hideSoftInput(this)//隐藏软键盘
                if (viewModel.searchAddress.value.isNullOrEmpty()) {
                    return@setOnEditorActionListener false
                }
                // Clearing the tips hides the suggestion list while the full POI search runs.
                viewModel.tipList.value = emptyList()
                loadDialog.setText("查询中...")
                loadDialog.show()
                val query = PoiSearchV2.Query(viewModel.searchAddress.value, "", viewModel.city.value)
                // Only the first page of ten results is asked for, and only the first POI is used.
                query.pageSize = 10
                query.pageNum = 1
                // The constructor can throw, so the dialog opened above is closed and the action
                // is not consumed.
                val poiSearch = try {
                    PoiSearchV2(this, query)
                } catch (e: Throwable) {
                    loadDialog.dismiss()
                    return@setOnEditorActionListener false
                }
                poiSearch.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
                    override fun onPoiSearched(result: PoiResultV2?, rCode: Int) {
                        loadDialog.dismiss()
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                            // Comparing result.query with this query drops results that belong to
                            // a different search.
                            if (result != null && query == result.query && !result.pois.isNullOrEmpty()) {
                                markLocation(result.pois[0].latLonPoint)
                                return
                            }
                        }
                        ToastUtils.showShort("未搜索到结果")
                    }

                    override fun onPoiItemSearched(poi: PoiItemV2?, rCode: Int) {
                    }
                })
                poiSearch.searchPOIAsyn()
                // Returning true marks the search action as handled.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Starts on the device location when the location service has one.
        val myLocation = Util.getLocationService()?.myLocation
        if (myLocation != null) {
            markLocation(LatLonPoint(myLocation.latitude, myLocation.longitude))
        }
        // The location's city scopes searches when it is known; otherwise a fixed default city is
        // used.
        viewModel.city.value = if (myLocation != null && !myLocation.city.isNullOrEmpty()) {
            aMap!!.moveCamera(
                CameraUpdateFactory.newLatLng(
                    LatLng(
                        myLocation.latitude,
                        myLocation.longitude
                    )
                )
            )
            myLocation.city
        } else "北京"
        binding.tvChangeCity.setOnClickListener{
            showSelectCity()
        }
    }

    private fun showSelectCity() {
        options1Items.clear(); options2Items.clear() // a second opening would list every province twice
        // The asset is parsed again on every opening. Each province adds one entry to both lists,
        // so their indexes stay aligned.
        assets.open("province.json").use {
            val buffer = it.readBytes()
            val json = String(buffer)
            val list: List<ProvinceBean> =
                MyApplication.gson.fromJson(json, object : TypeToken<List<ProvinceBean>>() {}.type)
            options1Items.addAll(list)
            for (bean in list) {
                val childList = ArrayList<ProvinceBean.CityBean>()
                bean.cityList?.let { cityList ->
                    for (b in cityList) {
                        childList.add(b)
                    }
                }
                options2Items.add(childList)
            }
        }
        val pvOptions =
            OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
                if (options2Items.size > 0 && options2Items[options1].size > 0) {
                    viewModel.city.value = options2Items[options1][options2].name
                }
            }).build<Any>()
        pvOptions.setPicker(options1Items, options2Items)
        pvOptions.show()
    }

    /**
     * Clearing the map first leaves only one marker. It is draggable, so onMarkerDragEnd can move
     * the chosen point later.
     */
    fun markLocation(latLonPoint: LatLonPoint) {
        aMap!!.clear()
        val option = MarkerOptions()
        option.draggable(true)
        option.title("按住图标可拖动")
        latLng = LatLng(latLonPoint.latitude, latLonPoint.longitude)
        // The text is rounded to four decimals, e.g. 39.90923 becomes "39.9092". latLng keeps the
        // full value.
        viewModel.point.value =
            "${String.format("%.4f", latLonPoint.latitude)}, ${String.format("%.4f", latLonPoint.longitude)}"
        option.position(latLng)
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location))
        aMap!!.addMarker(option).showInfoWindow()
        // Centres on the point at zoom 16, even when the search result is far from the current
        // view.
        aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }

    private inner class ViewHolder(val itemBinding: AddressTipItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Holds no copy of the data. Every count and bind reads viewModel.tipList, which is why the
     * binding adapter only calls notifyDataSetChanged.
     */
    private inner class TipsAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount(): Int {
            return viewModel.tipList.value?.size ?: 0
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // If there is no list, the row is left unbound instead of throwing.
            val tipItem = viewModel.tipList.value?.get(position) ?: return
            holder.itemBinding.addressView.text = tipItem.name
            holder.itemBinding.titleView.text = tipItem.address
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemBinding = AddressTipItemBinding.inflate(layoutInflater, parent, false)
            val holder = ViewHolder(itemBinding)
            itemBinding.root.setOnClickListener {
                // Uses layoutPosition when tapped, so the row maps to the list currently shown.
                val point = viewModel.tipList.value!![holder.layoutPosition].point
                markLocation(point)
                // Emptying the tips closes the suggestion list once a choice is made.
                viewModel.tipList.value = emptyList()
                UiUtils.hideSoftInput(this@AMapPickupPointActivity)
            }
            return holder
        }
    }

    override fun getViewModelClass(): Class<AMapPickupPointViewModel> = AMapPickupPointViewModel::class.java

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onMarkerDrag(marker: Marker?) {}

    /**
     * Writes the dropped marker position to latLng, so confirming returns the dragged point, not
     * the searched one.
     */
    override fun onMarkerDragEnd(marker: Marker?) {
        marker?.let {
            latLng = it.position
            viewModel.point.value =
                "${String.format("%.4f", latLng?.latitude)}, ${String.format("%.4f", latLng?.longitude)}"
        }
    }

    override fun onMarkerDragStart(marker: Marker?) {}

    /**
     * Pause, resume, save and destroy are passed on to MapView as well.
     */
    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }
}
