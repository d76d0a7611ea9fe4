/*
 * Loads one category of recoverable files into a single LiveData list, chosen by an integer
 * filter. loadFiles launches a coroutine in viewModelScope, reads the filter and calls one of five
 * private loaders. Each loader runs its scanner on the IO dispatcher against a fresh list, sorts
 * the result with the NEWEST_FIRST comparator adapter and replaces the LiveData value. Set the
 * filter before calling loadFiles to load anything other than documents, because each completed
 * load overwrites the previous list.
 */
package app.recover.deleted

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.listeners.ComparatorAdapter
import app.recover.monitor.NewestFirstComparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeletedFilesViewModel : ViewModel() {

    /**
     * Backing store for filterType. It holds null until it is set, and loadFiles treats null as
     * documents.
     */
    private val filterTypeHolder = MutableLiveData<Int>()

    /**
     * The LiveData is created on first access of value. getFiles and every loader share this one
     * instance, so observers attached through getFiles see each load's result.
     */
    private val filesHolder = lazy {
        MutableLiveData<MutableList<DeletedFile>>()
    }

    fun getFiles(): MutableLiveData<MutableList<DeletedFile>> {
        return filesHolder.value
    }

    /**
     * Setting this goes through LiveData.setValue, so it must happen on the main thread. In
     * loadFiles, the values 1 to 5 select images, videos, voice notes, documents and audio.
     */
    var filterType: Int?
        get() = filterTypeHolder.value
        set(value) { filterTypeHolder.value = value }

    private suspend fun loadAudio(context: Context, whatsAppType: String) {
        val list: MutableList<DeletedFile> = mutableListOf()
        try {
            withContext(Dispatchers.IO) {
                // The scanner fills the list passed to it on the IO dispatcher.
                DeletedAudioScanner(context, whatsAppType, list, null).invoke(this, null)
            }
        } catch (e: NullPointerException) {
            // A NullPointerException from the scanner is only logged. Whatever the scanner added
            // before it failed is still sorted and published below.
            e.printStackTrace()
        }
        list.sortWith(ComparatorAdapter(NewestFirstComparator.NEWEST_FIRST))
        // setValue must run on the main thread. When this is reached through loadFiles, the
        // coroutine resumes on viewModelScope's main dispatcher once withContext returns.
        filesHolder.value.value = list
    }

    private suspend fun loadVideos(context: Context, whatsAppType: String) {
        val list: MutableList<DeletedFile> = mutableListOf()
        try {
            withContext(Dispatchers.IO) {
                DeletedVideoScanner(context, whatsAppType, list, null).invoke(this, null)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        list.sortWith(ComparatorAdapter(NewestFirstComparator.NEWEST_FIRST))
        filesHolder.value.value = list
    }

    private suspend fun loadDocuments(context: Context, whatsAppType: String) {
        val list: MutableList<DeletedFile> = mutableListOf()
        try {
            withContext(Dispatchers.IO) {
                DeletedDocumentsScanner(context, whatsAppType, list, null).invoke(this, null)

            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        list.sortWith(ComparatorAdapter(NewestFirstComparator.NEWEST_FIRST))
        filesHolder.value.value = list
    }

    private suspend fun loadImages(context: Context, whatsAppType: String) {
        val list: MutableList<DeletedFile> = mutableListOf()
        try {
            withContext(Dispatchers.IO) {
                DeletedImagesScanner(context, whatsAppType, list, null).invoke(this, null)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        list.sortWith(ComparatorAdapter(NewestFirstComparator.NEWEST_FIRST))
        filesHolder.value.value = list
    }

    private suspend fun loadVoiceNotes(context: Context, whatsAppType: String) {
        val list: MutableList<DeletedFile> = mutableListOf()
        try {
            withContext(Dispatchers.IO) {
                DeletedVoiceScanner(context, whatsAppType, list, null).invoke(this, null)
            }
        } catch (e: NullPointerException) {
        }
        // Same flow as the other loaders, except that a scanner NullPointerException is swallowed
        // without a stack trace.
        list.sortWith(ComparatorAdapter(NewestFirstComparator.NEWEST_FIRST))
        filesHolder.value.value = list
    }

    /**
     * The whatsAppType argument picks the folder to scan. Only the most recent filter value read
     * at launch time picks the scanner.
     */
    fun loadFiles(context: Context, whatsAppType: String) {
        // This catch only covers starting the coroutine; exceptions thrown inside the loaders
        // surface in viewModelScope instead.
        try {
            viewModelScope.launch {
                // The filter type selects the scanner; no value falls back to documents
                when (filterTypeHolder.value) {
                    // Example: filterType 3 runs loadVoiceNotes, while 4, null, 0 or 9 all run
                    // loadDocuments.
                    1 -> loadImages(context, whatsAppType)
                    2 -> loadVideos(context, whatsAppType)
                    3 -> loadVoiceNotes(context, whatsAppType)
                    4 -> loadDocuments(context, whatsAppType)
                    5 -> loadAudio(context, whatsAppType)
                    else -> loadDocuments(context, whatsAppType)
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Static entry points that run one loader directly on the given view model and skip the filter
     * switch. They suspend in the caller's coroutine, so the caller's dispatcher decides the
     * thread that sets the LiveData.
     */
    companion object {
        @JvmStatic suspend fun getDeletedAudio(vm: DeletedFilesViewModel, context: Context, whatsAppType: String) = vm.loadAudio(context, whatsAppType)
        @JvmStatic suspend fun getDeletedDocuments(vm: DeletedFilesViewModel, context: Context, whatsAppType: String) = vm.loadDocuments(context, whatsAppType)
        @JvmStatic suspend fun getDeletedImages(vm: DeletedFilesViewModel, context: Context, whatsAppType: String) = vm.loadImages(context, whatsAppType)
        @JvmStatic suspend fun getDeletedVideo(vm: DeletedFilesViewModel, context: Context, whatsAppType: String) = vm.loadVideos(context, whatsAppType)
        @JvmStatic suspend fun getDeletedVoice(vm: DeletedFilesViewModel, context: Context, whatsAppType: String) = vm.loadVoiceNotes(context, whatsAppType)
    }
}
