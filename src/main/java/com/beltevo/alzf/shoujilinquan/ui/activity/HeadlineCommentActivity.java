/*
 * Shows one headline comment with its replies and lets a logged-in user post a reply. On create it
 * reads the main comment's fields from intent extras, then fetches the replies to that comment's
 * id; the main comment is put at position 0 above them. Tapping a row or scrolling sets
 * reply_name, which decides whether a post answers the main comment or a named reply author.
 * Sending checks login and non-empty input and posts through getSResult, whose success re-runs
 * getResult so the list reloads.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class HeadlineCommentActivity extends BaseActvity implements View.OnClickListener {

    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_headline_comment)
    RecyclerView rv_headline_comment;

    /**
     * Built once in initView; later loads hand it a new list through setData instead of creating a
     * new adapter.
     */
    CommentAdapter adapter;

    /**
     * Holds the main comment at index 0 followed by the fetched replies. getResult replaces this
     * reference, and the item click listener reads it by position, so it must be the same list the
     * adapter shows.
     */
    List<CommentInfo> commentInfoList = new ArrayList<>();

    Gson gson = new Gson();

    /**
     * Filled from the intent; id is the main comment's id, used both to fetch replies and as
     * link_id when posting.
     */
    String headline_id;
    String id;
    String name;
    String logo;
    String time;
    String content;
    String title;

    String comment;
    /**
     * Empty means a post answers the main comment, otherwise it holds the name of the reply being
     * answered; it starts empty so a first post goes to the main comment.
     */
    String reply_name = "";

    @BindView(R.id.et_comment)
    EditText et_comment;

    private InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headline_comment);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        toolbar.setMainTitle("评论详情").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All seven extras are read before getResult runs, since setBody and setCommentInfo use
        // them.
        headline_id = IntentUtils.getString(this,"headline_id");
        id = IntentUtils.getString(this,"id");
        name = IntentUtils.getString(this,"name");
        logo = IntentUtils.getString(this,"logo");
        time = IntentUtils.getString(this,"time");
        content = IntentUtils.getString(this,"content");
        title = IntentUtils.getString(this,"title");
        tv_send.setOnClickListener(this);
        ManageUtils.setVerticalManage(rv_headline_comment,LinearLayoutManager.VERTICAL);

        adapter = new CommentAdapter(commentInfoList);
        rv_headline_comment.setAdapter(adapter);

        // Tapping a row opens the keyboard, puts that row's name into the hint and picks the reply
        // target.
        adapter.setOnItemClickListener(new BaseViewHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                imm.showSoftInput(view,InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
                et_comment.setHint("回复"+commentInfoList.get(position).getName());
                // Row 0 is the main comment built by setCommentInfo, so replying to it clears
                // reply_name; tapping row 3, for example, sets reply_name to that reply's author.
                if (position == 0) {
                    reply_name = "";
                }else {
                    reply_name = commentInfoList.get(position).getName();
                }
            }
        });

        rv_headline_comment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll resets both the hint and reply_name to the main comment, so the hint
                // and the target stay the same.
                et_comment.setHint("回复楼主");
                reply_name = "";
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // First load, run after the adapter exists because the callback calls adapter.setData.
        getResult();
    }

    /**
     * Rebuilds the main comment from the intent extras with a white background, so it stands apart
     * from the gray replies.
     */
    private CommentInfo setCommentInfo() {
        CommentInfo commentInfo = new CommentInfo();
        commentInfo.setContent(content);
        commentInfo.setTime(time);
        commentInfo.setName(name);
        commentInfo.setId(id);
        commentInfo.setTitle(title);
        commentInfo.setUrl(logo);
        commentInfo.setBackgroundColor(R.color.white);
        return commentInfo;
    }

    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("id",id);
        return body;
    }

    private void setBackground(List<CommentInfo> commentInfoList) {
        for (CommentInfo info : commentInfoList) {
            info.setBackgroundColor(R.color.backgroundGray);
        }

    }

    /**
     * Fetches the replies and builds the shown list in this order: parse the msg field as a list,
     * colour it gray, insert the main comment at index 0, hand it to the adapter and refresh. A
     * JSONException while reading msg is only printed and the shown list stays as it was; error,
     * failure and jsonFail do nothing.
     */
    private void getResult() {
        APIUtil.getResult("get_head_evaluate_detail", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                try {
                    String msg = new JSONObject(gson.toJson(response.body())).getString("msg");
                    commentInfoList = gson.fromJson(msg,new TypeToken<List<CommentInfo>>(){}.getType());
                    setBackground(commentInfoList);
                    // Inserting after setBackground keeps the main comment white; swapping these
                    // two steps would turn it gray too.
                    commentInfoList.add(0,setCommentInfo());
                    adapter.setData(commentInfoList);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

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

    /**
     * comment must already be set by onClick, since it is read here as details.
     */
    private HashMap<String, String> setSbody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("uid",""+SharedPreferencesUtils.getUid(this));
        body.put("headline_id",headline_id);
        body.put("details",comment);
        //用来获取主题 还是评论，回复
        body.put("link_id",id);
        //回复谁的名字，为空的话回复主题
        body.put("reply_name",reply_name);
        return body;
    }

    /**
     * Posts the reply; on success it clears the input, scrolls to row 1 (the first reply under the
     * main comment), hides the keyboard and reloads through getResult so the new reply appears. On
     * error or failure nothing happens and the typed text stays.
     */
    private void getSResult() {
                LogUtil.e("sssssssss"+gson.toJson(setSbody()));
                APIUtil.getResult("head_evaluate_detail", setSbody(), new RetrofitInterface() {
                    @Override
                    public void succeed(Response<Object> response) {
                        et_comment.setText("");
                        rv_headline_comment.scrollToPosition(1);
                        imm.hideSoftInputFromWindow(tv_send.getWindowToken(),0);
                        getResult();
                    }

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

    private boolean isCheck() {
        boolean isC = true;
        // Checks the raw length; any character makes the input count as filled.
        if (et_comment.getText().length() == 0) {
            isC = false;
            ToastUtil.showText(this,"评论内容不能为空");
        }
        return isC;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_send:
                // A logged-out user is sent to LoginActivity and nothing is posted.
                if (SharedPreferencesUtils.isLogin(this)) {
                    if (isCheck()) {
                        // Stored in a field because setSbody reads it when getSResult builds the
                        // request.
                        comment = et_comment.getText().toString().trim();
                        LogUtil.e("comment"+comment);
                        getSResult();
                    }
                }else {
                    IntentUtils.startActivity(LoginActivity.class);
                }
                break;
        }
    }


}
