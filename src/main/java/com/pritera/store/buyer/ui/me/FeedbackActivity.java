/*
 * Collects a feedback message and a phone number, checks both, and sends them to the store service
 * while a loading indicator shows. The submit button checks the message first and then the phone
 * number, and stops at the first failure with a toast. submitFeedback runs only when both checks
 * pass. A successful response closes the screen.
 */
package com.pritera.store.buyer.ui.me;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ContentFeedbackBinding;
import com.pritera.store.buyer.net.Response;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ErrorListener;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.pritera.store.buyer.util.PhoneUtils;
import com.pritera.store.buyer.util.TintUtils;
import com.pritera.store.buyer.util.ToastUtil;

public class FeedbackActivity extends TitleTemplateActivity {

    /**
     * Assigned in createContentView just before bindViews runs, so bindViews and the click handler
     * can rely on it being non-null.
     */
    private ContentFeedbackBinding contentBinding;

    @Override
    public String getTitleText() {
        return "意见反馈";
    }

    @Override
    public View createContentView() {
        // Inflated with no parent and not attached; the root is returned to the caller, which
        // places it.
        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_feedback, null, false);
        bindViews();
        return contentBinding.getRoot();
    }

    private void bindViews() {
        TintUtils.setBackgroundTinted(contentBinding.submit, this);
        contentBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimming makes input of only spaces count as empty, e.g. "   " becomes "" and
                // triggers the toast.
                if (TextUtils.isEmpty(contentBinding.content.getText().toString().trim())) {
                    ToastUtil.showToast("请输入您的宝贵意见");
                    return;
                }
                // The phone is checked only after the message passes, so when both are invalid
                // only the message toast appears.
                if (!PhoneUtils.isPhoneNumber(contentBinding.phone.getText().toString().trim())) {
                    ToastUtil.showToast("请输入正确的手机号码");
                    return;
                }

                // Both fields are read and trimmed again, so the values sent match the ones that
                // were validated.
                submitFeedback(contentBinding.content.getText().toString().trim(), contentBinding.phone.getText().toString().trim());
            }
        });
    }

    private void submitFeedback(String msg,String mobile) {
        // The subscription goes into the inherited disposables collection, and the request is
        // wrapped in RxUtils' loading display.
        disposables.add(RxUtils.subscribeWithLoading(this, StoreApiClient.getStoreService().feedback(2, mobile, msg), new ErrorListener<Response<Object>>() {
            @Override
            public void onResult(Response<Object> response) {

                if (response.success) {
                    // The toast below runs after finish() as well, so the response message is
                    // shown on success and on failure.
                    finish();
                }
                ToastUtil.showToast(response.errorMsg());
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }

    /**
     * Overrides the template's load-more hook with nothing, because this screen has no paged list.
     */
    @Override
    public void onLoadMore() {

    }
}
