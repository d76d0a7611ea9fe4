/*
 * Shows a searchable list of fourteen languages, applies the chosen one as the app locale and
 * sends the user to the next screen. onCreate builds the list and its search filter, uses remote
 * config to pick which next button and which native ad template to show, and starts the ad load.
 * applyLanguage sets the default and resource locale. On first selection it stores the flag and
 * calls openNextScreen, sometimes after a timed loading dialog; later selections go straight to
 * MainActivity. Plan, ad and selection flags are read from RecoverAppController and AppPrefs.
 */
package com.app.recover.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.ads.NativeAdManager
import app.gallery.LanguageAdapter
import com.app.dispatch.BaseActivity
import app.listeners.ActionClickListener
import app.listeners.ActionClickListener2
import app.purchase.getRemoteBoolean
import app.purchase.getRemoteString
import app.purchase.logEvent
import app.purchase.AppPrefs
import app.recover.deleted.Language
import com.bumptech.glide.Glide
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R
import databinding.ActivityLanguageSelectionBinding
import com.google.android.ads.nativetemplates.TemplateView
import java.util.ArrayList
import java.util.Collections
import java.util.Locale

class LanguageSelectionActivity : BaseActivity() {

    lateinit var languageRecyclerView: RecyclerView
    lateinit var languages: ArrayList<Language>
    var adapter: LanguageAdapter? = null
    lateinit var searchText: EditText
    lateinit var pref: AppPrefs


    /**
     * Cleared in onResume, so it is false each time this screen comes back to the foreground.
     */
    @JvmField
    var adReturnPending = false

    lateinit var binding: ActivityLanguageSelectionBinding
    @JvmField
    var isActive: Boolean = false


    companion object {
        /**
         * Value written to RecoverAppController.adClickCount in onCreate, which restarts that
         * counter at zero each time the screen is created.
         */
        const val INITIAL_INDEX = 0
    }


    /**
     * Picks the next screen from the subscription plan: plans 2, 5 and 6 open DisclaimerActivity,
     * plan 8 opens PremiumActivity, and any other value, for example 3, opens PermissionsActivity.
     */
    fun openNextScreen() {
        startActivity(
            when (RecoverAppController.subscriptionPlan) {
                2L, 5L, 6L -> Intent(this, DisclaimerActivity::class.java)
                8L -> Intent(this, PremiumActivity::class.java)
                else -> Intent(this, PermissionsActivity::class.java)
            }
        )




        // Finishes this activity after its exit transition, so back from the next screen does not
        // return here.
        finishAfterTransition()
    }


    /**
     * Makes languageCode the JVM default locale and writes it into this activity's resource
     * configuration through updateLocale.
     */
    fun applyLanguage(languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val config = resources.configuration
            config.setLocale(locale)
            createConfigurationContext(config)
        }
        updateLocale(this, locale)

        // Only the first selection writes the stored flag and goes on to the onboarding path. Once
        // RecoverAppController reports a selected language, the user goes straight to MainActivity
        // instead.
        if (!RecoverAppController.isLanguageSelected) {
            pref.editor.putBoolean("isLanguageSelected", true)
            // commit writes synchronously, so the flag is stored before any navigation starts.
            pref.editor.commit()

            // The loading dialog is used only when ads are enabled and the remote flag
            // Splash_inter_checks is true; otherwise navigation happens at once.
            if (!RecoverAppController.adsDisabled && getRemoteBoolean("Splash_inter_checks")) {
                try {
                    RecoverAppController.isLoadingAdShown = true

                    // Short loading dialog shown before moving to the next screen
                    val loadingDialog = Dialog(
                        this@LanguageSelectionActivity,
                        R.style.BottomSheetTransparent
                    )
                    loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // Not cancelable, so the user cannot dismiss the dialog before the delayed
                    // navigation runs.
                    loadingDialog.setCancelable(false)
                    loadingDialog.setContentView(R.layout.layout_loading_ad)
                    val loadingImg = loadingDialog.findViewById<ImageView>(R.id.loadingImg)

                    // useShortDelay shortens the wait from 3000 ms to 500 ms.
                    val loadingDelay: Int = if (RecoverAppController.useShortDelay) {
                        500
                    } else {
                        3000
                    }

                    Glide.with(this)
                        .load(R.drawable.loading_animation)
                        .into(loadingImg!!)

                    try {
                        // Posted to the main looper so that dismissing the dialog and starting the
                        // next activity both run on the UI thread once the delay has passed.
                        Handler(Looper.getMainLooper()).postDelayed({
                            loadingDialog.dismiss()
                            openNextScreen()
                        }, loadingDelay.toLong())
                        // Shown after the callback is posted. Only IllegalArgumentException is
                        // caught here; any other failure reaches the outer catch and is dropped.
                        loadingDialog.show()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                }catch (_: Exception){

                }

            } else {
                openNextScreen()
            }
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onBackPressed() {
        // Before a language has been chosen, back behaves normally. Afterwards it starts
        // MainActivity and keeps this activity in the back stack.
        if (!RecoverAppController.isLanguageSelected) {
            super.onBackPressed()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)


        pref = AppPrefs(this)
        languageRecyclerView = findViewById(R.id.languageRecyclerView)

        RecoverAppController.adClickCount = INITIAL_INDEX
        // Both buttons are hidden first, so exactly one is visible after the remote placement
        // check: btnNextStep for "top", btnNext for any other value, including an empty one.
        binding.btnNextStep.visibility = View.GONE
        binding.btnNext.visibility = View.GONE
        if (getRemoteString("language_btn_placement") == "top") {
            binding.btnNextStep.visibility = View.VISIBLE
        } else {
            binding.btnNext.visibility = View.VISIBLE
        }

        val config = RecoverAppController.adConfig
        // The ad container is shown only when an ad config exists and its languagesAd entry is
        // enabled; otherwise it is hidden and the search card keeps its layout visibility.
        if (config != null && config.languagesAd.show) {
            binding.adsContainer.visibility = View.VISIBLE


            val activeAdLayout: TemplateView
            val heightRes: Int
            // "big" selects the large template at 220sdp and leaves the search card hidden. Any
            // other value uses the top or bottom template, picked by language_native_control, at
            // 100sdp and with the search card visible.
            if (getRemoteString("language_native_size") == "big") {
                hideNativeAdViews()
                binding.largeTemplate.visibility = View.VISIBLE
                activeAdLayout = binding.largeTemplate
                heightRes = R.dimen._220sdp
            } else {
                val isControl = getRemoteBoolean("language_native_control")
                hideNativeAdViews()
                if (isControl) {
                    binding.templateTop.visibility = View.VISIBLE
                    activeAdLayout = binding.templateTop
                } else {
                    binding.templateBottom.visibility = View.VISIBLE
                    activeAdLayout = binding.templateBottom
                }
                binding.cardSearch.visibility = View.VISIBLE
                heightRes = R.dimen._100sdp
            }

            // The container height is fixed before loading, so the area keeps its size while the
            // ad is still loading.
            val targetHeight = resources.getDimensionPixelSize(heightRes)

            val layoutParams = binding.adsContainer.layoutParams
            layoutParams.height = targetHeight
            binding.adsContainer.layoutParams = layoutParams

            val currentConfig = RecoverAppController.adConfig
            if (currentConfig != null) {
                val adUnitId = currentConfig.languagesAd.key
                // The loading view and both containers are passed to NativeAdManager together with
                // the chosen template, so it can switch between them.
                NativeAdManager(
                    this,
                    adUnitId,
                    activeAdLayout,
                    binding.lrLoading,
                    binding.rlAds,
                    binding.adsContainer
                ).loadNativeAd()
            }
        } else {
            binding.adsContainer.visibility = View.GONE
        }


        // The display order here is the list's starting order. The filter below sorts its matches
        // by each Language's index field.
        languages = ArrayList()
        languages.add(Language("Afrikaans", "af", "flags/flag_south_africa.png"))
        languages.add(Language("Arabic", "ar", "flags/flag_saudi_arabia.png"))
        languages.add(Language("Dutch", "nl", "flags/flag_netherlands.png"))
        languages.add(Language("English (Default)", "en", "flags/flag_united_kingdom.png"))
        languages.add(Language("French", "fr", "flags/flag_saint_martin.png"))
        languages.add(Language("German", "de", "flags/flag_germany.png"))
        languages.add(Language("Hindi", "hi", "flags/flag_india.png"))
        languages.add(Language("Indonesian", "in", "flags/flag_indonesia.png"))
        languages.add(Language("Italian", "it", "flags/flag_italy.png"))
        languages.add(Language("Japanese", "ja", "flags/flag_japan.png"))
        languages.add(Language("Portuguese", "pt", "flags/flag_portugal.png"))
        languages.add(Language("Russian", "ru", "flags/flag_russian_federation.png"))
        languages.add(Language("Spanish", "es", "flags/flag_spain.png"))
        languages.add(Language("Turkish", "tr", "flags/flag_turkey.png"))


        languageRecyclerView.layoutManager = LinearLayoutManager(this)
        languageRecyclerView.itemAnimator = null
        adapter = LanguageAdapter(languages, this)
        languageRecyclerView.adapter = adapter
        searchText = this.findViewById(R.id.searchText)
        pref.markPremiumSeen()
        // The event name depends on pref.isFirstUser, which is read after markPremiumSeen has run.
        logEvent(if (!pref.isFirstUser()) "LanguageScreen_First" else "LanguageScreen_Next")

        searchText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                try {
                    // Freezing the layout and clearing the recycled view pool before each edit
                    // stops scrolling and rebinding while the filtered list is swapped in.
                    // afterTextChanged unfreezes it.
                    languageRecyclerView.isLayoutFrozen = true
                    languageRecyclerView.stopScroll()
                    languageRecyclerView.recycledViewPool.clear()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Each edit posts its own filter pass 500 ms later, and none is cancelled. Typing
                // several characters queues several passes, and the last one to run sets the list
                // shown.
                Handler().postDelayed({
                    run {
                        val query = s.toString().lowercase()
                        val matches = ArrayList<Language>()
                        val sorted = ArrayList<Language>()
                        for (language in languages) {
                            // Case-insensitive substring match on name or code. For example, "ja"
                            // matches Japanese by both, and an empty query matches all fourteen
                            // entries because every string contains "".
                            if (language.name.lowercase()
                                    .contains(query) || language.code.lowercase().contains(query)
                            ) {
                                --language.index
                                matches.add(language)
                            }
                        }
                        sorted.clear()
                        sorted.addAll(matches)
                        matches.clear()
                        // Collections.sort is stable, so matches with equal index keep the order
                        // in which they appear in languages.
                        Collections.sort(sorted, Comparator { o1: Language, o2: Language ->
                            o1.index.compareTo(o2.index)
                        })
                        // The adapter is replaced with a new list instead of being changed in
                        // place, and then notifyDataSetChanged redraws every row.
                        adapter!!.filteredLanguages = sorted
                        languageRecyclerView.isLayoutFrozen = false
                        adapter!!.notifyDataSetChanged()
                    }
                }, 500)
            }
        })
        binding.btnNext.setOnClickListener(ActionClickListener(this, 2))
        binding.btnNextStep.setOnClickListener(ActionClickListener2(this, 2))

    }

    /**
     * Hides the search card and all three ad templates so that the caller can make just one of
     * them visible.
     */
    fun hideNativeAdViews() {
        binding.cardSearch.visibility = View.GONE
        binding.templateTop.visibility = View.GONE
        binding.templateBottom.visibility = View.GONE
        binding.largeTemplate.visibility = View.GONE
    }


    /**
     * Changes the resources of the given context in place through the older locale field and
     * returns that same context.
     */
    fun updateLocale(context: Context, locale: Locale): Context {
        val res = context.resources
        val config = res.configuration
        config.locale = locale
        res.updateConfiguration(config, res.displayMetrics)
        return context
    }




    override fun onResume() {
        super.onResume()
        adReturnPending = false
    }
}
