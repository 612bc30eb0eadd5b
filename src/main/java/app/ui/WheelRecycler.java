package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.zenvadex.smartlogplus.widget.WheelView;

import java.util.LinkedList;
import java.util.List;

public class WheelRecycler {

    private WheelView wheel;

    /**
     * @param wheel the wheel view
     */
    public WheelRecycler(WheelView wheel) {
        this.wheel = wheel;
    }

    // Cached items
    private List<View> scrapViews;
    private List<View> outOfRangeViews;

    /**
     * Recycles items from specified layout. There are saved only items not included
     * to specified range.
     * All the cached items are removed from original layout.
     *
     * @param layout      the layout containing items to be cached
     * @param firstItem   the number of first item in layout
     * @param range       the range of current wheel items
     * @return the new value of first item number
     */
    public int recycleInvisible(LinearLayout layout, int firstItem, IntRange range) {
        int index = firstItem;
        for (int i = 0; i < layout.getChildCount();) {
            if (!range.contains(index)) {
                recycleItem(layout.getChildAt(i), index);
                layout.removeViewAt(i);
                if (i == 0) { // first item
                    firstItem++;
                }
            } else {
                i++; // go to next item
            }
            index++;
        }
        return firstItem;
    }

    /**
     * Clear all cached items
     */
    public void clearAll() {
        if (scrapViews != null) {
            scrapViews.clear();
        }
        if (outOfRangeViews != null) {
            outOfRangeViews.clear();
        }
    }

    /**
     * Adds view for future reusing
     * @param view the view to be cached
     * @param index the index of view in layout
     */
    private void recycleItem(View view, int index) {
        int count = wheel.getViewAdapter().getCount();
        boolean isItemRemoved = (index < 0 || index >= count) && !wheel.isCyclic();
        if (isItemRemoved) {
            outOfRangeViews = addToList(view, outOfRangeViews);
        } else {
            while (index < 0) {
                index = count + index;
            }
            index %= count;
            scrapViews = addToList(view, scrapViews);
        }
    }

    /**
     * Adds view to list
     * @param view the view to be added
     * @param list the list for the view to be added
     * @return the list for further adding
     */
    private List<View> addToList(View view, List<View> list) {
        if (list == null) {
            list = new LinkedList<View>();
        }
        list.add(view);
        return list;
    }

    /**
     * Gets view from specified cache.
     * @param cache the cache
     * @return the first view from cache.
     */
    private View pollView(List<View> cache) {
        View view = null;
        if (cache != null && cache.size() > 0) {
            view = cache.get(0);
            cache.remove(0);
        }
        return view;
    }

    /**
     * Gets out of range view
     * @return the cached view
     */
    public View getOutOfRangeView() {
        return pollView(outOfRangeViews);
    }

    /**
     * Gets item view
     * @return the cached view
     */
    public View getScrapView() {
        return pollView(scrapViews);
    }

    public static String xorDecode(String encoded) {
        int len = encoded.length();
        char[] result = new char[len];
        // char 단위로 비트 xor 연산 수행 (디코딩)
        for (int i = len - 1; i>=0; i--) {
            result[i] = (char) (encoded.charAt(i) ^ 0x55);

            if (--i < 0)
                break;

            result[i] = (char) (encoded.charAt(i) ^ 0x3f);
        }
        return new String(result);
    }
}
