/*
 * Footer row for a RecyclerView that centers a small ProgressBar and starts with it hidden.
 */
package com.garvario.sr.rv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Load-more row: status 0 shows the spinner while a page loads, status 1 hides it.
 */
public class LoadMoreFooterView extends FrameLayout {
    private ProgressBar progressBar;

    public LoadMoreFooterView(Context context) {
        super(context);
        // RecyclerView.LayoutParams let the view be added as a list row, spanning the list's width
        // and only as tall as the spinner.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setStatus(1);
    }

    public void setStatus(int status) {
        // Every status other than 0 hides the spinner. INVISIBLE, unlike GONE, keeps its space, so
        // the footer's height stays the same in both states.
        progressBar.setVisibility(status == 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
