/*
 * Builds a reader page only from its argument bundle, so the framework can recreate the fragment
 * with the same content. newInstance packs the title, link, description, date and item action.
 * onCreateView reads them back and renders the title as HTML-styled text. It also gives the web
 * view a ContentWebViewClient, which receives this fragment and so can call showProgress and
 * hideProgress.
 */
package com.mivorio.dev2392.app231134;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One reader page: the entry's title and date over a web view showing its description, or loading
 * its link when the item action is OPEN_LINK_IN_APP.
 */
public class RSSContentFragment extends Fragment {
    static final String TITLE = "title", LINK = "link", DESCRIPTION = "description", DATE = "date",
            ITEM_ACTION = "item_action";

    ExtendedWebView webView;
    private ProgressBar progress;
    boolean pageLoading = false;

    static RSSContentFragment newInstance(String title, String link, String description, String date,
            ItemAction action) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(LINK, link);
        args.putString(DESCRIPTION, description);
        args.putString(DATE, date);
        args.putSerializable(ITEM_ACTION, action);
        RSSContentFragment fragment = new RSSContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rss_content_fragment, container, false);
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.content_title)).setText(Html.fromHtml(args.getString(TITLE)));
        ((TextView) view.findViewById(R.id.content_date)).setText(args.getString(DATE));
        progress = (ProgressBar) view.findViewById(R.id.content_progress);
        webView = (ExtendedWebView) view.findViewById(R.id.content_webview);
        webView.setWebViewClient(new ContentWebViewClient(this));
        // Any action other than OPEN_LINK_IN_APP, including a missing one, shows the stored
        // description.
        if (args.getSerializable(ITEM_ACTION) == ItemAction.OPEN_LINK_IN_APP) {
            webView.loadUrl(args.getString(LINK));
        } else {
            // The link is the base URL, so relative links and images in the description resolve
            // against the entry's page.
            webView.loadDataWithBaseURL(args.getString(LINK), args.getString(DESCRIPTION), "text/html", "utf-8", null);
        }
        return view;
    }

    void showProgress() {
        // progress is only set in onCreateView, so these two methods need the view to exist first.
        progress.setVisibility(View.VISIBLE);
    }

    void hideProgress() {
        progress.setVisibility(View.GONE);
    }
}
