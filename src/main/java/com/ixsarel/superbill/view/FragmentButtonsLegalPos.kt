/*
 * For type_yrik 2 or 3, shows buttons that open the accruals-history and disconnections-for-debts
 * screens, each passed the "a" argument; any other type shows a message instead. Arguments are set
 * only by getInstance, and onCreateView reads them back through requireArguments.
 */
package com.ixsarel.superbill.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixsarel.superbill.databinding.FragmentButtonsLegalPosBinding

class FragmentButtonsLegalPos : Fragment() {

    private lateinit var binding : FragmentButtonsLegalPosBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentButtonsLegalPosBinding.inflate(layoutInflater)

        // Worked case: type 1 hides llButtons and shows the message here, while
        // FragmentButtonsLegalOsr shows its buttons for the same type.
        val typeYrik = requireArguments().getInt("type_yrik")

        // Buttons are available only for types 2 and 3, otherwise a message is shown
        if (typeYrik == 2 || typeYrik == 3) {

            binding.llButtons.visibility = View.VISIBLE
            binding.message.visibility = View.GONE
        } else {

            binding.llButtons.visibility = View.GONE
            binding.message.visibility = View.VISIBLE
        }

        binding.btnAccrualsHistory.setOnClickListener {

            // A null activity after detaching makes the tap a no-op.
            activity?.let {
                val intent = Intent(it, LegalAccrualsHistoryActivity::class.java)
                // Both click handlers pass the same "a" value, read from the arguments at tap
                // time.
                intent.putExtra("a", requireArguments().getString("a"))
                it.startActivity(intent)
            }
        }

        binding.btnDisconnectionsForDebs.setOnClickListener {

            activity?.let {
                val intent = Intent(it, LegalDisconnectionsForDebtsActivity::class.java)
                intent.putExtra("a", requireArguments().getString("a"))
                it.startActivity(intent)
            }
        }

        return binding.root
    }

    companion object {

        /**
         * Returns a new fragment with both values in its arguments bundle, which the system keeps
         * when it recreates the fragment.
         */
        fun getInstance (a : String, typeYrik : Int) : FragmentButtonsLegalPos {

            return FragmentButtonsLegalPos().apply {

                arguments = bundleOf(

                    "a" to a,
                    "type_yrik" to typeYrik
                )
            }
        }
    }
}
