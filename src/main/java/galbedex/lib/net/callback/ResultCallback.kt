package galbedex.lib.net.callback

/**
 * Receives only whether a request succeeded.
 */
abstract class ResultCallback : BaseRespCallback {
    abstract fun onResult(successful: Boolean)
}
