package com.mediatek.twoworlds.factory.common;

public final class MtkTvFApiInformationTypes {
  /**
   * Ordinals follow declaration order, with E_MTK_FAPI_SAVE_ALL last at 9; inserting or reordering
   * entries shifts the values after that point.
   */
  public enum EnumSaveModule {
    /// Audio Module type
    E_MTK_FAPI_SAVE_AUDIO,
    /// Display Module type
    E_MTK_FAPI_SAVE_DISPLAY,
    /// Display Test Module type
    E_MTK_FAPI_SAVE_DISPLAY_TEST,
    /// Information Module type
    E_MTK_FAPI_SAVE_INFORMATION,
    /// Input Source Module type
    E_MTK_FAPI_SAVE_INPUT_SOURCE,
    /// Network Module type
    E_MTK_FAPI_SAVE_NETWORK,
    /// Peripheral Module type
    E_MTK_FAPI_SAVE_PERIPHERAL,
    /// System Module type
    E_MTK_FAPI_SAVE_SYSTEM,
    /// TV Module type
    E_MTK_FAPI_SAVE_TV,
    /// Save ALL Modules type
    E_MTK_FAPI_SAVE_ALL,
  }
}
