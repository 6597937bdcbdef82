/*
 * Reads the URL list from the launching intent and backs a HackyViewPager with an adapter. The
 * adapter builds one full-size ImageView per page, loads its image, and removes the view when the
 * pager destroys that page.
 */
package com.pritera.store.buyer.ui.photoview;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.ui.ThemedActivity;
import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.view.HackyViewPager;

import java.util.ArrayList;

/**
 * Full-screen viewer: swipes through the "EXTRA_KEY_URLS" images, opening at "EXTRA_KEY_INDEX"
 * (0 when absent).
 */
public class ImageViewPagerActivity extends ThemedActivity {

    /**
     * Assigned before setAdapter, because the adapter reads it for its page count and for each
     * page's image.
     */
    private ArrayList<String> urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view_pager);
        urls = getIntent().getStringArrayListExtra("EXTRA_KEY_URLS");
        HackyViewPager viewPager = (HackyViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // instantiateItem returns the ImageView itself as the page key, so a view matches
                // its key only by identity.
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageViewPagerActivity.this);
                ImageLoader.loadImage(imageView, urls.get(position));
                // The pager does not add the page itself, so the view must be in the container
                // before it is returned.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Runs after setAdapter so that the index has pages to select; for example, index 2 with
        // three URLs opens the last image.
        viewPager.setCurrentItem(getIntent().getIntExtra("EXTRA_KEY_INDEX", 0));
    }
}
