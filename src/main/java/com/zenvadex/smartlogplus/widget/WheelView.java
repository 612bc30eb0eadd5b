package com.zenvadex.smartlogplus.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

import app.ui.AdapterSource;
import app.ui.FlingGestureHandler;
import app.ui.IntRange;
import app.ui.WheelChangeListener;
import app.ui.WheelScrollingListener;
import app.ui.WheelRecycler;
import app.ui.WheelTouchListener;

// A vertical wheel picker: shows the items of an AdapterSource around the current item and
// lets the user drag or fling it; it settles on the item nearest the centre line.
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private static final int PADDING = 10;

    private int currentItem = 0;
    private int itemHeight = 0;
    private final boolean cyclic = false;
    private AdapterSource viewAdapter;
    private LinearLayout itemsLayout;
    private int firstItem;
    private int scrollOffset;
    private boolean flingActive;
    private final FlingGestureHandler scroller;
    private final WheelRecycler recycler = new WheelRecycler(this);
    private final List<WheelChangeListener> changingListeners = new LinkedList<WheelChangeListener>();
    private final List<WheelScrollingListener> scrollingListeners = new LinkedList<WheelScrollingListener>();
    private final Paint centerPaint = new Paint();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel(false);
        }

        @Override
        public void onInvalidated() {
            invalidateWheel(true);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scroller = new FlingGestureHandler(context, new WheelTouchListener(this));
        this.centerPaint.setColor(0x40808080);
    }

    public AdapterSource getViewAdapter() {
        return this.viewAdapter;
    }

    public void setViewAdapter(AdapterSource adapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterObserver(this.dataObserver);
        }
        this.viewAdapter = adapter;
        if (adapter != null) {
            adapter.registerObserver(this.dataObserver);
        }
        invalidateWheel(true);
    }

    public boolean isCyclic() {
        return this.cyclic;
    }

    public int getCurrentItem() {
        return this.currentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!this.cyclic) {
                return;
            }
            while (index < 0) {
                index += count;
            }
            index %= count;
        }
        if (index != this.currentItem) {
            this.scrollOffset = 0;
            int old = this.currentItem;
            this.currentItem = index;
            for (WheelChangeListener l : this.changingListeners) {
                l.onWheelChanged(this, old, index);
            }
            invalidate();
        }
    }

    public void addChangingListener(WheelChangeListener listener) {
        this.changingListeners.add(listener);
    }

    public void addScrollingListener(WheelScrollingListener listener) {
        this.scrollingListeners.add(listener);
    }

    // Called (through WheelTouchListener) when a scroll begins.
    public void onScrollFinished() {
        for (WheelScrollingListener l : this.scrollingListeners) {
            l.onWheelScrollStarted(this);
        }
    }

    // Called (through WheelTouchListener) when a scroll is over.
    public void stopScroll() {
        for (WheelScrollingListener l : this.scrollingListeners) {
            l.onWheelScrollEnded(this);
        }
    }

    public static boolean isFlingActive(WheelView wheel) {
        return wheel.flingActive;
    }

    public static void setFlingActive(WheelView wheel, boolean active) {
        wheel.flingActive = active;
    }

    public static int getScrollOffset(WheelView wheel) {
        return wheel.scrollOffset;
    }

    public static void setScrollOffset(WheelView wheel, int offset) {
        wheel.scrollOffset = offset;
    }

    public static FlingGestureHandler getScroller(WheelView wheel) {
        return wheel.scroller;
    }

    // Moves the wheel by delta pixels; whole items passed change the current item.
    public static void addScrollOffset(WheelView wheel, int delta) {
        wheel.doScroll(delta);
    }

    private int itemCount() {
        return this.viewAdapter == null ? 0 : this.viewAdapter.getCount();
    }

    private void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            this.recycler.clearAll();
            if (this.itemsLayout != null) {
                this.itemsLayout.removeAllViews();
            }
            this.scrollOffset = 0;
        } else if (this.itemsLayout != null) {
            this.recycler.recycleInvisible(this.itemsLayout, this.firstItem, new IntRange());
        }
        invalidate();
    }

    private int getItemHeight() {
        if (this.itemHeight != 0) {
            return this.itemHeight;
        }
        if (this.itemsLayout != null && this.itemsLayout.getChildAt(0) != null) {
            this.itemHeight = this.itemsLayout.getChildAt(0).getHeight();
            if (this.itemHeight != 0) {
                return this.itemHeight;
            }
        }
        return getHeight() / VISIBLE_ITEMS;
    }

    private void doScroll(int delta) {
        this.scrollOffset += delta;
        int height = getItemHeight();
        int count = itemCount();
        if (height == 0 || count == 0) {
            return;
        }
        int steps = this.scrollOffset / height;
        int pos = this.currentItem - steps;
        int rest = this.scrollOffset % height;
        if (Math.abs(rest) <= height / 2) {
            rest = 0;
        }
        if (this.cyclic) {
            if (rest > 0) {
                pos--;
                steps++;
            } else if (rest < 0) {
                pos++;
                steps--;
            }
            while (pos < 0) {
                pos += count;
            }
            pos %= count;
        } else if (pos < 0) {
            steps = this.currentItem;
            pos = 0;
        } else if (pos >= count) {
            steps = this.currentItem - count + 1;
            pos = count - 1;
        } else if (pos > 0 && rest > 0) {
            pos--;
            steps++;
        } else if (pos < count - 1 && rest < 0) {
            pos++;
            steps--;
        }
        int offset = this.scrollOffset;
        if (pos != this.currentItem) {
            setCurrentItem(pos);
        } else {
            invalidate();
        }
        this.scrollOffset = offset - steps * height;
        if (getHeight() > 0 && this.scrollOffset > getHeight()) {
            this.scrollOffset = this.scrollOffset % getHeight() + getHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return this.scroller.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        buildViewForMeasuring();
        int width = measureItems(widthSize, widthMode);
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            View first = this.itemsLayout.getChildAt(0);
            if (first != null) {
                this.itemHeight = first.getMeasuredHeight();
            }
            height = Math.max(this.itemHeight * VISIBLE_ITEMS, getSuggestedMinimumHeight());
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    private int measureItems(int widthSize, int mode) {
        if (this.itemsLayout == null) {
            createItemsLayout();
        }
        this.itemsLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.itemsLayout.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = this.itemsLayout.getMeasuredWidth();
        if (mode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = Math.max(width + 2 * PADDING, getSuggestedMinimumWidth());
            if (mode == MeasureSpec.AT_MOST && widthSize < width) {
                width = widthSize;
            }
        }
        this.itemsLayout.measure(MeasureSpec.makeMeasureSpec(Math.max(width - 2 * PADDING, 0), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutItems(r - l, b - t);
    }

    private void layoutItems(int width, int height) {
        if (this.itemsLayout != null) {
            this.itemsLayout.layout(0, 0, Math.max(width - 2 * PADDING, 0), height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemCount() == 0) {
            return;
        }
        if (rebuildItems()) {
            measureItems(getWidth(), MeasureSpec.EXACTLY);
            layoutItems(getWidth(), getHeight());
        }
        int height = getItemHeight();
        canvas.save();
        int top = (this.currentItem - this.firstItem) * height + (height - getHeight()) / 2;
        canvas.translate(PADDING, -top + this.scrollOffset);
        this.itemsLayout.draw(canvas);
        canvas.restore();
        int center = getHeight() / 2;
        canvas.drawRect(0, center - height / 2, getWidth(), center + height / 2, this.centerPaint);
    }

    private IntRange getItemsRange() {
        int height = getItemHeight();
        if (height == 0) {
            return null;
        }
        int first = this.currentItem;
        int count = 1;
        while (count * height < getHeight()) {
            first--;
            count += 2;
        }
        if (this.scrollOffset != 0) {
            if (this.scrollOffset > 0) {
                first--;
            }
            count++;
            int empty = this.scrollOffset / height;
            first -= empty;
            count += Math.abs(empty);
        }
        return new IntRange(first, count);
    }

    private boolean rebuildItems() {
        IntRange range = getItemsRange();
        if (range == null) {
            return false;
        }
        boolean updated;
        if (this.itemsLayout != null) {
            int first = this.recycler.recycleInvisible(this.itemsLayout, this.firstItem, range);
            updated = this.firstItem != first;
            this.firstItem = first;
        } else {
            createItemsLayout();
            updated = true;
        }
        if (!updated) {
            updated = this.firstItem != range.getStart() || this.itemsLayout.getChildCount() != range.getLength();
        }
        if (this.firstItem > range.getStart() && this.firstItem <= range.end()) {
            for (int i = this.firstItem - 1; i >= range.getStart(); i--) {
                if (!addViewItem(i, true)) {
                    break;
                }
                this.firstItem = i;
            }
        } else {
            this.firstItem = range.getStart();
        }
        int first = this.firstItem;
        for (int i = this.itemsLayout.getChildCount(); i < range.getLength(); i++) {
            if (!addViewItem(this.firstItem + i, false) && this.itemsLayout.getChildCount() == 0) {
                first++;
            }
        }
        this.firstItem = first;
        return updated;
    }

    private void createItemsLayout() {
        this.itemsLayout = new LinearLayout(getContext());
        this.itemsLayout.setOrientation(LinearLayout.VERTICAL);
    }

    private void buildViewForMeasuring() {
        if (this.itemsLayout != null) {
            this.recycler.recycleInvisible(this.itemsLayout, this.firstItem, new IntRange());
        } else {
            createItemsLayout();
        }
        int half = VISIBLE_ITEMS / 2;
        for (int i = this.currentItem + half; i >= this.currentItem - half; i--) {
            if (addViewItem(i, true)) {
                this.firstItem = i;
            }
        }
    }

    private boolean addViewItem(int index, boolean first) {
        View view = getItemView(index);
        if (view == null) {
            return false;
        }
        if (first) {
            this.itemsLayout.addView(view, 0);
        } else {
            this.itemsLayout.addView(view);
        }
        return true;
    }

    private View getItemView(int index) {
        int count = itemCount();
        if (count == 0) {
            return null;
        }
        if (!this.cyclic && (index < 0 || index >= count)) {
            return this.viewAdapter.getDropDownView(this.recycler.getOutOfRangeView(), this.itemsLayout);
        }
        while (index < 0) {
            index += count;
        }
        index %= count;
        return this.viewAdapter.getItemView(index, this.recycler.getScrapView(), this.itemsLayout);
    }
}
