/*
 * Feeds a four-column grid of downloaded titles, capped at seven record tiles plus a trailing tile
 * that opens the full download list. Each record tile shows the cover, name, storage badges and a
 * watch-progress line. Clicks go to listener objects that open the detail page or the full list.
 * Those listeners report through trackClick, which tags the event with a tab-position SPM suffix.
 */
package app.download.list.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youku.android.mws.provider.ut.SpmNode;
import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.raptor.vLayout.DelegateAdapter;
import com.youku.raptor.vLayout.LayoutHelper;
import com.youku.raptor.vLayout.layout.GridLayoutHelper;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.tv.uiutils.view.ViewUtils;

import app.bluray.playability.UTUtils;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadGridAdapter extends DelegateAdapter.Adapter<GridItemHolder> {


    public List<MovieRecord> records;
    public Context context;

    public DownloadGridAdapter(@Nullable List<MovieRecord> records, Context context) {
        this.records = records;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the trailing tile, and the total is capped at 8. For example, 3
        // records give 4 tiles, while 10 records give min(11, 8) = 8, showing only the first 7
        // records. An empty or null list shows nothing, not even the trailing tile.
        int size = records == null ? 0 : records.size();
        if(size == 0){
            return 0;
        }
        return Math.min(size+1,8);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        GridLayoutHelper gdHelper = new GridLayoutHelper(4);
        // Auto-expand is off, so a short last row keeps the four-column widths.
        gdHelper.setAutoExpand(false);
        return gdHelper;
    }

    @Override
    public GridItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v ;
        v = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_download_grid, parent, false);
        return new GridItemHolder(v);
    }

    @Override
    public void onBindViewHolder(GridItemHolder holder, final int position) {
        // The last position is always the trailing tile, never a record, so records.get is only
        // reached for indices below it.
        if(position == getItemCount()-1){
            holder.itemView.setOnClickListener(new OpenAllDownloadsListener(this,position));
            holder.allLabel.setText("全部内容");
            holder.coverImage.setImageResource(R.drawable.download_item_more);
            // Each branch sets all three container visibilities because holders are recycled
            // between tile kinds.
            ViewUtils.setVisibility(holder.contentContainer,View.GONE);
            ViewUtils.setVisibility(holder.allLabel,View.VISIBLE);
            ViewUtils.setVisibility(holder.footerView,View.GONE);
        }else{
            final MovieRecord record = records.get(position);
            Log.d("DownloadItemAdapter", "onBindViewHolder itemHolder=" + holder + " position=" + position + " " + record.toString());
            holder.coverImage.bind(record.getPicUrlH(), R.drawable.yp_detail_miao);
            holder.titleView.setText(record.getName());
            // The combined USB-and-internal check runs first, so the USB-only branch is reached
            // only when that check is false.
            if (FileDiskItem.bothUsbAndInner(record.getDiskId())) {
                holder.usbBadge.setVisibility(View.VISIBLE);
                holder.innerBadge.setVisibility(View.VISIBLE);
            } else  if (FileDiskItem.isUsb(record.getDiskId())) {
                holder.usbBadge.setVisibility(View.VISIBLE);
                holder.innerBadge.setVisibility(View.GONE);
            } else  {
                holder.innerBadge.setVisibility(View.VISIBLE);
                holder.usbBadge.setVisibility(View.GONE);
            }
            bindItemText(holder, record);

            String showId = record.getShowId();
            // A fresh listener is attached on every bind, so a recycled holder carries the current
            // record's showId and position.
            holder.itemView.setOnClickListener(new OpenDownloadDetailListener(this,showId,position));
            ViewUtils.setVisibility(holder.contentContainer, View.VISIBLE);
            ViewUtils.setVisibility(holder.allLabel, View.GONE);
            ViewUtils.setVisibility(holder.footerView,View.VISIBLE);
        }

    }
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public final void bindItemText(GridItemHolder holder, MovieRecord record) {
        // The tip is hidden and the title width reset to 270dp first, because only the unwatched
        // cases below change them and a recycled holder may still have the narrow width.
        ViewUtils.setVisibility(holder.tipView, View.GONE);
        holder.titleView.setMaxWidth(ResUtil.dp2px(270.0F));
        String lastPlayDesc = "未观看";
        // A single-part title shows its percentage: above 99.60 counts as fully watched, and a
        // positive value is rounded, e.g. 55.4 gives "观看至 55%". At 0 or less the default unwatched
        // text stays, the tip shows and the title narrows to 234dp to make room.
        if(!record.isMulti()){
            if(record.getLastplayPosition() > 99.60 ){
                lastPlayDesc = "已看完";
            }else if(record.getLastplayPosition() > 0){
                lastPlayDesc = String.format("观看至 %.0f", record.getLastplayPosition())+"%";
            }else{
                ViewUtils.setVisibility(holder.tipView, View.VISIBLE);
                holder.titleView.setMaxWidth(ResUtil.dp2px(234.0F));
            }
            holder.progressView.setText(lastPlayDesc);
        }else{//多集，显示看到第几集
            // A multi-part title with a positive last index shows the episode and percentage,
            // using epStr when it is non-empty. For example, index 4 at 20.6 without epStr gives
            // "观看至第4集 21%".
            if( record.getLastPlayIndex() > 0) {
                if (!TextUtils.isEmpty(record.epStr)) {
                    holder.progressView.setText("观看至 " + record.epStr + String.format(" %.0f", record.getLastplayPosition()) + "%");
                } else{
                    holder.progressView.setText("观看至第" + record.getLastPlayIndex() + "集 " + String.format("%.0f", record.getLastplayPosition())+"%");
                }
            } else {
                holder.progressView.setText("未观看");
                ViewUtils.setVisibility(holder.tipView, View.VISIBLE);
                holder.titleView.setMaxWidth(ResUtil.dp2px(234.0F));
            }
        }
    }

    public final void reportClick(String showId, int tabIndex){
        try {
            ConcurrentHashMap<String,String> map = new ConcurrentHashMap<>();
            MapUtils.putValue(map,"show_id",showId);
            com.youku.android.mws.provider.ut.TBSInfo tbsInfo = new com.youku.android.mws.provider.ut.TBSInfo();
            // The position is shifted to be 1-based in the suffix, so tabIndex 0 gives ".3.1"
            // after the fixed spma. Any failure while building or sending the event is printed and
            // swallowed.
            applySpm(tbsInfo, "a2o4r.b38045441", String.format(Locale.ENGLISH,".3.%d", tabIndex + 1));
            UTUtils.reportClickEvent("click_download", map, "4KBlueray_my", tbsInfo);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void applySpm(com.youku.android.mws.provider.ut.TBSInfo tbsInfo, String spma, String spmb){
        if(tbsInfo == null) return;
        try{
            // An existing SpmNode keeps its other fields and only has its own value replaced. When
            // there is none, a new node is built with the joined value. Exceptions are printed and
            // do not reach the caller.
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
        return 2002;
    }
    /**
     * Static accessors let the click listener classes reach the context and click reporting.
     */
    public static Context getContext(DownloadGridAdapter adapter) {
        return adapter.context;
    }

    public static void trackClick(DownloadGridAdapter adapter,String showId,int position) {
        adapter.reportClick(showId,position);
    }


}
