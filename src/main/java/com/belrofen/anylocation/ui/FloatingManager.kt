package com.belrofen.anylocation.ui

import android.content.Context
import android.view.View
import android.view.WindowManager

import cn.wandersnail.commons.util.Logger

import com.belrofen.anylocation.utis.SingletonHolder

/**
 * 悬浮窗管理，所有窗口都加在应用级的WindowManager上
 */
class FloatingManager private constructor(context: Context) {
    private val windowManager = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * Returns false when the window cannot be added, for example without the overlay permission.
     */
    fun addView(view: View, params: WindowManager.LayoutParams): Boolean {
        return try {
            windowManager.addView(view, params)
            true
        } catch (e: Exception) {
            Logger.w("FloatingManager", "添加悬浮窗失败：${e.message}")
            false
        }
    }

    /**
     * Safe to call for a view that was never added or is already removed.
     */
    fun removeView(view: View): Boolean {
        return try {
            windowManager.removeView(view)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun updateView(view: View, params: WindowManager.LayoutParams): Boolean {
        return try {
            windowManager.updateViewLayout(view, params)
            true
        } catch (e: Exception) {
            false
        }
    }

    companion object : SingletonHolder<FloatingManager, Context>(::FloatingManager)
}
