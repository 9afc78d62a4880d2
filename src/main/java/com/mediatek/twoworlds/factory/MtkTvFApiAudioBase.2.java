package com.mediatek.twoworlds.factory;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.AudioInputSource;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DTS_SS2_TVHDCLI_ATTR;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DTS_SS2_VXCLI_ATTR;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DTS_VX_TVHDCLI_ATTR;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DTS_VX_VXCLI_ATTR;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DtsSs2Table;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DtsVxTable;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.EnumSoundMode;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParserException;

public class MtkTvFApiAudioBase implements IMtkTvFApiAudioBase {
    /**
     * Static, so the parsed table is shared by every instance and replaced by each successful
     * initVolumeTbl.
     */
    public static Document volumeTblXml;
    public static int peqEnable = 0;
    /**
     * Only set to true in this class. Nothing here clears it.
     */
    public static boolean audioSrcIsLocked = false;

    /**
     * The data must be whitespace-separated name and value pairs, exactly E_TVHDCLI_ENUM_MAX pairs
     * long. Leading whitespace yields an empty first token, which makes the count mismatch. A
     * non-integer value throws NumberFormatException after the earlier pairs have already been
     * written into aDtsSs2.
     */
    private int extractDtsSs2TvhdCliData(String aData, DtsSs2Table aDtsSs2) {
        int idx = 0;
        String[] extractArray = aData.split("\\s+");
        if (extractArray.length != DTS_SS2_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal() * 2) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "TVHDCLI INI data length mismatch! Please check INI file and enum!");
            return -1;
        }
        for ( ; idx < DTS_SS2_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal(); ++idx) {
            aDtsSs2.aTvhdCliName[idx] = extractArray[2 * idx + 0];
            aDtsSs2.aTvhdCliAttr[idx] = Integer.valueOf(extractArray[2 * idx + 1]);
        }
        return 0;
    }

    /**
     * Same pair layout as the TVHDCLI parser, but values are parsed as doubles into aVxCliAttr.
     * The pair count must equal E_VXCLI_ENUM_MAX.
     */
    private int extractDtsSs2VxCliData(String aData, DtsSs2Table aDtsSs2) {
        int idx = 0;
        String[] extractArray = aData.split("\\s+");
        if (extractArray.length != DTS_SS2_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal() * 2) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "VXCLI INI data length mismatch! Please check INI file and enum!");
            return -1;
        }
        for ( ; idx < DTS_SS2_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal(); ++idx) {
            aDtsSs2.aVxCliName[idx] = extractArray[2 * idx + 0];
            aDtsSs2.aVxCliAttr[idx] = Double.valueOf(extractArray[2 * idx + 1]);
        }
        return 0;
    }

    /**
     * Same pair layout and integer parsing as the SS2 TVHDCLI parser, written into the DtsVxTable
     * arrays.
     */
    private int extractDtsVirtualXTvhdCliData(String aData, DtsVxTable aDtsVx) {
        int idx = 0;
        String[] extractArray = aData.split("\\s+");
        if (extractArray.length != DTS_VX_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal() * 2) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "TVHDCLI INI data length mismatch! Please check INI file and enum!");
            return -1;
        }
        for ( ; idx < DTS_VX_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal(); ++idx) {
            aDtsVx.aTvhdCliName[idx] = extractArray[2 * idx + 0];
            aDtsVx.aTvhdCliAttr[idx] = Integer.valueOf(extractArray[2 * idx + 1]);
        }
        return 0;
    }

    /**
     * Same pair layout and double parsing as the SS2 VXCLI parser, written into the DtsVxTable
     * arrays.
     */
    private int extractDtsVirtualXVxCliData(String aData, DtsVxTable aDtsVx) {
        int idx = 0;
        String[] extractArray = aData.split("\\s+");
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "extractArray.length: " + extractArray.length);
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "E_VXCLI_ENUM_MAX: " + DTS_VX_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal() * 2);
        if (extractArray.length != DTS_VX_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal() * 2) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "VXCLI INI data length mismatch! Please check INI file and enum!");
            return -1;
        }
        for ( ; idx < DTS_VX_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal(); ++idx) {
            aDtsVx.aVxCliName[idx] = extractArray[2 * idx + 0];
            aDtsVx.aVxCliAttr[idx] = Double.valueOf(extractArray[2 * idx + 1]);
        }
        return 0;
    }

    /*************************************************************************
    *Function Name: getAudioIniPEQParam
    *Input Parameters:soundMode
    *Return Data:int32
    *Description:get PEQ Parameter for INI
    **************************************************************************/
    private int getAudioIniPEQParam(EnumSoundMode soundMode)
    {
        short i=0;
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniPath = selectBasicSndIniPath(soundMode);
        if (iniPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
            return -2;
        }
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Read PEQ Parameter from INI");
        for (i = 0; i < 13; i++) {
            getAudioIniPeqBandParam(soundMode, i);
        }
        return 0;
    }

    /**
     * Accepts bands below 13 only. peqParameter[band] is written only after all four values (type,
     * gain, freq, Q) read as non-empty. A missing value leaves that band entry as it was.
     */
    private int getAudioIniPeqBandParam(EnumSoundMode soundMode, short band)
    {
        String value;
        int type;
        int gain;
        int freq;
        int qValue;
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniPath = selectBasicSndIniPath(soundMode);
        if (iniPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
            return -2;
        }
        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Read PEQ Parameter from INI by index");
        value = getAudioIniPeqEnable(soundMode);
        if (!value.isEmpty()) {
            // peqEnable is stored before any band value is read, so it is updated even when a
            // later read for this band fails. It is static and shared by all instances.
            peqEnable = Integer.valueOf(value);
            value = getAudioIniPeqTypeByIdx(soundMode, band);
            if (!value.isEmpty()) {
                type = Integer.valueOf(value);
            } else {
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                return -1;
            }
            value = getAudioIniPeqGainByIdx(soundMode, band);
            if (!value.isEmpty()) {
                gain = Integer.valueOf(value);
            } else {
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                return -1;
            }
            value = getAudioIniPeqFreqByIdx(soundMode, band);
            if (!value.isEmpty()) {
                freq = Integer.valueOf(value);
            } else {
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                return -1;
            }
            value = getAudioIniPeqQByIdx(soundMode, band);
            if (!value.isEmpty()) {
                qValue = Integer.valueOf(value);
            } else {
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                return -1;
            }
            //set the value into the peqParameter
            peqParameter[band].band = band;
            peqParameter[band].gain = gain;
            peqParameter[band].freq = freq;
            peqParameter[band].qValue = qValue;
            peqParameter[band].type = type;
            LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Get IniParameter PEQ enable = " + peqEnable + " , PEQ band = "
                + peqParameter[band].band + " , PEQ type = " + peqParameter[band].type + " , PEQ gain = " +
                      peqParameter[band].gain + " , PEQ freq = " + peqParameter[band].freq + " , PEQ qValue = " + peqParameter[band].qValue);
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        return 0;
    }

    /**
     * Returns an empty string when the sound mode has no INI path, or when the path or key is
     * empty. Callers treat empty as failure.
     */
    private String getAudioIniPeqEnable(EnumSoundMode aEnumSoundMode)
    {
        MtkTvFApiAudioIniManager iniMan       = null;
        String                   iniPath      = "";
        String                   key          = "";
        String                   value        = "";
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM fapiPath;

        iniMan   = MtkTvFApiAudioIniManager.getInstance();
        fapiPath = selectBasicSndIniPath(aEnumSoundMode);
        if (fapiPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
           LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
           return value;
        }
        iniPath = iniMan.getPath(fapiPath.ordinal());
        key     = iniMan.getKey(MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ_ENABLE.ordinal());

        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Get ini value from PEQ Enable Key: " + key);
        if (!iniPath.isEmpty() && !key.isEmpty()) {
            LogProviderAsmProxy.d("MtkTvFApiAudioBase", "getAudioIniPEQParam path: " + iniPath + " key: " + key + " value: " + value);
            value = iniMan.getData(fapiPath.ordinal(), MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ_ENABLE.ordinal());
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return "";
        }

        return value;
    }

    /**
     * Returns an empty string for an unmapped sound mode or a band of 13 or more.
     */
    private String getAudioIniPeqFreqByIdx(EnumSoundMode aEnumSoundMode, short band)
    {
        MtkTvFApiAudioIniManager iniMan       = null;
        String                   iniPath      = "";
        String                   key          = "";
        String                   value        = "";
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM fapiPath;
        int keyIdx;

        iniMan   = MtkTvFApiAudioIniManager.getInstance();
        fapiPath = selectBasicSndIniPath(aEnumSoundMode);
        if (fapiPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
           LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
           return value;
        }
        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return value;
        }
        iniPath = iniMan.getPath(fapiPath.ordinal());
        // The formatted key only feeds the log and the emptiness check. The lookup itself goes by
        // keyIdx.
        key     = String.format("PEQ:PEQ%d_Fc", band);
        // Assumes the PEQ0 to PEQ12 frequency keys are consecutive in the key enum. For example,
        // band 3 uses the PEQ0_FC ordinal plus 3.
        keyIdx  = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ0_FC.ordinal() + band;

        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Get ini value from PEQ Freq Key: " + key + ", key index: " + keyIdx);
        if (!iniPath.isEmpty() && !key.isEmpty()) {
            LogProviderAsmProxy.d("MtkTvFApiAudioBase", "getAudioIniPEQParam path: " + iniPath + " key: " + key + " value: " + value);
            value = iniMan.getData(fapiPath.ordinal(), keyIdx);
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return "";
        }

        return value;
    }

    private String getAudioIniPeqGainByIdx(EnumSoundMode aEnumSoundMode, short band)
    {
        MtkTvFApiAudioIniManager iniMan       = null;
        String                   iniPath      = "";
        String                   key          = "";
        String                   value        = "";
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM fapiPath;
        int keyIdx;

        iniMan   = MtkTvFApiAudioIniManager.getInstance();
        fapiPath = selectBasicSndIniPath(aEnumSoundMode);
        if (fapiPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
           LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
           return value;
        }
        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return value;
        }
        iniPath = iniMan.getPath(fapiPath.ordinal());
        key     = String.format("PEQ:PEQ%d_Gain", band);
        // Gain keys are assumed consecutive from PEQ0_GAIN, one per band.
        keyIdx  = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ0_GAIN.ordinal() + band;

        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Get ini value from PEQ Gain Key: " + key + ", key index: " + keyIdx);
        if (!iniPath.isEmpty() && !key.isEmpty()) {
            LogProviderAsmProxy.d("MtkTvFApiAudioBase", "getAudioIniPEQParam path: " + iniPath + " key: " + key + " value: " + value);
            value = iniMan.getData(fapiPath.ordinal(), keyIdx);
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return "";
        }

        return value;
    }

    private String getAudioIniPeqQByIdx(EnumSoundMode aEnumSoundMode, short band)
    {
        MtkTvFApiAudioIniManager iniMan       = null;
        String                   iniPath      = "";
        String                   key          = "";
        String                   value        = "";
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM fapiPath;
        int keyIdx;

        iniMan   = MtkTvFApiAudioIniManager.getInstance();
        fapiPath = selectBasicSndIniPath(aEnumSoundMode);
        if (fapiPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
           LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
           return value;
        }
        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return value;
        }
        iniPath = iniMan.getPath(fapiPath.ordinal());
        key     = String.format("PEQ:PEQ%d_Q", band);
        // Q keys are assumed consecutive from PEQ0_Q, one per band.
        keyIdx  = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ0_Q.ordinal() + band;

        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Get ini value from PEQ Q Key: " + key + ", key index: " + keyIdx);
        if (!iniPath.isEmpty() && !key.isEmpty()) {
            LogProviderAsmProxy.d("MtkTvFApiAudioBase", "getAudioIniPEQParam path: " + iniPath + " key: " + key + " value: " + value);
            value = iniMan.getData(fapiPath.ordinal(), keyIdx);
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return "";
        }

        return value;
    }

    private String getAudioIniPeqTypeByIdx(EnumSoundMode aEnumSoundMode, short band)
    {
        MtkTvFApiAudioIniManager iniMan       = null;
        String                   iniPath      = "";
        String                   key          = "";
        String                   value        = "";
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM fapiPath;
        int keyIdx;

        iniMan   = MtkTvFApiAudioIniManager.getInstance();
        fapiPath = selectBasicSndIniPath(aEnumSoundMode);
        if (fapiPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
           LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
           return value;
        }
        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return value;
        }
        iniPath = iniMan.getPath(fapiPath.ordinal());
        key     = String.format("PEQ:PEQ%d_Gain", band);
        // Type keys are assumed consecutive from PEQ0_TYPE. The lookup uses this index, not the
        // formatted key.
        keyIdx  = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ0_TYPE.ordinal() + band;

        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Get ini value from PEQ Type Key: " + key + ", key index: " + keyIdx);
        if (!iniPath.isEmpty() && !key.isEmpty()) {
           LogProviderAsmProxy.d("MtkTvFApiAudioBase", "getAudioIniPEQParam path: " + iniPath + " key: " + key + " value: " + value);
           value = iniMan.getData(fapiPath.ordinal(), keyIdx);
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return "";
        }

        return value;
    }

    /**
     * Returns the path unchanged if the file exists, otherwise null. Callers test for null, not
     * for an empty string.
     */
    private String getFile(String aPath) {
        String retPath = null;
        File pathFile = new File(aPath);

        if(pathFile.exists()) {
            retPath = aPath;
        }
        return retPath;
    }

    /**
     * Parses with a default DocumentBuilderFactory. Malformed XML or a read failure propagates as
     * an exception.
     */
    private Document getXmlDocument(String aPath)throws XmlPullParserException, IOException, Exception {
        Document doc = null;
        File source = new File(aPath);
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();

        doc = documentBuilderFactory.newDocumentBuilder().parse(source);
        return doc;
    }

    /**
     * Returns -1 only when the file does not exist. A parse failure is logged and still returns 0.
     */
    private int initVolumeTbl(String aUrl){
        String filePath = getFile(aUrl);

        LogProviderAsmProxy.d("MtkTvFApiAudioBase","init, filePath =" + filePath);
        if (filePath == null) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Couldn't find or open file path !");
            return -1;
        }
        try{
            // If parsing throws, this assignment never runs, so volumeTblXml keeps its earlier
            // value (null if never set). The method still returns 0.
            volumeTblXml = getXmlDocument(filePath);
        }
        catch (Exception e) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","Got exception parsing favorites.", e);
        }
        return 0;
    }

    private void lockCurrentAudioSrc() {
        audioSrcIsLocked = true;
    }

    /**
     * Builds the volume table for one input source from the reference elements of the parsed
     * document. There is one packed short per point, in document order.
     */
    private ArrayList<Short> parserVolumeTblFromXml(AudioInputSource eAudioSrcIdx, Document doc) {
        ArrayList<Short> scaleTbl =new ArrayList<Short>();
        String curAudioSrcName = eAudioSrcIdx.name();

        LogProviderAsmProxy.d("MtkTvFApiAudioBase","Root element :" + doc.getDocumentElement().getNodeName());
        NodeList volumeTblNodeList = doc.getElementsByTagName("reference");
        LogProviderAsmProxy.d("MtkTvFApiAudioBase","volumeTblNodeList.getLength() : " + volumeTblNodeList.getLength());
        for (int temp = 0; temp < volumeTblNodeList.getLength(); temp++) {
            Node nNode = volumeTblNodeList.item(temp);
            Element eElement = (Element)nNode;
            String volumeTblEleRefNameSrc = eElement.getAttribute("name");
            // The match is an exact, case-sensitive comparison with the enum constant name. Every
            // matching reference is appended, so two references with the same name give one
            // concatenated table. No match gives an empty list.
            if (volumeTblEleRefNameSrc.equals(curAudioSrcName)) {
                LogProviderAsmProxy.d("MtkTvFApiAudioBase", "\nCurrent Element :" + nNode.getNodeName() + ":" + volumeTblEleRefNameSrc);
                if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                    NodeList volumePointNodeList = eElement.getElementsByTagName("point");
                    LogProviderAsmProxy.d("MtkTvFApiAudioBase","[volume curve points number] : " + volumePointNodeList.getLength());
                    for (int tempVolumePoint = 0 ; tempVolumePoint < volumePointNodeList.getLength(); tempVolumePoint++) {
                        Node volumeNode = volumePointNodeList.item(tempVolumePoint);
                        String volumePointText = volumeNode.getTextContent();
                        String[] dbNumbers = volumePointText.split(",");
                        float volumeDbFact = Float.valueOf(dbNumbers[1]);
                        // The second comma-separated field of each point is the level; a point
                        // with no comma throws here. Worked example: -1050 gives -1050 / -100 + 12
                        // = 22.5, truncated to 22. A more negative level gives a larger unit.
                        short unitValue = (short)(volumeDbFact / (-100) + 12);

                        if (unitValue < 0) {
                           unitValue = 0;
                        } else if (unitValue > 126) {
                           unitValue = 126;
                        }

                        // The remainder within one 100 step is cut into eighths of 12.5 each. For
                        // -1050: -1050 % 100 = -50, times 10 is -500, divided by -125 is 4.
                        // Positive levels give a negative fraction, which is clamped to 0 below.
                        short fractValue = (short)(((volumeDbFact % 100) * 10) / (-125));

                        if (fractValue < 0) {
                           fractValue = 0;
                        } else if (fractValue > 7) {
                           fractValue = 7;
                        }

                        // Packs the unit into bits 8 to 14 and the fraction into bits 5 to 7. For
                        // -1050: (22 << 8) | (4 << 5) = 5632 | 128 = 5760 (0x1680). The clamps
                        // above keep both fields inside their bits.
                        Short curVolumeValue = (short)((unitValue << 8) | (fractValue << 5));
                        scaleTbl.add(curVolumeValue);
                    }
                }
            }
        }

        return scaleTbl;
    }
}
