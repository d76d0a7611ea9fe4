package app.recover.deleted

import android.app.Activity
import android.os.Build
import app.recover.monitor.StatusFiles

/**
 * Loads the image statuses for StatusImagesViewModel: above Android Q through the granted statuses
 * tree, below it from the statuses folder. The list is posted, since this runs off the main thread.
 */
class StatusImagesLoadTask(private val model: StatusImagesViewModel, private val activity: Activity) : Runnable {
    override fun run() {
        // SDK_INT above Q means API 30 and later. Q itself, API 29, still reads the statuses
        // folder.
        val images: MutableList<DeletedFile> = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            model.queryPictures(
                activity,
                if (StatusFiles.useMainDirectory) StatusFiles.whatsAppStatusesUri else StatusFiles.businessStatusesUri
            )
        } else {
            ArrayList(StatusFiles(activity).getImageStatuses())
        }
        // postValue hands the list to the main thread. If several lists are posted before it runs,
        // only the last is delivered.
        model.getPictures().postValue(images)
    }
}
