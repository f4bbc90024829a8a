/* Stand-in for the vivo ad SDK, which is not rebuilt here: no network; an ad with a position id loads at once, one without fails. */
package com.vivo.ad.model;

public class AdError {
    private final int mErrorCode;
    private final String mErrorMsg;

    public AdError(int errorCode, String errorMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "AdError{code=" + mErrorCode + ", msg=" + mErrorMsg + "}";
    }
}
