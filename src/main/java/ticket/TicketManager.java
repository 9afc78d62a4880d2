/*
 * Makes two raw remote calls for tickets, a count query and a use request, and parses each JSON
 * reply into Result<ResultBean> with Gson. Failures are logged and turned into a fallback value
 * rather than thrown.
 */
package ticket;

import android.text.TextUtils;

import com.youku.bluray.downloadui.ticket.ResultBean;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.entity.Result;

import bluray.mtop.api.MTopDao;
import app.bluray.playability.GsonUtil;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketManager {

    public static int getTicketCount() {
        // -1 is returned when the reply is empty, unsuccessful or has no data. A data.result of
        // "3" yields 3, while a non-numeric or null result throws inside the try and also gives
        // -1.
        int count = -1;
        String mtopRet = MTopDao.requestMtopRaw("mtop.youku.xottmbr.queryticketcount", (JSONObject) null, new String[0]);
        try {
            if (TextUtils.isEmpty(mtopRet)) {
                return count;
            }

            Type type = new TicketCountType().getType();
            Result<ResultBean> ticketBean = GsonUtil.getGson().fromJson(mtopRet, type);
            if (ticketBean != null && ticketBean.isRequestSuccess() && ticketBean.data != null) {
                count = Integer.parseInt(ticketBean.data.result);
            }
        } catch (Exception ex) {
            Log.w("MTopTicket", "getTicketCount, failed: ", ex);
        }
        return count;
    }

    /**
     * Returns the parsed reply as is, unsuccessful ones included, or null when the reply is empty
     * or parsing throws, so callers must check both.
     */
    public static Result<ResultBean> useTicket(String showId) {
        Log.d("MTopTicket", "useTicket = " + showId);
        Result<ResultBean> ticketBean = null;
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("showid", showId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String mtopRet = MTopDao.requestMtopRaw("mtop.youku.xottmbr.buyshow", jsonParam);
        try {
            if (!TextUtils.isEmpty(mtopRet)) {
                Type type = new UseTicketType().getType();
                ticketBean = GsonUtil.getGson().fromJson(mtopRet, type);
            }
        } catch (Exception ex) {
            Log.w("MTopTicket", "useTicket, failed: ", ex);
        }
        return ticketBean;
    }
}
