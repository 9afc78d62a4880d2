package base.tv.business.play;

import com.yunos.tv.entity.ProgramRBO;

/** Tells whether a program is a "go live" program; the live module registers one. */
public interface GoLiveManager {
    boolean isGoliveProgram(ProgramRBO program);
}
