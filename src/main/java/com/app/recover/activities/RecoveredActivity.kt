/*
 * Shows one contact's recovered messages grouped into dated sections, with an optional native ad
 * above them. onCreate reads the contact from intent extras, sets up the header, back arrow and
 * ad, then calls loadMessages, which swipe-to-refresh also calls. loadMessages observes a database
 * LiveData query, and each result passes through MessagesObserver to MessageGroupingHandler. The
 * handler rebuilds the groups, replaces the adapter and stops the refresh spinner.
 * messagesLiveData is the shared state that lets a reload detach the previous query's observer.
 */
package com.app.recover.activities

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.NativeAdManager
import com.app.dispatch.BaseActivity
import app.purchase.AppPrefs
import app.recover.deleted.RepositoryViewModel
import com.app.recover.database.Messages
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import adapters.MessageAdapter
import messagelist.RecyclerViewSection as MessageGroup
import databinding.ActivityRecoveredBinding

class RecoveredActivity : BaseActivity() {

    lateinit var userName: String
    @JvmField var userId: Int = 0
    /**
     * This default is replaced by the WHATSAPP_TYPE extra in onCreate.
     */
    var appType: String = "WhatsApp"
    lateinit var userImage: String

    lateinit var binding: ActivityRecoveredBinding

    lateinit var preferences: AppPrefs

    /**
     * Holds the query being observed now, and stays null until the first loadMessages call.
     */
    var messagesLiveData: LiveData<List<Messages>>? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecoveredBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferences = AppPrefs(this)

        val state = RecoverAppController

        // The ad shows only when a config exists and its messages ad is flagged to show; otherwise
        // the container is hidden.
        if (state.adConfig != null && state.adConfig!!.messagesAd.show) {
            binding.adsContainer.visibility = View.VISIBLE
            val ad = state.adConfig!!.messagesAd
            NativeAdManager(this, ad.key, binding.googleTemplate, binding.lrLoading, binding.rlAds, binding.adsContainer).loadNativeAd()
        } else {
            binding.adsContainer.visibility = View.GONE
        }

        // Stores demoCount plus one under "isDemoCount" each time the activity is created,
        // committed synchronously.
        preferences.editor.putInt("isDemoCount", preferences.demoCount + 1)
        preferences.editor.commit()

        // The string extras are read with !!, so a missing one throws a NullPointerException
        // caught below. The back button, refresh listener and message loading after it are then
        // skipped.
        try {
            userName = intent.getStringExtra("EXTRA_USER_NAME")!!
            userId = intent.getIntExtra("EXTRA_USER_ID", 0)
            appType = intent.getStringExtra("WHATSAPP_TYPE")!!
            val isNotification = intent.getBooleanExtra("IS_NOTIFICATION", false)

            // An empty type leaves the saved preference unchanged.
            if (appType.isNotEmpty()) {
                preferences.whatsAppType = appType
            }
            binding.userName.text = userName

            if (intent.hasExtra("EXTRA_USER_IMAGE")) {
                userImage = intent.getStringExtra("EXTRA_USER_IMAGE")!!

                val requestBuilder: RequestBuilder<Drawable> = run {
                    // The demo chat shows the launcher icon instead of loading userImage.
                    if (userName == "Demo Chat") {
                        Glide.with(this).load(R.drawable.ic_launcher_round)
                    } else {
                        Glide.with(this).load(userImage)
                    }
                }

                requestBuilder.into(binding.userProfile)
            }

            val sharedPreferences = getSharedPreferences("WhatsDeletedPref", MODE_PRIVATE)
            val language = sharedPreferences.getString("SelectedLanguage", "en")

            // Arabic gets a forward arrow to match right-to-left layout. Any other language,
            // including the default "en" used when none is saved, gets the backspace arrow.
            if (language == "ar") {
                binding.imgBack.setImageResource(R.drawable.ic_baseline_arrow_forward_24)
            } else {
                binding.imgBack.setImageResource(R.drawable.ic_baseline_keyboard_backspace_24)
            }


            binding.imgBack.setOnClickListener {
                onBackPressed()
            }
            loadMessages(userId, appType)


            // Refresh re-runs the same query with the userId and appType read at creation.
            binding.swiperefresh.setOnRefreshListener {
                loadMessages(userId, appType)
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    fun loadMessages(userId: Int, appType: String) {
        try {
            val layoutManager = LinearLayoutManager(this)
            binding.imagesRecycler.setHasFixedSize(true)
            // Stacking from the end keeps the newest rows at the bottom.
            layoutManager.setStackFromEnd(true)
            binding.imagesRecycler.layoutManager = layoutManager

            // Handed to the handler, which clears and refills it on each emission.
            val messageGroups = ArrayList<MessageGroup>()
            val messagesQuery =
                ViewModelProvider(this)[RepositoryViewModel::class.java].repository.database!!.userDao()!!
                    .messagesByUser(userId, appType)
            // Each call observes a fresh LiveData query, so the previous query's observer is removed.
            messagesLiveData?.removeObservers(this)
            messagesLiveData = messagesQuery
            messagesQuery.observe(this, MessagesObserver(MessageGroupingHandler(messageGroups, this)))
        } catch (e: RuntimeException) {
            e.printStackTrace()
            // Stops the spinner here, since no observer will run to stop it.
            binding.swiperefresh.isRefreshing = false
        }
    }

    class MessagesObserver(private val handler: MessageGroupingHandler) : Observer<List<Messages>> {
        /**
         * Runs on every change to the query result, not just once.
         */
        override fun onChanged(value: List<Messages>) {
            handler(value)
        }
    }

    class MessageGroupingHandler(
        private val list: ArrayList<MessageGroup>,
        private val activity: RecoveredActivity
    ) {
        operator fun invoke(result: List<Messages>) {
            Log.e("RecoveredActivity", "showMessages  : $result")
            list.clear()
            // Messages are grouped by their key, keeping the order of first appearance
            val groupedMessages = result.groupBy { it.dateOnly }
            for ((date, messages) in groupedMessages) {
                list.add(MessageGroup(date.toString(), messages as ArrayList<Messages>))
            }
            // Each emission sets a new adapter rather than updating the old one.
            activity.binding.imagesRecycler.adapter = MessageAdapter(activity, list)
            // Scrolls to the last group; with no messages this passes -1, so an empty result still
            // reaches scrollToPosition.
            activity.binding.imagesRecycler.layoutManager!!.scrollToPosition(list.size - 1)
            activity.binding.swiperefresh.isRefreshing = false
        }

    }
}
