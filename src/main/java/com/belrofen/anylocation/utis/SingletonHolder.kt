/*
 * Builds one instance lazily from the first getInstance argument and returns it afterwards,
 * ignoring later arguments; double-checked locking on the volatile field runs creator at most
 * once, then drops it.
 */
package com.belrofen.anylocation.utis

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
