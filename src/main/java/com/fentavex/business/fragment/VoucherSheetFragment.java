/*
 * Bottom sheet dialog that lists the vouchers passed in its arguments and reports the checked one
 * to its host. onCreate reads the list under "list" before onCreateView builds the adapter over
 * that same list. The confirm button therefore reads the checked state of the same Voucher objects
 * the adapter shows. The host gets the choice through OnVoucherCheckedListener, which onAttach
 * obtains by casting the host.
 */
package com.fentavex.business.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.binding.BindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentavex.business.R;
import com.fentavex.business.adapter.VoucherAdapter;
import com.fentavex.business.bean.Voucher;
import com.fentavex.business.databinding.FragmentVoucherSheetBinding;

import java.util.List;

public class VoucherSheetFragment extends BottomSheetDialogFragment {

  private FragmentVoucherSheetBinding binding;
  private List<Voucher> vouchers;
  private VoucherAdapter adapter;
  private ProgressDialog progressDialog;
  private OnVoucherCheckedListener listener;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = BindingUtil.inflate(inflater, R.layout.fragment_voucher_sheet, container, false);

    adapter = new VoucherAdapter(vouchers);
    binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.recycler.setAdapter(adapter);

    progressDialog = new ProgressDialog(getContext());
    progressDialog.setMessage("Loading");

    binding.confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only the first checked voucher is reported, and isVoucher is false only for an entry
        // whose id is -10. If none is checked, the sheet closes without a callback.
        for (final Voucher voucher : vouchers) {
          if (voucher.isChecked()) {
            listener.onVoucherChecked(voucher, voucher.getId() != -10);
            break;
          }
        }

        dismiss();
      }
    });

    return binding.getRoot();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // If the host does not implement the listener, the cast fails, the exception is printed and
    // listener keeps its previous value.
    try {
      listener = (OnVoucherCheckedListener) activity;
    } catch (ClassCastException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    try {
      listener = (OnVoucherCheckedListener) context;
    } catch (ClassCastException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The style has to be set here, before the dialog is created after onCreate.
    setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogStyle);

    // Requires arguments holding a serializable List of Voucher under "list". The cast is
    // unchecked.
    vouchers = (List<Voucher>) getArguments().getSerializable("list");
  }

  public interface OnVoucherCheckedListener {
    void onVoucherChecked(Voucher voucher, boolean isVoucher);
  }
}
