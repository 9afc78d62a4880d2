/*
 * Integer codes for UART serial settings: port ids, operation modes, speed, data length, stop
 * bits, parity and notification conditions. Each group is numbered on its own, so a value only has
 * meaning within its group.
 */
package com.mediatek.twoworlds.tv.common;

public class MtkTvUARTSerialParamsBase {
    public static final int IOM_UART_SERIAL_ID_0 = 0;
    public static final int IOM_UART_SERIAL_ID_1 = 1;
    public static final int IOM_UART_SERIAL_ID_2 = 2;
    /**
     * The factory port id is 7, not the next number after port 2.
     */
    public static final int IOM_UART_SERIAL_ID_FACTORY = 7;

    /* 0 ~ 8 */
    public static final int IOM_UART_OPERATION_MODE_NORMAL = 1;
    /**
     * Operation modes are single bits 1, 2, 4 and 8, while the other groups count up from 0.
     */
    public static final int IOM_UART_OPERATION_MODE_TRANSPARENT = 2;
    public static final int IOM_UART_OPERATION_MODE_CLI = 4;
    public static final int IOM_UART_OPERATION_MODE_FACTORY = 8;

    /* 0 ~ 19 */
    public static final int IOM_UART_SPEED_75 = 0;
    /**
     * Speeds are indexes, not baud rates: 115200 baud is code 15, so a raw rate is not one of
     * these codes.
     */
    public static final int IOM_UART_SPEED_110 = 1;
    public static final int IOM_UART_SPEED_134 = 2;
    public static final int IOM_UART_SPEED_150 = 3;
    public static final int IOM_UART_SPEED_300 = 4;
    public static final int IOM_UART_SPEED_600 = 5;
    public static final int IOM_UART_SPEED_1200 = 6;
    public static final int IOM_UART_SPEED_1800 = 7;
    public static final int IOM_UART_SPEED_2400 = 8;
    public static final int IOM_UART_SPEED_4800 = 9;
    public static final int IOM_UART_SPEED_9600 = 10;
    public static final int IOM_UART_SPEED_14400 = 11;
    public static final int IOM_UART_SPEED_19200 = 12;
    public static final int IOM_UART_SPEED_38400 = 13;
    public static final int IOM_UART_SPEED_57600 = 14;
    public static final int IOM_UART_SPEED_115200 = 15;
    public static final int IOM_UART_SPEED_128000 = 16;
    public static final int IOM_UART_SPEED_230400 = 17;
    public static final int IOM_UART_SPEED_460800 = 18;
    public static final int IOM_UART_SPEED_921600 = 19;

    /* 0 ~ 5 */
    public static final int IOM_UART_DATA_LEN_4 = 0;
    /**
     * The data length code equals the number of bits minus four, so 8 data bits is code 4.
     */
    public static final int IOM_UART_DATA_LEN_5 = 1;
    public static final int IOM_UART_DATA_LEN_6 = 2;
    public static final int IOM_UART_DATA_LEN_7 = 3;
    public static final int IOM_UART_DATA_LEN_8 = 4;
    public static final int IOM_UART_DATA_LEN_9 = 5;

    /* 0 ~ 2 */
    public static final int IOM_UART_STOP_BIT_1 = 0;
    /**
     * One and a half stop bits is code 1, between the codes for 1 and 2.
     */
    public static final int IOM_UART_STOP_BIT_1_5 = 1;
    public static final int IOM_UART_STOP_BIT_2 = 2;

    /* 0 ~ 4 */
    public static final int IOM_UART_PARITY_NONE = 0;
    /**
     * Parity codes run from 0 to 4, from none through space.
     */
    public static final int IOM_UART_PARITY_EVEN = 1;
    public static final int IOM_UART_PARITY_ODD = 2;
    public static final int IOM_UART_PARITY_MARK = 3;
    public static final int IOM_UART_PARITY_SPACE = 4;

    /**
     * Notification conditions run from 0 for none up to 9 with no gaps.
     */
    public static final int IOM_NFY_COND_NONE = 0;
    public static final int IOM_NFY_COND_BTN_DOWN = 1;
    public static final int IOM_NFY_COND_BTN_UP = 2;
    public static final int IOM_NFY_COND_BTN_REPEAT = 3;
    public static final int IOM_NFY_COND_REC_DBG_DATA = 4;
    public static final int IOM_NFY_COND_REC_UART_DATA = 5;
    public static final int IOM_NFY_COND_XMT_COMPLETE = 6;
    public static final int IOM_NFY_COND_AUTO_SLEEP_TIMER_RESET = 7;
    public static final int IOM_NFY_COND_AUTO_SLEEP_PROMPT = 8;
    public static final int IOM_NFY_COND_AUTO_SLEEP_TIMEOUT = 9;
}
