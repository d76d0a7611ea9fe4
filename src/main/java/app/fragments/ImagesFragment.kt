/*
 * Displays a two-column staggered grid of DeletedFile images loaded by StatusImagesViewModel, and
 * mirrors the adapter's selection state into the delete bar and the static flags on
 * StatusSaverActivity. onCreateView builds the helpers, list and adapter, attaches the click
 * listeners through initDelete, then observes the view model's pictures and asks it to load them.
 * Each delivered list refills imagesArr in place and puts a new adapter in place, or shows the ads
 * container when the list is empty. The selection callbacks switch the select-all icon and
 * rlDelete visibility and keep isSelecting and selectedCount in step on StatusSaverActivity.
 */
package app.fragments

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.app.recover.activities.StatusSaverActivity
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R
import databinding.FragmentImagesBinding
import app.gallery.ImagesAdapter
import app.listeners.ActionClickListener2
import app.listeners.ClickDispatcher
import app.listeners.ViewActionClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.recover.deleted.DeletedFile
import app.recover.deleted.StatusImagesViewModel
import app.purchase.AppPrefs
import app.recover.monitor.StatusFiles
import app.recover.monitor.SelectionListener

class ImagesFragment : Fragment(), SelectionListener {
    private val TAG = "ImagesFragment"
    /**
     * Backing list shared with every ImagesAdapter built here; it is only assigned in
     * onCreateView, so reading it earlier throws.
     */
    private lateinit var imagesArr: ArrayList<DeletedFile>
    internal lateinit var imagesAdapter: ImagesAdapter
    internal lateinit var prefs: AppPrefs
    internal lateinit var binding: FragmentImagesBinding
    internal lateinit var statusFiles: StatusFiles
    @JvmField
    internal var isFirstLoad = false
    internal lateinit var progressDialog: ProgressDialog
    internal lateinit var model: StatusImagesViewModel
    /**
     * Observer body: it casts the delivered list to ArrayList, copies it into imagesArr, and
     * resets the layout manager on every delivery.
     */
    private val updateUI: (List<DeletedFile>?) -> Unit = { list ->
        val images = list as ArrayList<DeletedFile>
        Log.e(TAG, "showStatuses: ")
        try {
            getImagesArr().clear()
            getImagesArr().addAll(images)
            binding.imagesRecycler.layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
            // When the list is empty the previous adapter stays attached over the now-cleared
            // imagesArr and the ads container is shown; otherwise a new adapter over the same list
            // replaces it.
            if (images.isEmpty()) {
                binding.adsContainer.visibility = View.VISIBLE
                binding.swipeRefreshLayout.isRefreshing = false
            } else {
                imagesAdapter = ImagesAdapter(getImagesArr(), this)
                binding.imagesRecycler.adapter = imagesAdapter
                binding.swipeRefreshLayout.isRefreshing = false
                binding.adsContainer.visibility = View.GONE
            }
        } catch (e: RuntimeException) {
            Log.e("exception", "Fragment: " + e.message)
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_images, container, false)
        binding = FragmentImagesBinding.bind(view)
        try {
            // Setup runs only while attached with a context; otherwise the bare inflated view is
            // returned and the lateinit fields stay unset.
            if (isAdded && context != null) {
                prefs = AppPrefs(requireActivity())
                progressDialog = ProgressDialog(requireContext())
                progressDialog.setMessage(resources.getString(R.string.loading_ad))
                progressDialog.setCancelable(false)
                statusFiles = StatusFiles(requireContext())
                // The spinner stays on until the first delivery to updateUI turns it off.
                binding.swipeRefreshLayout.isRefreshing = true
                binding.swipeRefreshLayout.visibility = View.VISIBLE
                imagesArr = ArrayList<DeletedFile>()
                imagesAdapter = ImagesAdapter(getImagesArr(), this)
                initDelete()

                // The fragment owns this view model scope, while the observer is tied to the view
                // lifecycle, so updates stop once the view is destroyed.
                model = ViewModelProvider(this)[StatusImagesViewModel::class.java]
                val data = model.getPictures()
                val owner = getViewLifecycleOwner()
                val listener = Observer(updateUI)
                data.observe(owner, listener)

                // The first load starts at once, and swipe-to-refresh repeats the same call, so
                // each result goes through updateUI again.
                model.loadFiles(requireActivity())
                binding.swipeRefreshLayout.setOnRefreshListener {
                    model.loadFiles(requireActivity())
                }
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e(TAG, "onDestroy: ")
    }

    override fun onDetach() {
        super.onDetach()
        Log.e(TAG, "onDetach: ")
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.e(TAG, "onAttach: ")
    }

    override fun onResume() {
        super.onResume()
        // Every resume clears the activity-wide opening flag.
        StatusSaverActivity.isOpening = false
        Log.e(TAG, "onResume: ")
    }

    /**
     * When everything is selected the count is the full list size; for example, 12 images give
     * selectedCount 12.
     */
    override fun onAllSelected() {
        binding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_24)
        binding.rlDelete.visibility = View.VISIBLE
        StatusSaverActivity.isSelecting = true
        StatusSaverActivity.selectedCount = getImagesArr().size
        Log.e(TAG, "isArrayFilled: ")
    }

    override fun onSelectionEnded() {
        binding.rlDelete.visibility = View.GONE
        StatusSaverActivity.isSelecting = false
        StatusSaverActivity.selectedCount = 0
        Log.e(TAG, "hideShowLayouts: ")
    }

    override fun onNoneSelected() {
        binding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24)
        binding.rlDelete.visibility = View.GONE
        StatusSaverActivity.isSelecting = false
        StatusSaverActivity.selectedCount = 0
        Log.e(TAG, "isArrayEmpty: ")
    }

    /**
     * Some items are selected, so the delete bar is shown but the select-all box stays blank.
     */
    override fun onSomeSelected(selectedItems: Int) {
        StatusSaverActivity.isSelecting = true
        StatusSaverActivity.selectedCount = selectedItems
        binding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24)
        binding.rlDelete.visibility = View.VISIBLE
        Log.e(TAG, "isArrayOther: ")
    }

    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun initDelete() {
        // Cancel, select all and the premium bulk save are handled by the shared click listeners.
        binding.crossBtn.setOnClickListener(ActionClickListener2(this, 4))
        binding.checkAll.setOnClickListener(ClickDispatcher(this, 6))
        binding.deleteImage.setOnClickListener(ViewActionClickListener(this, 6))
    }

    /**
     * Accessor used to build each adapter and to count selections; it returns the live list, not a
     * copy.
     */
    fun getImagesArr(): ArrayList<DeletedFile> {
        return imagesArr
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
