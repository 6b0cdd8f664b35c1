/*
 * Init and multi-process need an explicit true from CustomAdConfig, while ad showing and
 * personalised ads stay on unless it answers false.
 */
package org.nordaren.easyads

/**
 * 初始化配置，包装接入App的个性化配置，未提供的值按否处理
 */
class EasyAdsConfig(val custom: CustomAdConfig) {
    var isLogEnabled = false
    var isDebugMode = false

    fun canInit() = custom.canInit() == true

    fun canShowAd() = custom.canShowAd() != false

    fun isPersonalAdsEnabled() = custom.isPersonalAdsEnabled() != false

    fun supportMultiProcess() = custom.supportMultiProcess() == true
}
