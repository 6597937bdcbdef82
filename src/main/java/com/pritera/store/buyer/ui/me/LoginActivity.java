/*
 * Runs login by phone number and SMS code. The static launchers build the intent: they add
 * NEW_TASK when the context is not an Activity and pass a prefilled phone as an extra.
 * createContentView binds a LoginViewModel whose observable phone and code fields drive canSubmit
 * through combineLatest. It also prepares a 60-second countdown on the send-code label. A
 * successful login stores the uid and token and routes to shop selection or the main screen, then
 * closes login. The timer is cancelled in onDestroy.
 */
package com.pritera.store.buyer.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;

import com.pritera.store.buyer.LocalDataManager;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ContentLoginBinding;
import com.pritera.store.buyer.model.User;
import com.pritera.store.buyer.net.Response;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ErrorListener;
import com.pritera.store.buyer.ui.MainActivity;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.pritera.store.buyer.ui.home.SelectShopActivity;
import com.pritera.store.buyer.util.PhoneUtils;
import com.pritera.store.buyer.util.SharedPrefsHelper;
import com.pritera.store.buyer.util.ToastUtil;
import com.pritera.store.buyer.util.UserPrefs;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

public class LoginActivity extends TitleTemplateActivity {

    private ContentLoginBinding contentBinding;
    private LoginViewModel viewModel;
    /**
     * Created in createContentView; onSendCodeClick and onDestroy both call it without a null
     * check, so they assume the content view was built first.
     */
    private CountDownTimer countDownTimer;
    private static Boolean sTermsAccepted = false;


    /**
     * Passes the stored phone only when both the user and its phone are non-null; otherwise it
     * passes null, so no extra is added and the field starts empty.
     */
    public static void launchWithSavedPhone(Context context) {
        User user = LocalDataManager.getInstance().getUser();
        if (user != null && user.phone != null) {
            launch(context, user.phone);
        } else {
            launch(context, null);
        }
    }

    /**
     * Called with the App context (after the server logs the user out), so the screen opens in a
     * new task.
     */
    public static void start(Context context) {
        launchWithSavedPhone(context);
    }

    public static void launch(Context context, String phone) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // An empty string is treated like null: no extra is written, so bindViews takes its
        // empty-field branch.
        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra("EXTRA_KEY_PHONE", phone);
        }
        context.startActivity(intent);
    }

    @Override
    public String getTitleText() {
        return "登录";
    }

    @Override
    public View createContentView() {
        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_login, null, false);
        bindViews();
        initCountDownTimer();
        // Runs every time the content view is built, overwriting any value stored earlier under
        // this key.
        SharedPrefsHelper.putInt("EXTRA_KEY_INDEX", 2);
        setTheme(R.style.theme_2);
        return contentBinding.getRoot();
    }

    private void bindViews() {
        // binding here is the base template's binding; only the title and status bars are
        // recolored, not the content layout.
        binding.titleBar.setBackgroundResource(R.color.dynamic_alteration);
        binding.statusBar.setBackgroundResource(R.color.dynamic_alteration);
        // The view model must exist before setHandler, so the layout's bindings read its fields
        // from the start.
        viewModel = new LoginViewModel();
        contentBinding.setHandler(viewModel);

        String phone = getIntent().getStringExtra("EXTRA_KEY_PHONE");
        if (!TextUtils.isEmpty(phone)) {
            viewModel.phone.set(phone);
            // The code field is cleared even when a phone is prefilled, so canSubmit stays false
            // until a new code is typed.
            viewModel.password.set("");
            // Puts the cursor after the last digit of the prefilled number so the user can keep
            // typing or delete. The binding writes the number into the field first.
            contentBinding.executePendingBindings();
            Selection.setSelection(contentBinding.phoneInput.getText(), contentBinding.phoneInput.getText().length());
        } else {
            // Both fields are set explicitly in either branch, so the view model always starts
            // with non-null strings.
            viewModel.phone.set("");
            viewModel.password.set("");
        }
    }

    private void initCountDownTimer() {
        // 60000 ms in total with a tick every 1000 ms. Each tick shows the whole seconds left,
        // e.g. 45500 ms gives 45500 / 1000 = 45, shown as "45S".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                contentBinding.sendCodeText.setText(String.format("%dS", millisUntilFinished / 1000));
                // The label stays disabled for the whole countdown, so a new code cannot be
                // requested until onFinish enables it again.
                contentBinding.sendCodeText.setEnabled(false);
            }

            @Override
            public void onFinish() {
                contentBinding.sendCodeText.setText("获取验证码");
                contentBinding.sendCodeText.setEnabled(true);
            }
        };
    }

    /**
     * An inner, non-static class, so its handlers can reach countDownTimer, disposables,
     * navigateTo and the activity itself.
     */
    public class LoginViewModel {

        public ObservableField<String> phone = new ObservableField<>();
        public ObservableField<String> password = new ObservableField<>();
        public ObservableBoolean canSubmit = new ObservableBoolean(false);

        public LoginViewModel() {
            // Login is allowed once both fields are filled and the code has at least 6 characters
            Observable.combineLatest(
                    RxUtils.toObservable(phone),
                    RxUtils.toObservable(password),
                    new BiFunction<String, String, Boolean>() {
                        @Override
                        public Boolean apply(String phoneText, String codeText) throws Exception {
                            // For example, a code of "12345" has length 5 and gives false;
                            // "123456" gives true, provided the phone is non-empty.
                            return !TextUtils.isEmpty(phoneText) && !TextUtils.isEmpty(codeText) && codeText.length() >= 6;
                        }
                    }
            )
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // Mirrors each combined result into canSubmit, where the layout can
                            // read it.
                            canSubmit.set(aBoolean);
                        }
                    });
        }

        public void onSendCodeClick(View view) {
            // An invalid number shows a toast and returns, so neither the SMS request nor the
            // countdown starts.
            if (!PhoneUtils.isPhoneNumber(phone.get())) {
                ToastUtil.showToast("请输入正确的手机号码");
                return;
            } else {
                requestSmsCode(phone.get());
                // The countdown starts as soon as the request is sent, without waiting for the
                // server's reply.
                countDownTimer.start();
            }

        }

        public void onAgreementClick(View view) {
            navigateTo(UserAgreementActivity.class);
        }


        public void onLoginClick(View view) {
            // Sends the phone and code exactly as they are held in the view model; no extra check
            // is made here.
            disposables.add(RxUtils.subscribeWithLoading(
                    LoginActivity.this,
                    StoreApiClient.getStoreService()
                            .login(
                                    phone.get(),
                                    password.get()
                            ),
                    new ErrorListener<Response<User>>() {
                        @Override
                        public void onResult(Response<User> response) {
                            if (response.success) {
                                // uid and token are saved before either next screen is started, so
                                // that screen can already read them.
                                SharedPrefsHelper.putString("EXTRA_KEY_UID", response.result.uid);
                                SharedPrefsHelper.putString("EXTRA_KEY_TOKEN", response.result.token);
                                // A stored shop id of -1 sends the user to shop selection; any
                                // other id goes straight to the main screen.
                                if (UserPrefs.getShopId() == -1) {
                                    startActivity(SelectShopActivity.newIntent(LoginActivity.this, null));
                                } else {
                                    startActivity(MainActivity.newIntent(LoginActivity.this, null));
                                }
                                // Closes login in both routes, so Back does not return to it after
                                // signing in.
                                finish();
                            } else {
                                ToastUtil.showToast(response.errorMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }
                    }

            ));
        }
    }


    private void requestSmsCode(String phoneNumber) {
        disposables.add(
                RxUtils.subscribeWithLoading(this, StoreApiClient.getStoreService().sendSmsCode(phoneNumber),
                        new ErrorListener<Response<Object>>() {
                            @Override
                            public void onResult(Response<Object> response) {
                                // Shows the response's errorMsg field whether or not the request
                                // succeeded; the countdown keeps running in both cases.
                                ToastUtil.showToast(response.errorMsg);
                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }
                        }
                )
        );
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its onTick and onFinish do not write to the label after the screen is
        // destroyed.
        countDownTimer.cancel();
    }
}
