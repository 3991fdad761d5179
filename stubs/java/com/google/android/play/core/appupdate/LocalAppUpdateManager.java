// Stand-in for Play Core 1.7 (not served at a usable version): the manager behind
// AppUpdateManagerFactory. Without an offered update it reports UPDATE_NOT_AVAILABLE. With one, a
// flexible update "downloads" on the main looper's next turn, after the flow has started (listeners
// see PENDING, DOWNLOADING, DOWNLOADED), an immediate one installs at once, and completeUpdate()
// installs it (INSTALLING, INSTALLED), after which none is offered.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import java.util.ArrayList;
import java.util.List;

final class LocalAppUpdateManager implements AppUpdateManager {
    static volatile AppUpdateInfo offered;

    private final String packageName;
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    private int installStatus = InstallStatus.UNKNOWN;

    LocalAppUpdateManager(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public synchronized Task<AppUpdateInfo> getAppUpdateInfo() {
        AppUpdateInfo update = offered;
        if (update == null) {
            return CompletedTask.success(new AppUpdateInfo(packageName, 0, UpdateAvailability.UPDATE_NOT_AVAILABLE,
                    InstallStatus.UNKNOWN, false, false));
        }
        int availability = installStatus == InstallStatus.UNKNOWN ? update.updateAvailability()
                : UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
        return CompletedTask.success(new AppUpdateInfo(update.packageName(), update.availableVersionCode(), availability,
                installStatus, update.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE),
                update.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)));
    }

    @Override
    public synchronized void registerListener(InstallStateUpdatedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public synchronized void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /**
     * The activity and requestCode are ignored, so no update screen opens and no onActivityResult
     * follows, unlike Play Core, which starts the store's flow for result.
     */
    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
        if (offered == null || appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE
                || !appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) {
            return false;
        }
        if (appUpdateType == AppUpdateType.FLEXIBLE) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override public void run() {
                    setStatus(InstallStatus.PENDING);
                    setStatus(InstallStatus.DOWNLOADING);
                    setStatus(InstallStatus.DOWNLOADED);
                }
            });
        } else {
            install();
        }
        return true;
    }

    @Override
    public Task<Void> completeUpdate() {
        synchronized (this) {
            if (installStatus != InstallStatus.DOWNLOADED) {
                return CompletedTask.failure(new IllegalStateException("No downloaded update to install"));
            }
        }
        install();
        return CompletedTask.success(null);
    }

    private void install() {
        setStatus(InstallStatus.INSTALLING);
        setStatus(InstallStatus.INSTALLED);
        synchronized (this) {
            offered = null;
            installStatus = InstallStatus.UNKNOWN;
        }
    }

    private void setStatus(final int status) {
        List<InstallStateUpdatedListener> targets;
        synchronized (this) {
            installStatus = status;
            targets = new ArrayList<>(listeners);
        }
        InstallState state = new InstallState() {
            @Override public int installStatus() { return status; }

            @Override public int installErrorCode() { return 0; }

            @Override public String packageName() { return packageName; }
        };
        for (InstallStateUpdatedListener listener : targets) {
            listener.onStateUpdate(state);
        }
    }
}
