/*
 * Every callback here has an empty body. A screen that registers itself with a spinner, switch,
 * adapter or dialog therefore builds without writing them all, and any callback it does not
 * override does nothing.
 */
package com.lantavel.hindikeyboard.newActivities.common

import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.Cytatec.Translator.roomDatabase.entities.FavouriteEntity
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.LangTranslation
import com.lantavel.hindikeyboard.adapters.ConversationAdapter
import com.lantavel.hindikeyboard.adapters.FavouriteAdapter
import com.lantavel.hindikeyboard.models.ConversationModel
import com.lantavel.hindikeyboard.newActivities.EditDialog

/**
 * The listeners the older screens hand themselves to (spinners, switch, translation, conversation
 * and favourite rows, edit dialog); each screen overrides the ones it uses.
 */
open class ListenersActivity : BaseActivity(), AdapterView.OnItemSelectedListener,
    CompoundButton.OnCheckedChangeListener, LangTranslation.ITranslatedtext,
    ConversationAdapter.ConversationActionClick, FavouriteAdapter.FavActionClick, EditDialog.EditDialogCallBack {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Runs on each toggle of any switch that registered this screen. When a screen listens to
     * several switches, compoundButton tells them apart.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {}

    /**
     * The translation result arrives as a nullable String, so an override has to handle null.
     */
    override fun text(translatedText: String?) {}

    override fun onConversationActionCLick(
        viewHolder: RecyclerView.ViewHolder, conversationModel: ConversationModel, viewId: Int
    ) {}

    override fun onFavactionClick(
        viewHolder: FavouriteAdapter.FavouriteViewHolder, favouriteEntity: FavouriteEntity, viewId: Int
    ) {}

    override fun ontextChange(text: String) {}
}
