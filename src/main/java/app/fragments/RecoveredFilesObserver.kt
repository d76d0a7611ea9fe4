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
    override fun invoke(files: List<DeletedFile>?) {
        val childFragment = fragment
        when {
            childFragment.childViewModel.filterType == 1 -> {
                // The cast throws if the list is null or is not an ArrayList, so the caller must
                // always deliver an ArrayList.
                DeletedChildFragment.setupList(fragment, files as ArrayList<DeletedFile>)
            }

            childFragment.childViewModel.filterType == 2 -> {
                DeletedChildFragment.setupList(fragment, files as ArrayList<DeletedFile>)
            }

            childFragment.childViewModel.filterType == 3 -> {
                val voiceFragment = childFragment
                val voiceNotes = files as ArrayList<DeletedFile>
                // Clearing before addAll makes arrList mirror only the latest list instead of
                // accumulating across calls.
                voiceFragment.arrList.clear()
                voiceFragment.arrList.addAll(voiceNotes)
                // binding!! throws if the view has been destroyed, so this must only run while the
                // fragment's view exists.
                voiceFragment.binding!!.recyclerView.layoutManager =
                    LinearLayoutManager(voiceFragment.activity)
                // On an empty list the old adapter stays attached; it shares arrList, which is now
                // empty, but it is not notified of the change.
                if (voiceFragment.arrList.size == 0) {
                    voiceFragment.binding!!.llNothing.visibility = View.VISIBLE
                } else {
                    voiceFragment.binding!!.llNothing.visibility = View.GONE
                    // A new adapter is built on every non-empty delivery rather than notifying the
                    // existing one.
                    voiceFragment.voiceNoteAdapter =
                        VoiceNoteAdapter(voiceFragment.arrList, voiceFragment)
                    voiceFragment.binding!!.recyclerView.adapter = voiceFragment.voiceNoteAdapter
                }
            }

            childFragment.childViewModel.filterType == 4 -> {
                val documentsFragment = childFragment
                val documents = files as ArrayList<DeletedFile>
                documentsFragment.arrList.clear()
                documentsFragment.arrList.addAll(documents)
                documentsFragment.binding!!.recyclerView.layoutManager =
                    LinearLayoutManager(documentsFragment.activity)
                if (documentsFragment.arrList.size == 0) {
                    documentsFragment.binding!!.llNothing.visibility = View.VISIBLE
                } else {
                    documentsFragment.binding!!.llNothing.visibility = View.GONE
                    documentsFragment.documentsAdapter =
                        DocumentAdapter(documentsFragment.arrList, documentsFragment)
                    documentsFragment.binding!!.recyclerView.adapter = documentsFragment.documentsAdapter
                }
            }

            childFragment.childViewModel.filterType == 5 -> {
                val audioFragment = childFragment
                val audioList = files as ArrayList<DeletedFile>
                audioFragment.arrList.clear()
                audioFragment.arrList.addAll(audioList)
                audioFragment.binding!!.recyclerView.layoutManager =
                    LinearLayoutManager(audioFragment.activity)
                if (audioFragment.arrList.size == 0) {
                    audioFragment.binding!!.llNothing.visibility = View.VISIBLE
                } else {
                    audioFragment.binding!!.llNothing.visibility = View.GONE
                    audioFragment.audioAdapter =
                        AudioListAdapter(audioFragment.arrList, audioFragment)
                    audioFragment.binding!!.recyclerView.adapter = audioFragment.audioAdapter
                }
            }
        }
    }
}
