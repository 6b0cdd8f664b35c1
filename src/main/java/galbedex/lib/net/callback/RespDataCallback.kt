package galbedex.lib.net.callback

/**
 * Receives a response that carries data; [data] is null on failure or when the server has none.
 */
interface RespDataCallback<T> : BaseRespCallback {
    fun onResponse(success: Boolean, code: Int, msg: String, data: T?)
}
