/*
 * Providers report the init outcome here. Both paths clear initializing and set initialized
 * together while holding the EasyAds monitor, and success leaves initialized true.
 */
package org.nordaren.easyads

/**
 * 广告提供者初始化结果回调，结果写回EasyAds的状态
 */
class InitCallback {
    fun onSuccess() {
        synchronized(EasyAds) {
            EasyAds.initialized = true
            EasyAds.initializing = false
        }
        EasyAds.logger.d("EasyAds初始化成功")
    }

    // 失败后两个标志都复位，下次init可以重试
    fun onFail(reason: String?) {
        synchronized(EasyAds) {
            EasyAds.initialized = false
            EasyAds.initializing = false
        }
        EasyAds.logger.e("EasyAds初始化失败：$reason")
    }
}
