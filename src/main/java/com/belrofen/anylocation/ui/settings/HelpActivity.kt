/*
 * Shows a help image whose URL comes from the app info, behind a loading dialog that stays up
 * until the image is ready or loading fails. The image is cached in the app's cache directory
 * under a help folder. It is downloaded there with EasyHttp only when no cached copy exists. Once
 * the file is on disk, loadImage decodes it on a worker thread, scaled to the screen width, and
 * hands the bitmap and its size back to the UI thread. A cancelled or failed download only
 * dismisses the dialog and shows a short toast.
 */
package com.belrofen.anylocation.ui.settings

import android.graphics.BitmapFactory
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout

import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.FileUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.commons.util.ImageUtils
import cn.wandersnail.http.TaskInfo
import cn.wandersnail.http.download.DownloadInfo
import cn.wandersnail.http.download.DownloadListener
import cn.wandersnail.http.EasyHttp

import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.HelpActivityBinding
import com.belrofen.anylocation.ui.dialog.LoadDialog

import java.io.File

import kotlin.concurrent.thread

import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.utils.AppUtils

class HelpActivity : BaseSimpleBindingActivity<HelpActivityBinding>() {
    private val loadDialog by lazy { LoadDialog(this) }

    override fun getLayoutId(): Int {
        return R.layout.help_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.ivBack.setOnClickListener {
            finish()
        }
        binding.titleView.tvTitle.text = "使用教程"
        loadDialog.show()
        // Both the app info and its helpUrl are force-unwrapped, so this activity needs a non-null
        // help URL or it throws during onCreate.
        var url = AppUtils.getAppInfo()!!.helpUrl!!
        val fileName = FileUtils.getFileName(url, false)
        // The cached file is named after the URL's file name, so a URL with a new file name
        // triggers a fresh download, while a matching name reuses the existing copy.
        val file = File(cacheDir, "/help/$fileName")
        if (!file.exists()) {
            // Creates the help folder first so the download can write into it.
            file.parentFile?.mkdirs()
            EasyHttp.singleDownloadWorkerBuilder().setFileInfo(url, file.absolutePath).setListener(object : DownloadListener<DownloadInfo> {
                override fun onProgress(info: DownloadInfo, progress: Int) {

                }

                override fun onStateChange(info: DownloadInfo, e: Throwable?) {
                    when (info.state) {
                        // The dialog is closed here because loadImage, which normally closes it,
                        // is never reached on these states.
                        TaskInfo.State.CANCEL, TaskInfo.State.ERROR -> {
                            loadDialog.dismiss()
                            ToastUtils.showShort("加载失败")
                        }

                        TaskInfo.State.COMPLETED -> {
                            loadImage(file.absolutePath)
                        }

                        else -> {}
                    }
                }
            }).buildAndDownload()
        } else {
            loadImage(file.absolutePath)
        }
    }

    private fun loadImage(path: String) {
        // Decoding a large image can be slow, so it runs off the UI thread, and only the view
        // updates are posted back.
        thread {
            //参数，只解码图片的尺寸
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true

            //解码图片--这里的返回值为空，因为没有设置解码图片,这一步骤已经获得了options 的内容
            BitmapFactory.decodeFile(path, options)
            val screenWidth = UiUtils.getDisplayScreenWidth()
            // The target height keeps the image's aspect ratio at screen width, e.g. a 1080 px
            // screen and a 2000×6000 image give 1080 × 6000 / 2000 = 3240.
            var bitmap = ImageUtils.decodeSampledBitmap(path, screenWidth, (screenWidth.toFloat() * options.outHeight / options.outWidth).toInt())
            runOnUiThread {
                loadDialog.dismiss()
                val params = binding.helpImage.layoutParams as ConstraintLayout.LayoutParams
                // With the "h," prefix, ConstraintLayout derives the view's height from its width
                // using the image's original width:height, e.g. "h,2000:6000".
                params.dimensionRatio = "h,${options.outWidth}:${options.outHeight}"
                binding.helpImage.layoutParams = params
                binding.helpImage.setImageBitmap(bitmap)
            }
        }
    }
}
