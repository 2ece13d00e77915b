/*
 * Supplies PowerSpinner with a RecyclerView list of DataInfo items, shown by name. setItems
 * replaces the list and clears the selection. A row click goes through notifyItemSelected, which
 * stores the new index, pushes the chosen name to the spinner view and rebinds all rows. It then
 * reports the old and new choice to the listener. Each row copies the typeface, gravity, text
 * size, padding and item height from the spinner view.
 */
package com.ixsarel.superbill.view.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView
import com.skydoves.powerspinner.databinding.PowerspinnerItemDefaultPowerBinding
import com.ixsarel.superbill.App
import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.model.DataInfo

/**
 * Адаптер PowerSpinner'a, используется для создания и обновления RecyclerView'a
 * содержимое, которое ему передано
 */
@Suppress("NAME_SHADOWING")
internal class AddSpinnerAdapter(powerSpinnerView: PowerSpinnerView) :
    RecyclerView.Adapter<AddSpinnerAdapter.AddSpinnerViewHolder>(),
    PowerSpinnerInterface<DataInfo> {

    override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<DataInfo>? = null
    private val spinnerItems: MutableList<DataInfo> = mutableListOf()
    /**
     * Starts from the spinner's current selection; -1 means nothing is chosen.
     */
    override var index: Int = powerSpinnerView.selectedIndex
    override val spinnerView: PowerSpinnerView = powerSpinnerView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddSpinnerViewHolder {
        val binding = PowerspinnerItemDefaultPowerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AddSpinnerViewHolder(binding).apply {
            binding.root.setOnClickListener {
                // The position is NO_POSITION while a row is being removed or rebound, and such
                // clicks are ignored.
                bindingAdapterPosition
                    .takeIf { it != RecyclerView.NO_POSITION }
                    ?.run(::notifyItemSelected)
            }
        }
    }

    override fun onBindViewHolder(holder: AddSpinnerViewHolder, position: Int) {
        holder.bind(spinnerView, spinnerItems[position], index == position)
    }

    override fun notifyItemSelected(newIndex: Int) {
        // Only -1 is filtered out; any other index outside the list throws
        // IndexOutOfBoundsException at spinnerItems[newIndex].
        if (newIndex == -1) return

        val oldIndex = index
        // The index is updated before notifyDataSetChanged so the rebind marks the new row as
        // selected and unmarks the old one.
        index = newIndex

        spinnerView.notifyItemSelected(newIndex, spinnerItems[newIndex].name)
        notifyDataSetChanged()

        // On the first pick after setItems, oldIndex is -1 and oldItem is null. Clicking row 2
        // then reports (-1, null, 2, item 2).
        onSpinnerItemSelectedListener?.onItemSelected(
            oldIndex = oldIndex,
            oldItem = if (oldIndex != -1) spinnerItems[oldIndex] else null,
            newIndex = newIndex,
            newItem = spinnerItems[newIndex]
        )
    }

    override fun getItemCount(): Int = spinnerItems.size

    override fun setItems(itemList: List<DataInfo>) {
        spinnerItems.clear()
        spinnerItems.addAll(itemList)
        // The old index could point past the end of the new list, so the selection is cleared.
        index = -1
        notifyDataSetChanged()
    }

    internal class AddSpinnerViewHolder(private val binding: PowerspinnerItemDefaultPowerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        internal fun bind(
            spinnerView: PowerSpinnerView,
            item: DataInfo,
            isSelectedItem: Boolean
        ) {
            binding.itemDefaultText.apply {
                text = item.name
                maxLines = Int.MAX_VALUE
                typeface = spinnerView.typeface
                gravity = spinnerView.gravity
                // Text is always black, taken from App.context resources, whatever colour the
                // spinner uses. The !! throws if App.context is null.
                setTextColor(App.context!!.resources.getColor(R.color.black))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, spinnerView.textSize)
            }

            binding.root.apply {
                setPadding(
                    spinnerView.paddingLeft,
                    spinnerView.paddingTop,
                    spinnerView.paddingRight,
                    spinnerView.paddingBottom
                )
                // Int.MIN_VALUE means no item height was configured, so the row keeps its own
                // height.
                if (spinnerView.spinnerItemHeight != Int.MIN_VALUE) {
                    setHeight(spinnerView.spinnerItemHeight)
                }
            }
        }
    }
}
