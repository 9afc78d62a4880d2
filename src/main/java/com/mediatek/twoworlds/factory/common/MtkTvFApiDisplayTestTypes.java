/*
 * Declares plain data holders and enum codes for display test patterns: a colour-adjustment
 * attribute set with its bounds constants, selectors for OSD layer, gamma IRE and mute colour, and
 * bitmap, rectangle and line shapes built from shared coordinate and colour holders. Each shape
 * class creates its nested coordinate and colour objects in its constructor. Its setters then
 * write into those objects in place rather than replacing them, so the nested fields are non-null
 * right after construction and setters can be called in any order.
 */
package com.mediatek.twoworlds.factory.common;

public final class MtkTvFApiDisplayTestTypes {

  public static class GopPatternAttr {
    /**
     * Each default sits inside the bounds declared below: hue 50 of 0..100, saturation 128 of
     * 0..255, and each of the other five fields 1024 of 0..2047.
     */
    public int hue = 50;
    public int saturation = 128;
    public int contrast = 1024;
    public int brightness = 1024;
    public int redGain = 1024;
    public int greenGain = 1024;
    public int blueGain = 1024;

    public GopPatternAttr() {}
  }

  public static final int GOP_PATTERN_ATTR_HUE_MIN = 0x0000;
  public static final int GOP_PATTERN_ATTR_HUE_MAX = 0x0064;

  public static final int GOP_PATTERN_ATTR_SATURATION_MIN = 0x0000;
  public static final int GOP_PATTERN_ATTR_SATURATION_MAX = 0x00FF;

  public static final int GOP_PATTERN_ATTR_CONTRAST_MIN = 0x0000;
  public static final int GOP_PATTERN_ATTR_CONTRAST_MAX = 0x07FF;

  public static final int GOP_PATTERN_ATTR_BRIGHTNESS_MIN = 0x0000;
  public static final int GOP_PATTERN_ATTR_BRIGHTNESS_MAX = 0x07FF;

  public static final int GOP_PATTERN_ATTR_R_GAIN_MIN = 0x0000;
  public static final int GOP_PATTERN_ATTR_R_GAIN_MAX = 0x07FF;

  public static final int GOP_PATTERN_ATTR_G_GAIN_MIN = 0x0000;
  public static final int GOP_PATTERN_ATTR_G_GAIN_MAX = 0x07FF;

  public static final int GOP_PATTERN_ATTR_B_GAIN_MIN = 0x0000;
  public static final int GOP_PATTERN_ATTR_B_GAIN_MAX = 0x07FF;

  public enum EnumOsdLayerType {
    /* Display HD OSD layer */
    E_OSD_HD_LAYER,
    /* Display SD OSD layer */
    E_OSD_SD_LAYER,
    /* Display Subtitle OSD layer */
    E_OSD_SUBTITLE_LAYER,
    /* Display Still image layer */
    E_OSD_STILL_IMAGE_LAYER,
    E_OSD_LAYER4,
    /**
     * Ordinal 5, one past the last layer entry, so inserting an entry before it shifts its
     * ordinal.
     */
    E_OSD_LAYER_MAX
  }

  /// define gamma IRE test mode type.
  public enum EnumGammaIreType {
    /* 10 IRE */
    E_GAMMA_IRE_10IRE,
    /* 20 IRE */
    E_GAMMA_IRE_20IRE,
    /* 30 IRE */
    E_GAMMA_IRE_30IRE,
    /* 40 IRE */
    E_GAMMA_IRE_40IRE,
    /* 50 IRE */
    E_GAMMA_IRE_50IRE,
    /* 60 IRE */
    E_GAMMA_IRE_60IRE,
    /* 70 IRE */
    E_GAMMA_IRE_70IRE,
    /* 80 IRE */
    E_GAMMA_IRE_80IRE,
    /* 90 IRE */
    E_GAMMA_IRE_90IRE,
    /* 100 IRE */
    E_GAMMA_IRE_100IRE,
    /**
     * Ordinal 10, one past the ten IRE levels; E_GAMMA_IRE_OFF comes after it with ordinal 11, so
     * it is not among the entries below this one.
     */
    E_GAMMA_IRE_MAX,
    /* Gamma IRE Off */
    E_GAMMA_IRE_OFF
  }

  public static class GopTestPatternColor {
    /**
     * Java bytes are signed, so a channel value of 255 is stored as (byte) 0xFF and reads back as
     * -1.
     */
    public byte r;
    public byte g;
    public byte b;
    public byte alpha;

    public void setColor(final byte r, final byte g, final byte b, final byte a) {
      this.r = r;
      this.g = g;
      this.b = b;
      alpha = a;
    }
  }

  public static class GopTestPatternCoordinate {
    public int x;
    public int y;

    public void setCoordinate(final int setX, final int setY) {
      x = setX;
      y = setY;
    }

    public GopTestPatternCoordinate() {
      x = 0;
      y = 0;
    }
  }

  public static class GopTestPatternBitmap {
    public GopTestPatternCoordinate pointStart;
    public GopTestPatternCoordinate pointBitmapCropStart;
    public int bitmapCropWidth;
    public int bitmapCropHeight;
    public String filename;

    /**
     * Moves only the drawing origin; the crop origin and crop size are set separately through
     * setBitmap.
     */
    public void setPosition(final int x, final int y) { pointStart.setCoordinate(x, y); }

    public void setBitmap(final String fileName, final int x, final int y, final int cropWidth,
                          final int cropHeight) {
      filename = fileName;
      pointBitmapCropStart.setCoordinate(x, y);
      bitmapCropWidth = cropWidth;
      bitmapCropHeight = cropHeight;
    }

    public GopTestPatternBitmap() {
      // Both coordinates are created here because setPosition and setBitmap mutate them and would
      // throw NullPointerException on a null field; filename stays null until setBitmap runs.
      pointStart = new GopTestPatternCoordinate();
      pointBitmapCropStart = new GopTestPatternCoordinate();
    }
  }

  public static class GopTestPatternRect {
    public GopTestPatternCoordinate pointStart;
    public int rectWidth;
    public int rectHeight;
    public GopTestPatternColor color;
    public int borderWidth;
    public GopTestPatternColor borderColor;

    public void setRect(final int x, final int y, final int width, final int height) {
      pointStart.setCoordinate(x, y);
      rectWidth = width;
      rectHeight = height;
    }

    public void setColor(final byte r, final byte g, final byte b, final byte a) {
      // Writes into the existing colour object, so any reference to color taken earlier sees the
      // new values.
      color.setColor(r, g, b, a);
    }
    public void setBorderWidth(final int width) { borderWidth = width; }

    public void setBorderColor(final byte r, final byte g, final byte b, final byte a) {
      borderColor.setColor(r, g, b, a);
    }

    /**
     * color and borderColor are separate objects, so setting one never changes the other;
     * borderWidth, rectWidth and rectHeight start at 0.
     */
    public GopTestPatternRect() {
      pointStart = new GopTestPatternCoordinate();
      color = new GopTestPatternColor();
      borderColor = new GopTestPatternColor();
    }
  }

  public static class GopTestPatternLine {
    public GopTestPatternCoordinate pointStart;
    public GopTestPatternCoordinate pointEnd;
    public GopTestPatternColor color;

    public void setLine(final int startX, final int startY, final int endX, final int endY) {
      pointStart.setCoordinate(startX, startY);
      pointEnd.setCoordinate(endX, endY);
    }

    public void setColor(final byte r, final byte g, final byte b, final byte a) {
      color.setColor(r, g, b, a);
    }

    public GopTestPatternLine() {
      pointStart = new GopTestPatternCoordinate();
      pointEnd = new GopTestPatternCoordinate();
      color = new GopTestPatternColor();
    }
  }

  public enum EnumMuteColor {
    /* WHITE SCREEN */
    E_MTK_FAPI_SCREEN_MUTE_WHITE,
    /* RED SCREEN */
    E_MTK_FAPI_SCREEN_MUTE_RED,
    /* GREEN SCREEN */
    E_MTK_FAPI_SCREEN_MUTE_GREEN,
    /* BLUE SCREEN */
    E_MTK_FAPI_SCREEN_MUTE_BLUE,
    /* BLACK SCREEN */
    E_MTK_FAPI_SCREEN_MUTE_BLACK,
    /* MUTE SCREEN OFF */
    E_MTK_FAPI_SCREEN_MUTE_OFF,
    /**
     * Ordinal 6, one past the five colours and OFF.
     */
    E_MTK_FAPI_SCREEN_MUTE_NUMBER
  }
}
