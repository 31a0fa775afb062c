package com.lantavel.hindikeyboard.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Subclasses must override getItemViewType to return a layout resource, because onCreateViewHolder
 * inflates the view type directly. Every row is wrapped in a plain BaseViewHolder, bindData fills
 * it, and onItemClick reacts to row taps.
 */
abstract class BaseRecyclerViewAdapter<T>(var modelList: List<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the most recently inflated row.
     */
    lateinit var view: View

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return BaseViewHolder(view)
    }

    override fun getItemCount(): Int {
        return modelList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = modelList[position]
        bindData(model, holder as BaseViewHolder, position)
        holder.itemView.setOnClickListener {
            // The id passed is the row view's own id, not a child's.
            onItemClick(model, position, it.id)
        }
    }

    abstract fun bindData(model: T, holder: RecyclerView.ViewHolder, position: Int)

    open fun onItemClick(model: T, position: Int, id: Int) {}
}
