/*
 * Lists saved favourites from the repository in a RecyclerView, and lets the user delete one or
 * all of them, share an item, or speak it aloud. The order in onCreate matters: initilization
 * creates the list, the repository and the TextToSpeech engine, then retrieveAllFavs replaces the
 * list with the stored entries. After that, the adapter is built over this list and the
 * empty-state image is toggled from its size. Row actions arrive through onFavactionClick. The
 * TextToSpeech engine is shut down in onDestroy.
 */
package com.lantavel.hindikeyboard.newActivities

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.Cytatec.Translator.roomDatabase.entities.FavouriteEntity
import com.Cytatec.Translator.roomDatabase.repository.FavouriteRepository
import com.lantavel.hindikeyboard.R
import com.lantavel.hindikeyboard.adapters.FavouriteAdapter
import com.lantavel.hindikeyboard.newActivities.common.ListenersActivity
import com.lantavel.hindikeyboard.utils.ExFuns.adapterAndManager
import com.lantavel.hindikeyboard.utils.ExFuns.showCustomToast

class FavouriteActivity : ListenersActivity()  {

    /**
     * Created once in setupRecyclerView; deleteAllFav dereferences it with !!, so it must be set
     * before that runs.
     */
    private var favouriteAdapter: FavouriteAdapter? = null
    /**
     * This list instance is handed to the adapter; because retrieveAllFavs replaces the reference,
     * it must run before setupRecyclerView for the adapter to get the stored items.
     */
    lateinit var favoutriteList: MutableList<FavouriteEntity>

    lateinit var favouriteRepository: FavouriteRepository
    var tts: TextToSpeech? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favourite)
        showBanner()
        initilization()
        retrieveAllFavs()
        clickListeners()
        setupRecyclerView()
        toggleFavIllustration()
    }
    private fun toggleFavIllustration() {
        if(favoutriteList.size == 0)
        findViewById<ImageView>(R.id.bgNoFavs).visibility = View.VISIBLE
        else findViewById<ImageView>(R.id.bgNoFavs).visibility = View.GONE
    }

    private fun clickListeners() {
        findViewById<ImageView>(R.id.back_arrow).setOnClickListener {finish()}
        findViewById<ImageView>(R.id.faveDeleteAll).setOnClickListener {
            // With an empty list only a plain toast is shown, and the repository and adapter are
            // left untouched.
            if (favoutriteList.isEmpty()){
                Toast.makeText(this,"List is empty", Toast.LENGTH_SHORT).show()
            } else{
                showCustomToast()
                deleteAllFav()
                sendEventAnalytics("favourite delete all","clicked")
            }
        }
    }

    private fun initilization() {
        favoutriteList  = mutableListOf()
        favouriteRepository = FavouriteRepository(this)
        // The init listener is empty, so the status reported by the engine is ignored.
        tts = TextToSpeech(this) { }
    }

    fun retrieveAllFavs() {
        // Assigns a new list rather than filling the existing one.
        favoutriteList = favouriteRepository.retriveAll().toMutableList()
    }

    fun deleteAllFav() {
        favouriteRepository.deleteAll()
        // Clears the adapter's data and then redraws all rows; the empty-state image is shown
        // directly, without checking the list size.
        favouriteAdapter!!.clearList()
        favouriteAdapter!!.notifyDataSetChanged()
        findViewById<ImageView>(R.id.bgNoFavs).visibility = View.VISIBLE
    }

    private fun setupRecyclerView() {
        // The null check keeps an existing adapter if this is called again.
        if(favouriteAdapter == null)favouriteAdapter = FavouriteAdapter(favoutriteList, this)
        findViewById<RecyclerView>(R.id.favRecycleView).adapterAndManager(favouriteAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
    }

    override fun onFavactionClick(
        viewHolder: FavouriteAdapter.FavouriteViewHolder,
        favouriteEntity: FavouriteEntity,
        viewId: Int
    ) {
        // The text comes from the row's displayed output view rather than the entity; share and
        // speak both use it.
        val favText = viewHolder.view.findViewById<TextView>(R.id.favOutputText).text.toString()
        // Any other view id is ignored.
        when (viewId) {
            R.id.favDelete -> {
                favouriteRepository.deleteFavouriteItem(favouriteEntity)
                // adapterPosition is the row's position in the adapter at click time, so the right
                // row is removed even after earlier deletions.
                favouriteAdapter?.removeItemAt(viewHolder.adapterPosition)
                toggleFavIllustration()
                showCustomToast()
                sendEventAnalytics("delete","clicked")
            }
            R.id.favShare -> {shareText(favText)
            sendEventAnalytics("share","clicked")
            }
            R.id.favSpeaker -> {
                speakText(tts,favText)
                sendEventAnalytics("speaker","clicked")
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the speech engine; tts is null-checked since it is assigned only in
        // initilization.
        tts?.shutdown()
    }
}
