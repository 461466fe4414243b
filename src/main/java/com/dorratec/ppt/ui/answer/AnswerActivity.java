/*
 * Runs an AI chat screen in which each question is posted as a streamed HTTP request on a
 * background thread. The streamed reply is cut into complete lines, split on "data:" markers and
 * parsed as JSON into BaseBean objects, whose data text is appended to rawData. A 50 ms Timer then
 * copies rawData into showData one character per tick and writes it into the last list item, so
 * the answer appears as if typed. The presenter supplies the session id, the remaining question
 * count and past records through the AnswerContract.View callbacks. EventBus messages clear the
 * list after login, send a tapped prompt, or switch to a chosen past session.
 */
package com.dorratec.ppt.ui.answer;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseActivity;
import com.dorratec.ppt.bean.AnswerContentBean;
import com.dorratec.ppt.bean.AnswerRecordBaseBean;
import com.dorratec.ppt.bean.AnswerRecordBean;
import com.dorratec.ppt.bean.BaseBean;
import com.dorratec.ppt.bean.FragmentPersonRefresh;
import com.dorratec.ppt.bean.LocalVo;
import com.dorratec.ppt.databinding.ActivityAnswerBinding;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpUtils;
import com.dorratec.ppt.ui.answer.record.AnswerRecordActivity;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.util.ValidUtils;
import com.dorratec.ppt.widgets.BottomSmoothScroller;
import com.dorratec.ppt.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：AI提问
 */
public class AnswerActivity extends BaseActivity<AnswerPresenter> implements AnswerContract.View {

    /**
     * Assigned in getLayout; every other method reaches its views through this binding.
     */
    private ActivityAnswerBinding ui;

    /**
     * A single scroller is reused for every scroll request, and smoothScrollToPosition resets its
     * target before each start.
     */
    private BottomSmoothScroller mScroller;
    private AnswerAdapter mAdapter;

    /**
     * Reset to 1 when a past session is chosen and incremented after each successful record load.
     */
    private int recordPageIndex = 1; //记录开始页
    /**
     * Set by createAnswerSuccess or by a chosen record, and sent with every question so the server
     * can tie it to the session.
     */
    private long sessionId; //会话id

    /**
     * Created lazily on the first send and shared by all later sends; it is cancelled in
     * onDestroy.
     */
    private Timer timer;

    /**
     * Text shown so far for the current answer, grown one character per timer tick from rawData.
     */
    private StringBuffer showData = new StringBuffer();

    /**
     * Full text received so far for the current answer: onResult appends to it on the UI thread,
     * while the timer thread reads it.
     */
    private StringBuffer rawData = new StringBuffer();

    /**
     * Set when a question is sent and cleared on an I/O error, a parse failure, a code 700 result
     * or any code other than 200; while set, new sends are refused with a toast.
     */
    private boolean isSendingMsg = false;

    /**
     * Position in rawData of the next character the timer will show; it is reset to 0 on each
     * send.
     */
    private int index = 0;

    private int count = -1;

    @Override
    public AnswerPresenter getPresenter() {
        return new AnswerPresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        ui = ActivityAnswerBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.imgBack.setOnClickListener(v -> onBackPressed());
        mScroller = new BottomSmoothScroller(mContext);

        mAdapter = new AnswerAdapter(mContext);
        // Position 0 starts as an empty bean that AnswerAdapter draws as the prompt-suggestion
        // header; the later list resets keep this item.
        mAdapter.update(new ArrayList<>(Collections.singleton(new AnswerContentBean())));

        ui.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ui.recyclerView.setAdapter(mAdapter);

        // Pull refresh and load-more stay off until records of a past session have loaded.
        ui.recyclerView.setNoMore(true);
        ui.recyclerView.setPullRefreshEnabled(false);

        //聊天记录
        ui.tvRecord.setOnClickListener(v -> {
            ActivityUtility.switchTo(mContext, AnswerRecordActivity.class);
        });
        //新建会话
        ui.tvCreate.setOnClickListener(v -> {
            ActivityUtility.showDialog(mContext, "需要新建会话吗？\n来发起新话题聊天吧", new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    // Keeps the header item at index 0, drops the conversation after it, then asks
                    // the server for a fresh session id.
                    AnswerContentBean itemsBean = mAdapter.getDataSet().get(0);
                    mAdapter.clear();
                    mAdapter.getDataSet().add(itemsBean);
                    mAdapter.postChange();
                    mPresenter.createAnswer(mContext);
                }

                @Override
                public void onCancel() {

                }
            });
        });
        //发送消息
        ui.ivSendMsg.setOnClickListener(v -> {
            // Sending requires a logged-in user; otherwise this handler does nothing further.
            if (CommonUtils.isLogin(mContext)) {
                if (isSendingMsg){
                    showError(getString(R.string.ai_generated_please_try_again_later));
                } else{
                    if (TextUtils.isEmpty(ui.etText.getText().toString())) {
                        showError("请输入问题");
                    } else {
                        sendMessage(ui.etText.getText().toString());
                        ui.etText.setText("");
                    }
                }
            }
        });
        // On start, a new session is requested and the remaining count is loaded, and both reply
        // asynchronously through the View callbacks.
        mPresenter.createAnswer(mContext);
        mPresenter.loadAnswerCount(mContext);
    }

    //发送消息
    private void sendMessage(String content) {
        //用户问题
        mAdapter.getDataSet().add(new AnswerContentBean(AnswerAdapter.MULTI_RECYCLER_TYPE_HEADER, content));
        // The question goes in as a HEADER-type bean, followed by an empty CONTENT bean that the
        // timer fills; while its content is empty, the adapter shows a loading animation in it.
        mAdapter.getDataSet().add(new AnswerContentBean(AnswerAdapter.MULTI_RECYCLER_TYPE_CONTENT, ""));
        mAdapter.postChange();

        smoothScrollToPosition(mAdapter.getItemCount());
        isSendingMsg = true;

        // Fresh buffers and a zeroed index let the timer start the new answer from its first
        // character; the timer reads these fields on every tick, so it picks up the new objects.
        rawData = new StringBuffer();
        showData = new StringBuffer();
        index = 0;
        // Only one timer is started per activity; between answers it keeps ticking and does
        // nothing once every character of rawData has been shown.
        if (timer == null) {
            timer = new Timer();
            initTimer();
        }

        // The request runs on a plain thread because execute() blocks, and read sends each parsed
        // result back through runOnUiThread.
        new Thread(() -> {
            try {
                Request.Builder builder = new Request.Builder();
                HttpUrl httpUrl = HttpUrl.parse(HttpApi.BASE_URL + HttpApi.AI_ANSWER_STREAM_NEW);
                builder.url(httpUrl);
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                bodyBuilder.add("question", content);
                bodyBuilder.add("sessionId", String.valueOf(sessionId));
                builder.post(bodyBuilder.build());
                // The body is consumed as a stream, so each piece of the answer can be handled as
                // it arrives instead of after the whole reply.
                ResponseBody responseBody = HttpUtils.getInstance().getNewOkHttpClient().newCall(builder.build()).execute().body();
                if (responseBody != null) {
                    try (Reader reader = new InputStreamReader(responseBody.byteStream(), StandardCharsets.UTF_8)) {
                        char[] buffer = new char[1024 * 32];
                        int len;
                        String rest = "";
                        while ((len = reader.read(buffer)) != -1) {
                            // 只解析完整的行，不完整的一行留到下次
                            String result = rest + new String(buffer, 0, len);
                            // Holds back any text after the last newline. Example: with rest ""
                            // and the chunk "data:{a}\ndata:{b", the last '\n' is at index 8, so
                            // rest becomes "data:{b" and read gets "data:{a}\n". If a chunk has no
                            // newline, lastIndexOf gives -1, rest is the whole text and read gets
                            // "".
                            rest = result.substring(result.lastIndexOf('\n') + 1);
                            read(result.substring(0, result.length() - rest.length()));
                            // The remaining count is reloaded after every chunk, so the label
                            // follows usage while the answer streams.
                            mPresenter.loadAnswerCount(mContext);
                        }
                        // Once the stream ends, a final line without a trailing newline is parsed
                        // as well.
                        read(rest);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("WRITE_CONTENT" + System.currentTimeMillis(), e.getMessage() + "-" + e);
                isSendingMsg = false;
                runOnUiThread(() -> showError("服务器错误，请稍后重试"));
            }
        }).start();
    }

    /**
     * Splitting "data:{x}\ndata:{y}\n" gives "", "{x}\n" and "{y}\n"; the empty piece before the
     * first marker is skipped, and each remaining piece is parsed by Gson and handed to onResult
     * on the UI thread. A piece that fails to parse only clears isSendingMsg.
     */
    private void read(String result) {
        final String[] rst = result.split("data:");
        for (String s : rst) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            try {
                final BaseBean bean = new Gson().fromJson(s, BaseBean.class);
                if (bean != null){
                    runOnUiThread(() -> onResult(bean));
                }
            } catch (Exception e) {
                isSendingMsg = false;
            }
        }
    }

    /**
     * Code 200 appends the fragment for the timer to show; code 700 ends the answer by clearing
     * the lock; any other code still appends its data, toasts its message and releases the lock.
     * For codes 200 and other, the one message compared here also opens a recharge dialog that
     * leads to VipOpenActivity.
     */
    private void onResult(BaseBean bean) {
        if (bean.getCode() == 200) {
            rawData.append(bean.getData());
            if (TextUtils.equals("剩余次数不足", bean.getMsg())) {
                ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext, "您的积分不足，是否立即充值?", new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        ActivityUtility.switchTo(mContext, VipOpenActivity.class);
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
            }
        } else if (bean.getCode() == 700) {
            isSendingMsg = false;
        } else {
            rawData.append(bean.getData());
            runOnUiThread(() -> ToastUtils.showShort(bean.getMsg()));
            if (TextUtils.equals("剩余次数不足", bean.getMsg())) {
                ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext, "您的积分不足，是否立即充值?", new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        ActivityUtility.switchTo(mContext, VipOpenActivity.class);
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
            }
            isSendingMsg = false;
        }
        smoothScrollToPosition(mAdapter.getItemCount());
    }

    /**
     * Each tick runs on the Timer thread; if ValidUtils accepts rawData and index is below its
     * length, one character moves to showData and the whole showData string becomes the content of
     * the last list item. At 50 ms per character, a 100-character answer takes about 5 s to
     * appear.
     */
    private void initTimer() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //执行每次的需要做的事情
                if (ValidUtils.isValid(rawData)) {
                    if (index < rawData.length()) {
                        showData.append(rawData.charAt(index));
                        runOnUiThread(() -> {
                            mAdapter.getDataSet().get(mAdapter.getDataSet().size() - 1).setContent(showData.toString());
                            mAdapter.postChange(mAdapter.getItemCount());
                            smoothScrollToPosition(mAdapter.getItemCount());
                        });
                        index++;
                    }
                }
            }
        }, 0, 50);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void createAnswerSuccess(long id) {
        // Later sendMessage calls send this id with each question.
        sessionId = id;
    }

    /**
     * The record list is walked from its last element to its first, so the adapter receives
     * records in reverse of the server's order, each one as a question bean followed by an answer
     * bean. A non-empty result replaces the conversation but keeps the header at index 0.
     */
    @Override
    public void loadRecordSuccess(List<AnswerRecordBean> list, int total) {
        ui.recyclerView.loadMoreComplete();
        ui.recyclerView.refreshComplete();
        recordPageIndex++;
        List<AnswerContentBean> data = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            AnswerRecordBean bean = list.get(i);
            if (bean != null) {
                data.add(new AnswerContentBean(AnswerAdapter.MULTI_RECYCLER_TYPE_HEADER, bean.getQuestion()));
                data.add(new AnswerContentBean(AnswerAdapter.MULTI_RECYCLER_TYPE_CONTENT, bean.getAnwser()));
            }
        }
        if (!data.isEmpty()) {
            AnswerContentBean itemsBean = mAdapter.getDataSet().get(0);
            mAdapter.clear();
            mAdapter.getDataSet().add(itemsBean);
            mAdapter.getDataSet().addAll(data);
            mAdapter.postChange();
        }

        smoothScrollToPosition(mAdapter.getItemCount());
        ui.recyclerView.setNoMore(true);
        ui.recyclerView.setPullRefreshEnabled(true);
    }

    /**
     * requireNonNull throws if the list has no layout manager; initEventAndData sets one before
     * any scroll.
     */
    private void smoothScrollToPosition(int position) {
        mScroller.setTargetPosition(position);
        Objects.requireNonNull(ui.recyclerView.getLayoutManager()).startSmoothScroll(mScroller);
    }

    /**
     * Stops the refresh and load-more indicators and turns pull refresh off again.
     */
    @Override
    public void loadError(String msg) {
        ui.recyclerView.loadMoreComplete();
        ui.recyclerView.refreshComplete();
        ui.recyclerView.setNoMore(true);
        ui.recyclerView.setPullRefreshEnabled(false);
    }

    /**
     * A count of -1 hides the label; any other value is shown, so 3 becomes "剩3次".
     */
    @Override
    public void loadAnswerCountSuccess(int count) {
        if (count == -1) {
            ui.tvFreeCount.setVisibility(View.GONE);
        } else {
            ui.tvFreeCount.setVisibility(View.VISIBLE);
            ui.tvFreeCount.setText("剩" + count + "次");
        }
    }

    /**
     * After a login event the list is cut back to its first item, the prompt header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventBus(FragmentPersonRefresh event) {
        if (event.login) {
            mAdapter.update(mAdapter.getDataSet().subList(0, 1));
            mAdapter.postChange();
        }
    }

    /**
     * AnswerAdapter posts a tapped prompt's LocalVo here; its text is put into the input, and
     * performClick sends it through the same login and empty checks as a manual send.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventBus(LocalVo event) {
        if (isSendingMsg){
            showError(getString(R.string.ai_generated_please_try_again_later));
        }else{
            ui.etText.setText(event.getString());
            ui.ivSendMsg.performClick();
        }
    }

    /**
     * The chosen past session becomes current, and its records load from page 1 and replace the
     * list via loadRecordSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventBus(AnswerRecordBaseBean recordBaseBean) {
        recordPageIndex = 1;
        sessionId = recordBaseBean.getId();
        mPresenter.loadRecord(mContext, sessionId, recordPageIndex);
    }

    private void setMessageStatus(boolean enabled) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the typing ticks once the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
