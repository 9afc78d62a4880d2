/*
 * Names event-group bit flags, each a single bit from bit 16 (0x10000) to bit 24 (0x1000000), so
 * groups can be ORed into one mask. dumpBitfield decodes a mask into every matching name plus any
 * leftover bits, while toString names only a value equal to exactly one flag.
 */
package com.mediatek.twoworlds.factory.common;

import java.util.ArrayList;

public final class MtkTvFApiEventGroupEnm {
  public static final int E_MTK_TV_FAPI_EVENT_GROUP_SYS = 0x10000;
  public static final int E_MTK_TV_FAPI_EVENT_GROUP_NET = 0x20000;
  public static final int E_MTK_TV_FAPI_EVENT_GROUP_DISP = 0x40000;
  public static final int E_MTK_TV_FAPI_EVENT_GROUP_DISP_TST = 0x80000;
  public static final int E_MTK_TV_FAPI_EVENT_GROUP_PRPHRL = 0x100000;
  public static final int E_MTK_TV_FAPI_EVENT_GROUP_INP_SRC = 0x200000;
  public static final int E_MTK_TV_FAPI_EVENT_GROUP_AUD = 0x400000;
  public static final int E_MTK_TV_FAPI_EVENT_GROUP_INFO = 0x800000;
  public static final int E_MTK_TV_FAPI_EVENT_GROUP_TV = 0x1000000;

  /**
   * Tests the flags in declaration order, appends each name whose bit is set and ORs that bit into
   * knownFlags. A zero mask matches nothing and leaves no leftover, so the list stays empty and
   * the join returns an empty result.
   */
  public static final String dumpBitfield(int bitfield) {
    ArrayList<String> list = new ArrayList<String>();
    int knownFlags = 0;
    if ((bitfield & E_MTK_TV_FAPI_EVENT_GROUP_SYS) == E_MTK_TV_FAPI_EVENT_GROUP_SYS) {
      list.add("E_MTK_TV_FAPI_EVENT_GROUP_SYS");
      knownFlags |= E_MTK_TV_FAPI_EVENT_GROUP_SYS;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_GROUP_NET) == E_MTK_TV_FAPI_EVENT_GROUP_NET) {
      list.add("E_MTK_TV_FAPI_EVENT_GROUP_NET");
      knownFlags |= E_MTK_TV_FAPI_EVENT_GROUP_NET;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_GROUP_DISP) == E_MTK_TV_FAPI_EVENT_GROUP_DISP) {
      list.add("E_MTK_TV_FAPI_EVENT_GROUP_DISP");
      knownFlags |= E_MTK_TV_FAPI_EVENT_GROUP_DISP;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_GROUP_DISP_TST) == E_MTK_TV_FAPI_EVENT_GROUP_DISP_TST) {
      list.add("E_MTK_TV_FAPI_EVENT_GROUP_DISP_TST");
      knownFlags |= E_MTK_TV_FAPI_EVENT_GROUP_DISP_TST;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_GROUP_PRPHRL) == E_MTK_TV_FAPI_EVENT_GROUP_PRPHRL) {
      list.add("E_MTK_TV_FAPI_EVENT_GROUP_PRPHRL");
      knownFlags |= E_MTK_TV_FAPI_EVENT_GROUP_PRPHRL;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_GROUP_INP_SRC) == E_MTK_TV_FAPI_EVENT_GROUP_INP_SRC) {
      list.add("E_MTK_TV_FAPI_EVENT_GROUP_INP_SRC");
      knownFlags |= E_MTK_TV_FAPI_EVENT_GROUP_INP_SRC;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_GROUP_AUD) == E_MTK_TV_FAPI_EVENT_GROUP_AUD) {
      list.add("E_MTK_TV_FAPI_EVENT_GROUP_AUD");
      knownFlags |= E_MTK_TV_FAPI_EVENT_GROUP_AUD;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_GROUP_INFO) == E_MTK_TV_FAPI_EVENT_GROUP_INFO) {
      list.add("E_MTK_TV_FAPI_EVENT_GROUP_INFO");
      knownFlags |= E_MTK_TV_FAPI_EVENT_GROUP_INFO;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_GROUP_TV) == E_MTK_TV_FAPI_EVENT_GROUP_TV) {
      list.add("E_MTK_TV_FAPI_EVENT_GROUP_TV");
      knownFlags |= E_MTK_TV_FAPI_EVENT_GROUP_TV;
    }
    // knownFlags only holds bits that are also set in bitfield, so the two differ exactly when
    // unlisted bits remain. For example, 0x50001 gives "E_MTK_TV_FAPI_EVENT_GROUP_SYS |
    // E_MTK_TV_FAPI_EVENT_GROUP_DISP | 0x1".
    if (bitfield != knownFlags) {
      list.add("0x" + Integer.toHexString(bitfield & ~knownFlags));
    }
    return String.join(" | ", list);
  }

  /**
   * Matches one flag exactly, so a combined mask such as 0x30000 (SYS and NET) falls through to
   * "0x30000"; dumpBitfield is the method that splits combinations.
   */
  public static final String toString(int e) {
    if (e == E_MTK_TV_FAPI_EVENT_GROUP_SYS) return "E_MTK_TV_FAPI_EVENT_GROUP_SYS";
    if (e == E_MTK_TV_FAPI_EVENT_GROUP_NET) return "E_MTK_TV_FAPI_EVENT_GROUP_NET";
    if (e == E_MTK_TV_FAPI_EVENT_GROUP_DISP) return "E_MTK_TV_FAPI_EVENT_GROUP_DISP";
    if (e == E_MTK_TV_FAPI_EVENT_GROUP_DISP_TST) return "E_MTK_TV_FAPI_EVENT_GROUP_DISP_TST";
    if (e == E_MTK_TV_FAPI_EVENT_GROUP_PRPHRL) return "E_MTK_TV_FAPI_EVENT_GROUP_PRPHRL";
    if (e == E_MTK_TV_FAPI_EVENT_GROUP_INP_SRC) return "E_MTK_TV_FAPI_EVENT_GROUP_INP_SRC";
    if (e == E_MTK_TV_FAPI_EVENT_GROUP_AUD) return "E_MTK_TV_FAPI_EVENT_GROUP_AUD";
    if (e == E_MTK_TV_FAPI_EVENT_GROUP_INFO) return "E_MTK_TV_FAPI_EVENT_GROUP_INFO";
    if (e == E_MTK_TV_FAPI_EVENT_GROUP_TV) return "E_MTK_TV_FAPI_EVENT_GROUP_TV";
    // Integer.toHexString prints without leading zeros, and prints a negative value in its 32-bit
    // two's-complement form, so -1 gives "0xffffffff".
    return "0x" + Integer.toHexString(e);
  }

}
