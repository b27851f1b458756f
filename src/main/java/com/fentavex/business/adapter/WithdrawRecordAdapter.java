/*
 * Shows earning records for the withdraw screen: pet name, user name or phone, goods name, time,
 * amount and an order status. The list comes from the constructor and is not changed here. Holders
 * are not recycled, and every tap handler is set during binding.
 */
package com.fentavex.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.activity.WithdrawMoneyActivity;
import com.fentavex.business.bean.DanXiangShouRu;
import com.fentavex.business.util.FileTypes;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The constructor replaces this empty list with its argument. If the argument is null, the
     * adapter shows no rows.
     */
    private List<DanXiangShouRu.EarningsListVNBean.ListBean> records = new ArrayList<>();

    public WithdrawRecordAdapter(WithdrawMoneyActivity mainActivity, List<DanXiangShouRu.EarningsListVNBean.ListBean> records) {
        this.context = mainActivity;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records != null ? records.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.day_money_list, parent, false);
        return new WithdrawRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final WithdrawRecordHolder recordHolder = (WithdrawRecordHolder) holder;
        // Holders are not recycled. This matters because the phone tap handler below is set only
        // in one branch and is never cleared.
        recordHolder.setIsRecyclable(false);
        Log.i("iiiiiiiii", "onBindViewHolder: mListBeen.get(position).getNickName())   " + records.get(position).getPetName());
        // String.valueOf turns a null pet name into the text "null", so both a missing name and
        // that literal text show as empty.
        if (!String.valueOf(records.get(position).getPetName()).equals("null")) {
            recordHolder.petName.setText(String.valueOf(records.get(position).getPetName()));
        } else {
            recordHolder.petName.setText("");
        }

        recordHolder.petName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap raises the pet name's maximum width to 200 ems, which lets a long name
                // show in full.
                recordHolder.petName.setMaxEms(200);
            }
        });

        // When there is no nickname, the phone number is shown instead and tapping it dials that
        // number through FileTypes.dialPhone.
        if (!String.valueOf(records.get(position).getNickName()).equals("null")) {
            recordHolder.userName.setText(String.valueOf(records.get(position).getNickName()));
        } else {
            recordHolder.userName.setText(records.get(position).getPhone());
            recordHolder.userName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when the row was bound.
                    FileTypes.dialPhone(context, records.get(position).getPhone());
                }
            });
        }

        // A status is shown only for order state 5. For that order state, state 3 and state 4 each
        // show their own label and any other state shows empty text. A null state leaves the
        // status text unchanged.
        if (records.get(position).getOrderState() == 5) {//订单状态
            Log.i("///////////////", "onBindViewHolder: State   " + records.get(position).getState());
            if (records.get(position).getState() != null) {
                // The state is converted through its text to a double and then to an int, so 3.0
                // becomes 3. Text that is not a number throws NumberFormatException.
                double s = Double.parseDouble(String.valueOf(records.get(position).getState()));
                int state = (int) s;
                if (state == 3) {
                    recordHolder.state.setText("已取消");
                } else if (state == 4) {
                    recordHolder.state.setText("已超时");
                } else {
                    recordHolder.state.setText("");
                }
            }
        } else {
            recordHolder.state.setText("");
        }
        Log.i("///////////////////////////", "onBindViewHolder: name "+records.get(position).getName());
        // The amount is shown as its text followed by a currency suffix.
        recordHolder.money.setText(String.valueOf(records.get(position).getMoney()) + "元");
        recordHolder.goodName.setText(records.get(position).getName());
        recordHolder.addTime.setText(records.get(position).getAddTime());
    }

    public static class WithdrawRecordHolder extends RecyclerView.ViewHolder {
        TextView userName;
        TextView petName;
        TextView goodName;
        TextView addTime;
        TextView money;
        TextView state;

        public WithdrawRecordHolder(View view) {
            super(view);
            userName = view.findViewById(R.id.day_money_username);
            petName = view.findViewById(R.id.day_money_petname);
            goodName = view.findViewById(R.id.day_money_goodname);
            addTime = view.findViewById(R.id.day_money_addtime);
            money = view.findViewById(R.id.day_money_money);
            state = view.findViewById(R.id.day_money_state);

        }
    }
}
