/*
 * Gson TypeToken for Result<ResultBean>, used to parse the reply to a ticket use request.
 */
package ticket;

import com.google.gson.reflect.TypeToken;
import com.youku.bluray.downloadui.ticket.ResultBean;
import com.yunos.tv.entity.Result;

public final class UseTicketType extends TypeToken<Result<ResultBean>> {}
