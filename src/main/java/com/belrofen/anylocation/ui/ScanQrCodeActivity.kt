/*
 * Runs a polling scan loop. Each round reads an image from the path ImageFileScanner gives and
 * decodes it on the application executor. Then, on the main thread, it shows the frame and either
 * schedules the next round 500 ms later or returns the text and finishes. The volatile scanning
 * flag is shared by the worker result, the delayed retry and onDestroy; once it is false, no new
 * round starts and late results are dropped.
 */
package com.belrofen.anylocation.ui

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import java.io.FileInputStream
import java.io.IOException

import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.databinding.ScanQrCodeActivityBinding
import com.king.zxing.ImageFileScanner
import com.king.zxing.CameraScan

import galbedex.lib.ui.BaseActivity

/**
 * 扫描二维码。识别成功后以RESULT_OK返回，识别出的文本由CameraScan.parseScanResult(data)取出。
 */
class ScanQrCodeActivity : BaseActivity() {
    private lateinit var binding: ScanQrCodeActivityBinding
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Cleared on success and in onDestroy. Each posted result and each delayed retry checks it
     * first, so no work continues against a finished page.
     */
    @Volatile
    private var scanning = true

    override fun useLightMode() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScanQrCodeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        binding.ivFlashlight.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        scanNextFrame()
    }

    /**
     * Reads one camera frame off the main thread; frames are retried every 500 ms until one holds a
     * readable code or the page closes.
     */
    private fun scanNextFrame() {
        MyApplication.instance.executor.execute {
            val path = ImageFileScanner.imagePath()
            val frame = try {
                // A missing or unreadable file gives null here, and that round is retried like a
                // frame with no code in it.
                FileInputStream(path).use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            }
            val text = frame?.let { ImageFileScanner.decode(it) }
            runOnUiThread {
                if (!scanning) return@runOnUiThread
                frame?.let { binding.previewView.showFrame(it) }
                if (text.isNullOrEmpty()) {
                    handler.postDelayed({ if (scanning) scanNextFrame() }, 500)
                } else {
                    scanning = false
                    setResult(RESULT_OK, Intent().putExtra(CameraScan.SCAN_RESULT, text))
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        scanning = false
        // Drops a queued retry so scanNextFrame is not started after the page is gone. A worker
        // already running still posts its result, which the scanning check then discards.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
