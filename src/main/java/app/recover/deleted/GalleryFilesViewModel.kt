/*
 * Loads gallery files into a LiveData list. loadGalleryFiles launches a coroutine in
 * viewModelScope, the scanner fills a fresh list on the IO dispatcher, and the sorted list then
 * replaces the LiveData value.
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

class GalleryFilesViewModel : ViewModel() {

    private val galleryHolder = lazy {
        MutableLiveData<MutableList<DeletedFile>>()
    }

    fun getGalleryHolder(): MutableLiveData<MutableList<DeletedFile>> = galleryHolder.value

    private suspend fun loadGalleryItems(context: Context, whatsAppType: String) {
        val list: MutableList<DeletedFile> = mutableListOf()
        withContext(Dispatchers.IO) {
            // There is no catch here, so an exception from the scanner ends the coroutine and
            // nothing is published.
            GalleryFilesScanner(context, whatsAppType, list, null).invoke(this, null)
        }

        list.sortWith(ComparatorAdapter(NewestFirstComparator.NEWEST_FIRST, 0))
        galleryHolder.value.value = list
    }

    fun loadGalleryFiles(context: Context, whatsAppType: String) {
        viewModelScope.launch {
            loadGalleryItems(context, whatsAppType)
        }
    }
}
