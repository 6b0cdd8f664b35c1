package com.belrofen.anylocation.entity

/**
 * Every field defaults to zero or an empty string, never null.
 */
class MapLocation {
    var accuracy = 0f
    var latitude = 0.0
    var longitude = 0.0
    var speed = 0f
    var time = 0L
    var province = ""
    var district = ""
    var street = ""
    var streetNum = ""
    var aoiName = ""
    var city = ""
    var address = ""
}
