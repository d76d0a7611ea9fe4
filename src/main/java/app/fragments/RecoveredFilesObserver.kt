package app.fragments

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.gallery.AudioListAdapter
import app.gallery.DocumentAdapter
import app.gallery.VoiceNoteAdapter
import app.recover.deleted.DeletedFile
import kotlin.jvm.internal.Lambda

/**
 * Callback for a list of DeletedFile, dispatched on the fragment's childViewModel.filterType;
 * values outside 1 to 5 leave the view unchanged.
 */
class RecoveredFilesObserver(val fragment: DeletedChildFragment) : Lambda<Unit>(1), (List<DeletedFile>?) -> Unit {
    override fun invoke(file: List<DeletedFile>?) {
        val recoverFiles = fragment
        when {
            recoverFiles.childViewModel.filterType == 1 -> {
                // The cast throws if the list is null or is not an ArrayList, so the caller must
                // always deliver an ArrayList.
                DeletedChildFragment.setupList(fragment, file as ArrayList<DeletedFile>)
            }

            recoverFiles.childViewModel.filterType == 2 -> {
                DeletedChildFragment.setupList(fragment, file as ArrayList<DeletedFile>)
            }

            recoverFiles.childViewModel.filterType == 3 -> {
                val voiceNotesFiles = recoverFiles
                val file3 = file as ArrayList<DeletedFile>
                // Clearing before addAll makes arrList mirror only the latest list instead of
                // accumulating across calls.
                voiceNotesFiles.arrList.clear()
                voiceNotesFiles.arrList.addAll(file3)
                // binding!! throws if the view has been destroyed, so this must only run while the
                // fragment's view exists.
                voiceNotesFiles.binding!!.recyclerView.layoutManager =
                    LinearLayoutManager(voiceNotesFiles.activity)
                // On an empty list the old adapter stays attached; it shares arrList, which is now
                // empty, but it is not notified of the change.
                if (voiceNotesFiles.arrList.size == 0) {
                    voiceNotesFiles.binding!!.llNothing.visibility = View.VISIBLE
                } else {
                    voiceNotesFiles.binding!!.llNothing.visibility = View.GONE
                    // A new adapter is built on every non-empty delivery rather than notifying the
                    // existing one.
                    voiceNotesFiles.voiceNoteAdapter =
                        VoiceNoteAdapter(voiceNotesFiles.arrList, voiceNotesFiles)
                    voiceNotesFiles.binding!!.recyclerView.adapter = voiceNotesFiles.voiceNoteAdapter
                }
            }

            recoverFiles.childViewModel.filterType == 4 -> {
                val documentsFiles = recoverFiles
                val file4 = file as ArrayList<DeletedFile>
                documentsFiles.arrList.clear()
                documentsFiles.arrList.addAll(file4)
                documentsFiles.binding!!.recyclerView.layoutManager =
                    LinearLayoutManager(documentsFiles.activity)
                if (documentsFiles.arrList.size == 0) {
                    documentsFiles.binding!!.llNothing.visibility = View.VISIBLE
                } else {
                    documentsFiles.binding!!.llNothing.visibility = View.GONE
                    documentsFiles.documentsAdapter =
                        DocumentAdapter(documentsFiles.arrList, documentsFiles)
                    documentsFiles.binding!!.recyclerView.adapter = documentsFiles.documentsAdapter
                }
            }

            recoverFiles.childViewModel.filterType == 5 -> {
                val audioFiles = recoverFiles
                val file2 = file as ArrayList<DeletedFile>
                audioFiles.arrList.clear()
                audioFiles.arrList.addAll(file2)
                audioFiles.binding!!.recyclerView.layoutManager =
                    LinearLayoutManager(audioFiles.activity)
                if (audioFiles.arrList.size == 0) {
                    audioFiles.binding!!.llNothing.visibility = View.VISIBLE
                } else {
                    audioFiles.binding!!.llNothing.visibility = View.GONE
                    audioFiles.audioAdapter =
                        AudioListAdapter(audioFiles.arrList, audioFiles)
                    audioFiles.binding!!.recyclerView.adapter = audioFiles.audioAdapter
                }
            }
        }
    }
}
