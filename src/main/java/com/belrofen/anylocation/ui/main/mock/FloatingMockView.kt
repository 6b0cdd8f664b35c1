/*
 * Puts a small draggable panel of buttons in a system overlay window above other apps. The window
 * is added as soon as the object is built, because viewParams is initialised by show, and it stays
 * until close is called. Dragging changes the shared viewParams and pushes them to
 * FloatingManager. The stop button ends a running mock through the executor and removes the panel.
 * The back button only brings the app to the front.
 */
package com.belrofen.anylocation.ui.main.mock

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import cn.wandersnail.commons.base.AppHolder
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import com.belrofen.anylocation.databinding.FloatingMockViewBinding
import com.belrofen.anylocation.ui.EmptyActivity
import com.belrofen.anylocation.ui.FloatingManager

@SuppressLint("ClickableViewAccessibility")
class FloatingMockView(
    val context: AppCompatActivity,
    private val executor: IMockLocationExecutor,
) {
    private val binding = FloatingMockViewBinding.inflate(context.layoutInflater)
    private val floatingManager = FloatingManager.getInstance(context)
    /**
     * This must stay after binding and floatingManager. Property initialisers run in declaration
     * order and show uses both, so moving it up would reach them before they are set.
     */
    private val viewParams = show(binding.root, Gravity.START or Gravity.CENTER, UiUtils.dp2px(10f))
    private var touchStartX = -1f
    private var touchStartY = -1f

    init {
        binding.root.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = event.rawX
                    touchStartY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // Only the movement since the previous event is applied, which is why the
                    // start point is reset below. Example: a down at rawX 100 followed by moves to
                    // 130 and then 145 shifts x by 30 and then by 15.
                    viewParams.x += (event.rawX - touchStartX).toInt()
                    viewParams.y += (event.rawY - touchStartY).toInt()
                    floatingManager.updateView(binding.root, viewParams)
                    touchStartX = event.rawX
                    touchStartY = event.rawY
                }
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            false
        }
        binding.itemStop.setOnClickListener {
            if (!AppHolder.getInstance().isAppOnForeground()) {
                moveAppToFront()
            }
            if (executor.isRunning()) {
                executor.changeMockStatus()
            }
            close()
            ToastUtils.showShort("模拟定位已停止，正在返回...")
        }
        binding.itemBack.setOnClickListener {
            if (!AppHolder.getInstance().isAppOnForeground()) {
                ToastUtils.showShort("正在返回...")
                moveAppToFront()
            }
        }
    }

    private fun moveAppToFront() {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        context.startActivity(intent)
        context.startActivity(Intent(context, EmptyActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun show(view: View, pos: Int, offsetX: Int): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        params.gravity = pos
        //x初始值，相对于gravity
        params.x = offsetX
        //设置悬浮窗口长宽数据
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // From API 26 on, overlay windows must use TYPE_APPLICATION_OVERLAY. Both types need the
        // draw-over-other-apps permission.
        params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        // NOT_FOCUSABLE keeps key input with the app underneath, and NOT_TOUCH_MODAL lets touches
        // outside the panel reach other windows.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        //设置透明度
        params.format = PixelFormat.RGBA_8888
        // WindowManager will not add a view that is already attached, so an earlier placement is
        // removed first.
        if (view.isAttachedToWindow) {
            floatingManager.removeView(view)
        }
        floatingManager.addView(view, params)
        return params
    }

    fun close() {
        floatingManager.removeView(binding.root)
    }
}
