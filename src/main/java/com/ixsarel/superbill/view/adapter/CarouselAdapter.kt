/*
 * Supplies a fixed number of CarouselFragment pages to a ViewPager2, each built from its position
 * and the path at that index in pathList.
 */
package com.ixsarel.superbill.view.adapter

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixsarel.superbill.view.CarouselFragment

class CarouselAdapter(
    activity: FragmentActivity, private val count: Int,
    private var pathList: List<String?>
) : FragmentStateAdapter(activity) {

    /**
     * Every created fragment is appended. FragmentStateAdapter may call createFragment again for
     * the same position, so this list can grow past count.
     */
    val fragments = mutableListOf<Fragment>()

    override fun getItemCount() = count

    /**
     * pathList needs at least count entries, and a null path is passed on to getInstance
     * unchanged.
     */
    override fun createFragment(position: Int): Fragment {
        val carouselFragment = CarouselFragment.getInstance(position, pathList[position])
        Log.d("Carousel","createFragment: posssssssss")
        Log.d("Carousel", "createFragment: ${pathList[position]}" )
        fragments.add(carouselFragment)
        return carouselFragment
    }
}
