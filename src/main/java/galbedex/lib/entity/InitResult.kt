package galbedex.lib.entity

/**
 * Outcome of the library's start-up initialisation.
 */
enum class InitResult {
    SUCCESS,
    NETWORK_ERROR,
    FAIL
}
