/*
 * Shows a short list of legal accounts in a RecyclerView and opens an account's detail screen when
 * a row is tapped. The adapter owns a mutable list that updateLegalShortList refills, and
 * getItemCount and onBindViewHolder read it. Each ItemViewHolder writes ls, cust_name, address and
 * a formatted checkout-day label into cached text views. The tap handler, set in onBindViewHolder,
 * starts LegalAccountDetailActivity for a result from the ListLegalAccountsActivity that must be
 * the adapter's context.
 */
package com.ixsarel.superbill.view.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.model.LegalShortList
import com.ixsarel.superbill.databinding.LegalAccountListItemBinding
import com.ixsarel.superbill.view.LegalAccountDetailActivity
import com.ixsarel.superbill.view.ListLegalAccountsActivity

class LegalShortListAdapter(var context: Context, var legalShortList: ArrayList<LegalShortList.Item>) : RecyclerView.Adapter<LegalShortListAdapter.ItemViewHolder>() {
    class ItemViewHolder(legalAccountListItemBinding: LegalAccountListItemBinding, val context: Context) : RecyclerView.ViewHolder(legalAccountListItemBinding.root) {
        val binding: LegalAccountListItemBinding = legalAccountListItemBinding

        /**
         * The text views are looked up once per holder and reused on every bind.
         */
        private val ls: TextView = legalAccountListItemBinding.ls
        private val name: TextView = legalAccountListItemBinding.name
        private val address: TextView = legalAccountListItemBinding.address
        private val checkout_day_label: TextView = legalAccountListItemBinding.checkoutDayLabel

        fun bind(item: LegalShortList.Item) {
            ls.text = item.ls
            name.text = item.cust_name
            address.text = item.address
            // calc_day is inserted into the checkout_day string resource as a format argument.
            checkout_day_label.text = context.resources.getString(R.string.checkout_day, item.calc_day)
        }
    }

    /**
     * Refills the existing list in place and tells RecyclerView that all rows changed.
     */
    fun updateLegalShortList(newLegalShortList: List<LegalShortList.Item>) {
        legalShortList.clear()
        legalShortList.addAll(newLegalShortList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LegalAccountListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            context
        )
    }

    override fun getItemCount(): Int {
        return legalShortList.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(legalShortList[position])
        // The listener goes on the row's view and is replaced on each bind, so a reused row
        // targets its current position.
        holder.itemView.setOnClickListener {
            (context as ListLegalAccountsActivity).startActivityForResult(
                Intent(context, LegalAccountDetailActivity::class.java).also {
                    // The item's a value travels under the extra key "a"; request code 1
                    // identifies this launch when the result comes back to
                    // ListLegalAccountsActivity.
                    it.putExtra("a", legalShortList[position].a)
                },
                1
            )
        }
    }
}
