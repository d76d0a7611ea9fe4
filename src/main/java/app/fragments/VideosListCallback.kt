/*
 * Function object that a videos fragment can use as its list callback: it copies the delivered
 * list into the fragment's videos list, then rebuilds the two-column grid and toggles the no-media
 * container.
 */
package app.fragments

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.gallery.VideosAdapter
import app.recover.deleted.DeletedFile

class VideosListCallback(private val fragment: VideosFragment) : (List<DeletedFile>) -> Unit {
    override fun invoke(list: List<DeletedFile>) {
        fragment.getVideos().clear()
        fragment.getVideos().addAll(list)
        val videos = list as ArrayList<DeletedFile>

        try {
            // Dropping pooled view holders keeps views from the previous adapter out of the new
            // one.
            fragment.binding.imagesRecycler.recycledViewPool.clear()
            fragment.binding.imagesRecycler.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            if (videos.isEmpty()) {
                fragment.binding.noMediaContainer.visibility = View.VISIBLE
                fragment.binding.swipeRefreshLayout.isRefreshing = false
            } else {
                // The adapter receives the delivered list itself, not the fragment's copied list.
                fragment.adapter = VideosAdapter(videos, fragment)
                fragment.binding.imagesRecycler.adapter = fragment.adapter
                fragment.binding.swipeRefreshLayout.isRefreshing = false
                fragment.binding.noMediaContainer.visibility = View.GONE
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
}
