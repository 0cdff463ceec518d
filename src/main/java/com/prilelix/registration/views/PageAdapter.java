package com.prilelix.registration.views;

import android.support.v4.h.aa;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PageAdapter extends aa {

    /**
     * Pages are only appended, so a position indexes this list in insertion order.
     */
    private final List<PageHolder> pages = new ArrayList<>();

    @Override
    public int a() {
        return pages.size();
    }

    @Override
    public Object a(ViewGroup container, int position) {
        return pages.get(position).getView();
    }

    /**
     * Identity comparison works because the object returned for a position is the page's own View.
     */
    @Override
    public boolean a(View view, Object object) {
        return  view == object;
    }

    /**
     * instantiateItem adds no view to the container, so a page that leaves the offscreen range
     * keeps its view there, and nothing is removed.
     */
    @Override
    public void a(ViewGroup container, int position, Object object) {
    }

    public void addPage(PageHolder page){
        pages.add(page);
    }
}
