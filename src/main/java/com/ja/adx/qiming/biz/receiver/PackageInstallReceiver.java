/*
 * Reacts to package-added and package-removed broadcasts by matching the affected package name
 * against the tasks in TaskManager's map. On an add, the first task whose matchesPackage accepts
 * the name is told it was installed, the install and status trackers are notified once, and later
 * tasks are not checked. On a removal, each task in downloaded or installed status whose own or
 * target package equals the name is told of the removal. Any Exception thrown along the way is
 * caught and printed, so it does not propagate out of onReceive.
 */
package com.ja.adx.qiming.biz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import task.PackageTask;

import install.InstallTracker;

import manager.TaskManager;

import status.AppStatusTracker;

/**
 * package add/del listener
 *
 */
public class PackageInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Without an action or a data URI there is no package name to match, so the broadcast
            // is ignored.
            if (intent.getAction() == null || intent.getData() == null) {
                return;
            }

            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                Map<String, PackageTask> tasks = TaskManager.getInstance().getTaskMap();
                if (tasks != null && !tasks.isEmpty()) {
                    // Package broadcasts carry a package: URI, so the scheme-specific part is the
                    // package name.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    for (Map.Entry<String, PackageTask> taskEntry : tasks.entrySet()) {
                        PackageTask task = taskEntry.getValue();
                        if (task != null && task.matchesPackage(packageName)) {
                            task.onPackageInstalled();
                            // only the first matching task reports the installed package
                            InstallTracker.getInstance().onPackageAdded(packageName);
                            AppStatusTracker.getInstance().onPackageAdded(packageName);
                            break;
                        }
                    }

                }
                // package remove
            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                String packageName = intent.getData().getSchemeSpecificPart();

                // The name is compared with equals on each task below, so a missing name ends
                // handling early.
                if (packageName == null) {
                    return;
                }

                Map<String, PackageTask> tasks = TaskManager.getInstance().getTaskMap();
                if (tasks != null && tasks.size() > 0) {
                    for (Map.Entry<String, PackageTask> taskEntry : tasks.entrySet()) {
                        PackageTask task = taskEntry.getValue();
                        // Only tasks in downloaded or installed status react, and every matching
                        // task is notified, unlike the add branch, which stops at the first match.
                        if (task != null && (task.getStatus() == PackageTask.STATUS_DOWNLOADED || task.getStatus() == PackageTask.STATUS_INSTALLED)
                                && (packageName.equals(task.getPackageName())
                                || packageName.equals(task.getTargetPackage()))) {
                            task.onPackageRemoved();
                        }
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
