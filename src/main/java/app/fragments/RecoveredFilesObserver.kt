/*
 * Renders a delivered list of deleted files into the fragment's recycler view, based on the
 * fragment's current filter type. Types 1 and 2 hand the list to DeletedChildFragment.setupList.
 * Types 3 to 5 copy the items into the fragment's shared arrList, set a vertical linear layout,
 * and then either show the empty placeholder or attach a new adapter of the matching kind, which
 * is also stored on the fragment. The fragment's binding must be non-null, and the list must be a
 * non-null ArrayList, or the cast throws.
 */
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
    /**
     * The filter type is read when the list arrives, so the list is shown using whatever filter is
     * current at that moment.
     */
    override fun invoke(files: List<DeletedFile>?) {
        when {
            fragment.childViewModel.filterType == 1 -> {
                // Types 1 and 2 take the same path, passing the fragment and the list to
                // setupList.
                DeletedChildFragment.setupList(fragment, files as ArrayList<DeletedFile>)
            }

            fragment.childViewModel.filterType == 2 -> {
                DeletedChildFragment.setupList(fragment, files as ArrayList<DeletedFile>)
            }

            fragment.childViewModel.filterType == 3 -> {
                val voiceNotes = files as ArrayList<DeletedFile>
                // Clearing before addAll makes arrList hold exactly the latest delivery instead of
                // adding to earlier ones.
                fragment.arrList.clear()
                fragment.arrList.addAll(voiceNotes)
                // The layout manager is replaced on every delivery, even when the list is empty.
                fragment.binding!!.recyclerView.layoutManager =
                    LinearLayoutManager(fragment.activity)
                // With zero items, no new adapter is set, so the recycler view keeps whatever
                // adapter it had before.
                if (fragment.arrList.size == 0) {
                    fragment.binding!!.llNothing.visibility = View.VISIBLE
                } else {
                    fragment.binding!!.llNothing.visibility = View.GONE
                    fragment.voiceNoteAdapter =
                        VoiceNoteAdapter(fragment.arrList, fragment)
                    fragment.binding!!.recyclerView.adapter = fragment.voiceNoteAdapter
                }
            }

            // Same steps as type 3, differing only in the adapter class and the fragment field
            // that holds it.
            fragment.childViewModel.filterType == 4 -> {
                val documents = files as ArrayList<DeletedFile>
                fragment.arrList.clear()
                fragment.arrList.addAll(documents)
                fragment.binding!!.recyclerView.layoutManager =
                    LinearLayoutManager(fragment.activity)
                if (fragment.arrList.size == 0) {
                    fragment.binding!!.llNothing.visibility = View.VISIBLE
                } else {
                    fragment.binding!!.llNothing.visibility = View.GONE
                    fragment.documentsAdapter =
                        DocumentAdapter(fragment.arrList, fragment)
                    fragment.binding!!.recyclerView.adapter = fragment.documentsAdapter
                }
            }

            // Same steps again, with AudioListAdapter kept in audioAdapter.
            fragment.childViewModel.filterType == 5 -> {
                val audioList = files as ArrayList<DeletedFile>
                fragment.arrList.clear()
                fragment.arrList.addAll(audioList)
                fragment.binding!!.recyclerView.layoutManager =
                    LinearLayoutManager(fragment.activity)
                if (fragment.arrList.size == 0) {
                    fragment.binding!!.llNothing.visibility = View.VISIBLE
                } else {
                    fragment.binding!!.llNothing.visibility = View.GONE
                    fragment.audioAdapter =
                        AudioListAdapter(fragment.arrList, fragment)
                    fragment.binding!!.recyclerView.adapter = fragment.audioAdapter
                }
            }
        }
    }
}
