/*
 * Applies status-bar styling in onCreate from two overridable switches. Subclasses return true
 * from useFullScreenMode to hide the status bar, or false from useLightMode for light status-bar
 * text.
 */
package galbedex.lib.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

/**
 * 状态栏样式：浅色模式用深色状态栏文字，全屏模式隐藏状态栏
 */
abstract class BaseActivity : AppCompatActivity() {
    open fun useLightMode(): Boolean = true

    open fun useFullScreenMode(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useFullScreenMode()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = if (useLightMode()) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            View.SYSTEM_UI_FLAG_VISIBLE
        }
    }
}
