/*
 * Shows scheduled power shutdowns as expandable panels in a RecyclerView, one cell per
 * GeneralInformation.Shutdown. setItems adds items to the adapter's own list. onBindViewHolder
 * copies each item's fields into the holder's views. It also registers the cell's ExpansionLayout
 * with a shared collection that keeps only one panel open at a time. Each bind first collapses the
 * panel, so a recycled cell starts closed.
 */
package com.ixsarel.superbill.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.github.florent37.expansionpanel.ExpansionLayout
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection
import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.model.GeneralInformation
import com.ixsarel.superbill.databinding.LegalExpansionPanelRecyclerCellBinding

class LegalShutdownAdapter (private val context: Context, private val type: Int) : RecyclerView.Adapter<LegalShutdownAdapter.RecyclerHolder>() {

    /**
     * Owned by the adapter; only setItems adds to it, and getItemCount reads its size.
     */
    private val list: MutableList<GeneralInformation.Shutdown> = mutableListOf()
    private val expansionsCollection = ExpansionLayoutCollection()

    init {
        // With only-one mode on, expanding one registered panel collapses the others; every bound
        // cell's layout is added here in onBindViewHolder.
        expansionsCollection.openOnlyOne(true)
    }


    class RecyclerHolder(val binding: LegalExpansionPanelRecyclerCellBinding) : RecyclerView.ViewHolder(binding.root) {

        val expansionLayout : ExpansionLayout = binding.expansionLayout
        val  scheduled_time_shutdown  = binding.scheduledTimeShutdown
        val  value_b: TextView = binding.valueB
        val  label_e  = binding.labelE
        val  value_e  = binding.valueE
        val  ll_f_e  = binding.llFE
        val  value_f_e  = binding.valueFE
        val  line_f_e  = binding.lineFE
        val  value_r  = binding.valueR
        /// eic
        val  ll_eic  = binding.llEic
        val  line_eic= binding.lineEic
        val  value_eic  = binding.valueEic

        /// address
        val  ll_address = binding.llAddress
        val  line_address = binding.lineAddress
        val  value_address  = binding.valueAddress

        /**
         * The argument is not read; the call only closes the panel without animation, so a cell
         * recycled from an expanded row does not appear already open.
         */
        fun bind(value: Any?) {
            expansionLayout.collapse(false)
        }

        companion object {
            private val LAYOUT = R.layout.legal_expansion_panel_recycler_cell

            fun buildFor(viewGroup: ViewGroup): RecyclerHolder {
                return RecyclerHolder(
                    LegalExpansionPanelRecyclerCellBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecyclerHolder.buildFor(parent)

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        holder.bind(list[position])
        val item= list[position]
        expansionsCollection.add(holder.expansionLayout)
        holder.scheduled_time_shutdown.text = item.acc_begin
        holder.value_eic.text = item.eic
        holder.value_r.text = item.typeid
        // acc_begin feeds both scheduled_time_shutdown and value_b, so the start time appears
        // twice in the cell.
        holder.value_b.text = item.acc_begin
        holder.value_e.text = item.accend_plan
        holder.value_address.text = item.address
    }

    override fun getItemCount()= list.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<GeneralInformation.Shutdown>?)
    {
        // Appends after the rows already held; a null argument throws NullPointerException at the
        // !! before anything is added or notified.
        this.list.addAll(items!!)
        
        notifyDataSetChanged()
    }


}
