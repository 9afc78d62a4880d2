/*
 * Formats and parses byte tables held as text. One method turns a list of shorts into
 * comma-separated hex with a line break before every ninth value. The other strips braces and
 * whitespace from a table and decodes each comma-separated number into a byte. A shared instance
 * is available through getInstance.
 */
package com.mediatek.twoworlds.factory.common;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.ArrayList;

public class MtkTvFApiUtil {
    public static final String TAG = "MtkTvFApiUtil";
    public static MtkTvFApiUtil mtkTvFapiUtil = new MtkTvFApiUtil();

    public static MtkTvFApiUtil getInstance() {
        return mtkTvFapiUtil;
    }

    /**
     * For [1, 255] this yields a backslash, a newline, then 0x01,0xff. A negative short prints as
     * four hex digits, so -1 gives 0xffff, and an empty list returns an empty buffer.
     */
    public StringBuffer convertHexDataToStringBuffer(ArrayList<Short> data) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            if (i % 9 == 0) {
                buffer.append("\\\n");
            }
            short sData = data.get(i);
            buffer.append(String.format("0x%02x,", sData));
        }
        // drop the trailing comma
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer;
    }

    /**
     * Integer.decode accepts 0x, # and leading-zero octal forms, and the byte cast keeps the low
     * eight bits, so 0xff becomes -1. A trailing comma is dropped by split, but an empty or
     * non-numeric token, including an empty table, throws NumberFormatException.
     */
    public ArrayList<Byte> parseIniTable(String table) {
        ArrayList<Byte> result = new ArrayList<Byte>();
        table = table.replace("{","").replace("}","").replaceAll("\\s+", "");
        LogProviderAsmProxy.d(TAG, "\nINI data = " + table);
        String subTable[] = table.trim().split("\\,");
        for (int i = 0; i < subTable.length; i++) {
            result.add((byte) (int) Integer.decode(subTable[i]));
        }
        return result;
    }
}
