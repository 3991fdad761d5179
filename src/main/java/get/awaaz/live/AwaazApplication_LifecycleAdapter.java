/*
 * Forwards lifecycle events to the application: ON_START runs
 * onAppForeground$app_productionRelease and ON_STOP runs onAppBackgrounded$app_productionRelease.
 * Other events do nothing.
 */
package get.awaaz.live;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AwaazApplication_LifecycleAdapter implements GeneratedAdapter {
    final AwaazApplication application;
    AwaazApplication_LifecycleAdapter(AwaazApplication awaazApplication) {
        this.application = awaazApplication;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls made for the onAny pass return at once, so each method runs only from its own
        // event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // A logger, when given, must approve each call by method name; without one the method
            // runs directly.
            if (!hasLogger || logger.approveCall("onAppForeground$app_productionRelease", 1)) {
                this.application.onAppForeground$app_productionRelease();
            }
        } else if (event == Lifecycle.Event.ON_STOP && (!hasLogger || logger.approveCall("onAppBackgrounded$app_productionRelease", 1))) {
            this.application.onAppBackgrounded$app_productionRelease();
        }
    }
}
