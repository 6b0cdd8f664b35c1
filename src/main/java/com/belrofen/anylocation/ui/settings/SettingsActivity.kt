/*
 * Builds the settings screen as a vertical list of rows whose presence depends on VIP status,
 * debug mode, app info fields and app config. Each row's title is also the key that the click
 * handler dispatches on. onCreate wires the header buttons, fills the items field through
 * loadData, and only then attaches the adapter, which reads that field by position. onResume
 * refreshes the view model's canReview flag, and logout is delegated to the view model.
 */
package com.belrofen.anylocation.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.commons.util.SysShareUtils
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.SettingsActivityBinding
import com.belrofen.anylocation.databinding.SettingsItemBinding
import com.belrofen.anylocation.utis.JumpUtils
import com.belrofen.anylocation.utis.Util
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.ui.OnlineCustomerServiceActivity
import galbedex.lib.utils.AppUtils

class SettingsActivity : BaseBindingActivity<SettingsViewModel, SettingsActivityBinding>() {
    /**
     * Rows shown by ItemAdapter. loadData replaces the contents as a whole, and every title added
     * there must match a branch of the click `when`, or tapping that row does nothing.
     */
    private val items = ArrayList<Item>()

    override fun getLayoutId(): Int
        = R.layout.settings_activity

    override fun getViewModelClass(): Class<SettingsViewModel>
        = SettingsViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleView.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.titleView.tvTitle.text = "设置"
        binding.tvLogout.setOnClickListener {
            viewModel.logout(this)
        }
        binding.tvReview.setOnClickListener {
            JumpUtils.goPay(this)
        }
        binding.tvIcpApp.setOnClickListener {
            JumpUtils.goWebView(this, "https://beian.miit.gov.cn/", "备案查询", true)
        }
        // Runs before the adapter is attached, so the first getItemCount already sees the full
        // list. The list is built only here, so VIP-dependent rows reflect the state at creation.
        loadData()
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = ItemAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so a change in VIP status or available pay methods made
        // while another screen was in front is picked up by the bound layout.
        viewModel.canReview.value = AppUtils.isVip() && AppUtils.hasAvailablePayMethod(this)
    }

    /**
     * Builds rows into a local list and copies them into the field at each of the three exits. The
     * official-site row is appended only when neither early return fires.
     */
    private fun loadData() {
        val items = arrayListOf<Item>()
        val appInfo = AppUtils.getAppInfo()
        val debug = MyApplication.instance.isDebugMode
        items.add(Item(R.drawable.ic_account_settings, "账号管理"))
        // Needs VIP or debug mode, plus a non-empty online service URL. Its title is checked again
        // below to decide whether the e-mail row appears.
        if ((AppUtils.isVip() || debug)
            && (appInfo?.contact?.onlineUrl?.isNotEmpty() == true)
        ) {
            items.add(Item(R.drawable.ic_vip_customer_service, "VIP专属在线客服"))
        }
        if (appInfo?.shareInfo?.url?.isNotEmpty() == true) {
            items.add(Item(R.drawable.ic_item_share, "分享给好友"))
        }
        if (AppUtils.isVip() && appInfo?.helpUrl?.isNotEmpty() == true) {
            items.add(Item(R.drawable.ic_item_help, "使用教程"))
        }
        items.add(Item(R.drawable.ic_item_policy, "用户协议"))
        items.add(Item(R.drawable.ic_policy, "隐私政策"))
        items.add(Item(R.drawable.ic_list, "个人信息收集清单"))
        items.add(Item(R.drawable.ic_list, "第三方共享清单"))
        if (AppUtils.canRefund(null)) {
            items.add(Item(R.drawable.ic_refund, "服务退订"))
        }
        // The contact e-mail is only listed when the online customer service entry is not
        if (!items.any { it.title == "VIP专属在线客服" } && appInfo?.contact?.email?.isNotEmpty() == true) {
            // The `!!` rely on the non-empty email check in the same condition. A non-empty value
            // makes the row show text instead of an arrow.
            items.add(Item(R.drawable.email, "联系我们", appInfo.contact!!.email!!))
        }
        items.add(Item(R.drawable.ic_item_feedback, "反馈建议"))
        items.add(Item(R.drawable.ic_perm_mgr, "隐私设置"))
        // Falls back to the installed version code when no market version is known. In that case
        // the comparison below is equal, not greater, so it does not hide the site row.
        val marketVersionCode = AppUtils.getAppInfo()?.verOnMarket?.version ?: AppUtils.getVersionCode()
        // Outside debug mode, a missing official URL ends the list without the site row.
        if (!debug && appInfo?.officialUrl.isNullOrEmpty()) {
            this.items.clear()
            this.items.addAll(items)
            return
        }
        // Outside debug mode the site row is also hidden while in review, or when the installed
        // build is newer than the market one. For example, installed 12 and market 11 gives 12 >
        // 11, so the row is hidden.
        if (!debug && (AppUtils.getAppConfig()?.inReview == true || AppUtils.getVersionCode() > marketVersionCode)) {
            this.items.clear()
            this.items.addAll(items)
            return
        }
        // The title varies with Util.isCharge. The click handler matches both variants in one
        // branch.
        items.add(
            Item(
                R.drawable.ic_official, if (Util.isCharge()) {
                    "访问官网"
                } else {
                    "访问官网获取更多功能"
                }
            )
        )
        this.items.clear()
        this.items.addAll(items)
    }

    /**
     * A non-empty value is shown as text in place of the arrow. Only the e-mail row sets one.
     */
    private data class Item(val iconResId: Int, val title: String, val value: String = "")

    private inner class ItemViewHolder(val itemBinding: SettingsItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    private inner class ItemAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = SettingsItemBinding.inflate(layoutInflater, parent, false)
            // The listener is attached once per holder but reads binding.title at click time, so
            // it follows whatever row the holder is currently bound to.
            binding.root.setOnClickListener {
                when (binding.title) {
                    "账号管理" -> {
                        JumpUtils.startActivity(
                            this@SettingsActivity,
                            AccountMgrActivity::class.java
                        )
                    }

                    "个人信息收集清单" -> {
                        JumpUtils.goWebView(
                            this@SettingsActivity,
                            AppUtils.getPersonalInfoCollectionListUrl(),
                            "个人信息收集清单"
                        )
                    }

                    "第三方共享清单" -> {
                        JumpUtils.goWebView(
                            this@SettingsActivity,
                            AppUtils.getSdkListUrl(),
                            "第三方共享清单"
                        )
                    }

                    "访问官网", "访问官网获取更多功能" -> {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    AppUtils.getAppInfo()!!.officialUrl!!
                                )
                            )
                        )
                    }

                    "VIP专属在线客服" -> {
                        val intent =
                            Intent(this@SettingsActivity, OnlineCustomerServiceActivity::class.java)
                        intent.putExtra("url", AppUtils.getAppInfo()?.contact?.onlineUrl)
                        // The leave-a-message notice appears until it has been confirmed once. The
                        // flag is written only in the positive button handler, and the dialog
                        // cannot be cancelled, so confirming is the only way past it.
                        if (MyApplication.mmkv().decodeBool(
                                "show_leave_message_for_customer_service"
                            )
                        ) {
                            JumpUtils.startActivity(this@SettingsActivity, intent)
                        } else {
                            AlertDialog.Builder(this@SettingsActivity)
                                .setTitle("提示")
                                .setMessage("如遇客服不在线，可直接留言，客服上线后会给予回复，最晚不超过72小时")
                                .setPositiveButton("确定") { dialog, which ->
                                    JumpUtils.startActivity(this@SettingsActivity, intent)
                                    MyApplication.mmkv().encode(
                                        "show_leave_message_for_customer_service",
                                        true
                                    )
                                }.setCancelable(false).show()
                        }
                    }

                    "用户协议" -> {
                        JumpUtils.goWebView(
                            this@SettingsActivity,
                            AppUtils.getAgreementUrl(),
                            "用户协议"
                        )
                    }

                    "隐私政策" -> {
                        JumpUtils.goWebView(
                            this@SettingsActivity,
                            AppUtils.getPolicyUrl(),
                            "隐私政策"
                        )
                    }

                    "反馈建议" -> {
                        JumpUtils.goFeedback(this@SettingsActivity)
                    }

                    "使用教程" -> {
                        val info = AppUtils.getAppInfo()!!
                        // The extension check ignores case, so "guide.PNG" goes to goHelp, while
                        // any other URL opens in the web view.
                        if (info.helpUrl!!.endsWith(".jpg", true)
                            || info.helpUrl!!.endsWith(".png", true)
                        ) {
                            JumpUtils.goHelp(this@SettingsActivity)
                        } else {
                            JumpUtils.goWebView(
                                this@SettingsActivity,
                                info.helpUrl!!,
                                "使用教程"
                            )
                        }
                    }

                    "服务退订" -> {
                        JumpUtils.startActivity(this@SettingsActivity, RefundActivity::class.java)
                    }

                    "隐私设置" -> {
                        JumpUtils.goPrivacySettings(this@SettingsActivity)
                    }

                    "分享给好友" -> {
                        val info = AppUtils.getAppInfo()!!
                        SysShareUtils.shareText(this@SettingsActivity, "分享应用", info.shareInfo!!.url!!)
                    }
                }
            }
            return ItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = items[position]
            holder.itemBinding.title = item.title
            holder.itemBinding.ivIcon.setImageResource(item.iconResId)
            // The arrow shows only for rows without a value, so rows that display a value carry no
            // arrow.
            holder.itemBinding.ivArrow.visibility = if (item.value.isEmpty()) View.VISIBLE else View.GONE
            holder.itemBinding.tvValue.text = item.value
        }
    }
}
