/*
 * Presents the play-history tab. loadPage and the delete and clear tasks run on the thread pool,
 * where fetchRecords reads records from the local database and sorts them newest first. It then
 * builds a page → module → row component → item node tree and posts it to the UI thread via the
 * raptor context's weak handler. The sorted list is kept in records, so setNode and appendNode can
 * find an entry by node id. Subtitles combine a day label with watch progress. Click and delete
 * reports go through the repository view, so setRepository must be called before reporting,
 * deleting or building items.
 */
package app.history;

import android.text.TextUtils;

import com.youku.android.mws.provider.threadpool.ThreadProviderProxy;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.history.TabItem;
import com.youku.raptor.foundation.xjson.impl.XJsonObject;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.EData;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.entity.EReport;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YkEmptyViewCfg;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.uikit.model.entity.EExtra;
import com.youku.uikit.model.entity.item.EItemClassicData;
import com.yunos.tv.bitmap.tools.ImageUrlBuilder;

import app.bluray.cache.BlurayDbUtils;
import app.layout.LayoutFactory;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * scmPrefix1 is prepended to the video id to form yk_scm in non-delete click reports.
 */
public class HistoryPresenterImpl implements HistoryPresenter { public String scmPrefix1 = "20140708.function.personal_01.PROGRAM_";
    public String scmPrefix2 = "20140708.function.personal_02.PROGRAM_";
    public String scmPrefix3 = "20140708.function.personal_03.PROGRAM_";

    /**
     * Row positions are zero-based but the spm is one-based: row 0 gives
     * "a2o4r.8556561_history.1_1.0".
     */
    public final String spmForRow(int pos) {
        return "a2o4r.8556561_" + getTabId() + ".1_" + (pos + 1) + ".0";
    }

    /**
     * The position is used as passed; createItemNode passes index + 1, so the first item gets
     * "a2o4r.8556561.history.1".
     */
    public String spmForItem(int pos) {
        return "a2o4r.8556561." + getTabId() + "." + pos;
    }

    /**
     * Items per row component in buildTree; also passed to the item layout.
     */
    public int columnCount = 4;

    public YkEmptyViewCfg emptyViewCfg;

    public List<MovieRecord> records;
    public HistoryRepository view;

    public boolean released;

    public RaptorContext raptorContext;

    /**
     * Item size in pixels, used both for the item layout and to size the requested image URL.
     */
    public int itemWidth = 396;
    public int itemHeight = 216;
    public int itemMargin = 48;

    public HistoryPresenterImpl(RaptorContext raptorContext) {
        this.raptorContext = raptorContext;
    }

    public static ENode getEmptyNode(HistoryPresenterImpl presenter) {
        return presenter.createEmptyNode();
    }

    public final ENode createEmptyNode() {
        // The empty-state node is a fixed 1750 × 400 area built from the cached config.
        return LayoutFactory.createEmptyNode(getEmptyViewCfg(), 1750, 400);
    }

    public final YkEmptyViewCfg getEmptyViewCfg() {
        // Built once and cached, so later overrides of the title or subtitle resources have no
        // effect after the first call.
        if (this.emptyViewCfg == null) {
            this.emptyViewCfg = YkEmptyViewCfg.createDefaultNothingCfg().setImg(-1)
                    .setTitle(getEmptyTitleRes()).setSubTitle(getEmptySubTitleRes());
        }
        return this.emptyViewCfg;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getEmptyTitleRes() {
        return 2131624686;
    }

    public boolean isDeleteMode() {
        return view.isSelectionMode();
    }

    public int getEmptySubTitleRes() {
        return 2131624685;
    }

    @Override
    public String getTabTitle() {
        return ResUtil.getString(2131625128);
    }

    @Override
    public String getTabId() {
        return "history";
    }

    @Override
    public void clearData() {
        ThreadProviderProxy.getProxy().execute(new RefreshRunnable(this));
        reportItemClick(-1, "", "", true);
    }

    public static void runDelete(HistoryPresenterImpl presenter, MovieRecord record, int pos) {
        presenter.deleteRecord(record, pos);
    }

    public final void deleteRecord(MovieRecord titleBean, int pos) {
        // Records with an empty show id are ignored entirely: nothing is deleted and nothing is
        // reported. Otherwise pos + 1 becomes the item index, so pos 0 reports
        // history_delete_item.
        if (!TextUtils.isEmpty(titleBean.getShowId())) {
            ThreadProviderProxy.getProxy().execute(new DeleteRecordTask(this, titleBean));
            reportItemClick(pos, titleBean.getShowId(), titleBean.getName(), true);
        }
    }

    @Override
    public void loadPage(String nodeId, boolean refresh) {
        // Runs fetchRecords on the thread pool so the database read stays off the UI thread.
        ThreadProviderProxy.getProxy().execute(new LoadRecordsTask(this, nodeId, refresh));
    }

    public static void runFetch(HistoryPresenterImpl history, String nodeId, boolean refresh) {
        history.fetchRecords(nodeId, refresh);
    }

    /**
     * Called on a worker thread. The list returned by the database is sorted in place and kept as
     * records. If it is empty, buildTree gives null and a null node is posted.
     */
    public final void fetchRecords(String nodeId, boolean refresh) {
        List<MovieRecord> list = BlurayDbUtils.getInstance().getPlayHistory();

        // 本地排序
        Collections.sort(list, new RecordTimeComparator(this));
        this.records = list;
        postNode(nodeId, buildTree(list), refresh, false);
    }

    @Override
    public boolean isEmpty() {
        return this.records != null && this.records.size() > 0;
    }

    @Override
    public void setRepository(HistoryRepository view) {
        this.view = view;
    }

    @Override
    public void notifyChanged() {
        this.released = true;
    }

    public void showNode(final String nodeId, ENode node, final boolean refresh) {
        postNode(nodeId, node, refresh, false);
    }

    public void postNode(final String nodeId, final ENode node, final boolean refresh, final boolean restore) {
        // Hands the node to the UI thread through the weak handler; showNode always passes restore
        // false.
        raptorContext.getWeakHandler().post(new ShowItemRunnable(this, node, nodeId, refresh, restore));
    }

    @Override
    public void setNode(final ENode node) {
        if (node != null) {
            // Looks up the record whose entry matches node.id using MovieRecordMatcher; nothing
            // happens for a null node.
            findAndApply(this.records, node.id, new MovieRecordMatcher(this));
        }
    }

    /**
     * Find and apply logic in given list
     *
     * @param list     List
     * @param targetId Target id
     * @param finder   Item finder
     */
    public <E> void findAndApply(List<E> list, String targetId, ItemFinder<E> finder) {
        // A missing finder, a null or empty list, or an empty id makes the lookup a no-op.
        if (finder == null || list == null || list.size() == 0 || TextUtils.isEmpty(targetId)) {
            return;
        }
        // Null entries are skipped, and only the first match is passed to onFound, together with
        // its list index.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && finder.matches(list.get(i), targetId)) {
                finder.onFound(list.get(i), i);
                break;
            }
        }
    }

    @Override
    public void appendNode(final ENode node) {
        if (node == null) {
            return;
        }
        // Same lookup as setNode, but each match goes to ItemClickCallback instead.
        findAndApply(this.records, node.id, new ItemClickCallback(this));
    }

    /**
     * Starts a new row component every columnCount items. The module's current child count serves
     * as the new row's zero-based index for its id and spm. Example with 10 records and 4 columns:
     * rows open at i = 0, 4 and 8, giving history_component_1 to _3 with 4, 4 and 2 items. A null
     * or empty list returns null.
     */
    public <T> ENode buildTree(List<T> items) {
        if (items == null || items.size() == 0) {
            return null;
        } else {
            ENode levelPage = new ENode();
            levelPage.id = pageId(0);
            levelPage.level = 0;
            levelPage.type = "0";
            levelPage.next = false;
            ENode levelModule = new ENode();
            levelModule.id = moduleId(0);
            levelModule.level = 1;
            levelModule.type = "0";
            levelPage.addNode(levelModule);
            ENode levelComponent = new ENode();
            levelComponent.id = componentId(0);
            levelComponent.level = 2;
            levelComponent.type = "0";
            levelComponent.report = new EReport();
            levelComponent.report.reportIgnore = true;
            levelComponent.report.updateSpm(spmForRow(0));
            levelModule.addNode(levelComponent);

            for (int i = 0; i < items.size(); i++) {
                T item = items.get(i);

                if (i > 0 && i % getColumnCount() == 0) {
                    levelComponent = new ENode();
                    levelComponent.id = componentId(levelModule.nodes.size());
                    levelComponent.level = 2;
                    levelComponent.type = "0";
                    levelComponent.report = new EReport();
                    levelComponent.report.reportIgnore = true;
                    levelComponent.report.updateSpm(spmForRow(levelModule.nodes.size()));
                    levelModule.addNode(levelComponent);
                }

                levelComponent.addNode(createItemNode(item, i));
            }

            return levelPage;
        }
    }

    /**
     * Build items bean node
     *
     * @param item Item data
     * @return Entity node
     */
    public ENode createItemNode(Object item, int index) {
        // Anything other than a MovieRecord yields a null node.
        if (!(item instanceof MovieRecord)) {
            return null;
        }
        MovieRecord titleBean = (MovieRecord) item;

        ENode node = new ENode();
        node.layout = LayoutFactory.createItemLayout(index, itemWidth, itemHeight, itemMargin, columnCount);
        node.level = 3;
        node.type = String.valueOf(0);
        // The show id becomes the node id; setNode and appendNode match against it.
        node.id = titleBean.getShowId();
        node.data = new EData();
        EItemClassicData data = new EItemClassicData();
        data.title = titleBean.getName();
        String subTitle = buildSubtitle(titleBean);
        // The subtitle and subLine are filled only when the subtitle is non-empty.
        if (!TextUtils.isEmpty(subTitle)) {
            data.subtitle = subTitle;
            data.subLine = subTitle;
        }
        // The delete state is captured from the view's selection mode when the node is built, so a
        // mode change only shows after a rebuild.
        data.deleteState = isDeleteMode();

        String iconUrl = ImageUrlBuilder.build(titleBean.getPicUrlH(), itemWidth, itemHeight);
        if (DebugConfig.DEBUG) {
            Log.d("MyHistoryRTCModel", itemWidth + "=imgurl=" + iconUrl);
        }
        data.bgPic = iconUrl;
        data.bizType = "PROGRAM";
        data.extra = new EExtra();
        data.extra.xJsonObject = new XJsonObject();
        // The program id is also stored in the extra JSON for use downstream.
        data.extra.xJsonObject.put("programId", titleBean.getShowId());

        node.data.s_data = data;
        node.report = new EReport();
        node.report.reportIgnore = true;
        node.report.updateSpm(spmForItem(index + 1));
        return node;
    }

    /**
     * Ids are one-based: moduleId(0) is "history_module_1".
     */
    public String moduleId(int i) {
        return getTabId() + "_module_" + (i + 1);
    }

    public String componentId(int i) {
        return getTabId() + "_component_" + (i + 1);
    }

    public String pageId(int i) {
        return getTabId() + "_page_" + (i + 1);
    }

    /**
     * Joins the day label and the progress text with " | ", for example "昨天 | " followed by the
     * progress text. Because formatDayLabel never returns empty, the progress-only branch is
     * reached only if that changes.
     */
    public final String buildSubtitle(MovieRecord item) {
        if (item == null) {
            return "";
        }

        String dateStr = formatDayLabel(item.getLastPlayTimestamp());
        String progressStr = formatProgressText(item);

        if (TextUtils.isEmpty(dateStr)) {
            return TextUtils.isEmpty(progressStr) ? "" : progressStr;
        } else {
            return TextUtils.isEmpty(progressStr) ? dateStr : dateStr + " | " + progressStr;
        }
    }

    /**
     * Day counts from daysBetween map as follows: 0 or less (including future timestamps) to 今天, 1
     * to 昨天, 2–6 to 一周内, and 7 or more to 更早.
     */
    public static String formatDayLabel(long timestamp) {
        long millis = System.currentTimeMillis();
        int n = daysBetween(timestamp, millis);
        if (n < 1) {
            return "今天";
        } else if (n < 2) {
            return "昨天";
        } else if (n < 7) {
            return "一周内";
        }
        return "更早";
    }

    // 计算两个时间差，返回的是的日期相差天数
    public static int daysBetween(long t1, long t2) {
        // Both times are cut to local midnight by formatting and re-parsing a yyyy-MM-dd string.
        // So 23:59 yesterday and 00:01 today are one day apart, not zero. If parsing throws, that
        // side stays 0.
        int s = 24 * 60 * 60 * 1000;//一天毫秒数
        long n1 = 0;
        long n2 = 0;
        SimpleDateFormat sdf;

        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            String d1 = sdf.format(new Date(t1));
            n1 = sdf.parse(d1).getTime();
            String d2 = sdf.format(new Date(t2));
            n2 = sdf.parse(d2).getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }

        //零点时间差
        int n = (int) ((n2 - n1) / s);

        return n;
    }

    /**
     * lastplayPosition is treated as a percentage, and 99 or more returns the finished label.
     * Multi-part records show the last episode index, if it is non-zero. Single records show
     * minutes watched: a duration of 3,600,000 ms at 50 gives 1,800,000 ms, which is 30 minutes.
     * The integer percent is then appended.
     */
    public final String formatProgressText(MovieRecord item) {
        StringBuilder text = new StringBuilder();
        long duration = item.getDuration();
        float progress = item.getLastplayPosition();
        if (progress >= 99) {
            return ResourceKit.getGlobalInstance().getString(R.string.dismiss_paied_finish_watch);
        }

        if (item.isMulti()) {
            if (item.getLastPlayIndex() != 0) {
                text.append(ResourceKit.getGlobalInstance().getString(R.string.paied_finish_watch_section_num))
                        .append(item.getLastPlayIndex())
                        .append(ResourceKit.getGlobalInstance().getString(R.string.itemunit));
            }
        } else {
            long position = (long) (duration * progress / 100f);
            text.append(ResourceKit.getGlobalInstance().getString(R.string.paied_finish_watch_section_num))
                    .append(toMinutes(position))
                    .append(ResourceKit.getGlobalInstance().getString(R.string.msgunit));
        }

        if ((int) progress > 0) {
            text.append(formatProgress((int) progress));
        }

        return text.toString();
    }

    public final String formatProgress(int percent) {
        // A caller passing 1–98 is unaffected by the clamp to 1–100; for example, 37 gives
        // "\t37%".
        if (percent <= 0) {
            return "";
        }
        try {
            percent = Math.min(percent, 100);
            percent = Math.max(1, percent);
        } catch (Exception e) {
        }
        StringBuilder sb = new StringBuilder();

        return sb.append('\t').append(percent).append('%').toString();
    }

    /**
     * 将毫秒转为分钟数,最小为1
     *
     * @param millis 毫秒数
     * @return 分钟
     */
    public final int toMinutes(long millis) {
        // Example: 30,000 ms truncates to 0 minutes and is raised to 1.
        int minutes = (int) (millis / 1000 / 60);
        // 最小播放时间为1分钟
        minutes = (minutes > 1) ? minutes : 1;
        return minutes;
    }

    /**
     * 二级页条目点击时上报
     */
    public void reportItemClick(int arrayIndex, String videoId, String videoName, boolean isDelete) {
        // The zero-based index becomes a one-based item index, so -1 maps to 0, which means delete
        // all. The group, row and control keys are added only when the current tab is the history
        // tab. Any exception, including from a missing view, is printed and the report is dropped.
        try {
            int itemIndex = arrayIndex + 1;
            /** 根据TAB进行区分来上报 */
            String currentTabName = view.getCurrentTabId();
            /** 上报数据的concurrentHashMap */
            ConcurrentHashMap<String, String> reportMap = new ConcurrentHashMap<>();

            /** 将VideoId添加到map中 */
            MapUtils.putValue(reportMap, "item_id", videoId);

            /** 将videoName添加到map中 */
            MapUtils.putValue(reportMap, "item_name", videoName);

            if (TabItem.ITEM_TYPE_HIS.getId().equals(currentTabName)) {
                MapUtils.putValue(reportMap, "group_title", "history");
                MapUtils.putValue(reportMap, "row", "1");
                if (isDelete) {
                    if (itemIndex == 0) {
                        MapUtils.putValue(reportMap, "controlname", "history_delete_all");
                    } else {
                        MapUtils.putValue(reportMap, "controlname", "history_delete_item");
                    }
                } else {

                    MapUtils.putValue(reportMap, "controlname", "history_" + videoName);
                    MapUtils.putValue(reportMap, "yk_scm", scmPrefix1 + videoId);

                }
            }

            /** 执行上报动作 */
            view.trackClick(reportMap, currentTabName, itemIndex);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback pair for findAndApply: matches is tried on each non-null element, and onFound gets
     * the first match and its index.
     */
    public interface ItemFinder<E> {

        void onFound(E item, int index);

        boolean matches(E item, String targetId);

    }

}
