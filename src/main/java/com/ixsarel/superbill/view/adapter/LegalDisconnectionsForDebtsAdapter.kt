/*
 * Lists debt disconnection entries in a RecyclerView, one row per LegalDisconnectionsForDebts.Item
 * from a list the adapter owns and mutates. updateLegalDisconnectionsForDebts refills that list and
 * redraws all rows, and getItemCount and onBindViewHolder index the same list. Each ItemViewHolder
 * copies the item's text fields, shows a signing label and image chosen by sign_status, and on a
 * tap of its PDF button hands the item's id to the hosting LegalDisconnectionsForDebtsActivity.
 * The context passed to the constructor must therefore be that activity.
 */
package com.ixsarel.superbill.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.model.LegalDisconnectionsForDebts
import com.ixsarel.superbill.databinding.LegalDisconnectionsForDebtsItemBinding
import com.ixsarel.superbill.view.LegalDisconnectionsForDebtsActivity

/**
 * The list argument is not copied; later updates clear and refill this same object.
 */
class LegalDisconnectionsForDebtsAdapter(
    var context: Context,
    var legalDisconnectionsForDebts: ArrayList<LegalDisconnectionsForDebts.Item>
) : RecyclerView.Adapter<LegalDisconnectionsForDebtsAdapter.ItemViewHolder>() {
    class ItemViewHolder(
        legalDisconnectionsForDebtsItemBinding: LegalDisconnectionsForDebtsItemBinding,
        val context: Context
    ) :
        RecyclerView.ViewHolder(legalDisconnectionsForDebtsItemBinding.root) {
        val binding: LegalDisconnectionsForDebtsItemBinding =
            legalDisconnectionsForDebtsItemBinding

        fun bind(item: LegalDisconnectionsForDebts.Item) {
            binding.number.text = item.number
            binding.requestStatus.text = item.status
            binding.periodArrears.text = item.period_borg
            binding.dateOfDisconnection.text = item.disconnect_date
            binding.arrears.text = item.borg
            // actual_borg is the only field converted with toString before display; the others are
            // assigned directly.
            binding.currentArrears.text = item.actual_borg.toString()
            binding.deliveryToAPersonalAccount.text = item.sent_cabinet
            // Only 0 and 1 are handled; for any other value nothing is set, so a recycled row
            // keeps the previous item's label and image.
            when (item.sign_status) {
                0 -> {
                    binding.signStatusText.text =
                        context.getString(R.string.disconnection_for_debts_not_signed)
                    binding.signStatusImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.kep_0
                        )
                    )
                }

                1 -> {
                    binding.signStatusText.text =
                        context.getString(R.string.disconnection_for_debts_signed)
                    binding.signStatusImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.kep_1
                        )
                    )
                }
            }

            // Rebinding replaces the listener, so the id sent is always that of the item currently
            // in the row; the cast throws ClassCastException if the context is another activity.
            binding.btnShowDebtPdf.setOnClickListener {
                (context as LegalDisconnectionsForDebtsActivity).showDebtPdf(item.id)
            }
        }
    }

    /**
     * Clear followed by addAll keeps the same list instance that getItemCount and onBindViewHolder
     * read, and notifyDataSetChanged rebinds every visible row.
     */
    fun updateLegalDisconnectionsForDebts(newLegalDisconnectionsForDebts: List<LegalDisconnectionsForDebts.Item>) {
        legalDisconnectionsForDebts.clear()
        legalDisconnectionsForDebts.addAll(newLegalDisconnectionsForDebts)
        notifyDataSetChanged()
    }

    /**
     * The parent's context inflates the layout without attaching it, as RecyclerView attaches rows
     * itself; the constructor's context is handed on for strings and drawables.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LegalDisconnectionsForDebtsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), context
        )
    }

    override fun getItemCount(): Int {
        return legalDisconnectionsForDebts.size
    }

    /**
     * Rows are bound purely by index, so position must be below the current list size reported by
     * getItemCount.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(legalDisconnectionsForDebts[position])
    }
}
