package galbedex.lib.net.callback;

/**
 * Common parent of every response callback handed to the api.
 */
public interface BaseRespCallback {
}
