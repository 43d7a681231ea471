/*
 * Binds contacts to rows with a checkbox labelled with the contact's name and editable phone and
 * email fields, and reports each change with the contact's uuid to listeners the owner sets.
 * Because rows are recycled, each bind first detaches the previous item's callbacks, restores the
 * stored state, and only then attaches new callbacks tied to the current item. Each watcher is
 * kept in its field's tag under the field's own id, so the next bind can find and remove it.
 */
package com.iot.potelectric.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.Contact;
import com.iot.potelectric.ui.dialog.CheckboxChangeListener;
import com.iot.potelectric.ui.dialog.EditChangeListener;

import java.util.List;

public class PushPersonAdapter extends BaseQuickAdapter<Contact, BaseViewHolder> {
    private Context mContext;
    EditChangeListener editChangeListener;
    CheckboxChangeListener checkboxChangeListener;
    public PushPersonAdapter(Context c, List<Contact> list) {
        super(R.layout.item_push_persion, list);
        mContext = c;
    }

    @Override
    protected void convert(BaseViewHolder helper, Contact item) {
        CheckBox cb = helper.getView(R.id.cbTip);

        // Cleared first so that restoring the checked state does not report a change for whichever
        // item the recycled view last held.
        cb.setOnCheckedChangeListener(null);
        if (item.getIfChecked()) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        cb.setText(item.getName());
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxChangeListener!=null) {
                    checkboxChangeListener.onResult(item.getUuid(), isChecked);
                }
            }
        });


        // Removing the old watchers before setText keeps the refill from being reported as an edit
        // and stops watchers from piling up on a reused field.
        removeWatcher(helper.getView(R.id.etPhone));
        removeWatcher(helper.getView(R.id.etEmail));
        helper.setText(R.id.etPhone, item.getPhone());
        helper.setText(R.id.etEmail, item.getEmail());

        EditText etPhone = helper.getView(R.id.etPhone);
        EditText etEmail = helper.getView(R.id.etEmail);

        TextWatcher phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editChangeListener != null) {
                    // After each edit, reports the field kind, the contact uuid and the whole
                    // current text, not just the changed part.
                    editChangeListener.onResult("PHONE", item.getUuid(), etPhone.getText().toString());
                }
            }
        };
        etPhone.addTextChangedListener(phoneWatcher);
        // The tag key is the field's own id, which is the key removeWatcher looks up. setTag with
        // a key needs an app resource id.
        etPhone.setTag(R.id.etPhone, phoneWatcher);

        TextWatcher emailWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editChangeListener != null) {
                    editChangeListener.onResult("EMAIL", item.getUuid(), etEmail.getText().toString());
                }
            }
        };
        etEmail.addTextChangedListener(emailWatcher);
        etEmail.setTag(R.id.etEmail, emailWatcher);

    }

    /**
     * Does nothing when the tag holds no TextWatcher, as on a field's first bind.
     */
    private static void removeWatcher(EditText et) {
        Object old = et.getTag(et.getId());
        if (old instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) old);
        }
    }

    public EditChangeListener getEditChangeListener() {
        return editChangeListener;
    }

    public void setEditChangeListener(EditChangeListener editChangeListener) {
        this.editChangeListener = editChangeListener;
    }

    public CheckboxChangeListener getCheckboxChangeListener() {
        return checkboxChangeListener;
    }

    public void setCheckboxChangeListener(CheckboxChangeListener checkboxChangeListener) {
        this.checkboxChangeListener = checkboxChangeListener;
    }
}
