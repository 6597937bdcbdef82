/*
 * Two-way binds a login form to a LoginActivity.LoginViewModel. setHandler stores the model;
 * executeBindings then reads the model's phone, password and canSubmit observables and registers
 * each one as a local field. It pushes their values into the two EditTexts and the login button's
 * enabled state, and attaches three click listeners that forward to the model. Two
 * InverseBindingListener watchers write typed text back into phone and password. Those fields'
 * change callbacks set dirty bits 1 and 2 (bit 4 for canSubmit) and lead to the next rebind. Bit 8
 * marks a new model and bit 16 a full invalidate.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.ui.me.LoginActivity;
import com.pritera.store.buyer.view.widget.ColorTextView;

public class ContentLoginBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes=null;
    /**
     * Both tables are null, so every view is reached by its binding tag: slot 0 is the root and
     * slots 1 to 5 are the five tagged views.
     */
    private static final SparseIntArray sViewsWithIds=null;
    private LoginActivity.LoginViewModel mHandler;
    /**
     * Listener instances are cached here and survive rebinds; only their handler reference
     * changes.
     */
    private OnAgreementClickListener mOnAgreementClickListener;
    private OnSendCodeClickListener mOnSendCodeClickListener;
    private OnLoginClickListener mOnLoginClickListener;
    private InverseBindingListener mPasswordWatcher;
    private InverseBindingListener mPhoneWatcher;
    private long mDirtyFlags;
    public final ColorTextView loginButton;
    private final LinearLayout agreementLayout;
    private final EditText passwordInput;
    private final LinearLayout root;
    public final TextView sendCodeText;
    public final EditText phoneInput;

    /**
     * Attached to agreementLayout; forwards each click to onAgreementClick.
     */
    public static class OnAgreementClickListener implements View.OnClickListener {
        private LoginActivity.LoginViewModel handler;

        public OnAgreementClickListener setHandler(LoginActivity.LoginViewModel value) {
            this.handler = value;
            // A null model yields a null listener, so the view's click listener is cleared.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onAgreementClick(arg0);
        }
    }

    /**
     * Attached to sendCodeText; forwards each click to onSendCodeClick.
     */
    public static class OnSendCodeClickListener implements View.OnClickListener {
        private LoginActivity.LoginViewModel handler;

        public OnSendCodeClickListener setHandler(LoginActivity.LoginViewModel value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onSendCodeClick(arg0);
        }
    }

    /**
     * Attached to loginButton; forwards each click to onLoginClick.
     */
    public static class OnLoginClickListener implements View.OnClickListener {
        private LoginActivity.LoginViewModel handler;

        public OnLoginClickListener setHandler(LoginActivity.LoginViewModel value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onLoginClick(arg0);
        }
    }

    public ContentLoginBinding(DataBindingComponent bindingComponent, View rootView) {
        // Three observed fields: local id 0 is phone, 1 is password and 2 is canSubmit. These
        // match onFieldChange and the updateRegistration calls in executeBindings().
        super(bindingComponent, rootView,3);
        // Runs as passwordInput's text changes and copies that text into the model's password
        // field. It reads mHandler at call time, so it follows whatever model setHandler last
        // stored. If the model or its password field is null, the text is dropped.
        this.mPasswordWatcher=new InverseBindingListener() {
            public void onChange() {
                boolean passwordInputJavaLangObjectNull;
                String passwordInputGetTextToString=TextViewBindingAdapter.getTextString(passwordInput);
                LoginActivity.LoginViewModel handler=mHandler;
                boolean handlerJavaLangObjectNull=false;
                // The first flag records that a model is present; the second, set below, records
                // that its field is non-null.
                if (handler!=null) {
                    passwordInputJavaLangObjectNull=true;
                } else {
                    passwordInputJavaLangObjectNull=false;
                }
                if (passwordInputJavaLangObjectNull) {
                    ObservableField passwordGetterJavaLangObjectNotNull= handler.password;
                    if (passwordGetterJavaLangObjectNotNull!=null) {
                        handlerJavaLangObjectNull=true;
                    }
                    if (handlerJavaLangObjectNull) {
                        passwordGetterJavaLangObjectNotNull.set(passwordInputGetTextToString);
                    }
                }
            }
        };
        // Mirrors the password watcher, but for phoneInput and the model's phone field.
        this.mPhoneWatcher=new InverseBindingListener() {
            public void onChange() {
                boolean phoneInputJavaLangObjectNull;
                String phoneInputGetTextToString=TextViewBindingAdapter.getTextString(phoneInput);
                LoginActivity.LoginViewModel handler=mHandler;
                boolean handlerJavaLangObjectNull=false;
                if (handler!=null) {
                    phoneInputJavaLangObjectNull=true;
                } else {
                    phoneInputJavaLangObjectNull=false;
                }
                if (phoneInputJavaLangObjectNull) {
                    ObservableField phoneGetterJavaLangObjectNotNull= handler.phone;
                    if (phoneGetterJavaLangObjectNotNull!=null) {
                        handlerJavaLangObjectNull=true;
                    }
                    if (handlerJavaLangObjectNull) {
                        phoneGetterJavaLangObjectNotNull.set(phoneInputGetTextToString);
                    }
                }
            }
        };
        // All bits are set during mapping; invalidateAll then replaces the value with 16.
        this.mDirtyFlags=-1;
        Object[] bindings=mapBindings(bindingComponent,rootView,6,sIncludes,sViewsWithIds);
        this.loginButton=(ColorTextView) bindings[4];
        this.loginButton.setTag(null);
        this.root=(LinearLayout) bindings[0];
        this.root.setTag(null);
        this.passwordInput=(EditText) bindings[2];
        this.passwordInput.setTag(null);
        this.agreementLayout=(LinearLayout) bindings[5];
        this.agreementLayout.setTag(null);
        this.phoneInput=(EditText) bindings[1];
        this.phoneInput.setTag(null);
        this.sendCodeText=(TextView) bindings[3];
        this.sendCodeText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (this.mDirtyFlags!=0){
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this){
            // Bit 16 is in every mask in executeBindings. It is also the only bit that installs
            // the text watchers, so they are added on the first pass after construction or after
            // another full invalidate.
            this.mDirtyFlags=16;
        }
        requestRebind();
    }

    /**
     * Only id 19, the id setHandler passes to notifyPropertyChanged, is accepted; every other id
     * returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 19 :
                setHandler((LoginActivity.LoginViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public static ContentLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/content_login_0".equals(view.getTag())){
            return new ContentLoginBinding(bindingComponent,view);
        }
        throw new RuntimeException("view tag isn't correct on view:"+view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId){
            case 0:
                return onChangePhoneField((ObservableField) object,fieldId);
            case 1:
                return onChangePasswordField((ObservableField) object,fieldId);
            case 2:
                return onChangeEnabledField((ObservableBoolean) object,fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 counts. It sets bit 1, which is in masks 25 and 31, so the next pass rereads
     * the phone field and rewrites phoneInput.
     */
    private boolean onChangePhoneField(ObservableField<String> observableField, int fieldId) {
        if (fieldId==0){
            synchronized (this){
                this.mDirtyFlags|=1;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 sets bit 2, which is in masks 26 and 31, so the next pass rereads the password
     * field and rewrites passwordInput.
     */
    private boolean onChangePasswordField(ObservableField<String> passwordField, int fieldId) {
        if (fieldId==0){
            synchronized (this){
                this.mDirtyFlags|=2;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 sets bit 4, which is in masks 28 and 31, so the next pass rereads canSubmit and
     * updates the login button's enabled state.
     */
    private boolean onChangeEnabledField(ObservableBoolean enabledFlag, int fieldId) {
        if (fieldId==0){
            synchronized (this){
                this.mDirtyFlags|=4;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 8, which is in every mask in executeBindings(). A new model therefore re-registers all three
     * fields, rebinds the listeners and rewrites both texts.
     */
    public void setHandler(LoginActivity.LoginViewModel loginViewModel) {
        this.mHandler=loginViewModel;
        synchronized (this){
            this.mDirtyFlags|=8;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean enabledFlag;
        String phoneText=null;
        String passwordText;
        OnAgreementClickListener agreementListener;
        OnSendCodeClickListener sendCodeListener;
        OnLoginClickListener loginListener;
        synchronized (this){
            dirtyFlags=this.mDirtyFlags;
            this.mDirtyFlags=0;
        }
        LoginActivity.LoginViewModel handler=this.mHandler;
        // Mask 31 covers all five bits. If none is set, every output stays null or false, and each
        // write block below is skipped because it tests a subset of these bits.
        if ((dirtyFlags&31)!=0){
            // Mask 24 means a new model or a full invalidate. A null model leaves all three
            // listeners null, so the views' click listeners are cleared.
            if ((dirtyFlags&24)!=0 && handler!=null){
                agreementListener=this.mOnAgreementClickListener;
                if (agreementListener==null){
                    agreementListener=new OnAgreementClickListener();
                    this.mOnAgreementClickListener=agreementListener;
                }
                agreementListener= agreementListener.setHandler(handler);
                sendCodeListener=this.mOnSendCodeClickListener;
                if (sendCodeListener==null){
                    sendCodeListener=new OnSendCodeClickListener();
                    this.mOnSendCodeClickListener=sendCodeListener;
                }
                sendCodeListener= sendCodeListener.setHandler(handler);
                loginListener=this.mOnLoginClickListener;
                if (loginListener==null){
                    loginListener=new OnLoginClickListener();
                    this.mOnLoginClickListener=loginListener;
                }
                loginListener= loginListener.setHandler(handler);
            }else{
                agreementListener=null;
                sendCodeListener=null;
                loginListener=null;
            }
            if ((dirtyFlags&25)!=0){
                ObservableField<String> phoneField=null;
                if (handler!=null){
                    phoneField=handler.phone;
                }
                // updateRegistration moves observation of local field 0 to the current model's
                // phone field. A null field removes the observation, so a replaced model's old
                // field no longer triggers rebinds.
                updateRegistration(0,phoneField);
                if (phoneField!=null){
                    phoneText=phoneField.get();
                }
            }
            if ((dirtyFlags&26)!=0){
                ObservableField<String> passwordField=null;
                if (handler!=null){
                    passwordField=handler.password;
                }
                updateRegistration(1,passwordField);
                if (passwordField!=null){
                    passwordText=passwordField.get();
                }else{
                    passwordText=null;
                }
            }else{
                passwordText=null;
            }
            if ((dirtyFlags&28)!=0){
                ObservableBoolean canSubmitField=null;
                if (handler!=null){
                    canSubmitField=handler.canSubmit;
                }
                // Example: canSubmit holding true makes enabledFlag true. A null model or null
                // field gives false, which disables loginButton.
                updateRegistration(2,canSubmitField);
                if (canSubmitField!=null){
                    enabledFlag=canSubmitField.get();
                }else{
                    enabledFlag=false;
                }
            }else{
                enabledFlag=false;
            }
        }else{
            enabledFlag=false;
            loginListener=null;
            sendCodeListener=null;
            passwordText=null;
            agreementListener=null;
            phoneText=null;
        }
        // Mask 28 means canSubmit changed (4), a new model was set (8) or the binding was fully
        // invalidated (16).
        if ((dirtyFlags&28)!=0){
            this.loginButton.setEnabled(enabledFlag);
        }
        if ((dirtyFlags&24)!=0){
            this.loginButton.setOnClickListener(loginListener);
            this.agreementLayout.setOnClickListener(agreementListener);
            this.sendCodeText.setOnClickListener(sendCodeListener);
        }
        if ((dirtyFlags&26)!=0){
            TextViewBindingAdapter.setText(this.passwordInput,passwordText);
        }
        if ((dirtyFlags&16)!=0){
            // A later setHandler does not reattach the watchers; they keep working because they
            // read mHandler each time the text changes.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput,null,null,null,this.mPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput,null,null,null,this.mPhoneWatcher);
        }
        // Mask 25 means the phone field changed (1), a new model was set (8) or the binding was
        // fully invalidated (16).
        if ((dirtyFlags&25)!=0){
            TextViewBindingAdapter.setText(this.phoneInput,phoneText);
        }
    }
}
