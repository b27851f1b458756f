/*
 * A modal dialog with a title, one edit field and cancel and confirm buttons; its setters return
 * the dialog so calls can be chained. Cancel hides the keyboard, clears the text and dismisses the
 * dialog. Confirm does the same after passing the trimmed text to the listener from
 * setOnConfirmListener; until that is called, this class gives confirm no click handler.
 */
package com.fentavex.business.widget;

import android.app.Dialog;
import android.content.Context;
import android.binding.BindingUtil;
import android.view.View;

import com.fentavex.business.R;
import com.fentavex.business.databinding.DialogInputBinding;
import com.fentavex.business.util.KeyboardUtil;

public class InputDialog extends Dialog {
    private DialogInputBinding binding;

    public InputDialog(Context context) {
        super(context, R.style.CommonDialog);
        binding = BindingUtil.inflate(getLayoutInflater(), R.layout.dialog_input, null, false);
        setContentView(binding.getRoot());
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(binding.inputEdit, getContext());
                // Clearing the text means a reused dialog opens empty the next time it is shown.
                setText("");
                dismiss();
            }
        });
    }

    public InputDialog setInputType(int type) {
        binding.inputEdit.setInputType(type);
        return this;
    }

    /**
     * Each call replaces the confirm button's click handler, so only the latest listener receives
     * input.
     */
    public InputDialog setOnConfirmListener(final OnInputListener listener) {
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(binding.inputEdit, getContext());
                // The text is trimmed first, so input made only of spaces arrives as an empty
                // string.
                listener.onInput(binding.inputEdit.getText().toString().trim());
                setText("");
                dismiss();
            }
        });
        return this;
    }

    public InputDialog setTitleText(CharSequence title) {
        binding.titleText.setText(title);
        return this;
    }

    public InputDialog setText(CharSequence text) {
        binding.inputEdit.setText(text);
        return this;
    }

    public InputDialog setHint(CharSequence hint) {
        binding.inputEdit.setHint(hint);
        return this;
    }

    public interface OnInputListener {
        void onInput(String s);
    }
}
