package app.feature.network;

/** A network analysis' result: the measured download bandwidth in kilobits a second (0 when none). */
public class AnalysisResult {
    public long bandwidth;

    public AnalysisResult(long bandwidth) {
        this.bandwidth = bandwidth;
    }
}
