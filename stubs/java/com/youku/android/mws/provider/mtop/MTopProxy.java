package com.youku.android.mws.provider.mtop;

import org.json.JSONArray;
import org.json.JSONObject;

import stubs.server.Catalogue;

/**
 * Stand-in for the maker's gateway (the mtop service): there is no gateway here, so each API the
 * app calls is answered from the small catalogue in stubs/data, in the gateway's envelope
 * {"api","v","ret":["SUCCESS::..."],"data"}. Unknown APIs answer FAIL_SYS_API_NOT_FOUNDED.
 */
public class MTopProxy {
    private static final MTopProxy sProxy = new MTopProxy();
    /** The content reports filed, by what each names. */
    private static final java.util.Set<String> REPORTS = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());

    /** The user's chosen preference categories. */
    private static final java.util.Set<String> PROFILE_PREFS = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<String>());

    public static MTopProxy getProxy() {
        return sProxy;
    }

    public String getDomain(boolean secure) {
        return "localhost";
    }

    /** Answers the request at once, as the gateway's raw JSON text. */
    public String requestMTop(MTopRequest request) {
        String ret = "SUCCESS::调用成功";
        JSONObject data = new JSONObject();
        try {
            JSONObject params = request.params;
            switch (request.api) {
                case "mtop.wenyu.video.node.bluray":
                    data.put("id", "0").put("name", "bluray").put("child", Catalogue.nodes());
                    break;
                case "mtop.tvdesktop.v5video.recommprogramlist.scgId":
                    data = recommendList(params.optString("scgId"), params.optInt("count", 10));
                    break;
                case "mtop.wenyu.video.play.recommend":
                    data = playRecommend(params.optString("programId"));
                    break;
                case "mtop.wenyu.video.show.list":
                    data = programList(params.optString("nodeId"), params.optInt("page", 1), params.optInt("pageSize", 10));
                    break;
                case "mtop.wenyu.video.show.detail":
                    data = programDetail(params.optString("showId"));
                    if (data == null) {
                        ret = "FAIL_BIZ_SHOW_NOT_FOUND::节目不存在";
                        data = new JSONObject();
                    }
                    break;
                case "mtop.youku.vip.xtop.member.profile":
                    // no purchase here: a member without any VIP tag
                    data.put("memberInfo", new JSONObject().put("oneId", "0").put("platformId", "ott")
                            .put("exp", new JSONObject().put("exp", "0").put("level", "0")).put("tags", new JSONObject()));
                    break;
                case "mtop.youku.xottmbr.queryticketcount":
                    // no purchase here: no viewing tickets
                    data.put("result", "0");
                    break;
                case "mtop.tvdesktop.v5video.home.guide":
                    // the home page's guide: pictures the app bundles, and the page its button opens
                    data.put("animationType", "static").put("coverPic", "asset://guide/cover.png")
                            .put("fileCdnUrls", new JSONArray().put("asset://guide/page1.png").put("asset://guide/page2.png"))
                            .put("buttonUrl", "yunostv_yingshi://vip_cashier_desk_vip_buy");
                    break;
                case "mtop.youku.xottmbr.buyshow":
                    ret = "FAIL_BIZ_TICKET_NOT_ENOUGH::观影券不足";
                    break;
                case "mtop.tvdesktop.v5video.detail.toolbar":
                    // the detail page's top bar: the button to the local manager (its id opens it)
                    data.put("result", new JSONArray().put(new JSONObject().put("id", "249").put("name", "本地资源")
                            .put("uri", "yunostv_yingshi://bluray_local_manager").put("showType", 4).put("direction", 2)
                            .put("spm", "a2o4r.b42207885.topbar.local")));
                    break;
                case "mtop.tvdesktop.v5video.detail.recommend":
                    data = recommendPage(params.optString("showId"));
                    break;
                case "mtop.tvdesktop.v5video.scene.page":
                    data = scenePage(params.optString("scene"));
                    if (data == null) {
                        ret = "FAIL_BIZ_SCENE_NOT_FOUND::场景不存在";
                        data = new JSONObject();
                    }
                    break;
                case "mtop.yingshi.profile.prefs.get":
                    data = profilePrefs();
                    break;
                case "mtop.yingshi.profile.prefs.save":
                    // the user's chosen categories, kept for the next get
                    PROFILE_PREFS.clear();
                    PROFILE_PREFS.addAll(java.util.Arrays.asList(params.optString("ids").split(",")));
                    break;
                case "mtop.wenyu.video.shortvideo":
                    data = shortVideos(params.optInt("pageNo", 1), params.optInt("pageSize", 10));
                    break;
                case "mtop.alibaba.abird.user.feedback":
                    // a content report: filed once per reported video, "0" when it already was
                    data.put("result", REPORTS.add(params.optString("extra")) ? "1" : "0");
                    break;
                default:
                    ret = "FAIL_SYS_API_NOT_FOUNDED::API不存在";
            }
            return new JSONObject().put("api", request.api).put("v", request.version)
                    .put("ret", new JSONArray().put(ret)).put("data", data).toString();
        } catch (Exception e) {
            return "{\"api\":\"" + request.api + "\",\"ret\":[\"FAIL_SYS_SERVICE_INNER_FAULT::" + e + "\"]}";
        }
    }

    /** Asks on a worker thread and answers on the main thread, where the callers show the answer. */
    public void asyncRequestMTop(final MTopRequest request, final MTopResponseCallback callback) {
        final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final MTopResult result = new MTopResult();
                result.data = requestMTop(request);
                result.success = result.data.contains("SUCCESS::");
                if (callback != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                }
            }
        }, "MTopProxy").start();
    }

    /**
     * One page of the short-video feed: every video of the catalogue in order, each with the show
     * it comes from; hasNext while videos follow.
     */
    private static JSONObject shortVideos(int pageNo, int pageSize) throws Exception {
        JSONArray shows = Catalogue.shows();
        JSONArray feed = new JSONArray();
        for (int i = 0; i < shows.length(); i++) {
            JSONObject show = shows.getJSONObject(i);
            JSONArray videos = show.optJSONArray("videos");
            for (int j = 0; videos != null && j < videos.length(); j++) {
                JSONObject video = videos.getJSONObject(j);
                JSONObject showData = new JSONObject().put("showName", show.optString("showName"))
                        .put("showCategory", show.optString("showCategory")).put("doubanScore", show.optString("score"))
                        .put("zrealTitleDesc", show.optString("year") + " · " + show.optString("showCategory"));
                feed.put(new JSONObject().put("programId", show.optString("showId")).put("videoId", video.optString("vid"))
                        .put("title", video.optString("title")).put("show", showData));
            }
        }
        pageSize = Math.max(pageSize, 1);
        JSONArray page = new JSONArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < feed.length() && i < pageNo * pageSize; i++) {
            page.put(feed.get(i));
        }
        return new JSONObject().put("pageNo", String.valueOf(pageNo)).put("pageSize", String.valueOf(pageSize))
                .put("hasNext", String.valueOf(pageNo * pageSize < feed.length())).put("videoList", page);
    }

    /**
     * The page of a scene that is a node of the catalogue (a channel): one module with one
     * component of the node's shows as classic items, each opening its detail page; null for any
     * other scene.
     */
    private static JSONObject scenePage(String scene) throws Exception {
        JSONArray nodes = Catalogue.nodes();
        JSONObject channel = null;
        for (int i = 0; i < nodes.length(); i++) {
            if (nodes.getJSONObject(i).optString("id").equals(scene)) {
                channel = nodes.getJSONObject(i);
            }
        }
        if (channel == null) {
            return null;
        }
        JSONArray items = new JSONArray();
        JSONArray shows = Catalogue.shows();
        for (int i = 0; i < shows.length(); i++) {
            JSONObject show = shows.getJSONObject(i);
            if (scene.equals(show.optString("nodeId"))) {
                JSONObject sData = new JSONObject().put("title", show.optString("showName"))
                        .put("subtitle", show.optString("showCategory") + " · " + show.optString("year"))
                        .put("bizType", "URI").put("uri", "bluraytv_yingshi://bluray_detail_full?id=" + show.optString("showId"))
                        .put("extra", new JSONObject().put("showId", show.optString("showId")).put("name", show.optString("showName")));
                items.put(new JSONObject().put("level", 3).put("id", show.optString("showId")).put("type", "0")
                        .put("layout", new JSONObject().put("width", 240).put("height", 360))
                        .put("data", new JSONObject().put("s_data", sData)));
            }
        }
        JSONObject component = new JSONObject().put("level", 2).put("id", scene + "_shows").put("type", "0")
                .put("data", new JSONObject().put("s_data", new JSONObject().put("title", channel.optString("name"))))
                .put("nodes", items);
        JSONObject module = new JSONObject().put("level", 1).put("id", scene + "_module").put("type", "0")
                .put("nodes", new JSONArray().put(component));
        return new JSONObject().put("level", 0).put("id", scene).put("type", "0").put("nodes", new JSONArray().put(module));
    }

    /** The preference categories: the catalogue's show categories, each chosen or not. */
    private static JSONObject profilePrefs() throws Exception {
        JSONArray shows = Catalogue.shows();
        java.util.Set<String> names = new java.util.LinkedHashSet<>();
        for (int i = 0; i < shows.length(); i++) {
            names.add(shows.getJSONObject(i).optString("showCategory"));
        }
        JSONArray categories = new JSONArray();
        for (String name : names) {
            categories.put(new JSONObject().put("id", name).put("name", name).put("selected", PROFILE_PREFS.contains(name)));
        }
        return new JSONObject().put("categories", categories);
    }

    private static JSONObject recommendList(String scgId, int count) throws Exception {
        JSONArray shows = Catalogue.shows();
        JSONArray items = new JSONArray();
        for (int i = 0; i < shows.length() && i < count; i++) {
            JSONObject show = shows.getJSONObject(i);
            JSONObject extra = new JSONObject().put("programId", show.optString("showId"))
                    .put("name", show.optString("showName")).put("showType", show.optString("showType"))
                    .put("year", show.optString("year")).put("mark", show.optString("score"));
            items.put(new JSONObject().put("item", new JSONObject().put("id", show.optString("showId"))
                    .put("title", show.optString("showName")).put("itemType", "PROGRAM").put("extra", extra)));
        }
        return new JSONObject().put("title", "推荐").put("recommendRuleId", scgId).put("itemList", items);
    }

    /**
     * What to watch after a program ended: every other listed show, those of its category first,
     * each with its first video; none for a program that the catalogue does not list.
     */
    private static JSONObject playRecommend(String programId) throws Exception {
        JSONArray shows = Catalogue.shows();
        String category = null;
        for (int i = 0; i < shows.length(); i++) {
            if (programId.equals(shows.getJSONObject(i).optString("showId"))) {
                category = shows.getJSONObject(i).optString("showCategory");
            }
        }
        JSONArray same = new JSONArray();
        JSONArray other = new JSONArray();
        for (int i = 0; category != null && i < shows.length(); i++) {
            JSONObject show = shows.getJSONObject(i);
            JSONArray videos = show.optJSONArray("videos");
            if (programId.equals(show.optString("showId")) || videos == null || videos.length() == 0) {
                continue;
            }
            JSONObject item = new JSONObject().put("programId", show.optString("showId"))
                    .put("programName", show.optString("showName")).put("videoId", videos.getJSONObject(0).optString("vid"))
                    .put("videoTitle", videos.getJSONObject(0).optString("title"))
                    .put("desc", show.optString("year") + " · " + show.optString("showCategory") + " · " + show.optString("score"));
            (category.equals(show.optString("showCategory")) ? same : other).put(item);
        }
        for (int i = 0; i < other.length(); i++) {
            same.put(other.get(i));
        }
        return new JSONObject().put("recommendList", same);
    }

    /** The rows below a show's detail head: one row of the catalogue's other shows, each opening its detail page. */
    private static JSONObject recommendPage(String showId) throws Exception {
        JSONArray shows = Catalogue.shows();
        JSONArray items = new JSONArray();
        for (int i = 0; i < shows.length(); i++) {
            JSONObject show = shows.getJSONObject(i);
            if (showId.equals(show.optString("showId"))) {
                continue;
            }
            JSONObject itemData = new JSONObject().put("title", show.optString("showName"))
                    .put("subtitle", show.optString("showCategory") + " · " + show.optString("year"))
                    .put("bizType", "URI").put("uri", "bluraytv_yingshi://bluray_detail_full?id=" + show.optString("showId"));
            items.put(new JSONObject().put("level", 3).put("id", show.optString("showId")).put("type", "2005")
                    .put("layout", new JSONObject().put("width", 240).put("height", 360).put("marginLeft", 48))
                    .put("data", new JSONObject().put("s_data", itemData)));
        }
        JSONObject row = new JSONObject().put("level", 2).put("id", showId + "_recommend").put("type", "213").put("nodes", items);
        JSONObject module = new JSONObject().put("level", 1).put("id", showId + "_recommend").put("type", "0").put("nodes", new JSONArray().put(row));
        return new JSONObject().put("level", 0).put("id", showId).put("type", "0").put("nodes", new JSONArray().put(module));
    }

    private static JSONObject programList(String nodeId, int page, int pageSize) throws Exception {
        JSONArray shows = Catalogue.shows();
        JSONArray inNode = new JSONArray();
        for (int i = 0; i < shows.length(); i++) {
            JSONObject show = shows.getJSONObject(i);
            if (nodeId.equals(show.optString("nodeId"))) {
                inNode.put(show);
            }
        }
        pageSize = Math.max(pageSize, 1);
        int totalPage = (inNode.length() + pageSize - 1) / pageSize;
        JSONArray programs = new JSONArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < inNode.length() && i < page * pageSize; i++) {
            JSONObject show = inNode.getJSONObject(i);
            programs.put(new JSONObject().put("showId", show.optString("showId")).put("showName", show.optString("showName"))
                    .put("showType", show.optString("showType")).put("showCategory", show.optString("showCategory"))
                    .put("score", show.optString("score")).put("episodeTotal", show.optString("episodeTotal")));
        }
        return new JSONObject().put("curPage", String.valueOf(page)).put("pageSize", String.valueOf(pageSize))
                .put("totalPage", String.valueOf(totalPage)).put("totalSize", String.valueOf(inNode.length()))
                .put("hasNext", page < totalPage).put("data", programs);
    }

    /**
     * One show's detail as the detail page reads it: the show (its category is its type number,
     * its preview the catalogue's trailer, apart from its videos, its description), its videos in
     * order (a film's list hidden) and whether it is paid; null for an unknown id.
     */
    private static JSONObject programDetail(String showId) throws Exception {
        JSONArray shows = Catalogue.shows();
        for (int i = 0; i < shows.length(); i++) {
            JSONObject show = shows.getJSONObject(i);
            if (!showId.equals(show.optString("showId"))) {
                continue;
            }
            JSONArray videos = show.optJSONArray("videos");
            JSONArray sequences = new JSONArray();
            for (int j = 0; videos != null && j < videos.length(); j++) {
                JSONObject video = videos.getJSONObject(j);
                sequences.put(new JSONObject().put("extVideoStrId", video.optString("vid"))
                        .put("title", video.optString("title")).put("seconds", video.optInt("seconds")));
            }
            JSONObject detail = new JSONObject().put("showId", showId).put("showName", show.optString("showName"))
                    .put("showCategory", show.optInt("showType")).put("episodeTotal", show.optInt("episodeTotal"))
                    .put("paid", show.optBoolean("paid") ? 1 : 0).put("doubanScore", show.optString("score"))
                    .put("zxPreviewVid", show.optString("previewVid"));
            detail.put("year", show.optString("year"));
            detail.put("showDesc", show.optString("desc"));
            // a film's detail lists no episodes of its own
            return new JSONObject().put("show", detail).put("videoSequenceRBO_GENERAL", sequences)
                    .put("hideVideoGroup", "1".equals(show.optString("showType")))
                    .put("charge", new JSONObject().put("isPay", show.optBoolean("paid")));
        }
        return null;
    }
}
