package com.belrofen.anylocation.entity

class Contact {
    var name: String = ""
    /**
     * Holds every number for this contact; the list itself is never replaced.
     */
    val phones = arrayListOf<String>()
}
