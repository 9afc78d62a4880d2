/*
 * Packs Java values into new lists of single bytes: each helper writes the value into a fresh
 * big-endian ByteBuffer and copies out the bytes it keeps.
 */
package com.mediatek.twoworlds.factory.common;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class MtkTvFApiCommonTypes {
  public static final ArrayList<Byte> booleanToByteArrayList(final Boolean val) {
    ArrayList<Byte> inputArgs = new ArrayList<Byte>();

    // Comparing the Boolean with true unboxes it, so a null argument throws NullPointerException.
    // Index 1 of the two-byte buffer is the low byte, which gives 1 or 0.
    if (val == true) {
      final byte bBool = ByteBuffer.allocate(2).putShort((short)1).array()[1];
      inputArgs.add(bBool);
    } else {
      final byte bBool = ByteBuffer.allocate(2).putShort((short)0).array()[1];
      inputArgs.add(bBool);
    }

    return inputArgs;
  }

  public static final ArrayList<Byte> enumToByteArrayList(final int val) {
    ArrayList<Byte> inputArgs = new ArrayList<Byte>();
    // Only the low byte survives, so values above 255 wrap: 300 (0x12C) becomes 0x2C, or 44.
    inputArgs.add(ByteBuffer.allocate(4).putInt(val).array()[3]);

    return inputArgs;
  }

  public static final ArrayList<Byte> intToByteArrayList(final int val) {
    ArrayList<Byte> inputArgs = new ArrayList<Byte>();
    byte byteValAry[] = ByteBuffer.allocate(4).putInt(val).array();

    // Most significant byte comes first, so 0x01020304 yields [1, 2, 3, 4].
    inputArgs.add(byteValAry[0]);
    inputArgs.add(byteValAry[1]);
    inputArgs.add(byteValAry[2]);
    inputArgs.add(byteValAry[3]);

    return inputArgs;
  }

  public static final ArrayList<Byte> shortToByteArrayList(final short val) {
    ArrayList<Byte> inputArgs = new ArrayList<Byte>();
    byte byteValAry[] = ByteBuffer.allocate(2).putShort(val).array();

    inputArgs.add(byteValAry[0]);
    inputArgs.add(byteValAry[1]);

    return inputArgs;
  }
}
