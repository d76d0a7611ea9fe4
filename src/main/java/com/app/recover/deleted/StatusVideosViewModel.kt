package com.app.recover.deleted

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recover.deleted.DeletedFile
import app.recover.monitor.StatusFiles
import app.recover.monitor.UriPathResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Video statuses for the videos tab; the twin of StatusImagesViewModel.
 */
class StatusVideosViewModel : ViewModel() {

    /**
     * lazy, so the LiveData is created on the first videos.value access. Observers and posts must
     * go through .value.
     */
    @JvmField
    val videos = lazy {
        MutableLiveData<MutableList<DeletedFile>>()
    }

    // Lists the .mp4 children of the granted statuses tree.
    private fun queryVideos(context: Context, startPath: Uri): MutableList<DeletedFile> {
        val list = mutableListOf<DeletedFile>()
        // Lists only the direct children of startPath's document; subfolders are not walked.
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
            startPath,
            DocumentsContract.getDocumentId(startPath)
        )
        context.contentResolver.query(
            childrenUri,
            arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID),
            null,
            null,
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val uri = DocumentsContract.buildDocumentUriUsingTree(startPath, cursor.getString(0))
                // Only URIs ending in lower-case .mp4 count, so .MP4 and other video types are
                // left out.
                if (uri.toString().endsWith(".mp4")) {
                    val file = File(UriPathResolver().getPathFromUri(context, uri).toString())
                    list.add(DeletedFile(file.name, uri.toString(), file.lastModified(), true, false))
                }
            }
        }
        return list
    }

    fun loadVideos(act: Activity) {
        viewModelScope.launch {
            // The query runs off the main thread. postValue hands the list to observers on the
            // main thread.
            withContext(Dispatchers.Default) {
                // Above Android Q through the granted statuses tree, below it from the folder.
                val list: MutableList<DeletedFile> = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    queryVideos(
                        act,
                        if (StatusFiles.useMainDirectory) StatusFiles.whatsAppStatusesUri else StatusFiles.businessStatusesUri
                    )
                } else {
                    ArrayList(StatusFiles(act).getVideoStatuses())
                }
                // If several loads finish before the main thread runs, postValue delivers only the
                // last list.
                videos.value.postValue(list)
            }
        }
    }
}
