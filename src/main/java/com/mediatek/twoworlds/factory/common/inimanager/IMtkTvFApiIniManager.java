/*
 * Maps integer ini and key type numbers to a check result, a file path and a key string.
 */
package com.mediatek.twoworlds.factory.common.inimanager;

public interface IMtkTvFApiIniManager {
    public int validation(int iniType, int keyType);
    public String getPath(int iniType);
    public String getKey(int keyType);
}
