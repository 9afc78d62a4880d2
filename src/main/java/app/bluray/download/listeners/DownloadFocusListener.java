/*
 * Handles focus changes on the download view's buttons. For the action button it builds a tip from
 * the button state and the download progress. For the online play button it toggles that button's
 * tips and a ticket-count bubble. For every view it records the last focused view and passes the
 * event on to the view's own focus listener. Tips are visible only while the button has focus and
 * the view is not in episode mode.
 */
package app.bluray.download.listeners;

import android.view.View;

import app.bluray.playability.BlurayConfig;
import app.bluray.playability.TimeUtils;

import com.calbetra.agileplugin.redirect.Resources;
import com.youku.bluray.downloadui.detail.download.BlurayDownloadView;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKButton;
import com.youku.tv.uiutils.log.Log;

public class DownloadFocusListener implements View.OnFocusChangeListener {

    public final BlurayDownloadView view;

    public DownloadFocusListener(BlurayDownloadView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v instanceof YKButton) {
            ((YKButton) v).handleFocusState(hasFocus);
        }
        if (view.mBtnAction != null && v == view.mBtnAction) {
            String tip = null;
            // Order of checks: disabled downloads use a string resource; state -2 or 4 gives the
            // progressInterval watch-while-downloading tip; every other state starts from the
            // progress text. Progress below 5 keeps two decimals (3.14159 gives 3.14%), and from 5
            // up it is rounded (42.6 gives 43%). State 3 wraps the text as paused, state 5
            // replaces it with the download-manager note, and state 1 replaces it with the resume
            // position.
            if (view.disableDownload) {
                tip = ResUtil.getString(2131625056);
            } else if (view.getActionButtonState() == -2 || view.getActionButtonState() == 4) {
                tip = "下载" + BlurayConfig.progressInterval + "%可边下边看";
            } else {
                float progress = view.mMovieRecord.getProgress();
                if (progress < 5) {
                    tip = String.format("已下载%.2f%%", progress);
                } else {
                    tip = String.format("已下载%.0f%%", progress);
                }
                if (view.getActionButtonState() == 3) {
                    tip = String.format("下载已暂停（%s)", tip);
                } else if (view.getActionButtonState() == 5) {
                    tip = "请到下载管理页查看";
                } else if (view.getActionButtonState() == 1) {
                    if (view.lastPlay != null) {
                        // The last-play position is a percentage of the duration: 50 of a duration
                        // of 7200 gives 3600. A zero time, or a position of 99.6 or more, clears
                        // the tip.
                        long lastTime = (long) (view.lastPlay.getLastplayPosition() * view.lastPlay.getDuration() / 100.0F);
                        if (lastTime > 0L && view.lastPlay.getLastplayPosition() < 99.6) {
                            tip = "上次观看至 " + TimeUtils.formatHms(lastTime);
                        } else {
                            tip = null;
                        }
                    } else {
                        tip = null;
                    }
                }
            }
            view.mActionTips.setText(tip);
            view.mActionTips.setVisibility(!view.isEpisode && hasFocus ? View.VISIBLE : View.GONE);
        }
        if (view.mOnlinePlay != null && v == view.mOnlinePlay) {
            view.mOnlinePlayTips.setVisibility(!view.isEpisode && hasFocus ? View.VISIBLE : View.GONE);
            // The bubble is touched only when tickets are usable and a count has arrived
            // (mTicketCount >= 0). Losing focus clears it by passing null.
            if (view.canUseTicket && view.mTicketCount >= 0) {
                String ticket = view.mTicketCount + "张可用";
                ticket = hasFocus ? ticket : null;
                view.mOnlinePlay.setBubbleTip(ticket, 0);
            }
        }
        if (v != null) {
            Log.d("BlurayDownloadView", "change hasFocus=" + hasFocus + " view " + Resources.getResourceEntryName(ResourceKit.getGlobalInstance().getResources(), v.getId()));
        }
        if (hasFocus) {
            // Only gaining focus updates lastFocusView, so it keeps the last view that had focus.
            view.lastFocusView = v;
        }
        // The event is passed on last, after the tips and lastFocusView have been updated.
        if (view.mDownloadFocusListener != null) {
            view.mDownloadFocusListener.onFocusChange(v, hasFocus);
        }
    }
}
