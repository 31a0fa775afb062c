/*
 * Shows conversation turns as rows with both texts, both flags and a set of action icons, and
 * marks a row's favourite icon when the favourites table holds a matching entry. Binding sets the
 * texts and flags, then favouriteObserver resets the icon and reads every stored favourite to
 * decide its state. A tap on any action icon goes back to the ConversationActionClick listener
 * with the holder, the row's model and the tapped view's id, so the caller tells the actions apart
 * by view id.
 */
package com.lantavel.hindikeyboard.adapters

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Cytatec.Translator.roomDatabase.repository.FavouriteRepository
import com.lantavel.hindikeyboard.R
import com.lantavel.hindikeyboard.models.ConversationModel
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The context is used only to open the favourites repository while binding.
 */
class ConversationAdapter(
    private var context: Context,
    private var conversationList: List<ConversationModel>,
    private var conversationActionClick: ConversationActionClick
) : RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder>() {

    /**
     * One callback serves every action icon in a row.
     */
    interface ConversationActionClick {
        fun onConversationActionCLick(
            viewHolder: RecyclerView.ViewHolder,
            conversationModel: ConversationModel,
            viewId: Int
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_speak_and_translate_conversation, parent, false)
        return ConversationViewHolder(view)
    }

    override fun getItemCount(): Int {
        return conversationList.size
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        holder.bindData(conversationList[position])
        // Runs on every bind, recycled rows included, so the favourite icon always reflects the
        // stored data.
        favouriteObserver(position, holder)
    }

    /**
     * A row counts as a favourite when a stored entry matches both its flag ids and both its texts
     * exactly; id and isSelected are ignored. Each bind creates a repository and loads the whole
     * table on the calling thread. Example: an entry with the same texts but swapped flags does
     * not match, so the plain icon stays.
     */
    fun favouriteObserver(
        pos: Int, conversationViewHolder: ConversationViewHolder) {


                if (conversationList.size > 0) {
                    conversationViewHolder.view.findViewById<ImageView>(R.id.favourite)
                        .setImageResource(R.drawable.ic_conv_fav)

                    val favRep = FavouriteRepository(context)
                    // Every stored entry is scanned, and later matches only set the same image
                    // again.
                    var list = favRep.retriveAll()
                    if (list.size > 0) {
                        list.forEach {
                            if ((it.inputFlagId == conversationList[pos].inputFlagId) &&
                                (it.outputFlagId == conversationList[pos].outputFlagId) &&
                                (it.inputText == conversationList[pos].inputText) &&
                                (it.outputText == conversationList[pos].outputText)) {

                                // Reset to unselected above, so a recycled row shows its own state.
                                conversationViewHolder.view.findViewById<ImageView>(R.id.favourite)
                                    .setImageResource(R.drawable.ic_conv_fav_selected)
                            }
                        }
                    }
                }
    }

    /**
     * Inner, so a click can reach conversationList and the listener.
     */
    inner class ConversationViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener, View.OnTouchListener {

        /**
         * Kept so that binding and the init block can look up child views by id.
         */
        var view = view

        init {
            view.findViewById<TextView>(R.id.conv_input_text).setOnTouchListener(this)
            view.findViewById<TextView>(R.id.conv_output_text).setOnTouchListener(this)
            // Lets long text scroll inside its TextView.
            view.findViewById<TextView>(R.id.conv_input_text).movementMethod =
                ScrollingMovementMethod()
            view.findViewById<TextView>(R.id.conv_output_text).movementMethod =
                ScrollingMovementMethod()
            // All six icons share this holder as their listener, and onClick sends the tapped
            // view's id.
            view.findViewById<ImageView>(R.id.conv_drop_down).setOnClickListener(this)
            view.findViewById<ImageView>(R.id.copy).setOnClickListener(this)
            view.findViewById<ImageView>(R.id.speaker).setOnClickListener(this)
            view.findViewById<ImageView>(R.id.favourite).setOnClickListener(this)
            view.findViewById<ImageView>(R.id.share).setOnClickListener(this)
            view.findViewById<ImageView>(R.id.edit).setOnClickListener(this)
        }

        fun bindData(conversationModel: ConversationModel) {
            view.findViewById<TextView>(R.id.conv_input_text).text = conversationModel.inputText
            view.findViewById<TextView>(R.id.conv_output_text).text = conversationModel.outputText
            view.findViewById<CircleImageView>(R.id.input_conv_flag)
                .setImageResource(conversationModel.inputFlagId)
            view.findViewById<CircleImageView>(R.id.outputConvFlag)
                .setImageResource(conversationModel.outputFlagId)
        }

        override fun onClick(clickedView: View?) {
            conversationActionClick.onConversationActionCLick(
                this,
                conversationList[adapterPosition],
                clickedView!!.id
            )
        }

        // Keeps the list from taking the touch so the text can scroll inside its row
        override fun onTouch(touchedView: View?, event: MotionEvent?): Boolean {
            // requestDisallowInterceptTouchEvent passes up through every ancestor, including the
            // RecyclerView.
            touchedView?.parent?.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the event to the TextView, whose movement method does the
            // scrolling.
            return false
        }

    }


}
