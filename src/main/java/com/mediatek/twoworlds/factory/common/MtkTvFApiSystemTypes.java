/*
 * Declares two enums for system-level factory calls: whether a key is fetched over TFTP or from
 * USB, and which factory power mode applies, with INVALID last at ordinal 3.
 */
package com.mediatek.twoworlds.factory.common;

/**
 * The MTK system information object for FAPI/MW layer.
 */
public final class MtkTvFApiSystemTypes {

    public enum EnumSystemKeySourceType {
        E_MTK_FAPI_SYSTEM_GET_KEY_FROM_TFTP,

        E_MTK_FAPI_SYSTEM_GET_KEY_FROM_USB
    };

    public enum EnumSystemFactoryPowerMode {
        E_MTK_FAPI_SYSTEM_FACTORY_POWER_MODE_SECONDARY,

        E_MTK_FAPI_SYSTEM_FACTORY_POWER_MODE_MEMORY,

        E_MTK_FAPI_SYSTEM_FACTORY_POWER_MODE_DIRECT,

        E_MTK_FAPI_SYSTEM_FACTORY_POWER_MODE_INVALID
    };

}
