/*
 * Shows the user's household accounts in a RecyclerView, followed by one footer row with the add
 * button. A tapped account row opens AccountDetailActivity and the add button opens AddActivity,
 * both through the launchers of the ListAccountsActivity that must be the adapter's context.
 */
package com.ixsarel.superbill.view.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsarel.superbill.data.model.ShortList
import com.ixsarel.superbill.databinding.AccountListButtonBinding
import com.ixsarel.superbill.databinding.AccountListItemBinding
import com.ixsarel.superbill.view.AccountDetailActivity
import com.ixsarel.superbill.view.AddActivity
import com.ixsarel.superbill.view.ListAccountsActivity

/**
 * context is cast to ListAccountsActivity at each bind, so any other context makes the cast throw
 * when the first row is bound.
 */
class ShortListAdapter(var context: Context, var shortList: ArrayList<ShortList.Item>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The footer is the row at position shortList.size, one past the last account.
     */
    private val TYPE_ITEM = 1
    private val TYPE_FOOTER = 2

    /**
     * Caches the three text views so bind only assigns the account number, name and address.
     */
    class ItemViewHolder(accountListItemBinding: AccountListItemBinding) : RecyclerView.ViewHolder(accountListItemBinding.root) {
        val binding: AccountListItemBinding = accountListItemBinding

        private val ls: TextView = accountListItemBinding.ls
        private val fio: TextView = accountListItemBinding.fio
        private val address: TextView = accountListItemBinding.address

        fun bind(item: ShortList.Item) {
            ls.text = item.ls
            fio.text = item.fio
            address.text = item.address
        }
    }

    class FooterViewHolder(val binding: AccountListButtonBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Refills the existing list in place and tells RecyclerView that all rows changed.
     */
    fun updateShortList(newShortList: List<ShortList.Item>) {
        /**
         * The adapter keeps its own list object and only replaces its contents, so anyone holding
         * shortList sees the new items.
         */
        shortList.clear()
        shortList.addAll(newShortList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_FOOTER) {
            return FooterViewHolder(
                AccountListButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
        return ItemViewHolder(
            AccountListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 accounts, positions 0 to 2 are account rows and position 3 is the footer; with
        // none, position 0 is the footer.
        return if (position == shortList.size) TYPE_FOOTER else TYPE_ITEM
    }

    override fun getItemCount(): Int {
        // The extra row is the footer, so an empty list still shows the add button.
        return shortList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val activity = context as ListAccountsActivity
        if (holder is FooterViewHolder) {
            // The listener is set again on every bind, replacing the one from an earlier bind of
            // the same holder.
            holder.binding.btnAdd.setOnClickListener {
                activity.addLauncher.launch(Intent(context, AddActivity::class.java))
            }
        }
        if (holder is ItemViewHolder) {
            // position is below shortList.size here, because the footer type is used only at that
            // position.
            val item = shortList[position]
            holder.bind(item)
            holder.itemView.setOnClickListener {
                // Launching through the activity's launcher sends the result to the callback
                // registered for detailLauncher, not to this adapter.
                activity.detailLauncher.launch(
                    Intent(context, AccountDetailActivity::class.java).also {
                        // The item's a value under key "a" is the only extra given to
                        // AccountDetailActivity.
                        it.putExtra("a", item.a)
                    }
                )
            }
        }
    }
}
