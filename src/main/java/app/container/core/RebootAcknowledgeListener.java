package app.container.core;

import android.app.Activity;

import com.evvidor.tv.ContainerApplication_;

import java.util.Map;

/**
 * The only button of the reboot dialog on a device without reboot permission: closes it, like
 * "later".
 */
public class RebootAcknowledgeListener extends RebootLaterListener {
    public RebootAcknowledgeListener(ContainerApplication_ app, Activity activity, Map<String, String> data) {
        super(app, data, activity);
        choice = "acknowledge";
    }
}
