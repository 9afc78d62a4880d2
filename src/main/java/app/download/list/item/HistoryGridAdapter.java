/*
 * Feeds a four-column grid of play-history titles, capped at three record tiles plus a trailing
 * tile that opens the full history. Each record tile shows cover, name and a watch-progress line,
 * with the tip view always hidden. Clicks go to listener objects that open the detail page or the
 * full history. Those listeners report through trackClick with a history-specific event and SPM
 * suffix.
 */
package app.download.list.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youku.android.mws.provider.ut.SpmNode;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.raptor.vLayout.DelegateAdapter;
import com.youku.raptor.vLayout.LayoutHelper;
import com.youku.raptor.vLayout.layout.GridLayoutHelper;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.tv.uiutils.view.ViewUtils;
import com.yunos.tv.ut.TBSInfo;

import app.bluray.playability.UTUtils;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class HistoryGridAdapter extends DelegateAdapter.Adapter<GridItemHolder> {


    public List<MovieRecord> records;
    public Context context;

    public HistoryGridAdapter(@Nullable List<MovieRecord> records, Context context) {
        this.records = records;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The trailing tile adds one slot and the total is capped at 4. For example, 2 records
        // give 3 tiles, and 5 records give min(6, 4) = 4, showing the first 3. Unlike the download
        // grid, records must be non-null here.
        int size = records.size();
        if(size == 0){
            return 0;
        }
        return Math.min(size+1,4);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        GridLayoutHelper gdHelper = new GridLayoutHelper(4);
        gdHelper.setAutoExpand(false);
        return gdHelper;
    }

    @Override
    public GridItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v ;
        // Inflation uses the context passed to the constructor rather than the parent's.
        v = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(context),
                R.layout.item_download_grid, parent, false);
        return new GridItemHolder(v);
    }

    @Override
    public void onBindViewHolder(GridItemHolder holder, final int position) {
        // The last position is the "全部历史" tile, so only lower positions index into records.
        if(position == getItemCount()-1){
            holder.itemView.setOnClickListener(new OpenAllHistoryListener(this, position));
            holder.allLabel.setText("全部历史");
            holder.coverImage.setImageResource(R.drawable.download_item_more);
            ViewUtils.setVisibility(holder.contentContainer,View.GONE);
            ViewUtils.setVisibility(holder.allLabel,View.VISIBLE);
            ViewUtils.setVisibility(holder.footerView,View.GONE);
        }else{
            MovieRecord record = records.get(position);
            String showId = record.getShowId();
            holder.itemView.setOnClickListener(new OpenHistoryDetailListener(this, showId, position));
            String picUrl = records.get(position).getPicUrlH();
            String title = record.getName();
            String progress;
            // The episode form is used only for multi-part titles with a positive last index.
            // Above 99.60 it reads "已看完N集"; otherwise it shows episode and percentage, e.g. index
            // 2 at 48.3 gives "观看至2集 48%".
            if (record.isMulti()&& record.getLastPlayIndex() > 0) {
                if(record.getLastplayPosition() > 99.60) {
                    progress = String.format("已看完%d集", record.getLastPlayIndex());
                }else{
                    progress = String.format("观看至%d集 %.0f", record.getLastPlayIndex(), record.getLastplayPosition())+"%";
                }
            } else {
                // Single-part titles, or multi-part ones with no index, show the rounded
                // percentage even at zero ("观看至 0%"). No unwatched wording is used here.
                if(record.getLastplayPosition() > 99.60 ){
                    progress = "已看完";
                }else {
                    progress = String.format("观看至 %.0f", record.getLastplayPosition())+"%";
                }
            }
            holder.coverImage.bind(picUrl, R.drawable.yp_detail_miao);
            holder.titleView.setText(title);
            holder.progressView.setText(progress);

            // All four visibilities are set so a holder recycled from the trailing tile shows the
            // record layout.
            ViewUtils.setVisibility(holder.contentContainer, View.VISIBLE);
            ViewUtils.setVisibility(holder.allLabel, View.GONE);
            ViewUtils.setVisibility(holder.footerView,View.VISIBLE);
            ViewUtils.setVisibility(holder.tipView,View.GONE);
        }

    }

    public final void reportClick(String showId, int tabIndex){
        try {
            ConcurrentHashMap<String,String> map = new ConcurrentHashMap<>();
            MapUtils.putValue(map,"show_id",showId);
            TBSInfo tbsInfo = new TBSInfo();
            // The suffix uses ".2." and a 1-based position, e.g. tabIndex 1 gives ".2.2". Errors
            // are printed and swallowed.
            applySpm(tbsInfo,"a2o4r.b38045441", String.format(Locale.ENGLISH,".2.%d", tabIndex + 1));
            UTUtils.reportClickEvent("click_playhistory", map, "4KBlueray_my", tbsInfo);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void applySpm(com.youku.android.mws.provider.ut.TBSInfo tbsInfo, String spma, String spmb){
        if(tbsInfo == null) return;
        try{
            // An existing SpmNode gets only its own value replaced; otherwise a new node is
            // created with the joined value.
            SpmNode spm = tbsInfo.getSpm();
            if(spm != null){
                spm.setSpmSelf(joinSpm(spma,spmb));
            }else {
                spm = new SpmNode("0.0.0.0",joinSpm(spma,spmb));
            }
            tbsInfo.setSpm(spm);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public final String joinSpm(String spma, String spmb) {
        return String.format(Locale.ENGLISH, "%s%s",spma,spmb);
    }

    @Override
    public int getItemViewType(int position) {
        return 2001;
    }
    public static Context getContext(HistoryGridAdapter adapter) {
        return adapter.context;
    }

    public static void trackClick(HistoryGridAdapter adapter,String showId,int position) {
        adapter.reportClick(showId,position);
    }


}
