package app.player.detail;

import com.youku.raptor.framework.model.entity.ENode;
import com.yunos.tv.entity.ProgramRBO;

/**
 * One load of a program's detail: where it came from ("server" or "cache"), the program and the
 * page node built from it.
 */
public class DetailDataResult {
    public String srcType;
    public String showId;
    public ProgramRBO program;
    public ENode eNode;
}
