/*
 * Shows one headline article in a WebView that serves as the header of a comment list, and lets a
 * logged-in user share the article or post comments and replies. onCreate picks one of two loading
 * paths. When the newstype extra equals "123", the article is fetched by newsid. Otherwise its
 * fields come from the "bundle" extra, are rendered at once and are refreshed from the server when
 * an id is present. The article fields, the comment list and the flags actiontype and isLandlord
 * are shared by all request callbacks, and every post or reply ends by switching actiontype back
 * to "get" and reloading the comments.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.CommentAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.CommentInfo;
import com.beltevo.alzf.shoujilinquan.model.NewsDetailBeen;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.BitmapUtils;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.HeaderAndFooterWrapper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class NotificationContentActivity extends BaseActvity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.et_comment)
    EditText et_comment;
    /**
     * adapter holds the comment rows; headerAndFooterWrapper wraps it with the article header and
     * is the adapter actually set on rv_comment, so refreshes are notified on the wrapper.
     */
    CommentAdapter adapter;
    HeaderAndFooterWrapper headerAndFooterWrapper;
    Intent intent2;
    private WebView webView;
    private InputMethodManager imm;
    boolean isShow;
    public String id;
    String url;
    public String title;
    public String content;
    /**
     * Article body used only on the newsid path; content is used on the bundle path.
     */
    public String dancontent;
    String shareUrl;
    private Bitmap bitmap;
    private String time;
    /**
     * Selects the head_evaluate request mode: "get" lists comments and "add" posts a top-level
     * comment. Both setbody and the getResult callback branch on it.
     */
    String actiontype = "get";
    String comment;
    Gson gson = new Gson();
    /**
     * True sends the typed text as a top-level comment through getResult; false sends it as a
     * reply to link_id through getSResult.
     */
    boolean isLandlord=true;
    String link_id;
    String reply_name;
    /**
     * Replaced by a new list on every comment reload; the click listener maps its position n to
     * entry n-1 of this list.
     */
    List<CommentInfo> commentInfoList = new ArrayList<>();
    private String newsid = "";
    private String newstype="";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_content);
        ButterKnife.bind(this);
        intent2 = getIntent();
        // newsid is read only by setnewbody on the "123" path.
        newsid = intent2.getStringExtra("newsid");

        // This must run before setWebView and any article request, because it inflates the header
        // and assigns webView.
        setRecyclerView();

        // On this path the bundle extra is never read and id stays null until the response
        // arrives, so initView skips getResult and show_newDeatil loads the comments itself.
        if ("123".equals(intent2.getStringExtra("newstype"))){
            show_newDeatil();
        }else{
            // initData2 fills the fields first so setWebView can render the passed content at
            // once; initData then reloads from the server only when the bundle supplied an id.
            initData2();
            setWebView();
            if (id != null) initData();
        }
        // Runs after the loading path is chosen, so on the bundle path id is already set and the
        // comments load here.
        initView();


    }

    private void initView() {
        toolbar.setMainTitle("头条详情").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationContentActivity.this.finish();
            }
        });
        iv_share.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        // imm is used later by the comment click listener and after sending, to show and hide the
        // keyboard.
        imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // actiontype is still "get" here, so this call fetches the comment list and posts nothing.
        if (id != null) getResult();

    }

    /**
     * Sets up the vertical comment list with the article header and the listeners that pick the
     * reply target.
     */
    private void setRecyclerView(){
        ManageUtils.setVerticalManage(rv_comment, LinearLayoutManager.VERTICAL);
        adapter = new CommentAdapter(commentInfoList);
        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(adapter);
        headerAndFooterWrapper.addHeaderView(setPopupHeadView());
        rv_comment.setAdapter(headerAndFooterWrapper);
        adapter.setOnItemClickListener(new BaseViewHolder.OnViewClickListener() {

            @Override
            public void onViewClick(View view, int position) {

                // Position 0 keeps a top-level comment. Any other position n targets comment n-1:
                // for example, position 3 reads commentInfoList.get(2), puts that name in the
                // hint, stores its id in link_id and clears reply_name.
                if (position==0){
                    isLandlord=true;
                }else{
                    imm.showSoftInput(view,InputMethodManager.RESULT_SHOWN);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    et_comment.setHint("回复"+commentInfoList.get(position-1).getName());
                    link_id=commentInfoList.get(position-1).getId();
                    reply_name="";
                    isLandlord=false;
                }

            }
        });
        // Any change in scroll state resets the target to a top-level comment and restores the
        // matching hint, which drops a reply target chosen earlier.
        rv_comment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                et_comment.setHint("回复楼主");
                isLandlord=true;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Renders content passed in the bundle without waiting for the network, with JavaScript on and
     * the cache bypassed; the same settings are applied again in the initData and show_newDeatil
     * callbacks.
     */
    private void setWebView() {
        webView.getSettings().setSupportZoom(true);

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        WebSettings webSettings = webView.getSettings();
        //设置默认的为utf-8
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);

    }

    /**
     * Wraps the body in a page whose style caps images at the view width. For example, "<p>a</p>"
     * becomes "<html><head><style>…</style></head><body><p>a</p></body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><style>img{max-width: 100%; width:auto; height: auto;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * Each value is read from the Bundle stored under the "bundle" extra. The bitmap field is
     * filled on a new thread and holds the share thumbnail once that thread finishes.
     */
    private void initData2() {

        Intent intent = getIntent();
        title = intent.getBundleExtra("bundle").getString("title");
        time = intent.getBundleExtra("bundle").getString("time");
        content = intent.getBundleExtra("bundle").getString("content");
        Log.e("content111",content);
        id = intent.getBundleExtra("bundle").getString("id");
        shareUrl = intent.getBundleExtra("bundle").getString("www");
        url = intent.getBundleExtra("bundle").getString("url");
        Log.e("urlllll", url + "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                bitmap = BitmapUtils.getbitmap(url);
            }
        }).start();
    }

    /**
     * Both share and send require login; without it, LoginActivity is opened instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share:
                if (SharedPreferencesUtils.isLogin(NotificationContentActivity.this))
                    share();
                else
                    IntentUtils.startActivity(LoginActivity.class);
                break;
            case R.id.tv_send:
                if (SharedPreferencesUtils.isLogin(NotificationContentActivity.this)) {
                    if (isCheck()) {

                        if (isLandlord) {
                            // Setting "add" makes setbody include uid and details, and makes the
                            // getResult callback reload the list afterwards.
                            actiontype = "add";
                            comment = et_comment.getText().toString().trim();
                            getResult();
                        } else {
                            comment = et_comment.getText().toString().trim();
                            getSResult();
                        }

                    }

                } else
                    IntentUtils.startActivity(LoginActivity.class);
                break;
        }
    }
    /**
     * Reads the id from the bundle extra again rather than from the id field.
     */
    private HashMap<String, String> setBody1() {
        HashMap<String, String> body = new HashMap<>();
        body.put("id", intent2.getBundleExtra("bundle").getString("id"));
        return body;
    }

    /**
     * Fetches the full article for the bundle id. The body is turned back into JSON by Gson and
     * parsed as NewsDetailBeen. When msg is null, the fields keep their bundle values and the
     * current content is rendered again.
     */
    private void initData() {
        APIUtil.getResult("get_one_headlines", setBody1(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                NewsDetailBeen headlineBean = gson.fromJson(gson.toJson(response.body()),
                        new TypeToken<NewsDetailBeen>() {
                        }.getType());
                if (headlineBean.getMsg() != null) {
                    content = headlineBean.getMsg().getContent();
                    title = headlineBean.getMsg().getTitle();
                    time = headlineBean.getMsg().getAdd_time();
                    id = headlineBean.getMsg().getId();
                    url = headlineBean.getMsg().getImg1();
                    shareUrl = headlineBean.getMsg().getWww() + "";
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            bitmap = BitmapUtils.getbitmap(url);
                        }
                    }).start();
                }
                webView.getSettings().setSupportZoom(true);

                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webView.getSettings().setLoadWithOverviewMode(true);
                WebSettings webSettings = webView.getSettings();
                //设置默认的为utf-8
                webSettings.setDefaultTextEncodingName("utf-8");
                webSettings.setBlockNetworkImage(false);
                webView.getSettings().setJavaScriptEnabled(true);
                webSettings.setBlockNetworkImage(false);
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);

            }

            @Override
            public void jsonFail(Exception e) {
            }

            @Override
            public void error(Response<Object> response) {
            }

            @Override
            public void failure(Throwable t) {

            }
        });
    }

    /**
     * Builds a web link card from shareUrl, with title used as both title and description. The
     * thumbnail comes from bitmap through bitmap2Bytes with 30, and the share panel offers WeChat
     * and WeChat Moments.
     */
    private void share() {

        LogUtil.e("shareUrl" + shareUrl);
        LogUtil.e("url" + url);
        LogUtil.e("title" + title);
        LogUtil.e("content" + content);
        UMWeb web = new UMWeb(shareUrl);
        UMImage image = new UMImage(this, BitmapUtils.bitmap2Bytes(bitmap, 30));
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(title);
        new ShareAction(NotificationContentActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).open();
    }


    /**
     * Blocks sending only when the field holds zero characters, and shows a toast in that case.
     */
    private boolean isCheck() {
        boolean isReady = true;
        if (et_comment.getText().length() == 0) {
            ToastUtil.showText(this, "评论内容不能为空");
            isReady = false;
        }

        return isReady;
    }

    /**
     * The header is inflated against rv_comment with attachToRoot false, so it gets list layout
     * parameters without being added to the list. The webView field is assigned from it here.
     */
    private View setPopupHeadView() {
        View view = LayoutInflater.from(NotificationContentActivity.this).inflate(R.layout.head_comment, rv_comment, false);
        ImageView iv_error = (ImageView) view.findViewById(R.id.iv_error);
        webView = (WebView) view.findViewById(R.id.webView);
        iv_error.setOnClickListener(NotificationContentActivity.this);

        return view;
    }

    /**
     * For example, "get" with id "7" gives {actiontype=get, headline_id=7}; "add" also carries the
     * stored uid and the trimmed comment.
     */
    private HashMap<String, String> setbody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", actiontype);
        body.put("headline_id", id);
        if (actiontype.equals("add")) {
            body.put("uid", SharedPreferencesUtils.getUid(NotificationContentActivity.this) + "");
            body.put("details", comment);
        }
        return body;
    }

    /**
     * In "get" mode, reads the msg member as text, parses it into a new list and refreshes through
     * the wrapper. In "add" mode, the post is followed by a reload.
     */
    private void getResult() {
        APIUtil.getResult("head_evaluate", setbody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                if (actiontype.equals("get")) {
                    try {
                        JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                        String msg = jsonObject.getString("msg");
                        LogUtil.e("msg" + msg);
                        commentInfoList =gson.fromJson(msg, new TypeToken<List<CommentInfo>>() {
                        }.getType());
                        adapter.setData(commentInfoList);
                        headerAndFooterWrapper.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // actiontype is reset before the nested call so that the call lists comments
                    // instead of posting the same text again.
                    actiontype = "get";
                    getResult();
                    et_comment.setText("");
                    rv_comment.scrollToPosition(1);
                    imm.hideSoftInputFromWindow(tv_send.getWindowToken(), 0); //强制隐藏键盘
                }
            }

            @Override
            public void jsonFail(Exception e) {

            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {

            }
        });
    }

    /**
     * Reply body: link_id is the id of the comment chosen in the click listener, and reply_name is
     * the empty string that listener stores.
     */
    private HashMap<String, String> setSbody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", SharedPreferencesUtils.getUid(NotificationContentActivity.this) + "");
        body.put("headline_id", id);
        body.put("details", comment);
        body.put("link_id", link_id);
        body.put("reply_name", reply_name);
        return body;
    }

    /**
     * Posts a reply to head_evaluate_detail, then clears the input, hides the keyboard and reloads
     * the list in "get" mode.
     */
    private void getSResult() {
        APIUtil.getResult("head_evaluate_detail", setSbody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                et_comment.setText("");
                rv_comment.scrollToPosition(1);
                imm.hideSoftInputFromWindow(tv_send.getWindowToken(), 0); //强制隐藏键盘
                actiontype = "get";
                getResult();

            }

            @Override
            public void jsonFail(Exception e) {

            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {

            }
        });

    }

    /**
     * The empty-string prefix turns newsid into text before it is put in the map.
     */
    private HashMap<String, String> setnewbody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("id",""+ newsid);
        Log.e("body", "" + body.toString());
        return body;
    }

    /**
     * Fetches the article by newsid and keeps its body in dancontent. The WebView is configured
     * and loaded only when msg is non-null, and getResult runs last because id is set only from
     * this response.
     */
    private void show_newDeatil() {
        APIUtil.getResult("get_one_headlines", setnewbody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                NewsDetailBeen headlineBean = gson.fromJson(gson.toJson(response.body()),
                        new TypeToken<NewsDetailBeen>() {
                        }.getType());
                if (headlineBean.getMsg() != null) {
                    dancontent = headlineBean.getMsg().getContent();
                    title = headlineBean.getMsg().getTitle();
                    time = headlineBean.getMsg().getAdd_time();
                    id = headlineBean.getMsg().getId();
                    url = headlineBean.getMsg().getImg1();
                    shareUrl = headlineBean.getMsg().getWww() + "";
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            bitmap = BitmapUtils.getbitmap(url);
                        }
                    }).start();
                    webView.getSettings().setSupportZoom(true);

                    webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    webView.getSettings().setLoadWithOverviewMode(true);
                    WebSettings webSettings = webView.getSettings();
                    //设置默认的为utf-8
                    webSettings.setDefaultTextEncodingName("utf-8");
                    webSettings.setBlockNetworkImage(false);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webSettings.setBlockNetworkImage(false);
                    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                    Log.e("content2l", dancontent + "");
                    webView.loadDataWithBaseURL(null, getHtmlData(dancontent + ""), "text/html", "utf-8", null);
                    Log.e("time", dancontent);
                    getResult();

                }
            }

            @Override
            public void jsonFail(Exception e) {
            }

            @Override
            public void error(Response<Object> response) {
            }

            @Override
            public void failure(Throwable t) {
            }
        });
    }
}
