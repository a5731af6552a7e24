/*
 * Pages ClassificationFragment objects in a ViewPager through FragmentPagerAdapter: getItem
 * returns the fragment at a position and getCount returns the list size. The list starts empty,
 * and callers either fill the one returned by getClassificationFragmentList or swap in another
 * with the setter.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.beltevo.alzf.shoujilinquan.ui.fragment.ClassificationFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassificationPagerAdapter extends FragmentPagerAdapter {


   List<ClassificationFragment> classificationFragmentList;

   public ClassificationPagerAdapter(FragmentManager fm) {
      super(fm);
      classificationFragmentList = new ArrayList<>();
   }

   /**
    * Return the Fragment associated with a specified position.
    *
    * @param position
    */
   @Override
   public Fragment getItem(int position) {
      return classificationFragmentList.get(position);
   }

   @Override
   public int getCount() {
      return classificationFragmentList.size();
   }

   public List<ClassificationFragment> getClassificationFragmentList() {
      return classificationFragmentList;
   }

   /**
    * Replacing the list does not notify the pager, so the caller has to call notifyDataSetChanged
    * afterwards.
    */
   public void setClassificationFragmentList(List<ClassificationFragment> classificationFragmentList) {
      this.classificationFragmentList = classificationFragmentList;
   }
}
