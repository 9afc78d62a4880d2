/*
 * Keeps titles and keys as parallel lists that refresh rebuilds from program, the playing position
 * and chargeButtons; Adapter renders titles into buttonGroup and maps a click's position back to
 * its key. "play" posts EVENT_FULLSCREEN_PLAY on the global event kit, and every other key opens
 * the cashier URI. bindProgram, setChargeButtons and updateButtonState all end in refresh. release
 * detaches the adapter and empties the lists.
 */
package app.tv.module.detail.button;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.event.EventKit;
import com.youku.raptor.leanback.HorizontalGridView;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.uikit.router.ActivityJumperUtils;
import com.yunos.tv.entity.ChargeButton;
import com.yunos.tv.entity.ProgramRBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.plugin.detail.data.DetailDataHolder;
import app.tv.module.common.util.ExposureTracker;
import app.tv.module.common.util.FocusTextItem;
import app.tv.module.common.util.FocusAnimator;

/**
 * The detail head's row of buttons: play (full screen, "continue" once an episode plays), and for a
 * paid program the VIP purchase and its charge options, which open the cashier. Clicks and
 * exposures are reported.
 */
public class ButtonManager {
    public static final String EVENT_FULLSCREEN_PLAY = "event.detail.fullscreen.play";
    public static final String CASHIER_URI = "yunostv_yingshi://vip_cashier_desk_vip_buy";
    public static final String PAGE_NAME = "YingshiDetail";

    public RaptorContext raptorContext;
    public HorizontalGridView buttonGroup;
    public ProgramRBO program;
    /**
     * The charge options as last set. They outlive bindProgram, so a new program's refresh still
     * lists them when it is paid.
     */
    public final List<ChargeButton> chargeButtons = new ArrayList<ChargeButton>();
    /**
     * titles.get(i) is the text shown and keys.get(i) what clicking it does, so both must grow
     * together. For a paid program with two charge options: titles [播放, 开通VIP, tip1, tip2] and
     * keys [play, vip, charge, charge].
     */
    public final List<String> titles = new ArrayList<String>();
    public final List<String> keys = new ArrayList<String>();
    /**
     * True only between the start and end of refresh, so isBusy sees it only from code that runs
     * inside that call.
     */
    public boolean busy;
    public final Adapter adapter = new Adapter();

    public ButtonManager(RaptorContext raptorContext) {
        this.raptorContext = raptorContext;
    }

    public void setContext(RaptorContext raptorContext) {
        this.raptorContext = raptorContext;
    }

    public void bindView(HorizontalGridView group) {
        buttonGroup = group;
        group.setAdapter(adapter);
    }

    public void bindProgram(ProgramRBO program, String srcType) {
        this.program = program;
        refresh();
    }

    /** The buttons again, for the program and charge options as they are now. */
    public void refresh() {
        busy = true;
        titles.clear();
        keys.clear();
        if (program != null) {
            // A playing position of 0 or more means an episode has started, so the button reads
            // "继续播放"; for example -1 gives "播放".
            titles.add(DetailDataHolder.getPlayingPosition() >= 0 ? "继续播放" : "播放");
            keys.add("play");
            if (program.isChargeProgram()) {
                titles.add("开通VIP");
                keys.add("vip");
                for (ChargeButton button : chargeButtons) {
                    // An option whose rightBtnTips is null is titled with its style4Subtitle
                    // instead.
                    titles.add(button.rightBtnTips != null ? button.rightBtnTips : button.style4Subtitle);
                    keys.add("charge");
                }
            }
        }
        // Notified only after both lists are rebuilt, so the adapter never sees titles and keys of
        // different lengths.
        adapter.notifyDataSetChanged();
        busy = false;
    }

    /** The buttons' texts follow the playing episode. */
    public void updateButtonState() {
        refresh();
    }

    public boolean isBusy() {
        return busy;
    }

    public void setChargeButtons(List<ChargeButton> buttons) {
        chargeButtons.clear();
        // A null list clears every charge option.
        if (buttons != null) {
            chargeButtons.addAll(buttons);
        }
        refresh();
    }

    public View getFocusedButton() {
        return buttonGroup == null ? null : buttonGroup.getFocusedChild();
    }

    /** The buttons back to their size without the focus. */
    public void resetFocusState() {
        // No animation, and nothing happens before bindView because the condition checks
        // buttonGroup on each pass.
        for (int i = 0; buttonGroup != null && i < buttonGroup.getChildCount(); i++) {
            FocusAnimator.animateScale(buttonGroup.getChildAt(i), 1.0f, 1.0f, false);
        }
    }

    /** The button that takes the focus coming from the direction: the first. */
    public View getButtonView(int direction) {
        // Gives the first child, or null when the row is not bound or has no children.
        return buttonGroup == null || buttonGroup.getChildCount() == 0 ? null : buttonGroup.getChildAt(0);
    }

    /** The user moved the focus onto the head: its first button takes it. */
    public void onUserFocus() {
        View first = getButtonView(View.FOCUS_DOWN);
        if (first != null) {
            first.requestFocus();
        }
    }

    /**
     * Every key except "play", including "vip" and "charge", opens the cashier. Without a
     * raptorContext nothing opens, but the click is still reported.
     */
    public void onClick(String key) {
        if ("play".equals(key)) {
            EventKit.getGlobalInstance().post(new Event(EVENT_FULLSCREEN_PLAY, "button"), false);
        } else if (raptorContext != null) {
            ActivityJumperUtils.startActivityByUri(raptorContext.getContext(), CASHIER_URI, null, false);
        }
        trackClick(key);
    }

    public void trackClick(String key) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("button", key);
        if (program != null) {
            params.put("program_id", String.valueOf(program.getProgramId()));
        }
        UTReporter.getGlobalInstance().reportClickEvent("click_yingshi_detail_button", params, PAGE_NAME, null);
    }

    public void trackExposure(String key, String eventName, TBSInfo tbsInfo, ProgramRBO program) {
        // The spm value is built from the key; for example "charge" gives
        // "a2o4r.8524800.detail.charge".
        ExposureTracker.track(eventName, key, ExposureTracker.SPM_KEY, "a2o4r.8524800.detail." + key, tbsInfo);
    }

    public void trackExposureByKey(String key, String spmKey, String spmValue) {
        ExposureTracker.track("exp_yingshi_detail_button", key, spmKey, spmValue, null);
    }

    /**
     * chargeButtons is left as is, so a later bindView and bindProgram rebuild the row with the
     * same options.
     */
    public void release() {
        if (buttonGroup != null) {
            buttonGroup.setAdapter(null);
        }
        titles.clear();
        keys.clear();
        program = null;
    }

    /** The row's buttons: focusable texts, blue when focused. */
    public class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return titles.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The button has 20dp text, 24dp side padding, a 48dp height and 6dp corners, filled
            // so that it shows a faint background without the focus.
            TextView view = FocusTextItem.create(parent.getContext(), 20, 24, ResUtil.dp2px(48), 6, true);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(titles.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current position rather than the bound one, since the
                    // holder may be rebound. A pending position of -1 fails the range check, and
                    // the click is ignored.
                    int index = holder.getAdapterPosition();
                    if (index >= 0 && index < keys.size()) {
                        ButtonManager.this.onClick(keys.get(index));
                    }
                }
            });
        }
    }
}
