/*
 * Implements a horizontally scrolling bar of text tabs, each holding a display name and an
 * optional data string. Each tab exists twice: as a Tab object in mTabs and as its view in the
 * inner LinearLayout, both appended and removed together so a list index matches a child position.
 * mCurrentTab holds the selected index, or -1 when none, and every add, remove or select call
 * updates it, moves the underline and bold text, and usually notifies the select listener. A tab's
 * click and long-click handlers look up its current index in mTabs and route through selectTab or
 * the long-click listener.
 */
package com.sellalin.briletec.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellalin.briletec.R;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {

    public LinearLayout mParent;
    public Context mContext;
    public List<Tab> mTabs;
    public Paint mTestPaint;

    public int mTextColor, mStateColor;

    /**
     * -1 means no selection; getSelectedTab and the removal logic depend on this value.
     */
    public int mCurrentTab = -1;
    public OnTabSelectListener mOnTabSelectListener;
    public OnTabLongClickListener mOnTabLongClickListener;

    public TabLayout(Context context) {
        super(context);
        init();
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mContext = super.getContext();
        super.setHorizontalScrollBarEnabled(false);
        mParent = new LinearLayout(mContext);
        mParent.setGravity(Gravity.CENTER);
        mParent.setOrientation(LinearLayout.HORIZONTAL);
        // HorizontalScrollView accepts only one direct child, so every tab view goes into mParent
        // rather than into the scroll view itself.
        super.addView(mParent, new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        mTabs = new ArrayList<>();
        mTestPaint = new Paint();
        mTestPaint.setAntiAlias(true);
        // Copies the default TextView text size so measureText in Tab.setName measures names at
        // the size the tab's own TextView draws them.
        mTestPaint.setTextSize(new TextView(mContext).getPaint().getTextSize());
        mTextColor = mContext.getResources().getColor(R.color.black);
        mStateColor = mContext.getResources().getColor(R.color.colorPrimary);
    }

    public boolean containsData(String data) {
        return getDataIndex(data) != -1;
    }

    /**
     * Returns the first matching index, so duplicate data values resolve to the lowest position; a
     * null argument matches a tab whose data is null.
     */
    public int getDataIndex(String data) {
        for(int i = 0; i < mTabs.size(); i++) {
            Tab tab = mTabs.get(i);
            if(tab.getData() == null) {
                if(data == null) {
                    return i;
                }
            } else if(tab.getData().equals(data)) {
                return i;
            }
        }
        return -1;
    }

    public void addTab(String name, String data) {
        Tab tab = new Tab(name, data);
        mTabs.add(tab);
        mParent.addView(tab.getView());
        // Only the first tab added while nothing is selected is auto-selected; later addTab calls
        // leave the selection and listener untouched.
        if(mCurrentTab == -1) {
            mCurrentTab = mTabs.size() - 1;
            tab.setSelected(true);
            if(mOnTabSelectListener != null) {
                mOnTabSelectListener.onSelect(tab, mCurrentTab);
            }
        }
    }

    public void addTabAndSelect(String name, String data) {
        Tab tab = new Tab(name, data);
        mTabs.add(tab);
        mParent.addView(tab.getView());
        // The range check skips deselection when mCurrentTab is -1, i.e. the bar was empty or had
        // no selection.
        if (mCurrentTab >= 0 && mCurrentTab < getTabCount()) {
            mTabs.get(mCurrentTab).setSelected(false);
        }
        mCurrentTab = mTabs.indexOf(tab);
        tab.setSelected(true);
        if (mOnTabSelectListener != null) {
            mOnTabSelectListener.onSelect(tab, mCurrentTab);
        }
    }

    public void removeTab(int index) {
        if (index < 0 || index >= getTabCount()) {
            return;
        }
        Tab tab = mTabs.remove(index);
        mParent.removeView(tab.getView());
        // Removing the selected tab passes selection to the tab that slid into its index; with
        // tabs 0..3 and 1 selected, removing 1 selects the former tab 2, now at index 1, and
        // reports index 1.
        if (mCurrentTab == index) {
            // True when the removed index is still in range, meaning a following tab shifted into
            // it.
            if (getTabCount() >= mCurrentTab + 1) {
                tab = mTabs.get(mCurrentTab);
                tab.setSelected(true);
                if (mOnTabSelectListener != null) {
                    mOnTabSelectListener.onSelect(tab, mCurrentTab);
                }
            } else {
                // The removed tab was last, so the new last tab is chosen; if the list became
                // empty this is -1 and the listener receives null with -1.
                mCurrentTab = getTabCount() - 1;
                if (mCurrentTab != -1) {
                    mTabs.get(mCurrentTab).setSelected(true);
                }
                if (mOnTabSelectListener != null) {
                    mOnTabSelectListener.onSelect(mCurrentTab == -1 ? null : mTabs.get(mCurrentTab), mCurrentTab);
                }
            }
        } else if (mCurrentTab > index) {
            mCurrentTab -= 1;
        }
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public Tab getTab(int index) {
        // Only -1 is mapped to null; any other out-of-range index throws from the list.
        return index == -1 ? null : mTabs.get(index);
    }

    public Tab getSelectedTab() {
        return mCurrentTab == -1 ? null : mTabs.get(mCurrentTab);
    }

    public int getSelectedTabIndex() {
        return mCurrentTab;
    }

    /**
     * Clamps the index rather than rejecting it: negative becomes 0, and with 3 tabs selectTab(7)
     * selects index 2; the listener fires even when the index is unchanged.
     */
    public void selectTab(int index) {
        if (index < 0) {
            index = 0;
        }
        if (getTabCount() == 0) {
            if(mCurrentTab >= 0 && mCurrentTab < getTabCount()) {
                mTabs.get(mCurrentTab).setSelected(false);
            }
            mCurrentTab = -1;
        } else {
            if (index >= getTabCount()) {
                index = getTabCount() - 1;
            }
            if (mCurrentTab >= 0 && mCurrentTab < getTabCount()) {
                mTabs.get(mCurrentTab).setSelected(false);
            }
            mCurrentTab = index;
            mTabs.get(mCurrentTab).setSelected(true);
        }
        if (mOnTabSelectListener != null) {
            mOnTabSelectListener.onSelect(mCurrentTab == -1 ? null : mTabs.get(mCurrentTab), mCurrentTab);
        }
    }

    public void setTextColor(int color) {
        mTextColor = color;
        for (Tab tab : mTabs) {
            tab.setTextColor(color);
        }
    }

    public void setStateColor(int stateColor) {
        mStateColor = stateColor;
        for (Tab tab : mTabs) {
            tab.setStateColor(stateColor);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        mOnTabSelectListener = onTabSelectListener;
    }

    public void setOnTabLongClickListener(OnTabLongClickListener l) {
        mOnTabLongClickListener = l;
    }

    /**
     * Converts dp to pixels with rounding; 15dp at density 2.0 gives 30.5, truncated to 30.
     */
    public int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public interface OnTabSelectListener {
        void onSelect(Tab tab, int index);
    }

    public interface OnTabLongClickListener {
        void onLongClick(Tab tab, int index);
    }

    /**
     * An inner class, so each tab reads the bar's context, measuring paint, colours, listeners and
     * tab list.
     */
    public class Tab {
        public TextView display;
        public View stateView;
        public RelativeLayout view;
        public String name;
        public String data;

        public Tab(String name, String data) {
            // createView must run first, because setName and the colour setters write into display
            // and stateView.
            createView();
            setName(name);
            setData(data);
            // New tabs take the colours last given to the bar's setTextColor and setStateColor.
            setTextColor(mTextColor);
            setStateColor(mStateColor);
        }

        private void createView() {
            RelativeLayout layout = new RelativeLayout(mContext);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            layout.setLayoutParams(layoutParams);
            // 15dp of horizontal padding on each side spaces neighbouring tabs apart.
            layout.setPadding(dip2px(15), 0, dip2px(15), 0);

            display = new TextView(mContext);
            RelativeLayout.LayoutParams lp =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(display, lp);

            // Underline indicator shown under the selected tab
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, dip2px(1));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            stateView = new View(mContext);
            layout.addView(stateView, params);

            // The index is looked up at click time because removals shift positions after the tab
            // was created; clicking the already selected tab does nothing.
            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = mTabs.indexOf(Tab.this);
                    if (getSelectedTabIndex() != index) {
                        selectTab(index);
                    }
                }
            });
            layout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnTabLongClickListener != null) {
                        mOnTabLongClickListener.onLongClick(Tab.this, mTabs.indexOf(Tab.this));
                    }
                    // Returning true consumes the long press, so a click is not delivered
                    // afterwards, whether or not a listener is set.
                    return true;
                }
            });
            view = layout;
            // Tabs start unselected; the bar's add, remove and select methods decide which one is
            // highlighted.
            setSelected(false);
        }

        private RelativeLayout getView() {
            return view;
        }

        /**
         * GONE hides the underline; fake bold thickens the glyphs without switching typeface.
         */
        private void setSelected(boolean state) {
            stateView.setVisibility(state ? View.VISIBLE : View.GONE);
            display.getPaint().setFakeBoldText(state);
        }

        private void setTextColor(int color) {
            display.setTextColor(color);
        }

        private void setStateColor(int color) {
            stateView.setBackgroundColor(color);
        }

        public String getData() {
            return data;
        }

        public String getName() {
            return name;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setName(String name) {
            this.name = name;
            display.setText(name);
            // Size the underline to the measured text width
            int measureWidth = (int) mTestPaint.measureText(name);
            // Adds 5 pixels of slack to the measured width; setLayoutParams is called again so the
            // changed width takes effect on the next layout.
            stateView.getLayoutParams().width = measureWidth + 5;
            stateView.setLayoutParams(stateView.getLayoutParams());
        }
    }
}
