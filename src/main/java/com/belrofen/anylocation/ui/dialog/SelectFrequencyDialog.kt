/*
 * Lists fixed frequency values as millisecond labels in a ListView and hands the tapped value to
 * the callback passed to show(callback). The adapter and the items list are built once in init,
 * and the click listener is attached on each show call.
 */
package com.belrofen.anylocation.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.ListView
import android.widget.TextView

import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog
import cn.wandersnail.widget.listview.BaseListAdapter
import cn.wandersnail.widget.listview.BaseViewHolder

import com.belrofen.anylocation.R

class SelectFrequencyDialog(activity: Activity) : BaseDialog<SelectFrequencyDialog>(activity, R.layout.select_frequency_dialog) {
    private val lv: ListView
    /**
     * Adapter rows and click positions both index this list, so its order is the display order and
     * a position maps straight to a value.
     */
    private val items = arrayListOf(
        3,
        4,
        5,
        10,
        20,
        30,
        40,
        50,
        60,
        70,
        80,
        90,
        100,
    )

    init {
        setSize((UiUtils.getDisplayScreenWidth() * 0.8).toInt(), UiUtils.dp2px(440f))
        lv = view.findViewById(R.id.lv)
        lv.adapter = object : BaseListAdapter<Int>(activity, items) {
            override fun createViewHolder(viewType: Int): BaseViewHolder<Int> {
                return object : BaseViewHolder<Int> {
                    private var tv: TextView? = null

                    override fun createView(): View {
                        val view = View.inflate(activity, R.layout.frequency_item, null)
                        tv = view.findViewById(R.id.tv)
                        return view
                    }

                    override fun onBind(
                        data: Int,
                        position: Int,
                    ) {
                        // A value of 20 renders as "20ms".
                        tv?.text = "${data}ms"
                    }
                }
            }
        }
    }

    fun show(callback: (Int) -> Unit) {
        // Each call replaces the previous listener, so only the latest callback fires. The dialog
        // closes before the callback runs with items[position], e.g. position 3 gives 10.
        lv.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            callback(items[position])
        }
        show()
    }
}
