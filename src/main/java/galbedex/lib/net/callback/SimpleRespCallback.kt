package galbedex.lib.net.callback

/**
 * Receives a response without data.
 */
abstract class SimpleRespCallback : RespCallback {
    abstract override fun onResponse(success: Boolean, code: Int, msg: String)
}
