/*
 * Lets the user pick a map point by searching, choosing a suggestion, dragging a marker or using
 * the current location, then returns its coordinates and an address to the caller. Typed text goes
 * through a shared cache or a throttled suggestion request into viewModel.tipList, which the
 * adapter reads directly. A search or tapped suggestion calls markLocation, which sets latLng, and
 * drag end updates it. Confirm asks the reverse geocoder for an address and finishes with a
 * PickLocation. City is set in onCreate or by the province picker and keys both caches.
 */
package com.belrofen.anylocation.ui.pickup

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.commons.util.Logger
import com.google.gson.reflect.TypeToken
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.param.SearchParam
import com.tencent.lbssearch.`object`.param.SearchParam.Region
import com.tencent.lbssearch.`object`.param.SuggestionParam
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.lbssearch.`object`.result.SearchResultObject
import com.tencent.lbssearch.`object`.result.SuggestionResultObject
import com.tencent.lbssearch.`object`.result.SuggestionResultObject.SuggestionData
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnMarkerDragListener
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.AddressTipItemBinding
import com.belrofen.anylocation.databinding.TencentMapPickupPointActivityBinding
import com.belrofen.anylocation.entity.PickLocation
import com.belrofen.anylocation.entity.ProvinceBean
import com.belrofen.anylocation.entity.ProvinceBean.CityBean
import com.belrofen.anylocation.ui.dialog.LoadDialog
import com.belrofen.anylocation.utis.Util
import galbedex.lib.ui.BaseBindingActivity

class TencentMapPickupPointActivity : BaseBindingActivity<TencentMapPickupPointViewModel, TencentMapPickupPointActivityBinding>(),
    OnMarkerDragListener {
    /**
     * The currently marked point, written by markLocation and onMarkerDragEnd; confirm does
     * nothing while it is null, and once set it is never cleared.
     */
    private var latLng: LatLng? = null
    /**
     * Start time of the last suggestion request. A change within 2000 ms of it sends nothing: at
     * t=0 a request goes out, a keystroke at t=1500 is skipped and the list keeps its older
     * suggestions.
     */
    private var lastQueryTime = 0L
    private var tencentMap: TencentMap? = null
    private val tencentSearch by lazy {
        TencentSearch(this, Util.getTencentMapWebApiSecretKey())
    }
    /**
     * Parallel lists for the picker: options2Items[i] holds the cities of the province at
     * options1Items[i].
     */
    private val options1Items = ArrayList<ProvinceBean>()
    private val options2Items = ArrayList<ArrayList<CityBean>>()

    internal val loadDialog by lazy {
        LoadDialog(this)
    }

    /**
     * Holds the item binding so onBindViewHolder can set its text views.
     */
    internal inner class ViewHolder(val itemBinding: AddressTipItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Reads rows straight from viewModel.tipList rather than holding its own copy, so a notify is
     * enough to refresh it.
     */
    private inner class TipsAdapter : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = AddressTipItemBinding.inflate(layoutInflater, parent, false)
            val holder = ViewHolder(binding)
            // The position is read when the row is clicked, not when it was bound, so it matches
            // the current list; clearing tipList and hiding the keyboard close the suggestions
            // after the map moves.
            binding.root.setOnClickListener {
                val item = viewModel.tipList.value!![holder.layoutPosition]
                markLocation(item.latLng)
                viewModel.tipList.value = listOf()
                UiUtils.hideSoftInput(this@TencentMapPickupPointActivity)
            }
            return holder
        }

        /**
         * A null list counts as empty.
         */
        override fun getItemCount() = viewModel.tipList.value?.size ?: 0

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            viewModel.tipList.value?.get(position)?.let {
                holder.itemBinding.addressView.text = it.title
                holder.itemBinding.titleView.text = it.address
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.tencent_map_pickup_point_activity

    override fun getViewModelClass(): Class<TencentMapPickupPointViewModel> =
        TencentMapPickupPointViewModel::class.java

    companion object {
        /**
         * Readable anywhere but set only here, to true by certain search failures; no shown code
         * resets it.
         */
        var limited = false
            private set
        /**
         * Both caches live in the companion object, so they outlast this activity and are shared
         * by every instance in the process. They are keyed by the city and the query text.
         */
        private val suggestionCache = HashMap<String, List<SuggestionData>>()
        /**
         * Holds only the coordinate of the first search hit for each city and query key.
         */
        private val searchCache = HashMap<String, LatLng>()

        @JvmStatic
        @BindingAdapter(requireAll = false, value = ["tips"])
        fun updateTipsAdapter(recyclerView: RecyclerView, list: List<SuggestionData>?) {
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // A missing extra gives -1 and closes the screen. 0, 1 and 2 each set a title and confirm
        // text; any larger value keeps the layout's defaults.
        val type = intent.getIntExtra("type", -1)
        if (type < 0) {
            finish()
            return
        }
        binding.titleView.ivBack.setOnClickListener {
            onBackPressed()
        }
        when (type) {
            0 -> {
                binding.titleView.tvTitle.text = "选择位置"
                viewModel.okText.value = "选择"
            }

            1 -> {
                binding.titleView.tvTitle.text = "新增模拟定位"
                viewModel.okText.value = "添加"
            }

            2 -> {
                binding.titleView.tvTitle.text = "选择终点"
                viewModel.okText.value = "确定"
            }
        }
        // 腾讯地图
        val mapFragment = SupportMapFragment.newInstance(this)
        supportFragmentManager.beginTransaction().replace(R.id.mapView, mapFragment).commit()
        tencentMap = mapFragment.map
        tencentMap?.uiSettings?.also {
            it.setScaleViewEnabled(false)
        }
        // Registering for drags lets onMarkerDragEnd move latLng to wherever the marker is
        // dropped.
        tencentMap?.setOnMarkerDragListener(this)
        // 监听搜索输入
        viewModel.searchAddress.observe(this) {
            // An empty query clears the suggestions. Otherwise the key joins city and text, so the
            // same words in another city are fetched again, and a hit is shown without any
            // request.
            if (it.isNullOrEmpty()) {
                viewModel.tipList.value = listOf()
            } else {
                val cacheKey = "${viewModel.city.value}|$it"
                suggestionCache[cacheKey]?.also { list ->
                    viewModel.tipList.value = list
                    return@observe
                }
                val curTime = System.currentTimeMillis()
                if (curTime - lastQueryTime > 2000) {
                    lastQueryTime = curTime
                    // 请求建议
                    val param = SuggestionParam(it, viewModel.city.value!!)
                    tencentSearch.suggestion(param, object : HttpResponseListener<SuggestionResultObject> {
                        override fun onSuccess(statusCode: Int, result: SuggestionResultObject?) {
                            // A null result leaves the list untouched. The reply is cached under
                            // the key of the text it was asked for, even if the user has typed
                            // more since.
                            result?.data?.also { list ->
                                viewModel.tipList.value = list
                                suggestionCache[cacheKey] = list
                            }
                        }

                        override fun onFailure(statusCode: Int, message: String?, throwable: Throwable?) {
                            Logger.w(
                                "TencentMapPickupPointActivity",
                                "腾讯地图WebApi调用失败：$message"
                            )
                        }
                    })
                }
            }
        }
        // 初始化下列表信息
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = TipsAdapter()
        // 获取标注位置的地址信息并返回结果
        binding.confirmText.setOnClickListener {
            // With no marked point the click is ignored, so confirm needs a search, suggestion,
            // drag or known location first.
            latLng?.also { latLng ->
                loadDialog.setText("")
                loadDialog.show()
                tencentSearch.geo2address(Geo2AddressParam(latLng), object : HttpResponseListener<Geo2AddressResultObject> {
                    override fun onSuccess(statusCode: Int, result: Geo2AddressResultObject?) {
                        // A missing address arrives as null and becomes an empty string in
                        // setResult.
                        setResult(result?.result?.address)
                    }

                    override fun onFailure(statusCode: Int, message: String?, throwable: Throwable?) {
                        // 解析失败也同样返回，只是地址信息没了
                        setResult(null)
                        Logger.w(
                            "TencentMapPickupPointActivity",
                            "腾讯地图WebApi调用失败：$message"
                        )
                    }
                })
            }
        }
        // 搜索框编辑事件
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                UiUtils.hideSoftInput(this@TencentMapPickupPointActivity)
                // Returning false for an empty query or a cache hit lets the keyboard's default
                // action run; true is returned only after a request is sent.
                val query = viewModel.searchAddress.value ?: ""
                if (query.isEmpty()) {
                    return@setOnEditorActionListener false
                }
                val cacheKey = "${viewModel.city.value}|$query"
                // A cached coordinate is marked directly, with no dialog or request.
                searchCache[cacheKey]?.also {
                    markLocation(it)
                    return@setOnEditorActionListener false
                }
                // 关键词搜索
                viewModel.tipList.value = listOf()
                loadDialog.setText("查询中...")
                loadDialog.show()
                tencentSearch.search(SearchParam().keyword(query).boundary(Region(viewModel.city.value!!)),
                    object : HttpResponseListener<SearchResultObject> {
                        override fun onSuccess(statusCode: Int, result: SearchResultObject?) {
                            loadDialog.dismiss()
                            result?.data?.also {
                                // Only the first result is used; an empty or null result dismisses
                                // the dialog and leaves the map as it was.
                                if (it.isNotEmpty()) {
                                    it[0].latLng?.also { latLng ->
                                        markLocation(latLng)
                                        searchCache[cacheKey] = latLng
                                    }
                                }
                            }
                        }

                        override fun onFailure(statusCode: Int, message: String?, throwable: Throwable?) {
                            loadDialog.dismiss()
                            // Any of these three status codes sets the shared limited flag; other
                            // failures are only logged.
                            if (statusCode == 120 || statusCode == 121 || statusCode == 199) {
                                limited = true
                            }
                            Logger.w(
                                "TencentMapPickupPointActivity",
                                "腾讯地图WebApi调用失败：$message"
                            )
                        }
                    })

                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // 展示当前位置
        val location = Util.getLocationService()?.myLocation
        // markLocation already centres at zoom 16, so the moveCamera below recentres on the same
        // point.
        location?.also {
            markLocation(LatLng(it.latitude, it.longitude))
        }
        // The device's city is used when known, otherwise a fixed default city; either way, city
        // is non-null for the later requests.
        viewModel.city.value = if (location != null && !location.city.isNullOrEmpty()) {
            tencentMap!!.moveCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
            location.city
        } else {
            "北京"
        }
        // 切换城市
        binding.changeCityText.setOnClickListener {
            showSelectCity()
        }
    }

    private fun showSelectCity() {
        options1Items.clear(); options2Items.clear() // a second opening would list every province twice
        // The asset is read and parsed again on every opening.
        val asset = assets.open("province.json")
        val json: String = asset.use { it.readBytes().toString(Charsets.UTF_8) }
        val listener = OnOptionsSelectListener { options1, option2, _, _ ->
            if (options2Items.size > 0 && options2Items[options1].size > 0) {
                viewModel.city.value = options2Items[options1][option2].name
            }
        }
        val provinceBeanList: List<ProvinceBean> = MyApplication.gson.fromJson(json, object : TypeToken<List<ProvinceBean?>?>() {}.type)
        options1Items.addAll(provinceBeanList)
        for (bean in provinceBeanList) {
            val cityList: ArrayList<CityBean> = ArrayList()
            // Provinces without a city list still get an empty entry, so indices in the two lists
            // stay aligned.
            bean.cityList?.also {
                cityList.addAll(it)
            }
            options2Items.add(cityList)
        }
        // The picker lists provinces first, then the cities of the chosen one.
        val picker = OptionsPickerBuilder(this, listener).build<Any>()
        picker.setPicker(options1Items, options2Items)
        picker.show()
    }

    /**
     * Runs from both geocoder callbacks. It reads latLng when the reply arrives, not when confirm
     * was pressed, and the confirm path guarantees it is non-null.
     */
    private fun setResult(address: String?) {
        loadDialog.dismiss()
        val intent = Intent()
        intent.putExtra("pick_location", PickLocation().apply {
            lat = latLng!!.latitude
            lng = latLng!!.longitude
            this.address = address ?: ""
        })
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * 标定位置并移动过去
     */
    internal fun markLocation(latLng: LatLng) {
        // Removing every overlay keeps at most one marker on the map.
        tencentMap!!.clearAllOverlays()
        tencentMap!!.addMarker(MarkerOptions(latLng).also {
            // latLng is stored before the marker is added, so the camera move below and a later
            // confirm use this point.
            this.latLng = latLng
            it.draggable(true)
            it.title("按住图标可拖动")
            // Shows four decimals, so 39.904211 becomes 39.9042.
            viewModel.point.value = "${String.format("%.4f", latLng.latitude)}, ${String.format("%.4f", latLng.longitude)}"
            it.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location))
        }).showInfoWindow()
        tencentMap!!.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                this.latLng,
                16F
            )
        )
    }

    override fun onMarkerDragStart(marker: Marker?) {

    }

    override fun onMarkerDrag(marker: Marker?) {

    }

    /**
     * Only the drop position matters; the start and in-between drag callbacks do nothing. Unlike
     * markLocation, this does not move the camera.
     */
    override fun onMarkerDragEnd(marker: Marker?) {
        marker?.also {
            latLng = it.position
            viewModel.point.value =
                "${String.format("%.4f", latLng?.latitude)}, ${String.format("%.4f", latLng?.longitude)}"
        }
    }
}
