/*
 * Supplies a FragmentPager with one fragment per bundled drawable. Each fragment loads its image
 * through Glide, and the last page adds a button that opens MainActivity and closes the hosting
 * activity. That activity is held in a static weak reference, set through setForActivity and read
 * directly by the fragments' click handler. The image count is also published as a static value
 * that the dot indicator reads.
 */
package com.lanrilia.pdf_two.ui.main.viewpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.ui.main.activity.MainActivity;

import java.lang.ref.WeakReference;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private static final int[] IMAGES = new int[]{
            R.drawable.pctureone,
            R.drawable.pcturetwo,
            R.drawable.pcturethree,
    };
    /**
     * Fixed from the array's length when the class loads; Circle reads it as its dot count.
     */
    public static int sum = IMAGES.length;

    /**
     * Static, so every adapter and fragment shares the last activity passed to setForActivity. The
     * weak reference lets that activity be collected after it goes away.
     */
    private static WeakReference<Activity> activity;

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setForActivity(Activity activity){
        MyPagerAdapter.activity = new WeakReference<>(activity);
    }

    public Activity getForActivity(){
        // Returns null both before any setForActivity call and after the referenced activity has
        // been collected.
        return MyPagerAdapter.activity == null ? null : MyPagerAdapter.activity.get();
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    @Override
    public Fragment getItem(int position) {
        return MyFragment.newInstance(position);
    }

    public static class MyFragment extends Fragment {

        private int mBaseIndex;

        /**
         * Shared by both page layouts: a placeholder colour while loading, no fade-in animation,
         * and images cropped to fill the ImageView.
         */
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(R.color.alpha_color)
                .centerCrop();

        /**
         * The index is stored both in the field and in the arguments Bundle. Only the Bundle
         * survives when the system recreates the fragment.
         */
        static MyFragment newInstance(int position){
            MyFragment newFragment = new MyFragment();
            newFragment.setBaseIndex(position);
            Bundle args = new Bundle();
            args.putInt("index", position);
            newFragment.setArguments(args);

            return newFragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Restores the index from the arguments after recreation, when the field would
            // otherwise hold the default 0.
            if (getArguments() != null) {
                setBaseIndex(getArguments().getInt("index"));
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // With three images, pages 0 and 1 show only an image and page 2 gets the button
            // layout.
            if (getBaseIndex() == IMAGES.length - 1){
                return initForButton(inflater);
            }else {
                return showImages(inflater);
            }
        }

        public void setBaseIndex(int baseIndex) {
            mBaseIndex =baseIndex;
        }

        public int getBaseIndex() {
            return mBaseIndex;
        }

        public View initForButton(LayoutInflater inflater){
            View inflate = inflater.inflate(R.layout.item_two, null);
            Button button = inflate.findViewById(R.id.button);
            ImageView imageView = inflate.findViewById(R.id.imageView);

            // Loads through the application context rather than the fragment, with a thumbnail at
            // half resolution shown first.
            Glide.with(MyApplication.context)
                    .load(IMAGES[IMAGES.length-1])
                    .thumbnail(0.5f)
                    .apply(options)
                    .into(imageView);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Relies on setForActivity having been called with an activity that is still
                    // alive. The stored activity builds the intent and is then finished, so
                    // leaving the last page removes it.
                    Intent intent = new Intent(activity.get(), MainActivity.class);
                    startActivity(intent);
                    activity.get().finish();
                }
            });
            return inflate;
        }

        public View showImages(LayoutInflater inflater){
            View view = inflater.inflate(R.layout.item_one, null);
            ImageView imageView = view.findViewById(R.id.imageView);

            Glide.with(MyApplication.context)
                    .load(IMAGES[getBaseIndex()])
                    .thumbnail(0.5f)
                    .apply(options)
                    .into(imageView);
            return view;
        }
    }
}
