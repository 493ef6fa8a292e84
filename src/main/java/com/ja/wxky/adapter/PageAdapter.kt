/*
 * Serves a fixed list of fragments to a ViewPager2. Page count and order follow fragmentList, and
 * createFragment returns the stored instance rather than a new one.
 */
package com.ja.wxky.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PageAdapter(fragmentActivity: FragmentActivity, private val fragmentList: ArrayList<Fragment>) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return fragmentList.size
    }
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
