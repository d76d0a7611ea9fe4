/*
 * Lists .jpg documents under a storage-access tree URI and hands status image loading to a
 * background task. queryPictures queries the tree's children and resolves each matching URI to a
 * file for its name and modification time. It collects the entries into the pictures field, which
 * it clears first and then returns. loadFiles runs StatusImagesLoadTask on the Default dispatcher.
 */
package app.recover.deleted

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recover.monitor.UriPathResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class StatusImagesViewModel : ViewModel() {

    private val picturesHolder = lazy {
        MutableLiveData<MutableList<DeletedFile>>()
    }
    /**
     * queryPictures returns this same list, so a caller holding that result sees it cleared by the
     * next query.
     */
    var pictures = arrayListOf<DeletedFile>()

    fun getPictures(): MutableLiveData<MutableList<DeletedFile>> = picturesHolder.value

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    internal fun queryPictures(context: Context, startPath: Uri): ArrayList<DeletedFile> {
        pictures.clear()
        val contentResolver = context.contentResolver
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                startPath,
                DocumentsContract.getDocumentId(startPath)
        )
        val documentUris = ArrayList<Uri>()
        try {
            val cursor = contentResolver.query(
                    childrenUri,
                    arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID),
                    null,
                    null,
                    null
            )


            // A null cursor makes !! throw a NullPointerException, which the RuntimeException
            // catch handles, so the method returns an empty list.
            while (cursor!!.moveToNext()) {
                documentUris.add(DocumentsContract.buildDocumentUriUsingTree(startPath, cursor.getString(0)))
                // hasNoMedia is true when the URI lacks .nomedia. Example: IMG-1.jpg is kept,
                // while .nomedia or clip.mp4 is skipped. The match is case-sensitive, so .JPG is
                // also skipped.
                val hasNoMedia = !DocumentsContract.buildDocumentUriUsingTree(startPath, cursor.getString(0)).toString().contains(".nomedia")
                if (hasNoMedia and DocumentsContract.buildDocumentUriUsingTree(startPath, cursor.getString(0)).toString().contains(".jpg")) {
                    val uriPathResolver = UriPathResolver()
                    val resolvedFile: File = File(
                            uriPathResolver.getPathFromUri(
                                    context,
                                    DocumentsContract.buildDocumentUriUsingTree(startPath, cursor.getString(0))).toString()
                    )
                    // lastModified is 0 when the resolved path does not exist.
                    val picture = DeletedFile(
                            resolvedFile.name,
                            DocumentsContract.buildDocumentUriUsingTree(startPath, cursor.getString(0)).toString(),
                            resolvedFile.lastModified(),
                            false,
                            false
                    )
                    pictures.add(picture)
                }
            }
        } catch (e: RuntimeException) {
            // Runtime failures return the list gathered so far. Other Throwables are logged and
            // rethrown.
            Log.e("ForQ", "getPicturesForQ: ${e.message}")
            e.printStackTrace()
        } catch (e: Throwable) {
            Log.e("ForQ", "getPicturesForQ: $e")
            throw e
        }
        return pictures
    }

    fun loadFiles(activity: Activity) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                StatusImagesLoadTask(this@StatusImagesViewModel, activity).run()
            }
        }
    }
}
