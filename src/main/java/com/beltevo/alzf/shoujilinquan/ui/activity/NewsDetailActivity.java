/*
 * Shows one headline's body in a WebView. onCreate reads newsid from the intent and starts the
 * headlines_details request before initView sets up the toolbar and loads an empty page. When the
 * reply arrives, its content replaces that page, wrapped by getHtmlData in a minimal HTML
 * document. Failed requests change nothing, so the empty page stays.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.model.NewsDetailBeen;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;

import java.util.HashMap;

import retrofit2.Response;

public class NewsDetailActivity extends BaseActvity {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    Intent intent;

    /**
     * Starts empty and is set only by a successful reply that has a msg.
     */
    private String newscontent = "";//头条的内容

    private String newsid = "";//头条的id
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        intent= getIntent();
        // getStringExtra returns null when the extra is missing, and that null then goes into the
        // request body as id.
        newsid =  intent.getStringExtra("newsid");

        show_newDeatil();
        initView();

    }

    private void initView() {
        toolbar.setMainTitle("头条详情")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        setWebView();

    }

    /**
     * Single-column layout with overview mode fits the content to the view width; network images
     * are allowed, JavaScript runs, and the cache is bypassed.
     */
    private void setWebView() {
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // With a null base URL, relative links and image paths in the content have no page address
        // to resolve against.
        webView.loadDataWithBaseURL(null,getHtmlData(newscontent), "text/html", "utf-8", null) ;
        Log.e("newscont",""+ newscontent);

    }

    /**
     * Wraps a body fragment in html, head and body tags, with a style that shrinks images to the
     * view width while keeping their aspect ratio; for "<p>hi" the body part becomes
     * <body><p>hi</p></body>.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><style>img{max-width: 100%; width:auto; height: auto;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</p></body></html>";
    }
    /**
     * The request body has the single field id.
     */
    private HashMap<String, String> setnewbody() {

        HashMap<String, String> body = new HashMap<>();

        body.put("id", newsid);

        Log.e("body11", "" + body.toString());
        return body;
    }
    private void show_newDeatil() {

        APIUtil.getResult("headlines_details", setnewbody(), new RetrofitInterface() {

            @Override
            public void succeed(Response<Object> response) {
                // The untyped reply body is turned back into JSON and parsed as NewsDetailBeen.
                NewsDetailBeen headlineBean  = gson.fromJson(gson.toJson(response.body()), new TypeToken<NewsDetailBeen>() {
                }.getType());

                // A reply without msg leaves the empty page in place.
                if (headlineBean.getMsg() != null) {
                    newscontent = headlineBean.getMsg().getContent();
                    Log.e("newscontent",newscontent);
                    // the page was first loaded before the content arrived
                    webView.loadDataWithBaseURL(null, getHtmlData(newscontent), "text/html", "utf-8", null);
                }

            }

            // Error, failure and bad JSON are all ignored, with nothing shown to the user.
            @Override
            public void error(Response<Object> response) {
            }

            @Override
            public void failure(Throwable t) {
            }

            @Override
            public void jsonFail(Exception e) {

            }
        });

    }
}
