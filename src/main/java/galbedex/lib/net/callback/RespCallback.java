package galbedex.lib.net.callback;

import w0.d_2;

public interface RespCallback extends BaseRespCallback{

    /**
     * Receives whether the response succeeded, along with its code and message.
     */
    void onResponse(boolean success, int code, @d_2 String message);
}
