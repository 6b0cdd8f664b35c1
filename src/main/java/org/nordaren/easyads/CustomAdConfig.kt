package org.nordaren.easyads

import android.content.pm.PackageInfo

import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.bean.GeoInfo

/**
 * 接入App的个性化配置接口
 */
interface CustomAdConfig {
    /**
     * 是否可以初始化
     */
    fun canInit(): Boolean?

    /**
     * 是否可以展示广告
     */
    fun canShowAd(): Boolean? = null

    /**
     * 是否启用个性化广告
     */
    fun isPersonalAdsEnabled(): Boolean? = null

    /**
     * 是否启用程序化广告
     */
    fun isProgrammaticAdsEnabled(): Boolean? = null

    /**
     * 获取货币汇率
     * @param from 原币种缩写
     * @param to   兑换币种缩写
     * @return 汇率
     */
    fun getCurrencyExRate(from: String, to: String): Double? = null

    // ========== 敏感权限和数据 Start ==========
    /**
     * 是否允许读取设备Mac地址
     */
    fun canReadMacAddress(): Boolean? = null

    /**
     * 是否允许读取设备上的安装列表
     */
    fun canReadAppList(): Boolean? = null

    /**
     * 是否允许读取设备位置信息
     */
    fun canReadLocation(): Boolean? = null

    /**
     * 是否允许读取设备电话状态
     */
    fun canReadPhoneState(): Boolean? = null

    /**
     * 是否允许读取设备外部存储
     */
    fun canUseStorage(): Boolean? = null

    /**
     * 是否允许使用设备中的AndroidID
     */
    fun canUseAndroidId(): Boolean? = null
    // ========== 敏感权限和数据 End ==========

    // ========== 数据提供 Start ==========
    /**
     * 获取设备上的安装包信息列表
     */
    fun getInstallPackageInfoList(): List<PackageInfo>? = null

    /**
     * 获取用户位置信息
     */
    fun getLocation(): GeoInfo? = null

    /**
     * 获取用户的 Mac Address 信息
     */
    fun getMacAddress(): String? = null

    /**
     * 获取用户的 OAID 信息
     */
    fun getOaid(): String? = null

    /**
     * 获取用户的 AndroidId 信息
     */
    fun getAndroidId(): String? = null

    /**
     * 获取广告配置数据
     */
    fun getAdData(): EasyAdsData? = null

    /**
     * 返回GroMore的本地配置信息
     */
    fun getGroMoreLocalConfig(appId: String, sdkVersion: String): String? = null

    /**
     * 提供IMEI设备号
     */
    fun getImei(): String? = null
    // ========== 数据提供 End ==========

    // ========== 以下用于微信广告 Start ==========
    /**
     * 提供微信AppId
     */
    fun getWxAppId(): String? = null

    /**
     * 提供微信OpenId
     */
    fun getWxOpenId(): String? = null

    /**
     * 微信是否已安装
     */
    fun isWxInstalled(): Boolean? = null
    // ========== 以下用于微信广告 End ==========

    /**
     * 是否启用摇一摇
     */
    fun shakable(): Boolean? = null

    /**
     * 百度广告 OpenSdk 版本号
     */
    fun opensdkVer(): String? = null

    /**
     * 是否支持多进程
     */
    fun supportMultiProcess(): Boolean? = null
}
