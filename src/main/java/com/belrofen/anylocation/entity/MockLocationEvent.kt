package com.belrofen.anylocation.entity

/**
 * Only running takes part in equals, hashCode and toString; lat, lng and address do not.
 */
data class MockLocationEvent(val running: Boolean) {
    var lat: Double = 0.0
    var lng: Double = 0.0
    var address = ""
}
