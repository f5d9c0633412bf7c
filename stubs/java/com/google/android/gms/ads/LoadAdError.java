// Stand-in for Google Mobile Ads: a load error, with the response info of the failed request (none on a network error).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message) {
        super(code, message);
        responseInfo = code == AdRequest.ERROR_CODE_NETWORK_ERROR ? null : new ResponseInfo(null);
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
