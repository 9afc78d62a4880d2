/*
 * Packs a module id and a module-local error code into one SDK-wide code, with a block of ten
 * million codes per module, and logs each conversion.
 */
package app.errorcode;

import app.util.LogHelper;

/**
 * 工具类：将module code（内部model分配的errorCode） 转为 app sdk（对外） code
 */
public class ErrorCodeConverter {

    public static int convert(ModuleInfo moduleInfo, int errorCode) {
        if (moduleInfo == null) {
            return 0;
        }

        int sdkCode;
        // Module 2 with code 15 gives 20000015, and with code -15 gives 21000015. The product fits
        // in an int only for module ids up to 214.
        if (errorCode >= 0) {
            sdkCode = moduleInfo.getModuleId() * 10000000 + errorCode;
        } else {
            // 负数错误码：取反后加上 1000000 的偏移
            sdkCode = moduleInfo.getModuleId() * 10000000 + (1000000 - errorCode);
        }

        LogHelper.info("ModuleCode2SDKCode", moduleInfo.getTypeStr() + " convert errorCode " + errorCode
                + " to sdkCode " + sdkCode);
        return sdkCode;
    }

}
