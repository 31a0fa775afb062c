/*
 * Shows a rating dialog over a host activity and routes the user by star count. onRatingChanged
 * picks the path, and the submit handler then either opens the store page or emails the typed
 * feedback, dismisses the dialog, and saves a flag marking the rating as done. createRateUsDialog
 * must run first, since it creates the views and registers this object as the rating listener.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.PrefKeys
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.getMyPreferences
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.sendEmail

class RateUsDialog(var context: Activity) : RatingBar.OnRatingBarChangeListener {
    private var dialog: Dialog? = null
    private var notNowButton: TextView? = null
    private var submitRatingBtn: TextView? = null
    private var rating: RatingBar? = null
    private var nestedScrollView: NestedScrollView? = null
    /**
     * Starts false, so submitting before any rating change takes the email path.
     */
    private var isRateUs = false
    private var rateTxt: TextInputEditText? = null
    /**
     * Receives false from "not now" and true after the store page opens; the email path never
     * invokes it.
     */
    public var action: ((Boolean) -> Unit)? = null

    fun createRateUsDialog() {
        dialog = Dialog(context)
        dialog!!.setContentView(R.layout.dialog_rateus)
        dialog!!.setCancelable(true)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        submitRatingBtn = dialog!!.findViewById(R.id.submitRating)
        notNowButton = dialog!!.findViewById(R.id.notNowButton)
        rating = dialog!!.findViewById(R.id.RatingBar)
        rateTxt = dialog!!.findViewById(R.id.rateMsgText)
        nestedScrollView = dialog!!.findViewById(R.id.layout_rating)
        if (rating != null) rating!!.onRatingBarChangeListener = this
        notNowButton!!.setOnClickListener {
            action?.invoke(false)
            dialog?.dismiss()
        }

        submitRatingBtn!!.setOnClickListener {
            if (isRateUs) {
                rateUs(context)
                action?.invoke(true)
            } else {
                sendEmail(context, rateTxt?.text.toString())
            }
            dialog?.dismiss()
            // The flag is written on both submit paths but not on "not now".
            val editor = context.getMyPreferences().edit()
            editor.putBoolean(PrefKeys.isRatingDoneFirstTime, true)
            editor.apply()
        }
        // The dialog is skipped when the host activity is finishing, and the window is resized
        // only after show(), so the dialog spans the screen width.
        if (!context.isFinishing) {
            dialog!!.show()
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }


    override fun onRatingChanged(ratingBar: RatingBar?, ratingValue: Float, fromUser: Boolean) {
        // toInt truncates, so 3.5 stars gives 3 and takes the feedback path, while 4.0 or more
        // selects the store path. Both branches reveal the submit button and message area and hide
        // "not now".
        if (ratingValue.toInt() < 4) {
            isRateUs = false
            submitRatingBtn?.visibility = View.VISIBLE
            nestedScrollView?.visibility = View.VISIBLE
            submitRatingBtn?.text = "Feedback"
            notNowButton?.visibility = View.GONE
        } else {
            isRateUs = true
            submitRatingBtn?.visibility = View.VISIBLE
            nestedScrollView?.visibility = View.VISIBLE
            submitRatingBtn?.text = "Continue"
            notNowButton?.visibility = View.GONE
        }
    }

    /**
     * Opens the store listing for this app's own package name with a view intent.
     */
    fun rateUs(context: Context) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
            )
        )
    }


}
