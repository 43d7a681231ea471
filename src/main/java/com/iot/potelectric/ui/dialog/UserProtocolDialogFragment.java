/*
 * Shows the first-run consent dialog: policy text in which the two bracketed document titles are
 * tinted, underlined and tappable. Each tap opens UserProtocolActivity with a "data" extra naming
 * the document. Confirm stores that the user has read the terms, closes the dialog, then calls
 * App.checkAndInit. Cancel closes the dialog and exits the app. The dialog cannot be dismissed any
 * other way.
 */
package com.iot.potelectric.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.AppUtils;
import com.iot.potelectric.App;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.res.AlertLogModel;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.ui.webview.UserProtocolActivity;

public class UserProtocolDialogFragment extends DialogFragment implements View.OnClickListener {

    TextView tvNameLable;
    TextView tvConfirm;
    TextView tvCancel;
    TextView tvTitle;
    EditText etParameterValue;
    DialogListener dialogListener;
    AlertLogModel alertLogModel;
    ClickableSpan userSpan;
    ClickableSpan prototolSpan;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_private_and_user_prototol, container);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvTitle=view.findViewById(R.id.tvTitle);
        tvNameLable=view.findViewById(R.id.tvNameLable);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // The span ranges below are character indexes into this exact string. Characters 29 to 34
        // are the first bracketed title and 36 to 41 are the second, with end indexes exclusive.
        // Any edit before or inside the titles means those numbers must be changed.
        String fullText = "亲爱的用户，感谢您使用星河物联，我们依据相关政策制度制定了《服务协议》和《隐私政策》，请您在点击同意之前仔细阅读并充分理解相关条款。\n" +
                "本政策将帮助您了解以下内容:\n" +
                "一、如何使用和搜集用户信息\n" +
                "二、权限获取详细说明\n" +
                "三、信息存储等\n";
        SpannableString ss = new SpannableString(fullText);
        // The two spans differ only in the "data" extra, which tells UserProtocolActivity which
        // document was tapped. requireContext() throws if the fragment is no longer attached when
        // the link is tapped.
        userSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent=new Intent(requireContext(), UserProtocolActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("data","服务协议");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
        prototolSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent=new Intent(requireContext(), UserProtocolActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("data","隐私政策");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
        UnderlineSpan span3 = new UnderlineSpan();
        // 0xff0087CB is an ARGB colour with a fully opaque alpha byte.
        ForegroundColorSpan span1 = new ForegroundColorSpan(0xff0087CB);

        // 《服务协议》
        ss.setSpan(span1,29,35,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(span3,29,35,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(userSpan,29,35,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 《隐私政策》
        ss.setSpan(new ForegroundColorSpan(0xff0087CB),36,42,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new UnderlineSpan(),36,42,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(prototolSpan,36,42,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        tvNameLable.setText(ss);
        // Without LinkMovementMethod the ClickableSpans would be drawn but taps on them would not
        // be delivered.
        tvNameLable.setMovementMethod(LinkMovementMethod.getInstance());
        // Prevents back press and outside taps from closing the dialog, so the user has to accept
        // or decline.
        setCancelable(false);
        setupView();
        setupData();
        return view;
    }


    public void setupView(){




    }

    public void setupData(){




    }

    @Override
    public void onStart() {
        super.onStart();
        // 在显示Dialog时设置样式
        grayClean();
    }

    public void grayClean(){
        Window window=getDialog().getWindow();
        WindowManager.LayoutParams attributes=window.getAttributes();
        // dimAmount ranges from 0 (no dimming) to 1 (fully dark) for the area behind the dialog.
        attributes.dimAmount=0.4f;
        window.setAttributes(attributes);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvConfirm:
                tvConfirmPro();
                break;
            case R.id.tvCancel:
                dismiss();
                // Declining the terms dismisses the dialog and then exits the whole application.
                AppUtils.exitApp();
                break;
        }
    }


    public void tvConfirmPro() {
        // The read state is written before dismissing and before checkAndInit runs, so the stored
        // consent is already in place when initialisation starts.
        StoreDataApi.getInstance().setReadUserProtocolState();
        dismiss();
        App.getInstance().checkAndInit();


    }


    public DialogListener getDialogListener() {
        return dialogListener;
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public AlertLogModel getAlertLogModel() {
        return alertLogModel;
    }

    public void setAlertLogModel(AlertLogModel alertLogModel) {
        this.alertLogModel = alertLogModel;
    }



}
