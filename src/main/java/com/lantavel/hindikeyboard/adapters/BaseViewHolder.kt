/*
 * Open view holder with no behaviour beyond RecyclerView's own.
 */
package com.lantavel.hindikeyboard.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(v: View) :
    RecyclerView.ViewHolder(v)
