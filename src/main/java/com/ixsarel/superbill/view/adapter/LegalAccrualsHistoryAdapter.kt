/*
 * Shows one row per accrual in a RecyclerView, filling each row from a LegalAccruals.Item kept in
 * the adapter's own mutable list. updateLegalAccrualsHistoryList swaps that list's contents, and
 * getItemCount and onBindViewHolder then read the same list. Each ItemViewHolder copies the item's
 * fields into its layout, picks a label and image from sign_status, and passes the item's period
 * to the hosting LegalAccrualsHistoryActivity when its open button is tapped, so the adapter's
 * context must be that activity.
 */
package com.ixsarel.superbill.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.model.LegalAccruals
import com.ixsarel.superbill.databinding.LegalAccrualsHistoryItemBinding
import com.ixsarel.superbill.view.LegalAccrualsHistoryActivity

/**
 * The list passed in is the one later cleared and refilled, so the caller's list object changes
 * along with the adapter's rows.
 */
class LegalAccrualsHistoryAdapter(var context: Context, var legalAccrualsHistoryList: ArrayList<LegalAccruals.Item>) : RecyclerView.Adapter<LegalAccrualsHistoryAdapter.ItemViewHolder>() {
    class ItemViewHolder(legalAccrualsHistoryItemBinding: LegalAccrualsHistoryItemBinding, val context: Context) : RecyclerView.ViewHolder(legalAccrualsHistoryItemBinding.root) {
        val binding: LegalAccrualsHistoryItemBinding = legalAccrualsHistoryItemBinding

        fun bind(item: LegalAccruals.Item){
            binding.number.text = item.number
            binding.date.text = item.period
            binding.tariff.text = item.tariff
            // kwt is converted with toString, while the other fields are assigned to the views as
            // they are.
            binding.kwt.text = item.kwt.toString()
            binding.grn.text = item.debet
            binding.arrears.text = item.borg

            // Only 0, 1 and 2 set anything here; any other value leaves a recycled row with the
            // label and image of the item it showed before.
            when(item.sign_status){
                0 -> {
                    binding.signStatusText.text = context.getString(R.string.not_signed)
                    binding.signStatusImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.kep_img_0))
                }
                1 -> {
                    binding.signStatusText.text = context.getString(R.string.signed_by_provider)
                    binding.signStatusImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.kep_img_1))
                }
                2 -> {
                    binding.signStatusText.text = context.getString(R.string.signed)
                    binding.signStatusImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.kep_img_2))
                }
            }

            // The listener is set again on every bind, so a reused row always opens the period of
            // the item it currently shows; the cast throws ClassCastException if the context is
            // not a LegalAccrualsHistoryActivity.
            binding.btnOpenAccrual.setOnClickListener {
                (context as LegalAccrualsHistoryActivity).showInvoice(item.period)
            }
        }
    }

    /**
     * Contents are replaced in place rather than the list being reassigned, and
     * notifyDataSetChanged then makes every visible row bind again.
     */
    fun updateLegalAccrualsHistoryList(newLegalAccrualsHistoryList: List<LegalAccruals.Item>) {
        legalAccrualsHistoryList.clear()
        legalAccrualsHistoryList.addAll(newLegalAccrualsHistoryList)
        notifyDataSetChanged()
    }

    /**
     * The row is inflated with the parent's context and not attached, since RecyclerView attaches
     * it; the adapter's context goes to the holder for strings, drawables and the click cast.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LegalAccrualsHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            context
        )
    }

    override fun getItemCount(): Int {
        return legalAccrualsHistoryList.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(legalAccrualsHistoryList[position])
    }
}
