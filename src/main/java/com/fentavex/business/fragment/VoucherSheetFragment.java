package com.fentavex.business.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.c;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentavex.business.R;
import com.fentavex.business.adapter.VoucherAdapter;
import com.fentavex.business.bean.Voucher;
import com.fentavex.business.databinding.FragmentVoucherSheetBinding;

import java.util.List;

public class VoucherSheetFragment extends c {

  private FragmentVoucherSheetBinding binding;
  private List<Voucher> vouchers;
  private VoucherAdapter adapter;
  private ProgressDialog progressDialog;
  private OnVoucherCheckedListener listener;

  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_voucher_sheet, container, false);

    adapter = new VoucherAdapter(vouchers);
    binding.recycler.setLayoutManager(new LinearLayoutManager(j()));
    binding.recycler.setAdapter(adapter);

    progressDialog = new ProgressDialog(j());
    progressDialog.setMessage("Loading");

    binding.confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        for (final Voucher voucher : vouchers) {
          if (voucher.isChecked()) {
            listener.onVoucherChecked(voucher, voucher.getId() != -10);
            break;
          }
        }

        a();
      }
    });

    return binding.getRoot();
  }

  @Override
  public void a(Activity activity) {
    super.a(activity);

    try {
      listener = (OnVoucherCheckedListener) activity;
    } catch (ClassCastException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void a(Context context) {
    super.a(context);

    try {
      listener = (OnVoucherCheckedListener) context;
    } catch (ClassCastException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void b(Bundle savedInstanceState) {
    super.b(savedInstanceState);
    a(1, R.style.BottomSheetDialogStyle);

    vouchers = (List<Voucher>) h().getSerializable("list");
  }

  public interface OnVoucherCheckedListener {
    void onVoucherChecked(Voucher voucher, boolean isVoucher);
  }
}
