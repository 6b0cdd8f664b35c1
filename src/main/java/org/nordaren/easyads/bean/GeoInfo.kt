package org.nordaren.easyads.bean

/**
 * 提供给ADN的用户位置
 */
class GeoInfo(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var coordinateType: String = "GCJ02",
    var timeMillis: Long = 0L,
)
