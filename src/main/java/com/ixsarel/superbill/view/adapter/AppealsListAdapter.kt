/*
 * Lists appeals in a RecyclerView. Each row shows the creation date, appeal type, status, text and
 * closing notes. There is a single view type. updateAppealsList replaces the contents in place and
 * redraws every row.
 */
package com.ixsarel.superbill.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsarel.superbill.data.model.AppealsList
import com.ixsarel.superbill.databinding.ListAppealsItemBinding

class AppealsListAdapter(
    var context: Context,
    var appealsList: ArrayList<AppealsList.Appeal>,
    var a: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The only view type, returned by getItemViewType for every position.
     */
    private val TYPE_ITEM = 1

    fun updateAppealsList(newAppealsList: List<AppealsList.Appeal>) {
        // The constructor's ArrayList is used directly, so clearing and refilling it also changes
        // the list the caller passed in.
        appealsList.clear()
        appealsList.addAll(newAppealsList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_ITEM) {
            val binding = ListAppealsItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return ItemViewHolder(binding)
        }
        // This is reached only for a view type other than TYPE_ITEM, which getItemViewType never
        // returns.
        throw IllegalArgumentException("Invalid View Type")
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    override fun getItemCount(): Int {
        return appealsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.bind(appealsList[position])
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids are the row positions, so an id follows the position and not the appeal at that
        // position.
        return position.toLong()
    }

    class ItemViewHolder(val binding: ListAppealsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
            fun bind(item: AppealsList.Appeal) {
                binding.date.text = item.created
                binding.type.text = item.type_quest
                binding.status.text = item.status
                binding.text.text = item.text
                // The answer field shows the notes recorded when the appeal was closed.
                binding.answer.text = item.notes_close
            }
    }
}
