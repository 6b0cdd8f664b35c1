// Stand-in for the AMap search SDK's com.amap.api.services.core.AMapException: the result codes the
// search stand-ins answer with (1000 = success) and the exception their constructors throw.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** Stand-in code: a query without the text it needs. */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
    /** Stand-in code: the privacy policy was not shown and agreed through ServiceSettings. */
    public static final int CODE_AMAP_PRIVACY_NOT_AGREED = 1950;

    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
