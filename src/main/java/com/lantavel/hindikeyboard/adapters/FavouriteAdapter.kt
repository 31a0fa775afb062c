/*
 * Lists saved translations in a RecyclerView, binding each FavouriteEntity's two flag images and
 * two texts into a row. Taps on a row's speaker, share and delete icons go through one listener to
 * the FavActionClick callback, along with the holder, the row's entity and the tapped view's id.
 * Rows are removed through removeItemAt.
 */
package com.lantavel.hindikeyboard.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.Cytatec.Translator.roomDatabase.entities.FavouriteEntity
import com.lantavel.hindikeyboard.R

import de.hdodenhof.circleimageview.CircleImageView

/**
 * favList is read live by getItemCount, binding and clicks, so its contents and the RecyclerView's
 * idea of them must change together.
 */
class FavouriteAdapter(var favList:MutableList<FavouriteEntity>,var favActionClick: FavActionClick):RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        val inflate=LayoutInflater.from(parent.context).inflate(R.layout.row_favourite,parent,false)
        return FavouriteViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return favList.size
    }

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        holder.bindData(favList.get(position))
    }
    inner class FavouriteViewHolder(var view:View):RecyclerView.ViewHolder(view),View.OnClickListener{
        /**
         * Listeners are attached once per holder; onClick resolves the current position at tap
         * time, so a recycled holder reports the entity it now shows.
         */
        init {

            view.findViewById<ImageView>(R.id.favSpeaker).setOnClickListener(this)
            view.findViewById<ImageView>(R.id.favShare).setOnClickListener(this)
            view.findViewById<ImageView>(R.id.favDelete).setOnClickListener(this)
        }
        fun bindData(favouriteEntity: FavouriteEntity) {
            view.findViewById<CircleImageView>(R.id.favInputFlag).setImageResource(favouriteEntity.inputFlagId)
            view.findViewById<CircleImageView>(R.id.favOutputFlag).setImageResource(favouriteEntity.outputFlagId)
            view.findViewById<TextView>(R.id.FavInputText).text=favouriteEntity.inputText
            view.findViewById<TextView>(R.id.favOutputText).text=favouriteEntity.outputText
        }

        override fun onClick(clickedView: View?) {
            // adapterPosition is NO_POSITION (-1) while a row is being removed or before layout;
            // such clicks are dropped instead of crashing.
            if (adapterPosition != RecyclerView.NO_POSITION)
                // The id tells the callback which icon was tapped, for example R.id.favDelete.
                favActionClick.onFavactionClick(this,favList.get(adapterPosition),clickedView!!.id)
        }
    }
    interface FavActionClick{
        fun onFavactionClick(viewHolder: FavouriteViewHolder, favouriteEntity: FavouriteEntity,viewId:Int)
    }
    fun clearList(){
        favList.clear()
    }
    /**
     * The item is removed before notifyItemRemoved, so the RecyclerView already sees the smaller
     * count. pos must lie in 0 until size, or removeAt throws IndexOutOfBoundsException.
     */
    fun removeItemAt(pos:Int){
        favList.removeAt(pos)
        notifyItemRemoved(pos)
    }
}
