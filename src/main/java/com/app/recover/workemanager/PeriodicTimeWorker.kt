/*
 * A WorkManager job that enqueue schedules under a unique name. Each run of doWork does three
 * steps in order. It records its start time, then blocks until duplicate files are cleared for
 * each of two checked packages that are installed, and finally turns the notification listener
 * component off and on. Errors from the component toggle are printed and swallowed, so they never
 * change the returned success.
 */
package com.app.recover.workemanager

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.listeners.WhatsAppNotificationListener
import app.recover.duplicates.DeleteDuplicateFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit

class PeriodicTimeWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {


    companion object {
        /**
         * Scans the whole installed-application list for an exact package-name match.
         */
        fun isPackageInstalled(
            worker: PeriodicTimeWorker,
            packageManager: PackageManager,
            packageName: String?
        ): Boolean {
            // look for the package among the installed applications
            val installedApplications =
                packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            return installedApplications.find { it.packageName == packageName } != null
        }

        /**
         * Schedules the worker every 15 minutes; a worker already scheduled is kept.
         */
        @JvmStatic
        fun enqueue(context: Context) {
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "PeriodicTimeWorker", ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(PeriodicTimeWorker::class.java, 15, TimeUnit.MINUTES).build()
            )
        }
    }

    override fun doWork(): Result {

        val context = applicationContext
        val sharedPreferences =
            context.getSharedPreferences(
                "WhatsDeletedPref",
                Context.MODE_PRIVATE
            )
        val editor = sharedPreferences.edit()
        // This is the start time of the latest run, in epoch milliseconds; apply writes it in the
        // background, so doWork does not wait for disk.
        editor.putLong("workManagerRunningTime", System.currentTimeMillis())
        editor.apply()

        Log.e("Worker", "doWork: Do Work Called")
        val deleteDuplicateFiles = DeleteDuplicateFiles()
        // The cleanup finishes before doWork goes on; a failure inside it fails this run.
        runBlocking(Dispatchers.IO) {

            // Each check repeats the full package scan; the two checks are independent, so a
            // device with both packages gets both cleanups, in this order.
            if (isPackageInstalled(this@PeriodicTimeWorker,applicationContext.packageManager,"com.whatsapp")) {
                deleteDuplicateFiles.deleteWhatsAppFiles(applicationContext)
            }

            if (isPackageInstalled(this@PeriodicTimeWorker,applicationContext.packageManager,"com.whatsapp.w4b")) {
                deleteDuplicateFiles.deleteWhatsAppBusinessFiles(applicationContext)
            }


        }


        // The outer handler covers building the component and fetching the package manager; the
        // inner one covers the state changes, so a failure while disabling skips enabling.
        try {
            val appContext = applicationContext;
            val component = ComponentName(appContext, WhatsAppNotificationListener::class.java);
            val packageManager = appContext.packageManager
            try {
                // Disabling and then re-enabling the listener leaves it enabled, lets the system
                // rebind to the listener service, and keeps the app process alive.
                packageManager.setComponentEnabledSetting(
                    component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }

        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        return Result.success()
    }

}
