package galbedex.lib.ui.ad

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import galbedex.lib.utils.AppUtils

/**
 * 自有开屏：没有第三方开屏广告时展示应用自己的开屏页，倒计时结束或点击跳过后结束
 */
class CustomSplashAdFragment : Fragment() {
    private val handler = Handler(Looper.getMainLooper())
    private var skipView: TextView? = null
    private var onFinish: (() -> Unit)? = null
    private var remainSeconds = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val density = resources.displayMetrics.density
        val root = FrameLayout(ctx).apply {
            setBackgroundColor(Color.WHITE)
            visibility = View.GONE
            isClickable = true
        }
        val content = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        content.addView(ImageView(ctx).apply {
            setImageDrawable(ctx.applicationInfo.loadIcon(ctx.packageManager))
        }, LinearLayout.LayoutParams((72 * density).toInt(), (72 * density).toInt()))
        content.addView(TextView(ctx).apply {
            text = AppUtils.getAppName()
            textSize = 24f
            setTextColor(Color.BLACK)
            setPadding(0, (16 * density).toInt(), 0, 0)
        })
        AppUtils.getAppInfo()?.shareInfo?.title?.takeIf { it.isNotBlank() }?.let { slogan ->
            content.addView(TextView(ctx).apply {
                text = slogan
                textSize = 15f
                setTextColor(Color.GRAY)
                setPadding(0, (8 * density).toInt(), 0, 0)
            })
        }
        root.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        skipView = TextView(ctx).apply {
            textSize = 14f
            setTextColor(Color.WHITE)
            setBackgroundColor(0x66000000)
            val p = (8 * density).toInt()
            setPadding(p * 2, p, p * 2, p)
            setOnClickListener { finish() }
        }
        root.addView(skipView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END
        ).apply { setMargins(0, (32 * density).toInt(), (16 * density).toInt(), 0) })
        return root
    }

    /**
     * 展示自有开屏，结束后回调onFinish（只回调一次）
     */
    fun show(onFinish: () -> Unit) {
        val root = view
        if (root == null) {
            onFinish()
            return
        }
        this.onFinish = onFinish
        root.visibility = View.VISIBLE
        remainSeconds = SHOW_SECONDS
        tick()
    }

    private fun tick() {
        if (remainSeconds <= 0) {
            finish()
            return
        }
        skipView?.text = "跳过 $remainSeconds"
        remainSeconds--
        handler.postDelayed({ tick() }, 1000)
    }

    private fun finish() {
        handler.removeCallbacksAndMessages(null)
        val callback = onFinish ?: return
        onFinish = null
        view?.visibility = View.GONE
        callback()
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        skipView = null
        super.onDestroyView()
    }

    private companion object {
        const val SHOW_SECONDS = 3
    }
}
