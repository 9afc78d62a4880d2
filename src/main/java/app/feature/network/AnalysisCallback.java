package app.feature.network;

/** Told of a network analysis: its progress (0 to 100) and, at the end, its result. */
public interface AnalysisCallback {
    void onProgress(int progress, String info);

    void onResult(AnalysisResult result);
}
