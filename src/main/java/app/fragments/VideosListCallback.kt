package app.fragments

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.gallery.VideosAdapter
import models.ModelImage

/**
 * Observer body for the videos list; the fragment's list is refilled before the cast, so a
 * non-ArrayList input still updates it before failing.
 */
class VideosListCallback(private val fragment: VideosFragment) : (List<ModelImage>) -> Unit {
    override fun invoke(list: List<ModelImage>) {
        fragment.getImages().clear()
        fragment.getImages().addAll(list)
        val videos = list as ArrayList<ModelImage>

        try {
            // Pooled item views are dropped so views built by the old adapter are not reused with
            // the new one.
            fragment.binding.videosRecycler.recycledViewPool.clear()
            fragment.binding.videosRecycler.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            if (videos.isEmpty()) {
                fragment.binding.adsContainer.visibility = View.VISIBLE
                fragment.binding.swipeRefreshLayout.isRefreshing = false
            } else {
                // The adapter is built over the incoming list, not the fragment's own list copy.
                fragment.statusVideoAdapter = VideosAdapter(videos, fragment)
                fragment.binding.videosRecycler.adapter = fragment.statusVideoAdapter
                fragment.binding.swipeRefreshLayout.isRefreshing = false
                fragment.binding.adsContainer.visibility = View.GONE
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
}
