package galbedex.lib.entity

/**
 * App information served at start-up: versions, maps, keys, links and texts.
 */
class AppInfo {
    var latestPgyerVerInfo: AppVersionInfo? = null
    var latestVerInfo: AppVersionInfo? = null
    var verOnMarket: VerOnMarket? = null
    /** Names of the map providers the app may use: "AMap", "TencentMap". */
    var supportMaps: List<String>? = null
    var amapApiKey: String? = null
    var policyDialogContent: String? = null
    var openPlatformApps: List<OpenPlatformApp>? = null
    var contact: Contact? = null
    var shareInfo: ShareInfo? = null
    var agreementUrl: String? = null
    var policyUrl: String? = null
    var personalInfoCollectionListUrl: String? = null
    var sdkListUrl: String? = null
    var helpUrl: String? = null
    var officialUrl: String? = null
    var icpApp: String? = null
}

class AppVersionInfo {
    var versionCode: Int? = null
    var versionName: String? = null
    var newFeature: String? = null
    var downloadUrl: String? = null
    /** True when the update must be installed to go on using the app. */
    var force: Boolean? = null
}

class VerOnMarket {
    /** Whether to prompt the user to update from the app market. */
    var prompt: Boolean? = null
    var version: Int? = null
    var versionName: String? = null
}

class OpenPlatformApp {
    /** "WeiXin", "QQ" or "DouYin". */
    var platform: String? = null
    var appKey: String? = null
}

class Contact {
    var onlineUrl: String? = null
    var email: String? = null
}

class ShareInfo {
    var title: String? = null
    var url: String? = null
}

/**
 * Remote switches.
 */
class AppConfig {
    var adCtrl: AdCtrl? = null
    var inReview: Boolean? = null
    var showTrial: Boolean? = null
}

class AdCtrl {
    /** No splash ad before the first login. */
    var disableSplashFirstTime: Boolean? = null
    /** EasyAds' ad configuration; without it no ad is initialised. */
    var adData: org.nordaren.easyads.bean.EasyAdsData? = null
}

/**
 * A web-service key with its signing secret.
 */
class WebApiKey {
    var key: String? = null
    var secretKey: String? = null
}
