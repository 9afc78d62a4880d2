package com.taobao.wireless.security.sdk.staticdataencrypt;

/**
 * Stand-in for the security SDK's static data decryption.
 */
public interface IStaticDataEncryptComponent {
    String staticSafeDecrypt(int mode, String keyIndex, String data);
}
