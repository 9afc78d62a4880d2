/*
 * Gson TypeToken subclass that keeps the generic type Result<ResultBean> at runtime for parsing a
 * ticket count reply.
 */
package ticket;

import com.google.gson.reflect.TypeToken;
import com.youku.bluray.downloadui.ticket.ResultBean;
import com.yunos.tv.entity.Result;

public final class TicketCountType extends TypeToken<Result<ResultBean>> {}
