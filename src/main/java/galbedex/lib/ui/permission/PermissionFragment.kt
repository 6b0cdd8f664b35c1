package galbedex.lib.ui.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import galbedex.lib.entity.PermissionItem

/**
 * 权限列表：显示每个权限的用途与授权状态，点击到系统设置中修改
 */
class PermissionFragment : Fragment() {
    private var list: LinearLayout? = null

    /**
     * 设置要显示的权限，保存在arguments中，页面重建后仍有效
     */
    fun setData(items: List<PermissionItem>) {
        arguments = Bundle().apply {
            putStringArray(KEY_PERMISSIONS, items.map { it.permission }.toTypedArray())
            putStringArray(KEY_TITLES, items.map { it.title }.toTypedArray())
            putStringArray(KEY_DESCRIPTIONS, items.map { it.description }.toTypedArray())
        }
        if (list != null) render()
    }

    private fun items(): List<PermissionItem> {
        val args = arguments ?: return emptyList()
        val permissions = args.getStringArray(KEY_PERMISSIONS) ?: return emptyList()
        val titles = args.getStringArray(KEY_TITLES)!!
        val descriptions = args.getStringArray(KEY_DESCRIPTIONS)!!
        return permissions.indices.map { PermissionItem(permissions[it], titles[it], descriptions[it]) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val scrollView = ScrollView(requireContext())
        list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        scrollView.addView(list)
        return scrollView
    }

    override fun onResume() {
        super.onResume()
        // 从系统设置返回后刷新授权状态
        render()
    }

    override fun onDestroyView() {
        list = null
        super.onDestroyView()
    }

    private fun render() {
        val layout = list ?: return
        val ctx = requireContext()
        val density = resources.displayMetrics.density
        val padding = (16 * density).toInt()
        layout.removeAllViews()
        for (item in items()) {
            val granted = ContextCompat.checkSelfPermission(ctx, item.permission) == PackageManager.PERMISSION_GRANTED
            val row = LinearLayout(ctx).apply {
                orientation = LinearLayout.HORIZONTAL
                setPadding(padding, padding, padding, padding)
                setOnClickListener { openAppSettings() }
            }
            val texts = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
            texts.addView(TextView(ctx).apply {
                text = item.title
                textSize = 16f
                setTextColor(Color.BLACK)
            })
            texts.addView(TextView(ctx).apply {
                text = item.description
                textSize = 13f
                setTextColor(Color.GRAY)
            })
            row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(TextView(ctx).apply {
                text = if (granted) "已允许" else "去设置"
                textSize = 14f
                setTextColor(if (granted) Color.GRAY else 0xFF2F6BFF.toInt())
            })
            layout.addView(row)
        }
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
        try {
            startActivity(intent)
        } catch (e: Exception) {
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }

    private companion object {
        const val KEY_PERMISSIONS = "permissions"
        const val KEY_TITLES = "titles"
        const val KEY_DESCRIPTIONS = "descriptions"
    }
}
