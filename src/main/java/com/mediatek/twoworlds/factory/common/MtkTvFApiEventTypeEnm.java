/*
 * Defines event-type codes laid out as one numeric range per group: each *_START equals the
 * matching group bit in MtkTvFApiEventGroupEnm, and each *_END closes that group's range. The same
 * two helpers as the group class turn a code into text. toString names exact matches only, while
 * dumpBitfield treats every constant as a bit mask, so a single code can match several names.
 */
package com.mediatek.twoworlds.factory.common;

import java.util.ArrayList;

public final class MtkTvFApiEventTypeEnm {
  /**
   * The SYS, NET, DISP, DISP_TST, PRPHRL and INP_SRC ranges each run from START to START plus
   * 0xFFFF, as in 0x10000..0x1FFFF. The AUD, INFO and TV ranges run to START plus 0xFFFFF, as in
   * 0x400000..0x4FFFFF. None of the nine ranges overlap.
   */
  public static final int E_MTK_TV_FAPI_EVENT_TYPE_SYS_START = 0x10000;
  /**
   * SYS_INITED is the only code defined here that lies strictly between a START and its END.
   */
  public static final int E_MTK_TV_FAPI_EVENT_TYPE_SYS_INITED = 0x10001;
  public static final int E_MTK_TV_FAPI_EVENT_TYPE_SYS_END = 0x1FFFF;
  public static final int E_MTK_TV_FAPI_EVENT_TYPE_NET_START = 0x20000;
  public static final int E_MTK_TV_FAPI_EVENT_TYPE_NET_END = 0x2FFFF;
  public static final int E_MTK_TV_FAPI_EVENT_TYPE_DISP_START = 0x40000;
  public static final int E_MTK_TV_FAPI_EVENT_TYPE_DISP_END = 0x4FFFF;
  public static final int E_MTK_TV_FAPI_EVENT_TYPE_DISP_TST_START = 0x80000;
  public static final int E_MTK_TV_FAPI_EVENT_TYPE_DISP_TST_END = 0x8FFFF;
  public static final int E_MTK_TV_FAPI_EVENT_TYPE_PRPHRL_START = 0x100000;
  public static final int E_MTK_TV_FAPI_EVENT_TYPE_PRPHRL_END = 0x10FFFF;
  public static final int E_MTK_TV_FAPI_EVENT_TYPE_INP_SRC_START = 0x200000;
  public static final int E_MTK_TV_FAPI_EVENT_TYPE_INP_SRC_END = 0x20FFFF;
  public static final int E_MTK_TV_FAPI_EVENT_TYPE_AUD_START = 0x400000;
  /**
   * 0x4FFFFF sets bits 0..19 and bit 22, so dumpBitfield on it lists eleven names: every START and
   * END from SYS to DISP_TST, plus AUD_START and AUD_END.
   */
  public static final int E_MTK_TV_FAPI_EVENT_TYPE_AUD_END = 0x4FFFFF;
  public static final int E_MTK_TV_FAPI_EVENT_TYPE_INFO_START = 0x800000;
  public static final int E_MTK_TV_FAPI_EVENT_TYPE_INFO_END = 0x8FFFFF;
  public static final int E_MTK_TV_FAPI_EVENT_TYPE_TV_START = 0x1000000;
  public static final int E_MTK_TV_FAPI_EVENT_TYPE_TV_END = 0x10FFFFF;

  /**
   * Tests the constants in declaration order, lists every one whose bits are all set in the
   * argument, and ORs each match into knownFlags. Because the codes share bits, SYS_INITED
   * (0x10001) yields "E_MTK_TV_FAPI_EVENT_TYPE_SYS_START | E_MTK_TV_FAPI_EVENT_TYPE_SYS_INITED",
   * since 0x10000 is contained in it.
   */
  public static final String dumpBitfield(int bitfield) {
    ArrayList<String> list = new ArrayList<String>();
    int knownFlags = 0;
    if ((bitfield & E_MTK_TV_FAPI_EVENT_TYPE_SYS_START) == E_MTK_TV_FAPI_EVENT_TYPE_SYS_START) {
      list.add("E_MTK_TV_FAPI_EVENT_TYPE_SYS_START");
      knownFlags |= E_MTK_TV_FAPI_EVENT_TYPE_SYS_START;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_TYPE_SYS_INITED) == E_MTK_TV_FAPI_EVENT_TYPE_SYS_INITED) {
      list.add("E_MTK_TV_FAPI_EVENT_TYPE_SYS_INITED");
      knownFlags |= E_MTK_TV_FAPI_EVENT_TYPE_SYS_INITED;
    }
    // SYS_END (0x1FFFF) contains both earlier SYS codes, so its dump lists all three SYS names.
    if ((bitfield & E_MTK_TV_FAPI_EVENT_TYPE_SYS_END) == E_MTK_TV_FAPI_EVENT_TYPE_SYS_END) {
      list.add("E_MTK_TV_FAPI_EVENT_TYPE_SYS_END");
      knownFlags |= E_MTK_TV_FAPI_EVENT_TYPE_SYS_END;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_TYPE_NET_START) == E_MTK_TV_FAPI_EVENT_TYPE_NET_START) {
      list.add("E_MTK_TV_FAPI_EVENT_TYPE_NET_START");
      knownFlags |= E_MTK_TV_FAPI_EVENT_TYPE_NET_START;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_TYPE_NET_END) == E_MTK_TV_FAPI_EVENT_TYPE_NET_END) {
      list.add("E_MTK_TV_FAPI_EVENT_TYPE_NET_END");
      knownFlags |= E_MTK_TV_FAPI_EVENT_TYPE_NET_END;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_TYPE_DISP_START) == E_MTK_TV_FAPI_EVENT_TYPE_DISP_START) {
      list.add("E_MTK_TV_FAPI_EVENT_TYPE_DISP_START");
      knownFlags |= E_MTK_TV_FAPI_EVENT_TYPE_DISP_START;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_TYPE_DISP_END) == E_MTK_TV_FAPI_EVENT_TYPE_DISP_END) {
      list.add("E_MTK_TV_FAPI_EVENT_TYPE_DISP_END");
      knownFlags |= E_MTK_TV_FAPI_EVENT_TYPE_DISP_END;
    }
    // DISP_TST_START (0x80000) is contained in AUD_END (0x4FFFFF) as well as in codes of its own
    // range, so a match here does not place the code in the DISP_TST range.
    if ((bitfield & E_MTK_TV_FAPI_EVENT_TYPE_DISP_TST_START)
        == E_MTK_TV_FAPI_EVENT_TYPE_DISP_TST_START) {
      list.add("E_MTK_TV_FAPI_EVENT_TYPE_DISP_TST_START");
      knownFlags |= E_MTK_TV_FAPI_EVENT_TYPE_DISP_TST_START;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_TYPE_DISP_TST_END)
        == E_MTK_TV_FAPI_EVENT_TYPE_DISP_TST_END) {
      list.add("E_MTK_TV_FAPI_EVENT_TYPE_DISP_TST_END");
      knownFlags |= E_MTK_TV_FAPI_EVENT_TYPE_DISP_TST_END;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_TYPE_PRPHRL_START)
        == E_MTK_TV_FAPI_EVENT_TYPE_PRPHRL_START) {
      list.add("E_MTK_TV_FAPI_EVENT_TYPE_PRPHRL_START");
      knownFlags |= E_MTK_TV_FAPI_EVENT_TYPE_PRPHRL_START;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_TYPE_PRPHRL_END)
        == E_MTK_TV_FAPI_EVENT_TYPE_PRPHRL_END) {
      list.add("E_MTK_TV_FAPI_EVENT_TYPE_PRPHRL_END");
      knownFlags |= E_MTK_TV_FAPI_EVENT_TYPE_PRPHRL_END;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_TYPE_INP_SRC_START)
        == E_MTK_TV_FAPI_EVENT_TYPE_INP_SRC_START) {
      list.add("E_MTK_TV_FAPI_EVENT_TYPE_INP_SRC_START");
      knownFlags |= E_MTK_TV_FAPI_EVENT_TYPE_INP_SRC_START;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_TYPE_INP_SRC_END)
        == E_MTK_TV_FAPI_EVENT_TYPE_INP_SRC_END) {
      list.add("E_MTK_TV_FAPI_EVENT_TYPE_INP_SRC_END");
      knownFlags |= E_MTK_TV_FAPI_EVENT_TYPE_INP_SRC_END;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_TYPE_AUD_START) == E_MTK_TV_FAPI_EVENT_TYPE_AUD_START) {
      list.add("E_MTK_TV_FAPI_EVENT_TYPE_AUD_START");
      knownFlags |= E_MTK_TV_FAPI_EVENT_TYPE_AUD_START;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_TYPE_AUD_END) == E_MTK_TV_FAPI_EVENT_TYPE_AUD_END) {
      list.add("E_MTK_TV_FAPI_EVENT_TYPE_AUD_END");
      knownFlags |= E_MTK_TV_FAPI_EVENT_TYPE_AUD_END;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_TYPE_INFO_START) == E_MTK_TV_FAPI_EVENT_TYPE_INFO_START) {
      list.add("E_MTK_TV_FAPI_EVENT_TYPE_INFO_START");
      knownFlags |= E_MTK_TV_FAPI_EVENT_TYPE_INFO_START;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_TYPE_INFO_END) == E_MTK_TV_FAPI_EVENT_TYPE_INFO_END) {
      list.add("E_MTK_TV_FAPI_EVENT_TYPE_INFO_END");
      knownFlags |= E_MTK_TV_FAPI_EVENT_TYPE_INFO_END;
    }
    // TV_START (0x1000000) is bit 24 alone, so it matches any code in the TV range, while TV_END
    // needs bits 0..19 and bit 24 all set.
    if ((bitfield & E_MTK_TV_FAPI_EVENT_TYPE_TV_START) == E_MTK_TV_FAPI_EVENT_TYPE_TV_START) {
      list.add("E_MTK_TV_FAPI_EVENT_TYPE_TV_START");
      knownFlags |= E_MTK_TV_FAPI_EVENT_TYPE_TV_START;
    }
    if ((bitfield & E_MTK_TV_FAPI_EVENT_TYPE_TV_END) == E_MTK_TV_FAPI_EVENT_TYPE_TV_END) {
      list.add("E_MTK_TV_FAPI_EVENT_TYPE_TV_END");
      knownFlags |= E_MTK_TV_FAPI_EVENT_TYPE_TV_END;
    }
    // knownFlags is built only from subsets of bitfield, so it differs exactly when leftover bits
    // remain. For example, 0x10002 gives "E_MTK_TV_FAPI_EVENT_TYPE_SYS_START | 0x2", and 0 gives
    // an empty result.
    if (bitfield != knownFlags) {
      list.add("0x" + Integer.toHexString(bitfield & ~knownFlags));
    }
    return String.join(" | ", list);
  }

  /**
   * Returns a name only for an exact match, so a code inside a range that has no constant of its
   * own, such as 0x10002, comes back as "0x10002".
   */
  public static final String toString(int e) {
    if (e == E_MTK_TV_FAPI_EVENT_TYPE_SYS_START) return "E_MTK_TV_FAPI_EVENT_TYPE_SYS_START";
    if (e == E_MTK_TV_FAPI_EVENT_TYPE_SYS_INITED) return "E_MTK_TV_FAPI_EVENT_TYPE_SYS_INITED";
    if (e == E_MTK_TV_FAPI_EVENT_TYPE_SYS_END) return "E_MTK_TV_FAPI_EVENT_TYPE_SYS_END";
    if (e == E_MTK_TV_FAPI_EVENT_TYPE_NET_START) return "E_MTK_TV_FAPI_EVENT_TYPE_NET_START";
    if (e == E_MTK_TV_FAPI_EVENT_TYPE_NET_END) return "E_MTK_TV_FAPI_EVENT_TYPE_NET_END";
    if (e == E_MTK_TV_FAPI_EVENT_TYPE_DISP_START) return "E_MTK_TV_FAPI_EVENT_TYPE_DISP_START";
    if (e == E_MTK_TV_FAPI_EVENT_TYPE_DISP_END) return "E_MTK_TV_FAPI_EVENT_TYPE_DISP_END";
    if (e == E_MTK_TV_FAPI_EVENT_TYPE_DISP_TST_START)
      return "E_MTK_TV_FAPI_EVENT_TYPE_DISP_TST_START";
    if (e == E_MTK_TV_FAPI_EVENT_TYPE_DISP_TST_END) return "E_MTK_TV_FAPI_EVENT_TYPE_DISP_TST_END";
    if (e == E_MTK_TV_FAPI_EVENT_TYPE_PRPHRL_START)
      return "E_MTK_TV_FAPI_EVENT_TYPE_PRPHRL_START";
    if (e == E_MTK_TV_FAPI_EVENT_TYPE_PRPHRL_END) return "E_MTK_TV_FAPI_EVENT_TYPE_PRPHRL_END";
    if (e == E_MTK_TV_FAPI_EVENT_TYPE_INP_SRC_START)
      return "E_MTK_TV_FAPI_EVENT_TYPE_INP_SRC_START";
    if (e == E_MTK_TV_FAPI_EVENT_TYPE_INP_SRC_END) return "E_MTK_TV_FAPI_EVENT_TYPE_INP_SRC_END";
    if (e == E_MTK_TV_FAPI_EVENT_TYPE_AUD_START) return "E_MTK_TV_FAPI_EVENT_TYPE_AUD_START";
    if (e == E_MTK_TV_FAPI_EVENT_TYPE_AUD_END) return "E_MTK_TV_FAPI_EVENT_TYPE_AUD_END";
    if (e == E_MTK_TV_FAPI_EVENT_TYPE_INFO_START) return "E_MTK_TV_FAPI_EVENT_TYPE_INFO_START";
    if (e == E_MTK_TV_FAPI_EVENT_TYPE_INFO_END) return "E_MTK_TV_FAPI_EVENT_TYPE_INFO_END";
    if (e == E_MTK_TV_FAPI_EVENT_TYPE_TV_START) return "E_MTK_TV_FAPI_EVENT_TYPE_TV_START";
    if (e == E_MTK_TV_FAPI_EVENT_TYPE_TV_END) return "E_MTK_TV_FAPI_EVENT_TYPE_TV_END";
    // The fallback carries no group name; which range an unnamed code belongs to can only be found
    // by comparing it with the START and END bounds.
    return "0x" + Integer.toHexString(e);
  }
}
