/*
 * Supplies a ViewPager with one ImageView page per entry of images, each inflated from
 * pager_image. Both public fields must be set before the pager first asks for a count or a page.
 */
package pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvenix.android.font.pal.xyz.R;

/**
 * One page per drawable id in images.
 */
public class IconPagerAdapter extends PagerAdapter {
    public int[] images;
    public LayoutInflater inflater;

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated unattached and then added by hand on the next lines; the returned
        // view doubles as the page key that isViewFromObject compares.
        ImageView page = (ImageView) inflater.inflate(R.layout.pager_image, container, false);
        page.setImageResource(images[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        container.removeView((View) page);
    }

    @Override
    public boolean isViewFromObject(View view, Object page) {
        return view == page;
    }
}
