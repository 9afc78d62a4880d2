package com.mediatek.twoworlds.factory;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Implements IMtkTvFApiAudioBase and holds the range check for one AudioSourceGroup of basic sound
 * parameters. The check reads the limits from MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT rather
 * than keeping its own copies, so changing a limit there changes what passes here.
 */
public class MtkTvFApiAudioBase implements IMtkTvFApiAudioBase {

	// Logs every out-of-range value; returns true if any parameter is invalid.
	private boolean checkBasicSndParam(MtkTvFApiAudioTypes.BasicSndParams.AudioSourceGroup basicSndParams) {
		// The flag is inverted: false means every field is in range and true means at least one is
		// not. Callers must treat true as the failure result. It starts false, so a group whose
		// fields all sit inside their limits returns false without logging anything.
		boolean check_ret = false;

		// A null group throws NullPointerException on this first field read, before anything is
		// logged. Both bounds are inclusive, because only values strictly below MIN or strictly
		// above MAX fail. With limits of 0 and 10, for example, 0 and 10 both pass, while 11 logs
		// "Invalid parameter: AvcTargetLvl" and then "# AvcTargetLvl: 0~10".
		if (( basicSndParams.avcTargetLvl < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_TARGET_LVL_MIN.getValue()) ||
				( basicSndParams.avcTargetLvl > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_TARGET_LVL_MAX.getValue())) {
			// Each failing field writes two error lines under the same tag. The first names the
			// field and the second prints its allowed range from the same MIN and MAX used in the
			// test. A group with every field out of range therefore writes sixty lines.
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcTargetLvl");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcTargetLvl: "+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_TARGET_LVL_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_TARGET_LVL_MAX.getValue());
            // The flag is set and the method carries on instead of returning here. This way every
            // bad field in one call gets logged, not just the first. Returning early would hide
            // the later errors until the earlier ones were corrected.
            check_ret = true;
		}

		// The field avcAttachStep is compared with the AVC_ATTACK_STEP limits, and the headphone
		// and DRC step fields are paired with their limits the same way. When renaming either
		// side, keep the field, the MIN/MAX pair and the logged name matched, or a value will be
		// tested against the wrong range.
		if (( basicSndParams.avcAttachStep < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_ATTACK_STEP_MIN.getValue()) ||
				( basicSndParams.avcAttachStep > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_ATTACK_STEP_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcAttachStep");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcAttachStep: " +  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_ATTACK_STEP_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_ATTACK_STEP_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.avcReleaseStep < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_RELEASE_STEP_MIN.getValue()) ||
				( basicSndParams.avcReleaseStep > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_RELEASE_STEP_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcReleaseStep");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcReleaseStep: " + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_RELEASE_STEP_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_RELEASE_STEP_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.avcRatio < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_RATIO_MIN.getValue()) ||
				( basicSndParams.avcRatio > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_RATIO_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcRatio");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcRatio: " +  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_RATIO_MIN.getValue()  + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_RATIO_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.avcPostGain < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_POST_GAIN_MIN.getValue()) ||
				( basicSndParams.avcPostGain > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_POST_GAIN_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcPostGain");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcPostGain: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_POST_GAIN_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_POST_GAIN_MAX.getValue());
            check_ret = true;
		}

		// The hint joins the bounds with "or" instead of "~", but the comparison is the same
		// inclusive range as the other fields. Any value from MIN to MAX passes, not just the two
		// bounds. The other process mode checks below behave the same way.
		if (( basicSndParams.avcProccessMode < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_PROCESS_MODE_MIN.getValue()) ||
				( basicSndParams.avcProccessMode > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_PROCESS_MODE_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcProccessMode");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcProccessMode: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_PROCESS_MODE_MIN.getValue() + " or "
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_PROCESS_MODE_MAX.getValue());
            check_ret = true;
		}

		// The headphone fields form a separate set with their own limit constants. A value that
		// passes the matching speaker check above can still fail here, and the reverse is also
		// true.
		if (( basicSndParams.avcHeadphoneTargetLvl < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_TARGET_LVL_MIN.getValue()) ||
				( basicSndParams.avcHeadphoneTargetLvl > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_TARGET_LVL_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcHeadphoneTargetLvl");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcHeadphoneTargetLvl: " + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_TARGET_LVL_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_TARGET_LVL_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.avcHeadphoneAttachStep < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_ATTACK_STEP_MIN.getValue()) ||
				( basicSndParams.avcHeadphoneAttachStep > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_ATTACK_STEP_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcHeadphoneAttachStep");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcHeadphoneAttachStep: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_ATTACK_STEP_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_ATTACK_STEP_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.avcHeadphoneReleaseStep < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_RELEASE_STEP_MIN.getValue()) ||
				( basicSndParams.avcHeadphoneReleaseStep > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_RELEASE_STEP_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcHeadphoneReleaseStep");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcHeadphoneReleaseStep: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_RELEASE_STEP_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_RELEASE_STEP_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.avcHeadphoneRatio < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_RATIO_MIN.getValue()) ||
				( basicSndParams.avcHeadphoneRatio > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_RATIO_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcHeadphoneRatio");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcHeadphoneRatio: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_RATIO_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_RATIO_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.avcHeadphonePostGain < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_POST_GAIN_MIN.getValue()) ||
				( basicSndParams.avcHeadphonePostGain > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_POST_GAIN_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcHeadphonePostGain");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcHeadphonePostGain: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_POST_GAIN_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_POST_GAIN_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.avcHeadphoneProccessMode < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_PROCESS_MODE_MIN.getValue()) ||
				( basicSndParams.avcHeadphoneProccessMode > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_PROCESS_MODE_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcHeadphoneProccessMode");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcHeadphoneProccessMode: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_PROCESS_MODE_MIN.getValue() + " or "
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_PROCESS_MODE_MAX.getValue());
            check_ret = true;
		}

		// The low, high and all band DRC sets each check the same six fields in the same order as
		// the AVC sets: target level, attack step, release step, ratio, post gain and process
		// mode. Each band uses its own constants, so the bands may have different ranges.
		if (( basicSndParams.drcLowBand_TargetLevel < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_TARGET_LVL_MIN.getValue()) ||
				( basicSndParams.drcLowBand_TargetLevel > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_TARGET_LVL_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcLowBand_TargetLevel");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcLowBand_TargetLevel: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_TARGET_LVL_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_TARGET_LVL_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcLowBand_AttackStepDb < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_ATTACK_STEP_MIN.getValue()) ||
				( basicSndParams.drcLowBand_AttackStepDb > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_ATTACK_STEP_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcLowBand_AttackStepDb");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcLowBand_AttackStepDb: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_ATTACK_STEP_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_ATTACK_STEP_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcLowBand_ReleaseStepDb < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_RELEASE_STEP_MIN.getValue()) ||
				( basicSndParams.drcLowBand_ReleaseStepDb > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_RELEASE_STEP_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcLowBand_ReleaseStepDb");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcLowBand_ReleaseStepDb: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_RELEASE_STEP_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_RELEASE_STEP_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcLowBand_Ratio < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_RATIO_MIN.getValue()) ||
				( basicSndParams.drcLowBand_Ratio > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_RATIO_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcLowBand_Ratio");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcLowBand_Ratio: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_RATIO_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_RATIO_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcLowBand_PostGain < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_POST_GAIN_MIN.getValue()) ||
				( basicSndParams.drcLowBand_PostGain > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_POST_GAIN_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcLowBand_PostGain");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcLowBand_PostGain: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_POST_GAIN_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_POST_GAIN_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcLowBand_ProccessMode < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_PROCESS_MODE_MIN.getValue()) ||
				( basicSndParams.drcLowBand_ProccessMode > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_PROCESS_MODE_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcLowBand_ProccessMode");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcLowBand_ProccessMode: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_PROCESS_MODE_MIN.getValue() + " or "
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_PROCESS_MODE_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcHighBand_TargetLevel < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_TARGET_LVL_MIN.getValue()) ||
				( basicSndParams.drcHighBand_TargetLevel > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_TARGET_LVL_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcHighBand_TargetLevel");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcHighBand_TargetLevel: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_TARGET_LVL_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_TARGET_LVL_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcHighBand_AttackStepDb < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_ATTACK_STEP_MIN.getValue()) ||
				( basicSndParams.drcHighBand_AttackStepDb > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_ATTACK_STEP_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcHighBand_AttackStepDb");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcHighBand_AttackStepDb: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_ATTACK_STEP_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_ATTACK_STEP_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcHighBand_ReleaseStepDb < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_RELEASE_STEP_MIN.getValue()) ||
				( basicSndParams.drcHighBand_ReleaseStepDb > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_RELEASE_STEP_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcHighBand_ReleaseStepDb");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcHighBand_ReleaseStepDb: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_RELEASE_STEP_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_RELEASE_STEP_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcHighBand_Ratio < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_RATIO_MIN.getValue()) ||
				( basicSndParams.drcHighBand_Ratio > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_RATIO_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcHighBand_Ratio");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcHighBand_Ratio: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_RATIO_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_RATIO_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcHighBand_PostGain < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_POST_GAIN_MIN.getValue()) ||
				( basicSndParams.drcHighBand_PostGain > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_POST_GAIN_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcHighBand_PostGain");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcHighBand_PostGain: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_POST_GAIN_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_POST_GAIN_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcHighBand_ProccessMode < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_PROCESS_MODE_MIN.getValue()) ||
				( basicSndParams.drcHighBand_ProccessMode > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_PROCESS_MODE_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcHighBand_ProccessMode");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcHighBand_ProccessMode: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_PROCESS_MODE_MIN.getValue() + " or "
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_PROCESS_MODE_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcAllBand_TargetLevel < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_TARGET_LVL_MIN.getValue()) ||
				( basicSndParams.drcAllBand_TargetLevel > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_TARGET_LVL_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcAllBand_TargetLevel");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcAllBand_TargetLevel: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_TARGET_LVL_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_TARGET_LVL_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcAllBand_AttackStepDb < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_ATTACK_STEP_MIN.getValue()) ||
				( basicSndParams.drcAllBand_AttackStepDb > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_ATTACK_STEP_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcAllBand_AttackStepDb");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcAllBand_AttackStepDb: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_ATTACK_STEP_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_ATTACK_STEP_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcAllBand_ReleaseStepDb < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_RELEASE_STEP_MIN.getValue()) ||
				( basicSndParams.drcAllBand_ReleaseStepDb > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_RELEASE_STEP_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcAllBand_ReleaseStepDb");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcAllBand_ReleaseStepDb: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_RELEASE_STEP_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_RELEASE_STEP_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcAllBand_Ratio < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_RATIO_MIN.getValue()) ||
				( basicSndParams.drcAllBand_Ratio > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_RATIO_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcAllBand_Ratio");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcAllBand_Ratio: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_RATIO_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_RATIO_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcAllBand_PostGain < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_POST_GAIN_MIN.getValue()) ||
				( basicSndParams.drcAllBand_PostGain > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_POST_GAIN_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcAllBand_PostGain");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcAllBand_PostGain: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_POST_GAIN_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_POST_GAIN_MAX.getValue());
            check_ret = true;
		}

		// This is the last field checked. Any new field in AudioSourceGroup is left unvalidated
		// unless a matching block is added above the return. Each field is checked on its own, and
		// no rule here relates one field to another.
		if (( basicSndParams.drcAllBand_ProccessMode < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_PROCESS_MODE_MIN.getValue()) ||
				( basicSndParams.drcAllBand_ProccessMode >MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_PROCESS_MODE_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcAllBand_ProccessMode");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcAllBand_ProccessMode: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_PROCESS_MODE_MIN.getValue() + " or "
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_PROCESS_MODE_MAX.getValue());
            check_ret = true;
		}

		// True means at least one field failed. Any field whose check is deleted above drops out
		// of this result without any other sign.
		return check_ret;
	}

}
