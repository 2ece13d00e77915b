/*
 * Shows a list of disconnection-for-debt warnings, one card per PobutDisconnectionsForDebts.Item,
 * with each field copied as text into the card. updatePobutListDisconnectionsForDebts replaces the
 * rows. Each card's PDF button calls PobutDisconnectionsForDebtsActivity.showDebtPdf with the
 * item's ID, so the adapter's context must be that activity.
 */
package com.ixsarel.superbill.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsarel.superbill.data.model.PobutDisconnectionsForDebts
import com.ixsarel.superbill.databinding.PobutDisconnectionsForDebtsItemBinding
import com.ixsarel.superbill.view.PobutDisconnectionsForDebtsActivity

class PobutDisconnectionsForDebtsAdapter (var context: Context,  var pobutListDisconnectionsForDebts: ArrayList<PobutDisconnectionsForDebts.Item>) : RecyclerView.Adapter<PobutDisconnectionsForDebtsAdapter.ItemViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun updatePobutListDisconnectionsForDebts(newPobutListDisconnectionsForDebts: List<PobutDisconnectionsForDebts.Item>) {
        // Replaces the contents of the constructor's list in place, so a caller holding that list
        // sees the change, then redraws all rows.
        pobutListDisconnectionsForDebts.clear()
        pobutListDisconnectionsForDebts.addAll(newPobutListDisconnectionsForDebts)
        notifyDataSetChanged()
    }

    class ItemViewHolder(val binding: PobutDisconnectionsForDebtsItemBinding, val context: Context) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PobutDisconnectionsForDebts.Item) {
            binding.number.text = item.WARNNUMBER
            binding.requestStatus.text = item.WARNSTATUS
            binding.arrears.text = item.BORGSUMA
            binding.periodArrears.text = item.PERIOD
            binding.dateOfWarning.text = item.WARNDATE
            binding.dateOfDisconnection.text = item.DCDATE
            binding.deliveryToAPersonalAccount.text = item.DELIVEREDOK
            // Set on every bind, so a recycled card opens the PDF for its current item; a context
            // that is not PobutDisconnectionsForDebtsActivity throws ClassCastException on click.
            binding.btnShowDebtPdf.setOnClickListener {
               (context as PobutDisconnectionsForDebtsActivity).showDebtPdf(item.ID)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Inflates with the parent's context, while the holder receives the adapter's context,
        // which is the one the button click casts.
        val binding =  PobutDisconnectionsForDebtsItemBinding.inflate(
            LayoutInflater.from(parent.context), parent,false
        )
        return ItemViewHolder(binding, context)
    }

    override fun getItemCount(): Int {
        return pobutListDisconnectionsForDebts.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(pobutListDisconnectionsForDebts[position])
    }
}
