// Stand-in for the platform's signature-to-auth-code table: no signature is known here, so no code.
package com.yunos.tv.sign;

public class SignAuthMaps {
    public static String getSignAuthCode(String signature) {
        return "";
    }
}
