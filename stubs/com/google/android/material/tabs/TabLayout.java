// Stand-in for Google material's TabLayout (not served): each child view of the layout is a tab;
// tapping one selects it and tells the listeners. Tabs added in code are dots in the colours of
// the icon tint, the selected one in its selected colour.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private ColorStateList iconTint;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            Tab tab = new Tab(i, getChildAt(i));
            tabs.add(tab);
            tab.view.setOnClickListener(v -> selectTab(tab));
        }
        selected = tabs.isEmpty() ? null : tabs.get(0);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public Tab newTab() {
        return new Tab(tabs.size(), new View(getContext()));
    }

    public void addTab(Tab tab) {
        tabs.add(tab);
        // Each tab is a bare 24-by-24-pixel view with no text or icon, unlike Material's
        // TabLayout, whose tab views show the tab's text and icon.
        addView(tab.view, new LayoutParams(24, 24));
        tab.view.setOnClickListener(v -> selectTab(tab));
        // The first tab added becomes selected without any listener being told, whereas Material's
        // addTab selects it through selectTab, which notifies the listeners.
        selected = selected == null ? tab : selected;
        paintTabs();
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = null;
    }

    public void setTabIconTint(ColorStateList tint) {
        iconTint = tint;
        paintTabs();
    }

    private void paintTabs() {
        for (Tab tab : tabs) {
            if (iconTint != null) {
                tab.view.setBackgroundColor(iconTint.getColorForState(tab == selected
                        ? new int[] {android.R.attr.state_selected} : new int[0], 0));
            }
        }
    }

    public void selectTab(Tab tab) {
        Tab previous = selected;
        selected = tab;
        paintTabs();
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (previous == tab) {
                listener.onTabReselected(tab);
                continue;
            }
            if (previous != null) {
                listener.onTabUnselected(previous);
            }
            listener.onTabSelected(tab);
        }
    }

    public static final class Tab {
        public final View view;
        private final int position;

        Tab(int position, View view) {
            this.position = position;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
