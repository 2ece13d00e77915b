/*
 * Shows the household account's power shutdowns as expandable panels in a RecyclerView, one cell
 * per GeneralInformation.Shutdown; only one panel is open at a time. Type 1 lists planned
 * shutdowns, type 0 current (emergency) ones, whose cells also show the actual end.
 */
package com.ixsarel.superbill.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection
import com.ixsarel.superbill.data.model.GeneralInformation
import com.ixsarel.superbill.databinding.ExpansionPanelRecyclerCellBinding

class ShutdownAdapter(private val context: Context, private val type: Int) :
    RecyclerView.Adapter<ShutdownAdapter.RecyclerHolder>() {

    private val list: MutableList<GeneralInformation.Shutdown> = mutableListOf()
    private val expansionsCollection = ExpansionLayoutCollection()

    init {
        expansionsCollection.openOnlyOne(true)
    }

    class RecyclerHolder(val binding: ExpansionPanelRecyclerCellBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecyclerHolder(
        ExpansionPanelRecyclerCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            // a recycled cell starts closed
            expansionLayout.collapse(false)
            expansionsCollection.add(expansionLayout)
            scheduledTimeShutdown.text = item.acc_begin
            valueR.text = item.typeid
            valueB.text = item.acc_begin
            valueE.text = item.accend_plan
            valueEic.text = item.eic
            valueAddress.text = item.address
            val showFactEnd = if (type == 0) View.VISIBLE else View.GONE
            llFE.visibility = showFactEnd
            lineFE.visibility = showFactEnd
            valueFE.text = item.end_fact
        }
    }

    override fun getItemCount() = list.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<GeneralInformation.Shutdown>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }
}
