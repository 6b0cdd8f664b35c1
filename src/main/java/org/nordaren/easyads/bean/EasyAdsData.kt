/*
 * Ad settings from the server: the request mode, per-type show limits, GroMore media codes, and
 * each ADN's app and codes for direct requests.
 */
package org.nordaren.easyads.bean

/**
 * 后台下发的广告配置。所有字段有默认值，Gson解析时缺省字段保持默认。
 */
class EasyAdsData(
    /** 请求方式：GroMore或Normal */
    var requestType: String? = null,
    /** 按广告类型的展示控制 */
    var showCtrl: Map<String, ShowCtrl> = emptyMap(),
    /** GroMore的媒体配置 */
    var media: Media? = null,
    /** Normal方式下各ADN的应用配置 */
    var normalAdAppList: List<App> = emptyList(),
) {
    /**
     * The default dailyMax of -1 means no daily cap, which AdProvider.isLimited honours by
     * skipping its count check.
     */
    class ShowCtrl(
        /** 每日最多展示次数 */
        var dailyMax: Int = -1,
        /** 两次展示最小间隔，秒 */
        var interval: Int = 0,
    )

    class Media(
        var appId: String? = null,
        var codeList: List<Code>? = null,
    )

    class Code(
        var type: String? = null,
        var codeId: String? = null,
        var enabled: Boolean = false,
    )

    class App(
        /** ADN名称，如gdt、ks、pangle */
        var adn: String? = null,
        var appId: String? = null,
        var codeList: List<Code>? = null,
    )
}
