// Stand-in for Google Mobile Ads: a load error, with the response info of the failed request.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private final ResponseInfo responseInfo = new ResponseInfo(null);

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
