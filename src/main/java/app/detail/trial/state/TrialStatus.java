/*
 * Contract for trial states: each gives a View visibility constant and a label built from a
 * progress value.
 */
package app.detail.trial.state;

public interface TrialStatus {

    int getVisibility();

    String formatLabel(float progress);
}
