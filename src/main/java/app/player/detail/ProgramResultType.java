package app.player.detail;

import com.google.gson.reflect.TypeToken;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.Result;

/**
 * The gateway's answer holding one program.
 */
public class ProgramResultType extends TypeToken<Result<ProgramRBO>> {
}
