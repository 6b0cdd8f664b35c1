/*
 * Lets the user pick a point on an AMap map and returns it to the caller as a PickLocation under
 * "pick_location" with RESULT_OK. A point can come from the bound LocationService's last location,
 * a tapped input tip, the first hit of a POI keyword search, or a dragged marker. Each path ends
 * in savePickLocation, either directly or through the reverseGeocode callback. Text typed into the
 * view model's inputText drives throttled input-tip requests that fill the tips LiveData, which
 * TipAdapter reads and bindTips refreshes. The activity forwards its lifecycle callbacks to the
 * MapView.
 */
package com.belrofen.anylocation.ui.pickup

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.util.UiUtils
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.AddressTipItemBinding
import com.belrofen.anylocation.databinding.PickupPointActivityBinding
import com.belrofen.anylocation.entity.PickLocation
import com.belrofen.anylocation.service.LocationService
import com.belrofen.anylocation.ui.dialog.LoadDialog
import kotlin.jvm.JvmStatic
import galbedex.lib.ui.BaseBindingActivity

class PickupPointActivity : BaseBindingActivity<PickupPointViewModel, PickupPointActivityBinding>(), ServiceConnection,
    AMap.OnMarkerDragListener {

    /**
     * Built on first use. Both the POI search and reverseGeocode dismiss it, so one instance
     * serves both.
     */
    private val loadDialog: Lazy<LoadDialog> = lazy { LoadDialog(this@PickupPointActivity) }

    private var map: AMap? = null

    /**
     * Null until some location is known, and the confirm button does nothing while it is null.
     */
    private var pickLocation: PickLocation? = null
    /**
     * Time in milliseconds of the last input-tip request. The throttle in the inputText observer
     * compares against it.
     */
    private var lastSearchTime = 0L

    private class TipViewHolder(val binding: AddressTipItemBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class TipAdapter : RecyclerView.Adapter<TipViewHolder>() {

        /**
         * Zero when tips has no value, so an unset list shows no rows.
         */
        override fun getItemCount(): Int = viewModel.tips.value?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipViewHolder {
            val binding = AddressTipItemBinding.inflate(layoutInflater, parent, false)
            // The listener is set once per holder and reads the Tip from the row tag, which
            // onBindViewHolder refreshes. A recycled row therefore always acts on the tip it
            // currently shows.
            binding.root.setOnClickListener {
                val tip = binding.root.tag as Tip
                showMarker(tip.point)
                reverseGeocode(tip.point.latitude, tip.point.longitude)

                // Emptying tips triggers bindTips, which refreshes the adapter and removes the
                // rows.
                viewModel.tips.value = emptyList()
                UiUtils.hideSoftInput(this@PickupPointActivity)
            }
            return TipViewHolder(binding)
        }

        override fun onBindViewHolder(holder: TipViewHolder, position: Int) {
            val tip = viewModel.tips.value?.get(position) ?: return
            holder.binding.root.tag = tip
            holder.binding.addressView.text = tip.name
            holder.binding.titleView.text = tip.address
        }
    }

    override fun getViewModelClass(): Class<PickupPointViewModel> = PickupPointViewModel::class.java

    override fun getLayoutId(): Int = R.layout.pickup_point_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel

        // A missing or negative type closes the screen before the service is bound. 0, 1 and 2
        // each choose a title and button label, and any other non-negative value keeps the layout
        // defaults.
        val type = intent.getIntExtra("type", -1)
        if (type < 0) {
            finish()
            return
        }

        bindService(
            Intent(this, LocationService::class.java), this, Context.BIND_AUTO_CREATE
        )

        binding.titleView.ivBack.setOnClickListener { onBackPressed() }

        when (type) {
            0 -> {
                binding.titleView.tvTitle.text = "选择位置"
                viewModel.buttonText.value = "选择"
            }
            1 -> {
                binding.titleView.tvTitle.text = "新增模拟定位"
                viewModel.buttonText.value = "添加"
            }
            2 -> {
                binding.titleView.tvTitle.text = "选择终点"
                viewModel.buttonText.value = "确定"
            }
        }

        // These privacy flags are set before this screen creates any AMap search object.
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)

        // The MapView must receive onCreate before its map is read on the next line.
        binding.mapView.onCreate(savedInstanceState)
        map = binding.mapView.map
        map!!.uiSettings.isZoomControlsEnabled = false
        binding.numberText.text = "高德软件有限公司\n${map!!.mapContentApprovalNumber}"
        map!!.setOnMarkerDragListener(this)

        viewModel.inputText.observe(this) { text ->
            if (text.isNullOrEmpty()) {
                viewModel.tips.value = emptyList()
            } else {
                // request input tips at most once every 2 seconds
                if (System.currentTimeMillis() - lastSearchTime > 2000L) {
                    // Changes within 2 seconds of the last request are dropped, not queued. For
                    // example, with a request at t=0, an edit at t=1500 gets no tips, while an
                    // edit at t=2100 sends a new request.
                    lastSearchTime = System.currentTimeMillis()

                    val inputTips = Inputtips(this, InputtipsQuery(text, null))
                    inputTips.setInputtipsListener { tips, rCode ->
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                            // Tips without an address are dropped, since the rows show the address
                            // and it is not empty.
                            val addressTips = tips.filter { it.address?.isNotEmpty() == true }
                            // The field is checked again so that a reply arriving after it was
                            // cleared does not re-show the list. An empty filtered result keeps
                            // the previous tips.
                            if (addressTips.isNotEmpty() && !viewModel.inputText.value.isNullOrEmpty()) {
                                viewModel.tips.value = addressTips
                            }
                        }
                    }
                    inputTips.requestInputtipsAsyn()
                }
            }
        }

        binding.tipList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.tipList.adapter = TipAdapter()

        // The location is returned only after some point has been saved.
        binding.confirmText.setOnClickListener {
            if (pickLocation != null) {
                val result = Intent()
                result.putExtra("pick_location", pickLocation!!)
                setResult(RESULT_OK, result)
                finish()
            }
        }

        binding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                UiUtils.hideSoftInput(this)
                viewModel.tips.value = emptyList()

                getLoadDialog().setText("查询中...")
                getLoadDialog().show()
                // Empty category and city strings leave the search unrestricted by them.
                val query = PoiSearch.Query(viewModel.inputText.value, "", "")
                // Only the first page of 10 is requested, and only the first POI is used.
                query.pageSize = 10
                query.pageNum = 1
                val poiSearch = PoiSearch(this, query)
                poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
                        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
                            val pois = result.pois
                            if (pois.isNotEmpty()) {
                                // The loading dialog stays open here, and reverseGeocode's
                                // callback closes it.
                                val latLonPoint = pois[0].latLonPoint
                                showMarker(latLonPoint)
                                reverseGeocode(latLonPoint.latitude, latLonPoint.longitude)
                            } else {
                                getLoadDialog().dismiss()
                            }
                        } else {
                            // A failed search dismisses the dialog and leaves the marker and
                            // pickLocation unchanged.
                            getLoadDialog().dismiss()
                        }
                    }

                    override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {

                    }
                })
                poiSearch.searchPOIAsyn()
                // Returning true consumes the search action. Other editor actions fall through to
                // default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The service was bound only when onCreate did not close the screen for a missing type.
        if (intent.getIntExtra("type", -1) >= 0) unbindService(this)

        // Tears down the map view once the activity's own teardown and the unbind have run.
        binding.mapView.onDestroy()
    }

    override fun onMarkerDrag(marker: Marker?) {

    }

    /**
     * The drag has already moved the marker, so only the address and pickLocation need updating.
     */
    override fun onMarkerDragEnd(marker: Marker?) {
        if (marker != null) {
            val position = marker.position
            reverseGeocode(position.latitude, position.longitude)
        }
    }

    override fun onMarkerDragStart(marker: Marker?) {

    }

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

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Only a LocationService.LocationBinder yields a service; any other binder leaves it null.
        this.service = (service as? LocationService.LocationBinder)?.service
        // The last known location becomes the initial pick using its stored address, with no
        // reverse geocoding.
        this.service?.lastLocation()?.let {
            viewModel.address.value = it.address
            showMarker(LatLonPoint(it.latitude, it.longitude))
            savePickLocation(it.latitude, it.longitude, it.address)
        }
    }

    /**
     * Set and cleared only by the ServiceConnection callbacks.
     */
    private var service: LocationService? = null

    private fun showMarker(point: LatLonPoint) {
        // Clearing the map first keeps at most one marker on screen.
        map!!.clear()

        val options = MarkerOptions()
        options.draggable(true)
        options.title("按住图标可拖动")
        val pos = LatLng(point.latitude, point.longitude)
        options.position(pos)
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location))
        map!!.addMarker(options).showInfoWindow()
        // Moves the camera to the point at zoom 16 without animation.
        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 16f))
    }

    private fun getLoadDialog(): LoadDialog = loadDialog.value

    private fun reverseGeocode(lat: Double, lng: Double) {
        // Each call creates its own search object and listener.
        val geocodeSearch = GeocodeSearch(this)
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rcode: Int) {
                // The dialog is dismissed on every reply, including when no POI search opened it.
                getLoadDialog().dismiss()
                // A failed or empty lookup leaves the shown address and pickLocation unchanged.
                if (result?.regeocodeAddress?.formatAddress != null) {
                    viewModel.address.value = result.regeocodeAddress.formatAddress
                    // The coordinates come from the echoed query, which holds the point passed to
                    // this method, not a snapped address position.
                    val point = result.regeocodeQuery.point
                    savePickLocation(point.latitude, point.longitude, result.regeocodeAddress.formatAddress)
                }
            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
                getLoadDialog().dismiss()
            }
        })
        // Searches within 200 metres of the point using AMap coordinates.
        val query = RegeocodeQuery(LatLonPoint(lat, lng), 200F, GeocodeSearch.AMAP)
        geocodeSearch.getFromLocationAsyn(query)
    }

    private fun savePickLocation(lat: Double, lng: Double, address: String) {
        // Created once and then updated in place, so later picks overwrite the same object.
        if (pickLocation == null) pickLocation = PickLocation()
        pickLocation!!.address = address
        pickLocation!!.lat = lat
        pickLocation!!.lng = lng
    }

    companion object {

        @JvmStatic
        @BindingAdapter(requireAll = false, value = ["tips"])
        fun bindTips(recyclerView: RecyclerView, tips: List<Tip>?) {
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
