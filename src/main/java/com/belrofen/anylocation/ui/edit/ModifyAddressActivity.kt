/*
 * Lists the current user's saved mock locations and lets the user pick one, delete one, or add one
 * from the point picker. The view model's locations LiveData drives the list, and the adapter
 * reads items straight from locations.value. Both the locationRecords binding adapter and the
 * onDataSetChange event only call notifyDataSetChanged. Adding flows from the picker result to
 * MarkAddressDialog and then to viewModel.add. Tapping an item changes the checked flag in memory
 * only, until the confirm button calls save.
 */
package com.belrofen.anylocation.ui.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrofen.anylocation.R
import com.belrofen.anylocation.data.entity.MockLocation
import com.belrofen.anylocation.databinding.AddressItemBinding
import com.belrofen.anylocation.databinding.ModifyAddressActivityBinding
import com.belrofen.anylocation.entity.PickLocation
import com.belrofen.anylocation.ui.dialog.MyAlertDialog
import com.belrofen.anylocation.utis.JumpUtils

import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity

class ModifyAddressActivity : BaseBindingActivity<ModifyAddressViewModel, ModifyAddressActivityBinding>() {
    companion object {
        /**
         * locationRecords 数据变化时刷新列表
         */
        @BindingAdapter(value = ["locationRecords"], requireAll = false)
        @JvmStatic
        fun updateAdapter(recyclerView: RecyclerView, list: List<MockLocation>?) {
            // The list argument is unused because the adapter reads viewModel.locations itself, so
            // this only forces a rebind whenever the bound value changes.
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    private inner class AddressAdapterViewHolder(val itemBinding: AddressItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    private inner class AddressAdapter : RecyclerView.Adapter<AddressAdapterViewHolder>() {
        /**
         * Shows zero rows while the LiveData has no value yet.
         */
        override fun getItemCount(): Int = viewModel.locations.value?.size ?: 0

        override fun onBindViewHolder(holder: AddressAdapterViewHolder, position: Int) {
            // Skips positions beyond the current list, e.g. position 3 when only 3 items remain,
            // leaving the holder's earlier binding in place.
            if ((viewModel.locations.value?.size ?: 0) <= position) {
                return
            }
            holder.itemBinding.mockLocation = viewModel.locations.value!![position]
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressAdapterViewHolder {
            val binding = AddressItemBinding.inflate(layoutInflater, parent, false)
            // The listeners read binding.mockLocation when clicked, so a recycled holder acts on
            // the item it currently shows.
            binding.root.setOnClickListener {
                viewModel.check(binding.mockLocation!!)
            }
            binding.root.setOnLongClickListener {
                MyAlertDialog(this@ModifyAddressActivity)
                    .setMessage("确定删除这个定位地址吗？")
                    .setPositiveButton("确定") { _ ->
                        viewModel.delete(binding.mockLocation!!)
                    }
                    .setNegativeButton("取消", null)
                    .show()
                // Returning true consumes the long press, so no click is delivered after it.
                true
            }
            return AddressAdapterViewHolder(binding)
        }
    }

    override fun getLayoutId(): Int = R.layout.modify_address_activity

    override fun getViewModelClass(): Class<ModifyAddressViewModel> = ModifyAddressViewModel::class.java

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 110 matches the request code passed to goPickupPoint below, and results with any other
        // code or status are ignored.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            val location = data!!.getParcelableExtra<PickLocation>("pick_location")!!
            MarkAddressDialog(this, { name ->
                viewModel.add(name, location)
            }).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must be set on the binding for the layout's locationRecords binding to
        // reach updateAdapter.
        binding.setViewModel(viewModel)
        binding.titleBar.ivBack.setOnClickListener { onBackPressed() }
        binding.titleBar.tvTitle.text = "修改定位地址"
        binding.addressList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.addressList.adapter = AddressAdapter()
        binding.tvGot.setOnClickListener {
            // The save runs in a background coroutine, so the screen closes without waiting for
            // the write.
            viewModel.save()
            onBackPressed()
        }
        binding.tvAdd.setOnClickListener {
            JumpUtils.goPickupPoint(this@ModifyAddressActivity, 1, 110)
        }
        // check() mutates items in place without publishing a new list, so this event is what
        // redraws the rows.
        viewModel.onDataSetChange.observe(this@ModifyAddressActivity, EventObserver {
            binding.addressList.adapter?.notifyDataSetChanged()
        })
    }
}
