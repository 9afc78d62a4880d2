/*
 * Implements the peripheral factory interface on top of three wrapper singletons. The peripheral
 * wrapper performs the hardware operations, the information wrapper reads INI parameters, and the
 * system wrapper reads and writes environment variables. Calls that name a GPIO or an I2C device
 * are first resolved through the board INI file. GPIO IDs go through a static ID-to-pad table
 * filled by each constructor call, while I2C devices use per-device port and slave-ID keys read on
 * every call. Most other methods check argument ranges, forward to the peripheral wrapper and log
 * the result; invalid arguments come back as -1 or -2 depending on the method.
 */
package com.mediatek.twoworlds.factory;

import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiInformationWrapper;
import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiPeripheralWrapper;
import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiSystemWrapper;
import com.mediatek.twoworlds.factory.common.MtkTvFApiPeripheralTypes;
import com.mediatek.twoworlds.factory.common.MtkTvFApiPeripheralTypes.HDCP_ReloadType;
import com.mediatek.twoworlds.factory.common.MtkTvFApiPeripheralTypes.IicDevice;
import com.mediatek.twoworlds.factory.common.MtkTvFApiPeripheralTypes.IicDeviceId;
import com.mediatek.twoworlds.factory.common.MtkTvFApiPeripheralTypes.IicPort;
import com.mediatek.twoworlds.factory.common.MtkTvFApiPeripheralTypes.Protocol;
import com.mediatek.twoworlds.factory.common.MtkTvFApiPeripheralTypes.PwmAttr;
import com.mediatek.twoworlds.factory.common.MtkTvFApiPeripheralTypes.PwmChannel;
import com.mediatek.twoworlds.factory.common.MtkTvFApiPeripheralTypes.SAR_Channel;
import com.mediatek.twoworlds.factory.common.MtkTvFApiPeripheralTypes.SAR_VoltageLevel;
import com.mediatek.twoworlds.factory.common.MtkTvFApiPeripheralTypes.StdFactoryUartConfig;
import com.mediatek.twoworlds.factory.common.MtkTvFApiPeripheralTypes.StdFactoryUartMode;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiPeripheralIniManager;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiPeripheralIniManager.MTKTV_FAPI_INI_TYPE_PERIPHERAL_ENUM;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiPeripheralIniManager.MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiSystemIniManager;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiInformationWrapper;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiPeripheralBase;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiPeripheralWrapper;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiSystemWrapper;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.tv.factory.EdidData;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Holds no per-instance state: every field is static, so all instances share the same wrappers and
 * the same GPIO table. Each public method reads what it needs from the INI managers or the
 * wrappers at call time, so constructing an object matters only because it runs loadGpioTable.
 */
public class MtkTvFApiPeripheralBase implements IMtkTvFApiPeripheralBase {

    public static final String TAG = "MtkTvFApiPeripheralBase";

    /**
     * Wrapper that carries out the actual peripheral operations; most public methods end by
     * delegating to it. It is obtained once at class load through getInstance and shared by all
     * instances.
     */
    public static IMtkTvFApiPeripheralWrapper mtkFApiPeripheralImp =
            MtkTvFApiPeripheralWrapper.getInstance();
    /**
     * Used only for getIniParameter lookups against the board INI path, both when building the
     * GPIO table and when resolving I2C ports and slave IDs.
     */
    public static IMtkTvFApiInformationWrapper mtkFApiInformationImp =
            MtkTvFApiInformationWrapper.getInstance();
    /**
     * Used only by getUARTToHDMI and setUARTToHDMI to read and write the uart2hdmi variable.
     */
    public static IMtkTvFApiSystemWrapper mtkFApiSystemImp =
            MtkTvFApiSystemWrapper.getInstance();
    /**
     * Maps a GPIO ID, written in the board INI in any form Integer.decode accepts, to its decimal
     * pad number. Every constructor call fills it again without clearing it, so entries with the
     * same ID are overwritten and IDs no longer in the INI stay present. Hashtable is
     * synchronized, so puts from one constructor and gets from GPIO calls on another thread do not
     * corrupt it.
     */
    public static Hashtable<Integer, Integer> gpioHashTable = new Hashtable<>();

    /**
     * Loads the GPIO table immediately, so any failure reading the board INI surfaces here. A GPIO
     * count that is not a decimal integer, or an ID or pad value that cannot be parsed, throws
     * NumberFormatException out of the constructor.
     */
    public MtkTvFApiPeripheralBase() {
        LogProviderAsmProxy.d(TAG, "MtkTvFApiPeripheralBase object created.");
        loadGpioTable();
    }

    /**
     * Converts a PwmAttr to the integer index the wrapper expects: period 0, duty cycle 1, reset
     * enable 2. The index comes from this switch, not from the enum's ordinal, so reordering the
     * enum constants does not change what is sent. A null attr throws NullPointerException at the
     * switch.
     */
    private int getPwmAttrIndex(MtkTvFApiPeripheralTypes.PwmAttr attr) {
        switch (attr) {
        case E_PWM_ATTR_PERIOD:
            return 0;

        case E_PWM_ATTR_DUTY_CYCLE:
            return 1;

        case E_PWM_ATTR_RESET_ENABLE:
            return 2;

        // Any attribute constant not listed above maps to 3.
        default:
            return 3;
        }
    }

    /**
     * Converts a PwmChannel to a flat index. The nine regular channels E_PWM_CH0..E_PWM_CH8 take
     * 0..8 and the nine PM channels take 9..17, so PM channel n becomes n + 9; for example
     * E_PWM_PM_CH3 becomes 12.
     */
    private int getPwmChannelIndex(MtkTvFApiPeripheralTypes.PwmChannel channel) {
        switch (channel) {
        case E_PWM_CH0:
            return 0;

        case E_PWM_CH1:
            return 1;

        case E_PWM_CH2:
            return 2;

        case E_PWM_CH3:
            return 3;

        case E_PWM_CH4:
            return 4;

        case E_PWM_CH5:
            return 5;

        case E_PWM_CH6:
            return 6;

        case E_PWM_CH7:
            return 7;

        case E_PWM_CH8:
            return 8;

        case E_PWM_PM_CH0:
            return 9;

        case E_PWM_PM_CH1:
            return 10;

        case E_PWM_PM_CH2:
            return 11;

        case E_PWM_PM_CH3:
            return 12;

        case E_PWM_PM_CH4:
            return 13;

        case E_PWM_PM_CH5:
            return 14;

        case E_PWM_PM_CH6:
            return 15;

        case E_PWM_PM_CH7:
            return 16;

        case E_PWM_PM_CH8:
            return 17;

        // Any other constant maps to 18, one past the last PM channel index.
        default:
            return 18;
        }
    }

    /**
     * Reads the GPIO count from the board INI, then for each index 0..count-1 reads an ID and a
     * pad and stores the pair ID -> pad in gpioHashTable. A count of 0 or less leaves the table as
     * it was. controlGpio and getGpioStatus can only find IDs that this method has stored.
     */
    private void loadGpioTable() {
        String path;
        String iniItemID;
        String iniItemPadNum;
        String iniItemIDValue;
        String iniItemPadNumValue;
        int iniItemIDValueInt;
        int iniItemPadNumValueInt;
        int cntGpio;
        int nGpio = 0;

        // The board INI path is selected by passing the ordinal of E_MTK_FAPI_INI_TYPE_BOARD, not
        // the enum constant itself.
        path = MtkTvFApiPeripheralIniManager.getInstance().getPath(
                MTKTV_FAPI_INI_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_INI_TYPE_BOARD.ordinal());

        /* Read the GPIO number in the board.ini */
        iniItemID = "BOARD_GPIO_SETTING:BOARD_GPIO_NUM";
        iniItemIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemID);

        // parseInt accepts only a decimal count. An empty or non-numeric value throws
        // NumberFormatException before any entry is stored, and a negative count makes the loop
        // run zero times.
        cntGpio = Integer.parseInt(iniItemIDValue);

        /* Get ID & PAD values and put into the table */
        for (nGpio = 0; nGpio < cntGpio; nGpio++) {
            // Keys are built from the loop index. For nGpio 2 they are
            // BOARD_GPIO_SETTING:BOARD_GPIO_2_ID and BOARD_GPIO_SETTING:Board_GPIO_2_PAD_NO, with
            // the letter case exactly as written in these two lines.
            iniItemID = "BOARD_GPIO_SETTING:BOARD_GPIO_" + Integer.toString(nGpio) + "_ID";
            iniItemPadNum = "BOARD_GPIO_SETTING:Board_GPIO_" + Integer.toString(nGpio) + "_PAD_NO";

            iniItemIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemID);
            iniItemPadNumValue = mtkFApiInformationImp.getIniParameter(path, iniItemPadNum);

            LogProviderAsmProxy.i(TAG, "Register GPIO num: " + nGpio + ", id:" + iniItemIDValue
                    + ", Pad:" + iniItemPadNumValue);

            // An empty ID or pad skips only that slot, so the count may exceed the number of
            // stored entries; the log line above still runs for skipped slots.
            if ((iniItemIDValue.equals("") == true) || (iniItemPadNumValue.equals("") == true))
                continue;

            // The ID goes through Integer.decode, so it may be decimal, 0x-prefixed hex (0x1F
            // gives 31) or, with a leading 0, octal (010 gives 8). The pad goes through
            // Integer.valueOf and must be decimal. Either parse failing throws
            // NumberFormatException, which ends the loop but keeps the entries already stored.
            iniItemIDValueInt = Integer.decode(iniItemIDValue);
            iniItemPadNumValueInt = Integer.valueOf(iniItemPadNumValue);

            // Hashtable.put replaces any earlier pad for the same ID, so if two slots list the
            // same ID the later slot wins.
            gpioHashTable.put(Integer.valueOf(iniItemIDValueInt),
                    Integer.valueOf(iniItemPadNumValueInt));
        }
    }

    /**
     * Drives the pad mapped to GPIO ID gid high or low. highlow must be 0 or 1 and gid must be in
     * gpioHashTable; either failure returns -2 without touching hardware. Otherwise the wrapper's
     * result is returned unchanged. With the table holding 5 -> 42, controlGpio(5, 1) calls the
     * wrapper with pad 42 and level 1.
     */
    @Override
    public int controlGpio(int gid, int highlow) {
        // Any value other than 0 or 1, such as 2 or -1, is rejected here.
        if (!((highlow >= 0) && (highlow <= 1))) {
            LogProviderAsmProxy.e(TAG, "Invalid highlow parameters.");
            return -2;
        }

        if (gpioHashTable.get(gid) == null) {
            LogProviderAsmProxy.e(TAG, "The target GPIO ID: " + gid
                    + " not be defined in the board.ini");
            return -2;
        }

        // This second lookup finds the entry the check above found, because nothing in this class
        // removes keys. A concurrent constructor can only replace the pad value, not delete it.
        int pad = gpioHashTable.get(gid);

        LogProviderAsmProxy.i(TAG, "controlGpio pad = " + pad + " highlow = " + highlow);

        int result = mtkFApiPeripheralImp.controlGpio(pad, highlow);

        LogProviderAsmProxy.i(TAG, "controlGpio result = " + result);

        return result;
    }

    /**
     * Looks up the I2C port configured for the given board device and asks the wrapper to disable
     * it, returning the wrapper's result unchanged. The key name for each device comes from the
     * peripheral INI manager by the ordinal of the matching _PORT enum constant. Its value is read
     * through the information wrapper on every call.
     */
    @Override
    public int disableIic(MtkTvFApiPeripheralTypes.IicDevice device) {
        String path;
        String iniItemPort;
        String iniItemPortValue = "";

        // The manager singleton supplies both the board INI path and the key names; the value
        // lookup itself goes through the information wrapper.
        MtkTvFApiPeripheralIniManager pim = MtkTvFApiPeripheralIniManager.getInstance();

        path = pim
                .getPath(MTKTV_FAPI_INI_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_INI_TYPE_BOARD.ordinal());

        // Each of BOARD_I2C_DEVICE_0..13 selects its own _PORT key, and the fourteen cases differ
        // only in that constant. A new device constant needs a case here and in enableIic,
        // readFromIic and writeToIic.
        switch (device) {
        case BOARD_I2C_DEVICE_0:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_1:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_2:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_3:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_4:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_5:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_6:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_7:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_8:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_9:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_10:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_11:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_12:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_13:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        // For any device not listed, iniItemPortValue stays empty, so the parseInt below throws
        // NumberFormatException instead of returning an error code.
        default:
            iniItemPort = "";
            break;
        }

        // The port value must be a decimal integer; a value written as 0x2 is rejected by parseInt
        // with NumberFormatException.
        int port = Integer.parseInt(iniItemPortValue);
        LogProviderAsmProxy.i(TAG, "disableIic port = " + port);

        int result = mtkFApiPeripheralImp.disableIic(port);
        LogProviderAsmProxy.i(TAG, "disableIic result = " + result);

        return result;
    }

    /**
     * Forwards the flag to the wrapper with no checks, then logs and returns its result.
     */
    @Override
    public int enableCec(boolean enable) {

        int result = mtkFApiPeripheralImp.enableCec(enable);
        LogProviderAsmProxy.i(TAG, "enableCec result = " + result);

        return result;
    }

    /**
     * Resolves the port exactly as disableIic does, then calls the wrapper's enableIic on that
     * port and returns its result unmodified. Keep the two switches in step; a device present in
     * only one of them works for only one of the two calls.
     */
    @Override
    public int enableIic(MtkTvFApiPeripheralTypes.IicDevice device) {
        String path;
        String iniItemPort;
        String iniItemPortValue = "";

        MtkTvFApiPeripheralIniManager pim = MtkTvFApiPeripheralIniManager.getInstance();

        path = pim
                .getPath(MTKTV_FAPI_INI_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_INI_TYPE_BOARD.ordinal());

        switch (device) {
        case BOARD_I2C_DEVICE_0:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_1:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_2:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_3:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_4:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_5:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_6:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_7:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_8:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_9:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_10:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_11:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_12:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        case BOARD_I2C_DEVICE_13:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            break;
        // An unlisted device leaves the port value empty, and parsing it throws
        // NumberFormatException.
        default:
            iniItemPort = "";
            break;
        }

        int port = Integer.parseInt(iniItemPortValue);
        LogProviderAsmProxy.i(TAG, "enableIic port = " + port);

        int result = mtkFApiPeripheralImp.enableIic(port);
        LogProviderAsmProxy.i(TAG, "enableIic result = " + result);

        return result;
    }

    /**
     * Returns the wrapper's CEC status as is; this class gives no meaning to particular values.
     */
    @Override
    public int getCecStatus() {

        int result = mtkFApiPeripheralImp.getCecStatus();
        LogProviderAsmProxy.i(TAG, "Get CEC status = " + result);

        return result;
    }

    /**
     * Reads the level of the pad mapped to gid. An unknown gid returns -2 before any wrapper call.
     * Otherwise the wrapper's value is logged together with the pad and returned unchanged.
     */
    @Override
    public int getGpioStatus(int gid) {

        if (gpioHashTable.get(gid) == null) {
            LogProviderAsmProxy.e(TAG, "The target GPIO ID: " + gid
                    + " not be defined in the board.ini");
            return -2;
        }

        int pad = gpioHashTable.get(gid);

        int highlow = mtkFApiPeripheralImp.getGpioStatus(pad);

        LogProviderAsmProxy.i(TAG, "getGpioStatus pad = " + pad + " highlow = " + highlow);
        return highlow;
    }

    /**
     * Passes the port and the caller's EdidData object straight to the wrapper without checking
     * either. Any nonzero wrapper result becomes -1 and 0 stays 0, so callers see only 0 or -1.
     */
    @Override
    public int getHdmiEdidData(int eHdmiPort, EdidData info) {

        int result = mtkFApiPeripheralImp.getHdmiEdidData(eHdmiPort, info);

        if (result != 0) {
            return -1;  /* Return -1 if get EDID failed. */
        }

        return result;
    }

    /**
     * Validates both enums by ordinal, then asks the wrapper for the slave address of deviceId on
     * port. deviceId must lie strictly between E_IIC_DEVICE_INVALID and E_IIC_DEVICE_MAX, so both
     * bounds themselves are rejected. These checks depend on the order in which the enum constants
     * are declared.
     */
    @Override
    public int getIicSlaveAddress(IicDeviceId deviceId, IicPort port) {

        if (!((deviceId.ordinal() >
                IicDeviceId.E_IIC_DEVICE_INVALID.ordinal())
                && (deviceId.ordinal() <
                IicDeviceId.E_IIC_DEVICE_MAX.ordinal()))) {
            LogProviderAsmProxy.d(TAG, "getIicSlaveAddress deviceId is invalid");
            return -1;
        }

        // A port declared before E_IIC_SW_PORT_0, or at or after E_IIC_PORT_NOSUP, is rejected
        // with -1, the same code as an invalid device.
        if (!((port.ordinal() >=
                IicPort.E_IIC_SW_PORT_0.ordinal()
                && (port.ordinal() <
                        IicPort.E_IIC_PORT_NOSUP.ordinal())))) {
            LogProviderAsmProxy.d(TAG, "getIicSlaveAddress port is invalid");
            return -1;
        }

        LogProviderAsmProxy.d(TAG, "getIicSlaveAddress DeviceID = "
                + deviceId.toString());
        int result = mtkFApiPeripheralImp.getIicSlaveAddress(deviceId,
                port);
        LogProviderAsmProxy.d(TAG, "getIicSlaveAddress ret = "
                + result);

        // A wrapper result of -1 is logged and returned as -1. Any other value, including other
        // negatives, is passed through as the address.
        if (result == -1) {
            LogProviderAsmProxy.d(TAG, "getIicSlaveAddress failed result: "
                    + result);
            return -1;
        }

        return result;
    }

    /**
     * Reads one PWM attribute of one channel by translating both enums through the index helpers;
     * for E_PWM_ATTR_DUTY_CYCLE on E_PWM_PM_CH0 the wrapper receives (1, 9). The wrapper's value
     * is returned without checks or logging.
     */
    @Override
    public int getPwmAttr(PwmAttr attr, PwmChannel channel) {

        int result = mtkFApiPeripheralImp.getPwmAttr(getPwmAttrIndex(attr),
                getPwmChannelIndex(channel));

        return result;
    }

    /**
     * Returns the board PWM port read through the system INI manager rather than the peripheral
     * wrapper. Both the INI type and the key are passed as enum ordinals. The string read back
     * must be a decimal integer, or parseInt throws NumberFormatException.
     */
    @Override
    public int getPwmPort() {

        PwmChannel result = PwmChannel.E_PWM_CH0;

        int ItemPort = MtkTvFApiSystemIniManager.MTKTV_FAPI_INI_TYPE_SYSTEM_ENUM.E_MTK_FAPI_INI_TYPE_BOARD
                .ordinal();
        int keyPwmPort = MtkTvFApiSystemIniManager.MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_PANELRELATIVESETTING_BOARD_PWM_PORT
                .ordinal();

        String iniStr = MtkTvFApiSystemIniManager.getInstance().getData(
                ItemPort, keyPwmPort);

        int iniInt = Integer.parseInt(iniStr);

        return iniInt;
    }

    /**
     * Asks the wrapper for the remote-control protocol using the fixed section:key string below,
     * and logs and returns the Protocol it gives back.
     */
    @Override
    public Protocol getRcFormat() {
        Protocol result = mtkFApiPeripheralImp.getRcFormat("MIR_Mstar:Protocol");
        LogProviderAsmProxy.i(TAG, "getRcFormat result = " + result);
        return result;
    }

    /**
     * Translates the SAR channel and voltage-level enums into the raw numbers the wrapper takes
     * and returns its reading unchanged. Ordinary channels map to their own number, and the HSYNC
     * channels map to 256 + n; E_SAR_ADC_HSYNC_CHANNEL_2 gives 258. For the level, only
     * E_SAR_VOLTAGE_LEVEL_20V gives 0 and every other level gives 1.
     */
    @Override
    public int getSarAdc(SAR_Channel channel, SAR_VoltageLevel level) {
        int innerChannel = 0;
        int innerLevel = 0;
        switch (channel) {
        case E_SAR_CHANNEL_0:
            innerChannel = 0;
            break;
        case E_SAR_CHANNEL_2:
            innerChannel = 2;
            break;
        case E_SAR_CHANNEL_3:
            innerChannel = 3;
            break;
        case E_SAR_CHANNEL_4:
            innerChannel = 4;
            break;
        case E_SAR_CHANNEL_5:
            innerChannel = 5;
            break;
        case E_SAR_CHANNEL_6:
            innerChannel = 6;
            break;
        case E_SAR_CHANNEL_7:
            innerChannel = 7;
            break;
        case E_SAR_ADC_HSYNC_CHANNEL_0:
            innerChannel = 256;
            break;
        case E_SAR_ADC_HSYNC_CHANNEL_1:
            innerChannel = 257;
            break;
        case E_SAR_ADC_HSYNC_CHANNEL_2:
            innerChannel = 258;
            break;
        case E_SAR_ADC_HSYNC_CHANNEL_3:
            innerChannel = 259;
            break;
        // Each MAX constant maps to one past the last channel of its group: 8 after 7, and 260
        // after 259.
        case E_SAR_CHANNEL_MAX:
            innerChannel = 8;
            break;
        case E_SAR_ADC_HSYNC_CHANNEL_MAX:
            innerChannel = 260;
            break;
        // Any constant not listed above becomes 1, the only number from 0 to 7 without its own
        // case.
        default:
            innerChannel = 1;
            break;
        }
        switch (level) {
        case E_SAR_VOLTAGE_LEVEL_20V:
            innerLevel = 0;
            break;
        default:
            innerLevel = 1;
            break;
        }
        return mtkFApiPeripheralImp.getSarAdc(innerChannel, innerLevel);
    }

    /**
     * Reports whether the uart2hdmi variable is set. The result is true only when the value equals
     * exactly "on", so "ON", "off" or an empty value all give false.
     */
    @Override
    public boolean getUARTToHDMI() {

        String result = mtkFApiSystemImp.getEmmcEnvVar("uart2hdmi");

        boolean enable = (result.equals("on")) ? true : false;

        LogProviderAsmProxy.i(TAG, "getUARTToHDMI result = " + enable);

        return enable;
    }

    /**
     * Reads bytes from a board I2C device. The port and slave ID come from the board INI through
     * the device's _PORT and _SLAVE_ID keys, and the hex slave ID string is converted to a short
     * by hand. The wrapper then reads using subAddress, subData and subDataLength into data. A
     * nonzero wrapper result becomes -1; on success each element of data is logged and 0 is
     * returned.
     */
    @Override
    public int readFromIic(IicDevice device, short subAddress,
            ArrayList<Byte> subData, short subDataLength, ArrayList<Byte> data) {

        String path;
        String iniItemPort;
        String iniItemSlaveID;
        String iniItemPortValue = "";
        String iniItemSlaveIDValue = "";

        MtkTvFApiPeripheralIniManager pim = MtkTvFApiPeripheralIniManager.getInstance();

        path = pim
                .getPath(MTKTV_FAPI_INI_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_INI_TYPE_BOARD.ordinal());

        // Each device case reads two keys, _PORT and _SLAVE_ID, for the same device number, so the
        // port and address always refer to one configured device.
        switch (device) {
        case BOARD_I2C_DEVICE_0:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_1:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_2:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_3:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_4:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_5:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_6:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_7:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_8:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_9:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_10:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_11:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_12:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_13:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        // An unlisted device leaves both values empty, so parseInt throws NumberFormatException
        // before any I2C access.
        default:
            iniItemPort = "";
            iniItemSlaveID = "";
            break;
        }

        // The port must be decimal, while the slave ID below is parsed as hex.
        int port = Integer.parseInt(iniItemPortValue);
        short slaveId = 0;

        /* Convert String to short */
        char[] strChar = iniItemSlaveIDValue.toCharArray();
        short tmp;

        /* SlaveId is Hex number, so start from 2 to skip 0x */
        for (int i = 2; i < iniItemSlaveIDValue.length(); i++) {
            // Digits are converted by character range: from 'a' upward subtract 87, from 'A' below
            // 'a' subtract 55, anything lower subtract 48. The first two characters are never
            // examined, so the value is expected to be 0x or 0X followed by hex digits.
            if (strChar[i] >= 'a')
                tmp = (short) (strChar[i] - 87); /* Lowercase hex -> a:10 b:11 c:12... */
            else if (strChar[i] >= 'A')
                tmp = (short) (strChar[i] - 55); /* Hex number? -> A:10 B:11 C:12... */
            else
                tmp = (short) (strChar[i] - 48);

            // Each digit is weighted by 16 to the power of its distance from the end. For 0x3A
            // (length 4), i = 2 adds 3 * 16 = 48 and i = 3 adds 10 * 1 = 10, giving 58. The
            // compound assignment narrows the double sum back to short, so values above 0x7FFF
            // wrap negative. A value two characters long or shorter leaves slaveId at 0.
            slaveId += tmp * Math.pow(16, iniItemSlaveIDValue.length() - i - 1);
        }

        // subData and subDataLength are handed over as given; this method does not compare the
        // length with the list size.
        int result = mtkFApiPeripheralImp.readFromIic(port, slaveId, subAddress, subData,
                subDataLength, data);

        if (result != 0) {
            return -1;  /* Return -1 if reading IIC failed. */
        }

        // The dump runs only on success and prints every element now in data, including any the
        // caller placed there before the call.
        LogProviderAsmProxy.d(TAG, "Get I2C data:");
        for (int i = 0; i < data.size(); i++) {
            LogProviderAsmProxy.d(TAG, "data[" + i + "]=" + String.valueOf(data.get(i)));
        }

        return result;
    }

    /**
     * Path-based reload is not supported here. Both arguments are ignored, two error lines are
     * logged and -1 is always returned; the HDCP_ReloadType overload below is the one that reaches
     * the wrapper.
     */
    @Override
    public int reloadHdcpKey(String path, String data) {

        LogProviderAsmProxy.e(TAG, "Not support reload HDCP key with path.");
        LogProviderAsmProxy.e(TAG, "Please use XXX() for instead.");

        return -1;
    }

    /**
     * Saves the peripheral INI manager's current contents through its saveIni and returns that
     * call's result; no wrapper is involved.
     */
    @Override
    public int savePeripheralIni() {

        int result = MtkTvFApiPeripheralIniManager.getInstance().saveIni();

        return result;
    }

    /**
     * Range-checks the three byte arguments, then registers or unregisters the factory UART
     * callback through the wrapper. uart must be 0..5, readbytes 0..4 and timeout 0..17. Because
     * byte is signed, a caller's 128..255 arrives negative and fails the lower bound. A failed
     * check returns false with no log line and no wrapper call.
     */
    @Override
    public boolean setFactoryUartCallback(boolean enable, byte uart,
            byte readbytes, byte timeout) {
        if (!((uart >= 0) && (uart <= 5))) {
            return false;
        }
        if (!((readbytes >= 0) && (readbytes <= 4))) {
            return false;
        }
        if (!((timeout >= 0) && (timeout <= 17))) {
            return false;
        }

        boolean result = mtkFApiPeripheralImp.setFactoryUartCallback(enable, uart, readbytes,
                timeout);
        LogProviderAsmProxy.i(TAG, "setFactoryUartCallback result = " + result);

        return result;
    }

    /**
     * Writes EDID bytes for an HDMI port starting at u32StartAddr, passing bHaveHdcp2Dot2 through
     * unchanged. No argument is checked here. Any nonzero wrapper result becomes -1, so the only
     * possible returns are 0 and -1.
     */
    @Override
    public int setHdmiEdidData(int eHdmiPort, byte bHaveHdcp2Dot2,
            int u32StartAddr, ArrayList<Byte> data) {

        int result = mtkFApiPeripheralImp.setHdmiEdidData(eHdmiPort, bHaveHdcp2Dot2, u32StartAddr,
                data);
        if (result != 0) {
            return -1;  /* Return -1 if set EDID failed. */
        }
        return result;
    }

    /**
     * Sets the EDID version of an HDMI port. version must be 0..3 and eHdmiPort non-negative,
     * otherwise -1 is returned before the wrapper is called. There is no upper bound on the port
     * here, and the wrapper's result is returned as is.
     */
    @Override
    public int setHdmiEdidVersion(int eHdmiPort, byte version) {
        if (!((version >= 0) && (version <= 3))) {
            return -1;
        }

        if (eHdmiPort < 0) {
            return -1;
        }

        int result = mtkFApiPeripheralImp.setHdmiEdidVersion(eHdmiPort, version);

        return result;
    }

    /**
     * Switches hot-plug detect for a port. A negative port is rejected with -2; because the
     * parameter is a signed byte, a caller's 128..255 arrives negative. Otherwise the wrapper
     * result is logged and returned.
     */
    @Override
    public int setHdmiHpdOnOff(byte eHdmiPort, boolean enable) {

        if (eHdmiPort < 0) {
            LogProviderAsmProxy.e(TAG, "Invalid port number");
            return -2;
        }

        int result = mtkFApiPeripheralImp.setHdmiHpdOnOff(eHdmiPort, enable);
        LogProviderAsmProxy.d(TAG, "setHdmiHpdOnOff ret:" + result);

        return result;
    }

    /**
     * Forwards the flag and returns the wrapper's boolean. Unlike the two-argument overload, it
     * does not configure keypad ADC reading.
     */
    @Override
    public boolean setKeypadCallback(boolean enable) {

        boolean result = mtkFApiPeripheralImp.setKeypadCallback(enable);
        LogProviderAsmProxy.i(TAG, "setKeypadCallback result = " + result);

        return result;
    }

    /**
     * Writes one PWM attribute of one channel. attr and channel go through the same index helpers
     * as getPwmAttr, and duration is passed unchanged with no range check. For E_PWM_ATTR_PERIOD
     * on E_PWM_CH2 with duration 100, the wrapper gets (0, 2, 100).
     */
    @Override
    public int setPwmAttr(PwmAttr attr, PwmChannel channel, int duration) {

        int result = mtkFApiPeripheralImp.setPwmAttr(getPwmAttrIndex(attr),
                getPwmChannelIndex(channel), duration);

        return result;
    }

    /**
     * Validates the UART mode by ordinal and passes it on as an int. Ordinals 4 and above return
     * -1. bufferSize must be positive only for ordinals 1 and 2, so ordinal 2 with bufferSize 0
     * returns -1 while ordinal 3 with bufferSize 0 reaches the wrapper.
     */
    @Override
    public int setStdFactoryCustomConfig(StdFactoryUartMode mode, byte uart, int bufferSize) {
        if (mode.ordinal() >= 4) {
            LogProviderAsmProxy.e(TAG, "Invalid UART mode!");
            return -1;
        }

        if ((bufferSize <= 0)
                && ((mode.ordinal() == 1) ||
                (mode.ordinal() == 2))) {
            LogProviderAsmProxy.e(TAG, "Invalid UART buffer size! It should be larger than 0!");
            return -1;
        }

        // Each valid ordinal maps to the same number. Case 0 and default both leave newMode at 0,
        // and after the check above only ordinals 0..3 reach this switch.
        int newMode = 0;
        switch (mode.ordinal()) {
        case 1:
            newMode = 1;
            break;
        case 2:
            newMode = 2;
            break;
        case 3:
            newMode = 3;
            break;
        case 0:
        default:
            break;
        }
        int result = mtkFApiPeripheralImp.setStdFactoryCustomConfig(newMode,
                uart, bufferSize);
        LogProviderAsmProxy.i(TAG, "setStdFactoryCustomConfig result = " + result);

        return result;
    }

    /**
     * Applies the same checks as the four-argument overload: uartIdx 0..5 and uartMode 0..1, else
     * -2. It then always passes StdFactoryUartConfig.CFG_READ_WRITE as the configuration.
     */
    @Override
    public int setStdFactoryUartCallback(boolean enable, byte uartIdx,
            byte uartMode) {
        if (!((uartIdx >= 0) && (uartIdx <= 5))) {
            return -2;
        }
        if (!((uartMode >= 0) && (uartMode <= 1))) {
            return -2;
        }

        int result = mtkFApiPeripheralImp.setStdFactoryUartCallback(enable, uartIdx,
                uartMode, StdFactoryUartConfig.CFG_READ_WRITE);
        LogProviderAsmProxy.i(TAG, "setStdFactoryUartCallback result = " + result);

        return result;
    }

    /**
     * Writes "on" or "off" to the uart2hdmi variable and returns the system wrapper's result. The
     * log line says On only when that result equals 1 and Off for any other result, whichever
     * value was written.
     */
    @Override
    public int setUARTToHDMI(boolean enable) {

        String setValue = (enable) ? "on" : "off";

        int result = mtkFApiSystemImp.setEmmcEnvVar("uart2hdmi", setValue);
        if (result == 1) {
            LogProviderAsmProxy.i(TAG, "setUARTToHDMI result = On");
        } else {
            LogProviderAsmProxy.i(TAG, "setUARTToHDMI result = Off");
        }

        return result;
    }

    /**
     * Passes the flag and the buffer size, kept as a String, straight to the wrapper; no parsing
     * or validation happens here.
     */
    @Override
    public int setUartPipeMode(boolean enable,
            String bufferSize) {

        int result = mtkFApiPeripheralImp.setUartPipeMode(enable, bufferSize);

        return result;
    }

    /**
     * A size of 0 or less returns false without a wrapper call. Otherwise buffer and size are
     * passed on as given, without comparing size to the string's length.
     */
    @Override
    public boolean writeFactoryUart(String buffer, int size) {

        if (!(size > 0)) {
            return false;
        }

        boolean result = mtkFApiPeripheralImp.writeFactoryUart(buffer, size);
        LogProviderAsmProxy.i(TAG, "writeFactoryUart result = " + result);

        return result;
    }

    /**
     * An empty list returns -1 before the wrapper is called. Any non-empty list is forwarded
     * unchanged, and the wrapper result is logged and returned.
     */
    @Override
    public int writeStdFactoryUart(ArrayList<Byte>bufferArr) {
        if (bufferArr.size() == 0) {
            LogProviderAsmProxy.e(TAG, "Invalid input: input data size = 0!");
            return -1;
        }

        int result = mtkFApiPeripheralImp.writeStdFactoryUart(bufferArr);
        LogProviderAsmProxy.i(TAG, "writeStdFactoryUart result = " + result);

        return result;
    }

    /**
     * Writes data to a board I2C device after resolving its port and hex slave ID the same way
     * readFromIic does. subAddress is a byte list accompanied by subAddressLength. Unlike
     * readFromIic, the wrapper's result is logged and returned unchanged rather than collapsed to
     * -1.
     */
    @Override
    public int writeToIic(IicDevice device, ArrayList<Byte> subAddress,
            short subAddressLength, ArrayList<Byte> data) {

        String path;
        String iniItemPort;
        String iniItemSlaveID;
        String iniItemPortValue = "";
        String iniItemSlaveIDValue = "";

        MtkTvFApiPeripheralIniManager pim = MtkTvFApiPeripheralIniManager.getInstance();

        path = pim
                .getPath(MTKTV_FAPI_INI_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_INI_TYPE_BOARD.ordinal());

        // These cases mirror readFromIic's and list the same devices; a device missing here would
        // reach the default and fail on parseInt.
        switch (device) {
        case BOARD_I2C_DEVICE_0:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_1:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_2:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_3:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_4:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_5:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_6:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_7:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_8:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_9:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_10:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_11:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_12:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        case BOARD_I2C_DEVICE_13:
            iniItemPort = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_PORT
                            .ordinal());
            iniItemPortValue = mtkFApiInformationImp.getIniParameter(path, iniItemPort);
            iniItemSlaveID = pim
                    .getKey(MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_SLAVE_ID
                            .ordinal());
            iniItemSlaveIDValue = mtkFApiInformationImp.getIniParameter(path, iniItemSlaveID);
            break;
        // An unlisted device leaves both values empty; the parseInt below then throws
        // NumberFormatException before any write.
        default:
            iniItemPort = "";
            iniItemSlaveID = "";
            break;
        }

        /* Convert String to short */
        char[] strChar = iniItemSlaveIDValue.toCharArray();
        short tmp;

        // The port must be decimal; an empty or non-numeric value throws NumberFormatException
        // before the wrapper is called.
        int port = Integer.parseInt(iniItemPortValue);
        short slaveId = 0;

        /* SlaveId is Hex number, so start from 2 to skip 0x */
        for (int i = 2; i < iniItemSlaveIDValue.length(); i++) {
            if (strChar[i] >= 'a')
                tmp = (short) (strChar[i] - 87); /* Lowercase hex -> a:10 b:11 c:12... */
            else if (strChar[i] >= 'A')
                tmp = (short) (strChar[i] - 55); /* Hex number? -> A:10 B:11 C:12... */
            else
                tmp = (short) (strChar[i] - 48);

            // The hex accumulation works as in readFromIic: for 0x50, i = 2 adds 5 * 16 = 80 and i
            // = 3 adds 0, giving 80.
            slaveId += tmp * Math.pow(16, iniItemSlaveIDValue.length() - i - 1);
        }

        int result = mtkFApiPeripheralImp.writeToIic(
                port, slaveId, subAddress, subAddressLength, data);
        LogProviderAsmProxy.i(TAG, "writeToIic result = " + result);

        return result;
    }

    /**
     * Only HDCP_ReloadType.ALL is accepted, and any other type returns -2 without calling the
     * wrapper. The type is compared by ordinal, then passed on as the enum itself.
     */
    @Override
    public int reloadHdcpKey(MtkTvFApiPeripheralTypes.HDCP_ReloadType type) {
        if (type.ordinal() != MtkTvFApiPeripheralTypes.HDCP_ReloadType.ALL.ordinal()) {
            return -2;
        }

        int result = mtkFApiPeripheralImp.reloadHdcpKey(type);
        LogProviderAsmProxy.i(TAG, "reloadHdcpKey result = " + result);

        return result;
    }

    /**
     * Sets the keypad callback first, then configures keypad ADC reading. The boolean from
     * setKeypadCallback is not used. The result reflects only readAdcInKeypad: true when it
     * returns 0, false otherwise.
     */
    @Override
    public boolean setKeypadCallback(boolean enable, boolean readADCDrvCallback) {

        mtkFApiPeripheralImp.setKeypadCallback(enable);
        int result = mtkFApiPeripheralImp.readAdcInKeypad(readADCDrvCallback);

        LogProviderAsmProxy.i(TAG, "setKeypadCallback result = "
                + ((result == 0) ? (true) : (false)));

        return ((result == 0) ? (true) : (false));
    }

    /**
     * Checks uartIdx 0..5 and uartMode 0..1, returning -2 on either failure. It then registers the
     * standard factory UART callback with the caller's configuration; cfg itself is not checked.
     */
    @Override
    public int setStdFactoryUartCallback(boolean enable, byte uartIdx,
            byte uartMode, StdFactoryUartConfig cfg) {
        if (!((uartIdx >= 0) && (uartIdx <= 5))) {
            return -2;
        }
        if (!((uartMode >= 0) && (uartMode <= 1))) {
            return -2;
        }

        int result = mtkFApiPeripheralImp.setStdFactoryUartCallback(enable, uartIdx,
                uartMode, cfg);
        LogProviderAsmProxy.i(TAG, "setStdFactoryUartCallback result = " + result);

        return result;
    }
}
