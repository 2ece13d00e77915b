/*
 * Lists metering points (TyPokazu.Ty) and lets the user enter readings for them through a dialog.
 * updateListTY refills the list and redraws every row. bind fills the text fields, shows a marker
 * when a reading value is present and tints the button strip by status. onBindViewHolder then
 * wires the insert button: rows with status SAP or ZAMENA only show a long toast, and all others
 * open LegalInsertFragmentDialog. That dialog path needs the adapter's context to be a ListTY
 * activity.
 */
package com.ixsarel.superbill.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.model.Status
import com.ixsarel.superbill.data.model.TyPokazu
import com.ixsarel.superbill.databinding.ListTyItemBinding
import com.ixsarel.superbill.view.ListTY
import com.ixsarel.superbill.view.dialog.LegalInsertFragmentDialog

class ListTYAdapter (var context: Context, var listTY: ArrayList<TyPokazu.Ty>) : RecyclerView.Adapter<ListTYAdapter.ItemViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun updateListTY(newListTY: List<TyPokazu.Ty>) {
        // Clears and refills the same ArrayList given to the constructor, so a caller holding that
        // list sees it change as well.
        listTY.clear()
        listTY.addAll(newListTY)
        notifyDataSetChanged()
    }


    class ItemViewHolder(val binding: ListTyItemBinding, val context: Context) : RecyclerView.ViewHolder(binding.root) {
        private val types_of_energy = binding.typesOfEnergy
        private val object_name = binding.objectName
        private val metering_device_number = binding.meteringDeviceNumber
        private val eic_code = binding.eicCode
        private val ll_buttons = binding.llButtons
        val insertStatus = binding.insertStatus

        fun bind(item: TyPokazu.Ty) {
            types_of_energy.text = item.type
            object_name.text = item.name
            eic_code.text = item.eic
            metering_device_number.text = item.counterSN
            // Empty and null both count as no reading; the marker is hidden explicitly in that
            // case because a recycled view may still show it from an earlier row.
            if (item.value != "" && item.value != null) {
                insertStatus.visibility = View.VISIBLE
            }
            else{
                insertStatus.visibility = View.GONE
            }

            // Only SAP (green) and SAVE_BUT_NOT_IN_SAP (legal_gray) set a background here; any
            // other status clears the one a recycled view may still show from an earlier row.
            when(item.status)
            {
                Status.SAP ->
                    ll_buttons.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
                Status.SAVE_BUT_NOT_IN_SAP ->
                    ll_buttons.setBackgroundColor(ContextCompat.getColor(context, R.color.legal_gray))
                else ->{
                    ll_buttons.background = null
                }

            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =  ListTyItemBinding.inflate(LayoutInflater.from(context),parent, false)
        return ItemViewHolder(binding, context)
    }

    override fun getItemCount(): Int {
        return listTY.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(listTY[position])
        // A new listener is set on every bind, replacing the one a recycled view held. position is
        // captured now and read from listTY again on click, so a row bound at 3 acts on whatever
        // listTY[3] holds at click time.
        if(listTY[position].status == Status.SAP || listTY[position].status == Status.ZAMENA) {

            holder.binding.insertMeters.setOnClickListener {
                when (listTY[position].status) {
                    Status.SAP -> {
                        Toast.makeText(
                            context,
                            "Покази вже у ОСР",
                            Toast.LENGTH_LONG
                        ).show()

                    }
                    Status.ZAMENA -> Toast.makeText(
                        context,
                        "Заміна",
                        Toast.LENGTH_LONG
                    ).show()
                    else -> Unit
                }

            }
        }
        else{

            holder.binding.insertMeters.setOnClickListener {
                // The dialog receives both the item and its position; the cast below throws
                // ClassCastException if context is not a ListTY.
                val dialog = LegalInsertFragmentDialog.getInstance(listTY[position], position)
                dialog.isCancelable = true
                dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                (context as ListTY).supportFragmentManager.let { fm ->
                    dialog.show(fm, "legal insert dialog")
                }
            }
        }
    }
}
