/*
 * Declares enums that name peripheral hardware settings for factory calls, covering HDCP reload,
 * SAR, PWM, IIC, HDMI RX, infrared protocols and UART. The enums hold no behavior and share no
 * state beyond the NetworkTypes-style constants. Each constant is identified only by its name and
 * its position, so code that passes these values by ordinal depends on declaration order, and new
 * constants belong where existing ordinals stay unchanged.
 */
package com.mediatek.twoworlds.factory.common;

/**
 * The MTK peripheral object for FAPI/MW layer.
 */
public final class MtkTvFApiPeripheralTypes {

    /**
     * HDCP re-loading type.
     */
    public enum HDCP_ReloadType {
        ALL,
        MAX
    };

    /**
     * SAR voltage level.
     */
    public enum SAR_VoltageLevel {
        E_SAR_VOLTAGE_LEVEL_20V,
        E_SAR_VOLTAGE_LEVEL_33V
    };

    /**
     * SAR channel.
     */
    public enum SAR_Channel {
        /**
         * E_SAR_CHANNEL_MAX sits in the middle at ordinal 8. The eight plain channels take
         * ordinals 0 to 7, and the HSYNC channels continue at 9 to 12 with their own MAX at 13.
         */
        E_SAR_CHANNEL_0,
        E_SAR_CHANNEL_1,
        E_SAR_CHANNEL_2,
        E_SAR_CHANNEL_3,
        E_SAR_CHANNEL_4,
        E_SAR_CHANNEL_5,
        E_SAR_CHANNEL_6,
        E_SAR_CHANNEL_7,
        E_SAR_CHANNEL_MAX,
        E_SAR_ADC_HSYNC_CHANNEL_0,
        E_SAR_ADC_HSYNC_CHANNEL_1,
        E_SAR_ADC_HSYNC_CHANNEL_2,
        E_SAR_ADC_HSYNC_CHANNEL_3,
        E_SAR_ADC_HSYNC_CHANNEL_MAX
    };

    /**
     * Pwm (Pulse-width modulation) attributes.
     */
    public enum PwmAttr {
        E_PWM_ATTR_PERIOD,          /**< Pwm period. */
        E_PWM_ATTR_DUTY_CYCLE,      /**< Pwm duty cycle. */
        E_PWM_ATTR_RESET_ENABLE,    /**< Pwm reset enable. */
    };

    /**
     * Different PWM on-chip channels.
     */
    public enum PwmChannel {
        /**
         * The main channels CH0 to CH8 take ordinals 0 to 8, and the PM channels follow at 9 to
         * 17. This enum has no MAX entry.
         */
        E_PWM_CH0,
        E_PWM_CH1,
        E_PWM_CH2,
        E_PWM_CH3,
        E_PWM_CH4,
        E_PWM_CH5,
        E_PWM_CH6,
        E_PWM_CH7,
        E_PWM_CH8,
        E_PWM_PM_CH0,
        E_PWM_PM_CH1,
        E_PWM_PM_CH2,
        E_PWM_PM_CH3,
        E_PWM_PM_CH4,
        E_PWM_PM_CH5,
        E_PWM_PM_CH6,
        E_PWM_PM_CH7,
        E_PWM_PM_CH8,
    };

    /**
     * The IIC device IDs.
     */
    public enum IicDeviceId {
        /**
         * INVALID takes ordinal 0, so a zero ordinal names no device. TUNER_1 is 1, and MAX closes
         * the list at 2.
         */
        E_IIC_DEVICE_INVALID,
        E_IIC_DEVICE_TUNER_1,
        E_IIC_DEVICE_MAX
    };

    /**
     * IIC Port.
     */
    public enum IicPort {
        E_IIC_SW_PORT_0,
        E_IIC_SW_PORT_1,
        E_IIC_SW_PORT_2,
        E_IIC_SW_PORT_3,
        E_IIC_SW_PORT_4,
        E_IIC_SW_PORT_5,
        E_IIC_SW_PORT_6,
        E_IIC_SW_PORT_7,
        /**
         * NOSUP follows the eight software ports at ordinal 8.
         */
        E_IIC_PORT_NOSUP
    };

    /**
     * HDMI RX ports.
     */
    public enum EnumHdmiRxPort {
        /**
         * NONE holds ordinal 0, so PORT1 to PORT4 match their numbers as ordinals 1 to 4, and
         * PORT_NUM is 5.
         */
        E_HDMIRX_PORT_NONE,
        E_HDMIRX_PORT1,
        E_HDMIRX_PORT2,
        E_HDMIRX_PORT3,
        E_HDMIRX_PORT4,
        E_HDMIRX_PORT_NUM,
    }

    /**
     * The infrared protocol information.
     */
    public enum Protocol {
        /**
         * NONE holds ordinal 0, so each real protocol has a nonzero ordinal, and MAX closes the
         * list at 4.
         */
        E_IR_PROTOCOL_NONE,
        E_IR_PROTOCOL_NEC,
        E_IR_PROTOCOL_RC5,
        E_IR_PROTOCOL_PZ_OCN,
        E_IR_PROTOCOL_MAX,
    }

    /**
     * IIC read mode.
     */
    public enum IicReadMode {
        E_IIC_READ_MODE_DEFAULT,
        E_IIC_READ_MODE_DIRECT,
        E_IIC_READ_MODE_DIRECTION_CHANGE_STOP_START,
        E_IIC_READ_MODE_MAX
    }

    public enum IicDevice {
        /**
         * Each device number equals its ordinal, from 0 to 13.
         */
        BOARD_I2C_DEVICE_0,
        BOARD_I2C_DEVICE_1,
        BOARD_I2C_DEVICE_2,
        BOARD_I2C_DEVICE_3,
        BOARD_I2C_DEVICE_4,
        BOARD_I2C_DEVICE_5,
        BOARD_I2C_DEVICE_6,
        BOARD_I2C_DEVICE_7,
        BOARD_I2C_DEVICE_8,
        BOARD_I2C_DEVICE_9,
        BOARD_I2C_DEVICE_10,
        BOARD_I2C_DEVICE_11,
        BOARD_I2C_DEVICE_12,
        BOARD_I2C_DEVICE_13,
    }


    /**
     * UART Mode.
     */
    public enum StdFactoryUartMode {
        /**
         * NONE comes last here, at ordinal 4, rather than first as in the port and protocol enums.
         */
        MODE_DEFAULT,
        MODE_SEAMLESS,
        MODE_CUSTOMIZED,
        MODE_BYPASS,
        MODE_NONE,
    }

    /**
     * UART Mode configuration.
     */
    public enum StdFactoryUartConfig {
        CFG_READ_ONLY,
        CFG_WRITE_ONLY,
        CFG_READ_WRITE,
        CFG_NONE,
    }

    /**
     * UART H/W.
     */
    public enum Uart {
        /**
         * OFF is the final entry, at ordinal 17, after seventeen UART selections.
         */
        E_UART_PIU_UART0,
        E_UART_PIU_UART1,
        E_UART_PIU_UART2,
        E_UART_PIU_FUART0,
        E_UART_HK51_UART0,
        E_UART_HK51_UART1,
        E_UART_VD51_UART0,
        E_UART_VD51_UART1,
        E_UART_DMD51_UART0,
        E_UART_DMD51_UART1,
        E_UART_VDEC,
        E_UART_TSP,
        E_UART_AEON,
        E_UART_AEON_R2,
        E_UART_AEON_AUDIO_R2,
        E_UART_SECURE_R2,
        E_UART_USB_CONVERTER,
        E_UART_OFF,
    }

    /**
     * UART PORT.
     */
    public enum Port {
        E_UART_PORT_0,
        E_UART_PORT_1,
        E_UART_PORT_2,
        E_UART_PORT_3,
        E_UART_PORT_4,
    }

    /**
     * BAUDRATE of UART H/W.
     */
    public enum Baudrate {
        /**
         * Ordinals follow declaration order rather than rate: 230400 is ordinal 3 and 115200 is
         * ordinal 4, so comparing ordinals does not compare speeds.
         */
        E_UART_BAUDRATE_19200,
        E_UART_BAUDRATE_38400,
        E_UART_BAUDRATE_57600,
        E_UART_BAUDRATE_230400,
        E_UART_BAUDRATE_115200,
        E_UART_BAUDRATE_460800,
    }
}
