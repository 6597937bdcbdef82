/*
 * Shows the buyer's account screen. It picks a logged-in or logged-out view, loads the user's
 * profile from the server, and sends taps on the menu items to other screens, the dialer or a
 * logout flow. Each time the screen returns, onResume checks the stored uid and token. If both are
 * present it fetches the user info and binds it; otherwise it resets the header to the logged-out
 * state. The loggedIn flag is set by these two paths and by the RxBus "LOGOUT" message, and the
 * profile tap reads it to choose between editing the profile and logging in.
 */
package com.pritera.store.buyer.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.store.buyer.LocalDataManager;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.FragmentMeBinding;
import com.pritera.store.buyer.model.User;
import com.pritera.store.buyer.net.Response;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxBus;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ErrorListener;
import com.pritera.store.buyer.rx.subscriber.ResultListener;
import com.pritera.store.buyer.ui.LoadingFragment;
import com.pritera.store.buyer.ui.category.ShopCartActivity;
import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.util.SharedPrefsHelper;
import com.pritera.store.buyer.util.ToastUtil;
import com.pritera.store.buyer.util.UserPrefs;

import io.reactivex.functions.Consumer;
import pub.devrel.easypermissions.EasyPermissions;

public class MeFragment extends LoadingFragment {

    /**
     * Created in onCreateView; every other method reaches the views through it.
     */
    private FragmentMeBinding binding;
    /**
     * Holds the last user from a successful getUserInfo reply; showLoggedOut does not clear it.
     */
    private User user;
    /**
     * True only after a successful user-info reply, reset to false by showLoggedOut;
     * onProfileClick reads it.
     */
    private boolean loggedIn = false;

    /**
     * Reacts only to the exact String "LOGOUT" on the RxBus; other strings, such as the "address"
     * posted by the address editor, are ignored. Each onCreateView call adds another subscription
     * to disposables.
     */
    private void registerLogoutListener() {
        disposables.add(
                RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (s.equals("LOGOUT")) {
                            showLoggedOut();
                        }
                    }
                })
        );
    }

    /**
     * Hides the logout entry, shows the default avatar and clears loggedIn. binding.setUser is not
     * called here, so the bound User keeps its last value.
     */
    private void showLoggedOut() {
        binding.logoutText.setVisibility(View.GONE);
        binding.circleImageView.setImageResource(R.mipmap.img_default_avatar);
        loggedIn = false;
        // The prompt text is written on the next layout pass rather than at once. The listener
        // removes itself, so it fires once for each call.
        binding.nickNameText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.nickNameText.setText("您还没有登录/点击登录");
                binding.nickNameText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_me, container, false);
        MeClickHandler handler = new MeClickHandler();
        binding.setHandler(handler);
        registerLogoutListener();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a login or logout done on another screen shows up
        // here. If either key is missing or empty the user counts as logged out, for example a
        // stored uid with an empty token.
        if (TextUtils.isEmpty(SharedPrefsHelper.getString("EXTRA_KEY_UID"))
                || TextUtils.isEmpty(SharedPrefsHelper.getString("EXTRA_KEY_TOKEN"))) {
            // not logged in
            showLoggedOut();
            return;
        } else {
            // Until the reply arrives, loggedIn keeps its previous value, so a profile tap in that
            // window follows the old state.
            disposables.add(
                    RxUtils.subscribeWithCallback(
                            StoreApiClient.getStoreService().getUserInfo(),
                            new ResultListener<Response<User>>() {
                                @Override
                                public void onResult(Response<User> response) {
                                    // A reply that reaches this listener but is not successful
                                    // resets the screen to the logged-out view.
                                    if (response.success) {
                                        user = response.result;
                                        LocalDataManager.getInstance().saveUser(user);
                                        binding.setUser(user);
                                        ImageLoader.loadAvatar(binding.circleImageView, user.avatarUrl);
                                        loggedIn = true;
                                    } else {
                                        showLoggedOut();
                                    }
                                }
                            })
            );
        }
    }

    /**
     * Set as the layout's handler through binding.setHandler; its methods read the fragment's
     * state and call the fragment's navigateTo.
     */
    public class MeClickHandler {

        public void onProfileClick(View v){
            if(loggedIn){
                navigateTo(EditProfileActivity.class);
            }else {
                navigateTo(LoginActivity.class);
            }
        }

        public void onShopCartClick(View view) {
            navigateTo(ShopCartActivity.class);
        }


        public void onCommentClick(View view) {
            navigateTo(MyCommentActivity.class);

        }
        /**
         * Despite its name, opens MyAddressActivity.
         */
        public void onWalletClick(View view) {
            navigateTo(MyAddressActivity.class);

        }

        public void onFeedbackClick(View view) {
            navigateTo(FeedbackActivity.class);
        }

        public void onNotOpenClick(View view) {
            ToastUtil.showToast("暂未开放敬请期待");
        }

        public void onCallServiceClick(View view) {
            // Without CALL_PHONE no dial is started; the permission is requested with request code
            // 3, and nothing in this method dials after it is granted.
            if (EasyPermissions.hasPermissions(getActivity(), android.Manifest.permission.CALL_PHONE)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-00000000")));
            } else {
                EasyPermissions.requestPermissions(getActivity(), "需要以下权限:\n\n1.拨打电话",
                        3, android.Manifest.permission.CALL_PHONE);
            }
        }

        public void onCallStoreClick(View view) {
            // The store number comes from UserPrefs; a null or empty value shows a toast instead
            // of opening the dialer.
            String phone = UserPrefs.getPhone();
            if (TextUtils.isEmpty(phone)){
                Toast.makeText(getContext(),"店铺电话为空！",Toast.LENGTH_SHORT).show();
            }else {
                if (EasyPermissions.hasPermissions(getActivity(), android.Manifest.permission.CALL_PHONE)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                } else {
                    EasyPermissions.requestPermissions(getActivity(), "需要以下权限:\n\n1.拨打电话",
                            3, android.Manifest.permission.CALL_PHONE);
                }
            }
        }

        public void onCommonProblemClick(View view) {
            navigateTo(CommonProblemActivity.class);

        }

        public void onAboutUsClick(View view) {
            navigateTo(AboutUsActivity.class);
        }

        public void onMerchantsSettledClick(View view) {
            navigateTo(MerchantsSettledActivity.class);
        }

        public void onLogoutClick(View view) {
            final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
            // show() comes before setContentView because AlertDialog installs its own layout when
            // it is first shown, and that layout would replace content set earlier.
            dialog.show();
            Window window = dialog.getWindow();
            window.setContentView(R.layout.dialog_delete_hint);
            Button cancel = window.findViewById(R.id.btn_cancel);
            Button ok = window.findViewById(R.id.btn_ok);
            TextView details = window.findViewById(R.id.tv_details);
            details.setText("是否退出当前账号?");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Local logout runs once the server answers, whatever it answers, so the request
                    // still carries the uid and token that logout clears.
                    disposables.add(RxUtils.subscribeWithCallback(
                            StoreApiClient.getStoreService().removeAppUser(),
                            new ErrorListener<Response<Object>>() {
                                @Override
                                public void onResult(Response<Object> response) {
                                    LocalDataManager.getInstance().logout();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    LocalDataManager.getInstance().logout();
                                }
                            }
                    ));
                    // The dialog closes as soon as the request is sent, without waiting for the
                    // reply.
                    dialog.dismiss();
                }
            });

        }
    }
}
