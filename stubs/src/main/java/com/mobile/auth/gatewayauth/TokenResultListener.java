// Stand-in for the Aliyun number-auth SDK (not served by any registry): answers as a phone without a carrier, so the token request fails.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
