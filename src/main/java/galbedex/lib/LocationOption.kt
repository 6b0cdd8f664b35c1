package galbedex.lib

/**
 * 定位服务的参数
 */
class LocationOption {
    /** 只定位一次 */
    var onceLocation = false

    /** 定位成功后自动停止 */
    var autoStopWhenSuccess = false

    /** 允许使用GPS */
    var gpsEnabled = true
}
