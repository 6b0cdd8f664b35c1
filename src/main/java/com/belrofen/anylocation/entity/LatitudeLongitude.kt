package com.belrofen.anylocation.entity

/**
 * Data class, so two points with equal lat and lng compare equal.
 */
data class LatitudeLongitude(val lat: Double, val lng: Double)
