/*
 * Callback that receives a response's success flag, integer code and non-null message.
 */
package galbedex.lib.net.callback;

import org.jetbrains.annotations.NotNull;

public interface RespCallback extends BaseRespCallback{

    void onResponse(boolean success, int code, @NotNull String message);
}
